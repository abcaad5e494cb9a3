/*
 * Drives the video call screen through a typed room name and its join button, then checks the
 * intent it starts for the Jitsi meeting activity and the SDK's default conference options it
 * leaves behind. The token check recomputes the HS256 signature over the token's header and
 * payload and compares it with the token's third part, so a change to the signing key or to the
 * encoding makes it fail.
 */
package com.elsaro.trainerapp.jobs.toolsRecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.videocall.VideoCallActivity;

import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Video call (no caller in the app): the room it joins through the Jitsi stand-in and the token it signs. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallActivityTest {

    @After
    public void leaveScreens() {
        // Runs after every test so that screens left open by one test do not affect the next.
        Ui.closeAll();
    }

    @Test
    public void videoCallJoinsTheTypedRoomWithASignedToken() throws Exception {
        Ui.signIn();
        VideoCallActivity screen = Ui.launch(VideoCallActivity.class);
        ((EditText) screen.findViewById(R.id.conferenceName)).setText("Standup");
        screen.findViewById(R.id.joinButton).performClick();

        // nextStarted gives the intent the screen started when join was tapped; the class name
        // shows it went to the meeting activity.
        Intent join = AppHarness.nextStarted(screen);
        assertEquals(JitsiMeetActivity.class.getName(), join.getComponent().getClassName());
        JitsiMeetConferenceOptions options = join.getParcelableExtra(JitsiMeetActivity.JITSI_MEET_CONFERENCE_OPTIONS);
        assertEquals("Standup", options.getRoom());
        // The screen finishes itself once it has handed the call to the meeting activity.
        assertTrue(screen.isFinishing());

        // The server and token are checked on the SDK's process-wide default options, not on the
        // options carried by the join intent.
        JitsiMeetConferenceOptions defaults = JitsiMeet.getDefaultConferenceOptions();
        assertEquals("https://meet.jit.si", defaults.getServerURL().toString());
        // A JWT has three dot-separated parts (header, payload, signature); split takes a regex,
        // so the dot must be escaped.
        String[] jwt = defaults.getToken().split("\\.");
        assertEquals(3, jwt.length);
        assertTrue(new String(Base64.decode(jwt[0], Base64.URL_SAFE), StandardCharsets.UTF_8).contains("HS256"));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("secret".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // JWT parts are base64url without padding or line breaks, so all three flags are needed;
        // with default flags the string could end in '=' or a newline and never match.
        String signature = Base64.encodeToString(mac.doFinal((jwt[0] + "." + jwt[1]).getBytes(StandardCharsets.UTF_8)),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        assertEquals(signature, jwt[2]);
    }
}
