package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * The listener argument is ignored.
     */
    public DialogDismissListener(MealItemEditClickListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Other buttons leave the dialog open.
        if (i == DialogInterface.BUTTON_POSITIVE) {
            dialogInterface.dismiss();
        }
    }
}
