/*
 * Binds a list of trainer clients into client_row views for several screens, chosen by a
 * clientType string. onBindViewHolder formats the name, level, goal, membership status,
 * app-install and check-in markers and the picture. In the assign modes it also repaints rows
 * whose ids are already in selectedIds, and it then sets the controls each mode needs. Each bound
 * row gets its position as the rootLayout tag and a new ClientClickListener, which reads and
 * changes this adapter's public fields and calls back through listener and selectionListener.
 * Because rows are recycled, most varying properties are set on both branches of their check.
 */
package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.elsaro.trainerapp.model.clients.ClientsListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.ArrayList;

public class ClientsAdapter extends RecyclerView.Adapter{

    public Context context;
    public ArrayList<ClientsListDO.TrainerClientData> clients;
    /**
     * Ids chosen through ClientClickListener are stored trimmed; onBindViewHolder matches them
     * ignoring case so it can repaint selected rows after recycling.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * Full "First Last" names kept beside selectedIds, but only in multi-select mode; the assign
     * modes leave this list untouched.
     */
    public ArrayList<String> selectedNames = new ArrayList<>();
    public ItemActionListener listener;
    public SelectionChangeListener selectionListener;
    /**
     * Mode string compared against VIDEO_AUDIENCE, APPOINTMENT, FOLLOW_UPS, assignWorkout,
     * assignDiet and CHAT_INVITE; any other value makes a tap open the client profile.
     */
    public String clientType;
    /**
     * Upper bound enforced only in the assign modes, and checked after the new id has been added.
     */
    public int maxSelection;
    /**
     * Matters only for VIDEO_AUDIENCE, APPOINTMENT and FOLLOW_UPS: false reports one client per
     * tap, true toggles a selection.
     */
    public boolean multiSelect;

    /**
     * Set by ClientClickListener just before it starts the profile activity, so it holds the most
     * recent such intent.
     */
    public Intent profileIntent;

