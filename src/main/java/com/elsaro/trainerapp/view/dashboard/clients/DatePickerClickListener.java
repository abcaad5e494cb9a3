/*
 * Opens a date picker that starts on today's date and forbids earlier dates. The picked value is
 * handed to DateFieldSetListener together with this listener, whose dateField is the field to
 * fill.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;

public class DatePickerClickListener implements View.OnClickListener {
    public final EditText dateField;

    public DatePickerClickListener(ClientsListActivity activity, EditText dateField) {
        this.dateField = dateField;
    }

    @Override
    public void onClick(View v) {
        final Calendar calendar = Calendar.getInstance();
        final DatePickerDialog picker = new DatePickerDialog(v.getContext(), new DateFieldSetListener(this,calendar),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        // The minimum date is set to the same moment used as the initial date, so only today and
        // later days can be picked.
        picker.getDatePicker().setMinDate(calendar.getTimeInMillis());
        picker.show();
    }
}
