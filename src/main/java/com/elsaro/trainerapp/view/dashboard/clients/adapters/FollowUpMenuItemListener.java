/*
 * Handles the delete and edit items of the follow-up popup. Delete shows a confirmation whose
 * DeleteConfirmListener reaches back through this object's owner to the adapter callback, so
 * nothing is removed until the user confirms. Edit starts AddFollowUpsActivity in edit mode, with
 * the record's fields as extras.
 */
package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.FollowUp.FollowUp;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.AddFollowUpsActivity;

public class FollowUpMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final FollowUpMenuClickListener owner;
    public final int position;
    public final FollowUp followUp;

    public FollowUpMenuItemListener(FollowUpMenuClickListener owner, int position, FollowUp followUp) {
        this.owner = owner;
        this.position = position;
        this.followUp = followUp;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The dialog text uses the follow-up type captured when the menu opened.
        if (id == R.id.menu_delete) {
            CommonUtils.showConfirmDialog(owner.adapter.context, "Deleting " + followUp.getFollowUpType() + " will erase all logs and stop reminders related to " +
                    "this scheduled follow up. Are you sure you want to delete this follow up?", "Delete", "Yes", "No", new DeleteConfirmListener(this));
            return false;

        } else if (id == R.id.menu_edit) {
            FollowUpAdapter adapter = owner.adapter;
            // Edit looks the record up again at the stored position instead of using the captured
            // followUp, so if the list changed after the menu opened, the record at that index now
            // is the one edited.
            FollowUp editFollowUp = adapter.followUps.get(position);
            // The adapter's context is later cast to Activity to start this with request code 1,
            // so the adapter must be created with an Activity context.
            Intent intent = new Intent(adapter.context, AddFollowUpsActivity.class);
            intent.putExtra("id", editFollowUp.getRecordId());
            intent.putExtra("date", editFollowUp.getFollowUpDate());
            intent.putExtra("time", editFollowUp.getFollowUpTime());
            intent.putExtra("followUpType", editFollowUp.getFollowUpType());
            intent.putExtra("convertibility", editFollowUp.getConvertibility());
            intent.putExtra("clientName", editFollowUp.getCustomerName());
            intent.putExtra("clientId", editFollowUp.getCustomerUserId());
            intent.putExtra("showStatusDialog", false);
            intent.putExtra("mode", "edit");
            ((Activity) adapter.context).startActivityForResult(intent, 1);
        }
        // Every item, including an unrecognised one, returns false.
        return false;
    }

}
