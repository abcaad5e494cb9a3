/*
 * Acts on the row's popup menu choice. Edit opens the add-measurement screen in edit mode with the
 * row's data. Delete first shows a confirmation dialog whose listener reads back this object's
 * parent holder and anchor view.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ClientAddMeasurementActivity;

public class MeasurementMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MeasurementMenuListener parent;
    public final View anchor;
    /**
     * The row position is captured when the menu was opened and is used to pick the measurement
     * for editing.
     */
    public final int position;

    public MeasurementMenuItemListener(MeasurementMenuListener parent, int position, View anchor) {
        this.parent = parent;
        this.position = position;
        this.anchor = anchor;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.edit_measurement:
                parent.adapter.editIntent = new Intent(parent.adapter.context, ClientAddMeasurementActivity.class);
                parent.adapter.editIntent.putExtra("clientId", parent.adapter.clientId);
                parent.adapter.editIntent.putExtra("clientName", parent.adapter.clientName);
                parent.adapter.editIntent.putExtra("measurementData", parent.adapter.measurements.get(position));
                parent.adapter.editIntent.putExtra("mode", "editMeasurement");
                parent.adapter.context.startActivity(parent.adapter.editIntent);
                break;

            case R.id.delete_measurement:
                // Deletion proceeds only through DeleteConfirmListener, which receives this object
                // so it can reach the anchor view and the row holder.
                CommonUtils.showConfirmDialog(parent.adapter.context, "Are you sure you want to Delete this Record?", "Delete", "Yes", "No", new DeleteConfirmListener(this));
                break;
        }
        // False is returned for every item, including ones not handled above.
        return false;
    }
}
