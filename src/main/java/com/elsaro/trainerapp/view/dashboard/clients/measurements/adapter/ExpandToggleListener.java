/*
 * Toggles which measurement row is expanded by updating the adapter's selectedPosition and then
 * redrawing the whole list.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter;

import android.view.View;

public class ExpandToggleListener implements View.OnClickListener {
    public final MeasurementsAdapter adapter;
    public final MeasurementsAdapter.MeasurementViewHolder holder;

    public ExpandToggleListener(MeasurementsAdapter adapter, MeasurementsAdapter.MeasurementViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // A visible content area means this row is open, so the selection moves off it; otherwise
        // this row becomes the selected one.
        if (holder.contentLayout.getVisibility() == View.VISIBLE) {
            adapter.selectedPosition = 999999999;
        } else {
            adapter.selectedPosition = position;
        }
        adapter.notifyDataSetChanged();
    }
}
