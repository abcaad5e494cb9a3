/*
 * Binds a list of personal-training subscription records into rows of the subscription_item
 * layout. Each row shows the trainer picture, trainer name, plan name, validity range and a
 * payment status badge. Every field is shown only when its value is non-blank; otherwise the view
 * is hidden. The whole status badge depends on the app-wide flag
 * AppApplication.ptPaymentHistoryAllowed. Each row's position is stored as its tag, and the row
 * gets a SessionDetailsClickListener built with this adapter. An exception while binding is
 * logged, and the row stays partly bound.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.personalTraining.PTCustomerSubscriptions;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.List;

public class PtSubscriptionAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and read on every bind and count, so changes to the caller's list are seen
     * after a notify call; a null list makes getItemCount throw.
     */
    public List<PTCustomerSubscriptions> subscriptions;
    public Context context;
    public String clientId, clientName, clientType, requestButtonFlag, totalPaidAmount;

    public PtSubscriptionAdapter(Context context, List<PTCustomerSubscriptions> list, String clientId, String clientName, String clientType, String requestButtonFlag, String totalPaidAmount) {
        this.context = context;
        this.subscriptions = list;
        this.clientId = clientId;
        this.clientName = clientName;
        this.clientType = clientType;
        this.requestButtonFlag = requestButtonFlag;
        this.totalPaidAmount = totalPaidAmount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View inflate = LayoutInflater.from(context).inflate(R.layout.subscription_item, viewGroup, false);
        return new SubscriptionViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates SubscriptionViewHolder.
        SubscriptionViewHolder subscriptionViewHolder = (SubscriptionViewHolder) holder;
        try {
            PTCustomerSubscriptions subscription = subscriptions.get(i);
            // The picture loads only when the value is non-null, non-blank and, after trimming and
            // ignoring case, not equal to the fixed static base address; any of those cases hides
            // the image.
            if (subscription.getTrainerProfilePic() != null && !subscription.getTrainerProfilePic().trim().equalsIgnoreCase("") && !subscription.getTrainerProfilePic().trim().equalsIgnoreCase("https://www.trainer-portal.example/static/")) {
                subscriptionViewHolder.profileImageView.setVisibility(View.VISIBLE);
                CommonUtils.loadCircleImage(context, subscriptionViewHolder.profileImageView, subscription.getTrainerProfilePic().trim());
            } else {
                // Views hidden here are shown again in the other branch, so a recycled holder
                // shows them when a later row has data.
                CommonUtils.hideViews(subscriptionViewHolder.profileImageView);
            }
            if (subscription.getTrainerName() != null && !subscription.getTrainerName().trim().equalsIgnoreCase("")) {
                subscriptionViewHolder.trainerNameView.setVisibility(View.VISIBLE);
                // Prefixed with "Trainer - ", so a name of "Sam" shows as "Trainer - Sam".
                subscriptionViewHolder.trainerNameView.setText("Trainer - " + subscription.getTrainerName());
            } else {
                CommonUtils.hideViews(subscriptionViewHolder.trainerNameView);
            }
            if (subscription.getMembershipPlanName() != null && !subscription.getMembershipPlanName().trim().equalsIgnoreCase("")) {
                subscriptionViewHolder.planNameView.setVisibility(View.VISIBLE);
                subscriptionViewHolder.planNameView.setText(subscription.getMembershipPlanName());
            } else {
                CommonUtils.hideViews(subscriptionViewHolder.planNameView);
            }
            // Validity needs both dates. A present start with a blank end, or the reverse, hides
            // the line; only when both are set does it read "from <start> to <end>".
            if (subscription.getEndDate() == null || subscription.getEndDate().trim().equalsIgnoreCase(""))
                CommonUtils.hideViews(subscriptionViewHolder.validityView);
            else {
                if (subscription.getStartDate() == null || subscription.getStartDate().trim().equalsIgnoreCase("")) {
                    CommonUtils.hideViews(subscriptionViewHolder.validityView);
                } else {
                    subscriptionViewHolder.validityView.setVisibility(View.VISIBLE);
                    subscriptionViewHolder.validityView.setText("PT Subscription vaild from " + subscription.getStartDate() +
                            " to " + subscription.getEndDate());
                }
            }
            if (AppApplication.ptPaymentHistoryAllowed){
                // A null status is passed as the text "null", which falls to the default case.
                switch (String.valueOf(subscription.getPaymentStatus())){
                    case "PI":
                    case "Paid":
                    case "PAID":
                        subscriptionViewHolder.statusView.setText("Paid");
                        subscriptionViewHolder.statusView.setBackgroundColor(context.getResources().getColor(R.color.colorGreen));
                        break;
                    case "FL":
                    case "FAILED":
                    case "Failed":
                        subscriptionViewHolder.statusView.setText("Failed");
                        subscriptionViewHolder.statusView.setBackgroundColor(context.getResources().getColor(R.color.colorRed1));
                        break;
                    case "CN":
                    case "Cancelled":
                    case "CANCELLED":
                        subscriptionViewHolder.statusView.setText("Cancelled");
                        subscriptionViewHolder.statusView.setBackgroundColor(context.getResources().getColor(R.color.colorRed1));
                        break;
                    case "PD":
                    case "Pending":
                    case "PENDING":
                        subscriptionViewHolder.statusView.setText("Pending");
                        subscriptionViewHolder.statusView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                        break;
                    // An unlisted code changes neither text nor colour, so the badge keeps what
                    // the recycled holder last had or what the layout sets.
                    default:
                        break;
                }
                // Visibility follows displayStatus, not paymentStatus. A non-blank
                // displayPaymentStatus then replaces the text chosen by the switch but keeps its
                // colour; for example, "PD" plus a display text of "Due" shows "Due" on the
                // primary colour.
                if (subscription.getDisplayStatus() == null || subscription.getDisplayStatus().trim().equalsIgnoreCase("")) {
                    CommonUtils.hideViews(subscriptionViewHolder.statusView);
                } else {
                    subscriptionViewHolder.statusView.setVisibility(View.VISIBLE);
                    if (subscription.getDisplayPaymentStatus() != null && !subscription.getDisplayPaymentStatus().trim().equalsIgnoreCase(""))
                        subscriptionViewHolder.statusView.setText(subscription.getDisplayPaymentStatus());
                }
            }else {
                CommonUtils.hideViews(subscriptionViewHolder.statusView);
            }
            // The position tag lets the shared click listener find which row was tapped.
            subscriptionViewHolder.rowLayout.setTag(i);
            subscriptionViewHolder.rowLayout.setOnClickListener(new SessionDetailsClickListener(this));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }

    /**
     * An inner (non-static) class, so it can read the adapter's context when applying fonts.
     */
    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rowLayout;
        public TextView trainerNameView, planNameView, validityView, statusView;
        public ImageView profileImageView;

        public SubscriptionViewHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.rowLayout);
            trainerNameView = view.findViewById(R.id.trainer_name);
            profileImageView = view.findViewById(R.id.profile_image);
            planNameView = view.findViewById(R.id.plan_name);
            validityView = view.findViewById(R.id.validity);
            statusView = view.findViewById(R.id.status);
            ImageView downArrowView = view.findViewById(R.id.down_arrow);

            // Fonts are applied once per holder here rather than on every bind, since they do not
            // depend on row data.
            CommonUtils.applyFontBold(context, planNameView, statusView);
            CommonUtils.applyFontRegular(context, trainerNameView);
            CommonUtils.applyFontMedium(context, validityView);
        }
    }
}
