/*
 * Handles the notice shown when editing a public plan: the positive button only dismisses the
 * dialog and the plan is not opened for editing.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.DialogInterface;

public class EditNoticeDialogListener implements DialogInterface.OnClickListener {

    public EditNoticeDialogListener(DietPlanMenuListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) { // "Ok" button
            dialog.dismiss();
        }
    }
}
