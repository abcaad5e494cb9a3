/*
 * Handles a tap on a row of ExerciseFilterFragment's list. It takes the position from the view
 * tag, flips that item's selected flag in the shared list, and redraws every row so the tick
 * follows.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.view.View;

public class FilterItemClickListener implements View.OnClickListener {

    public final ExerciseFilterFragment.FilterAdapter adapter;

    public FilterItemClickListener(ExerciseFilterFragment.FilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        adapter.filters.get(position).setSelected(!adapter.filters.get(position).isSelected());
        adapter.fragment.filterRecycler.getAdapter().notifyDataSetChanged();
    }
}
