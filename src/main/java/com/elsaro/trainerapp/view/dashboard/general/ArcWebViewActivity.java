/*
 * Full-screen web viewer that loads either a URL or an HTML body passed in the starting intent.
 * onCreate first wires the views and a floating menu whose share, copy and QR actions all use the
 * url field. It then reads the extras, chooses which source to load, and installs an
 * ArcWebViewClient that handles the progress dialog, load errors, certificate errors and link
 * navigation. The url field is shared by the menu handlers and the load logic, so clearing it in
 * calculator mode also leaves those actions without a link.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.home.QRCodeGeneratorActivity;

import com.elsaro.trainerapp.R;

public class ArcWebViewActivity extends AppCompatActivity {
    public RelativeLayout container;
    public ConstraintLayout contentLayout;
    /**
     * Filled from the url, body and contentType extras in onCreate; url also feeds the share, copy
     * and QR buttons.
     */
    public String url,body,contentType;
    /**
     * Replaced by the screen extra, which may be null; only the value LandingPage shows
     * contentLayout.
     */
    public String screen = "";
    public WebView webView;
    public ExtendedFloatingActionButton toggleButton;
    public FloatingActionButton shareButton, copyButton, qrButton;
    /**
     * True while the share, copy and QR buttons are showing; flipped on each tap of toggleButton.
     */
    public Boolean expanded;
    public ClipboardManager clipboardManager;
    public ClipData clipData;
    public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On live builds, FLAG_SECURE keeps the page out of screenshots, screen recordings and the
        // recent-apps preview.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_web_view);

        // View lookup and listener wiring share one guard. If a step throws, the rest of the block
        // is skipped, but the extras and the load below still run.
        try {
            container = findViewById(R.id.container);
            contentLayout = findViewById(R.id.contentLayout);
            toggleButton=findViewById(R.id.toggleButton);
            shareButton=findViewById(R.id.shareButton);
            copyButton=findViewById(R.id.copyButton);
            qrButton=findViewById(R.id.qrButton);
            webView = findViewById(R.id.webView);
            clipboardManager=(ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

            shareButton=findViewById(R.id.shareButton);
            copyButton=findViewById(R.id.copyButton);
            qrButton=findViewById(R.id.qrButton);

            // The three action buttons start hidden and appear only through the toggle.
            shareButton.setVisibility(View.GONE);
            copyButton.setVisibility(View.GONE);
            qrButton.setVisibility(View.GONE);

            expanded=false;
            // Start with the extended button in its collapsed state
            toggleButton.shrink();
            findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            toggleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // show and hide animate the small buttons, while extend and shrink switch the
                    // toggle between its labelled form and its icon-only form.
                    if(!expanded)
                    {
                        shareButton.show();
                        copyButton.show();
                        qrButton.show();
                        toggleButton.extend();
                        expanded=true;
                    }
                    else {
                        shareButton.hide();
                        copyButton.hide();
                        qrButton.hide();
                        toggleButton.shrink();
                        expanded=false;
                    }
                }
            });

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The shared text is a fixed prefix followed by whatever url holds at the time
                    // of the tap.
                    intent.putExtra(Intent.EXTRA_TEXT, "Landing Page link "+url);
                    startActivity(Intent.createChooser(intent,"Page Link"));
                }
            });

            copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clipData=ClipData.newPlainText("text",url);
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(getApplicationContext(),"Link has been copied",Toast.LENGTH_SHORT).show();
                }
            });
            qrButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the current url to QRCodeGeneratorActivity under the url extra.
                    intent=new Intent(ArcWebViewActivity.this, QRCodeGeneratorActivity.class);
                    intent.putExtra("url",url);
                    startActivity(intent);
                }
            });

            TextView titleView = findViewById(R.id.titleView);
            titleView.setText("");
        }catch (Exception e){
            e.getLocalizedMessage();
        }
        // The extras are read outside the try block, so the load decision runs even if view setup
        // failed.
        url = getIntent().getStringExtra("url");
        body = getIntent().getStringExtra("body");
        contentType = getIntent().getStringExtra("contentType");
        screen = getIntent().getStringExtra("screen");
        String isCalculator= getIntent().getStringExtra("isCalculator");
        // Only the exact value LandingPage shows contentLayout; any other value, or a missing
        // extra, hides it.
        if(screen!=null && !screen.equalsIgnoreCase("") && screen.equals("LandingPage")){
            CommonUtils.showViews(contentLayout);
        }else{
            CommonUtils.hideViews(contentLayout);
        }
        // In calculator mode the url is dropped, so the HTML body is what gets loaded, with
        // JavaScript on.
        if(isCalculator!=null && isCalculator.equals("1")){
            url=null;
            webView.getSettings().setJavaScriptEnabled(true);
        }
        // With neither source there is nothing to load, so only a snackbar is shown and no client
        // is installed.
        if ((body == null) && (url == null)) {
            CommonUtils.showSnackbar(container, "Failed to load", Snackbar.LENGTH_LONG);
        }else {
            // The progress dialog opened here is closed in onPageFinished.
            CommonUtils.showProgressWithMessage(ArcWebViewActivity.this, "Please wait...", true);
            webSettingsInit();
            webView.setWebViewClient(new ArcWebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    CommonUtils.dismissProgress(ArcWebViewActivity.this);
                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // This override receives failures for any resource of the page, not only the
                    // main document, so a single broken image also raises a toast.
                    Toast.makeText(ArcWebViewActivity.this , "Failed to load"+error, Toast.LENGTH_LONG).show();
                    AppLog.logError(error.toString());
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Both buttons get a SslCancelClickListener built from this client and the
                    // pending SslErrorHandler. The WebView holds the load until that handler is
                    // resolved.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ArcWebViewActivity.this);
                    builder.setMessage("SSL Error. The page cannot be loaded.");
                    builder.setPositiveButton("ok", new SslCancelClickListener(this, handler));
                    builder.setNegativeButton("cancel", new SslCancelClickListener(this, handler));
                    builder.create().show();
                }
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String appurl) {
                    Intent intent;
                    // http and https links stay inside this WebView. Any other scheme, such as
                    // tel: or mailto:, is offered to another app; if no app handles it, the error
                    // is logged and the navigation is dropped. Both branches return true, so the
                    // WebView never follows a link on its own.
                    if (appurl.startsWith("http://") || appurl.startsWith("https://")) {
                        view.loadUrl(appurl);
                        return true;
                    } else {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appurl));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            AppLog.logError(e.toString());
                        }
                        return true;
                    }
                }
            });
            webView.setVisibility(View.VISIBLE);
            if (url != null && !url.equals("")) {
                // PDFs go through the Google Drive viewer because the WebView does not render PDF
                // itself. A url already on Drive is loaded as is, so it is not wrapped twice.
                if(contentType != null && contentType.equals("application/pdf")){
                    if (url.contains("https://drive.google.com")) {
                        webView.loadUrl(url);
                    }else {
                        webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + url);
                    }
                }else {
                    // These two portal addresses switch the screen to landscape before they load.
                    if (url.equalsIgnoreCase("https://www.trainerportal.example") ||
                            url.equalsIgnoreCase("https://www.trainerportal.example/trainer-dashboard/login/")) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    webView.loadUrl(url);
                }
            } else {
                // With no url, body is rendered as UTF-8 HTML.
                webView.loadDataWithBaseURL("", body, "text/html", "utf-8", null);
            }
        }

    }
    /**
     * Runs before the client is set and before any load, so the first page already gets these
     * settings. File URLs cannot read local files or other origins, while content access, DOM
     * storage, pop-ups and autoplay without a tap are allowed.
     */
    private void webSettingsInit() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setSupportMultipleWindows(true);
    }

    /**
     * The page client; the SSL dialog listeners reach the activity through it.
     */
    public class ArcWebViewClient extends WebViewClient {
        public final ArcWebViewActivity activity = ArcWebViewActivity.this;
    }
}
