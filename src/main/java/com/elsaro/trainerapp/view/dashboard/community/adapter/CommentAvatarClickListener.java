/*
 * Behaves exactly like CommentAuthorClickListener: on click it starts the community profile screen
 * for the comment's author, with the author's user id and user type as extras.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.community.PostCommentsListDO;
import com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity;

public class CommentAvatarClickListener implements View.OnClickListener {

    public final CommentAdapter adapter;
    public final PostCommentsListDO.AllComment comment;

    public CommentAvatarClickListener(CommentAdapter adapter, PostCommentsListDO.AllComment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        // The adapter's profileIntent field is shared with the other listeners of that adapter and
        // only ever holds the latest intent.
        adapter.profileIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        adapter.profileIntent.putExtra("profileUserId", comment.getUserId());
        adapter.profileIntent.putExtra("profileUserType", comment.getUserType());
        adapter.context.startActivity(adapter.profileIntent);
    }
}
