/*
 * Tests the forgot-password flow: request a code for a mobile, enter that code, then set a new
 * password. requestCode drives the first step and waits for the code field; smsCodeFor reads the
 * code back from the log. The success test expects the screen to finish and the stored account
 * password to change. The failure test tries a wrong code, then the right code with mismatched
 * passwords, and expects the old password kept and the screen still open.
 */
package com.elsaro.trainerapp.jobs.startSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.signin.ForgotPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

/** Forgot password: OTP request, phone code check, new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    /** The code the phone-auth stand-in "texts" (it logs it under the tag FirebaseAuth). */
    private static String smsCodeFor(String mobile) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAuth")) {
            if (item.msg.contains(mobile)) {
                // The code is the text after the last colon, trimmed. Lines not naming this mobile
                // are skipped, and null means no code was logged for it.
                return item.msg.substring(item.msg.lastIndexOf(':') + 1).trim();
            }
        }
        return null;
    }

    private static ForgotPasswordActivity requestCode(String mobile) {
        ForgotPasswordActivity screen = AppHarness.launch(ForgotPasswordActivity.class);
        ((EditText) screen.findViewById(R.id.et_mobile)).setText(mobile);
        screen.findViewById(R.id.btn_get_otp).performClick();
        // The code layout turning visible is the sign that the request was accepted.
        AppHarness.await(() -> screen.otpLayout.getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void codeFromTheTextLetsTheTrainerSetANewPassword() {
        String mobile = Ui.newMobile();
        Map<String, String> account = Ui.addAccount(mobile, "oldpass", "1");
        ForgotPasswordActivity screen = requestCode(mobile);

        ((EditText) screen.findViewById(R.id.et_otp)).setText(smsCodeFor(mobile));
        screen.findViewById(R.id.btn_verify_otp).performClick();
        AppHarness.await(() -> screen.passwordLayout.getVisibility() == View.VISIBLE);
        assertEquals(mobile, ((EditText) screen.findViewById(R.id.et_mobile1)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_new_password)).setText("newpass9");
        ((EditText) screen.findViewById(R.id.et_confirm_new_password)).setText("newpass9");
        screen.findViewById(R.id.btn_verify_password).performClick();
        AppHarness.await(screen::isFinishing);
        // account is read after the screen finishes; the new value shows the screen saved the
        // password to that account.
        assertEquals("newpass9", account.get("TrainerPassword"));
    }

    @Test
    public void wrongCodeOrMismatchedPasswordsChangeNothing() {
        String mobile = Ui.newMobile();
        Map<String, String> account = Ui.addAccount(mobile, "oldpass", "1");
        ForgotPasswordActivity screen = requestCode(mobile);

        // The wrong code below is chosen to differ from this one: "111111" if the real code is
        // "000000", otherwise "000000".
        String code = smsCodeFor(mobile);
        ((EditText) screen.findViewById(R.id.et_otp)).setText(code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.btn_verify_otp).performClick();
        AppHarness.await(() -> "Unable to authenticate you. Please try again".equals(AppHarness.toast()));
        // Any state except visible passes, so the password step must simply not have opened.
        assertTrue(screen.passwordLayout.getVisibility() != View.VISIBLE);

        ((EditText) screen.findViewById(R.id.et_otp)).setText(code);
        screen.findViewById(R.id.btn_verify_otp).performClick();
        AppHarness.await(() -> screen.passwordLayout.getVisibility() == View.VISIBLE);
        EditText confirm = screen.findViewById(R.id.et_confirm_new_password);
        ((EditText) screen.findViewById(R.id.et_new_password)).setText("newpass9");
        confirm.setText("newpass8");
        screen.findViewById(R.id.btn_verify_password).performClick();
        // The mismatch error is set on the confirm field at once, before any wait.
        assertEquals("Password doesn't match", String.valueOf(confirm.getError()));
        AppHarness.await(() -> true);
        assertFalse(screen.isFinishing());
        assertEquals("oldpass", account.get("TrainerPassword"));
    }
}
