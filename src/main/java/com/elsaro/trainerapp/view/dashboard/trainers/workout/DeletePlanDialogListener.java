package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.DialogInterface;

/**
 * Confirms deleting a workout plan. The positive button sets screenMode and resends every saved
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
            activity.screenMode= "delete";
            activity.performAction("delete", activity.clientId, activity.planId, activity.selectedDays, activity.selectedPlanId, activity.searchText, activity.pageNumber, activity.copyToDay, activity.copyToWorkoutPlan, activity.copyFromPlanId, activity.copyToPlanId, activity.extraValue, activity.optionKind, activity.optionId, activity.planDayId, activity.planDayName);
            return;
        }
        paramDialogInterface.dismiss();
    }
}
