/*
 * Opens a date picker that starts on today when its view is tapped, and has an
 * ExerciseDateSetListener write the chosen date into dateField.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;

public class DatePickerClickListener implements View.OnClickListener
{

    public final EditText dateField;

    public DatePickerClickListener(WorkoutDaysPlanListActivity workoutDaysPlanListActivity, EditText dateField)
    {
        this.dateField = dateField;
    }

    @Override
    public void onClick(View view)
    {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog  = new DatePickerDialog(view.getContext(), new ExerciseDateSetListener(this, calendar) , calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));

        // The minimum is the calendar's current instant, so days before today cannot be picked. A
        // new Calendar is made on each tap, and the date-set listener later changes that same
        // instance.
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());

        datePickerDialog.show();
    }
}
