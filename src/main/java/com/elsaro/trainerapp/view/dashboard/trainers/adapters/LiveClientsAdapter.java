/*
 * RecyclerView adapter for the live clients from the trainer home data. Each row shows an avatar,
 * first name, id and customer user id, and tapping the row container opens that client's profile
 * through ClientProfileOpenListener. The public intent field is written by that listener on each
 * tap.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.TrainerHomeScreenDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.List;

public class LiveClientsAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Row count and row contents come straight from this list as passed in.
     */
    public List<TrainerHomeScreenDO.LiveClient> clients;
    public Intent intent;

    public LiveClientsAdapter(Context context, List<TrainerHomeScreenDO.LiveClient> clients) {
        this.context = context;
        this.clients = clients;
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_client_list_single_item, parent, false);
        return new LiveClientViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveClientViewHolder liveClientViewHolder = (LiveClientViewHolder) holder;
        try {
            // The picture is loaded as a circle only when, after trimming, it is neither blank nor
            // equal to the fixed static-path string. Otherwise the default avatar resource is
            // loaded, so a recycled row never keeps the previous client's picture.
            if (!clients.get(position).getClientProfilePic().trim().equalsIgnoreCase("") &&
                    !clients.get(position).getClientProfilePic().trim().equalsIgnoreCase("https://www.media-host.example/static/")) {
                CommonUtils.loadCircleImage(context, liveClientViewHolder.avatar, clients.get(position).getClientProfilePic().trim());
            } else {
                CommonUtils.loadImageResource(context, liveClientViewHolder.avatar, R.drawable.default_avatar);
            }
            liveClientViewHolder.nameText.setText(clients.get(position).getClientFirstName());
            liveClientViewHolder.idText.setText(clients.get(position).getId());
            // The customer user id is kept in a row text view because the click listener reads the
            // client id back from it.
            liveClientViewHolder.customerIdText.setText(clients.get(position).getCustomerUserId());
            // A new listener is created on every bind with the current position, so it always
            // points at the item this holder now shows.
            liveClientViewHolder.container.setOnClickListener(new ClientProfileOpenListener(this, liveClientViewHolder, position));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public class LiveClientViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView avatar;
        public TextView nameText, idText, customerIdText;
        public LiveClientViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.live_client_container);
            avatar = itemView.findViewById(R.id.image);
            nameText = itemView.findViewById(R.id.text_one);
            idText = itemView.findViewById(R.id.text_two);
            customerIdText = itemView.findViewById(R.id.third_text);
            // Only the name text gets the light font; the id texts keep the layout's font.
            CommonUtils.applyFontLight(context, nameText);
        }
    }
}
