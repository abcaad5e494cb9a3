/*
 * Receives the date picked in the dialog opened by DatePickerClickListener, writes it into the
 * shared Calendar, and shows it as day/month/year in that listener's dateField.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import com.android.tools.r8.StringOps;

import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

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
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
    {
        String myFormat = "dd/MM/yyyy";
        // DAY_OF_MONTH is set by the helper call below.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        SimpleDateFormat simpleDateFormat = StringOps.setCalendarAndCreateFormat(calendar,Calendar.DAY_OF_MONTH,dayOfMonth,myFormat);
        // The pattern pads day and month to two digits, and the month from the picker is zero
        // based. For example, month index 2 with day 5 shows as text starting "05/03/".
        parentListener.dateField.setText(simpleDateFormat.format(calendar.getTime()));
    }
}
