/*
 * Confirms removal of one meal item in NewDietPlanActivity. Yes shows a "Please wait..." progress
 * and asks TrainerDietPlanBO to delete deleteMealItemId as a "MealItem" for the current client;
 * any other button dismisses the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.content.DialogInterface;

import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;

public class NewDietPlanMealItemDeleteListener implements DialogInterface.OnClickListener {

        public final NewDietPlanActivity activity;

        public NewDietPlanMealItemDeleteListener(NewDietPlanActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                CommonUtils.showProgressWithMessage(activity, "Please wait...", true);
                // The item id is read when the button is tapped, so it must already be set on the
                // activity.
                new TrainerDietPlanBO(activity).deleteMealOrFood(
                        activity.deleteMealItemId, "MealItem", activity.clientId);
            } else {
                dialog.dismiss();
            }
        }
    }
