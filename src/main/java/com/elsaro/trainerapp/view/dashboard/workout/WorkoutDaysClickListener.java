package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.workout.WODaysDO;

/**
 * Opens the exercise list for the tapped workout day, as a personalized plan outside the
 * performance flow.
 */
public class WorkoutDaysClickListener implements View.OnClickListener {

    public final WorkoutDaysActivity.WorkoutDaysAdapter holder;

    public WorkoutDaysClickListener(WorkoutDaysActivity.WorkoutDaysAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position comes from the view's Integer tag, which the adapter sets when it binds the
        // row.
        int position = (Integer) view.getTag();
        WODaysDO.DaysObject object = holder.days.get(position);
        Intent intent = new Intent(holder.context, ExercisesActivity.class);
        intent.putExtra("title", object.getCustomerWorkoutNames());
        intent.putExtra("dayValue", object.getDayOfWeekValue());
        intent.putExtra("isPersonalized", true);
        intent.putExtra("categoryId", holder.activity.categoryId);
        intent.putExtra("checkInID", holder.activity.checkInId);
        intent.putExtra("makeSilentCall", holder.activity.makeSilentCall);
        intent.putExtra("clientId", holder.clientId);
        intent.putExtra("performanceFlow", false);
        holder.context.startActivity(intent);
    }
}
