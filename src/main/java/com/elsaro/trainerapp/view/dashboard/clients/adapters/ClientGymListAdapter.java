/*
 * Fills each row of a client list from a list of GymClient records, showing name, level, goal,
 * membership status, check-in mark and PT subscription count. The mode string given at
 * construction decides whether a row shows the PT icon or the select checkbox, and whether the
 * selection highlight and avatar are drawn at all. Selection state lives in selectedUserIds, which
 * binding reads to swap a client's picture for a tick. Each row gets a click listener built from
 * this adapter and its holder, with the row position stored as a tag on the item container. Views
 * are shown or hidden explicitly because holders are recycled, so a view hidden for one client
 * would otherwise stay hidden for the next.
 */
package com.elsaro.trainerapp.view.dashboard.clients.adapters;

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
import com.elsaro.trainerapp.model.clients.ClientGymListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.ArrayList;

public class ClientGymListAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, read colours and strings, and load images; the inner holder also uses
     * it to apply fonts.
     */
    public Context context;
    public ArrayList<ClientGymListDO.GymClient> clients;
    /**
     * Customer user ids of selected clients, checked with contains during binding, so an id listed
     * twice draws the same as once; it starts empty, so no row is highlighted at first.
     */
    public ArrayList<String> selectedUserIds = new ArrayList<>();
    /**
     * Compared case-insensitively against "home", "assignWorkout", "assignDiet" and
     * "startLiveSession"; any other value skips both the icon and checkbox switch and the
     * selection drawing.
     */
    public String listMode;
    public ItemActionListener clickListener;
    public int maxSelection;
    public Intent launchIntent;

    /**
     * The list is kept by reference, not copied; listMode must be non-null, or every bind stops at
     * the mode checks.
     */
    public ClientGymListAdapter(Context context, ArrayList<ClientGymListDO.GymClient> clients, String listMode, int maxSelection, ItemActionListener listener) {
        this.context = context;
        this.clients = clients;
        this.listMode = listMode;
        this.clickListener = listener;
        this.maxSelection = maxSelection;
    }

    @Override
    public int getItemCount() {
        // No null check is made, so the list passed in must not be null.
        return clients.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout whatever viewType is passed.
        View view = LayoutInflater.from(context).inflate(R.layout.row_gym_client, parent, false);
        return new ClientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ClientViewHolder.
        ClientViewHolder clientHolder = (ClientViewHolder) holder;
        // All steps share one try block: a null name or profile picture, or any other exception,
        // logs its message and skips the rest of the bind, leaving later views with the previous
        // client's values.
        try {
            clientHolder.ptContainer.setBackgroundResource(R.drawable.appointment_status_pill);
            clientHolder.ptContainer.setPadding(20, 10, 20, 10);
            // The cast requires the pill drawable to be a GradientDrawable so that its fill can be
            // recoloured.
            GradientDrawable progressContainer = (GradientDrawable) clientHolder.ptContainer.getBackground();
            progressContainer.setColor(context.getResources().getColor(R.color.status_attended));

            // Shown first because the empty-name branch below hides it and the holder may be
            // reused.
            CommonUtils.showViews(clientHolder.nameText);
            // Names are compared without a null check, so a null first or last name throws and
            // ends the bind. For example, "john" and "smith" give "John Smith".
            if (!clients.get(position).getCustomerFirstName().equalsIgnoreCase("") && !clients.get(position).getCustomerLastName().equalsIgnoreCase("")) {
                clientHolder.nameText.setText(clients.get(position).getCustomerFirstName().substring(0, 1).toUpperCase() + clients.get(position).getCustomerFirstName().substring(1) + " " + clients.get(position).getCustomerLastName().substring(0, 1).toUpperCase() + clients.get(position).getCustomerLastName().substring(1));
            } else if (!clients.get(position).getCustomerFirstName().equalsIgnoreCase("")) {
                // Only the first name is set: "john" with "" gives "John " with a trailing space.
                clientHolder.nameText.setText(clients.get(position).getCustomerFirstName().substring(0, 1).toUpperCase() + clients.get(position).getCustomerFirstName().substring(1) + " " + clients.get(position).getCustomerLastName());
            } else if (!clients.get(position).getCustomerLastName().equalsIgnoreCase("")) {
                // Only the last name is set: "" with "smith" gives " Smith" with a leading space.
                clientHolder.nameText.setText(clients.get(position).getCustomerFirstName() + " " + clients.get(position).getCustomerLastName().substring(0, 1).toUpperCase() + clients.get(position).getCustomerLastName().substring(1));
            } else {
                // The name view is hidden here and shown again on the next bind of a named client.
                CommonUtils.hideViews(clientHolder.nameText);
            }

            if (clients.get(position).getCustomerLevel() != null && !clients.get(position).getCustomerLevel().equalsIgnoreCase("")) {
                // Only the first character is upper-cased and the rest is kept, so "beginner"
                // becomes "Beginner" and "ADVANCED" stays unchanged.
                clientHolder.levelText.setText(clients.get(position).getCustomerLevel().substring(0, 1).toUpperCase() + clients.get(position).getCustomerLevel().substring(1));
            } else {
                clientHolder.levelText.setText("--");
            }

            if (clients.get(position).getCustomerGoal() != null && !clients.get(position).getCustomerGoal().equalsIgnoreCase("")) {
                clientHolder.goalText.setText(clients.get(position).getCustomerGoal().substring(0, 1).toUpperCase() + clients.get(position).getCustomerGoal().substring(1));
            } else {
                clientHolder.goalText.setText("--");
            }

            if (clients.get(position).getCustomerMembershipStatus() != null) {
                // Status codes map to labels: AC gives Active, EX and US both give Expired,
                // ABT_END gives About to End and PD gives Payment Pending; any other code shows
                // "--".
                if (clients.get(position).getCustomerMembershipStatus().equalsIgnoreCase("AC")) {
                    clientHolder.statusText.setText("Active");
                } else if (clients.get(position).getCustomerMembershipStatus().equalsIgnoreCase("EX")) {
                    clientHolder.statusText.setText("Expired");
                } else if (clients.get(position).getCustomerMembershipStatus().equalsIgnoreCase("ABT_END")) {
                    clientHolder.statusText.setText("About to End");
                } else if (clients.get(position).getCustomerMembershipStatus().equalsIgnoreCase("US")) {
                    clientHolder.statusText.setText("Expired");
                } else if (clients.get(position).getCustomerMembershipStatus().equalsIgnoreCase("PD")) {
                    clientHolder.statusText.setText("Payment Pending");
                } else {
                    clientHolder.statusText.setText("--");
                }
            } else {
                clientHolder.statusText.setText("--");
            }

            // Only "1" and "0" change the indicator; null or any other value leaves whatever
            // visibility the recycled row last had.
            if (clients.get(position).getIsCheckedIn() != null && clients.get(position).getIsCheckedIn().equalsIgnoreCase("1")) {
                CommonUtils.showViews(clientHolder.checkInIndicator);
            } else if (clients.get(position).getIsCheckedIn() != null && clients.get(position).getIsCheckedIn().equalsIgnoreCase("0")) {
                CommonUtils.hideViews(clientHolder.checkInIndicator);
            }

            // A non-empty count shows the PT section and its text; ptContainer is hidden in both
            // branches.
            if (clients.get(position).getpTSubscriptionCount() != null && !clients.get(position).getpTSubscriptionCount().equalsIgnoreCase("")) {
                CommonUtils.hideViews(clientHolder.ptContainer);
                CommonUtils.showViews(clientHolder.ptSection, clientHolder.ptCountText);
                // Exactly "1" gives the singular "1 PT subscription"; "3" gives "3 PT
                // subscriptions".
                if (clients.get(position).getpTSubscriptionCount().equalsIgnoreCase("1")) {
                    clientHolder.ptCountText.setText(clients.get(position).getpTSubscriptionCount() + " PT subscription");
                } else {
                    clientHolder.ptCountText.setText(clients.get(position).getpTSubscriptionCount() + " PT subscriptions");
                }
            } else {
                CommonUtils.hideViews(clientHolder.ptSection, clientHolder.ptContainer);
            }

            // Home shows the PT icon, while the three selection modes show the checkbox in its
            // place.
            if (listMode.equalsIgnoreCase("home")) {
                CommonUtils.showViews(clientHolder.ptIcon);
                CommonUtils.hideViews(clientHolder.selectCheckBox);
            } else if (listMode.equalsIgnoreCase("assignWorkout") || listMode.equalsIgnoreCase("assignDiet") || listMode.equalsIgnoreCase("startLiveSession")) {
                CommonUtils.hideViews(clientHolder.ptIcon);
                CommonUtils.showViews(clientHolder.selectCheckBox);
            }

            // Outside these four modes the avatar and row background are not set at all.
            if (listMode.equalsIgnoreCase("assignWorkout") || listMode.equalsIgnoreCase("assignDiet") || listMode.equalsIgnoreCase("home") || listMode.equalsIgnoreCase("startLiveSession")) {
                // Selected clients show a tick and a highlighted row instead of their picture
                if (selectedUserIds.contains(clients.get(position).getCustomerUserId())) {
                    clientHolder.avatar.setImageResource(R.drawable.ic_client_selected_tick);
                    clientHolder.itemContainer.setBackgroundColor(android.graphics.Color.parseColor("#F3F8FD"));
                } else {
                    // An empty picture, or one equal to a single fixed URL, falls back to the
                    // placeholder; a null value throws and ends the bind.
                    if (!clients.get(position).getCustomerProfilePic().equalsIgnoreCase("")
                            && !clients.get(position).getCustomerProfilePic().equalsIgnoreCase("https://www.static-host.example/static/")) {
                        CommonUtils.loadCircleImage(context, clientHolder.avatar, clients.get(position).getCustomerProfilePic());
                    } else {
                        CommonUtils.loadImageResource(context, clientHolder.avatar, R.drawable.trainer_profile_placeholder);
                    }
                    // Resetting to white is needed so a recycled row that was selected does not
                    // keep the highlight.
                    clientHolder.itemContainer.setBackgroundColor(android.graphics.Color.parseColor("#FFFFFF"));
                }
            }

            // The tag holds the position at bind time for the click listener, and a new listener
            // is attached on every bind.
            clientHolder.itemContainer.setTag(position);
            clientHolder.itemContainer.setOnClickListener(new ClientSelectClickListener(this, clientHolder));
            CommonUtils.hideViews(clientHolder.selectCheckBox);

            // The string resource acts as a flag: only "1" shows the footer.
            if (context.getResources().getString(R.string.SHOW_LEVEL_GOALS_SUBSCRIPTION_CLIENT_LIST).equalsIgnoreCase("1")) {
                CommonUtils.showViews(clientHolder.footerLayout);
            } else {
                CommonUtils.hideViews(clientHolder.footerLayout);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Looks up the row's views once per created holder and applies light, regular and medium fonts
     * to them. It is an inner class, so it can use the adapter's context for the font calls.
     */
    public class ClientViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemContainer;
        public ImageView avatar;
        public ImageView checkInIndicator;
        public TextView headerText;
        public TextView nameText;
        public TextView levelLabel;
        public TextView levelText;
        public TextView goalLabel;
        public TextView goalText;
        public TextView membershipLabel;
        public TextView statusText;
        public CheckBox selectCheckBox;
        public ImageView ptIcon;
        public RelativeLayout ptSection;
        public TextView ptCountText;
        public TextView ptContainer;
        public LinearLayout footerLayout;

        public ClientViewHolder(View itemView) {
            super(itemView);

            itemContainer = itemView.findViewById(R.id.layout_client_item);
            avatar = itemView.findViewById(R.id.imageview_avatar_client);
            checkInIndicator = itemView.findViewById(R.id.imageview_checkin_indicator);
            headerText = itemView.findViewById(R.id.text_client_start_letter);
            nameText = itemView.findViewById(R.id.text_client_name);
            LinearLayout levelHeader = itemView.findViewById(R.id.layout_level_header);
            levelText = itemView.findViewById(R.id.text_client_level);
            levelLabel = itemView.findViewById(R.id.label_client_level);
            LinearLayout goalHeader = itemView.findViewById(R.id.layout_goal_header);
            goalText = itemView.findViewById(R.id.text_client_goal);
            goalLabel = itemView.findViewById(R.id.label_client_goal);
            LinearLayout statusHeader = itemView.findViewById(R.id.layout_status_header);
            statusText = itemView.findViewById(R.id.text_client_status);
            membershipLabel = itemView.findViewById(R.id.label_client_membership);
            selectCheckBox = itemView.findViewById(R.id.checkbox_plan_select);
            ptIcon = itemView.findViewById(R.id.imageview_pt);
            ptSection = itemView.findViewById(R.id.layout_pt_section);
            ptCountText = itemView.findViewById(R.id.text_client_status_label);
            ptContainer = itemView.findViewById(R.id.layout_container_recipe);
            footerLayout = itemView.findViewById(R.id.layout_footer);

            CommonUtils.applyFontLight(context, nameText, levelText, goalText, statusText);
            CommonUtils.applyFontRegular(context, goalText, levelText, statusText, ptCountText);
            CommonUtils.applyFontMedium(context, goalLabel, levelLabel, membershipLabel);
        }
    }

}
