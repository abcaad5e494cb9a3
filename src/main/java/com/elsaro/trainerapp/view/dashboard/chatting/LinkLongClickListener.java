/*
 * On a long press, opens the WebView's hit-test extra, such as the URL of a link under the touch,
 * through SpecialWebViewActivity.openUrl, which skips a null extra. It always returns true,
 * consuming the long click.
 */
package com.elsaro.trainerapp.view.dashboard.chatting;

import android.view.View;
import android.webkit.WebView;

import java.util.Objects;

public final class LinkLongClickListener implements View.OnLongClickListener {
    public final SpecialWebViewActivity activity;

    public LinkLongClickListener(SpecialWebViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        Objects.requireNonNull(this.activity);
        this.activity.openUrl(((WebView) view).getHitTestResult().getExtra());
        return true;
    }
}
