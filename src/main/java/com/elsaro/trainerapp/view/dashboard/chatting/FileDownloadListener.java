/*
 * Passes every download the WebView starts to SpecialWebViewActivity.openUrl using only the URL;
 * user agent, content disposition, MIME type and length are ignored.
 */
package com.elsaro.trainerapp.view.dashboard.chatting;

import android.webkit.DownloadListener;

public final class FileDownloadListener implements DownloadListener {
    public final SpecialWebViewActivity activity;

    public FileDownloadListener(SpecialWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        this.activity.openUrl(url);
    }
}
