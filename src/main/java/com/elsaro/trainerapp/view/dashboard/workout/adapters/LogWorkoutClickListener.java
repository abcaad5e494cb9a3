/*
 * Opens the workout logging screen for a tapped row of WorkoutExercisesAdapter, sending that row's
 * exercise id and name along with the adapter's check-in id, client id and silent-call flag.
 */
package com.elsaro.trainerapp.view.dashboard.workout.adapters;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.log.LogWOActivity;

public class LogWorkoutClickListener implements View.OnClickListener {

    public final WorkoutExercisesAdapter adapter;

    public LogWorkoutClickListener(WorkoutExercisesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int pos = (Integer) view.getTag();

        Intent intent = new Intent(adapter.context, LogWOActivity.class);
        // The key is spelled "excerciseId", as in WorkoutDetailsClickListener, and a reader must
        // use this exact string.
        intent.putExtra("excerciseId", adapter.workouts.get(pos).getCustomerWorkoutExerciseId());
        intent.putExtra("title", adapter.workouts.get(pos).getCustomerWorkoutExercise());
        intent.putExtra("checkInID", adapter.checkInId);
        intent.putExtra("clientId", adapter.clientId);
        intent.putExtra("makeSilentCall", adapter.makeSilentCall);
        adapter.context.startActivity(intent);
    }
}
