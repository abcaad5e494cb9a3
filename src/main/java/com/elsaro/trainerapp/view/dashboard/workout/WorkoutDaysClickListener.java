/*
 * Opens the exercise list for the tapped day of a personalized workout, taking the day from the
 * adapter's list by the tag position and the category id, check-in id and silent-call flag from
 * the adapter's activity.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.workout.WODaysDO;

public class WorkoutDaysClickListener implements View.OnClickListener {

    public final WorkoutDaysActivity.WorkoutDaysAdapter adapter;

    public WorkoutDaysClickListener(WorkoutDaysActivity.WorkoutDaysAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        // The tag holds the row position set at bind time and indexes adapter.days directly.
        WODaysDO.DaysObject object = adapter.days.get(position);
        Intent intent = new Intent(adapter.context, ExercisesActivity.class);
        intent.putExtra("title", object.getCustomerWorkoutNames());
        intent.putExtra("dayValue", object.getDayOfWeekValue());
        intent.putExtra("isPersonalized", true);
        intent.putExtra("categoryId", adapter.activity.categoryId);
        intent.putExtra("checkInID", adapter.activity.checkInId);
        intent.putExtra("makeSilentCall", adapter.activity.makeSilentCall);
        intent.putExtra("clientId", adapter.clientId);
        // performanceFlow is false here, whereas the check-in and checkout-exercise listeners send
        // true, which sets this entry apart from those routes.
        intent.putExtra("performanceFlow", false);
        adapter.context.startActivity(intent);
    }
}
