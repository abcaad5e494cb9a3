/*
 * Dialog callback for the notice shown instead of editing a meal item in a public plan; the
 * positive button only dismisses it.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.DialogInterface;

public class EditMealItemNoticeListener implements DialogInterface.OnClickListener {
    public EditMealItemNoticeListener(MealItemMenuClickListener mealItemMenuClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();

        }
    }
}
