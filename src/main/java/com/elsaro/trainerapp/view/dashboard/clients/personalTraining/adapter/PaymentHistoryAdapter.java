/*
 * Binds a list of PaymentHistory records to payment cards in a RecyclerView, one card per record.
 * Each optional field is shown only when it is non-null and non-empty, and its view is hidden
 * otherwise, so a reused holder never keeps another record's text. The payment status becomes a
 * coloured badge whose label and colour depend on the status code. The holder looks up its text
 * views and applies fonts once, when it is created.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining.adapter;

import static com.elsaro.trainerapp.utils.AppLog.logError;
import static com.elsaro.trainerapp.utils.CommonUtils.applyFontBold;
import static com.elsaro.trainerapp.utils.CommonUtils.applyFontRegular;
import static com.elsaro.trainerapp.utils.CommonUtils.hideViews;
import static com.elsaro.trainerapp.utils.CommonUtils.showViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.personalTraining.PaymentHistory;

import java.util.ArrayList;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<PaymentHistory> history;

    public PaymentHistoryAdapter(Context context, ArrayList<PaymentHistory> history) {
        this.context = context;
        this.history = history;
    }

    /**
     * The list passed to the constructor is held by reference. Changes to it need a RecyclerView
     * notify call before the cards match.
     */
    @Override
    public int getItemCount() {
        return history.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only PaymentViewHolder instances. Any
        // failure while binding is logged and leaves the card partly filled.
        PaymentViewHolder viewHolder = (PaymentViewHolder) holder;
        try {
            PaymentHistory singleItem = history.get(position);
            // Views that are hidden here are shown again when the holder is reused for an item
            // that has the field.
            if (singleItem.getMembershipPlanName() != null && !singleItem.getMembershipPlanName().equalsIgnoreCase("")) {
                viewHolder.planNameText.setText(singleItem.getMembershipPlanName());
                showViews(viewHolder.planNameText);
            } else
                hideViews(viewHolder.planNameText);
            if (singleItem.getPaymentStatus() != null && !singleItem.getPaymentStatus().equals("")) {
                showViews(viewHolder.statusText);
                // Padding is set in code on every bind that shows the status.
                viewHolder.statusText.setPadding(20, 20, 20, 20);
                // The status view's background must be a GradientDrawable, or this cast throws.
                // Its colour is changed on every bind.
                GradientDrawable drawable = (GradientDrawable) viewHolder.statusText.getBackground();
                // "PI" is shown as PAID and "PD" as PENDING. Any other code is shown as it is
                // and gets the third colour.
                if (singleItem.getPaymentStatus().equalsIgnoreCase("PI")) {
                    viewHolder.statusText.setText("PAID");
                    drawable.setColor(Color.parseColor("#2ECC71"));
                } else if (singleItem.getPaymentStatus().equalsIgnoreCase("PD")) {
                    viewHolder.statusText.setText("PENDING");
                    drawable.setColor(Color.parseColor("#0089FF"));
                } else {
                    viewHolder.statusText.setText(singleItem.getPaymentStatus());
                    drawable.setColor(Color.parseColor("#BF360C"));
                }
            } else
                hideViews(viewHolder.statusText);
            if (singleItem.getExpaymentDate() != null && !singleItem.getExpaymentDate().equalsIgnoreCase("")) {
                // Dates are shown as the stored string with a label prefix. Nothing is parsed.
                viewHolder.expectedDateText.setText("Expected date: " + singleItem.getExpaymentDate());
                showViews(viewHolder.expectedDateText);
            } else
                hideViews(viewHolder.expectedDateText);
            if (singleItem.getExpaymentAmount() != null && !singleItem.getExpaymentAmount().equalsIgnoreCase("")) {
                // Amounts are strings with a prefix. For example, an expected amount of "1500"
                // shows as "Expected amount: Rs. 1500".
                viewHolder.expectedAmountText.setText("Expected amount: Rs. " + singleItem.getExpaymentAmount());
                showViews(viewHolder.expectedAmountText);
            } else
                hideViews(viewHolder.expectedAmountText);
            // Expected and actual values are handled separately. A record with only expected
            // values shows those and hides the actual date and the received amount.
            if (singleItem.getPaymentDate() != null && !singleItem.getPaymentDate().equalsIgnoreCase("")) {
                viewHolder.actualDateText.setText("Actual date: " + singleItem.getPaymentDate());
                showViews(viewHolder.actualDateText);
            } else
                hideViews(viewHolder.actualDateText);
            if (singleItem.getPaymentAmount() != null && !singleItem.getPaymentAmount().equalsIgnoreCase("")) {
                viewHolder.amountReceivedText.setText("Amount received: Rs. " + singleItem.getPaymentAmount());
                showViews(viewHolder.amountReceivedText);
            } else
                hideViews(viewHolder.amountReceivedText);
        } catch (Exception exception) {
            logError(exception.getLocalizedMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the adapter's context rather than the parent's, so theming comes from the
        // context given to the constructor.
        View itemView = LayoutInflater.from(context).inflate(R.layout.card_menu_expiry_item, parent, false);
        return new PaymentViewHolder(itemView);
    }

    /**
     * An inner, non-static class, so its constructor can use the adapter's context for fonts.
     */
    public class PaymentViewHolder extends RecyclerView.ViewHolder {
        public TextView planNameText, statusText, actualDateText, amountReceivedText, expectedAmountText, expectedDateText;

        public PaymentViewHolder(@NonNull View itemView) {
            super(itemView);
            planNameText = itemView.findViewById(R.id.planNameText);
            actualDateText = itemView.findViewById(R.id.actualDateText);
            amountReceivedText = itemView.findViewById(R.id.amountReceivedText);
            expectedAmountText = itemView.findViewById(R.id.expectedAmountText);
            expectedDateText = itemView.findViewById(R.id.expectedDateText);
            statusText = itemView.findViewById(R.id.statusText);
            // Only four of the six views get fonts here. The two expected-value views keep the
            // layout's font.
            applyFontBold(context, planNameText, statusText);
            applyFontRegular(context, actualDateText, amountReceivedText);
        }
    }
}
