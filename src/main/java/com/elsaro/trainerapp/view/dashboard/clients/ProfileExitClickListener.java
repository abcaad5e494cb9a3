package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.DialogInterface;

/**
 * Finishes the client profile activity once the exit dialog is answered, whatever button.
 */
public class ProfileExitClickListener implements DialogInterface.OnClickListener {
    public final ClientsProfileActivity$ProfileExitListener exitListener;

    public ProfileExitClickListener(ClientsProfileActivity$ProfileExitListener exitListener) {
        this.exitListener = exitListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        exitListener.activity.finish();
    }
}
