package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;

/**
 * Opens a date picker that starts on today and doesn't allow past dates; the chosen date is
 * written into dateField.
 */
public class DatePickerClickListener implements View.OnClickListener
{

    public final EditText dateField;

    public DatePickerClickListener(WorkoutDaysPlanListActivity workoutDaysPlanListActivity, EditText dateField)
    {
        this.dateField = dateField;
    }

    @Override
    public void onClick(View paramView)
    {
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are the current year, zero based month and day of month.
        DatePickerDialog datePickerDialog  = new DatePickerDialog(paramView.getContext(), new ExerciseDateSetListener(this, calendar) , calendar.get(1),calendar.get(2),calendar.get(5));

        // Earlier dates are disabled; the minimum is the current moment, so today itself can still
        // be chosen.
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());

        datePickerDialog.show();
    }
}
