package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elsaro.trainerapp.model.trainer.FollowUp.FollowUp;

/**
 * Opens a chat link for the follow-up at the tagged position; the number is sent with a fixed +91
 * prefix, so it is expected without a country code.
 */
public class WhatsAppClickListener implements View.OnClickListener {

    // Reference to the parent adapter
    public final FollowUpAdapter adapter;

    // Constructor to initialize the adapter
    public WhatsAppClickListener(FollowUpAdapter adapter) {
        this.adapter = adapter;
    }

    // Handle WhatsApp button click
    @Override
    public void onClick(View v) {
        // Get the follow-up object associated with this click
        FollowUp followUp = adapter.followUps.get((int) v.getTag());

        // Check if customer mobile number is valid
        if (followUp.getCustomerMobileNumber() != null &&
                !followUp.getCustomerMobileNumber().equalsIgnoreCase("")) {
            // Create the WhatsApp URL with the country code and customer's phone number
            String url = "https://api.whatsapp.com/send?phone=" +
                    "+91" + followUp.getCustomerMobileNumber();

            // Create an intent to open the WhatsApp link
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // ACTION_VIEW lets the system pick any app or browser that handles the link; with no
            // handler installed, startActivity throws.
            intent.setData(Uri.parse(url));
            adapter.context.startActivity(intent);
        }
    }
}
