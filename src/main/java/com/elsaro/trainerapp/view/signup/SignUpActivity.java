/*
 * Runs trainer sign-up in two server calls. submitForm validates the fields and posts the form,
 * and the code entered in the input sheet is then sent by verifyCenter. The answers reach
 * SignUpFormCallback and VerifyCenterCallback, which are given only the controller.
 * handleVerifiedCenter acts on a verification answer in one of three ways: it reopens the sheet
 * after a resend, rejects the code, or stores the trainer in AppPrefs and replaces the task with
 * the home page or the gym list. The mobile and ISD fields are read again at each step, so what
 * they hold when the code is sent is what the server receives.
 */
package com.elsaro.trainerapp.view.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.signup.VerifyCenterDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerGymListsActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet.InputBottomSheet;
import com.elsaro.trainerapp.viewmodel.signup.bo.SignUpController;
import com.elsaro.trainerapp.viewmodel.signup.bo.SignUpFormCallback;
import com.elsaro.trainerapp.viewmodel.signup.bo.VerifyCenterCallback;

/**
 * Trainer sign-up: the form is posted with isSendOTP "1", the code sent to the mobile is entered
 * in the verifyCenter input sheet and verified; a verified trainer is signed in like on SignIn.
 */
public class SignUpActivity extends AppCompatActivity implements SignUpController.SignUpView, InputBottomSheet.InputCallback {

    /** Paths of the two dynamic-path calls of SignUpInterface. */
    public static final String SIGN_UP_PATH = "trainer-signup/";
    public static final String VERIFY_CENTER_PATH = "verify-trainer-center/";

