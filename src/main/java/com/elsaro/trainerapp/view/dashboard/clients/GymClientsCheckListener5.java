/*
 * Keeps weekday index 5 in the activity's selectedWeekDays list in step with its checkbox.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public class GymClientsCheckListener5 implements CompoundButton.OnCheckedChangeListener {
    public final GymClientsActivity activity;
    public final CheckBox checkbox;

    public GymClientsCheckListener5(GymClientsActivity activity, CheckBox checkbox) {
        this.activity = activity;
        this.checkbox = checkbox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkbox.isChecked()) {
            activity.selectedWeekDays.add(5);
        } else {
            // remove(int) works by position, so the index of 5 is looked up. For example, [2, 5]
            // gives 1 and leaves [2].
            int index = activity.selectedWeekDays.indexOf(5);
            activity.selectedWeekDays.remove(index);
        }
    }
}
