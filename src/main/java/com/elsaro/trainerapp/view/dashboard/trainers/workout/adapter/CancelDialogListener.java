/*
 * Closes the dialog only when the positive button is pressed; other buttons do nothing here, and
 * the constructor argument is not kept.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(StartExerciseLogClickListener startExerciseLogClickListener) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
        }
    }
}
