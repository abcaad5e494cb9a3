/*
 * Receives the date chosen in a DatePickerDialog, stores it in the shared Calendar and writes it
 * into the owning date sheet's input as day/month/year text.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePickListener implements DatePickerDialog.OnDateSetListener {

    public final DateSelectSheet owner;
    public final Calendar calendar;

    public DatePickListener(DateSelectSheet owner, Calendar calendar) {

        this.owner = owner;
        this.calendar = calendar;

    }
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        // The picker's month is zero-based like Calendar.MONTH, so month 0 is formatted as "01"
        // below.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        owner.dateInput.setText(sdf.format(calendar.getTime()));
    }
}
