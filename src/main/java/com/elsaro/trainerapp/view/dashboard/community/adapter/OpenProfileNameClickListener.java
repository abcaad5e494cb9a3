/*
 * Does the same as the avatar listener, attached to the name view instead. It opens the community
 * profile for the client at the captured position, with the client's user id and type as extras.
 * The intent goes through the adapter's shared profileIntent field.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity;

public class OpenProfileNameClickListener implements View.OnClickListener {
    public final int position;
    public final GymClientAdapter adapter;

    public OpenProfileNameClickListener(GymClientAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.profileIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        adapter.profileIntent.putExtra("profileUserId", adapter.clients.get(position).getClientUserId());
        adapter.profileIntent.putExtra("profileUserType", adapter.clients.get(position).getUserType());
        adapter.context.startActivity(adapter.profileIntent);
    }
}
