/*
 * Opens the subscription summary screen for the tapped row. onClick casts the view's tag to int
 * and uses it as an index into the adapter's subscription list. It then starts
 * SubscriptionSummaryActivity with the plan and subscription ids, the adapter's client id, a fixed
 * title and coupons turned off.
 */
package com.elsaro.trainerapp.view.dashboard.clients.subscription.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.clients.subscription.FCCustomerSubscriptionDO;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.SubscriptionSummaryActivity;

public class SubscriptionDetailsClickListener implements View.OnClickListener {

    public final SubscriptionAdapter adapter;

    public SubscriptionDetailsClickListener(SubscriptionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        // The tag must be an Integer set by SubscriptionAdapter's bind; a missing tag fails on
        // unboxing.
        int pos = (int) view.getTag();
        FCCustomerSubscriptionDO subscription = adapter.subscriptions.get(pos);

        Intent intent = new Intent(adapter.context, SubscriptionSummaryActivity.class);
        intent.putExtra("navBarTitle", "Payment Details");
        intent.putExtra("membershipPlanId", subscription.getMembershipPlanId());
        intent.putExtra("subscriptionId", subscription.getSubscriptionId());
        intent.putExtra("enableCoupon", false);
        intent.putExtra("clientId", adapter.clientId);
        adapter.context.startActivity(intent);
    }
}
