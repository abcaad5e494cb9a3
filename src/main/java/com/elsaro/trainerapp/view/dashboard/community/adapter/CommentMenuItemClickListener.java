/*
 * Handles a choice from a comment's popup menu. Delete and report first ask for confirmation
 * through a Yes/No dialog, and that dialog's listener keeps a reference back to this object so it
 * can later read the holder and anchor view. Edit skips the dialog and goes straight to the
 * adapter's action handler as a replyMainComment action.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.CommonUtils;

public class CommentMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final CommentOptionsClickListener holder;
    /**
     * The view that was tapped to open the menu. It is passed on unchanged as the view argument of
     * every resulting action.
     */
    public final View anchorView;

    public CommentMenuItemClickListener(CommentOptionsClickListener holder, View anchorView) {
        this.holder = holder;
        this.anchorView = anchorView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.deletePost:
                CommonUtils.showConfirmDialog(holder.adapter.context, "Are you sure you want to Delete this Post?",
                        "Delete", "Yes", "No", new DeleteCommentDialogListener(this));
                break;
            case R.id.reportPost:
                CommonUtils.showConfirmDialog(holder.adapter.context, "Are you sure you want to Report this Post?",
                        "Report", "Yes", "No", new ReportCommentDialogListener(this));
                break;
            case R.id.editPost:
                holder.adapter.actionHandler.onItemChosen(anchorView, holder.position, "replyMainComment", 0);
                break;
        }
        // Returns false for every item, including items that match no case.
        return false;
    }
}
