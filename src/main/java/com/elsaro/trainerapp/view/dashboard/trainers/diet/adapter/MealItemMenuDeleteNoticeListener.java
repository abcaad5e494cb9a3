/*
 * Dialog callback for the notice shown instead of deleting a meal item from the popup menu; the
 * positive button only dismisses the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.DialogInterface;

public class MealItemMenuDeleteNoticeListener implements DialogInterface.OnClickListener {
    public MealItemMenuDeleteNoticeListener(MealItemMenuClickListener mealItemMenuClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();

        }
    }
}
