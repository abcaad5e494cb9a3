/*
 * Writes the time chosen in ReminderSheet's picker into its time field as hour:minute:00.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public class TimeSetHandler implements TimePickerDialog.OnTimeSetListener {
    public final ReminderSheet owner;

    public TimeSetHandler(ReminderSheet reminderSheet) {
        this.owner = reminderSheet;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // The values are not zero-padded: 9:05 PM becomes 21:5:00.
        this.owner.timeEdit.setText(hourOfDay+":"+minute+ ":00");
    }
}
