/*
 * Shows the overflow menu for a sub-comment, anchored on the holder's reply-more view. The menu is
 * inflated from the post menu resource with the block item hidden. Delete or report is then made
 * visible depending on whether the comment's user id matches the stored trainer id. Menu taps go
 * to a PostMenuItemListener built from this listener and the tapped view, which can reach the
 * holder, comment and position kept here.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import com.android.tools.r8.StringOps;

import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.community.PostCommentsListDO;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.community.adapter.CommentAdapter.SubCommentAdapter;

public class CommentMenuClickListener implements View.OnClickListener {
    public final SubCommentAdapter commentItemAdapter;
    public final SubCommentAdapter.SubCommentViewHolder holder;
    public final PostCommentsListDO.AllComment.SubComment comment;
    public final int position;

    public CommentMenuClickListener(SubCommentAdapter commentItemAdapter, SubCommentAdapter.SubCommentViewHolder holder, PostCommentsListDO.AllComment.SubComment comment, int position) {

        this.commentItemAdapter = commentItemAdapter;
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The popup is stored on the parent CommentAdapter, so that field holds only the most
        // recently opened menu.
        commentItemAdapter.commentAdapter.popupMenu = new PopupMenu(this.commentItemAdapter.context, this.holder.replyMoreView);
        commentItemAdapter.commentAdapter.popupMenu.inflate(R.menu.post_menu);
        commentItemAdapter.commentAdapter.popupMenu.getMenu().findItem(R.id.blockClient).setVisible(false);
        // Own comments can be deleted; comments of others can only be reported
        if (AppPrefs.getInstance().getString("TRAINER_USER_ID", "0").equalsIgnoreCase(comment.getUserId())) {
            StringOps.setMenuItemVisible(commentItemAdapter.commentAdapter.popupMenu, R.id.deletePost, true);
            StringOps.setMenuItemVisible(commentItemAdapter.commentAdapter.popupMenu, R.id.reportClient, false);
        } else {
            StringOps.setMenuItemVisible(commentItemAdapter.commentAdapter.popupMenu, R.id.deletePost, false);
            StringOps.setMenuItemVisible(commentItemAdapter.commentAdapter.popupMenu, R.id.reportClient, true);
        }
        commentItemAdapter.commentAdapter.popupMenu.setOnMenuItemClickListener(new PostMenuItemListener(this, view));
        commentItemAdapter.commentAdapter.popupMenu.show();
    }
}
