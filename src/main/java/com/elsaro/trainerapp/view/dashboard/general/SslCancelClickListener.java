/*
 * Handles a dialog button click: it cancels the pending WebView load through its SslErrorHandler,
 * then finishes the activity held by the given ArcWebViewClient.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public class SslCancelClickListener implements DialogInterface.OnClickListener {

    public final ArcWebViewActivity.ArcWebViewClient owner;
    public final SslErrorHandler handler;

    public SslCancelClickListener(ArcWebViewActivity.ArcWebViewClient client, SslErrorHandler handler) {
        this.owner = client;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        handler.cancel();
        owner.activity.finish();
    }
}
