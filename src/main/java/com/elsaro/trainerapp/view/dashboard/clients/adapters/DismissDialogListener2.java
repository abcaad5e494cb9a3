package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.content.DialogInterface;

/**
 * Closes the dialog on its positive button; the constructor argument is not stored.
 */
public class DismissDialogListener2 implements DialogInterface.OnClickListener {

    // Constructor that takes a ClientSelectClickListener as a parameter
    public DismissDialogListener2(ClientSelectClickListener clientSelectClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Check if the user clicked the positive button
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
        }
    }
}
