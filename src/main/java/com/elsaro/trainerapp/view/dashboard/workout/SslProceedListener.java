/*
 * Dialog button listener that answers an SSL error prompt by telling the WebView's SslErrorHandler
 * to continue, leaving the screen open.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public class SslProceedListener implements DialogInterface.OnClickListener {

    public final SslErrorHandler handler;

    public SslProceedListener(WorkoutDetailsActivity.SslErrorDialogHost host, SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        // proceed() resumes the load that the SSL error held back.
        handler.proceed();
    }
}
