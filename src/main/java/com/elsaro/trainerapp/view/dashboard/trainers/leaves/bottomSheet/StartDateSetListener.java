/*
 * Receives the start date picked in the dialog. It writes display text such as "05 Mar, 2024" into
 * the bottom sheet's start field and stores the same day as "2024-03-05" in the sheet's startDate,
 * which the submit handler checks and passes on to the activity.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.leaves.bottomSheet;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final LeaveBottomSheet owner;
    public final Calendar calendar;

    public StartDateSetListener(LeaveBottomSheet owner, Calendar calendar) {
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        SimpleDateFormat myFormat = new SimpleDateFormat("dd MMM, yyyy");
        // DatePicker gives a zero-based month, matching Calendar.MONTH, so it is set as is; March
        // arrives as 2.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        owner.startDateEdit.setText(myFormat.format(calendar.getTime()));

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The stored value uses the fixed yyyy-MM-dd layout that the submit check reformats and
        // parses.
        owner.startDate = format.format(calendar.getTime());
    }
}
