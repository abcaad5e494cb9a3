/*
 * Keeps weekday index 3 in the activity's selectedWeekDays list in step with its checkbox.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public class GymClientsCheckListener3 implements CompoundButton.OnCheckedChangeListener {
    public final GymClientsActivity activity;
    public final CheckBox checkbox;

    public GymClientsCheckListener3(GymClientsActivity activity, CheckBox checkbox) {
        this.activity = activity;
        this.checkbox = checkbox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkbox.isChecked()) {
            activity.selectedWeekDays.add(3);
        } else {
            // remove(int) removes by position, so the index of 3 is found first. For example, [1,
            // 3] gives 1 and leaves [1].
            int index = activity.selectedWeekDays.indexOf(3);
            activity.selectedWeekDays.remove(index);
        }
    }
}
