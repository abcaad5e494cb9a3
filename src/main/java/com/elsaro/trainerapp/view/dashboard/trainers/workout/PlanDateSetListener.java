/*
 * Writes the date chosen in a date picker into the given Calendar and shows it, formatted, in the
 * parent DatePickerClickListener's dateField.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import com.android.tools.r8.StringOps;

import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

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
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
    {
        // MONTH is zero based, so 0 means January. The helper call below sets DAY_OF_MONTH and
        // is passed the pattern.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);

        SimpleDateFormat simpleDateFormat = StringOps.setCalendarAndCreateFormat(calendar,Calendar.DAY_OF_MONTH,dayOfMonth,"dd/MM/yyyy");
        // The Calendar is the caller's own instance and is changed in place, so after this call it
        // holds the chosen day. For example, day 9 with month index 10 shows as "09/11/" followed
        // by the four-digit year.
        parentListener.dateField.setText(simpleDateFormat.format(calendar.getTime()));
    }
}
