/*
 * Opens the two call screens with the extras their callers put in and checks the conference each
 * one joins and the end-of-session record each one leaves. The initiator's shown conference URL
 * depends on the paid flag, the API key and the domain extras, and its SDK feature flags come from
 * the process-wide default options. Hanging up, backing out after a confirmation, or tapping end
 * on the third-party screen all show the same toast, finish the screen and send an end record.
 * That record is stored in the background, so the tests poll the live-sessions table for it by
 * session id.
 */
package com.elsaro.trainerapp.jobs.toolsRecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.videocall.ThirdPartyVideoSessionActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.VideoCallInitiatorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * Video call initiator, third-party session (the call screen itself is in VideoCallActivityTest). The Jitsi SDK is the stand-in
 * (no real call): the tests check the conference the screens join and what they send when it ends.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    @After
    public void leaveScreens() {
        Ui.closeAll();
    }

    /** The intent AppointmentsListActivity builds from the start-live-session reply. */
    private static Intent call(String sessionId, String isPaid, String apiKey, String domain) {
        // The room name is "Room" plus the session id, the token is empty, and the paid flag is
        // the string "0" or "1" rather than a boolean.
        return new Intent(RuntimeEnvironment.getApplication(), VideoCallInitiatorActivity.class)
                .putExtra("roomName", "Room" + sessionId).putExtra("subject", "Morning HIIT")
                .putExtra("liveSessionId", sessionId).putExtra("videoQuality", "720").putExtra("jwtToken", "")
                .putExtra("apiKeyJitsi", apiKey).putExtra("isPaidJitsi", isPaid).putExtra("jitsiDomain", domain);
    }

    private static String conferenceText(Activity a) {
        // Takes the first text view under the content view whose text contains "Conference"; the
        // conference line holds the URL and the subject.
        return Ui.textContaining(a.findViewById(android.R.id.content), "Conference").getText().toString();
    }

    private static Map<String, String> ended(String sessionId) {
        // Returns null until the end-of-session request for this id has been stored.
        return AppHarness.stored("live-sessions", "LiveSessionId", sessionId);
    }

    @Test
    public void initiatorJoinsTheRoomOnTheGymsServerAndReportsTheEndOfTheCall() {
        Ui.signIn();
        // nanoTime keeps the id unique, so records left by earlier tests in the shared backend
        // never match ended().
        String session = "LS" + System.nanoTime();
        VideoCallInitiatorActivity call = Ui.launch(VideoCallInitiatorActivity.class, call(session, "0", "", "video.example.org"));
        String shown = conferenceText(call);
        assertTrue(shown, shown.startsWith("Conference https://video.example.org/Room" + session));
        assertTrue(shown, shown.contains("Morning HIIT"));
        assertTrue(shown, shown.contains("Joined as Asha"));
        // getBoolean with a default of true means each assertFalse only passes if the flag was set
        // to false explicitly, not merely left unset.
        android.os.Bundle flags = org.jitsi.meet.sdk.JitsiMeet.getDefaultConferenceOptions().getFeatureFlags();
        assertTrue(flags.getBoolean("recording.enabled"));
        assertFalse(flags.getBoolean("invite.enabled", true));
        assertFalse(flags.getBoolean("meeting-password.enabled", true));
        assertFalse(flags.getBoolean("pip.enabled", true));
        // The resolution flag is the videoQuality extra, passed through as the string "720".
        assertEquals("720", flags.getString("resolution"));

        ((Button) Ui.textContaining(call.findViewById(android.R.id.content), "Hang up")).performClick();
        assertEquals("Video call has ended", Ui.lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(call).getResultCode());
        assertTrue(call.isFinishing());
        // The end record is written in the background after the screen finishes, so the test waits
        // for it before reading its fields.
        AppHarness.await(() -> ended(session) != null);
        assertEquals("101", ended(session).get("TrainerUserId"));
        assertFalse(ended(session).get("EndTimeStamp").isEmpty());
    }

    @Test
    public void paidRoomsArePrefixedWithTheKeyAndBackAsksBeforeEnding() {
        Ui.signIn();
        String session = "LS" + System.nanoTime();
        VideoCallInitiatorActivity call = Ui.launch(VideoCallInitiatorActivity.class, call(session, "1", "vpaas-key", ""));
        // With the paid flag "1" the API key goes between the host and the room, and an empty
        // domain falls back to meet.jit.si.
        assertTrue(conferenceText(call).startsWith("Conference https://meet.jit.si/vpaas-key/Room" + session));

        // Back does not leave at once; it asks for confirmation first, and only the positive
        // button ends the session.
        call.onBackPressed();
        assertEquals("Do you want to end this session?", Ui.dialogMessage(Ui.lastDialog()));
        Ui.lastDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's click handler run on the main looper before the finishing check.
        Ui.idle();
        assertTrue(call.isFinishing());
        AppHarness.await(() -> ended(session) != null);
    }

    @Test
    public void thirdPartySessionShowsTheLinkAndEndsTheSession() {
        Ui.signIn();
        String session = "LS" + System.nanoTime();
        ThirdPartyVideoSessionActivity screen = Ui.launch(ThirdPartyVideoSessionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThirdPartyVideoSessionActivity.class)
                        .putExtra("liveSessionId", session).putExtra("videoUrl", "https://zoom.example/j/42"));
        // The third-party screen only shows the meeting link at the end of its message; no
        // conference is joined.
        assertTrue(screen.messageView.getText().toString().endsWith("Meeting Link : https://zoom.example/j/42"));

        screen.endButton.performClick();
        assertEquals("Video call has ended", Ui.lastToast());
        assertTrue(screen.isFinishing());
        AppHarness.await(() -> ended(session) != null);
        // Only the presence of EndTimeStamp is checked here, not its content.
        assertNotNull(ended(session).get("EndTimeStamp"));
    }
}
