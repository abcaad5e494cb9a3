/*
 * Closes the notice shown for a delete on a public diet plan when its positive button is pressed;
 * other buttons do nothing here.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet;

import android.content.DialogInterface;

public class PublicDeleteNoticeListener implements DialogInterface.OnClickListener {

    public PublicDeleteNoticeListener(MealItemMenuListener menuListener) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                dialog.dismiss();
                break;
        }
    }
}
