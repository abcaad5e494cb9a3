/*
 * Keeps day index 6 in the activity's selectedDayIndexes list in step with its checkbox.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public class ClientsListCheckListener6 implements CompoundButton.OnCheckedChangeListener {
    public final ClientsListActivity activity;
    public final CheckBox checkbox;

    public ClientsListCheckListener6(ClientsListActivity activity, CheckBox checkbox) {
        this.activity = activity;
        this.checkbox = checkbox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkbox.isChecked()) {
            activity.selectedDayIndexes.add(6);
        } else {
            // The position is looked up first because remove(int) removes by index, not value. For
            // example, [6, 1] gives 0 and leaves [1]. Only the first 6 goes.
            int index = activity.selectedDayIndexes.indexOf(6);
            activity.selectedDayIndexes.remove(index);
        }
    }
}
