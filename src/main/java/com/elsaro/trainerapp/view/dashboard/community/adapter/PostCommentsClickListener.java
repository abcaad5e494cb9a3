/*
 * Opens the comments screen for a post. The post id comes from the position captured at bind time.
 * The position extra comes from the tapped view's tag and is sent as a string.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.community.PostCommentsActivity;

public class PostCommentsClickListener implements View.OnClickListener {
    public final int position;
    public final PostsAdapter adapter;

    public PostCommentsClickListener(PostsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The view must carry an Integer tag. A missing tag fails when it is unboxed, and a tag of
        // another type fails on the cast.
        int postPosition = (int) view.getTag();
        adapter.profileIntent = new Intent(adapter.context, PostCommentsActivity.class);
        adapter.profileIntent.putExtra("postId", adapter.posts.get(position).getPostId());
        adapter.profileIntent.putExtra("postPosition", String.valueOf(postPosition));
        adapter.context.startActivity(adapter.profileIntent);
    }
}
