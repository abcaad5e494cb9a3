/*
 * Checks what the messaging service does when onMessageReceived is called directly on an instance
 * built through Robolectric's service lifecycle. The helpers cover the whole route: message and
 * notificationPart build the input, receive delivers it, shownWithTitle finds the posted
 * notification, and tapOf reads the intent behind it. opened follows that intent through the
 * splash screen into the home and returns whatever the home starts next. Unique titles keep
 * notifications posted by earlier calls in the same test from matching.
 */
package com.elsaro.trainerapp.jobs.startSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.fcmnotification.MyFirebaseMessagingService;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PersonalTrainingActivity;
import com.elsaro.trainerapp.view.starter.SplashScreenActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Push receive as the system drives it: the messaging service built as a service and called where the system
 * calls it (onMessageReceived with the backend's message). PushTest covers the home's upload of a
 * flagged token, the NOTICES link and the token service.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServicesTest {

    @Test
    public void theLinkTypeOpensItsScreenOnlyWithTheIdsItNeeds() {
        Ui.signIn();
        AppPrefs.getInstance().putBoolean("IS_WALK_THRU_DONE", true); // seen at the first start

        // PERSONAL_TRAINING opens its screen only when both LinkId and LinkSubId are present. The
        // same id with an empty sub id must open nothing.
        Intent pt = opened(message("PERSONAL_TRAINING", "3101", "Client"));
        assertEquals(PersonalTrainingActivity.class.getName(), pt.getComponent().getClassName());
        assertEquals("3101", pt.getStringExtra("clientId"));
        assertNull(opened(message("PERSONAL_TRAINING", "3101", "")));

        // CLIENT_PROFILE needs only LinkId; it opens nothing when that id is empty.
        Intent profile = opened(message("CLIENT_PROFILE", "3102", ""));
        assertEquals(NewClientProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("3102", profile.getStringExtra("clientUserId"));
        assertNull(opened(message("CLIENT_PROFILE", "", "")));

        // An unknown link type opens nothing, even when both ids are filled.
        assertNull(opened(message("NO_SUCH_TYPE", "3103", "Client")));
    }

    @Test
    public void whatTheNotificationShowsAndWhereItLeadsFollowsTheMessageParts() {
        Ui.signIn();
        // a notification part's title and body replace those of the data
        String title = Ui.unique("Shown ");
        // The gcm.n keys make up the notification part of the message. The data keys added next
        // sit in the same Bundle, so one RemoteMessage carries both parts.
        Bundle both = notificationPart(title, "Body of the notification part");
        both.putString("title", "Data title");
        both.putString("message", "Data message");
        both.putString("Link", "RULES");
        receive(new RemoteMessage(both));
        Notification shown = shownWithTitle(title);
        assertNotNull(shown);
        assertEquals("Body of the notification part", shown.extras.getString(Notification.EXTRA_TEXT));
        // Because the message also carries data (a Link), the tap routes through the splash
        // screen.
        assertEquals(SplashScreenActivity.class.getName(), tapOf(shown).getComponent().getClassName());

        // without data, the notification opens the home
        String plain = Ui.unique("Plain ");
        receive(new RemoteMessage(notificationPart(plain, "Hello")));
        Intent tap = tapOf(shownWithTitle(plain));
        assertEquals(AppHomePageActivity.class.getName(), tap.getComponent().getClassName());

        // data without message text shows nothing
        String silent = Ui.unique("Silent ");
        // This message has a title and a Link but no "message" entry, so no notification is posted
        // at all.
        receive(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", silent).addData("Link", "POST").build());
        assertNull(shownWithTitle(silent));
    }

    @Test
    public void eachNotificationStillShownOpensItsOwnLinkAfterALaterPush() {
        Ui.signIn();
        RemoteMessage first = message("CLIENT_PROFILE", "3201", "");
        RemoteMessage second = message("PERSONAL_TRAINING", "3202", "Client");
        receive(first);
        receive(second);
        for (RemoteMessage m : new RemoteMessage[]{first, second}) {
            Notification shown = shownWithTitle(m.getData().get("title"));
            if (m == second) {
                assertNotNull(shown);
            }
            // (two ids drawn in one second may match; the later notification then replaces the first)
            if (shown != null) {
                // Each surviving notification must still carry its own Link and LinkId after the
                // later push. This proves the second push does not overwrite the extras of the
                // first one's pending intent.
                assertEquals(m.getData().get("Link"), tapOf(shown).getStringExtra("Link"));
                assertEquals(m.getData().get("LinkId"), tapOf(shown).getStringExtra("LinkId"));
            }
        }
    }

    // ---- helpers ----

    private static RemoteMessage message(String link, String linkId, String linkSubId) {
        // A unique title is what shownWithTitle later matches on. The other fields are the link
        // data under test, with empty strings standing for ids that are absent.
        return new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", Ui.unique("Msg ")).addData("message", "Tap to open")
                .addData("Link", link).addData("LinkId", linkId).addData("LinkSubId", linkSubId).build();
    }

    /**
     * Only the "from" and gcm.n entries are set, so a RemoteMessage built from this Bundle has a
     * notification part and no data unless the caller adds some.
     */
    private static Bundle notificationPart(String title, String body) {
        Bundle b = new Bundle();
        b.putString("from", "sender@fcm.googleapis.com");
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", title);
        b.putString("gcm.n.body", body);
        return b;
    }

    private static void receive(RemoteMessage message) {
        // setupService creates the service and runs its creation callbacks before
        // onMessageReceived is called, as the system would deliver a message.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
    }

    /** Posts the message, taps its notification and returns what the home opened from it (or null). */
    private static Intent opened(RemoteMessage message) {
        receive(message);
        Notification shown = shownWithTitle(message.getData().get("title"));
        assertNotNull(shown);
        // Launches the splash with the notification's own tap intent, so the extras it forwards
        // are exactly those the service stored.
        SplashScreenActivity splash = AppHarness.launch(SplashScreenActivity.class, tapOf(shown));
        // Five seconds of looper time lets the splash screen's delayed start of the home run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent home = AppHarness.nextStarted(splash);
        assertEquals(AppHomePageActivity.class.getName(), home.getComponent().getClassName());
        // Returns null when the home starts nothing for the link, which is what the assertNull
        // checks above rely on.
        return AppHarness.nextStarted(AppHarness.launch(AppHomePageActivity.class, home));
    }

    private static Notification shownWithTitle(String title) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the first notification whose EXTRA_TITLE equals the title, or null when none
        // does. A null title would throw here.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                return n;
            }
        }
        return null;
    }

    private static Intent tapOf(Notification n) {
        // The last saved intent is the one the pending intent was most recently built with, so
        // that is what a tap would send.
        Intent[] saved = shadowOf(n.contentIntent).getSavedIntents();
        return saved[saved.length - 1];
    }
}
