/*
 * Handles the answer to the delete-comment confirmation. The positive button sends
 * deleteMainComment to the adapter's action handler, with the anchor view and holder position
 * saved by the menu listener. Any other button only dismisses the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.DialogInterface;

public class DeleteCommentDialogListener implements DialogInterface.OnClickListener {
    public final CommentMenuItemClickListener owner;

    public DeleteCommentDialogListener(CommentMenuItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        if (id == DialogInterface.BUTTON_POSITIVE) {
            owner.holder.adapter.actionHandler.onItemChosen(owner.anchorView, owner.holder.position,
                    "deleteMainComment", 0);
        } else {
            dialog.dismiss();
        }
    }
}
