/*
 * Handles the answer to a save-plan dialog shown by NewDietPlanActivity. Only the positive button
 * acts: it sends a "DIET" notification through ClientRepository for the activity's current
 * clientId and dietPlanId.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.content.DialogInterface;

import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;

public class DietPlanSaveDialogListener implements DialogInterface.OnClickListener {

        public final NewDietPlanActivity activity;

        public DietPlanSaveDialogListener(NewDietPlanActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                new ClientRepository(activity).notifyClient(activity, "DIET",
                        activity.clientId, activity.dietPlanId);
                // Raised after the notify request has started; nothing in this listener dismisses
                // it.
                CommonUtils.showProgress(activity);
            }
        }
    }
