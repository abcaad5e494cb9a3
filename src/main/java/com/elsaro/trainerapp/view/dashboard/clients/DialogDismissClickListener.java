/*
 * Closes the given AlertDialog whenever the view it is attached to is clicked.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.app.AlertDialog;
import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissClickListener(GymClientsActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
