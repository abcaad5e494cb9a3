package com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet;

import android.content.DialogInterface;

/**
 * On the positive button, passes the exercise id to the sheet's callback and dismisses the sheet;
 * otherwise cancels the dialog.
 */
public class ConfirmOrCancelListener implements DialogInterface.OnClickListener {

    /**
     * Same host as ConfirmClickListener; only the negative branch differs.
     */
    public final AddSetBottomSheet.ConfirmDialogHost dialogHost;

    public ConfirmOrCancelListener(AddSetBottomSheet.ConfirmDialogHost host) {
        this.dialogHost = host;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            dialogHost.owner.callback.onExerciseDeleted(AddSetBottomSheet.exerciseId);
            dialogHost.owner.dismiss();
        } else {
            // Any non-positive button, including neutral, cancels the dialog.
            dialogInterface.cancel();
        }
    }
}
