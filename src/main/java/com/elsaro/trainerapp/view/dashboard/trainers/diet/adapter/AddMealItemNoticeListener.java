/*
 * Dialog callback for the notice shown before adding a meal item to a public plan; the positive
 * button only dismisses the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.DialogInterface;

public class AddMealItemNoticeListener implements DialogInterface.OnClickListener {
    public AddMealItemNoticeListener(FoodItemOpenClickListener foodItemOpenClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();

        }
    }
}
