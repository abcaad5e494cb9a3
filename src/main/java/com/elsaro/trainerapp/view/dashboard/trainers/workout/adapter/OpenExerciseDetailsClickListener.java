/*
 * Opens WorkoutDetailsActivity for one exercise when clicked, passing the "excerciseId" extra from
 * the adapter's exercise list at the position fixed when this listener was built, so that index
 * must still be valid when the click happens.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.WorkoutDetailsActivity;

public class OpenExerciseDetailsClickListener implements View.OnClickListener {

    public final ExerciseListAdapter3 adapter;
    public final int position;

    public OpenExerciseDetailsClickListener(ExerciseListAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {

        int pos = (int) v.getTag();
        Intent intent = new Intent(adapter.context, WorkoutDetailsActivity.class);
        intent.putExtra("excerciseId", adapter.exercises.get(position).getExerciseId());
        adapter.context.startActivity(intent);
    }
}
