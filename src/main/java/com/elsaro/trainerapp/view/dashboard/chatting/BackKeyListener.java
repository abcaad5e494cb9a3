/*
 * Lets a WebView's back key walk back through its page history while history remains, and
 * otherwise reports the key unhandled so the activity deals with back as usual; one stateless
 * instance is shared.
 */
package com.elsaro.trainerapp.view.dashboard.chatting;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

public final class BackKeyListener implements View.OnKeyListener {
    public static final BackKeyListener INSTANCE;

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // The cast assumes this listener is only attached to WebViews.
        WebView webview = (WebView) view;
        boolean handled;
        // Acting only on ACTION_DOWN makes one press go back one page; the matching ACTION_UP is
        // returned unhandled.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    static {
        INSTANCE = new BackKeyListener();
    }
}
