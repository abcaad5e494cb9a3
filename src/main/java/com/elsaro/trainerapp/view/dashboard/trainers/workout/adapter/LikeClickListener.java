/*
 * Click handler that sends the clicked view, the row's trimmed day text and the string "true" to
 * the listener held by DailyTrackAdapter; the dislike handler sends "false" instead.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

public class LikeClickListener implements View.OnClickListener {

    public final DailyTrackAdapter adapter;
    public final DailyTrackAdapter.DailyTrackViewHolder holder;

    public LikeClickListener(DailyTrackAdapter adapter, DailyTrackAdapter.DailyTrackViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override public void onClick(View view) {
        adapter.listener.onFilterApplied(view, holder.dayText.getText().toString().trim(), "true");
    }
}
