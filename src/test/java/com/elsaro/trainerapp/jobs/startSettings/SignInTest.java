/*
 * Drives the sign-in screen under Robolectric against the AppHarness backend and checks where the
 * trainer is sent and what AppPrefs holds afterwards. A successful sign-in is judged by the intent
 * the screen started and by the stored trainer fields. Every failed attempt must start nothing and
 * leave TRAINER_LOGGED_IN at false.
 */
package com.elsaro.trainerapp.jobs.startSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerGymListsActivity;
import com.elsaro.trainerapp.view.signin.ForgotPasswordActivity;
import com.elsaro.trainerapp.view.signin.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-in: stored trainer, gym routing, wrong password, input checks. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void signInWithoutAGymStoresTheTrainerAndOpensTheGymList() {
        String mobile = Ui.newMobile();
        // Ui.addAccount always names the trainer Ravi Kumar, which is where the expected
        // TRAINER_NAME comes from; the returned map supplies the two ids to compare.
        java.util.Map<String, String> account = Ui.addAccount(mobile, "pass123", "");
        SignInActivity signIn = Ui.signInAs(mobile, "pass123");

        // nextStarted on the sign-in activity gives the intent it launched, and its component
        // names the screen the sign-in routed to.
        assertEquals(TrainerGymListsActivity.class.getName(), AppHarness.nextStarted(signIn).getComponent().getClassName());
        AppPrefs prefs = AppPrefs.getInstance();
        assertEquals(true, prefs.getBoolean("TRAINER_LOGGED_IN", false));
        assertEquals(account.get("TrainerUserId"), prefs.getString("TRAINER_USER_ID", ""));
        assertEquals(account.get("TrainerId"), prefs.getString("TRAINER_ID", ""));
        assertEquals("Ravi Kumar", prefs.getString("TRAINER_NAME", ""));
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStaysSignedOut() {
        SignInActivity signIn = AppHarness.launch(SignInActivity.class);
        ((EditText) signIn.findViewById(R.id.et_username)).setText(AppHarness.MOBILE);
        ((EditText) signIn.findViewById(R.id.et_password)).setText("wrong-password");
        signIn.findViewById(R.id.btn_login).performClick();
        // The toast only appears once the server has answered, so the test waits for it rather
        // than asserting at once.
        AppHarness.await(() -> "Invalid Mobile Number or Password.".equals(AppHarness.toast()));

        // After the refused answer nothing may have been started, and the logged-in flag keeps its
        // default.
        assertNull(AppHarness.nextStarted(signIn));
        assertFalse(AppPrefs.getInstance().getBoolean("TRAINER_LOGGED_IN", false));
    }

    @Test
    public void invalidMobileOrShortPasswordIsRejectedBeforeAnyRequest() {
        SignInActivity signIn = AppHarness.launch(SignInActivity.class);
        EditText mobile = signIn.findViewById(R.id.et_username);
        EditText password = signIn.findViewById(R.id.et_password);

        // The mobile has a letter and only four characters, while the password is valid, so the
        // mobile field is the only one that can be flagged.
        mobile.setText("98x7");
        password.setText(AppHarness.PASSWORD);
        signIn.findViewById(R.id.btn_login).performClick();
        // The error is set during the click itself, without a server round trip, so it is read
        // without waiting.
        assertEquals("Enter valid Mobile Number", String.valueOf(mobile.getError()));

        mobile.setText(AppHarness.MOBILE);
        // Two characters, one fewer than the minimum of three named in the expected error.
        password.setText("ab");
        signIn.findViewById(R.id.btn_login).performClick();
        assertEquals("Enter minimum 3 characters password", String.valueOf(password.getError()));

        // Running every queued main-looper task first ensures no delayed request or screen start
        // slips past the final checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppHarness.nextStarted(signIn));
        assertFalse(AppPrefs.getInstance().getBoolean("TRAINER_LOGGED_IN", false));
    }

    @Test
    public void troubleLoggingInOpensForgotPassword() {
        SignInActivity signIn = AppHarness.launch(SignInActivity.class);
        signIn.findViewById(R.id.tv_forgot_password).performClick();
        assertEquals(ForgotPasswordActivity.class.getName(), AppHarness.nextStarted(signIn).getComponent().getClassName());
    }
}
