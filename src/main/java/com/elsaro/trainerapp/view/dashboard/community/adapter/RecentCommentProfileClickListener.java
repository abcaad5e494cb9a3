/*
 * Opens CommunityProfileActivity for the writer of a post's recent comment. The writer is taken as
 * the first sub-comment of the first recent comment of the post at the bound position.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity;

public class RecentCommentProfileClickListener implements View.OnClickListener{
    public final PostsAdapter owner;
    public final int position;

    public RecentCommentProfileClickListener(PostsAdapter owner, int position) {

        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.profileIntent = new Intent(owner.context, CommunityProfileActivity.class);
        // Requires the recent comment list and its first sub-comment list to both be non-empty,
        // because get(0) on an empty list throws IndexOutOfBoundsException.
        owner.profileIntent.putExtra("profileUserId", owner.posts.get(this.position).getRecentComment().get(0).getSubComments().get(0).getUserId());
        owner.profileIntent.putExtra("profileUserType", owner.posts.get(this.position).getRecentComment().get(0).getSubComments().get(0).getUserType());
        owner.context.startActivity(owner.profileIntent);
    }
}
