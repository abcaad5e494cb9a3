/*
 * Formats the time picked in a time dialog as a 12-hour "hh:mm AM/PM" string and puts it into the
 * activity's time field.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public class AddFollowUpsTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final boolean alternate;
    public final AddFollowUpsActivity activity;

    public AddFollowUpsTimeSetListener(AddFollowUpsActivity activity, boolean alternate) {
        this.activity = activity;
        this.alternate = alternate;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int min) {
        String am_pm;
        // Hour values run from 0 to 23, so hours below 12 count as AM.
        if (hour < 12) {
            am_pm = "AM";
        } else {
            am_pm = "PM";
        }
        // Only hours above 12 are reduced by 12. For example, 13:05 becomes "01:05 PM", 12:30
        // stays "12:30 PM", and 0:15 shows as "00:15 AM".
        String selectedTime = hour > 12 ? String.format("%02d:%02d", hour - 12, min) + " " + am_pm : String.format("%02d:%02d", hour, min) + " " + am_pm;
        if (alternate) {
            activity.timeEdit.setText(selectedTime);
        } else {
            activity.timeEdit.setText(selectedTime);
        }
    }
}
