/*
 * Reads the row position from the clicked view's Integer tag, looks up that follow-up in the
 * adapter's list, and passes its previous follow-ups with the adapter's context to the adapter
 * callback; nothing here catches a missing tag.
 */
package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.FollowUp.FollowUp;

public class FollowUpClickListener implements View.OnClickListener {

    public final FollowUpAdapter adapter;

    public FollowUpClickListener(FollowUpAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        FollowUp followUp = adapter.followUps.get(position);
        adapter.callback.onPreviousFollowUpsRequested(adapter.context, followUp.getPreviousFollowUps());
    }
}
