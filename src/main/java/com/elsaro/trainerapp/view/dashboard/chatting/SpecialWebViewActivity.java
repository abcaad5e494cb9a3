/*
 * Hosts the trainer chat web app in a WebView and bridges it to Android. onCreate builds the chat
 * address from the stored trainer user id, enables JavaScript, storage and multi-window settings,
 * posts a five-second LoadFailureRunnable and loads the page. The page talks back through console
 * messages: a bootstrap line sets pageLoaded, and lines tagged TEXT, URL or FILE MESSAGE with
 * ":::"-separated fields copy text, open a link or share a file link. File picks go out through
 * startActivityForResult and return in onActivityResult via filePathCallback, while downloads and
 * long-pressed links go through openUrl.
 */
package com.elsaro.trainerapp.view.dashboard.chatting;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppPrefs;

public class SpecialWebViewActivity extends Activity {
    /**
     * Stays false until the page logs its bootstrap message; LoadFailureRunnable reads it when the
     * timeout fires.
     */
    public boolean pageLoaded;
    /**
     * Used for the file chooser request; CancelClickListener passes the same code to
     * finishActivity.
     */
    public static final int REQUEST_CODE;
    /**
     * Holds the WebView's pending file-chooser callback from onShowFileChooser until
     * onActivityResult answers it; null when no chooser is open.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Kept so onDestroy can drop the pending timeout and it never runs against a destroyed
     * activity.
     */
    private Handler loadHandler;

    @Override public void onCreate(Bundle savedInstanceState) {
        String email;
        AppPrefs prefs;
        Uri chatUri;
        WebView chatView;
        WebSettings chatSettings;
        Handler pageLoadHandler;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_web_view);
        prefs = AppPrefs.getInstance();
        // The chat login identity is the stored TRAINER_USER_ID between a fixed prefix and suffix;
        // with no stored id only the prefix and suffix remain.
        email = "TRAINER" + prefs.getString("TRAINER_USER_ID", "") + ".APP@CHAT-SERVICE.EXAMPLE";
        // The host of this address is the one that shouldOverrideUrlLoading and
        // onPermissionRequest compare against.
        chatUri = Uri.parse(("https://chat-app.example/?" +
                "email=" +
                email
                + "&password=PLACEHOLDER_PASSWORD&package=com.elsaro.trainerapp&userRole=trainer"));
        chatView = findViewById(R.id.activity_special_web_view_webview);
        chatSettings = chatView.getSettings();
        chatSettings.setAllowContentAccess(true);
        chatSettings.setAllowFileAccess(true);
        chatSettings.setDatabaseEnabled(true);
        chatSettings.setDomStorageEnabled(true);
        chatSettings.setGeolocationEnabled(true);
        chatSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        chatSettings.setJavaScriptEnabled(true);
        chatSettings.setLoadsImagesAutomatically(true);
        chatSettings.setMediaPlaybackRequiresUserGesture(false);
        chatSettings.setSupportMultipleWindows(true);
        pageLoadHandler = new Handler();
        loadHandler = pageLoadHandler;

        // If the bootstrap message has not arrived within 5000 ms, the runnable shows the
        // retry/cancel dialog.
        pageLoadHandler.postDelayed(new LoadFailureRunnable(this), 5000L);

