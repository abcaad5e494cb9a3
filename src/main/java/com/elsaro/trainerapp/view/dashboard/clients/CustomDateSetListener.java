/*
 * Turns a date picked in a dialog into a one-day filter on FollowUpsActivity: it writes the date
 * into the shared Calendar, stores it as both the start and end date, shows it in the range label,
 * and reloads the follow-ups with the activity's other current filters.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CustomDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final FollowUpsActivity activity;
    public final Calendar calendar;

    public CustomDateSetListener(FollowUpsActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based like Calendar.MONTH, so it is stored unchanged, and
        // other calendar fields such as the time of day keep their values.
        this.calendar.set(Calendar.YEAR, year);
        this.calendar.set(Calendar.MONTH, month);
        this.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        activity.startDate = dateFormat.format(calendar.getTime());
        activity.endDate = dateFormat.format(calendar.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        activity.dateRangeText.setText(sdf.format(calendar.getTime()));

        activity.loadFollowUps(activity.clientId, activity.pageNumber, activity.startDate, activity.endDate,
                activity.followUpType, activity.response,activity.convertibility);
    }
}
