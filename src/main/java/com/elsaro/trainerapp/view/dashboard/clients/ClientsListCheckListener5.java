/*
 * Keeps day index 5 in the activity's selectedDayIndexes list in step with its checkbox.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public class ClientsListCheckListener5 implements CompoundButton.OnCheckedChangeListener {
    public final ClientsListActivity activity;
    public final CheckBox checkbox;

    public ClientsListCheckListener5(ClientsListActivity activity, CheckBox checkbox) {
        this.activity = activity;
        this.checkbox = checkbox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkbox.isChecked()) {
            activity.selectedDayIndexes.add(5);
        } else {
            // remove(int) works by position, so the index of 5 is looked up first. For example,
            // [2, 5] gives 1 and leaves [2]. Only the first match is removed.
            int index = activity.selectedDayIndexes.indexOf(5);
            activity.selectedDayIndexes.remove(index);
        }
    }
}
