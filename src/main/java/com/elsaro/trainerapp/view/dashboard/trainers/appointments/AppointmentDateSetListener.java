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

        // The month from the picker is zero-based, matching Calendar.MONTH, so it is stored
        // unchanged.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        // The formatted result is thrown away; only the "dd MMM yyyy" label below is shown.
        sdf.format(calendar.getTime());

        SimpleDateFormat dateFormatter1 = new SimpleDateFormat("dd MMM yyyy");
        String date = dateFormatter1.format(calendar.getTime());
        owner.activity.dateLabel.setText(date);
        // The list reloads before the calendar is moved, so both reflect the picked day.
        owner.activity.showAppointmentsForDate(calendar.getTime());
        owner.activity.calendarView.setSelected(true);
        // The calendar day object takes a one-based month: a March pick arrives as 2 and is passed
        // as 3.
        owner.activity.calendarView.setSelectedDate(new com.prolificinteractive.materialcalendarview.c(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DAY_OF_MONTH)));
        owner.activity.calendarView.setCurrentDate(new com.prolificinteractive.materialcalendarview.c(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DAY_OF_MONTH)));
    }
}
