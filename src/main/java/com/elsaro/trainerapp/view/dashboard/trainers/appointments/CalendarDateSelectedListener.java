/*
 * Reacts to a day tapped in the activity's MaterialCalendarView by emptying the activity's
 * appointment list and asking the activity to show appointments for that date. The selected flag
 * is not checked, so a deselection triggers the same reload.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.appointments;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;


public class CalendarDateSelectedListener implements OnDateSelectedListener {

    final AppointmentsListActivity activity;

    public CalendarDateSelectedListener(AppointmentsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        activity.appointments.clear();
        activity.showAppointmentsForDate(date.getDate());
    }
}
