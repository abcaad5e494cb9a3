/*
 * Handles the notice shown when deleting a public plan: the positive button only dismisses the
 * dialog and no delete is requested.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.DialogInterface;

public class DeleteNoticeDialogListener implements DialogInterface.OnClickListener {
    public DeleteNoticeDialogListener(DietPlanMenuListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
        }
    }
}
