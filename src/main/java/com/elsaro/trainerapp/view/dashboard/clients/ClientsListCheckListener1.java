/*
 * Keeps day index 1 in the activity's selectedDayIndexes list in step with its checkbox.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public class ClientsListCheckListener1 implements CompoundButton.OnCheckedChangeListener {
    public final ClientsListActivity activity;
    public final CheckBox checkbox;

    public ClientsListCheckListener1(ClientsListActivity activity, CheckBox checkbox) {
        this.activity = activity;
        this.checkbox = checkbox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkbox.isChecked()) {
            activity.selectedDayIndexes.add(1);
        } else {
            // remove(int) removes by position, so the value's index is looked up first. With a
            // list of [3, 1], index 1 is found, then removed. Only the first match goes.
            int index = activity.selectedDayIndexes.indexOf(1);
            activity.selectedDayIndexes.remove(index);
        }
    }
}
