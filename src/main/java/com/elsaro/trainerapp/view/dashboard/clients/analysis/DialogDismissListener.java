/*
 * Click handler that closes the dialog it was built with; the activity passed to the constructor
 * is not kept.
 */
package com.elsaro.trainerapp.view.dashboard.clients.analysis;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public DialogDismissListener(DietCalendarActivity host, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
