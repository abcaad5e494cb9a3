/*
 * Dialog callback for the public-plan notice shown instead of deleting a meal schedule; the
 * positive button only dismisses the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.DialogInterface;

public class DeleteScheduleNoticeListener implements DialogInterface.OnClickListener {
    public DeleteScheduleNoticeListener(DeleteScheduleClickListener deleteScheduleClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();

        }
    }
}
