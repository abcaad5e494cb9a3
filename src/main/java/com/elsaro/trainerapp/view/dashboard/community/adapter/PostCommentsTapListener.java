/*
 * Opens PostCommentsActivity for the tapped post, passing a postId extra and a postPosition extra.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.community.PostCommentsActivity;

public class PostCommentsTapListener implements View.OnClickListener {
    public final PostsAdapter owner;
    public final int position;

    public PostCommentsTapListener(PostsAdapter owner, int position) {

        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // postId uses the position kept in the field, while postPosition comes from the view's
        // tag, which this local variable shadows. For example, a tag of 5 is sent as "5", and a
        // tag that is not an Integer makes the cast throw.
        int position = (int) view.getTag();
        owner.profileIntent = new Intent(owner.context, PostCommentsActivity.class);
        owner.profileIntent.putExtra("postId", owner.posts.get(this.position).getPostId());
        owner.profileIntent.putExtra("postPosition", String.valueOf(position));
        owner.context.startActivity(owner.profileIntent);
    }
}
