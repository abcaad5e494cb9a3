/*
 * Handles the buttons of a confirmation dialog for a trainer option. It holds the trainer,
 * workout, days and weeks chosen earlier, and on confirmation passes them to the owning sheet's
 * listener before closing that sheet.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet;

import android.content.DialogInterface;

public class ConfirmClickListener2 implements DialogInterface.OnClickListener {
    public final String trainerId;
    public final String workoutName;
    public final String days;
    public final int weeks;
    /**
     * Reached through its owner for two things: the listener that receives the option and the
     * dialog fragment that is dismissed.
     */
    public final SelectOptionBottomSheet.TrainerSheetHolder sheet;

    public ConfirmClickListener2(SelectOptionBottomSheet.TrainerSheetHolder sheet, String trainerId, String workoutName, String days, int weeks) {
        this.sheet = sheet;
        this.trainerId = trainerId;
        this.workoutName = workoutName;
        this.days = days;
        this.weeks = weeks;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Only the positive button reports the option, along with the static
        // SelectOptionBottomSheet.mode. Every button, including negative and neutral, dismisses
        // the sheet.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            sheet.owner.listener.onOptionSelected(trainerId, workoutName, SelectOptionBottomSheet.mode, days, weeks);
            sheet.owner.dismiss();
        } else {
            sheet.owner.dismiss();
        }
    }
}
