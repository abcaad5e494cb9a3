/*
 * Forwards a delete click on an exercise row to the adapter's callback with that exercise's id and
 * the action "delete".
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

public class DeleteExerciseClickListener implements View.OnClickListener {

    public final com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter.ExerciseListAdapter3 adapter;
    public final int position;

    public DeleteExerciseClickListener(com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter.ExerciseListAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed at construction, so if the list has shrunk since binding, get
        // throws IndexOutOfBoundsException.
        adapter.callback.onFilterApplied(v, adapter.exercises.get(position).getExerciseId(), "delete");
    }
}
