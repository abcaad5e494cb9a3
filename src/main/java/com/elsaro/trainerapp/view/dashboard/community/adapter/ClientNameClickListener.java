/*
 * Opens CommunityProfileActivity when a client's name is tapped. It sends the same profileUserId
 * and profileUserType extras as the avatar listener, taken from the client at the bound position.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity;

public class ClientNameClickListener implements View.OnClickListener {
    public final ClientListAdapter adapter;
    public final int position;

    public ClientNameClickListener(ClientListAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View vw) {
        // The intent goes into the adapter's shared intent field before the activity starts,
        // replacing any intent from an earlier tap.
        adapter.intent = new Intent(adapter.context, CommunityProfileActivity.class);
        adapter.intent.putExtra("profileUserId", adapter.clients.get(this.position).getClientUserId());
        adapter.intent.putExtra("profileUserType", adapter.clients.get(this.position).getUserType());
        adapter.context.startActivity(adapter.intent);
    }
}
