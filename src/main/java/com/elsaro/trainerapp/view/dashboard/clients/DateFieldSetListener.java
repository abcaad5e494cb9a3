/*
 * Writes the picked date into the shared Calendar and shows it as day/month/year in the date field
 * of the DatePickerClickListener that opened the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateFieldSetListener implements DatePickerDialog.OnDateSetListener {
    public final DatePickerClickListener clickListener;
    public final Calendar myCalendar;

    public DateFieldSetListener(DatePickerClickListener clickListener, Calendar cal) {
        this.clickListener = clickListener;
        this.myCalendar = cal;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Setting only year, month and day keeps the Calendar's time of day. The zero-based picker
        // month matches Calendar.MONTH as it is.
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The field receives a slash-separated day/month/year string, with no ISO copy stored
        // anywhere.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        clickListener.dateField.setText(sdf.format(myCalendar.getTime()));
    }
}
