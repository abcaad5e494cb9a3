/*
 * Keeps weekday index 1 in the activity's selectedWeekDays list in step with its checkbox.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public class GymClientsCheckListener1 implements CompoundButton.OnCheckedChangeListener {
    public final GymClientsActivity activity;
    public final CheckBox checkbox;

    public GymClientsCheckListener1(GymClientsActivity activity, CheckBox checkbox) {
        this.activity = activity;
        this.checkbox = checkbox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkbox.isChecked()) {
            activity.selectedWeekDays.add(1);
        } else {
            // remove(int) removes by position, so the index is found first. For example, [3, 1]
            // gives 1 and leaves [3].
            int index = activity.selectedWeekDays.indexOf(1);
            activity.selectedWeekDays.remove(index);
        }
    }
}
