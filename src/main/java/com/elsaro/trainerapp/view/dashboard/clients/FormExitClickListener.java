/*
 * Closes the customer information form activity when the dialog button it is attached to is
 * pressed, for any button.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.DialogInterface;

public class FormExitClickListener implements DialogInterface.OnClickListener {
    public final CustomerInformationFormActivity activity;

    public FormExitClickListener(CustomerInformationFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
