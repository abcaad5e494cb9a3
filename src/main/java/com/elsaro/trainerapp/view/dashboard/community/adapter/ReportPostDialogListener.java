/*
 * Handles the answer to the report-post confirmation. The positive button sends reportPost to the
 * adapter's helper for the captured post position, with the view tapped to open the menu. Any
 * other button just dismisses the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.DialogInterface;

public class ReportPostDialogListener implements DialogInterface.OnClickListener {
    public final PostMenuItemClickListener owner;

    public ReportPostDialogListener(PostMenuItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        if (id == DialogInterface.BUTTON_POSITIVE) {
            owner.postClick.adapter.helper.onItemChosen(owner.anchorView, owner.postClick.position, "reportPost", 0);
        } else {
            dialog.dismiss();
        }
    }
}
