/*
 * Handles a DatePickerDialog pick by storing the year, month and day in a Calendar shared with
 * DateRangeBottomSheet, then showing that date as yyyy-MM-dd in the sheet's start-date field.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Writes the picked date into the sheet's shared Calendar and its start-date field.
 */
public class StartDateSetListener implements DatePickerDialog.OnDateSetListener {

    /**
     * Shared with the sheet, not copied, so the sheet sees the new date, and the time fields the
     * Calendar already holds are kept.
     */
    public final Calendar calendar;
    public final DateRangeBottomSheet owner;

    public StartDateSetListener(DateRangeBottomSheet owner, Calendar calendar) {
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        // DatePicker months are zero-based, as Calendar expects, so no offset is needed; for
        // example, 0 is January.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // Example: 5 March 2024 is shown as "2024-03-05". Without a locale argument, the device's
        // default locale is used for the digits.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting the Calendar rather than the raw arguments keeps the field and the shared
        // Calendar in agreement.
        owner.startDateInput.setText(sdf.format(calendar.getTime()));
    }
}
