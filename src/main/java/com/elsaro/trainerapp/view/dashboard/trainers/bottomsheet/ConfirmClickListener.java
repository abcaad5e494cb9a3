package com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet;

import android.content.DialogInterface;

/**
 * On the positive button, passes the exercise id to the sheet's callback and dismisses the sheet.
 */
public class ConfirmClickListener implements DialogInterface.OnClickListener {

    /**
     * Supplies the owning sheet, whose callback and dismiss are used on confirm.
     */
    public final AddSetBottomSheet.ConfirmDialogHost dialogHost;

    public ConfirmClickListener(AddSetBottomSheet.ConfirmDialogHost host) {
        this.dialogHost = host;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            // The exercise id is read from a static field on the sheet, so it is whichever value
            // was set last.
            dialogHost.owner.callback.onExerciseDeleted(AddSetBottomSheet.exerciseId);
            dialogHost.owner.dismiss();
        }
    }
}
