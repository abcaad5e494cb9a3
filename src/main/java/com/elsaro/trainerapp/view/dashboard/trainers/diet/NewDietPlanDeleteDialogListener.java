/*
 * Confirms a diet delete in NewDietPlanActivity. Yes records "delete" as the pendingAction and
 * sends the request through loadDietData; any other button dismisses the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.content.DialogInterface;

public class NewDietPlanDeleteDialogListener implements DialogInterface.OnClickListener {

        public final NewDietPlanActivity activity;

        public NewDietPlanDeleteDialogListener(NewDietPlanActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                activity.pendingAction = "delete";
                // dietPlanId and deleteDietId name the target. Every other argument comes from the
                // activity's current filter, date, client, day and page fields, so those must
                // already be set when the dialog is answered.
                activity.loadDietData(activity.dietPlanId, activity.deleteDietId,
                        "delete", activity.isRequested,
                        activity.mealTypeFilter, activity.dayFilter, activity.mealFilter,
                        activity.selectedDate, activity.clientId, activity.dayId,
                        activity.dietSubType, activity.mealSubType, activity.pageOffset);
            } else {
                dialog.dismiss();
            }
        }
    }
