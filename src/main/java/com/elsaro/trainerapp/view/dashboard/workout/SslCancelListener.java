/*
 * Dialog button listener for an SSL error prompt built by WorkoutDetailsActivity's
 * SslErrorDialogHost; it answers the WebView's SslErrorHandler and then reaches through the host
 * to its activity.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public class SslCancelListener implements DialogInterface.OnClickListener {

    public final WorkoutDetailsActivity.SslErrorDialogHost host;
    public final SslErrorHandler handler;

    public SslCancelListener(WorkoutDetailsActivity.SslErrorDialogHost host, SslErrorHandler handler) {
        this.host = host;
        this.handler = handler;
    }

    // Rejects the page load and closes the screen
    @Override
    public void onClick(DialogInterface dialog, int i) {
        // The handler is answered before finish so the pending load gets its reply while the
        // activity is still alive.
        handler.cancel();
        host.activity.finish();
    }
}
