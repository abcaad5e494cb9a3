/*
 * Opens LogWOActivity for the exercise at the position captured when the listener was made,
 * sending its id and name as "excerciseId" and "title" along with the adapter's check-in id,
 * client id and makeSilentCall flag.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.log.LogWOActivity;

public class LogWorkoutClickListener implements View.OnClickListener {

    public final ExerciseListAdapter3 adapter;
    public final int position;

    public LogWorkoutClickListener(ExerciseListAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Each click builds a new intent, unlike ExerciseEditClickListener2, which reuses a field
        // on its adapter.
        Intent intent = new Intent(adapter.context, LogWOActivity.class);
        intent.putExtra("excerciseId", adapter.exercises.get(position).getExerciseId());
        intent.putExtra("title", adapter.exercises.get(position).getExerciseName());
        intent.putExtra("checkInID", adapter.checkInId);
        intent.putExtra("clientId", adapter.clientId);
        intent.putExtra("makeSilentCall", adapter.makeSilentCall);
        adapter.context.startActivity(intent);
    }
}
