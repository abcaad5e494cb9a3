/*
 * Opens a client's profile screen from the trainer's client list. The client is looked up by the
 * position stored in the clicked container's tag.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.adapters;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;

public class ClientItemClickListener implements View.OnClickListener {
    public final TrainerClientsAdapter adapter;

    public ClientItemClickListener(TrainerClientsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        // The intent is kept in the adapter's field and replaced on every click.
        adapter.intent = new Intent(adapter.context, NewClientProfileActivity.class);
        // The extras carry the user id, the raw membership status code and the check-in flag from
        // the list item, unformatted, so the profile screen sees the same codes the row was built
        // from.
        adapter.intent.putExtra("clientUserId", adapter.clients.get(position).getCustomerUserId());
        adapter.intent.putExtra("clientMember", adapter.clients.get(position).getIsActive());
        adapter.intent.putExtra("clientCheckIn", adapter.clients.get(position).getIsCheckedIn());
        adapter.context.startActivity(adapter.intent);
    }
}
