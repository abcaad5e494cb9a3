/*
 * Confirms deleting a diet plan in TrainerDietPlanListActivity. Yes sets screenType to "delete"
 * and calls callApi with that action; any other button dismisses the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.content.DialogInterface;

public class TrainerDietPlanDeleteListener implements DialogInterface.OnClickListener {

        public final TrainerDietPlanListActivity activity;

        public TrainerDietPlanDeleteListener(TrainerDietPlanListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                activity.screenType = "delete";
                // selectedPlanId names the plan to delete. The client, search, copy, paging and
                // option arguments are passed exactly as the activity currently holds them, so
                // they must reflect its present state.
                activity.callApi("delete", activity.clientId,
                        activity.selectedPlanId, activity.searchQuery, activity.copyToUserId,
                        activity.copyFromDietPlanId, activity.copyToDietPlanId,
                        activity.pageNumber, activity.optionName, activity.optionType,
                        activity.optionId, activity.copyFromDayId, activity.copyFromDietPlanName,
                        activity.toCustomerId, activity.copyFrom);
            } else {
                dialog.dismiss();
            }
        }
    }
