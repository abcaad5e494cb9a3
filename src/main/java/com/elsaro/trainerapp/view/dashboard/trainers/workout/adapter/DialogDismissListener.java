package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.DialogInterface;

/**
 * Closes a dialog only when its positive button is pressed; the constructor argument is not kept.
 */
public class DialogDismissListener implements DialogInterface.OnClickListener {

    public DialogDismissListener(ExerciseEditClickListener exerciseEditClickListener) {
    }

    /**
     * Dismisses the dialog when the positive button is clicked.
     *
     * @param dialogInterface The dialog interface.
     * @param which The button that was clicked.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Negative or neutral presses fall through without dismissing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Dismiss the dialog
            dialogInterface.dismiss();
        }
    }

}
