/*
 * Receives the end date picked in the dialog. It writes display text such as "05 Mar, 2024" into
 * the bottom sheet's end field and stores the same day as "2024-03-05" in the sheet's endDate,
 * which the submit handler reads.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.leaves.bottomSheet;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final LeaveBottomSheet owner;
    public final Calendar calendar;

    public EndDateSetListener(LeaveBottomSheet owner, Calendar calendar) {
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        SimpleDateFormat myFormat = new SimpleDateFormat("dd MMM, yyyy");
        // DatePicker reports a zero-based month, the same scale as Calendar.MONTH, so it is set
        // unchanged; March arrives as 2.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        owner.endDateEdit.setText(myFormat.format(calendar.getTime()));

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The stored string uses a fixed yyyy-MM-dd layout, apart from the display text, so the
        // submit check and the activity get a predictable format.
        owner.endDate = format.format(calendar.getTime());
    }
}
