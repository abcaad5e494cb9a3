/*
 * Receives the date picked in the end-date dialog and writes it into the owning sheet's
 * endDateInput as yyyy-MM-dd text, the same pattern the sheet's submit check parses.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EndDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final Calendar calendar;
    public final DateRangeBottomSheet owner;

    public EndDateSetListener(DateRangeBottomSheet owner, Calendar calendar) {
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        owner.endDateInput.setText(myFormat.format(calendar.getTime()));
    }
}
