/*
 * Opens the checklist for a tapped appointment row. The view's tag holds the row position as an
 * Integer, which picks the appointment whose record id and customer id are passed to the adapter's
 * listener.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.appointments;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.appointments.AppointmentsListDO;

public class ChecklistClickListener implements View.OnClickListener {

    public final AppointmentsAdapter adapter;

    public ChecklistClickListener(AppointmentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        AppointmentsListDO.Appointment item = this.adapter.appointments.get(position);
        this.adapter.listener.openChecklist(item.getRecordId(), item.getCustomerId());
    }
}
