/*
 * Click handler for a dialog's buttons that closes the dialog only when the positive button is
 * pressed; MealItemEditClickListener passes one in for its notice dialog.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(MealItemEditClickListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Other buttons leave the dialog open.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialogInterface.dismiss();
        }
    }
}
