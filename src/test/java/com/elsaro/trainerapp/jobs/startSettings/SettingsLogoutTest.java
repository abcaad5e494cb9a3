/*
 * Drives the settings tab of the home screen and both ways a session ends. openSettings waits for
 * the home's feature check before switching tabs. opens and assertBrowserChooser tap a menu row
 * and read the intent that the home activity starts. The logout test confirms the dialog and
 * checks which AppPrefs keys are cleared and which survive. The blocked-trainer test seeds a
 * features row so the home itself shows the block message and signs the trainer out.
 */
package com.elsaro.trainerapp.jobs.startSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.batches.BatchListActivity;
import com.elsaro.trainerapp.view.dashboard.settings.DefaultUnitsActivity;
import com.elsaro.trainerapp.view.dashboard.settings.FeedbackActivity;
import com.elsaro.trainerapp.view.dashboard.settings.SettingsFragment;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.leaves.LeavesListActivity;
import com.elsaro.trainerapp.view.signin.SignInActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Settings menu and logout (settings confirm, and the home's forced logout of a blocked trainer). */
@RunWith(RobolectricTestRunner.class)
public class SettingsLogoutTest {

    /** Opens the settings tab once the home has checked the gym's features (leave allowed), as a user sees it. */
    private static SettingsFragment openSettings(AppHomePageActivity page) {
        // CHECKLIST is filled only after the home has loaded the gym's features, and the settings
        // menu's rows depend on them, for example "Apply For Leave".
        AppHarness.await(() -> !AppPrefs.getInstance().getString("CHECKLIST", "").isEmpty());
        page.bottomNavigation.setSelectedItemId(R.id.nav_settings);
        // Idling commits the fragment transaction started by the tab change. Without it,
        // findFragmentById could still return the previous tab's fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsFragment) page.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private static String opens(AppHomePageActivity page, SettingsFragment settings, String label) {
        Ui.tap(Ui.row(settings.menuList, label));
        Intent next = AppHarness.nextStarted(page);
        return next.getComponent() == null ? next.getAction() + " " + next.getData() : next.getComponent().getClassName();
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        Ui.signIn();
        AppHomePageActivity page = AppHarness.launch(AppHomePageActivity.class);
        SettingsFragment settings = openSettings(page);
        List<String> rows = Ui.rows(settings.menuList);
        // Ten rows with Logout last; a change in the feature-dependent rows shifts this count.
        assertEquals(10, rows.size());
        assertTrue(rows.get(rows.size() - 1).contains("Logout"));

        AppHarness.tap(settings.profileLayout);  // the header: the trainer's picture and name
        assertEquals(TrainerProfileActivity.class.getName(), AppHarness.nextStarted(page).getComponent().getClassName());

        assertEquals(TrainerProfileActivity.class.getName(), opens(page, settings, "View My Profile"));
        assertEquals(BatchListActivity.class.getName(), opens(page, settings, "My Batches"));
        assertEquals(LeavesListActivity.class.getName(), opens(page, settings, "Apply For Leave"));
        assertEquals(DefaultUnitsActivity.class.getName(), opens(page, settings, "Default Units"));
        assertEquals(FeedbackActivity.class.getName(), opens(page, settings, "Feedback or Complaints"));
        assertEquals("android.intent.action.VIEW market://details?id=" + page.getPackageName(),
                opens(page, settings, "Check for Updates"));
        assertEquals("android.intent.action.VIEW market://details?id=" + page.getPackageName(),
                opens(page, settings, "Rate App"));
        // These two rows start a chooser instead of a direct VIEW, so the target URL has to be
        // read from the wrapped intent.
        assertBrowserChooser(page, settings, "Report a Bug", page.getString(R.string.report_bug_url));
        assertBrowserChooser(page, settings, "Post a query", page.getString(R.string.post_query_url));

        // The version text and the hidden rateText are checked on the same fragment after every
        // row has been tapped.
        assertEquals("Trainer app \n Version 1.0", settings.versionText.getText().toString());
        assertEquals(View.GONE, settings.rateText.getVisibility());
    }

    private static void assertBrowserChooser(AppHomePageActivity page, SettingsFragment settings, String label, String url) {
        Ui.tap(Ui.row(settings.menuList, label));
        Intent chooser = AppHarness.nextStarted(page);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Choose browser", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser carries the real VIEW intent under EXTRA_INTENT; its data must be the URL
        // taken from the string resource.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    @Test
    public void logoutAfterConfirmClearsTheSessionButKeepsTokenAndUnits() {
        Ui.signIn();
        // Set before logout to prove these two keys outlive it while the session keys are cleared.
        AppPrefs.getInstance().putString("device_token", "tok-keep");
        AppPrefs.getInstance().putString("SELECTED_WEIGHT_UNIT", "lbs");
        AppHomePageActivity page = AppHarness.launch(AppHomePageActivity.class);
        SettingsFragment settings = openSettings(page);

        Ui.tap(Ui.row(settings.menuList, "Logout"));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to logout?", shadowOf(confirm).getMessage().toString());
        // Only the positive button of the confirm dialog starts the logout; the steps below all
        // follow from that click.
        AppHarness.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        Intent next = AppHarness.nextStarted(page);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // The sign-in screen is opened with isSignIn true, and the home is finished, so back does
        // not return to it.
        assertTrue(next.getBooleanExtra("isSignIn", false));
        assertTrue(page.isFinishing());
        AppPrefs prefs = AppPrefs.getInstance();
        assertFalse(prefs.getBoolean("TRAINER_LOGGED_IN", false));
        assertNull(prefs.getString("TRAINER_USER_ID", null));
        // TRAINER_GYM_SELECT must be gone, since reading it falls back to the "no" default.
        assertEquals("no", prefs.getString("TRAINER_GYM_SELECT", "no"));
        assertEquals("tok-keep", prefs.getString("device_token", ""));
        assertEquals("lbs", prefs.getString("SELECTED_WEIGHT_UNIT", ""));
        // The Firebase Auth session is signed out as well as the local prefs.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void blockedTrainerIsShownTheMessageAndLoggedOut() {
        String mobile = Ui.newMobile();
        Map<String, String> account = Ui.addAccount(mobile, "pass123", "1");
        Map<String, String> features = new LinkedHashMap<>();
        features.put("TrainerId", account.get("TrainerId"));
        features.put("isTrainerBlocked", "1");
        features.put("TrainerBlockedMsg", "Your gym has blocked this account.");
        // A features row for the account's TrainerId with isTrainerBlocked "1" is what makes the
        // home treat the trainer as blocked.
        AppHarness.backend().table("features").add(features);
        Ui.signInAs(mobile, "pass123");

        AppHomePageActivity page = AppHarness.launch(AppHomePageActivity.class);
        // The dialog is polled for, not read once, because it appears only after the home's
        // asynchronous feature check returns.
        AppHarness.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Your gym has blocked this account.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the button click posts, which includes starting the sign-in screen.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SignInActivity.class.getName(), AppHarness.nextStarted(page).getComponent().getClassName());
        assertFalse(AppPrefs.getInstance().getBoolean("TRAINER_LOGGED_IN", false));
    }
}
