/*
 * Opens the profile of whoever wrote a post's latest shown comment, reading the user id and user
 * type from the first sub-comment of the first recent comment.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity;

public class RecentCommentProfileTapListener implements View.OnClickListener {
    public final PostsAdapter owner;
    public final int position;

    public RecentCommentProfileTapListener(PostsAdapter owner, int position) {

        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.profileIntent = new Intent(owner.context, CommunityProfileActivity.class);
        // Both nested lists must contain at least one entry, or get(0) throws. The intent is
        // stored in the adapter's shared profileIntent field before the activity starts.
        owner.profileIntent.putExtra("profileUserId", owner.posts.get(this.position).getRecentComment().get(0).getSubComments().get(0).getUserId());
        owner.profileIntent.putExtra("profileUserType", owner.posts.get(this.position).getRecentComment().get(0).getSubComments().get(0).getUserType());
        owner.context.startActivity(owner.profileIntent);
    }
}
