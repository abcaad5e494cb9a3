/*
 * Handles the answer to the delete confirmation on the new client profile screen. The positive
 * button starts deleting the client, and any other button just dismisses the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.DialogInterface;

import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;

public class SaveConfirmClickListener implements DialogInterface.OnClickListener {
    public final NewClientProfileActivity activity;

    public SaveConfirmClickListener(NewClientProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ClientRepository repository = new ClientRepository(activity);
            // The activity is set as listener before the delete request, so the repository's
            // result reaches it. The progress dialog is shown right after the request starts.
            repository.listener = activity;
            repository.deleteClient(activity.clientId);
            CommonUtils.showProgress(activity);
        } else {
            dialog.dismiss();
        }
    }
}
