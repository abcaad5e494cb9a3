/*
 * Answers the report confirmation shown for a reply: the positive button sends "reportSubComment"
 * to the outer adapter's actionHandler with the menu's view, the reply's position and its parent
 * comment's position; any other button only dismisses the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.DialogInterface;

public class ReportSubCommentListener implements DialogInterface.OnClickListener {
    public final PostMenuItemListener parent;

    public ReportSubCommentListener(PostMenuItemListener parent) {
        this.parent = parent;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            parent.holder.commentItemAdapter.commentAdapter.actionHandler.onItemChosen(parent.view, parent.holder.position,
                    "reportSubComment", parent.holder.commentItemAdapter.parentPosition);
        } else {
            dialogInterface.dismiss();
        }
    }
}
