package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.FollowUp.FollowUpType;

/**
 * Sends the tapped follow-up type through the adapter's ShareSender, filling its unused arguments
 * with empty strings and zeros.
 */
public class FollowUpTypeClickListener implements View.OnClickListener {

    // Reference to the parent adapter
    public final FollowUpTypeAdapter adapter;

    // Constructor to initialize the adapter
    public FollowUpTypeClickListener(FollowUpTypeAdapter adapter) {
        this.adapter = adapter;
    }

    // Handle item click and send the selected follow-up type to the listener
    @Override
    public void onClick(View view) {
        // Get the position of the clicked item
        int adapterPosition = (Integer) view.getTag();

        // Retrieve the selected follow-up type
        FollowUpType followUpType = adapter
                .followUpTypes
                .getFollowUpTypes()
                .get(adapterPosition);

        // Check if the follow-up type has a valid option ID and label
        if (followUpType.getOptionId() != null
                && !followUpType.getOptionId().equalsIgnoreCase("")
                && followUpType.getOptionLabel() != null
                && !followUpType.getOptionLabel().equalsIgnoreCase("")) {

            // Send the selected follow-up type to the listener
            adapter.listener.sendWorkout(
                    view.getContext(),
                    followUpType.getOptionId(),
                    followUpType.getOptionLabel(),
                    "", "", "", "", 0, 0
            );
        }
    }
}
