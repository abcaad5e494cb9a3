/*
 * Handles a tap on a week-day cell. It reads the tapped row's position from the view tag and looks
 * up that day's id, notes and date, plus the plan name, in the WeekDayAdapter. It copies these
 * into the hosting NewDietPlanActivity and asks the activity to reload the selected day.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.view.View;

import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity;

public class DaySelectClickListener implements View.OnClickListener {

    public final WeekDayAdapter adapter;

    public DaySelectClickListener(WeekDayAdapter weekDayAdapter) {
        this.adapter = weekDayAdapter;
    }


    @Override
    public void onClick(View v) {
        //Click listener of Day
        int daysPos = (int) v.getTag();

        String dayId = adapter.dayList.get(daysPos).getDayId();
        String dayName = adapter.dayList.get(daysPos).getDayName();
        String dayNote = adapter.dayList.get(daysPos).getDayNotes();
        String selectedDate = adapter.dayDates.get(daysPos);
        String dietPlanName = adapter.dietPlanName;
        // The adapter's callback must be a NewDietPlanActivity; this cast sits outside the try, so
        // a mismatch is not caught below.
        NewDietPlanActivity activity = (NewDietPlanActivity) adapter.listener;
        try {
            activity.dayId = dayId;
            activity.dayNotes = dayNote;
            activity.selectedDate = selectedDate;
            // NewDietPlanActivity hands the adapter its plan name, so the name is what lands in
            // dietPlanId here.
            activity.dietPlanId = dietPlanName;
            activity.loadSelectedDay();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }
}
