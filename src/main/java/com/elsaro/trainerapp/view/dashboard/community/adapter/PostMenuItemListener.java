/*
 * Handles the popup menu opened on a reply: the deletePost and reportClient items each show a
 * Yes/No confirmation dialog whose answer goes to DeleteSubCommentListener or
 * ReportSubCommentListener, and those read this object's holder and view to build the action.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.CommonUtils;

public class PostMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Supplies the reply's adapter, which provides the context and parentPosition, and the reply's
     * position.
     */
    public final CommentMenuClickListener holder;
    public final View view;

    public PostMenuItemListener(CommentMenuClickListener holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.deletePost:
                CommonUtils.showConfirmDialog(holder.commentItemAdapter.context, "Are you sure you want to Delete this Post?",
                        "Delete", "Yes", "No",
                        new DeleteSubCommentListener(this));
                break;
            case R.id.reportClient:
                CommonUtils.showConfirmDialog(holder.commentItemAdapter.context, "Are you sure you want to Report this Post?",
                        "Report", "Yes", "No",
                        new ReportSubCommentListener(this));
                break;
        }
        // Returning false leaves the click unconsumed; item ids other than the two above do
        // nothing.
        return false;
    }
}
