package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.DialogInterface;

/**
 * Finishes the information form activity once the exit dialog is answered, whatever button.
 */
public class FormExitClickListener implements DialogInterface.OnClickListener {
    public final CustomerInformationFormActivity$FormExitListener exitListener;

    public FormExitClickListener(CustomerInformationFormActivity$FormExitListener exitListener) {
        this.exitListener = exitListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        exitListener.activity.finish();
    }
}
