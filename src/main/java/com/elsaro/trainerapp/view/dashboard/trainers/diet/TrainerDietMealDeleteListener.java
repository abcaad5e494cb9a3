/*
 * Confirms deleting a meal in TrainerDietMealListActivity. Yes records "delete" as lastAction and
 * calls dispatchMealAction with that action; any other button dismisses the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.content.DialogInterface;

public class TrainerDietMealDeleteListener implements DialogInterface.OnClickListener {

        public final TrainerDietMealListActivity activity;

        public TrainerDietMealDeleteListener(TrainerDietMealListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                activity.lastAction = "delete";
                // The meal comes from the activity's mealId at click time, together with its
                // current plan, copy, type and date fields.
                activity.dispatchMealAction(activity.dietPlanId,
                        activity.mealId, "delete", activity.requestedPublic,
                        activity.copyPlanId, activity.copyDayId, activity.mealType,
                        activity.recordDate);
            } else {
                dialog.dismiss();
            }
        }
    }
