/*
 * Reports a tap on a client's status label to the adapter's ItemActionListener, passing the label
 * text itself as the action name.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.view.View;

public class FollowButtonClickListener implements View.OnClickListener {
    public final ClientListAdapter adapter;
    public final ClientListAdapter.ClientViewHolder holder;
    public final int position;

    public FollowButtonClickListener(ClientListAdapter clientListAdapter, ClientListAdapter.ClientViewHolder holder, int position) {
        this.adapter = clientListAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View vw) {
        // The choice depends on the text set in ClientListAdapter.onBindViewHolder. Follow and
        // Follow Back pass 0, Accept and Following pass 1, and any other text, such as Requested,
        // reports nothing.
        String status = holder.statusView.getText().toString();
        if (status.equalsIgnoreCase("Follow")) {
            adapter.actionListener.onItemChosen(vw, this.position, status, 0);
        } else if (status.equalsIgnoreCase("Accept")) {
            adapter.actionListener.onItemChosen(vw, this.position, status, 1);
        } else if (status.equalsIgnoreCase("Follow Back")) {
            adapter.actionListener.onItemChosen(vw, this.position, status, 0);
        } else if (status.equalsIgnoreCase("Following")) {
            adapter.actionListener.onItemChosen(vw, this.position, status, 1);
        }
    }
}
