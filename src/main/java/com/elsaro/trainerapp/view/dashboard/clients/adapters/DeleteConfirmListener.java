/*
 * Confirms deleting a follow-up chosen from the popup menu. The positive button passes the
 * follow-up's record id, customer user id and list position to the adapter callback, reached
 * through the menu listener's owner; any other button only dismisses the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.content.DialogInterface;

public class DeleteConfirmListener implements  DialogInterface.OnClickListener{

    public final FollowUpMenuItemListener menuListener;

    public DeleteConfirmListener(FollowUpMenuItemListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case DialogInterface.BUTTON_POSITIVE:
                menuListener.owner.adapter.callback.onFollowUpSelected(menuListener.owner.adapter.context, menuListener.followUp.getRecordId(), menuListener.followUp.getCustomerUserId(), menuListener.position);
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
