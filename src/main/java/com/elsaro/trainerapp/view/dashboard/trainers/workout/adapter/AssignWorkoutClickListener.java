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
        // The tag position is read but unused. Day values come from the holder's bound texts.
        int position = (int) v.getTag();
        adapter.launchIntent = new Intent(adapter.context, AssignWorkoutExerciseListActivity.class);
        // The keys don't match their sources: planName is sent as clientId, startDate as
        // clientName, endDate as checkInID and customerName as clientType. The receiver reads
        // these keys.
        adapter.launchIntent.putExtra("clientId", adapter.planName);
        adapter.launchIntent.putExtra("clientName", adapter.startDate);
        adapter.launchIntent.putExtra("workoutDayValue", holder.dayValue.getText().toString());
        adapter.launchIntent.putExtra("workoutDay", holder.dayTitle.getText().toString());
        adapter.launchIntent.putExtra("checkInID", adapter.endDate);
        adapter.launchIntent.putExtra("clientType", adapter.customerName);
        adapter.context.startActivity(adapter.launchIntent);

    }
}
