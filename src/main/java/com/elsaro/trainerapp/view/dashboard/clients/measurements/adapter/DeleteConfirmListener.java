/*
 * Answers the delete-confirmation dialog: the positive button reports a "delete" action for the
 * row's measurement to the adapter callback, and every button dismisses the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter;

import android.content.DialogInterface;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final MeasurementMenuItemListener host;

    public DeleteConfirmListener(MeasurementMenuItemListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The id is read from the row's text view when the user confirms, not when the menu
            // was opened.
            String measurementId = host.parent.holder.measurementIdText
                    .getText().toString();
            host.parent.adapter.callback.onFilterApplied(host.anchor,measurementId, "delete");
            dialog.dismiss();
        } else {
            dialog.dismiss();
        }
    }
}
