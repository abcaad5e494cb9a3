/*
 * Closes the given AlertDialog when a view is clicked; the activity argument is accepted but not
 * stored, so the dialog is the only reference kept.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.app.AlertDialog;
import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener(WorkoutDaysPlanListActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
