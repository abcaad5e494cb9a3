/*
 * Opens the list of users who liked a post, but only when the post has likes. The trimmed count
 * text must be neither empty nor "0" before postLikeList is sent to the adapter's helper. The
 * check compares text, so a count such as "00" still passes.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.view.View;

public class LikesCountClickListener implements View.OnClickListener {
    public final int position;
    public final PostsAdapter adapter;

    public LikesCountClickListener(PostsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!adapter.posts.get(position).getLikesCount().trim().equalsIgnoreCase("") &&
                !adapter.posts.get(position).getLikesCount().trim().equalsIgnoreCase("0")) {
            adapter.helper.onItemChosen(view, position, "postLikeList", 0);
        }
    }
}
