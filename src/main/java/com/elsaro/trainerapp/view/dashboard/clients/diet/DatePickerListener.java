/*
 * Applies a day chosen in the diet plan date picker to the open DietPlanActivity. It moves the
 * shared calendar to that day, stores the day in the activity's recordDate as yyyy-MM-dd, shows it
 * as dd MMM yyyy in the date label, and then reloads the plan for that day.
 */
package com.elsaro.trainerapp.view.dashboard.clients.diet;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elsaro.trainerapp.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final DietPlanActivity activity;
    public final Calendar calendar;

    public DatePickerListener(DietPlanActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        // DatePicker months start at 0, as Calendar.MONTH does, so month 2 is March and needs no
        // shift.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        activity.recordDate = simpleDateFormat.format(calendar.getTime());
        String formattedDate = CommonUtils.formatDate
                (calendar.getTime(), "dd MMM yyyy");
        activity.dateText.setText(formattedDate);
        activity.loadDietPlan(activity.recordDate);
    }
}
