/*
 * Handles a date picked in a DatePickerDialog by writing it into the shared Calendar, showing it
 * on the activity's date label, loading that day's appointments and moving the activity's calendar
 * view to select and show the same day.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.appointments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AppointmentDateSetListener implements DatePickerDialog.OnDateSetListener {

    final AppointmentsListActivity.CalendarDateCallback owner;
    private final Calendar calendar;

    public AppointmentDateSetListener(AppointmentsListActivity.CalendarDateCallback owner, Calendar calendar) {
        this.owner  = owner;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        // DatePicker reports months starting at 0, the same base Calendar.MONTH uses, so the value
        // is set unchanged; the Calendar passed in is changed in place, so its other fields such
        // as time of day keep their values.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        sdf.format(calendar.getTime());

        // The label shows a two-digit day, the short month name in the device locale and a
        // four-digit year.
        SimpleDateFormat labelFormatter = new SimpleDateFormat("dd MMM yyyy");
        String date = labelFormatter.format(calendar.getTime());
        owner.activity.dateLabel.setText(date);
        owner.activity.showAppointmentsForDate(calendar.getTime());
        owner.activity.calendarView.setSelected(true);
        owner.activity.calendarView.setSelectedDate(com.prolificinteractive.materialcalendarview.CalendarDay.from(calendar));
        // setCurrentDate also scrolls the calendar view to the month of the picked day.
        owner.activity.calendarView.setCurrentDate(com.prolificinteractive.materialcalendarview.CalendarDay.from(calendar));
    }
}