        // Every navigation returns true, so the WebView never loads a URL on its own: the chat
        // host is reloaded inside it, while any other host goes to an external ACTION_VIEW
        // handler.
        chatView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A request URL with no host compares unequal here and is sent outside the app.
                if (!chatUri.getHost().equalsIgnoreCase(request.getUrl().getHost())) {
                    Intent launchChromeActivity = new Intent(Intent.ACTION_VIEW, request.getUrl());
                    view.getContext().startActivity(launchChromeActivity);
                } else {
                    view.loadUrl(request.getUrl().toString());
                }
                return true;
            }
        });

        chatView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // Double check that we don't have any existing callbacks
                ValueCallback<Uri[]> previousFilePathCallback = SpecialWebViewActivity.this.filePathCallback;
                if (previousFilePathCallback != null) {
                    // Answering the earlier callback with null tells the WebView that chooser was
                    // cancelled, since each callback must be answered once.
                    previousFilePathCallback.onReceiveValue(null);
                }
                SpecialWebViewActivity.this.filePathCallback = filePathCallback;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);

                // The picked file comes back in onActivityResult, which answers the callback
                // stored just above.
                startActivityForResult(chooserIntent, REQUEST_CODE);
                return true;
            }
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String message = consoleMessage.message();
                // The three marker checks are independent, so one line containing several markers
                // triggers each matching action. Each needs its fields after ":::", e.g. "TEXT
                // MESSAGE:::hello" splits into ["TEXT MESSAGE", "hello"] and copies "hello"; a
                // line without them throws ArrayIndexOutOfBoundsException.
                if (!message.isEmpty()) {
                    if (message.contains("Flutter Web Bootstrap: Auto")) {
                        // Setting this before the five-second timeout fires makes
                        // LoadFailureRunnable skip its dialog.
                        pageLoaded = true;
                    }

                    // CHECK FOR COPY TEXT MESSAGE
                    if (message.contains("TEXT MESSAGE")) {
                        String[] parts = message.split(":::");
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("TEXT", parts[1].trim());
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(SpecialWebViewActivity.this, "TEXT MESSAGE COPIED TO CLIPBOARD", Toast.LENGTH_LONG).show();
                    }
                    // CHECK FOR OPEN URL MESSAGE
                    if (message.contains("URL MESSAGE")) {
                        String[] parts = message.split(":::");
                        Uri webpage = Uri.parse(parts[1].trim());
                        Intent launchChromeActivity = new Intent(Intent.ACTION_VIEW, webpage);
                        launchChromeActivity.addCategory(Intent.CATEGORY_BROWSABLE);
                        startActivity(launchChromeActivity);
                    }
                    // CHECK FOR SHARE FILE MESSAGE
                    if (message.contains("FILE MESSAGE")) {
                        // Expects two fields: "FILE MESSAGE:::name:::link" shares with subject
                        // "name" and text "FILE LINK : link".
                        String[] parts = message.split(":::");
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "FILE LINK : " + parts[2].trim());
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, parts[1].trim());
                        sendIntent.setType("text/plain");
                        Intent shareIntent = Intent.createChooser(sendIntent, "SHARE VIA");
                        startActivity(shareIntent);
                    }
                }
                // Returning true marks every message handled, so the WebView does not also log it.
                return true;
            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                Uri origin = request.getOrigin();
                // Grants all requested resources only when the request's origin host matches the
                // chat host; a null origin or any other host is denied.
                if (origin != null && chatUri.getHost().equalsIgnoreCase(origin.getHost())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }
        });
        // The back key, download and long-press handling are delegated to the small listener
        // classes in this package.
        chatView.setOnKeyListener(BackKeyListener.INSTANCE);
        chatView.setDownloadListener(new FileDownloadListener(this));
        chatView.setOnLongClickListener(new LinkLongClickListener(this));
        chatView.loadUrl(chatUri.toString());
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW, first removing a leading "blob:" so a
     * blob URL is passed as the URL it wraps. A null URL does nothing, and startActivity throws
     * ActivityNotFoundException if no app can handle it.
     */
    public final void openUrl(@Nullable String url) {
        if (url != null) {
            Intent urlIntent = new Intent("android.intent.action.VIEW");
            urlIntent.setData(Uri.parse(url.replaceFirst("^blob:", "")));
            startActivity(urlIntent);
        }
    }

    @Override
    protected void onDestroy() {
        if (loadHandler != null) {
            // A null token removes every pending post, including the timeout, so no dialog is
            // built for a finishing activity.
            loadHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri[] results = null;
        if (data != null && data.getDataString() != null) {
            results = new Uri[]{Uri.parse(data.getDataString())};
        }
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(results);
        }
        // Clearing the field means the next onShowFileChooser finds no stale callback to answer.
        this.filePathCallback = null;
    }

    static {
        REQUEST_CODE = 0;
    }
}
