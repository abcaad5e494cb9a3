/*
 * Closes the maximum-selection dialog from ClientClickListener when the positive button is
 * pressed; the negative button, and any other button, leave it to the dialog's own handling.
 */
package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener{

    public DismissDialogListener(ClientClickListener clickListener) {}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        switch (i) {
            case DialogInterface.BUTTON_POSITIVE:
                dialogInterface.dismiss();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                break;
        }
    }
}
