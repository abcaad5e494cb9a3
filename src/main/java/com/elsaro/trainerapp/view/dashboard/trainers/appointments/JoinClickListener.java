/*
 * Starts a video call for the tapped row by reading the row position from the view's tag and
 * looking the appointment up in the adapter's list. It then passes the appointment's live session
 * id, client ids, to-do task and room name to the adapter's listener.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.appointments;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.appointments.AppointmentsListDO;

public class JoinClickListener implements View.OnClickListener {
    private final AppointmentsAdapter adapter;

    public JoinClickListener(AppointmentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must be the Integer position set when the row was bound; a view without a tag
        // throws here.
        int position = (int) v.getTag();
        AppointmentsListDO.Appointment appointment = adapter.appointments.get(position);

        String customerName = "";
        String customerId = "";

        // Live session (purpose "6"): collect every participant, comma separated
        if (appointment.getPurposeId().equals("6") && appointment.getLiveSessionId() != null
                && !appointment.getLiveSessionId().equals("") && appointment.getClientsList() != null
                && appointment.getClientsList().size() > 0) {
            for (int i = 0; i < appointment.getClientsList().size(); i++) {
                AppointmentsListDO.Appointment.LiveSessionClientListDO client = appointment.getClientsList().get(i);
                customerName += client.getName() + (i == appointment.getClientsList().size() - 1 ? "" : ", ");
                customerId   += client.getId()   + (i == appointment.getClientsList().size() - 1 ? "" : ", ");
            }
        } else {
            customerName = appointment.getCustomerName();
            customerId   = appointment.getCustomerId();
        }

        // For a live session with clients 11 and 12, the ids are sent as "11, 12"; any other
        // record passes its single customer id.
        adapter.listener.startVideoCall(appointment.getLiveSessionId(), customerId, appointment.getToDoTask(),appointment.getRoomname());
    }
}
