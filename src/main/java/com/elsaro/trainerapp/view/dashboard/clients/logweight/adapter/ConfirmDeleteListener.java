/*
 * Handles the buttons of the delete confirmation dialog for one weight log row: a positive click
 * reports the row's measurement id to the adapter's action listener with the action "delete", and
 * any other button just dismisses the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.clients.logweight.adapter;

import android.content.DialogInterface;
import android.view.View;

public class ConfirmDeleteListener implements
        DialogInterface.OnClickListener {

    public final DeleteClickListener clickListener;
    public final View rowView;

    public ConfirmDeleteListener(DeleteClickListener clickListener,
                               View rowView) {

        this.clickListener = clickListener;
        this.rowView = rowView;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (which) {

            case DialogInterface.BUTTON_POSITIVE:

                // the row position is stored as the delete icon's tag
                int index = (int) rowView.getTag();

                // The index is the adapter position at bind time and is used to look up the
                // measurement id in the adapter's list.
                clickListener.adapter.actionListener.onFilterApplied(rowView, clickListener.adapter.measurements.get(index).getMeasurementId(), "delete");
                break;

            default:
                dialog.dismiss();
        }
    }
}
