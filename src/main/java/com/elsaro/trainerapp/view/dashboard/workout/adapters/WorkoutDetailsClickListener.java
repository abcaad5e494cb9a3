/*
 * Opens WorkoutDetailsActivity for a tapped row of WorkoutExercisesAdapter, carrying the row's
 * exercise id plus the adapter's check-in id, client id and silent-call flag.
 */
package com.elsaro.trainerapp.view.dashboard.workout.adapters;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.WorkoutDetailsActivity;

public class WorkoutDetailsClickListener implements View.OnClickListener {

    public final WorkoutExercisesAdapter adapter;

    public WorkoutDetailsClickListener(WorkoutExercisesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        Intent intent = new Intent(adapter.context, WorkoutDetailsActivity.class);
        intent.putExtra("excerciseId", adapter.workouts.get(position).getCustomerWorkoutExerciseId());
        // woList true is sent only here; LogWorkoutClickListener sends the same ids with a title
        // instead.
        intent.putExtra("woList", true);
        intent.putExtra("checkInID", adapter.checkInId);
        intent.putExtra("clientId", adapter.clientId);
        intent.putExtra("makeSilentCall", adapter.makeSilentCall);
        adapter.context.startActivity(intent);
    }
}
