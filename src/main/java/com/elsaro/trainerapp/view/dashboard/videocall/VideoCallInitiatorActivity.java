/*
 * Hosts a live session's Jitsi conference inside JitsiMeetActivity. initialize reads the session
 * settings from the intent and stores default conference options: server, token, trainer display
 * info and feature flags. It then lets the superclass initialize and joins the room. The call can
 * end through the confirmed back dialog or through the conference terminating; either way, the end
 * time is sent with liveSessionId through TrainerBO, the result is set to RESULT_OK and the
 * activity finishes. onActivityResult reruns initialize once overlay permission is granted.
 */
package com.elsaro.trainerapp.view.dashboard.videocall;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;

import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;

public class VideoCallInitiatorActivity extends JitsiMeetActivity {

    /**
     * Picked at random once per class load, giving a value from 0 to 32766. onActivityResult
     * matches it to recognise the overlay-permission result.
     */
    public static final int overlayRequestCode
            = (int) (Math.random() * Short.MAX_VALUE);
    public String liveSessionId = "";
    public String videoQuality = "";
    public String jwtToken = "";
    public String apiKeyJitsi = "";
    public String isPaidJitsi = "";
    public String jitsiDomain = "";

    @Override
    public void initialize() {
        // Read without a null check, so a missing extra leaves liveSessionId null when the session
        // is ended.
        liveSessionId = getIntent().getStringExtra("liveSessionId");
        // The 480 default applies only when the extra is absent; an empty extra is kept and passed
        // on as the resolution flag.
        if (getIntent().getStringExtra("videoQuality") != null) {
            videoQuality = getIntent().getStringExtra("videoQuality");
        } else {
            videoQuality = "480";
        }
        // The remaining extras keep their empty defaults unless they are present and non-empty.
        if (getIntent().getStringExtra("jwtToken") != null && !getIntent().getStringExtra("jwtToken").equalsIgnoreCase("")) {
            jwtToken = getIntent().getStringExtra("jwtToken");
        }
        if (getIntent().getStringExtra("apiKeyJitsi") != null && !getIntent().getStringExtra("apiKeyJitsi").equalsIgnoreCase("")) {
            apiKeyJitsi = getIntent().getStringExtra("apiKeyJitsi");
        }

        if (getIntent().getStringExtra("isPaidJitsi") != null && !getIntent().getStringExtra("isPaidJitsi").equalsIgnoreCase("")) {
            isPaidJitsi = getIntent().getStringExtra("isPaidJitsi");
        }

        if (getIntent().getStringExtra("jitsiDomain") != null && !getIntent().getStringExtra("jitsiDomain").equalsIgnoreCase("")) {
            jitsiDomain = getIntent().getStringExtra("jitsiDomain");
        }
        java.net.URL serverURL;

        try {
            if (!jitsiDomain.equalsIgnoreCase("")) {
                if (!jitsiDomain.contains("https://") && !jitsiDomain.contains("http://")) {
                    serverURL = new URL("https://" + jitsiDomain);
                } else {
                    serverURL = new URL(jitsiDomain);
                }
            } else {
                serverURL = new URL("https://meet.jit.si");
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new RuntimeException("Invalid server URL!");
        }


        Bundle userBundle = new Bundle();
        userBundle.putString("displayName", AppPrefs.getInstance().getString("TRAINER_FIRST_NAME", "no"));
        userBundle.putString("avatarURL", AppPrefs.getInstance().getString("TRAINER_PROFILE_PIC", ""));
        JitsiMeetUserInfo userInfo = new JitsiMeetUserInfo(userBundle);

        // Recording is allowed here, while invite, password, picture-in-picture and call
        // integration are off; resolution takes the videoQuality string.
        JitsiMeetConferenceOptions defaultOptions =
                new JitsiMeetConferenceOptions.Builder()
                        .setServerURL(serverURL)
                        .setToken(jwtToken)
                        .setUserInfo(userInfo)
                        .setFeatureFlag("invite.enabled", false)
                        .setFeatureFlag("meeting-password.enabled", false)
                        .setFeatureFlag("recording.enabled", true)
                        .setFeatureFlag("pip.enabled", false)
                        .setFeatureFlag("call-integration.enabled", false)
                        .setFeatureFlag("resolution", videoQuality)
                        .build();

        // Defaults must be in place before super.initialize and join, since the per-room options
        // below set only the room, the subject and one flag.
        JitsiMeet.setDefaultConferenceOptions(defaultOptions);


        super.initialize();

        String text = getIntent().getStringExtra("roomName");

        // Paid mode needs isPaidJitsi equal to "1" and a non-empty apiKeyJitsi. For example,
        // apiKeyJitsi "k" and roomName "yoga" give the room "k/yoga"; otherwise the raw roomName
        // extra is used.
        if (!isPaidJitsi.equalsIgnoreCase("") && isPaidJitsi.equalsIgnoreCase("1") && !apiKeyJitsi.equalsIgnoreCase("")) {
            text = apiKeyJitsi + "/" + getIntent().getStringExtra("roomName");
        }

        JitsiMeetConferenceOptions options
                = new JitsiMeetConferenceOptions.Builder()
                .setRoom(text)
                .setSubject(getIntent().getStringExtra("subject") == null ? " " : getIntent().getStringExtra("subject"))
                .setFeatureFlag("pip.enabled", false)
                .build();
        join(options);

    }

    @Override
    public void onBackPressed() {

        // Back never leaves directly; it asks for confirmation first.
        CommonUtils.showConfirmDialogWithOptions(VideoCallInitiatorActivity.this, "Do you want to end this session?", "Alert", "Yes", "No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {
                            // Yes ends the session remotely, marks the result OK and finishes; any
                            // other button just closes the dialog and the call continues.
                            case DialogInterface.BUTTON_POSITIVE:

                                String currentDateTime = CommonUtils.currentTimestampString();
                                CommonUtils.showMessageToast(VideoCallInitiatorActivity.this, "Video call has ended");
                                TrainerBO bo = new TrainerBO(VideoCallInitiatorActivity.this);

                                bo.endLiveSession(liveSessionId, currentDateTime);

                                Intent broadcastIntent = new Intent();
                                setResult(Activity.RESULT_OK);
                                finish();

                                break;



                            default:
                                dialog.dismiss();

                                break;
                        }
                    }
                }, true, false);


    }

    @Override
    public void onConferenceTerminated(HashMap<String, Object> data) {

        // Runs the same ending steps as the confirmed back dialog, so the end time reaches
        // TrainerBO whichever way the call stops.
        Log.d(TAG, "Conference terminated: " + data);

        String currentDateTime = CommonUtils.currentTimestampString();
        CommonUtils.showMessageToast(VideoCallInitiatorActivity.this, "Video call has ended");

        TrainerBO bo = new TrainerBO(VideoCallInitiatorActivity.this);

        bo.endLiveSession(liveSessionId, currentDateTime);
        Intent broadcastIntent = new Intent();

        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the overlay request on a target SDK of M or later is handled here; every other
        // result goes to the superclass.
        if (requestCode == overlayRequestCode
                && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            // Retry initialization once overlay permission is available
            if (!Settings.canDrawOverlays(this)) {
                // Without the permission, the activity fails with an exception instead of
                // retrying.
                throw new RuntimeException(
                        "Overlay permission is required when running in Debug mode.");
            } else {
                initialize();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
