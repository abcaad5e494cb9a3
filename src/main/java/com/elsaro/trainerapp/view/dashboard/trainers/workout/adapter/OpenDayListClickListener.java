/*
 * Opens WorkoutExerciseDayListsActivity for one day row when it is clicked. The Intent carries the
 * operation "ShowList", the row's trimmed day and body-part text, and the plan name, day list,
 * plan id, status and screen type held by WorkoutDaysAdapter2.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutExerciseDayListsActivity;

public class OpenDayListClickListener implements View.OnClickListener {

    public final WorkoutDaysAdapter2 adapter;
    public final WorkoutDaysAdapter2.DayViewHolder holder;

    public OpenDayListClickListener(WorkoutDaysAdapter2 adapter, WorkoutDaysAdapter2.DayViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // The Intent is stored in the shared adapter field, so each click replaces the previous
        // one. The day and body-part text are read from the holder at click time, so a rebound row
        // sends its current text.
        adapter.intent = new Intent(adapter.context, WorkoutExerciseDayListsActivity.class);
        adapter.intent.putExtra("operation", "ShowList");
        adapter.intent.putExtra("selectDay", holder.dayText.getText().toString().trim());
        adapter.intent.putExtra("bodyPart", holder.bodyPartText.getText().toString().trim());
        adapter.intent.putExtra("workoutPlanName", adapter.planName);
        adapter.intent.putExtra("workoutList", adapter.days);
        adapter.intent.putExtra("workoutPlanId", adapter.planId);
        adapter.intent.putExtra("planStatus", adapter.planStatus);
        adapter.intent.putExtra("screenType", adapter.screenType);
        adapter.context.startActivity(adapter.intent);
    }
}
