/*
 * Answers the delete confirmation shown for a reply: the positive button sends "deleteSubComment"
 * to the outer adapter's actionHandler with the menu's view, the reply's position and its parent
 * comment's position; any other button only dismisses the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.DialogInterface;

public class DeleteSubCommentListener implements DialogInterface.OnClickListener {
    public final PostMenuItemListener parent;

    public DeleteSubCommentListener(PostMenuItemListener parent) {
        this.parent = parent;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int action) {
        if (action == DialogInterface.BUTTON_POSITIVE) {
            parent.holder.commentItemAdapter.commentAdapter.actionHandler.onItemChosen(parent.view, parent.holder.position,
                    "deleteSubComment", parent.holder.commentItemAdapter.parentPosition);
        } else {
            dialogInterface.dismiss();
        }
    }
}
