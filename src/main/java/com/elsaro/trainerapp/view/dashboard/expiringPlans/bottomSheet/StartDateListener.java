/*
 * Receives the day picked in the start-date dialog and stores it twice: as a yyyy-MM-dd string in
 * the sheet's static selectedStartDate, which the submit check reads, and as a dd MMM, yyyy label
 * in the sheet's start field, reached through the click listener's sheet reference.
 */
package com.elsaro.trainerapp.view.dashboard.expiringPlans.bottomSheet;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class StartDateListener implements DatePickerDialog.OnDateSetListener {
    public final ExpiringPlanBottomSheet.StartDateClickListener host;
    public final Calendar calendar;

    public StartDateListener(ExpiringPlanBottomSheet.StartDateClickListener host, Calendar calendar) {
        this.host = host;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based like Calendar's, so 2 lands as March with no
        // adjustment.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        ExpiringPlanBottomSheet.selectedStartDate = sdf.format(calendar.getTime());
        String myFormat2 = "dd MMM, yyyy";
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2);
        host.sheet.startDateInput.setText(sdf2.format(calendar.getTime()));
    }
}
