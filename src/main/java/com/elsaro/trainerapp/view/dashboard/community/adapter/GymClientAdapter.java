/*
 * Shows a list of gym clients, each with an avatar, a name, a status button and a cancel button.
 * The label and visibility of both buttons come from each client's mutual status. Each bind wires
 * four listeners that receive this adapter and the bound position: the avatar and name open the
 * profile screen, the status button forwards its label, and the cancel button forwards a cancel
 * for pending requests. These listeners read the public fields here, so the list, context and
 * action listener are shared state. Exceptions during a bind are logged, and the row is left as
 * far as it got.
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
import com.elsaro.trainerapp.model.community.GymClientListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.ArrayList;

public class GymClientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<GymClientListDO.AllClient> clients;
    /**
     * Receives every follow, accept and cancel action raised from a row; this adapter never calls
     * it directly.
     */
    public ItemActionListener actionListener;
    /**
     * Reused by both profile click listeners, each of which overwrites it with a new intent before
     * starting the activity.
     */
    public Intent profileIntent;

    public class GymClientViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView statusButton;
        public TextView cancelButton;
        public TextView userNameView;

        public GymClientViewHolder(final View view) {
            super(view);
            avatarView = view.findViewById(R.id.avatar);
            userNameView = view.findViewById(R.id.userName);
            statusButton = view.findViewById(R.id.follow);
            cancelButton = view.findViewById(R.id.requestCancel);
            // statusButton is given the regular font here and then the light font on the next
            // line, so the light font is the one that stays.
            CommonUtils.applyFontRegular(context, userNameView, statusButton, cancelButton);
            CommonUtils.applyFontLight(context, statusButton);
        }
    }

    public GymClientAdapter(Context context, ArrayList<GymClientListDO.AllClient> clients,
                            ItemActionListener userActionListener) {
        this.context = context;
        this.clients = clients;
        this.actionListener = userActionListener;
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_community_client, parent, false);
        return new GymClientViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        GymClientViewHolder clientHolder = (GymClientViewHolder) holder;
        try {
            final GymClientListDO.AllClient client = clients.get(position);
            // A picture value equal to the fixed site URL string is treated the same as an empty
            // one, so the default avatar is shown. The value is trimmed only when it is loaded;
            // these checks run on the untrimmed string.
            if (client.getClientProfilePic() != null && !client.getClientProfilePic().equalsIgnoreCase("") &&
                    !client.getClientProfilePic().equalsIgnoreCase("https://www.trainer-portal.example/static/")) {
                CommonUtils.loadCircleImage(context, clientHolder.avatarView, client.getClientProfilePic().trim());
            } else {
                clientHolder.avatarView.setImageResource(R.drawable.avatar);
            }
            if (client.getClientName() != null && !client.getClientName().trim().equalsIgnoreCase("")) {
                clientHolder.userNameView.setText(client.getClientName());
            } else {
                // The name is cleared explicitly so a recycled row never shows the previous
                // client's name.
                clientHolder.userNameView.setText("");
            }
            // Branch order matters. Requested, Received, FollowBack and Following are matched
            // before the SelfProfile-or-Gym test, so a Gym client with one of those statuses still
            // gets its buttons. A Gym client whose status is Follow, or any unmatched status, has
            // both buttons hidden.
            if (client.getMutualStatus() != null && !client.getMutualStatus().trim().equalsIgnoreCase("")) {
                // Requested keeps the label Requested, which the status button listener ignores.
                // It also shows the cancel button, which the cancel listener turns into
                // requestCancel.
                if (client.getMutualStatus().equalsIgnoreCase("Requested")) {
                    clientHolder.statusButton.setText("Requested");
                    CommonUtils.showViews(clientHolder.cancelButton); // show requestCancel
                } else if (client.getMutualStatus().equalsIgnoreCase("Received")) {
                    // Received appears as Accept with a cancel button beside it. Tapping Accept
                    // sends Accept with extra 1; tapping cancel sends receivedCancel.
                    clientHolder.statusButton.setText("Accept");
                    CommonUtils.showViews(clientHolder.cancelButton, clientHolder.statusButton); // show follow
                } else if (client.getMutualStatus().equalsIgnoreCase("FollowBack")) {
                    clientHolder.statusButton.setText("Follow Back");
                    CommonUtils.showViews(clientHolder.statusButton); // show followBack button
                    CommonUtils.hideViews(clientHolder.cancelButton);
                } else if (client.getMutualStatus().equalsIgnoreCase("Following")) {
                    clientHolder.statusButton.setText("Following");
                    CommonUtils.showViews(clientHolder.statusButton); // show following
                    CommonUtils.hideViews(clientHolder.cancelButton);
                } else if (client.getMutualStatus().equalsIgnoreCase("SelfProfile") ||
                        client.getUserType().trim().equalsIgnoreCase("Gym")) {
                    clientHolder.statusButton.setText("Following");
                    CommonUtils.hideViews(clientHolder.cancelButton, clientHolder.statusButton);
                } else if (client.getMutualStatus().equalsIgnoreCase("Follow")) {
                    clientHolder.statusButton.setText("Follow");
                    CommonUtils.showViews(clientHolder.statusButton); // show follow button
                    CommonUtils.hideViews(clientHolder.cancelButton);
                }
                else {
                    // A non-empty status that matches nothing above falls back to the plain Follow
                    // state, the same as a missing status.
                    clientHolder.statusButton.setText("Follow");
                    CommonUtils.showViews(clientHolder.statusButton); // show follow button
                    CommonUtils.hideViews(clientHolder.cancelButton);
                }
            } else {
                clientHolder.statusButton.setText("Follow");
                CommonUtils.showViews(clientHolder.statusButton); // show follow button
                CommonUtils.hideViews(clientHolder.cancelButton);
            }
            // Listeners are recreated on each bind so the captured position matches the row being
            // shown. The cancel listener also captures the client object itself.
            clientHolder.avatarView.setOnClickListener(new OpenProfileClickListener(this, position));
            clientHolder.userNameView.setOnClickListener(new OpenProfileNameClickListener(this, position));
            clientHolder.statusButton.setOnClickListener(new FollowButtonClickListener2(this, clientHolder, position));
            clientHolder.cancelButton.setOnClickListener(new MutualStatusClickListener(this, client, position));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

}
