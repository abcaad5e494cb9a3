/*
 * Receives the date picked in ReminderSheet's date dialog, writes it into the given Calendar, and
 * shows it in the sheet's date field as yyyy-MM-dd.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.android.tools.r8.StringOps;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateSetHandler implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final ReminderSheet owner;

    public DateSetHandler(ReminderSheet reminderSheet, Calendar cal) {
        this.owner = reminderSheet;
        this.calendar = cal;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = this.calendar;
        calendar.set(Calendar.YEAR, year);
        // The picker passes the month zero-based, as Calendar.MONTH expects, so choosing the third
        // month passes 2 and the field then shows 03.
        calendar.set(Calendar.MONTH, month);
        SimpleDateFormat sdf = StringOps.setCalendarAndCreateFormat(calendar, Calendar.DAY_OF_MONTH, dayOfMonth, "yyyy-MM-dd");
        this.owner.dateEdit.setText(sdf.format(this.calendar.getTime()));
    }
}
