package com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.measurements.ClientAddMeasurementActivity;

/**
 * Opens the add-measurement screen in edit mode for the tapped row.
 */
public class EditMeasurementListener implements  View.OnClickListener{
    public final MeasurementsAdapter adapter;

    public EditMeasurementListener(MeasurementsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must be the row position as an Integer.
        int position = (int) v.getTag();
        adapter.pendingIntent = new Intent(adapter.context, ClientAddMeasurementActivity.class);
        // The extras are filled from the fields userType and source under the keys clientId and
        // clientName; the receiving screen reads these keys.
        adapter.pendingIntent.putExtra("clientId", adapter.userType);
        adapter.pendingIntent.putExtra("clientName", adapter.source);
        // The measurement object goes in as an extra, so its type must be serializable or
        // parcelable.
        adapter.pendingIntent.putExtra("measurementData", adapter.measurements.get(position));
        adapter.pendingIntent.putExtra("mode", "editMeasurement");
        adapter.context.startActivity(adapter.pendingIntent);
    }
}
