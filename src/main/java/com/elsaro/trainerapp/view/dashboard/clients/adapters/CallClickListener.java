package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elsaro.trainerapp.model.trainer.FollowUp.FollowUp;

/**
 * Dials the follow-up at the list index stored in the clicked view's tag; the adapter must set
 * that tag to an Integer position before binding, or the cast fails.
 */
public class CallClickListener implements View.OnClickListener {

    // Reference to the parent adapter
    public final FollowUpAdapter adapter;

    // Constructor to initialize the adapter
    public CallClickListener(FollowUpAdapter adapter) {
        this.adapter = adapter;
    }

    // Handle call button click
    @Override
    public void onClick(View v) {
        // Get the follow-up object associated with this click
        FollowUp followUp = adapter.followUps.get((int) v.getTag());

        // Check if customer mobile number is valid
        if (followUp.getCustomerMobileNumber() != null &&
                !followUp.getCustomerMobileNumber().equalsIgnoreCase("")) {
            // Create an intent to dial the customer's phone number
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + followUp.getCustomerMobileNumber()));
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed; a null or empty number does nothing.
            adapter.context.startActivity(intent);
        }
    }
}
