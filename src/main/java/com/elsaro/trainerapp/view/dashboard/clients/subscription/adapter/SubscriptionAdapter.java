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

/**
 * Lists a client's subscriptions; the list and context are shared with the click listener through
 * public fields.
 */
public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {

    public List<FCCustomerSubscriptionDO> subscriptions;
    public Context context;
    public String clientId;
    public SubscriptionAdapter(List<FCCustomerSubscriptionDO> subscriptions, Context context, String clientId) {
        this.subscriptions = subscriptions;
        this.context = context;
        this.clientId = clientId;
    }

    @NonNull
    @Override
    public SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscription_details_row, parent, false);
        return new SubscriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionViewHolder holder, int position) {
        // Any failure while binding is logged and leaves the row partly filled rather than
        // crashing the list.
        try {
            FCCustomerSubscriptionDO fccsdo = subscriptions.get(position);
            holder.planNameText.setText(fccsdo.getMembershipPlanName());
            holder.categoryText.setText(fccsdo.getCategory());
            holder.periodText.setText(fccsdo.getPlanPeriodUnit() + " " + fccsdo.getPlanPeriod());
            holder.statusText.setText(fccsdo.getDisplayStatus());


            // Blank or whitespace-only dates count as missing, so the row shows both dates, one,
            // or an empty string.
            if(fccsdo.getStartDate() != null && !fccsdo.getStartDate().trim().equalsIgnoreCase("")
            && fccsdo.getEndDate() != null && !fccsdo.getEndDate().trim().equalsIgnoreCase("")){

                holder.dateRangeText.setText("Start Date - " + fccsdo.getStartDate() + "\n" + "End Date - " + fccsdo.getEndDate());

            }else if(fccsdo.getStartDate() != null && !fccsdo.getStartDate().trim().equalsIgnoreCase("")){

                holder.dateRangeText.setText("Start Date - " + fccsdo.getStartDate());
            }
            else if(fccsdo.getEndDate() != null && !fccsdo.getEndDate().trim().equalsIgnoreCase("")){

                holder.dateRangeText.setText("End Date - " + fccsdo.getEndDate());
            }
            else{
                holder.dateRangeText.setText("");
            }

            if(fccsdo.getTrainerName() != null && !fccsdo.getTrainerName().trim().equalsIgnoreCase(""))
            {
                holder.trainerNameText.setText("Trained by " + fccsdo.getTrainerName().trim());
                holder.trainerNameText.setVisibility(View.VISIBLE);
            }
            else{
                // Hidden here; a recycled row shows the view again when the next item has a
                // trainer name.
                CommonUtils.hideViews(holder.trainerNameText);
            }

            // A session count of "0" is treated the same as no count and hides the field.
            if(fccsdo.getNoOfSession() != null && !fccsdo.getNoOfSession().trim().equalsIgnoreCase("")
                    && !fccsdo.getNoOfSession().trim().equalsIgnoreCase("0")){
                holder.sessionCountText.setText(fccsdo.getNoOfSession() + " Session");
                holder.sessionCountText.setVisibility(View.VISIBLE);
            }
            else{
                CommonUtils.hideViews(holder.sessionCountText);
            }

            // The price text is set below but stays hidden; only the payment action link is shown.
            holder.priceText.setVisibility(View.GONE);
            holder.paymentActionText.setVisibility(View.VISIBLE);

            String currency =  CommonUtils.defaultCurrency(fccsdo.getCurrencyUnicode());

            holder.priceText.setText(currency+fccsdo.getTotalPrice());

            //paymentStatus -> PI : Paid; PD: Pending; CN: Cancelled; FL: Failed
            String paymentStatus = fccsdo.getPaymentStatus();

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

            // The position is stored so the shared click listener can find which subscription was
            // tapped.
            holder.paymentActionText.setTag(position);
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
     * Inner (non-static) so it can use the adapter's context when applying fonts.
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

            CommonUtils.applyFontLight(context, planNameText, paymentActionText, statusText);
            CommonUtils.applyFontRegular(context, categoryText, periodText, priceText, dateRangeText, sessionCountText);

        }
    }
}
