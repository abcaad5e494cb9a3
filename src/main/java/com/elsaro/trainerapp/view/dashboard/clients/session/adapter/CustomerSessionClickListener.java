/*
 * Sends a tap on a session-log row's delete icon to the adapter's ItemActionListener as the action
 * "delete", together with that row's id.
 */
package com.elsaro.trainerapp.view.dashboard.clients.session.adapter;

import android.view.View;

public class CustomerSessionClickListener implements View.OnClickListener {
    public final CustomerSessionLogAdapter.CustomerSessionLogViewHolder holder;
    public final CustomerSessionLogAdapter adapter;

    public CustomerSessionClickListener(CustomerSessionLogAdapter adapter, CustomerSessionLogAdapter.CustomerSessionLogViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The id is read at tap time, so a recycled holder reports the row it shows now.
        adapter.listener.onFilterApplied(view, holder.sessionLogId.getText().toString(),"delete");
    }
}
