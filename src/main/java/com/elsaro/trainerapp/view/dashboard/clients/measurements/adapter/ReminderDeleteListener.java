/*
 * Reports a "delete" action for the reminder at the stored position to the adapter's listener,
 * passing the tapped view and the reminder id converted to a string.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter;

import android.view.View;

public class ReminderDeleteListener implements View.OnClickListener {
    public final ReminderAdapter adapter;
    public final int position;

    public ReminderDeleteListener(ReminderAdapter adapter,int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onFilterApplied(v, String.valueOf(adapter.reminders.get(position).getReminderId()), "delete");
    }
}
