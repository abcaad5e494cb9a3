/*
 * Closes the given alert dialog when the bound view is clicked; the activity passed in is not
 * stored.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.app.AlertDialog;
import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener(ClientsListActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
