/*
 * Opens a client's profile from an appointment row. The tapped view's tag must hold the row
 * position as an Integer. The appointment at that position supplies the customer id, sent as
 * clientUserId, and the adapter's context starts the profile screen.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.appointments;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.trainer.appointments.AppointmentsListDO;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;

public class ClientProfileClickListener implements View.OnClickListener {

    public final AppointmentsAdapter adapter;

    public ClientProfileClickListener(AppointmentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        AppointmentsListDO.Appointment item = this.adapter.appointments.get(position);
        Intent newClientIntent = new Intent(this.adapter.context, NewClientProfileActivity.class);
        newClientIntent.putExtra("clientUserId", item.getCustomerId());
        this.adapter.context.startActivity(newClientIntent);
    }
}
