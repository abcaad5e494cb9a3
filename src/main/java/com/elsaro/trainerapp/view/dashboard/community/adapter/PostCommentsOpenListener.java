/*
 * Opens PostCommentsActivity for a post. It passes the post's id as postId and a row position, as
 * text, as postPosition.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.community.PostCommentsActivity;

public class PostCommentsOpenListener implements View.OnClickListener {
    public final PostsAdapter owner;
    public final int position;

    public PostCommentsOpenListener(PostsAdapter owner, int position) {

        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Two positions are used here. The post id comes from the position kept at bind time,
        // while postPosition is the view's tag cast to int and turned into a string, so a tag of 3
        // becomes "3". The tag must hold an Integer, or the cast throws.
        int position = (int) view.getTag();
        owner.profileIntent = new Intent(owner.context, PostCommentsActivity.class);
        owner.profileIntent.putExtra("postId", owner.posts.get(this.position).getPostId());
        owner.profileIntent.putExtra("postPosition", String.valueOf(position));
        owner.context.startActivity(owner.profileIntent);
    }
}
