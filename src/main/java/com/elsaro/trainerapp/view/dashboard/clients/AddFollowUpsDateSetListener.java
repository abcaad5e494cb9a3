/*
 * Handles the date chosen in the follow-up date picker by writing it into the shared Calendar,
 * storing a machine-readable copy on the activity and showing a readable copy in its date field.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AddFollowUpsDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AddFollowUpsActivity activity;
    public final Calendar myCalendar;

    public AddFollowUpsDateSetListener(AddFollowUpsActivity activity, Calendar cal) {
        this.activity = activity;
        this.myCalendar = cal;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The year-month-day string goes into the activity's dateText field, separate from what
        // the user sees. DatePicker months are zero-based, which matches Calendar.MONTH, so no
        // offset is needed.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        activity.dateText = sdf.format(myCalendar.getTime());
        // The same Calendar is formatted again with a short month name for display.
        sdf = new SimpleDateFormat("dd MMM yyyy");
        activity.dateEdit.setText(sdf.format(myCalendar.getTime()));
    }
}
