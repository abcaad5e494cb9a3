/*
 * Handles a choice from a post's overflow menu. Delete and report each open a Yes/No confirmation
 * dialog. That dialog's listener holds this object, so once the user answers it can reach the
 * adapter, the captured position and the anchor view. Other items do nothing.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.CommonUtils;

public class PostMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final PostMenuClickListener postClick;
    public final View anchorView;

    public PostMenuItemClickListener(PostMenuClickListener postClick, View anchorView) {
        this.postClick = postClick;
        this.anchorView = anchorView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.deletePost:
                CommonUtils.showConfirmDialog(postClick.adapter.context, "Are you sure you want to Delete this Post?",
                        "Delete", "Yes", "No", new DeletePostDialogListener(this));
                break;
            case R.id.reportPost:
                CommonUtils.showConfirmDialog(postClick.adapter.context, "Are you sure you want to Report this Post?",
                        "Report", "Yes", "No", new ReportPostDialogListener(this));
                break;
        }
        // Returns false in every case.
        return false;
    }
}
