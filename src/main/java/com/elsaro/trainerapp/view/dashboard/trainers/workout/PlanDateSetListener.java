package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import com.android.tools.r8.StringOps;

import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Writes the date chosen in the picker into the plan's date field as dd/MM/yyyy.
 */
public class PlanDateSetListener implements android.app.DatePickerDialog.OnDateSetListener
{
    public final DatePickerClickListener parentListener;

    public final Calendar calendar;

    public PlanDateSetListener(DatePickerClickListener parentListener, Calendar calendar)
    {
        this.parentListener = parentListener;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3)
    {
        // Calendar field 1 is YEAR and 2 is MONTH, which is zero based, so 0 means January. The
        // helper call below is passed field 5, DAY_OF_MONTH, and the pattern.
        calendar.set(1, paramInt1);
        calendar.set(2, paramInt2);

        SimpleDateFormat simpleDateFormat = StringOps.setCalendarAndCreateFormat(calendar,5,paramInt3,"dd/MM/yyyy");
        parentListener.dateField.setText(simpleDateFormat.format(calendar.getTime()));
    }
}