    /**
     * Bound in onCreate. submitForm, onSignUpFormSuccess and verifyCenter read the current text
     * each time rather than a saved copy.
     */
    public EditText firstNameInput, lastNameInput, emailInput, isdCodeInput, mobileInput,
            passwordInput, confirmPasswordInput, promoCodeInput;
    public CheckBox termsCheck;
    public Button signUpButton;
    public SignUpController controller;
    /** The code the sign-up answer carries; set by SignUpFormCallback. */
    public String verifyCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        try {
            firstNameInput = findViewById(R.id.et_first_name);
            lastNameInput = findViewById(R.id.et_last_name);
            emailInput = findViewById(R.id.et_email);
            isdCodeInput = findViewById(R.id.et_isd_code);
            mobileInput = findViewById(R.id.et_mobile);
            passwordInput = findViewById(R.id.et_password);
            confirmPasswordInput = findViewById(R.id.et_confirm_password);
            promoCodeInput = findViewById(R.id.et_promo_code);
            termsCheck = findViewById(R.id.cb_terms);
            signUpButton = findViewById(R.id.btn_sign_up);

            // The controller gets this activity both as its constructor argument and as its view
            // field. The request callbacks are built with this controller alone.
            controller = new SignUpController(this);
            controller.view = this;

            signUpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitForm();
                }
            });
        } catch (Exception e) {
            // A failure while binding is only logged, and the screen stays open with whatever
            // fields were bound before it.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The checks run in order and stop at the first failure, so only one error shows at a time: an
     * empty first name hides a bad mobile. Last name, email and ISD code are not checked. Only
     * when every check passes is the progress shown and the form posted.
     */
    public final void submitForm() {
        String mobile = mobileInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (firstNameInput.getText().toString().trim().isEmpty()) {
            firstNameInput.setError("Enter first name");
        } else if (!CommonUtils.isNumeric(mobile)) {
            mobileInput.setError("Enter valid Mobile Number");
        } else if (password.length() < 3) {
            passwordInput.setError("Enter minimum 3 characters password");
        } else if (!password.equals(confirmPasswordInput.getText().toString())) {
            confirmPasswordInput.setError("Passwords do not match");
        } else if (!termsCheck.isChecked()) {
            showMessage("Please accept the terms of use");
        } else {
            CommonUtils.showProgressWithMessage(this, "Please wait...", Boolean.FALSE);
            // The arguments are positional, so their order must match signUpForm's parameters. The
            // password and its confirmation are sent untrimmed, while the other fields are
            // trimmed.
            SignUpController.api.signUpForm(SIGN_UP_PATH, CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                    firstNameInput.getText().toString().trim(), lastNameInput.getText().toString().trim(),
                    emailInput.getText().toString().trim(), mobile, password, confirmPasswordInput.getText().toString(),
                    "1", promoCodeInput.getText().toString().trim(), isdCodeInput.getText().toString().trim(), "1")
                    .enqueue(new SignUpFormCallback(controller));
        }
    }

    /**
     * The form was accepted and a code sent: ask for it.
     */
    public void onSignUpFormSuccess() {
        // With ISD "91" and mobile "9000000001" this reads "+91 9000000001". The field is static,
        // so the last value set is the one any sheet sees.
        InputBottomSheet.otpTarget = "+" + isdCodeInput.getText().toString().trim() + " " + mobileInput.getText().toString().trim();
        // The sheet reports back through the InputCallback methods this activity implements.
        InputBottomSheet.newInstance("verifyCenter").show(getSupportFragmentManager(), "");
    }

    /**
     * Serves both to check a code (resendCode "0") and to ask for a new one (code "", resendCode
     * "1"). The mobile is read again from the field.
     */
    public final void verifyCenter(String code, String resendCode) {
        CommonUtils.showProgressWithMessage(this, "Please wait...", Boolean.FALSE);
        SignUpController.api.verifyTrainerCenter(VERIFY_CENTER_PATH, CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                mobileInput.getText().toString().trim(), code, resendCode, getString(R.string.AppType))
                .enqueue(new VerifyCenterCallback(controller));
    }

    /**
     * A verified trainer is stored as logged in and goes on as after sign-in.
     */
    public void handleVerifiedCenter(VerifyCenterDO verifyCenterDO) {
        CommonUtils.dismissProgress(this);
        // A resend answer is handled first. It reopens the sheet through onSignUpFormSuccess
        // without looking at the verified flag.
        if ("1".equals(verifyCenterDO.getResendCode())) {
            CommonUtils.showMessageToast(this, "OTP sent again.");
            onSignUpFormSuccess();
            return;
        }
        // Anything other than "1", including null, counts as not verified, because the constant is
        // the receiver of equals.
        if (!"1".equals(verifyCenterDO.getIsPhoneVerified())) {
            showMessage("Invalid OTP.");
            return;
        }
        // Stored before navigating, so the next screen can read the ids. The stored name is the
        // first and last name joined by one space.
        AppPrefs.getInstance().putBoolean("TRAINER_LOGGED_IN", true);
        AppPrefs.getInstance().putString("TRAINER_USER_ID", verifyCenterDO.getTrainerUserId());
        AppPrefs.getInstance().putString("TRAINER_NAME", verifyCenterDO.getTrainerFirstName() + " " + verifyCenterDO.getTrainerLastName());
        AppPrefs.getInstance().putString("TRAINER_FIRST_NAME", verifyCenterDO.getTrainerFirstName());
        AppPrefs.getInstance().putString("TRAINER_LAST_NAME", verifyCenterDO.getTrainerLastName());
        AppPrefs.getInstance().putString("TRAINER_ID", verifyCenterDO.getTrainerId());
        AppPrefs.getInstance().putString("TRAINER_PROFILE_PIC", verifyCenterDO.getTrainerProfilePic());
        AppPrefs.getInstance().putString("TRAINER_LOGIN_TIMESTAMP", CommonUtils.currentTimestampString());
        Intent next;
        // A non-empty payload is taken as the selected gym and is also copied to
        // CalculatorConstants.gymId. A null or "" payload sends the trainer to the gym list
        // instead.
        if (verifyCenterDO.getPayLoad() != null && !verifyCenterDO.getPayLoad().equals("")) {
            AppPrefs.getInstance().putString("TRAINER_GYM_SELECT", verifyCenterDO.getPayLoad());
            CalculatorConstants.gymId = verifyCenterDO.getPayLoad();
            next = new Intent(this, AppHomePageActivity.class);
        } else {
            next = new Intent(this, TrainerGymListsActivity.class);
        }
        // Clearing the task leaves sign-up off the back stack, and finish() ends this activity as
        // well.
        next.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(next);
        finish();
    }

    /**
     * Dismisses the progress before the toast, so every error path that calls this also ends the
     * wait started by submitForm or verifyCenter.
     */
    public void showMessage(String message) {
        CommonUtils.dismissProgress(this);
        CommonUtils.showErrorToast(this, message);
    }

    @Override
    public void onVerificationSubmitted(String verificationCode, String swapId) {
        // The code the sign-up answer carried must match before the server is asked.
        if (!verifyCode.equals("") && !verifyCode.equals(verificationCode.trim())) {
            showMessage("Invalid OTP.");
            return;
        }
        // Reached when verifyCode is empty, which skips the local check, or when it matches the
        // trimmed input. For example, verifyCode "1234" with input " 1234 " passes.
        verifyCenter(verificationCode.trim(), "0");
    }

    @Override
    public void onResendRequested(boolean value) {
        // An empty code with resendCode "1" asks for a new code. An answer whose ResendCode is "1"
        // then reopens the sheet in handleVerifiedCenter.
        verifyCenter("", "1");
    }

    /**
     * This and the remaining InputCallback methods are not used by this screen and do nothing.
     */
    @Override
    public void onCancelRequested(boolean value) {
    }

    @Override
    public void onSessionDetailsSubmitted(String sessionTitle, String link) {
    }

    @Override
    public void onPointsSubmitted(String points) {
    }

    @Override
    public void onWaterTargetSubmitted(String target) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed on destroy, so a progress left by a call still in flight does not outlive the
        // activity.
        CommonUtils.dismissProgress(this);
    }
}
