/*
 * Keeps day index 0 in the activity's shared selectedItems list in step with one checkbox:
 * checking adds 0, unchecking removes it.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public class FirstDayCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckBox checkBox;
    public final WorkoutDaysPlanListActivity activity;

    public FirstDayCheckListener(WorkoutDaysPlanListActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the stored checkbox rather than the isChecked argument; the two agree when this
        // listener is registered on that same checkbox.
        if (checkBox.isChecked()) {
            activity.selectedItems.add(0);
        } else {
            // The element's index is looked up first because remove(int) removes by position, not
            // by the Integer value 0. The value 0 must already be in the list; otherwise indexOf
            // gives -1 and remove throws.
            int index = activity.selectedItems.indexOf(0);
            activity.selectedItems.remove(index);
        }
    }
}
