/*
 * Handles taps on a client row's action label by reporting a cancel action to the adapter's
 * ItemActionListener. The action is chosen from the mutual status of the client object kept at
 * bind time.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.community.CommunityClientListDO;

public class ClientRequestCancelClickListener implements View.OnClickListener{
    public final ClientListAdapter adapter;
    public final CommunityClientListDO.AllClient client;
    public final int position;
    public ClientRequestCancelClickListener(ClientListAdapter clientListAdapter, CommunityClientListDO.AllClient client, int position) {

        this.adapter = clientListAdapter;
        this.client = client;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        // Requested reports requestCancel and Received reports receivedCancel, both with 0 as the
        // last argument; any other status leaves the tap unhandled. The status comes from the kept
        // client object, not from the label text.
        if (this.client.getMutualStatus().equalsIgnoreCase("Requested")) {
            adapter.actionListener.onItemChosen(v, this.position, "requestCancel", 0);
        } else if (client.getMutualStatus().equalsIgnoreCase("Received")) {
            adapter.actionListener.onItemChosen(v, this.position, "receivedCancel", 0);
        }
    }
}
