/*
 * Confirms removal of a meal item in TrainerDietMealListActivity. Yes shows a "Please wait..."
 * progress and calls TrainerDietPlanBO.deleteMealOrFood with the activity's mealItemId, the
 * "MealItem" kind and clientId; any other button dismisses the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.content.DialogInterface;

import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;

public class TrainerDietMealItemDeleteListener implements DialogInterface.OnClickListener {

        public final TrainerDietMealListActivity activity;

        public TrainerDietMealItemDeleteListener(TrainerDietMealListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                CommonUtils.showProgressWithMessage(activity, "Please wait...", true);
                // mealItemId is read only now, so the activity must set it before the dialog is
                // answered.
                new TrainerDietPlanBO(activity).deleteMealOrFood(
                        activity.mealItemId, "MealItem", activity.clientId);
            } else {
                dialog.dismiss();
            }
        }
    }
