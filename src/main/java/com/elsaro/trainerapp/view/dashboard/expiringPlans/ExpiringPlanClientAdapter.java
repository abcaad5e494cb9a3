/*
 * Binds each expiring-plan client from a shared list into a row showing a photo, the name, the
 * plan name, and the assignment and expiry dates. Text whose value is null or empty is hidden. The
 * constructor keeps the caller's list reference, so the owning screen changes that list in place
 * and calls notifyDataSetChanged instead of passing in a new list. Each bound row's container
 * stores its position as a tag and gets a ClientClickListener, which reads this adapter's clients
 * and context to open the profile.
 */
package com.elsaro.trainerapp.view.dashboard.expiringPlans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.clients.ExpiringPlanClientListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;

import com.elsaro.trainerapp.R;

public class ExpiringPlanClientAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list, not a copy; the click listener and the owning activity both read
     * it, so its order defines the row positions.
     */
    public ArrayList<ExpiringPlanClientListDO.TrainerClient> clients;
    /**
     * Used to inflate rows and load images here, and by the click listener to start the profile
     * activity.
     */
    public Context context;

    public ExpiringPlanClientAdapter(Context context, ArrayList<ExpiringPlanClientListDO.TrainerClient> clients) {
        this.context = context;
        this.clients = clients;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView, which attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_expiring_plan_client, parent, false);

        return new ClientViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates ClientViewHolder instances.
        ClientViewHolder viewHolder = (ClientViewHolder) holder;

        try {

            ExpiringPlanClientListDO.TrainerClient client = clients.get(position);

            // A null or empty picture URL, or the bare static folder URL, means there is no photo,
            // so the placeholder image is used.
            if (client.getClientProfilePic() == null || client.getClientProfilePic().equalsIgnoreCase("") || client.getClientProfilePic().equalsIgnoreCase("https://www.trainer-portal.example/static/")) {
                CommonUtils.loadImageResource(context, viewHolder.profileImage, R.drawable.trainer_profile_placeholder);
            } else {
                CommonUtils.loadCircleImage(context, viewHolder.profileImage, client.getClientProfilePic());

            }

            // If both names are present they are joined with a space. If only one is present it is
            // shown alone. If neither is present the name view is hidden.
            if (client.getClientFirstName() == null || client.getClientFirstName().equalsIgnoreCase("")
                    || client.getClientLastName() == null || client.getClientLastName().equalsIgnoreCase("")) {

                if (client.getClientFirstName() != null && !client.getClientFirstName().equalsIgnoreCase("")) {

                    CommonUtils.showViews(viewHolder.nameText);
                    viewHolder.nameText.setText(client.getClientFirstName());

                } else if (client.getClientLastName() != null && !client.getClientLastName().equalsIgnoreCase("")) {

                    CommonUtils.showViews(viewHolder.nameText);
                    viewHolder.nameText.setText(client.getClientLastName());
                } else {

                    CommonUtils.hideViews(viewHolder.nameText);
                }
            } else {

                CommonUtils.showViews(viewHolder.nameText);
                viewHolder.nameText.setText(client.getClientFirstName() + " " + client.getClientLastName());
            }

            // Plan name, assignment date and expiry date each get a fixed label prefix when
            // non-empty and are hidden otherwise. Both branches set visibility because a holder is
            // reused for other clients.
            if (client.getCurrentPlanName() == null || client.getCurrentPlanName().equalsIgnoreCase("")) {
                CommonUtils.hideViews(viewHolder.planNameText);
            } else {
                CommonUtils.showViews(viewHolder.planNameText);
                viewHolder.planNameText.setText("Plan Name: " + client.getCurrentPlanName());
            }

            if (client.getAssignmentDate() == null || client.getAssignmentDate().equalsIgnoreCase("")) {
                CommonUtils.hideViews(viewHolder.assignmentDateText);
            } else {
                CommonUtils.showViews(viewHolder.assignmentDateText);
                viewHolder.assignmentDateText.setText("Assignment Date: " + client.getAssignmentDate());
            }

            if (client.getExpiryDate() == null || client.getExpiryDate().equalsIgnoreCase("")) {
                CommonUtils.hideViews(viewHolder.expiryDateText);
            } else {
                CommonUtils.showViews(viewHolder.expiryDateText);
                viewHolder.expiryDateText.setText("Expiry Date: " + client.getExpiryDate());
            }


            // ClientClickListener reads this position tag to find the client; a new listener is
            // attached on every bind.
            viewHolder.containerLayout.setTag(position);
            viewHolder.containerLayout.setOnClickListener(new ClientClickListener(this));

        } catch (Exception e) {

            // A failure while binding is logged instead of crashing the list; steps done before
            // the failure keep their effect.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The count reads the shared list directly, so it reflects the activity's clears and
        // appends once the adapter is notified.
        return clients.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so each bind reuses them.
     */
    public class ClientViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout containerLayout;
        public ImageView profileImage;
        public TextView nameText;
        public TextView planNameText;
        public TextView assignmentDateText;
        public TextView expiryDateText;

        public ClientViewHolder(View view) {
            super(view);

            containerLayout = view.findViewById(R.id.container);
            profileImage = view.findViewById(R.id.profileImage);
            nameText = view.findViewById(R.id.nameText);
            planNameText = view.findViewById(R.id.planNameText);
            assignmentDateText = view.findViewById(R.id.assignmentDateText);
            expiryDateText = view.findViewById(R.id.expiryDateText);
        }
    }
}
