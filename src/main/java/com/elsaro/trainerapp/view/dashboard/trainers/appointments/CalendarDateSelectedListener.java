package com.elsaro.trainerapp.view.dashboard.trainers.appointments;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.t;

import java.sql.Date;

public class CalendarDateSelectedListener implements t {

    final AppointmentsListActivity activity;

    public CalendarDateSelectedListener(AppointmentsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(MaterialCalendarView widget, com.prolificinteractive.materialcalendarview.c date, boolean selected) {
        // Clearing first means a failed load leaves an empty list and not the previous day's
        // appointments.
        activity.appointments.clear();
        // java.sql.Date.valueOf needs yyyy-[m]m-[d]d text and throws IllegalArgumentException for
        // any other form.
        Date date1 = Date.valueOf(date.a_3.toString());
        activity.showAppointmentsForDate(date1);
    }
}
