/*
 * Opens WorkoutDetailsActivity for a clicked exercise row. It passes the row's customer workout
 * exercise id and a woList flag set to true. One listener can serve every row because the row
 * position comes from the clicked view's tag.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.WorkoutDetailsActivity;

public class OpenWorkoutDetailsListener implements View.OnClickListener {
    public final ExerciseListAdapter adapter;

    public OpenWorkoutDetailsListener(ExerciseListAdapter exerciseListAdapter) {
        this.adapter = exerciseListAdapter;
    }

    @Override
    public void onClick(View v) {

        // The tag must hold an Integer set when the row was bound; a missing tag makes the
        // unboxing throw.
        int adapterPosition = (int) v.getTag();
        Intent intent;
        intent = new Intent(adapter.context, WorkoutDetailsActivity.class);
        intent.putExtra("excerciseId", adapter.exercises.get(adapterPosition).getCustomerWorkoutExerciseId());
        intent.putExtra("woList", true);
        adapter.context.startActivity(intent);
    }
}
