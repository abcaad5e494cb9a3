/*
 * Opens the image details screen, passing the whole post object as the postData extra and the
 * position read from the view's tag. putExtra accepts the post only because its type is
 * Serializable or Parcelable.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.community.PostImageDetailsActivity;

import com.elsaro.trainerapp.R;

public class PostImageClickListener implements View.OnClickListener {
    public final int position;
    public final PostsAdapter adapter;

    public PostImageClickListener(PostsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reads the tag stored under the app_name resource key, not the view's plain tag, and that
        // tag must be an Integer.
        int postPosition = (int) v.getTag(R.string.app_name);
        adapter.profileIntent = new Intent(adapter.context, PostImageDetailsActivity.class);
        adapter.profileIntent.putExtra("postData", adapter.posts.get(position));
        adapter.profileIntent.putExtra("postPosition", String.valueOf(postPosition));
        adapter.context.startActivity(adapter.profileIntent);
    }
}
