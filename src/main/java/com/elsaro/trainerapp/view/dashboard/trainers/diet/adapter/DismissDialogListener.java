/*
 * Dialog button listener that dismisses the dialog only when the positive button is pressed.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.DialogInterface;

/**
 * Listener to dismiss simple info dialog.
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(AddAlternateFoodClickListener clickListener) {

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
        }
    }
}
