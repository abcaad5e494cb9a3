/*
 * Click listener for a dialog button; it closes the AlertDialog it was built with and does nothing
 * else.
 */
package com.elsaro.trainerapp.view.dashboard.batches;

import android.app.AlertDialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DialogDismissListener(final AddBatchActivity activity, final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
