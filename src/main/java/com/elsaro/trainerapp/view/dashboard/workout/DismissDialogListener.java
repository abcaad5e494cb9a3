/*
 * Click listener that dismisses the dialog handed to its constructor whenever the view it is
 * attached to is tapped.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.app.Dialog;
import android.view.View;

public class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(TotalCheckInsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
