/*
 * Handles a row's expand tap. Unlike CollapseClickListener, it sets showStatusDialog to true, then
 * passes the row position from the view's tag to AppointmentsAdapter.openEditAppointment.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.appointments;

import android.view.View;

public class ExpandClickListener implements View.OnClickListener {

    public final AppointmentsAdapter adapter;

    public ExpandClickListener(AppointmentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        adapter.showStatusDialog = true;
        AppointmentsAdapter.openEditAppointment(adapter, position);
    }
}
