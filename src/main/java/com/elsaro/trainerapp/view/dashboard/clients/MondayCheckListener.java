/*
 * Keeps GymClientsActivity.selectedWeekDays in step with one checkbox, using 0 as its day value.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public class MondayCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final GymClientsActivity activity;
    public final CheckBox checkBox;

    public MondayCheckListener(GymClientsActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (this.checkBox.isChecked()) {
            this.activity.selectedWeekDays.add(0);
        } else {
            // indexOf finds the position of the value 0, and remove(int) then removes the element
            // at that position rather than by value.
            this.activity.selectedWeekDays.remove(this.activity.selectedWeekDays.indexOf(0));
        }

    }
}
