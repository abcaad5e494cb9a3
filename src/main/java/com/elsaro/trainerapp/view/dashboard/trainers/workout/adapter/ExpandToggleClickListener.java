package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

/**
 * Toggles which date group is expanded; only one group can be open at a time.
 */
public class ExpandToggleClickListener implements View.OnClickListener {

    public final RecordDateAdapter adapter;
    public final RecordDateAdapter.RecordDateViewHolder holder;

    public ExpandToggleClickListener(RecordDateAdapter adapter, RecordDateAdapter.RecordDateViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Tapping an open group collapses it by setting an index no row will match.
        int position = (int) view.getTag();

        // Check if the item is already expanded
        if (holder.recordList.getVisibility() == View.VISIBLE) {
            // If expanded, collapse it
            adapter.selectedPosition = 999999999;
        } else {
            // If not expanded, expand it
            adapter.selectedPosition = position;
        }
        // Notify the adapter that the data set has changed
        adapter.notifyDataSetChanged();
    }
}
