/*
 * Opens a client's profile from the live clients list. It uses the customer user id shown in the
 * row and the client status of the item at the position captured when the listener was created.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.adapters;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;

public class ClientProfileOpenListener implements View.OnClickListener {
    public final LiveClientsAdapter adapter;
    public final LiveClientsAdapter.LiveClientViewHolder holder;
    public final int position;

    public ClientProfileOpenListener(LiveClientsAdapter adapter, LiveClientsAdapter.LiveClientViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.intent = new Intent(adapter.context, NewClientProfileActivity.class);
        // The id is read back from the row's hidden text view and trimmed, rather than taken from
        // the list item.
        adapter.intent.putExtra("clientUserId", holder.customerIdText.getText().toString().trim());
        // The position is fixed when the listener is built. Each bind creates a new listener, so
        // it matches the row as last bound.
        adapter.intent.putExtra("clientMember", adapter.clients.get(position).getClientStatus());
        adapter.context.startActivity(adapter.intent);
    }
}
