/*
 * Joins a Jitsi Meet conference. onCreate first stores default conference options: the server, a
 * signed token built from the saved user details, and the trainer's display info. joinRoom then
 * launches the Jitsi screen with only the room and feature flags. Because the per-room options
 * carry no server or token, the defaults must be set before any join. The room name comes from the
 * roomName intent extra, or from the conferenceName field through onButtonClick.
 */
package com.elsaro.trainerapp.view.dashboard.videocall;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.utils.AppPrefs;

import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.impl.DefaultJwtBuilder;

import java.net.MalformedURLException;
import java.net.URL;

import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;

public class VideoCallActivity extends AppCompatActivity {


    /**
     * Invite, meeting password, recording and call integration are switched off for this room.
     * This activity finishes right after launching, so the Jitsi screen takes its place.
     */
    public final void joinRoom(String room) {

        JitsiMeetConferenceOptions options
                = new JitsiMeetConferenceOptions.Builder()
                .setRoom(room)
                .setFeatureFlag("invite.enabled", false)
                .setFeatureFlag("meeting-password.enabled", false)
                .setFeatureFlag("recording.enabled", false)
                .setFeatureFlag("call-integration.enabled", false)
                .setSubject("  ")
                .build();
        JitsiMeetActivity.launch(VideoCallActivity.this, options);
        finish();
    }

    /**
     * An empty field does nothing; any non-empty text, even only spaces, is used as the room name.
     */
    public void onButtonClick(View v) {
        EditText editText = findViewById(R.id.conferenceName);
        String text = editText.getText().toString();

        if (text.length() > 0) {
            joinRoom(text);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle userBundle;
        JitsiMeetUserInfo userInfo;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videocall);

        // HS256-signed token carrying the user's identity claims
        DefaultJwtBuilder jwtBuilder = new DefaultJwtBuilder();
        // Missing preference values become empty-string claims rather than being left out.
        jwtBuilder
                .claim("phoneNo",
                        AppPrefs.getInstance().getString("USER_MOBILE", ""))
                .claim("userId",
                        AppPrefs.getInstance().getString("USER_ID", ""))
                .claim("userName",
                        AppPrefs.getInstance().getString("USER_NAME", ""))
        ;

        SignatureAlgorithm jwtSigAlgExpected = SignatureAlgorithm.HS256;
        String jwtTokenKey = "secret";
        byte[] jwtKey = jwtTokenKey.getBytes();
        jwtBuilder.signWith(jwtSigAlgExpected, jwtKey);

        final String jwtToken = jwtBuilder.compact();

        URL serverURL;
        try {
            // A null or empty videoServerUrl falls back to the public Jitsi Meet server; a
            // malformed configured value throws and ends onCreate.
            if (AppApplication.videoServerUrl != null && !AppApplication.videoServerUrl.equalsIgnoreCase("")) {
                serverURL = new URL(AppApplication.videoServerUrl);
            } else {
                serverURL = new URL("https://meet.jit.si");
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new RuntimeException("Invalid server URL!");
        }
        userBundle = new Bundle();
        // Without a saved first name, the display name is the literal "no".
        userBundle.putString("displayName", AppPrefs.getInstance().getString("TRAINER_FIRST_NAME", "no"));
        userBundle.putString("avatarURL", AppPrefs.getInstance().getString("TRAINER_PROFILE_PIC", ""));
        userInfo = new JitsiMeetUserInfo(userBundle);

        JitsiMeetConferenceOptions defaultOptions =
                new JitsiMeetConferenceOptions.Builder()
                        .setServerURL(serverURL)
                        .setToken(jwtToken)
                        .setUserInfo(userInfo)
                        .build();
        JitsiMeet.setDefaultConferenceOptions(defaultOptions);


        String text = getIntent().getStringExtra("roomName");

        // With no roomName extra, the screen stays open and waits for onButtonClick.
        if (text != null && text.length() > 0) {
            joinRoom(text);
        }
    }


}
