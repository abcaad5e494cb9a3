/*
 * Opens a date picker that starts on today and writes the chosen date into the given EditText
 * through a GymClientsDateSetListener.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;

public class GymClientsDatePickerClickListener implements View.OnClickListener {
    public final EditText dateField;

    public GymClientsDatePickerClickListener(GymClientsActivity activity, EditText dateField) {
        this.dateField = dateField;
    }

    @Override
    public void onClick(View v) {
        // A fresh Calendar is made on each click, so the dialog always opens on the current day.
        Calendar cal = Calendar.getInstance();

        // The same Calendar goes to the set listener, which overwrites its date fields when the
        // user confirms.
        GymClientsDateSetListener listener = new GymClientsDateSetListener(this, cal);
        DatePickerDialog datePickerDialog = new DatePickerDialog(v.getContext(), listener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // Dates before today cannot be picked
        datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());

        datePickerDialog.show();
    }
}
