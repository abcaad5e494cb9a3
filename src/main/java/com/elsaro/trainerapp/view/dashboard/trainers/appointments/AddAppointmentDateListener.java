package com.elsaro.trainerapp.view.dashboard.trainers.appointments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Writes the picked date into the add-appointment screen, both as dd/MM/yyyy for sending and as dd
 * MMM yyyy for display.
 */
public class AddAppointmentDateListener implements DatePickerDialog.OnDateSetListener {

    public final AddAppointmentActivity activity;
    public final Calendar calendar;

    /**
     * Constructor for creating a listener for date selection
     * @param activity Appointment Add Activity
     * @param c Calendar to use for date selection
     */
    public AddAppointmentDateListener(AddAppointmentActivity activity, Calendar c) {
        this.activity = activity;
        this.calendar = c;
    }

    /**
     * Action on date which user selects
     * @param view Date Picker View
     * @param year Year
     * @param monthOfYear Month
     * @param dayOfMonth Day
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        // monthOfYear from the picker is 0-based, the same as Calendar.MONTH, so no adjustment is
        // needed.
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DATE, dayOfMonth);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // For example, 5 March 2024 is stored as "05/03/2024" and shown as "05 Mar 2024".
        activity.dateString = sdf.format(calendar.getTime());
        String selectedDateLabel = new SimpleDateFormat("dd MMM yyyy").format(calendar.getTime());
        activity.dateText.setText(selectedDateLabel);
    }
}
