/*
 * Walks the sign-up path from the link on the sign-in screen through the form, the OTP bottom
 * sheet and the code check, reading the backend's accounts table to learn the code sent and the
 * verification flag. fillForm reaches a filled form, account and otpSheet read state back, and
 * tapWithCallsSentTo briefly repoints SignUpController's static api so the calls from one tap hit
 * a failing path or a closed port. Replies arrive asynchronously, so each step that depends on the
 * server waits with AppHarness.await.
 */
package com.elsaro.trainerapp.jobs.startSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.network.api.RetrofitClient;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.signin.SignInActivity;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerGymListsActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet.InputBottomSheet;
import com.elsaro.trainerapp.view.signup.SignUpActivity;
import com.elsaro.trainerapp.viewmodel.signup.bo.SignUpController;
import com.elsaro.trainerapp.viewmodel.signup.interfaces.SignUpInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Map;

/** Sign-up: the form, the OTP sheet, a resent code, verification. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /** From the sign-in screen: a finger on "Sign Up Now", the span at the end of its line. */
    private static SignUpActivity fillForm(String mobile, boolean acceptTerms) {
        SignInActivity signIn = AppHarness.launch(SignInActivity.class);
        TextView link = signIn.signUpLink;
        AppHarness.tap(link);
        Layout layout = link.getLayout();
        // Two characters before the end lies inside the last word of the link text, where the span
        // sits; for a 30-character text the offset is 28.
        int at = link.getText().length() - 2;
        // getPrimaryHorizontal is measured from the layout's left edge, so the view's total left
        // padding is added to turn it into a view coordinate.
        float x = layout.getPrimaryHorizontal(at) + link.getTotalPaddingLeft();
        // The touch is placed halfway between the top and bottom of the line holding that offset,
        // shifted by the top padding, so it lands on the text rather than between lines.
        float y = (layout.getLineTop(layout.getLineForOffset(at)) + layout.getLineBottom(layout.getLineForOffset(at))) / 2f + link.getTotalPaddingTop();
        // A DOWN then an UP at the same point is the pair the link's touch handling needs before
        // it fires the span's click.
        link.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        link.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // The intent the link started is handed to the new SignUpActivity, so the form opens with
        // whatever the sign-in screen put in it.
        SignUpActivity screen = AppHarness.launch(SignUpActivity.class, AppHarness.nextStarted(signIn));
        AppHarness.type(screen.firstNameInput, "Meera");
        AppHarness.type(screen.lastNameInput, "Iyer");
        AppHarness.type(screen.emailInput, "meera@mail.example");
        AppHarness.type(screen.isdCodeInput, "91");
        AppHarness.type(screen.mobileInput, mobile);
        AppHarness.type(screen.passwordInput, "secret1");
        AppHarness.type(screen.confirmPasswordInput, "secret1");
        // Only the test of the terms rule leaves the box unticked.
        if (acceptTerms) {
            AppHarness.tap(screen.termsCheck);
        }
        return screen;
    }

    private static Map<String, String> account(String mobile) {
        // Returns the first row with this mobile, or null when there is none; the map returned is
        // the table's own row object, not a copy made here.
        for (Map<String, String> a : AppHarness.backend().table("accounts")) {
            if (mobile.equals(a.get("TrainerMobile"))) {
                return a;
            }
        }
        return null;
    }

    private static InputBottomSheet otpSheet(SignUpActivity screen) {
        // The first InputBottomSheet among the activity's fragments, or null while no sheet is
        // attached.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof InputBottomSheet) {
                return (InputBottomSheet) f;
            }
        }
        return null;
    }

    @Test
    public void signUpWithTheCodeTextedAgainSignsTheNewTrainerIn() {
        String mobile = Ui.newMobile();
        SignUpActivity screen = fillForm(mobile, true);
        AppHarness.tap(screen.signUpButton);
        // Waiting for a view as well as the fragment makes sure the sheet's fields exist before
        // they are read or typed into.
        AppHarness.await(() -> otpSheet(screen) != null && otpSheet(screen).getView() != null);
        Map<String, String> stored = account(mobile);
        assertEquals("Meera", stored.get("TrainerFirstName"));
        // The account is already stored before the code is checked, with IsPhoneVerified still
        // "0".
        assertEquals("0", stored.get("IsPhoneVerified"));

        InputBottomSheet first = otpSheet(screen);
        assertEquals("OTP code sent to +91 " + mobile, first.titleView.getText().toString());
        AppHarness.tap(first.resendText);
        // Resending puts up a new sheet, so the wait holds until a different instance with a view
        // is present; the old reference would still point at the replaced sheet.
        AppHarness.await(() -> otpSheet(screen) != null && otpSheet(screen) != first && otpSheet(screen).getView() != null);
        InputBottomSheet sheet = otpSheet(screen);
        // The code is read from the row after the resend, so it is whichever code the backend
        // holds last.
        AppHarness.type(sheet.primaryInput, stored.get("VerfiyCode"));
        AppHarness.tap(sheet.confirmButton);
        AppHarness.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = AppHarness.nextStarted(screen);
        assertEquals(TrainerGymListsActivity.class.getName(), next.getComponent().getClassName());
        // This map was fetched before verification, so the assertion expects the backend to update
        // that same row in place.
        assertEquals("1", stored.get("IsPhoneVerified"));
        assertTrue(AppPrefs.getInstance().getBoolean("TRAINER_LOGGED_IN", false));
        assertEquals(stored.get("TrainerUserId"), AppPrefs.getInstance().getString("TRAINER_USER_ID", ""));
        assertEquals("Meera Iyer", AppPrefs.getInstance().getString("TRAINER_NAME", ""));
    }

    @Test
    public void wrongCodeTakenMobileOrUnacceptedTermsDoNotSignUp() {
        SignUpActivity unaccepted = fillForm(Ui.newMobile(), false);
        AppHarness.tap(unaccepted.signUpButton);
        // The terms rule stops the sign-up before any request, so the toast is read without
        // waiting.
        assertEquals("Please accept the terms of use", AppHarness.toast());

        // AppHarness.MOBILE already has an account, so the server refuses the sign-up and no OTP
        // sheet may appear.
        SignUpActivity taken = fillForm(AppHarness.MOBILE, true);
        AppHarness.tap(taken.signUpButton);
        AppHarness.await(() -> "This mobile number is already registered.".equals(AppHarness.toast()));
        assertNull(otpSheet(taken));

        String mobile = Ui.newMobile();
        SignUpActivity screen = fillForm(mobile, true);
        AppHarness.tap(screen.signUpButton);
        AppHarness.await(() -> otpSheet(screen) != null && otpSheet(screen).getView() != null);
        String code = account(mobile).get("VerfiyCode");
        InputBottomSheet sheet = otpSheet(screen);
        // Types whichever of "0000" and "1111" differs from the real code, so the entry is always
        // wrong.
        AppHarness.type(sheet.primaryInput, code.equals("0000") ? "1111" : "0000");
        AppHarness.tap(sheet.confirmButton);
        AppHarness.await(() -> "Invalid OTP.".equals(AppHarness.toast()));
        assertEquals("0", account(mobile).get("IsPhoneVerified"));
        assertNull(AppHarness.nextStarted(screen));
    }

    /**
     * Taps the button with the sign-up calls sent to another address, and runs {@code check} before
     * the calls are put back. Under the stand-in's files/ every path answers 404 with no body.
     */
    private static void tapWithCallsSentTo(String baseUrl, View button, Runnable check) {
        // The api field is static and used by every sign-up call; the original is kept so the
        // finally block can put it back even when the check fails, keeping later tests on the
        // usual server.
        SignUpInterface api = SignUpController.api;
        // A copy of the app's Retrofit with only the base URL changed; Retrofit requires a base
        // URL ending in a slash, which both callers supply.
        SignUpController.api = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(SignUpInterface.class);
        try {
            AppHarness.tap(button);
            // The check runs while the replacement is still in place because the tapped calls
            // finish asynchronously and the await must see their outcome.
            check.run();
        } finally {
            SignUpController.api = api;
        }
    }

    @Test
    public void anHttpErrorOnSignUpIsShown() {
        SignUpActivity screen = fillForm(Ui.newMobile(), true);
        // "Not Found" is the standard HTTP reason phrase for 404, which the app is expected to
        // show as the toast.
        tapWithCallsSentTo(AppHarness.backend().baseUrl() + "files/", screen.signUpButton,
                () -> AppHarness.await(() -> "Not Found".equals(AppHarness.toast())));
    }

    @Test
    public void anUnreachableServerOnSignUpEndsTheWaitWithAMessage() throws IOException {
        SignUpActivity screen = fillForm(Ui.newMobile(), true);
        int port;
        // Port 0 takes any free loopback port, and closing the socket at the end of the try leaves
        // that port with nothing listening, so the connection is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        tapWithCallsSentTo("http://127.0.0.1:" + port + "/", screen.signUpButton, () -> {
            AppHarness.await(() -> AppHarness.toast() != null);
            // Besides some message, the failure must also dismiss the progress dialog shown while
            // waiting.
            assertFalse(CommonUtils.progressDialog.isShowing());
        });
    }

    @Test
    public void anHttpErrorOnTheCodeCheckIsShown() {
        String mobile = Ui.newMobile();
        SignUpActivity screen = fillForm(mobile, true);
        AppHarness.tap(screen.signUpButton);
        AppHarness.await(() -> otpSheet(screen) != null && otpSheet(screen).getView() != null);
        InputBottomSheet sheet = otpSheet(screen);
        // The correct code is typed, so only the redirected call can make the check fail.
        AppHarness.type(sheet.primaryInput, account(mobile).get("VerfiyCode"));
        tapWithCallsSentTo(AppHarness.backend().baseUrl() + "files/", sheet.confirmButton, () -> {
            AppHarness.await(() -> "Not Found".equals(AppHarness.toast()));
            // The failed check must leave the account unverified.
            assertEquals("0", account(mobile).get("IsPhoneVerified"));
        });
    }
}
