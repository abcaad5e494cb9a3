/*
 * Handles a row's collapse tap. It clears the adapter's showStatusDialog flag, then passes the row
 * position stored in the view's tag to AppointmentsAdapter.openEditAppointment.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.appointments;

import android.view.View;

public class CollapseClickListener implements View.OnClickListener {

    public final AppointmentsAdapter adapter;

    public CollapseClickListener(AppointmentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        adapter.showStatusDialog = false;
        AppointmentsAdapter.openEditAppointment(adapter, position);
    }
}
