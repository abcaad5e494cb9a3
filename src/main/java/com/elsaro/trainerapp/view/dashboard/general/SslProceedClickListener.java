/*
 * Handles a dialog button click: it calls proceed on its SslErrorHandler, so the WebView continues
 * the load that raised the SSL error.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public class SslProceedClickListener implements DialogInterface.OnClickListener {

    public final SslErrorHandler handler;

    public SslProceedClickListener(ArcWebViewActivity.ArcWebViewClient client, SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }
}
