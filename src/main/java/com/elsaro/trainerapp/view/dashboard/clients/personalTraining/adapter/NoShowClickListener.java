/*
 * Click handler for a session request's status button that asks for confirmation before the
 * request is rejected. It acts only when the button reads "No Show". The dialog's buttons are
 * handled by RejectDialogClickListener, which reads this listener's adapter and position.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining.adapter;

import com.android.tools.r8.StringOps;

import static com.elsaro.trainerapp.utils.CommonUtils.showConfirmDialogWithOptions;

import android.view.View;

public class NoShowClickListener implements View.OnClickListener {

    public final RequestSessionAdapter.RequestViewHolder holder;
    public final RequestSessionAdapter adapter;
    /**
     * The adapter position captured at bind time, used later to look up the request's session id.
     */
    public final int position;

    public NoShowClickListener(RequestSessionAdapter adapter, RequestSessionAdapter.RequestViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (StringOps.viewTextEqualsIgnoreCase(holder.statusButton, "No Show"))
            showConfirmDialogWithOptions(adapter.context, "Are you sure want to cancel the session Request?", "Cancel", "Yes", "No", new RejectDialogClickListener(NoShowClickListener.this, v), true, false);
    }
}
