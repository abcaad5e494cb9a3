package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.DialogInterface;

/**
 * Confirms deleting a workout plan. The positive button sets screenFrom and resends every saved
 * field of the activity with action "delete"; any other button closes the dialog.
 */
public class DeletePlanDialogListener implements DialogInterface.OnClickListener
{
    public final TrainerWorkoutPlanListActivity activity;

    public DeletePlanDialogListener(TrainerWorkoutPlanListActivity trainerWorkoutPlanListActivity) {
        this.activity = trainerWorkoutPlanListActivity;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        if (paramInt == DialogInterface.BUTTON_POSITIVE)
        {
            activity.screenFrom= "delete";
            activity.performActionOnPlans("delete", activity.getClientId, activity.planId, activity.getSelectedDays, activity.getSelectedPlanId, activity.keyword, activity.pageIndex, activity.getCopyToDay, activity.getCopyToPlanName, activity.getCopyFromPlanId, activity.getCopyToPlanId, activity.optionName, activity.optionKind, activity.optionId, activity.planDayId, activity.planDayName);
            return;
        }
        paramDialogInterface.dismiss();
    }
}
