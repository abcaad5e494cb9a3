/*
 * Acts as the page-load timeout that SpecialWebViewActivity posts five seconds after it starts
 * loading. If the page has not yet logged its bootstrap message, pageLoaded is still false and an
 * alert offers RETRY, which relaunches the activity, or CANCEL. Once pageLoaded is true the
 * runnable does nothing.
 */
package com.elsaro.trainerapp.view.dashboard.chatting;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import com.elsaro.trainerapp.R;

public final class LoadFailureRunnable implements Runnable {
    public final SpecialWebViewActivity activity;

    public LoadFailureRunnable(SpecialWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // pageLoaded is only set by the console message callback, and the runnable is posted once
        // per onCreate, so at most one dialog appears per activity instance.
        if (!this.activity.pageLoaded) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            AlertDialog dialog = builder.create();
            dialog.setTitle("LOAD FAILED");
            dialog.setMessage("Failed To Load Chat Due To Some Technical Glitch. Please Try After Sometime.");
            dialog.setIcon(R.mipmap.ic_alert);
            // Both buttons hold the activity itself, so the dialog acts on the same instance that
            // posted this runnable.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "RETRY", new RetryClickListener(this.activity));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", new CancelClickListener(this.activity));
            dialog.show();
        }
    }
}
