/*
 * Receives the date chosen in a date picker dialog, writes it into the Calendar passed in, and
 * shows it as text in the category sheet's date field.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining;

import com.android.tools.r8.StringOps;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final Calendar calendar;
    public final ServiceCategoryBottomSheet sheet;

    public DatePickerListener(ServiceCategoryBottomSheet sheet, Calendar calendar) {
        this.sheet = sheet;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // Calendar.MONTH is zero-based like the picker's month, so the value is stored unchanged.
        // The yyyy-MM-dd pattern then prints the month one-based, so month index 2 shows as 03.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        SimpleDateFormat dateFormat = StringOps.setCalendarAndCreateFormat(calendar, Calendar.DAY_OF_MONTH, dayOfMonth, "yyyy-MM-dd");
        sheet.dateInput.setText(dateFormat.format(calendar.getTime()));
    }

}
