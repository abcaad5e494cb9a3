/*
 * Confirms deletion of a meal item in TrainerMealItemDeatilsListActivity. Yes dispatches a
 * "delete" for the activity's selectedItemId, and any other button dismisses the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.content.DialogInterface;

public class MealItemDeleteListener implements DialogInterface.OnClickListener {

        public final TrainerMealItemDeatilsListActivity activity;

        public MealItemDeleteListener(TrainerMealItemDeatilsListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // remembered so that a retry after an error repeats the delete
                activity.screenType = "delete";
                // selectedItemId is read at click time, so the activity must store the tapped
                // item's id before it opens this dialog.
                activity.dispatchAction("delete", activity.pendingFilter,
                        activity.selectedItemId, activity.pendingExtra);
            } else {
                dialog.dismiss();
            }
        }
    }