    /**
     * The list reference is stored as given, and getItemCount reads its size directly, so a null
     * list fails there.
     */
    public ClientsAdapter(Context context, ArrayList<ClientsListDO.TrainerClientData> clients,String clientType,boolean multiSelect,
                          int maxSelection, ItemActionListener listener,
                          SelectionChangeListener selectionListener) {
        this.context = context;
        this.clients = clients;
        this.clientType = clientType;
        this.listener = listener;
        this.selectionListener = selectionListener;
        this.multiSelect = multiSelect;
        this.maxSelection = maxSelection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches rows itself.
        View view =  LayoutInflater.from(context).inflate(R.layout.client_row,parent,false);
        return new ClientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClientViewHolder viewHolder = (ClientViewHolder) holder;
        // Everything runs in one try block. The first exception, for example from a null name,
        // level, goal or check-in string, skips all remaining steps, including setTag and the
        // click listener, so the recycled row keeps the state from its earlier bind.
        try {


            // The background is set again on every bind and has to resolve to a GradientDrawable
            // for the cast below; its fill is then changed to the busy colour.
            viewHolder.actionText.setBackgroundResource(R.drawable.cancel_bg);
            viewHolder.actionText.setPadding(20, 10, 20, 10);
            GradientDrawable gradientDrawable = (GradientDrawable) viewHolder.actionText.getBackground();
            gradientDrawable.setColor(context.getResources().getColor(R.color.busy));

            viewHolder.userIdText.setText(clients.get(position).getClientUserId());

            // Each name part gets its first letter uppercased and the rest left unchanged, so "ana
            // lopez" becomes "Ana Lopez"; with only the first name "ana" set, the text is "Ana "
            // followed by the empty last name.
            CommonUtils.showViews(viewHolder.nameText);
            if (!clients.get(position).getClientFirstName().equalsIgnoreCase("") && !clients.get(position).getClientLastName().equalsIgnoreCase("")) {
                viewHolder.nameText.setText(clients.get(position).getClientFirstName().substring(0, 1).toUpperCase() + clients.get(position).getClientFirstName().substring(1) + " " + clients.get(position).getClientLastName().substring(0, 1).toUpperCase() + clients.get(position).getClientLastName().substring(1));
            } else if (!clients.get(position).getClientFirstName().equalsIgnoreCase("")) {
                viewHolder.nameText.setText(clients.get(position).getClientFirstName().substring(0, 1).toUpperCase() + clients.get(position).getClientFirstName().substring(1) + " " + clients.get(position).getClientLastName());
            } else if (!clients.get(position).getClientLastName().equalsIgnoreCase("")) {
                viewHolder.nameText.setText(clients.get(position).getClientFirstName() + " " + clients.get(position).getClientLastName().substring(0, 1).toUpperCase() + clients.get(position).getClientLastName().substring(1));
            } else {
                // The name view is hidden; it is shown again above when the recycled row binds a
                // named client.
                CommonUtils.hideViews(viewHolder.nameText);
            }

            // Level and goal get the same first-letter capitalisation, so "beginner" becomes
            // "Beginner", and show "--" when empty.
            if (!clients.get(position).getClientLevel().equalsIgnoreCase("")) {
                viewHolder.levelText.setText(clients.get(position).getClientLevel().substring(0, 1).toUpperCase() + clients.get(position).getClientLevel().substring(1));
            } else {
                viewHolder.levelText.setText("--");
            }

            if (!clients.get(position).getClientGoal().equalsIgnoreCase("")) {
                viewHolder.goalText.setText(clients.get(position).getClientGoal().substring(0, 1).toUpperCase() + clients.get(position).getClientGoal().substring(1));
            } else {
                viewHolder.goalText.setText("--");
            }

            // Status codes are trimmed and compared ignoring case. AC, EX, ABT_END, US and PD map
            // to labels, with EX and US both shown as Expired, and a null or unknown code shows
            // "--".
            if(clients.get(position).getIsActive()!=null){
                if (clients.get(position).getIsActive().trim().equalsIgnoreCase("AC")) {
                    viewHolder.statusText.setText("Active");
                } else if (clients.get(position).getIsActive().trim().equalsIgnoreCase("EX")) {
                    viewHolder.statusText.setText("Expired");
                } else if (clients.get(position).getIsActive().trim().equalsIgnoreCase("ABT_END")) {
                    viewHolder.statusText.setText("About to End");
                } else if (clients.get(position).getIsActive().trim().equalsIgnoreCase("US")) {
                    viewHolder.statusText.setText("Expired");
                } else if (clients.get(position).getIsActive().trim().equalsIgnoreCase("PD")) {
                    viewHolder.statusText.setText("Payment Pending");
                }
                else {
                    viewHolder.statusText.setText("--");
                }
            }
            else {
                viewHolder.statusText.setText("--");
            }

           // The install text is shown as received. Only "App Installed" in any case gets the
           // green colour and install icon; any other non-empty value gets the other colour and
           // the not-installed icon, and null or empty hides the view.
           if(clients.get(position).getAppInstallStatus()!=null && !clients.get(position).getAppInstallStatus().equalsIgnoreCase("")){
               viewHolder.appInstallText.setText(clients.get(position).getAppInstallStatus());
               CommonUtils.showViews(viewHolder.appInstallText);
               if(clients.get(position).getAppInstallStatus().equalsIgnoreCase("App Installed")){
                   viewHolder.appInstallText.setTextColor(context.getColor(R.color.green));
                   viewHolder.appInstallText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_install,0,0,0);
               }else{
                   viewHolder.appInstallText.setTextColor(context.getColor(R.color.app_install_text));
                   viewHolder.appInstallText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_not_install,0,0,0);
               }
           }else{
               CommonUtils.hideViews(viewHolder.appInstallText);
           }


            // A value other than "1" or "0" leaves the icon as the previous bind left it on this
            // recycled row.
            if(clients.get(position).getIsCheckedIn().trim().equalsIgnoreCase("1")){
                CommonUtils.showViews(viewHolder.checkInIcon);
            }else if(clients.get(position).getIsCheckedIn().trim().equalsIgnoreCase("0")){
                CommonUtils.hideViews(viewHolder.checkInIcon);
            }


            // The picture URL is trimmed; an empty value, or one equal to the fixed static URL,
            // falls back to the default avatar.
            if (!clients.get(position).getClientProfilePic().trim().equalsIgnoreCase("") && !clients.get(position).getClientProfilePic().trim().equalsIgnoreCase("https://www.cdn-host.example/static/")) {
                CommonUtils.loadCircleImage(context, viewHolder.profileImage, clients.get(position).getClientProfilePic().trim());
            } else {
                CommonUtils.loadImageResource(context, viewHolder.profileImage, R.drawable.ic_avatar_default);
            }


            // The white background is set first so a recycled row does not keep the previous
            // client's tint. A matching id then overrides the picture loaded just above with the
            // selected icon, so this block must stay after the picture load.
            if(clientType.equalsIgnoreCase("assignWorkout") || clientType.equalsIgnoreCase("assignDiet")){
                viewHolder.rootLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if(selectedIds.size()>0){
                    // The loop does not stop at a match; duplicate ids only repaint the same row
                    // again.
                    for(int i=0;i<selectedIds.size();i++){
                        if(selectedIds.get(i).trim().equalsIgnoreCase(clients.get(position).getClientUserId().trim())){
                            viewHolder.profileImage.setImageResource(R.drawable.selected_client_icon);
                            viewHolder.rootLayout.setBackgroundColor(Color.parseColor("#F3F8FD"));
                        }
                    }
                }

            }



