/*
 * Opens CommunityProfileActivity for a reply's author when the reply's picture is tapped, with the
 * same "profileUserId" and "profileUserType" extras as a tap on the name.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.community.PostCommentsListDO;
import com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity;

public class SubCommentProfilePicListener implements View.OnClickListener {

    public final CommentAdapter.SubCommentAdapter adapter;
    public final PostCommentsListDO.AllComment.SubComment subComment;

    public SubCommentProfilePicListener(CommentAdapter.SubCommentAdapter adapter, PostCommentsListDO.AllComment.SubComment comments) {
        this.adapter = adapter;
        this.subComment = comments;
    }

    @Override
    public void onClick(View v) {
        // Kept in the outer adapter's profileIntent field, so each tap overwrites the intent any
        // earlier tap left there.
        adapter.commentAdapter.profileIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        adapter.commentAdapter.profileIntent.putExtra("profileUserId", subComment.getUserId());
        adapter.commentAdapter.profileIntent.putExtra("profileUserType", subComment.getUserType());
        // Launched from the adapter's context with no FLAG_ACTIVITY_NEW_TASK, so an Activity
        // context is expected.
        adapter.context.startActivity(adapter.commentAdapter.profileIntent);
    }
}
