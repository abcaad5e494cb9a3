/*
 * Opens the community profile of whoever wrote a post's first recent comment, taking that
 * comment's user id and user type from the adapter's posts list at the stored position.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity;

public class RecentCommentUserClickListener implements View.OnClickListener {

    public final PostsAdapter adapter;
    public final int position;

    public RecentCommentUserClickListener(PostsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.profileIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        // Index 0 is the one recent comment PostsAdapter binds into the name view, whose container
        // is hidden when the comment list is null or empty.
        adapter.profileIntent.putExtra("profileUserId", adapter.posts.get(position).getRecentComment().get(0).getUserId());
        adapter.profileIntent.putExtra("profileUserType", adapter.posts.get(position).getRecentComment().get(0).getUserType());
        adapter.context.startActivity(adapter.profileIntent);
    }
}
