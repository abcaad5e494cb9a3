/*
 * Handles the answer to a delete-confirmation dialog opened from a post menu.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.DialogInterface;

public class DeletePostDialogListener implements DialogInterface.OnClickListener {
    public final PostMenuItemClickListener menuItemListener;

    public DeletePostDialogListener(PostMenuItemClickListener menuItemListener) {

        this.menuItemListener = menuItemListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int choice) {
        // Only the positive button reports deletePost, with the anchor view and post position
        // taken from the menu listener chain and 0 as the last argument. Any other button just
        // dismisses the dialog.
        if (choice == DialogInterface.BUTTON_POSITIVE) {
            menuItemListener.postClick.adapter.helper.onItemChosen(menuItemListener.anchorView, menuItemListener.postClick.position, "deletePost", 0);
        } else {
            dialog.dismiss();
        }
    }
}
