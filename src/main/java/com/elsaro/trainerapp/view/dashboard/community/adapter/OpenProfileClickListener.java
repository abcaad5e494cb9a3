/*
 * Opens the community profile screen for the client at the position captured when the row was
 * bound. The client's user id and user type are passed as extras. The intent is stored in the
 * adapter's shared profileIntent field and then started from the adapter's context.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity;

public class OpenProfileClickListener implements View.OnClickListener {
    public final int position;
    public final GymClientAdapter adapter;

    public OpenProfileClickListener(GymClientAdapter adapter, int position) {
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
