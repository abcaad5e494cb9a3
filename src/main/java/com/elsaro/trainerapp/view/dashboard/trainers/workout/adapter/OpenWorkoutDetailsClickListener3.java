/*
 * Opens WorkoutDetailsActivity for the exercise at the position captured when the listener was
 * built, passing that exercise's id as an extra.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.WorkoutDetailsActivity;

public class OpenWorkoutDetailsClickListener3 implements View.OnClickListener {

    public final ExerciseListAdapter3 adapter;
    public final int position;

    public OpenWorkoutDetailsClickListener3(ExerciseListAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int pos = (int) view.getTag();
        Intent intent = new Intent(adapter.context, WorkoutDetailsActivity.class);
        // The exercise comes from the stored position, not the view tag; the extra key is spelled
        // "excerciseId" and the activity must read that exact string.
        intent.putExtra("excerciseId", adapter.exercises.get(position).getExerciseId());
        adapter.context.startActivity(intent);
    }
}
