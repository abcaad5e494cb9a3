/*
 * RecyclerView adapter for the trainer's client list, built from assign-plan client records.
 * Binding formats each row: the name with capitalised first letters, level and goal, a status
 * label mapped from a membership code, the check-in icon, the avatar and a personal-training
 * subscription count. The whole PT section shows only when a string resource flag is "1". Tapping
 * a row opens the client's profile through ClientItemClickListener, which reads the position from
 * the container's tag.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.AssignPlanClientListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;

public class TrainerClientsAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<AssignPlanClientListDO.ClientList> clients;
    /**
     * ClientItemClickListener writes this field on each tap; the adapter's own methods do not read
     * it.
     */
    public Intent intent;

    public TrainerClientsAdapter(Context context, ArrayList<AssignPlanClientListDO.ClientList> clients) {
        this.context = context;
        this.clients = clients;
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_client_item, parent, false);
        return new ClientViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ClientViewHolder clientViewHolder = (ClientViewHolder) holder;
        try {
            // The badge background is reset to the pill drawable on every bind, with padding given
            // in pixels as left, top, right, bottom. The cast below expects that background to be
            // a GradientDrawable; if it is not, the catch logs it and the rest of the row stays
            // unbound.
            clientViewHolder.ptBadge.setBackgroundResource(R.drawable.pill_tag);
            clientViewHolder.ptBadge.setPadding(20, 10, 20, 10);
            ((GradientDrawable) clientViewHolder.ptBadge.getBackground()).setColor(context.getResources().getColor(R.color.greenLight));
            // The selection checkbox is hidden on every row of this list.
            CommonUtils.hideViews(clientViewHolder.checkBox);
            clientViewHolder.idText.setText(clients.get(position).getCustomerId());
            CommonUtils.showViews(clientViewHolder.nameText);
            // There are four cases depending on which names are non-empty, and each non-empty name
            // gets its first character uppercased. For example, "john" and "smith" give "John
            // Smith". First name only gives "John " with a trailing space, and last name only
            // gives " Smith" with a leading space. A null name throws and is caught below.
            if (!clients.get(position).getCustomerFirstName().equalsIgnoreCase("") && !clients.get(position).getCustomerLastName().equalsIgnoreCase("")) {
                clientViewHolder.nameText.setText(clients.get(position).getCustomerFirstName().substring(0,1).toUpperCase()+clients.get(position).getCustomerFirstName().substring(1)+ " " +
                        clients.get(position).getCustomerLastName().substring(0,1).toUpperCase()+clients.get(position).getCustomerLastName().substring(1));
            } else if (!clients.get(position).getCustomerFirstName().equalsIgnoreCase("")) {
                clientViewHolder.nameText.setText(clients.get(position).getCustomerFirstName().substring(0,1).toUpperCase()+clients.get(position).getCustomerFirstName().substring(1)+
                        " " + clients.get(position).getCustomerLastName());
            } else if (!clients.get(position).getCustomerLastName().equalsIgnoreCase("")) {
                clientViewHolder.nameText.setText(clients.get(position).getCustomerFirstName() + " "+
                        clients.get(position).getCustomerLastName().substring(0,1).toUpperCase()+clients.get(position).getCustomerLastName().substring(1));
            } else {
                // With both names empty the name view is hidden; it is shown again above on the
                // next bind.
                CommonUtils.hideViews(clientViewHolder.nameText);
            }
            // Level and goal use the same capitalisation, so "beginner" becomes "Beginner", and an
            // empty value shows "--".
            if (!clients.get(position).getCustomerLevel().equalsIgnoreCase("")) {
                clientViewHolder.levelValue.setText(clients.get(position).getCustomerLevel().substring(0,1).toUpperCase()+clients.get(position).getCustomerLevel().substring(1));
            } else {
                clientViewHolder.levelValue.setText("--");
            }
            if (!clients.get(position).getCustomerGoal().equalsIgnoreCase("")) {
                clientViewHolder.goalValue.setText(clients.get(position).getCustomerGoal().substring(0,1).toUpperCase()+clients.get(position).getCustomerGoal().substring(1));
            } else {
                clientViewHolder.goalValue.setText("--");
            }
            // membership status codes
            if (clients.get(position).getIsActive().trim().equalsIgnoreCase("AC")) {
                // Codes are trimmed and compared ignoring case, so " ac " also shows Active.
                clientViewHolder.statusValue.setText("Active");
            } else if (clients.get(position).getIsActive().trim().equalsIgnoreCase("EX")) {
                clientViewHolder.statusValue.setText("Expired");
            } else if (clients.get(position).getIsActive().trim().equalsIgnoreCase("ABT_END")) {
                clientViewHolder.statusValue.setText("About to End");
            } else if (clients.get(position).getIsActive().trim().equalsIgnoreCase("US")) {
                // "US" gets the same Expired label as "EX".
                clientViewHolder.statusValue.setText("Expired");
            } else if (clients.get(position).getIsActive().trim().equalsIgnoreCase("PD")) {
                clientViewHolder.statusValue.setText("Payment Pending");
            } else {
                // Any other code, including an empty one, shows "--".
                clientViewHolder.statusValue.setText("--");
            }
            // Only "1" shows the icon and only "0" hides it. Any other value leaves the visibility
            // from an earlier bind of this recycled holder.
            if (clients.get(position).getIsCheckedIn().trim().equalsIgnoreCase("1")) {
                CommonUtils.showViews(clientViewHolder.checkInIcon);
            } else if (clients.get(position).getIsCheckedIn().trim().equalsIgnoreCase("0")) {
                CommonUtils.hideViews(clientViewHolder.checkInIcon);
            }
            // This is the same picture rule as the live list: a blank value or the fixed
            // static-path string falls back to the default avatar.
            if (!clients.get(position).getCustomerProfilePic().trim().equalsIgnoreCase("") &&
                    !clients.get(position).getCustomerProfilePic().trim().equalsIgnoreCase("https://www.media-host.example/static/")) {
                CommonUtils.loadCircleImage(context,clientViewHolder.avatar, clients.get(position).getCustomerProfilePic().trim());
            } else {
                CommonUtils.loadImageResource(context, clientViewHolder.avatar, R.drawable.default_avatar);
            }
            // A non-null, non-empty count hides the badge and shows the count row with its text.
            // Otherwise both the count row and the badge are hidden.
            if (clients.get(position).getpTSubscriptionCount() != null && !clients.get(position).getpTSubscriptionCount().equalsIgnoreCase("")) {
                CommonUtils.hideViews(clientViewHolder.ptBadge);
                CommonUtils.showViews(clientViewHolder.ptRow, clientViewHolder.ptCountText);
                // Only the exact text "1" takes the singular. For example, "1" gives "1 PT
                // subscription", while "3" or "01" give "... PT subscriptions".
                if (clients.get(position).getpTSubscriptionCount().equalsIgnoreCase("1")) {
                    clientViewHolder.ptCountText.setText(clients.get(position).getpTSubscriptionCount() + " PT subscription");
                } else {
                    clientViewHolder.ptCountText.setText(clients.get(position).getpTSubscriptionCount() + " PT subscriptions");
                }
            } else {
                CommonUtils.hideViews(clientViewHolder.ptRow, clientViewHolder.ptBadge);
            }
            // The flag is a string resource rather than per-client data, so every row bound with
            // the same context gets the same PT section visibility.
            if (context.getResources().getString(R.string.has_pt).equalsIgnoreCase("1")) {
                CommonUtils.showViews(clientViewHolder.ptContainer);
            } else {
                CommonUtils.hideViews(clientViewHolder.ptContainer);
            }
            // The position tag is what ClientItemClickListener reads on tap; it is rewritten here
            // because holders are reused.
            clientViewHolder.container.setTag(position);
            clientViewHolder.container.setOnClickListener(new ClientItemClickListener(this));
        } catch (Exception e) {
            // Any failure, such as a null field or the drawable cast, is logged with its message
            // and leaves the row partly bound.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public class ClientViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView avatar, checkInIcon;
        public TextView idText, nameText, levelValue, levelLabel, goalValue, goalLabel, statusValue, statusLabel,
                ptCountText, ptBadge;
        public CheckBox checkBox;
        public LinearLayout ptContainer;
        public RelativeLayout ptRow;
        public ClientViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            avatar = itemView.findViewById(R.id.item_image);
            checkInIcon = itemView.findViewById(R.id.check_in_icon);
            idText = itemView.findViewById(R.id.id_text);
            nameText = itemView.findViewById(R.id.item_name);
            LinearLayout levelRow = itemView.findViewById(R.id.level_row);
            levelValue = itemView.findViewById(R.id.items_text);
            levelLabel = itemView.findViewById(R.id.name_absent_text);
            LinearLayout goalRow = itemView.findViewById(R.id.goal_row);
            goalValue = itemView.findViewById(R.id.goal_value_text);
            goalLabel = itemView.findViewById(R.id.goal_text);
            LinearLayout statusRow = itemView.findViewById(R.id.status_row);
            statusValue = itemView.findViewById(R.id.trainer_text);
            statusLabel = itemView.findViewById(R.id.status_text);
            checkBox = itemView.findViewById(R.id.check_box);
            ptContainer = itemView.findViewById(R.id.pt_container);
            ptRow = itemView.findViewById(R.id.pt_status_layout);
            ptCountText = itemView.findViewById(R.id.pt_status_text);
            ptBadge = itemView.findViewById(R.id.pt_subscription_badge);
            // Fonts are applied in order. The next line therefore overrides level, goal and status
            // with the regular font, leaving light only on the name, while the three labels get
            // medium.
            CommonUtils.applyFontLight(context, nameText, levelValue, goalValue, statusValue);
            CommonUtils.applyFontRegular(context, goalValue, levelValue, statusValue, ptCountText);
            CommonUtils.applyFontMedium(context, goalLabel, levelLabel, statusLabel);
        }
    }
}
