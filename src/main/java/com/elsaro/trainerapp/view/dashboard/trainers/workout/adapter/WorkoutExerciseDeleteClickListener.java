package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.CommonUtils;

/**
 * Delete handler for a workout day; plans whose status is "Public" cannot be changed and only show a notice.
 */
public class WorkoutExerciseDeleteClickListener implements View.OnClickListener {

    public final com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter.WorkoutDaysAdapter adapter;
    public final int position;

    public WorkoutExerciseDeleteClickListener(com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter.WorkoutDaysAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The status check ignores case, so "public" is blocked as well.
        if (adapter.planStatus.equalsIgnoreCase("Public")) {
            // The notice has a single Ok button, and that button only closes the dialog.
            CommonUtils.showConfirmDialogWithOptions(adapter.context, adapter.context.getResources().getString(R.string.lbl_delete_public_workout_plan), "Notice", "Ok", "", new com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter.DismissDialogClickListener(this), false, true);
        } else {
            adapter.callback.onFilterApplied(v, adapter.workoutDays.get(position).getCustomerWorkoutId(), "WorkoutPlanExercise");
        }
    }


}
