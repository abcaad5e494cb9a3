/*
 * Ends the whole process with exit status 0 as soon as the dialog it is attached to is dismissed,
 * however the dismissal happens.
 */
package com.elsaro.trainerapp.utils;

import android.content.DialogInterface;

public class ExitOnDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {
        System.exit(0);
    }
}
