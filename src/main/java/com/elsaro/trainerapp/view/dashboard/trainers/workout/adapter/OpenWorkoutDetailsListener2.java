/*
 * Opens WorkoutDetailsActivity for a tapped WorkoutDaysAdapter row. The row position comes from
 * the clicked view's tag and the exercise id from the adapter's workoutDays at that position. The
 * woList extra is always true.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.WorkoutDetailsActivity;

public class OpenWorkoutDetailsListener2 implements View.OnClickListener {
    public final WorkoutDaysAdapter adapter;

    public OpenWorkoutDetailsListener2(WorkoutDaysAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold an Integer position, or the unboxing cast throws.
        int position = (int) v.getTag();
        Intent launchIntent = new Intent(adapter.context, WorkoutDetailsActivity.class);
        launchIntent.putExtra("excerciseId", adapter.workoutDays.get(position).getCustomerWorkoutExerciseId());
        launchIntent.putExtra("woList", true);
        adapter.context.startActivity(launchIntent);
    }
}
