package com.elsaro.trainerapp.view.dashboard.clients;

import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Keeps activity.selectedDayIndexes in step with one checkbox, which always stands for index 0.
 */
public class DaySelectionListener implements CompoundButton.OnCheckedChangeListener {
    public final ClientsListActivity activity;
    public final CheckBox checkBox;

    public DaySelectionListener(ClientsListActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // this listener tracks the day at index 0
        Integer dayIndex = 0;
        if (checkBox.isChecked()) {
            // Checking adds the index without testing for it, so repeated checks can add
            // duplicates.
            activity.selectedDayIndexes.add(dayIndex);
        } else {
            int index = activity.selectedDayIndexes.indexOf(dayIndex);
            // Removes by position; indexOf returns -1 if the index is missing, and remove(-1) then
            // throws.
            activity.selectedDayIndexes.remove(index);
        }
    }
}
