/*
 * Handles a tap on a row of ExerciseSearchAdapter. It reads the row position from the view tag
 * and, based on the row's current flag, adds or removes that row's value in the fragment's
 * selectedIds.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.view.View;

public class ExerciseSearchItemClickListener implements View.OnClickListener {

    public final ExerciseSearchFragment.ExerciseSearchAdapter adapter;

    public ExerciseSearchItemClickListener(ExerciseSearchFragment.ExerciseSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        if (!adapter.filters.get(position).isSelected()) {
            adapter.fragment.selectedIds.add(adapter.filters.get(position).getValue());
        } else {
            if (adapter.fragment.selectedIds.contains(adapter.filters.get(position).getValue())) {
                adapter.fragment.selectedIds.remove(adapter.filters.get(position).getValue());
            }
        }

        // The flag flips only after selectedIds is updated, because the branch above decides
        // between add and remove from the old state. The list is then redrawn.
        adapter.filters.get(position).setSelected(!adapter.filters.get(position).isSelected());
        adapter.fragment.recyclerView.getAdapter().notifyDataSetChanged();
    }
}
