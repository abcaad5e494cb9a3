/*
 * Opens the add-measurement screen in edit mode for the tapped row, passing the client and the
 * selected measurement as intent extras.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.measurements.ClientAddMeasurementActivity;

public class EditMeasurementListener implements  View.OnClickListener{
    public final MeasurementsAdapter adapter;

    public EditMeasurementListener(MeasurementsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tapped view's tag must hold the row's Integer position, because it indexes
        // adapter.measurements.
        int position = (int) v.getTag();
        // The intent is stored on the adapter, in the same field the popup-menu edit path uses.
        adapter.editIntent = new Intent(adapter.context, ClientAddMeasurementActivity.class);
        adapter.editIntent.putExtra("clientId", adapter.clientId);
        adapter.editIntent.putExtra("clientName", adapter.clientName);
        adapter.editIntent.putExtra("measurementData", adapter.measurements.get(position));
        adapter.editIntent.putExtra("mode", "editMeasurement");
        adapter.context.startActivity(adapter.editIntent);
    }
}
