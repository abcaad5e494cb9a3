/*
 * Closes the client profile activity when the dialog button it is attached to is pressed, whatever
 * button that is.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.DialogInterface;

public class ProfileExitClickListener implements DialogInterface.OnClickListener {
    public final ClientsProfileActivity activity;

    public ProfileExitClickListener(ClientsProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
