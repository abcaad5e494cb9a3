/*
 * Closes the new client profile activity when the dialog button it is attached to is pressed,
 * whichever button that is.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.DialogInterface;

public class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final NewClientProfileActivity activity;

    public FinishActivityClickListener(NewClientProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
