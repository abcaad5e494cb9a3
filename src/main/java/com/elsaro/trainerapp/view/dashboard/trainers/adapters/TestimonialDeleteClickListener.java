/*
 * Passes a delete request for one testimonial to the adapter's action handler. The item is
 * identified by the bound row's id text and the adapter's achievement type, and the remaining
 * arguments are blank strings and zero.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.adapters;

import android.view.View;

import com.elsaro.trainerapp.utils.AppLog;

public class TestimonialDeleteClickListener implements View.OnClickListener {
    public final TestimonialListAdapter adapter;
    public final TestimonialListAdapter.TestimonialViewHolder holder;

    public TestimonialDeleteClickListener(TestimonialListAdapter adapter, TestimonialListAdapter.TestimonialViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            // The id comes from the row's id text, which is set on each bind, so a recycled holder
            // reports its current item.
            adapter.actionHandler.onAdvancedFilter(v, holder.idText.getText().toString(), adapter.achievementType, "delete", "delete", "", "", "", "", 0, "");
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }
}
