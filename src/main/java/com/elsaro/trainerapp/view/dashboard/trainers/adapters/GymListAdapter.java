/*
 * Binds a list of fitness-center entries to rows that show a payload text, the center's name, its
 * logo and an optional notification count, and gives each row a GymClickListener. The listener
 * reads the bound row's payload text and the list entry at the row's position, and it uses the
 * adapter's public context and intent fields, so the adapter and listener share that state.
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
import com.elsaro.trainerapp.model.trainer.TrainerGymsDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.List;

public class GymListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<TrainerGymsDO.FitnessCenterList> gyms;
    /**
     * Filled in by GymClickListener just before it starts the home screen; it stays null until a
     * row is tapped.
     */
    public Intent intent;

    public GymListAdapter(Context context, List<TrainerGymsDO.FitnessCenterList> gyms) {
        this.context = context;
        this.gyms = gyms;
    }

    @Override
    public int getItemCount() {
        return gyms.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        GymViewHolder gymHolder = (GymViewHolder) holder;
        try {
            // payloadText carries the value GymClickListener saves on tap, so it is set for every
            // bound row.
            gymHolder.payloadText.setText(gyms.get(position).getPayload());
            gymHolder.nameText.setText(gyms.get(position).getFitnessCenterName());

            // The count shows only when it is non-null, non-empty and not "0"; for example "1"
            // gives "1 new notification" and "3" gives "3 new notifications". A value that is not
            // an integer makes parseInt throw, and the catch below then skips the logo and click
            // listener for this row.
            if (gyms.get(position).getNotifCount() != null &&
                    !gyms.get(position).getNotifCount().equals("") &&
                    !gyms.get(position).getNotifCount().equals("0")) {
                CommonUtils.showViews(gymHolder.notifText);
                int count = Integer.parseInt(gyms.get(position).getNotifCount());
                String pluralSuffix = count > 1 ? "s" : "";
                gymHolder.notifText.setText(count + " new notification" + pluralSuffix);
            } else {
                CommonUtils.hideViews(gymHolder.notifText);
            }

            CommonUtils.loadImage(context, gymHolder.logoImage, gyms.get(position).getFitnessCenterLogo());

            // A new listener is attached on every bind, so a recycled view holder always points at
            // its current position.
            gymHolder.itemLayout.setOnClickListener(new GymClickListener(this, gymHolder, position));

        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    public class GymViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public TextView payloadText, nameText, notifText;
        public ImageView logoImage;

        public GymViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.l_clickable);
            payloadText = itemView.findViewById(R.id.tv_payloadText);
            logoImage = itemView.findViewById(R.id.iv_logoImage);
            nameText = itemView.findViewById(R.id.tv_nameText);
            notifText = itemView.findViewById(R.id.tv_notificationText);

            CommonUtils.applyFontLight(context, nameText);
            CommonUtils.applyFontRegular(context, notifText);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_trainer_gym, parent, false);
        return new GymViewHolder(view);
    }
}
