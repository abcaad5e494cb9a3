package com.elsaro.trainerapp.jobs.startSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerGymListsActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet.InputBottomSheet;
import com.elsaro.trainerapp.view.signup.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** J5 sign-up: the form, the OTP sheet, verification. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private static SignUpActivity fillForm(String mobile, boolean acceptTerms) {
        SignUpActivity screen = AppHarness.launch(SignUpActivity.class);
        ((EditText) screen.findViewById(R.id.et_first_name)).setText("Meera");
        ((EditText) screen.findViewById(R.id.et_last_name)).setText("Iyer");
        ((EditText) screen.findViewById(R.id.et_email)).setText("meera@mail.example");
        ((EditText) screen.findViewById(R.id.et_isd_code)).setText("91");
        ((EditText) screen.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) screen.findViewById(R.id.et_password)).setText("secret1");
        ((EditText) screen.findViewById(R.id.et_confirm_password)).setText("secret1");
        ((CheckBox) screen.findViewById(R.id.cb_terms)).setChecked(acceptTerms);
        return screen;
    }

    private static Map<String, String> account(String mobile) {
        for (Map<String, String> a : AppHarness.backend().table("accounts")) {
            if (mobile.equals(a.get("TrainerMobile"))) {
                return a;
            }
        }
        return null;
    }

    private static InputBottomSheet otpSheet(SignUpActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof InputBottomSheet) {
                return (InputBottomSheet) f;
            }
        }
        return null;
    }

    @Test
    public void signUpWithTheTextedCodeSignsTheNewTrainerIn() {
        String mobile = Ui.newMobile();
        SignUpActivity screen = fillForm(mobile, true);
        screen.findViewById(R.id.btn_sign_up).performClick();
        AppHarness.await(() -> otpSheet(screen) != null && otpSheet(screen).getView() != null);
        Map<String, String> stored = account(mobile);
        assertEquals("Meera", stored.get("TrainerFirstName"));
        assertEquals("0", stored.get("IsPhoneVerified"));

        InputBottomSheet sheet = otpSheet(screen);
        assertEquals("OTP code sent to +91 " + mobile, sheet.titleView.getText().toString());
        sheet.primaryInput.setText(stored.get("VerfiyCode"));
        sheet.confirmButton.performClick();
        AppHarness.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = AppHarness.nextStarted(screen);
        assertEquals(TrainerGymListsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", stored.get("IsPhoneVerified"));
        assertTrue(AppPrefs.getInstance().getBoolean("TRAINER_LOGGED_IN", false));
        assertEquals(stored.get("TrainerUserId"), AppPrefs.getInstance().getString("TRAINER_USER_ID", ""));
        assertEquals("Meera Iyer", AppPrefs.getInstance().getString("TRAINER_NAME", ""));
    }

    @Test
    public void wrongCodeTakenMobileOrUnacceptedTermsDoNotSignUp() {
        SignUpActivity unaccepted = fillForm(Ui.newMobile(), false);
        unaccepted.findViewById(R.id.btn_sign_up).performClick();
        assertEquals("Please accept the terms of use", AppHarness.toast());

        SignUpActivity taken = fillForm(AppHarness.MOBILE, true);
        taken.findViewById(R.id.btn_sign_up).performClick();
        AppHarness.await(() -> "This mobile number is already registered.".equals(AppHarness.toast()));
        assertNull(otpSheet(taken));

        String mobile = Ui.newMobile();
        SignUpActivity screen = fillForm(mobile, true);
        screen.findViewById(R.id.btn_sign_up).performClick();
        AppHarness.await(() -> otpSheet(screen) != null && otpSheet(screen).getView() != null);
        String code = account(mobile).get("VerfiyCode");
        InputBottomSheet sheet = otpSheet(screen);
        sheet.primaryInput.setText(code.equals("0000") ? "1111" : "0000");
        sheet.confirmButton.performClick();
        AppHarness.await(() -> "Invalid OTP.".equals(AppHarness.toast()));
        assertEquals("0", account(mobile).get("IsPhoneVerified"));
        assertNull(AppHarness.nextStarted(screen));
    }
}
