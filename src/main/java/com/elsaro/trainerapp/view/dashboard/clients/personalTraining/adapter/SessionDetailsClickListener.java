/*
 * Opens PTSubscriptionDetailsActivity for the subscription row that was tapped. It passes the
 * client details, the request-button flag, the total paid amount and that subscription as intent
 * extras.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PTSubscriptionDetailsActivity;

public class SessionDetailsClickListener implements View.OnClickListener {
    public final PtSubscriptionAdapter adapter;

    public SessionDetailsClickListener(PtSubscriptionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tapped view's tag must hold the row position as an Integer. Any other tag type fails
        // the cast, and a null tag throws. The position picks the subscription from the adapter's
        // list.
        int position = (int) v.getTag();
        Intent subsSessionIntent = new Intent(adapter.context, PTSubscriptionDetailsActivity.class);
        subsSessionIntent.putExtra("clientId", adapter.clientId);
        subsSessionIntent.putExtra("clientName", adapter.clientName);
        subsSessionIntent.putExtra("clientType", adapter.clientType);
        subsSessionIntent.putExtra("requestButton", adapter.requestButtonFlag);
        subsSessionIntent.putExtra("subscriptionData", adapter.subscriptions.get(position));
        subsSessionIntent.putExtra("totalAmtEarned", adapter.totalPaidAmount);
        adapter.context.startActivity(subsSessionIntent);
    }
}
