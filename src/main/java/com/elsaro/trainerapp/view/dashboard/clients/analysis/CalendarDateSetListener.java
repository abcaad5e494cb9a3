/*
 * Applies the date chosen in a date-picker dialog to a shared Calendar, then selects that day on
 * the host activity's month calendar view and scrolls the view to it.
 */
package com.elsaro.trainerapp.view.dashboard.clients.analysis;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final DietCalendarActivity.CalendarHost host;
    public CalendarDateSetListener(DietCalendarActivity.CalendarHost host, Calendar calendar) {
        this.host = host;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The Calendar is changed in place, so the caller that passed it in sees the new date as
        // well; fields not set here, such as the time of day, keep their earlier values.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, dayOfMonth);
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
        Date date = calendar.getTime();
        String strDate = sdf.format(date);

        host.activity.calendarView.setSelected(true);
        // Calendar.MONTH is zero-based, hence the +1 for the month given to CalendarDay.from: a
        // March pick arrives as month 2 and is passed on as 3.
        host.activity.calendarView.setSelectedDate(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        host.activity.calendarView.setCurrentDate(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
    }
}
