/*
 * Opens CommunityProfileActivity for a reply's author when the name is tapped, passing the reply's
 * user id and user type as the "profileUserId" and "profileUserType" extras.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.community.PostCommentsListDO;
import com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity;

public class SubCommentNameClickListener implements View.OnClickListener {

    public final CommentAdapter.SubCommentAdapter adapter;
    public final PostCommentsListDO.AllComment.SubComment subComment;

    public SubCommentNameClickListener(CommentAdapter.SubCommentAdapter adapter, PostCommentsListDO.AllComment.SubComment comments) {
        this.adapter = adapter;
        this.subComment = comments;
    }

    @Override
    public void onClick(View v) {
        // The intent is stored in the outer adapter's shared profileIntent field, replacing
        // whatever a previous tap put there.
        adapter.commentAdapter.profileIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        adapter.commentAdapter.profileIntent.putExtra("profileUserId", subComment.getUserId());
        adapter.commentAdapter.profileIntent.putExtra("profileUserType", subComment.getUserType());
        // It is started from the adapter's context without FLAG_ACTIVITY_NEW_TASK, so that context
        // is expected to be an Activity.
        adapter.context.startActivity(adapter.commentAdapter.profileIntent);
    }

}
