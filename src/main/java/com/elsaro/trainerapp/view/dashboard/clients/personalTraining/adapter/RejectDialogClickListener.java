/*
 * Handles the buttons of the reject-confirmation dialog opened by NoShowClickListener. The
 * positive button looks up the session id at the listener's stored position. It then sends a
 * "REJECT" action with the tapped view to the adapter's ItemActionListener. Any other button only
 * closes the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining.adapter;

import android.content.DialogInterface;
import android.view.View;

public class RejectDialogClickListener implements DialogInterface.OnClickListener {

    public final NoShowClickListener listener;
    public final View anchorView;

    public RejectDialogClickListener(NoShowClickListener listener, View anchorView) {
        this.listener = listener;
        this.anchorView = anchorView;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        switch (id) {
            case DialogInterface.BUTTON_POSITIVE:
                String requestId = listener.adapter.requests.get(listener.position).getSessionId();
                listener.adapter.actionListener.onFilterApplied(anchorView, requestId, "REJECT");
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

}
