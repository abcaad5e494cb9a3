/*
 * Opens WorkoutDetailsActivity for one exercise, passing its id under the key "excerciseId".
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.WorkoutDetailsActivity;

public class OpenWorkoutDetailsClickListener2 implements View.OnClickListener {

    public final ExerciseListAdapter3 adapter;
    public final int position;

    public OpenWorkoutDetailsClickListener2(ExerciseListAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((Integer) v.getTag()).intValue();
        // The exercise is picked by the position given at construction, so a list changed after
        // binding can open a different exercise or throw.
        Intent intent = new Intent(adapter.context, WorkoutDetailsActivity.class);
        intent.putExtra("excerciseId", adapter.exercises.get(position).getExerciseId());
        adapter.context.startActivity(intent);
    }
}
