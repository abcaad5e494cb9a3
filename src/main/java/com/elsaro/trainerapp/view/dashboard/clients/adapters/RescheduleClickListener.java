package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.trainer.FollowUp.FollowUp;
import com.elsaro.trainerapp.view.dashboard.clients.AddFollowUpsActivity;

/**
 * Reopens the follow-up editor for the tagged item; the editor tells a reschedule from a new entry
 * only by the "mode" extra.
 */
public class RescheduleClickListener implements View.OnClickListener {

    // Reference to the parent adapter
    public final FollowUpAdapter adapter;

    // Constructor to initialize the adapter
    public RescheduleClickListener(FollowUpAdapter adapter) {
        this.adapter = adapter;
    }

    // Handle reschedule button click
    @Override
    public void onClick(View v) {
        // Get the follow-up object associated with this click
        FollowUp followUp = adapter.followUps.get((int) v.getTag());

        // Create an intent to launch the AddFollowUpsActivity in reschedule mode
        Intent intent = new Intent(adapter.context, AddFollowUpsActivity.class);

        // Pass the follow-up record ID and mode to the intent
        intent.putExtra("recordId", followUp.getRecordId());
        // This literal must match what AddFollowUpsActivity checks for, or the screen opens in its
        // default mode.
        intent.putExtra("mode", "reschedule");

        // Start the AddFollowUpsActivity with the reschedule intent
        adapter.context.startActivity(intent);
    }
}
