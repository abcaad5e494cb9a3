/*
 * Opens the workout-exercise assignment screen for one day row of an ExerciseDayAdapter list. On
 * click it builds an Intent carrying the adapter's client id, client name, check-in id and client
 * type, plus the day value and day title read from the row's text views. It stores that Intent in
 * the adapter's shared launchIntent field and starts it from the adapter's context.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.workout.AssignWorkoutExerciseListActivity;

public class AssignWorkoutClickListener implements View.OnClickListener {
    public final ExerciseDayAdapter.DayViewHolder holder;
    public final ExerciseDayAdapter adapter;

    public AssignWorkoutClickListener(ExerciseDayAdapter adapter, ExerciseDayAdapter.DayViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        adapter.launchIntent = new Intent(adapter.context, AssignWorkoutExerciseListActivity.class);
        adapter.launchIntent.putExtra("clientId", adapter.clientId);
        adapter.launchIntent.putExtra("clientName", adapter.clientName);
        // The day fields come from what the holder currently displays, so they reflect the last
        // bind of that row.
        adapter.launchIntent.putExtra("workoutDayValue", holder.dayValue.getText().toString());
        adapter.launchIntent.putExtra("workoutDay", holder.dayTitle.getText().toString());
        adapter.launchIntent.putExtra("checkInID", adapter.checkInId);
        adapter.launchIntent.putExtra("clientType", adapter.clientType);
        adapter.context.startActivity(adapter.launchIntent);

    }
}