            // Sets the action area and select icon by mode: single-select appointment-style rows
            // show the action layout, multi-select and assign modes hide it, and all other modes
            // show the select icon.
            if(clientType!=null && clientType.equals("VIDEO_AUDIENCE") || clientType.equalsIgnoreCase("APPOINTMENT") || clientType.equalsIgnoreCase("FOLLOW_UPS") ){
                CommonUtils.hideViews(viewHolder.selectIcon,viewHolder.actionSubtitle);
                if(!multiSelect){
                    CommonUtils.showViews(viewHolder.actionLayout,viewHolder.actionText);
                }else {
                    CommonUtils.hideViews(viewHolder.actionLayout,viewHolder.actionText);
                }

            }else if(clientType.equalsIgnoreCase("assignWorkout") || clientType.equalsIgnoreCase("assignDiet")){
                CommonUtils.hideViews(viewHolder.actionLayout,viewHolder.actionText,viewHolder.selectIcon);
            }
            else{
                CommonUtils.hideViews(viewHolder.actionText);
                CommonUtils.showViews(viewHolder.selectIcon);
            }
            // ClientClickListener reads this tag as the index into clients, so the tag must be set
            // whenever the listener is.
            viewHolder.rootLayout.setTag(position);
            viewHolder.rootLayout.setOnClickListener(new ClientClickListener(this,viewHolder,position));


            // A string resource works as a switch: only the value "1", in any case, shows the
            // secondary layout, and it applies to every row alike.
            if(context.getResources().getString(R.string.showInActiveClients).equalsIgnoreCase("1")){
              CommonUtils.showViews(viewHolder.secondaryLayout);
            }
            else {
                CommonUtils.hideViews(viewHolder.secondaryLayout);
            }


            // The checkbox is hidden in every mode.
            CommonUtils.hideViews(viewHolder.selectCheckBox);


        }catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }
    }



    @Override
    public int getItemCount() {
        return clients.size();
    }

    /**
     * An inner, non-static class so its constructor can use the adapter's context for fonts; the
     * views are looked up once per inflated row and reused on later binds.
     */
    public class ClientViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rootLayout,secondaryLayout;
        public TextView nameText,statusText,appInstallText,levelText,goalText,userIdText,statusLabel,levelLabel,goalLabel,actionText,actionSubtitle;
        public CheckBox selectCheckBox;
       public  ImageView profileImage,selectIcon,checkInIcon;
         public   RelativeLayout actionLayout;

        public ClientViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.root_layout);
            profileImage = itemView.findViewById(R.id.icon);
            checkInIcon = itemView.findViewById(R.id.check_in_icon);
            userIdText = itemView.findViewById(R.id.client_user_id);
            nameText = itemView.findViewById(R.id.name_text);
            LinearLayout levelView = itemView.findViewById(R.id.level_layout);
            levelText = itemView.findViewById(R.id.levelText_id3);
            levelLabel = itemView.findViewById(R.id.levelLabel_id3);

            LinearLayout goalView = itemView.findViewById(R.id.goal_layout);
            goalText = itemView.findViewById(R.id.goalText_id3);
            goalLabel = itemView.findViewById(R.id.goalLabel_id3);


            LinearLayout statusView = itemView.findViewById(R.id.status_layout);
            statusText = itemView.findViewById(R.id.txtSubscription);
            statusLabel = itemView.findViewById(R.id.subscriptionsText_id);

            selectCheckBox = itemView.findViewById(R.id.select);
            selectIcon = itemView.findViewById(R.id.select_icon);
            appInstallText = itemView.findViewById(R.id.app_install_text);
            secondaryLayout = itemView.findViewById(R.id.secondary_layout);
            actionLayout = itemView.findViewById(R.id.action_layout);
            actionSubtitle = itemView.findViewById(R.id.action_subtitle);
            actionText = itemView.findViewById(R.id.action_text);


            // goalText, levelText and statusText go through both the light and the regular font
            // helpers, so if both set the typeface, the later regular call decides.
            CommonUtils.applyFontLight(context, nameText, levelText, goalText, statusText);
            CommonUtils.applyFontRegular(context, goalText, levelText, statusText, actionSubtitle);
            CommonUtils.applyFontMedium(context,goalLabel,levelLabel,statusLabel);

        }
    }

    /**
     * ClientClickListener reports the selected ids and names through it.
     */
    public interface SelectionChangeListener {
        /**
         * ClientClickListener passes the adapter's live selectedIds and selectedNames here, not
         * copies.
         */
        void onSelectionChanged(ArrayList<String> clientIds, ArrayList<String> clientNames);
    }

}
