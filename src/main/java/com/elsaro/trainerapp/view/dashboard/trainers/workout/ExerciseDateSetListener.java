package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import com.android.tools.r8.StringOps;

import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Writes the picked date into the exercise date field as dd/MM/yyyy. Months are zero based, so
 * picking March gives 2 and is shown as "03".
 */
public class ExerciseDateSetListener implements android.app.DatePickerDialog.OnDateSetListener
{
    public final DatePickerClickListener parentListener;

    public final Calendar calendar;

    public ExerciseDateSetListener(DatePickerClickListener parentListener, Calendar calendar)
    {
        this.parentListener = parentListener;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3)
    {
        String myFormat = "dd/MM/yyyy";
        // Calendar field 1 is YEAR and 2 is MONTH; field 5, DAY_OF_MONTH, is passed to the helper
        // call below.
        calendar.set(1, paramInt1);
        calendar.set(2, paramInt2);
        SimpleDateFormat simpleDateFormat = StringOps.setCalendarAndCreateFormat(calendar,5,paramInt3,myFormat);
        parentListener.dateField.setText(simpleDateFormat.format(calendar.getTime()));
    }
}
