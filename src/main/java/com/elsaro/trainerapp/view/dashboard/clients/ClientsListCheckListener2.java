/*
 * Keeps day index 2 in the activity's selectedDayIndexes list in step with its checkbox.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public class ClientsListCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    public final ClientsListActivity activity;
    public final CheckBox checkbox;

    public ClientsListCheckListener2(ClientsListActivity activity, CheckBox checkbox) {
        this.activity = activity;
        this.checkbox = checkbox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkbox.isChecked()) {
            activity.selectedDayIndexes.add(2);
        } else {
            // The index is looked up first because remove(int) works by position, not value. For
            // example, [2, 5] gives 0 and leaves [5]. Only the first 2 is removed.
            int index = activity.selectedDayIndexes.indexOf(2);
            activity.selectedDayIndexes.remove(index);
        }
    }
}
