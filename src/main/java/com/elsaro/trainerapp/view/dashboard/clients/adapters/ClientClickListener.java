/*
 * Handles a tap on a client row and chooses what to do from the adapter's clientType and
 * multiSelect flags. The appointment-style modes either report one client's id and name, or toggle
 * entries in the adapter's shared selectedIds and selectedNames lists. assignWorkout and
 * assignDiet toggle ids up to the maxSelection cap, CHAT_INVITE warns when the client has no chat
 * id, and any other mode opens the client profile screen. The row index comes from the clicked
 * view's tag, which ClientsAdapter.onBindViewHolder sets on the same rootLayout it attaches this
 * listener to.
 */
package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.ClientsListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;

/**
 * A new instance is made on every bind and keeps the adapter whose fields it reads and changes,
 * plus the holder whose views it repaints.
 */
public class ClientClickListener implements View.OnClickListener {

    public final ClientsAdapter adapter;
    public final ClientsAdapter.ClientViewHolder holder;
    /**
     * Index captured at bind time; onClick looks clients up mostly by the view's tag instead.
     */
    public final int position;

    public ClientClickListener(ClientsAdapter adapter, ClientsAdapter.ClientViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // The tag is cast to Integer, so a row without a tag throws here, and the catch at the
            // end only logs it.
            int adapterPosition = (Integer) v.getTag();
            ClientsListDO.TrainerClientData client = adapter.clients.get(adapterPosition);

            // VIDEO_AUDIENCE is matched case-sensitively while APPOINTMENT and FOLLOW_UPS ignore
            // case, the same split onBindViewHolder uses to show or hide the action area.
            if (adapter.clientType.equals("VIDEO_AUDIENCE") || adapter.clientType.equalsIgnoreCase("APPOINTMENT") || adapter.clientType.equalsIgnoreCase("FOLLOW_UPS")) {
                CommonUtils.hideViews(holder.selectIcon);
                if (!adapter.multiSelect) {
                    // In single-select mode the display name is "First Last" when both parts are
                    // non-empty, otherwise whichever part is set, otherwise the empty string; for
                    // example first "Ana" and last "" give "Ana". The user id and that name then
                    // go to listener.onFilterApplied.
                    String selectedClientName = "";
                    if (!adapter.clients.get(adapterPosition).getClientFirstName().equalsIgnoreCase("") && !adapter.clients.get(adapterPosition).getClientLastName().equalsIgnoreCase("")) {
                        selectedClientName = adapter.clients.get(adapterPosition).getClientFirstName() + " " + adapter.clients.get(adapterPosition).getClientLastName();
                    } else if (!adapter.clients.get(position).getClientFirstName().equalsIgnoreCase("")) {
                        selectedClientName = adapter.clients.get(adapterPosition).getClientFirstName();
                    } else if (!adapter.clients.get(position).getClientLastName().equalsIgnoreCase("")) {
                        selectedClientName = adapter.clients.get(adapterPosition).getClientLastName();
                    }
                    adapter.listener.onFilterApplied(v, adapter.clients.get(adapterPosition).getClientUserId(), selectedClientName);
                } else {
                    // Multi-select toggle: ids are stored trimmed, so " 42" and "42" count as one
                    // client. Deselecting restores the picture, or the default avatar when the URL
                    // is empty or equals the fixed static URL, and a white background; selecting
                    // shows selected_client_icon on a light blue tint.
                    CommonUtils.hideViews(holder.actionLayout, holder.actionText);
                    if (adapter.selectedIds.contains(client.getClientUserId().trim())) {
                        if (!client.getClientProfilePic().equalsIgnoreCase("") && !client.getClientProfilePic().equalsIgnoreCase("https://www.cdn-host.example/static/")) {
                            CommonUtils.loadCircleImage(adapter.context, holder.profileImage, client.getClientProfilePic());
                        } else {
                            CommonUtils.loadImageResource(adapter.context, holder.profileImage, R.drawable.ic_avatar_default);
                        }
                        holder.rootLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        adapter.selectedIds.remove(client.getClientUserId().trim());
                        // ArrayList.remove(Object) drops the first equal entry, so when two
                        // selected clients share a full name, one matching name is removed.
                        adapter.selectedNames.remove(client.getClientFirstName() + " " + client.getClientLastName());
                    } else {
                        holder.profileImage.setImageResource(R.drawable.selected_client_icon);
                        holder.rootLayout.setBackgroundColor(Color.parseColor("#F3F8FD"));
                        adapter.selectedIds.add(client.getClientUserId().trim());
                        adapter.selectedNames.add(client.getClientFirstName() + " " + client.getClientLastName());
                    }

                    // Both lists passed are the adapter's own instances, so the receiver sees
                    // later toggles unless it copies them.
                    adapter.selectionListener.onSelectionChanged(adapter.selectedIds, adapter.selectedNames);

                }
            } else {

                // Assign modes use the same toggle but keep no names; the listener receives the id
                // list's toString and its size as text, for example "[12, 15]" and "2".
                if (adapter.clientType.equalsIgnoreCase("assignWorkout") || adapter.clientType.equalsIgnoreCase("assignDiet")) {

                    CommonUtils.hideViews(holder.selectIcon);

                    if (adapter.selectedIds.contains(client.getClientUserId().trim())) {
                        if (!client.getClientProfilePic().equalsIgnoreCase("") && !client.getClientProfilePic().equalsIgnoreCase("https://www.cdn-host.example/static/")) {
                            CommonUtils.loadCircleImage(adapter.context, holder.profileImage, client.getClientProfilePic());
                        } else {
                            CommonUtils.loadImageResource(adapter.context, holder.profileImage, R.drawable.ic_avatar_default);
                        }
                        holder.rootLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        adapter.selectedIds.remove(client.getClientUserId().trim());
                        adapter.listener.onFilterApplied(v, adapter.selectedIds.toString(), String.valueOf(adapter.selectedIds.size()));
                    } else {
                        holder.profileImage.setImageResource(R.drawable.selected_client_icon);
                        holder.rootLayout.setBackgroundColor(Color.parseColor("#F3F8FD"));
                        adapter.selectedIds.add(client.getClientUserId().trim());
                        adapter.listener.onFilterApplied(v, adapter.selectedIds.toString(), String.valueOf(adapter.selectedIds.size()));
                    }

                    // The cap is checked after adding, so the new entry is always the last one and
                    // is removed at index size-1. For example, with maxSelection 3 a fourth tap
                    // brings the list to 4 and then back to 3. The listener, already told about
                    // the larger count, is then told the reduced one.
                    if (adapter.selectedIds.size() > adapter.maxSelection) {
                        adapter.selectedIds.remove(adapter.selectedIds.size() - 1);
                        adapter.listener.onFilterApplied(v, adapter.selectedIds.toString(), String.valueOf(adapter.selectedIds.size()));
                        if (!client.getClientProfilePic().equalsIgnoreCase("") && !client.getClientProfilePic().equalsIgnoreCase("https://www.cdn-host.example/static/")) {
                            CommonUtils.loadCircleImage(adapter.context, holder.profileImage, client.getClientProfilePic());
                        } else {
                            CommonUtils.loadImageResource(adapter.context, holder.profileImage, R.drawable.ic_avatar_default);
                        }
                        holder.rootLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        // With maxSelection 3 the message starts "You can select maximum 3 "
                        // followed by the client string; DismissDialogListener closes the dialog
                        // on the positive button.
                        CommonUtils.showConfirmDialogWithOptions(v.getContext(), "You can select maximum " + adapter.maxSelection + " " + adapter.context.getResources().getString(R.string.client) + ".", "Message", "Ok", "", new DismissDialogListener(this), false, true);
                    }

                } else {
                    // In the remaining modes the select icon stays visible.
                    CommonUtils.showViews(holder.selectIcon);
                    if (adapter.clientType.equals("CHAT_INVITE")) {
                        // Only a null or empty chat id raises the alert; when a chat id is present
                        // this branch does nothing further.
                        if (client.getChatId() == null || client.getChatId().equals("")) {
                            CommonUtils.showAlert(adapter.context,
                                    client.getClientFirstName().toUpperCase() + " has not downloaded the customer app yet " +
                                            "or is using a lower version of the app. Please ask the " +
                                            adapter.context.getResources().getString(R.string.client) + " to download or update the app", "Chat disabled");
                        }
                    } else {
                        // The intent is kept on the adapter and replaced on each such tap; its
                        // extras carry the raw user id, the isActive code and the isCheckedIn
                        // value.
                        adapter.profileIntent = new Intent(adapter.context, NewClientProfileActivity.class);
                        adapter.profileIntent.putExtra("clientUserId", client.getClientUserId());
                        adapter.profileIntent.putExtra("clientMember", client.getIsActive());
                        adapter.profileIntent.putExtra("clientCheckIn", client.getIsCheckedIn());
                        adapter.context.startActivity(adapter.profileIntent);
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception, such as a missing tag or a null name field, is only logged, so
            // changes made before the failure stay in place.
            AppLog.logError(ex.getLocalizedMessage());
        }
    }
}
