/*
 * Keeps day index 3 in the activity's selectedDayIndexes list in step with its checkbox.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public class ClientsListCheckListener3 implements CompoundButton.OnCheckedChangeListener {
    public final ClientsListActivity activity;
    public final CheckBox checkbox;

    public ClientsListCheckListener3(ClientsListActivity activity, CheckBox checkbox) {
        this.activity = activity;
        this.checkbox = checkbox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkbox.isChecked()) {
            activity.selectedDayIndexes.add(3);
        } else {
            // remove(int) works by position, so the position of 3 is found first. For example, [1,
            // 3] gives 1 and leaves [1]. Only the first occurrence is removed.
            int index = activity.selectedDayIndexes.indexOf(3);
            activity.selectedDayIndexes.remove(index);
        }
    }
}
