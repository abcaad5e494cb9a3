/*
 * Adapter that lists community clients, each with an avatar, a name, a status label and a
 * secondary action label. onBindViewHolder chooses the picture and works out the status text and
 * which labels are visible from each client's mutual status. It then attaches four click
 * listeners, each given this adapter and the row position. The avatar and name listeners open a
 * profile, while the status and action listeners report the tap to the ItemActionListener.
 * FollowButtonClickListener decides what to do by matching the label text set here, so these
 * strings and that listener must stay in step.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.community.CommunityClientListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.ArrayList;

public class ClientListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Shared by the avatar and name listeners, which overwrite it on every tap.
     */
    public Intent intent;
    public ArrayList<CommunityClientListDO.AllClient> clients;
    public ItemActionListener actionListener;

    public ClientListAdapter(Context context, ArrayList<CommunityClientListDO.AllClient> clients, ItemActionListener actionListener) {
        this.context = context;
        this.clients = clients;
        this.actionListener = actionListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View clientVw = LayoutInflater.from(this.context).inflate(R.layout.client_item, parent, false);
        return new ClientViewHolder(clientVw);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClientViewHolder viewHolder = (ClientViewHolder) holder;
        try {
            CommunityClientListDO.AllClient current = clients.get(position);
            // A null value, an empty value and the folder-only address all fall back to the
            // placeholder drawable; any other value is loaded as a circular image.
            if (current.getClientProfilePic() != null) {
                // An empty value or the bare static folder means no picture was uploaded
                if (current.getClientProfilePic().equalsIgnoreCase("") ||
                        current.getClientProfilePic().equalsIgnoreCase("https://www.sample-host.example/static/")) {
                    viewHolder.avatar.setImageResource(R.drawable.ic_no_image);
                } else {
                    CommonUtils.loadCircleImage(context, viewHolder.avatar, current.getClientProfilePic());
                }
            } else {
                viewHolder.avatar.setImageResource(R.drawable.ic_no_image);
            }
            // A null or blank name skips setText, so the view keeps whatever text it already
            // holds.
            if (current.getClientName() != null && !current.getClientName().trim().equalsIgnoreCase("")) {
                viewHolder.nameView.setText(current.getClientName());
            }
            // The branches are tested in order and the first match wins. For example, a Gym client
            // whose status is Following takes the Following branch, because the user type is only
            // checked after Requested, Received, FollowBack and Following have all failed to
            // match.
            if (current.getMutualStatus() == null || current.getMutualStatus().trim().equalsIgnoreCase("")) {
                viewHolder.statusView.setText("Follow");
                CommonUtils.showViews(viewHolder.statusView);
                CommonUtils.hideViews(viewHolder.actionView);
            } else if (current.getMutualStatus().equalsIgnoreCase("Requested")) {
                viewHolder.statusView.setText("Requested");
                CommonUtils.showViews(viewHolder.actionView);
            } else if (current.getMutualStatus().equalsIgnoreCase("Received")) {
                viewHolder.statusView.setText("Accept");
                CommonUtils.showViews(viewHolder.actionView, viewHolder.statusView);
            } else if (current.getMutualStatus().equalsIgnoreCase("FollowBack")) {
                viewHolder.statusView.setText("Follow Back");
                CommonUtils.showViews(viewHolder.statusView);
                CommonUtils.hideViews(viewHolder.actionView);
            } else if (current.getMutualStatus().equalsIgnoreCase("Following")) {
                viewHolder.statusView.setText("Following");
                CommonUtils.showViews(viewHolder.statusView);
                CommonUtils.hideViews(viewHolder.actionView);
            } else if (current.getMutualStatus().equalsIgnoreCase("SelfProfile") ||
                    current.getUserType().trim().equalsIgnoreCase("Gym")) {
                viewHolder.statusView.setText("Following");
                CommonUtils.hideViews(viewHolder.actionView, viewHolder.statusView);
            } else if (current.getMutualStatus().equalsIgnoreCase("Follow")) {
                viewHolder.statusView.setText("Follow");
                CommonUtils.showViews(viewHolder.statusView);
                CommonUtils.hideViews(viewHolder.actionView);
            } else {
                viewHolder.statusView.setText("Follow");
                CommonUtils.showViews(viewHolder.statusView);
                CommonUtils.hideViews(viewHolder.actionView);
            }
            // Each listener keeps the position from this bind, and the request listener also keeps
            // the client object itself.
            viewHolder.avatar.setOnClickListener(new ClientAvatarClickListener(this, position));
            viewHolder.nameView.setOnClickListener(new ClientNameClickListener(this, position));
            viewHolder.statusView.setOnClickListener(new FollowButtonClickListener(this, viewHolder, position));
            viewHolder.actionView.setOnClickListener(new ClientRequestCancelClickListener(this, current, position));
        } catch (Exception exp) {
            AppLog.logError(exp.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Requires clients to be non-null.
        return clients.size();
    }

    public class ClientViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nameView, statusView, actionView;

        public ClientViewHolder(View clientItem) {
            super(clientItem);
            this.avatar = clientItem.findViewById(R.id.clientAvatar);
            this.nameView = clientItem.findViewById(R.id.userName);
            this.statusView = clientItem.findViewById(R.id.clientStatus);
            this.actionView = clientItem.findViewById(R.id.clientAction);
            // statusView gets the regular font first and then the light font, so it ends up with
            // the light font.
            CommonUtils.applyFontRegular(ClientListAdapter.this.context, nameView, statusView, actionView);
            CommonUtils.applyFontLight(ClientListAdapter.this.context, statusView);
        }
    }
}
