/*
 * Confirms a full copy of a workout plan. On the positive button it reaches the adapter callback
 * through the parent menu listener's deleteListener. It calls onFilterApplied with the anchor
 * view, the plan's id and the action "fullPlanCopy", then closes the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.DialogInterface;

public class CopyWorkoutPlanListener implements DialogInterface.OnClickListener {
    public final WorkoutPlanMenuItemClickListener parent;

    public CopyWorkoutPlanListener(WorkoutPlanMenuItemClickListener workoutPlanMenuItemClickListener) {
        this.parent = workoutPlanMenuItemClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {
            parent.deleteListener.adapter.callback.onFilterApplied(parent.anchorView, parent.plan.getWorkoutPlanId(), "fullPlanCopy");
            dialog.dismiss();
        }
    }
}
