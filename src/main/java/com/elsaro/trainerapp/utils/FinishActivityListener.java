/*
 * A click handler that finishes the Activity passed in as its context. If the cast or finish
 * fails, it dismisses the shared CommonUtils dialog instead and clears that static reference.
 */
package com.elsaro.trainerapp.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class FinishActivityListener implements View.OnClickListener {

    public final Context context;

    public FinishActivityListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            ((Activity) context).finish();
        } catch (Exception er) {
            // This path expects CommonUtils.dialog to be showing; the field is set to null
            // afterwards so the closed dialog is not used again.
            CommonUtils.dialog.dismiss();
            CommonUtils.dialog = null;
        }
    }
}
