/*
 * Opens the author's profile from a post. It reads the user id and user type of the post at the
 * position kept when the listener was created, and sends them as the profileUserId and
 * profileUserType extras.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity;

public class PostAuthorProfileClickListener implements View.OnClickListener {
    public final PostsAdapter owner;
    public final int position;

    public PostAuthorProfileClickListener(PostsAdapter owner, int position) {

        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View vw) {
        // The intent is stored in the adapter's profileIntent field before the activity starts,
        // replacing the intent from any earlier tap.
        owner.profileIntent = new Intent(owner.context, CommunityProfileActivity.class);
        owner.profileIntent.putExtra("profileUserId", owner.posts.get(this.position).getUserId());
        owner.profileIntent.putExtra("profileUserType", owner.posts.get(this.position).getUserType());
        owner.context.startActivity(owner.profileIntent);
    }
}
