/*
 * Offers four ways to pass an app invite on: copying it to the clipboard, opening the whatsAppMsg
 * link, sending it through the system share sheet, or composing an email to emailId. All of these
 * texts come as intent extras read in onCreate, which also decides which buttons show. The copy
 * button and the message need a non-empty appInviteMsg, and the whatsapp button needs a non-empty
 * whatsAppMsg. A single onClick handles every button by switching on the view id.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

public class SendAppLinkActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageButton backButton;
    public TextView whatsAppButton, emailButton, shareButton, titleView;
    public TextView copyButton, messageView;
    /**
     * All four are read from intent extras of the same names, and any of them is null when the
     * caller leaves it out.
     */
    public String appInviteMsg, whatsAppMsg, emailId, screenType;
    public Intent shareIntent;
    public ClipboardManager clipboardManager;
    public ClipData clipData;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;

            case R.id.copy_button:
                // Copies the text currently shown in messageView, which onCreate set from
                // appInviteMsg, under the label "text".
                clipData = ClipData.newPlainText("text" , messageView.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(getApplicationContext() , "App invite message has been copied" , Toast.LENGTH_SHORT).show();
                break;

            case R.id.whatsapp_button:
                // whatsAppMsg is parsed as a URI for ACTION_VIEW, so it must be a full link that
                // some installed app can open.
                shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(whatsAppMsg));
                startActivity(shareIntent);
                break;

            case R.id.share_button:
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, appInviteMsg);
                // createChooser shows the app picker every time instead of using a default app.
                startActivity(Intent.createChooser(shareIntent, "App Link Message"));
                break;

            case R.id.email_button:
                // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps. The
                // recipient goes into EXTRA_EMAIL as a one-element array.
                shareIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                shareIntent.setData(Uri.parse("mailto:"));
                shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailId});
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "App Invite Link");
                shareIntent.putExtra(Intent.EXTRA_TEXT, appInviteMsg);
                startActivity(Intent.createChooser(shareIntent, "Send mail"));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_send_app_link);

        try {
            RelativeLayout parentLayout = findViewById(R.id.parentLayout);
            backButton = findViewById(R.id.back_button);
            messageView = findViewById(R.id.message);
            copyButton = findViewById(R.id.copy_button);
            whatsAppButton = findViewById(R.id.whatsapp_button);
            emailButton = findViewById(R.id.email_button);
            shareButton = findViewById(R.id.share_button);
            titleView = findViewById(R.id.title);

            clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            appInviteMsg = getIntent().getStringExtra("appInviteMsg");
            whatsAppMsg = getIntent().getStringExtra("whatsAppMsg");
            emailId = getIntent().getStringExtra("emailId");
            screenType = getIntent().getStringExtra("screenType");

            // These three views start hidden and are shown again below only when their text is
            // present, so an empty invite shows no copy button.
            CommonUtils.hideViews(copyButton,messageView,whatsAppButton);

            // Only the "AssignSubscription" screen type changes the title; any other value keeps
            // the layout's title.
            if(screenType.equalsIgnoreCase("AssignSubscription")) {
                titleView.setText("Subscription added successfully");
            }

            if (appInviteMsg != null && !appInviteMsg.equalsIgnoreCase("")){
                CommonUtils.showViews(copyButton,messageView);
                messageView.setText(appInviteMsg);
            }

            if (whatsAppMsg != null && !whatsAppMsg.equalsIgnoreCase("")){
                CommonUtils.showViews(whatsAppButton);
            }

            backButton.setOnClickListener(this);
            copyButton.setOnClickListener(this);
            whatsAppButton.setOnClickListener(this);
            emailButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);

        } catch (Exception e) {
            System.out.println("check -- " + e.getLocalizedMessage());
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
