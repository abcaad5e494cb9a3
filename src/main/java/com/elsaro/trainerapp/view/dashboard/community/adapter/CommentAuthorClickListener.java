/*
 * Opens the community profile screen for a comment's author on click, passing the author's user id
 * and user type as the "profileUserId" and "profileUserType" extras and starting it from the
 * adapter's context.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.community.PostCommentsListDO;
import com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity;

public class CommentAuthorClickListener implements View.OnClickListener {

    public final CommentAdapter adapter;
    public final PostCommentsListDO.AllComment comment;

    public CommentAuthorClickListener(CommentAdapter adapter, PostCommentsListDO.AllComment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        // The intent goes into the adapter's shared profileIntent field, so each click replaces
        // the one stored before.
        adapter.profileIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        adapter.profileIntent.putExtra("profileUserId", comment.getUserId());
        adapter.profileIntent.putExtra("profileUserType", comment.getUserType());
        adapter.context.startActivity(adapter.profileIntent);
    }
}
