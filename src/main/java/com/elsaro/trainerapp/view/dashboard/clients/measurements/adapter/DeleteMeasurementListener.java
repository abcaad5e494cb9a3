/*
 * Reports a "delete" action straight to the adapter's callback when a row's delete control is
 * tapped, with no confirmation step, passing the tapped view and the measurement id shown in that
 * row.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter;

import android.view.View;

public class DeleteMeasurementListener implements  View.OnClickListener {
    public final MeasurementsAdapter adapter;
    public final MeasurementsAdapter.MeasurementViewHolder holder;

    public DeleteMeasurementListener(MeasurementsAdapter adapter, MeasurementsAdapter.MeasurementViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String measurementId = holder.measurementIdText
                .getText().toString();
        adapter.callback.onFilterApplied(v,measurementId, "delete");
    }
}
