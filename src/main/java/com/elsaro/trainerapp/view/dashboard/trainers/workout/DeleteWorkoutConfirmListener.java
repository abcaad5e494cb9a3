/*
 * Runs the delete of a workout plan item once the user confirms it in a dialog. On the positive
 * button it records "delete" as the activity's pending action. It then passes the activity's
 * stored plan id, exercise, round, day, body part and filter values to the static
 * runPlanActionWith.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.DialogInterface;

public class DeleteWorkoutConfirmListener implements DialogInterface.OnClickListener {
    public final WorkoutExerciseDayListsActivity activity;

    public DeleteWorkoutConfirmListener(WorkoutExerciseDayListsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {

            // The action is written to the activity before the call, so the activity's pending
            // state already shows a delete while runPlanActionWith runs.
            activity.pendingAction = "delete";

            WorkoutExerciseDayListsActivity.runPlanActionWith(activity, activity.workoutPlanId, "delete",
                    activity.pendingExerciseId, activity.pendingRound, activity.pendingRoundName, activity.selectDay,
                    activity.dayNumber, activity.bodyPart, activity.pendingFilter);
        } else {
            // Any other button, negative or neutral, only closes the dialog and changes none of
            // the pending fields.
            dialog.dismiss();
        }
    }
}
