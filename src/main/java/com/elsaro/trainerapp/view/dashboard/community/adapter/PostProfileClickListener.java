/*
 * Opens the profile of the user who wrote the first recent comment on the post, not the post's
 * author. That user's id and type are passed as extras. The post's recent-comment list must be
 * non-empty; otherwise get(0) throws before the screen opens.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity;

public class PostProfileClickListener implements View.OnClickListener {
    public final int position;
    public final PostsAdapter adapter;

    public PostProfileClickListener(PostsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.profileIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        adapter.profileIntent.putExtra("profileUserId", adapter.posts.get(position).
                getRecentComment().get(0).getUserId());
        adapter.profileIntent.putExtra("profileUserType", adapter.posts.get(position).
                getRecentComment().get(0).getUserType());
        adapter.context.startActivity(adapter.profileIntent);
    }
}
