/*
 * Opens the exercise log screen for a tapped row of WorkoutLogAdapter and expects a result back
 * under request code 100.
 */
package com.elsaro.trainerapp.view.dashboard.workout.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.workout.WorkoutDO;
import com.elsaro.trainerapp.view.dashboard.workout.log.ExerciseLogActivity;

public class ExerciseLogClickListener implements View.OnClickListener {

    public final WorkoutLogAdapter adapter;
    public final WorkoutDO workout;

    public ExerciseLogClickListener(WorkoutLogAdapter adapter, WorkoutDO workout) {
        this.adapter = adapter;
        this.workout = workout;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        Intent intent = new Intent(adapter.context, ExerciseLogActivity.class);
        // Id and title come from the list at the tagged position, while sets, reps and time come
        // from the workout captured at bind time; WorkoutLogAdapter binds both from the same row.
        intent.putExtra("excerciseId", adapter.workouts.get(position).getCustomerWorkoutExerciseId());
        intent.putExtra("title", adapter.workouts.get(position).getCustomerWorkoutExercise());
        intent.putExtra("clientId", adapter.clientId);
        intent.putExtra("isPersonalized", adapter.showDetails);
        intent.putExtra("performanceFlow", adapter.performanceFlow);
        intent.putExtra("makeSilentCall", adapter.makeSilentCall);
        if (adapter.showDetails) {
            intent.putExtra("sets", workout.getCustomerWorkoutExerciseSets());
            intent.putExtra("reps", workout.getCustomerWorkoutExerciseReps());
            intent.putExtra("time", workout.getCustomerWorkoutExerciseTime());
        }
        // When there is no check-in id the extra is left out rather than sent as null.
        if (adapter.checkInId != null) {
            intent.putExtra("checkInID", adapter.checkInId);
        }
        // The adapter context must be an Activity, because the launch below casts it in order to
        // call startActivityForResult.
        intent.putExtra("canViewDetails", false);
        ((Activity) adapter.context).startActivityForResult(intent, 100);
    }
}
