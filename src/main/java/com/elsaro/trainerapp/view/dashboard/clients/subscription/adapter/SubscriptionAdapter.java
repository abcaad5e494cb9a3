/*
 * Binds a list of customer subscription records to RecyclerView rows, filling plan, category,
 * period, status, date range, trainer, session count and payment state from each record.
 * onCreateViewHolder inflates the row layout. The inner holder looks up its views and applies
 * fonts using the adapter's context, and onBindViewHolder then fills those views for each
 * position. Each row's payment action text is tagged with its position and given a
 * SubscriptionDetailsClickListener. That listener reads the tag back and indexes this adapter's
 * list to open the payment details screen, so the list and the tags must stay in step.
 */
package com.elsaro.trainerapp.view.dashboard.clients.subscription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.subscription.FCCustomerSubscriptionDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {

    /**
     * SubscriptionDetailsClickListener reads this list directly through the row's position tag. It
     * must be non-null, since getItemCount calls size on it.
     */
    public List<FCCustomerSubscriptionDO> subscriptions;
    /**
     * Used for colour lookups, for the holder's font setup and by the click listener to start the
     * details screen.
     */
    public Context context;
    /**
     * Not used while binding; the click listener passes it on as the clientId extra.
     */
    public String clientId;
    public SubscriptionAdapter(List<FCCustomerSubscriptionDO> subscriptions, Context context, String clientId) {
        this.subscriptions = subscriptions;
        this.context = context;
        this.clientId = clientId;
    }

    @NonNull
    @Override
    public SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscription_details_row, parent, false);
        return new SubscriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionViewHolder holder, int position) {
        // Any exception from a record is logged and swallowed. The row then keeps whatever was set
        // before the failure, plus values from its earlier binding.
        try {
            FCCustomerSubscriptionDO subscription = subscriptions.get(position);
            holder.planNameText.setText(subscription.getMembershipPlanName());
            holder.categoryText.setText(subscription.getCategory());
            // Unit comes first, then the period, joined by one space. A null part prints as the
            // word null.
            holder.periodText.setText(subscription.getPlanPeriodUnit() + " " + subscription.getPlanPeriod());
            holder.statusText.setText(subscription.getDisplayStatus());


            // Blank means null or only whitespace. A start S and end E give "Start Date - S", a
            // line break, then "End Date - E". With only one date, just that line is shown. With
            // neither, the text is cleared so a recycled row drops its old dates.
            if(subscription.getStartDate() != null && !subscription.getStartDate().trim().equalsIgnoreCase("")
            && subscription.getEndDate() != null && !subscription.getEndDate().trim().equalsIgnoreCase("")){

                holder.dateRangeText.setText("Start Date - " + subscription.getStartDate() + "\n" + "End Date - " + subscription.getEndDate());

            }else if(subscription.getStartDate() != null && !subscription.getStartDate().trim().equalsIgnoreCase("")){

                holder.dateRangeText.setText("Start Date - " + subscription.getStartDate());
            }
            else if(subscription.getEndDate() != null && !subscription.getEndDate().trim().equalsIgnoreCase("")){

                holder.dateRangeText.setText("End Date - " + subscription.getEndDate());
            }
            else{
                holder.dateRangeText.setText("");
            }

            if(subscription.getTrainerName() != null && !subscription.getTrainerName().trim().equalsIgnoreCase(""))
            {
                holder.trainerNameText.setText("Trained by " + subscription.getTrainerName().trim());
                holder.trainerNameText.setVisibility(View.VISIBLE);
            }
            else{
                // Hidden here; a recycled row shows the view again when the next item has a
                // trainer name.
                CommonUtils.hideViews(holder.trainerNameText);
            }

            // A count of "0" is treated like a missing one and hides the view, while "12" shows
            // "12 Session". The zero check compares the trimmed text, so "00" still shows.
            if(subscription.getNoOfSession() != null && !subscription.getNoOfSession().trim().equalsIgnoreCase("")
                    && !subscription.getNoOfSession().trim().equalsIgnoreCase("0")){
                holder.sessionCountText.setText(subscription.getNoOfSession() + " Session");
                holder.sessionCountText.setVisibility(View.VISIBLE);
            }
            else{
                CommonUtils.hideViews(holder.sessionCountText);
            }

            // The price view is hidden on every bind while the payment action is shown, yet the
            // price text below is still filled in.
            holder.priceText.setVisibility(View.GONE);
            holder.paymentActionText.setVisibility(View.VISIBLE);

            String currency =  CommonUtils.defaultCurrency(subscription.getCurrencyUnicode());

            holder.priceText.setText(currency+subscription.getTotalPrice());

            //paymentStatus -> PI : Paid; PD: Pending; CN: Cancelled; FL: Failed
            String paymentStatus = subscription.getPaymentStatus();

            // A null status is treated as an unknown code. Any code other than the
            // four listed keeps the colours and text left by the previously bound item.
            switch(paymentStatus == null ? "" : paymentStatus){
                case "PI":
                    holder.paymentActionText.setText("View Payment Details");
                    holder.paymentActionText.setTextColor(context.getResources().getColor(R.color.loginHeading));
                    holder.statusColorBar.setBackgroundColor(context.getResources().getColor(R.color.loginHeading));
                    break;
                case "PD":
                    holder.paymentActionText.setText("Payment Pending >");
                    holder.paymentActionText.setTextColor(context.getResources().getColor(R.color.loginDisabled));
                    holder.statusColorBar.setBackgroundColor(context.getResources().getColor(R.color.loginDisabled));
                    break;
                case "CN":
                    holder.paymentActionText.setText("Payment Cancelled >");
                    holder.paymentActionText.setTextColor(context.getResources().getColor(R.color.loginError));
                    holder.statusColorBar.setBackgroundColor(context.getResources().getColor(R.color.loginError));
                    break;
                case "FL":
                    holder.paymentActionText.setText("Payment Failed >");
                    holder.paymentActionText.setTextColor(context.getResources().getColor(R.color.loginError));
                    holder.statusColorBar.setBackgroundColor(context.getResources().getColor(R.color.loginError));
                    break;
            }

            // SubscriptionDetailsClickListener casts this tag back to int to pick the record. It
            // is the position at bind time, so the list must not change unless the adapter is
            // notified and rows are rebound.
            holder.paymentActionText.setTag(position);
            // A new listener is created on each bind. It holds the adapter rather than the record,
            // so the lookup happens at click time.
            holder.paymentActionText.setOnClickListener(new SubscriptionDetailsClickListener(SubscriptionAdapter.this));

        }
        catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }

    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }

    /**
     * Non-static inner class because it needs the adapter's context to apply fonts when the holder
     * is built.
     */
    public class SubscriptionViewHolder extends RecyclerView.ViewHolder{

        public TextView headerLabel, planNameText, paymentActionText, priceText, statusText, periodText, detailLabel,
                categoryText, dateRangeText, trainerNameText, sessionCountText;
        public View statusColorBar;


        public SubscriptionViewHolder(@NonNull View itemView) {
            super(itemView);

            planNameText = itemView.findViewById(R.id.planNameText);
            paymentActionText = itemView.findViewById(R.id.paymentActionText);
            priceText = itemView.findViewById(R.id.priceText);
            statusText = itemView.findViewById(R.id.statusText);
            periodText = itemView.findViewById(R.id.periodText);
            detailLabel = itemView.findViewById(R.id.detailLabel);
            categoryText = itemView.findViewById(R.id.categoryText);
            headerLabel = itemView.findViewById(R.id.headerLabel);

            CardView cardView = itemView.findViewById(R.id.summaryCardView);
            statusColorBar = itemView.findViewById(R.id.statusColorBar);

            dateRangeText = itemView.findViewById(R.id.dateRangeText);
            trainerNameText = itemView.findViewById(R.id.trainerNameText);
            sessionCountText = itemView.findViewById(R.id.sessionCountText);

            // Fonts are set once per holder at creation, not on each bind, since the same views
            // are reused.
            CommonUtils.applyFontLight(context, planNameText, paymentActionText, statusText);
            CommonUtils.applyFontRegular(context, categoryText, periodText, priceText, dateRangeText, sessionCountText);

        }
    }
}
