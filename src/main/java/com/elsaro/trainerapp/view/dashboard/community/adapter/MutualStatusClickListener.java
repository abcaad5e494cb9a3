/*
 * Handles the cancel button on a client row, using the status of the client object captured at
 * bind time. Requested sends requestCancel and Received sends receivedCancel, each with extra 0.
 * Any other status does nothing.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.community.GymClientListDO;

public class MutualStatusClickListener implements View.OnClickListener {
    public final GymClientListDO.AllClient client;
    public final int position;
    public final GymClientAdapter adapter;

    public MutualStatusClickListener(GymClientAdapter adapter, GymClientListDO.AllClient client, int position) {
        this.adapter = adapter;
        this.client = client;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (client.getMutualStatus().equalsIgnoreCase("Requested")) {
            adapter.actionListener.onItemChosen(v, position, "requestCancel", 0);
        } else if (client.getMutualStatus().equalsIgnoreCase("Received")) {
            adapter.actionListener.onItemChosen(v, position, "receivedCancel", 0);
        }
    }
}
