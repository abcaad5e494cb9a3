/*
 * Asks for confirmation before deleting the tapped row. It passes the row's record id and purpose
 * to the adapter's listener, which builds the prompt from the purpose. If no listener is set, the
 * tap does nothing.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.appointments;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.appointments.AppointmentsListDO;

public class DeleteClickListener implements View.OnClickListener {

    public final AppointmentsAdapter adapter;

    public DeleteClickListener(AppointmentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            int position = (Integer) v.getTag();
            AppointmentsListDO.Appointment item = this.adapter.appointments.get(position);
            this.adapter.listener.confirmDeleteAppointment(item.getRecordId(), item.getAppointmentPurpose());
        }

    }
}
