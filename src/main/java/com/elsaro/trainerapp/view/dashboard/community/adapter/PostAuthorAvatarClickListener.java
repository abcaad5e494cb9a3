/*
 * Opens CommunityProfileActivity when a post author's avatar is tapped. It passes the user id and
 * user type of the post at the bound position as the profileUserId and profileUserType extras.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity;

public class PostAuthorAvatarClickListener implements View.OnClickListener{
    public final PostsAdapter owner;
    public final int position;

    public PostAuthorAvatarClickListener(PostsAdapter owner, int position) {

        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View vw) {
        // The intent goes into the adapter's shared profileIntent field, which every tap on any of
        // the post listeners overwrites.
        owner.profileIntent = new Intent(owner.context, CommunityProfileActivity.class);
        owner.profileIntent.putExtra("profileUserId", owner.posts.get(this.position).getUserId());
        owner.profileIntent.putExtra("profileUserType", owner.posts.get(this.position).getUserType());
        owner.context.startActivity(owner.profileIntent);
    }
}
