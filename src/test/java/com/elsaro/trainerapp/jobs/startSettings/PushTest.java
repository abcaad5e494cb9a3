/*
 * Covers both sides of push: what the device does with a received message, and what it does with
 * its token. The first test follows a data message from the messaging service to the posted
 * notification. It then goes through the splash screen, which forwards the link extras and stores
 * the gym payload, and finally to the home, which opens the linked screen. The token tests check
 * that the home uploads a token flagged in AppPrefs as refreshed and then clears the flag, and
 * that the token service stores and broadcasts the token the Firebase instance reports.
 */
package com.elsaro.trainerapp.jobs.startSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.fcmnotification.MyFirebaseInstanceIDService;
import com.elsaro.trainerapp.fcmnotification.MyFirebaseMessagingService;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.settings.FCRulesNoticesActivity;
import com.elsaro.trainerapp.view.starter.SplashScreenActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

/**
 * Push token (the token service and the home's upload of a refreshed token) and push receive
 * (the notification and where its tap leads).
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void pushShowsANotificationWhoseTapRoutesThroughSplashToTheLinkedScreen() {
        Ui.signIn();
        AppPrefs.getInstance().putBoolean("IS_WALK_THRU_DONE", true); // seen at the first start
        String title = Ui.unique("Notice ");
        // A data-only message. "title" and "message" become the notification text, Link and LinkId
        // become the target, and PAYLOAD is the value the splash screen later saves as the
        // selected gym.
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", title).addData("message", "Gym closed on Sunday")
                .addData("Link", "NOTICES").addData("LinkId", "42").addData("PAYLOAD", "7")
                .addData("Trainer_ID", "1").addData("TrainerUserId", "101").build();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = null;
        // Keeps the last matching notification rather than the first, so a repeated title would
        // resolve to the latest one posted.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                shown = n;
            }
        }
        assertNotNull(shown);
        assertEquals("Gym closed on Sunday", shown.extras.getString(Notification.EXTRA_TEXT));
        // The notification must be posted on the "General" channel.
        assertEquals("General", shown.getChannelId());

        Intent[] tapped = shadowOf(shown.contentIntent).getSavedIntents();
        Intent tap = tapped[tapped.length - 1];
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());

        SplashScreenActivity splash = AppHarness.launch(SplashScreenActivity.class, tap);
        // Advances five seconds so the splash screen's delayed start of the home has run before
        // nextStarted is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent home = AppHarness.nextStarted(splash);
        assertEquals(AppHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("NOTICES", home.getStringExtra("Link"));
        assertEquals("42", home.getStringExtra("LinkId"));
        assertEquals("notification", home.getStringExtra("ScreenType"));
        // PAYLOAD "7" ends up under TRAINER_GYM_SELECT, so the splash screen stores the gym before
        // the home starts.
        assertEquals("7", AppPrefs.getInstance().getString("TRAINER_GYM_SELECT", ""));

        AppHomePageActivity homePage = AppHarness.launch(AppHomePageActivity.class, home);
        // The home acts on the forwarded Link itself: NOTICES becomes the rules/notices screen
        // with type "NOTICES".
        Intent linked = AppHarness.nextStarted(homePage);
        assertEquals(FCRulesNoticesActivity.class.getName(), linked.getComponent().getClassName());
        assertEquals("NOTICES", linked.getStringExtra("type"));
    }

    @Test
    public void homeSendsATokenRefreshedSinceTheLastUploadThenClearsTheFlag() {
        Ui.signIn();
        String token = Ui.unique("tok-");
        AppPrefs.getInstance().putString("device_token", token);
        // The true flag marks the stored token as refreshed since the last upload. That flag is
        // what makes the home send it.
        AppPrefs.getInstance().putBoolean("IS_TOKEN_UPDATED", true);
        AppHarness.launch(AppHomePageActivity.class);
        // The upload shows up as a row in the backend's device-tokens table for trainer "101",
        // carrying the stored token as DeviceToken.
        AppHarness.await(() -> sentToken("101") != null && token.equals(sentToken("101").get("DeviceToken")));
        // The default of true means a missing key also counts as not yet cleared, so only an
        // explicit false ends the wait.
        AppHarness.await(() -> !AppPrefs.getInstance().getBoolean("IS_TOKEN_UPDATED", true));
        assertFalse(AppPrefs.getInstance().getBoolean("IS_TOKEN_UPDATED", true));
    }

    @Test
    public void tokenServiceStoresAndBroadcastsTheTokenTheInstanceAnswers() {
        Ui.signIn();
        java.util.List<Intent> broadcasts = new java.util.ArrayList<>();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .registerReceiver(new android.content.BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        broadcasts.add(intent);
                    }
                }, new android.content.IntentFilter("registrationComplete"));

        // The token passed in is not what the test expects back. The stored and broadcast value
        // must equal what FirebaseInstanceId answers, and the idle delivers the local broadcast.
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onNewToken("from-the-system");
        shadowOf(Looper.getMainLooper()).idle();

        // No messaging server is reachable here, so the instance answers no token.
        String token = com.google.firebase.iid.FirebaseInstanceId.getInstance().getToken();
        // Exactly one "registrationComplete" broadcast is expected, carrying the same token under
        // "token" that was saved as device_token.
        assertEquals(1, broadcasts.size());
        assertEquals(token, broadcasts.get(0).getStringExtra("token"));
        assertEquals(token, AppPrefs.getInstance().getString("device_token", null));
    }

    /**
     * Returns the first uploaded row for the trainer, or null when there is none, so the await
     * above can poll until the upload arrives.
     */
    private static Map<String, String> sentToken(String trainerUserId) {
        for (Map<String, String> r : AppHarness.backend().table("device-tokens")) {
            if (trainerUserId.equals(r.get("TrainerUserId"))) {
                return r;
            }
        }
        return null;
    }
}
