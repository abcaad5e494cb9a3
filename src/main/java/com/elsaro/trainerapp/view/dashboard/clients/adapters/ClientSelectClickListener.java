package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.ClientGymListDO;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;

/**
 * Toggles client selection in the assign and live-session modes, or opens the client profile in
 * any other mode.
 */
public class ClientSelectClickListener implements View.OnClickListener {

    // Reference to the parent adapter and the current ClientViewHolder
    public final ClientGymListAdapter parent;
    public final ClientGymListAdapter.ClientViewHolder holder;

    // Constructor to initialize parent and holder
    public ClientSelectClickListener(ClientGymListAdapter parent, ClientGymListAdapter.ClientViewHolder holder) {
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Get the position of the clicked client from the tag and retrieve the client data
        int adapterPosition = (int) view.getTag();
        ClientGymListDO.GymClient gymClient = parent.clients.get(adapterPosition);

        // Check the current listMode to determine the action to take
        if (parent.listMode.equalsIgnoreCase("assignWorkout") || parent.listMode.equalsIgnoreCase("assignDiet") || parent.listMode.equalsIgnoreCase("startLiveSession")) {
            // If the client is already selected, deselect it and reset the UI
            if (parent.selectedUserIds.contains(gymClient.getCustomerUserId())) {
                // The picture URL is not null-checked, so a null profile picture throws here.
                if (!gymClient.getCustomerProfilePic().equalsIgnoreCase("")
                        && !gymClient.getCustomerProfilePic().equalsIgnoreCase("https://www.media-host.example/static/"))
                    CommonUtils.loadCircleImage(parent.context, holder.avatar, gymClient.getCustomerProfilePic());
                else
                    CommonUtils.loadImageResource(parent.context, holder.avatar, R.drawable.ic_defaultprofilepic);
                // White background marks an unselected row; #F3F8FD marks a selected one.
                holder.itemContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));
                parent.selectedUserIds.remove(gymClient.getCustomerUserId());
            } else {
                // If the client is not selected, select it and update the UI
                holder.avatar.setImageResource(R.drawable.ic_check_circle);
                holder.itemContainer.setBackgroundColor(Color.parseColor("#F3F8FD"));
                parent.selectedUserIds.add(gymClient.getCustomerUserId());
            }
            // Notify the listener with the updated selection info
            parent.clickListener.onFilterApplied(view, parent.selectedUserIds.toString(), String.valueOf(parent.selectedUserIds.size()));
            // If not in live session mode, check if the selection limit is exceeded
            if (!parent.listMode.equalsIgnoreCase("startLiveSession")) {
                // maxSelection is the selection limit in the assign modes; live sessions have no
                // limit.
                if (parent.selectedUserIds.size() > parent.maxSelection) {
                    // If selectedUserIds is a List, this removes the last entry by index; because
                    // the new id was just added, the click is undone.
                    parent.selectedUserIds.remove(parent.selectedUserIds.size() - 1);
                    if (!gymClient.getCustomerProfilePic().equalsIgnoreCase("")
                            && !gymClient.getCustomerProfilePic().equalsIgnoreCase("https://www.media-host.example/static/"))
                        CommonUtils.loadCircleImage(parent.context, holder.avatar, gymClient.getCustomerProfilePic());
                    else
                        CommonUtils.loadImageResource(parent.context, holder.avatar, R.drawable.ic_defaultprofilepic);
                    holder.itemContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    CommonUtils.showConfirmDialogWithOptions(view.getContext(), "You can select maximum " + parent.maxSelection + " clients.", "Message", "Ok", "", new DismissDialogListener2(ClientSelectClickListener.this), false, true);
                }
            }
        } else {
            // If not in select mode, launch the client profile activity with relevant extras
            parent.launchIntent = new Intent(parent.context, NewClientProfileActivity.class);
            // trim() throws if the user id is null.
            parent.launchIntent.putExtra("clientUserId", gymClient.getCustomerUserId().trim());
            parent.launchIntent.putExtra("clientMember", gymClient.getCustomerMembershipStatus());
            parent.launchIntent.putExtra("clientCheckIn", gymClient.getIsCheckedIn());
            parent.context.startActivity(parent.launchIntent);
        }
    }
}
