/*
 * Runs a three-panel password reset: phone number entry, one-time-code entry, then new-password
 * entry. Get OTP validates the number and calls callApi("getOTP"). The GetOtpDO event that follows
 * stores the code, shows the status line and starts phone verification with the country code and
 * number joined together. Verify OTP builds a credential from verificationId and the typed code
 * and signs in with it; success opens the password panel through showStep(6). Set password calls
 * callApi("newPwd"), and a SetNewPwdDO event whose flag is "1" closes the screen. Backend results
 * arrive as EventBus events, so they are only received between onStart and onStop.
 */
package com.elsaro.trainerapp.view.signin;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.FirebaseUser;
import com.hbb20.CountryCodePicker;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.signin.GetOtpDO;
import com.elsaro.trainerapp.model.signin.SetNewPwdDO;
import com.elsaro.trainerapp.model.signin.VerifyOtpDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.viewmodel.signin.bo.GetOtpCallback;
import com.elsaro.trainerapp.viewmodel.signin.bo.VerifyOtpCallback;
import com.elsaro.trainerapp.viewmodel.signin.bo.SetNewPwdCallback;
import com.elsaro.trainerapp.viewmodel.signin.bo.SignInBo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ForgotPasswordActivity extends AppCompatActivity  implements View.OnClickListener {

    /**
     * Passed to verifyPhoneNumber by the resend link so a fresh code is forced for the same
     * number. It must hold the token for the current verification before "resend OTP" is tapped.
     */
    public PhoneAuthProvider.ForceResendingToken resendToken;

    public LinearLayout containerLayout;
    public ImageButton backButton;
    public LinearLayout phoneLayout;
    public EditText phoneInput;
    public TextView statusText;
    public Button getOtpButton;
    public LinearLayout otpLayout;
    public TextView phoneLabel;
    public TextView otpLabel;
    public EditText otpInput;
    public TextView resendText;
    public Button verifyOtpButton;
    public LinearLayout passwordLayout;
    public TextView passwordLabel;
    /**
     * verifiedMobileInput is filled with phoneNumber whenever the password panel is shown, and it
     * is checked as numeric again before the new password is sent.
     */
    public EditText extraInput, verifiedMobileInput, newPasswordInput, confirmPasswordInput;
    public Button newPasswordButton;
    public CountryCodePicker countryCodePicker;
    /**
     * Both are captured together when Get OTP passes validation. Phone verification uses
     * countryCode + phoneNumber, while the backend calls receive phoneNumber alone. The
     * empty-string defaults keep the concatenation from ever producing the text "null".
     */
    public String phoneNumber = "", countryCode = "";
    /**
     * Filled from GetOtpDO and forwarded unchanged on every later callApi call.
     */
    public String verificationCode = "";
    public String newPassword = "", confirmPassword ="";
    /**
     * Set from VerifyOtpDO. "0" keeps the OTP panel on screen, and any other value moves on to the
     * password panel.
     */
    public String verificationState;
    public FirebaseAuth firebaseAuth;
    /**
     * Receives phone verification progress for both the first request and resends, since both pass
     * this same object.
     */
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks phoneCallbacks;
    /**
     * Must hold the id of the current phone verification before Verify OTP is pressed; it is the
     * first argument to PhoneAuthProvider.getCredential.
     */
    public String verificationId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be inflated before any findViewById call below, or every lookup
        // returns null and the catch only logs the failure.
        setContentView(R.layout.activity_forgot_password);

        try{

            containerLayout = findViewById(R.id.sign_in_container);
            backButton =findViewById(R.id.btn_back);

            phoneLayout = findViewById(R.id.layout_phone);
            phoneLabel = findViewById(R.id.txt_phone_info);
            phoneInput = findViewById(R.id.et_mobile);
            getOtpButton = findViewById(R.id.btn_get_otp);

            otpLayout = findViewById(R.id.layout_otp);
            otpLabel = findViewById(R.id.txt_otp_info);
            statusText = findViewById(R.id.txt_status_info);
            otpInput = findViewById(R.id.et_otp);
            resendText = findViewById(R.id.txt_resend_otp1);
            verifyOtpButton = findViewById(R.id.btn_verify_otp);

            passwordLayout = findViewById(R.id.layout_password);
            passwordLabel = findViewById(R.id.txt_password_info);
            extraInput = findViewById(R.id.et_type_mobile);
            verifiedMobileInput = findViewById(R.id.et_mobile1);
            newPasswordInput = findViewById(R.id.et_new_password);
            confirmPasswordInput = findViewById(R.id.et_confirm_new_password);
            newPasswordButton = findViewById(R.id.btn_verify_password);

            countryCodePicker = findViewById(R.id.ccp);

            // The first part is 38 characters and "resend OTP" is 10, so the link spans cover
            // characters 38 to 48 of the combined text.
            String resendFirstPart = "Trouble in getting OTP? Click here to ";
            String resendSecondPart = "resend OTP";

            SpannableStringBuilder resendLinkText = new SpannableStringBuilder();
            resendLinkText.append(resendFirstPart);
            resendLinkText.append(resendSecondPart);

            ClickableSpan resendClickSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {

                    CommonUtils.showProgress(ForgotPasswordActivity.this);

                    String fullNumber = countryCode+phoneNumber;
                    // Reuses the number captured on Get OTP, so the resend goes to the same full
                    // number as the first request.
                    resendVerificationCode(ForgotPasswordActivity.this, fullNumber, resendToken);

                }
            };

            // The range is computed from the end of the builder, so it always covers exactly the
            // second part no matter how long the first part is.
            resendLinkText.setSpan(resendClickSpan, resendLinkText.length() - resendSecondPart.length(), resendLinkText.length(), 0);

            ForegroundColorSpan resendColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.calc_color));
            resendLinkText.setSpan(resendColorSpan, resendLinkText.length() - resendSecondPart.length(), resendLinkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            StyleSpan resendBoldSpan = new StyleSpan(Typeface.BOLD);
            resendLinkText.setSpan(resendBoldSpan, resendLinkText.length() - resendSecondPart.length(), resendLinkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan,
            // and the resend link would do nothing.
            resendText.setMovementMethod(LinkMovementMethod.getInstance());
            resendText.setText(resendLinkText, TextView.BufferType.SPANNABLE);

            // Runs after all view lookups, because it styles fields assigned above.
            applyTypeface();

            backButton.setOnClickListener(this);
            getOtpButton.setOnClickListener(this);
            verifyOtpButton.setOnClickListener(this);
            newPasswordButton.setOnClickListener(this);

            // Kept in a field because signInWithCredential uses it when the OTP is checked.
            firebaseAuth = FirebaseAuth.getInstance();

            // Built once here and shared by the first verification request and every resend, so
            // results from both go through the same handler.
            phoneCallbacks = new ForgotPasswordAuthCallbacks(this);

        }catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so subscriber methods only run while the screen is
        // visible. A response that arrives while stopped is not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any progress dialog still open when the activity goes away, so it does not
        // outlive its window.
        CommonUtils.dismissProgress(ForgotPasswordActivity.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses the light font only on labels, buttons and the two phone fields, not on the OTP or
     * password inputs.
     */
    public final void applyTypeface() {
        CommonUtils.applyFontLight(ForgotPasswordActivity.this, phoneLabel, getOtpButton, otpLabel, verifyOtpButton,
                passwordLabel, newPasswordButton, phoneInput, verifiedMobileInput);
    }
/*
    ----------------------------------------------------------------------------------------------
                                     ~UI on different cases~
    ----------------------------------------------------------------------------------------------
*/

    private void resendVerificationCode(final Activity activity,
                                        String phoneNumber,
                                        PhoneAuthProvider.ForceResendingToken token){
        try {
            // The 60-second timeout is how long phone verification may wait for the code. Passing
            // the saved token turns this into a forced resend rather than a new request.
            PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS,
                    activity, phoneCallbacks, token);
        }catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }

    }

    /**
     * Completes the OTP check: the result decides whether showStep opens the password panel (6) or
     * shows a failure message (5).
     */
    public final void signInWithCredential(PhoneAuthCredential credential){
        try {
            firebaseAuth.signInWithCredential(credential)
                    .addOnCompleteListener(ForgotPasswordActivity.this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task){
                            if(task.isSuccessful()){
                                Log.d("PhoneAuthActivity", "signInWithCredential:success");

                                FirebaseUser user = task.getResult().getUser();
                                // Success moves straight to the password panel, which is filled
                                // with the number that was verified.
                                showStep(6);
                            }else {
                                Log.w("PhoneAuthActivity", "signInWithCredential:failure", task.getException());
                                // A wrong or expired code gets the extra "Invalid code." toast and
                                // leaves only the OTP panel and status line visible.
                                if (task.getException() instanceof FirebaseAuthInvalidCredentialsException){
                                    CommonUtils.showErrorToast(ForgotPasswordActivity.this, "Invalid code.");

                                    CommonUtils.hideViews(ForgotPasswordActivity.this.phoneLayout, ForgotPasswordActivity.this.passwordLayout);
                                    CommonUtils.showViews(ForgotPasswordActivity.this.statusText);
                                }

                                // Runs for every failure, including invalid codes, so the progress
                                // dialog is always dismissed and a generic message follows.
                                showStep(5);
                            }
                        }
                    });
        }catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }

    }

    /**
     * Maps a step number to a screen state. 2, 3 and 7 show the OTP panel (3 also says the code is
     * wrong). 4 and 6 show the password panel with the number copied in. 5, 8 and 9 only report an
     * error. Every case dismisses the progress dialog first, and any other number does nothing.
     */
    public final void showStep(int step){
        switch (step) {
            case 2:
                try{
                    CommonUtils.dismissProgress(ForgotPasswordActivity.this);
                    CommonUtils.hideViews(phoneLayout, passwordLayout);
                    CommonUtils.showViews(otpLayout);
                } catch (Exception ex) {
                    AppLog.logError(ex.getLocalizedMessage());
                }
                break;
            case 3:
                try{
                    CommonUtils.dismissProgress(ForgotPasswordActivity.this);
                    CommonUtils.hideViews(phoneLayout, passwordLayout);
                    CommonUtils.showViews(otpLayout);

                    CommonUtils.showErrorToast(ForgotPasswordActivity.this, "Authentication code is incorrect");
                } catch (Exception ex) {
                    AppLog.logError(ex.getLocalizedMessage());
                }
                break;
            case 4:
                try{
                    CommonUtils.dismissProgress(ForgotPasswordActivity.this);
                    CommonUtils.hideViews(phoneLayout, otpLayout);
                    CommonUtils.showViews(passwordLayout);

                    // The password panel always shows the number entered on the phone panel,
                    // without the country code.
                    verifiedMobileInput.setText(phoneNumber);
                } catch (Exception ex) {
                    AppLog.logError(ex.getLocalizedMessage());
                }

                break;

            case 5:
                try {
                    CommonUtils.dismissProgress(ForgotPasswordActivity.this);
                    CommonUtils.showErrorToast(ForgotPasswordActivity.this, "Unable to authenticate you. Please try again");
                }catch (Exception ex){
                    AppLog.logError(ex.getLocalizedMessage());
                }
                break;

            case 6:
                try{
                    CommonUtils.dismissProgress(ForgotPasswordActivity.this);
                    CommonUtils.hideViews(phoneLayout, otpLayout);
                    CommonUtils.showViews(passwordLayout);

                    verifiedMobileInput.setText(phoneNumber);
                } catch (Exception ex) {
                    AppLog.logError(ex.getLocalizedMessage());
                }

                break;


            case 7:
                try {
                    CommonUtils.dismissProgress(ForgotPasswordActivity.this);
                    CommonUtils.hideViews(phoneLayout, passwordLayout);
                    CommonUtils.showViews(otpLayout);
                }catch (Exception ex){
                    AppLog.logError(ex.getLocalizedMessage());
                }
                break;


            case 8:
                try {
                    CommonUtils.dismissProgress(ForgotPasswordActivity.this);
                    CommonUtils.showErrorToast(ForgotPasswordActivity.this, "Failed to connect to server");
                }catch (Exception ex){
                    AppLog.logError(ex.getLocalizedMessage());
                }
                break;


            case 9:
                try {
                    CommonUtils.dismissProgress(ForgotPasswordActivity.this);
                    // Unlike the other failure cases, this one raises an alert dialog with a title
                    // instead of a toast.
                    CommonUtils.showAlert(ForgotPasswordActivity.this, "You have made multiple failed Login requests to Server. Please try again in some time.", "Login Error");
                }catch (Exception ex){
                    AppLog.logError(ex.getLocalizedMessage());
                }
                break;


            default:
                break;
        }

    }

/*
    ----------------------------------------------------------------------------------------------
                                     ~onClickListeners~
    ----------------------------------------------------------------------------------------------
*/

    @Override
    public void onClick(View v) {
        // Routes the four buttons by view id. The checks here decide what reaches callApi or the
        // verification step.
        switch (v.getId()) {

            case R.id.btn_back:
                ForgotPasswordActivity.this.finish();
                break;

            case R.id.btn_get_otp:
                String selectedCountryCode = countryCodePicker.getSelectedCountryCodeWithPlus();
                // An empty country code stops the flow before the number is even checked.
                if(selectedCountryCode.equalsIgnoreCase("")){
                    CommonUtils.showErrorToast(ForgotPasswordActivity.this, "Select valid country code");
                }else {
                    // The trimmed input must pass CommonUtils.isNumeric; otherwise an error is
                    // shown on the field and no request is sent.
                    if(CommonUtils.isNumeric(phoneInput.getText().toString().trim())){
                        CommonUtils.hideKeyboard(ForgotPasswordActivity.this, containerLayout);

                        // The trimmed number and the selected country code are stored before the
                        // call, because later callbacks read these fields rather than the input
                        // views.
                        phoneNumber = phoneInput.getText().toString().trim();
                        countryCode = countryCodePicker.getSelectedCountryCodeWithPlus();

                        // Only phoneNumber matters for "getOTP"; the other arguments are passed
                        // through and not used by that branch.
                        callApi(phoneNumber, "getOTP", verificationCode, newPassword, confirmPassword);

                    }else {
                        phoneInput.setError("Enter valid mobile no");
                    }
                }
                break;

            case R.id.btn_verify_otp:
                // An empty code is rejected on the field itself, and the early return skips the
                // keyboard and progress changes.
                String code = otpInput.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    otpInput.setError("Cannot be empty.");
                    return;
                }
                CommonUtils.hideKeyboard(ForgotPasswordActivity.this, containerLayout);
                CommonUtils.showProgress(ForgotPasswordActivity.this);

                // The progress shown just above is dismissed by the showStep call that
                // signInWithCredential makes when the result arrives.
                verifyPhoneNumberWithCode(verificationId, code);

                break;

            case R.id.btn_verify_password:
                // Validation order: numeric mobile, then at least 3 characters in the new password
                // (raw length), then at least 3 in the confirmation (trimmed length), then both
                // trimmed values must be equal. The first failing check puts its error on that
                // field.
                if (CommonUtils.isNumeric(verifiedMobileInput.getText().toString().trim())) {

                    if(newPasswordInput.getText().toString().length()>=3){
                        if((confirmPasswordInput.getText().toString().trim().length())>=3){

                            if (newPasswordInput.getText().toString().trim().equals(confirmPasswordInput.getText().toString().trim())) {
                                CommonUtils.hideKeyboard(ForgotPasswordActivity.this, containerLayout);

                                // The trimmed values are stored and sent. For example, " abc " in
                                // both fields is sent as "abc".
                                newPassword = newPasswordInput.getText().toString().trim();
                                confirmPassword  = confirmPasswordInput.getText().toString().trim();

                                callApi(phoneNumber, "newPwd", verificationCode, newPassword, confirmPassword);

                            } else {
                                confirmPasswordInput.setError("Password doesn't match");
                            }

                        }else{
                            confirmPasswordInput.setError("Enter minimum 3 characters");
                        }

                    }else {
                        newPasswordInput.setError("Enter minimum 3 characters");
                    }

                } else {
                    verifiedMobileInput.setError("Enter vaild mobile number");
                }

                break;

            default:
                break;
        }
    }

    public final void callApi(String phoneNo, String action, String verificationCode, String password, String confirm_password) {

        try {

            CommonUtils.showProgressWithMessage(ForgotPasswordActivity.this, "Please wait...", Boolean.FALSE);

            // Constructed before SignInBo.signInApi is read, and handed to the callback for the
            // request.
            SignInBo signInBo = new SignInBo(ForgotPasswordActivity.this);

            // Action names are compared ignoring case, so "getotp" selects the same branch as
            // "getOTP".
            if(action.equalsIgnoreCase("getOTP")){
                SignInBo.signInApi.getOTPNo(CalculatorConstants.authToken, "application/x-www-form-urlencoded", phoneNo, "0").enqueue(new GetOtpCallback(signInBo));
            }else if(action.equalsIgnoreCase("verifyOTP")){
                SignInBo.signInApi.verifyOTPNo(CalculatorConstants.authToken, "application/x-www-form-urlencoded", phoneNo, verificationCode).enqueue(new VerifyOtpCallback(signInBo));
            }else if (action.equalsIgnoreCase("newPwd")){
                SignInBo.signInApi.newPassword(CalculatorConstants.authToken, "application/x-www-form-urlencoded", phoneNo, password, confirm_password).enqueue(new SetNewPwdCallback(signInBo));
            }


        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    private void verifyPhoneNumberWithCode(String verificationId, String code){
        try {
            // Any exception while building the credential is logged, and signInWithCredential is
            // then not reached.
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
            signInWithCredential(credential);

        }catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

/*
    ----------------------------------------------------------------------------------------------
                                     ~GetOTPCallbacks~
    ----------------------------------------------------------------------------------------------
*/

    @Subscribe
    public void onSuccessEvent(List<Object> users) {
        // Only closes the progress dialog; the list contents are not used.
        CommonUtils.dismissProgress(ForgotPasswordActivity.this);

    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Errors are tagged with a class name, and only those tagged with this activity's class
        // are handled, so errors meant for other screens are ignored.
        if (errorResponse.getClassName().equals(this.getClass().getName())) {
            CommonUtils.dismissProgress(ForgotPasswordActivity.this);
            CommonUtils.showSnackbarWithAction(containerLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry always repeats the OTP request for the stored number, whatever
                    // call actually failed.
                    callApi(phoneNumber, "getOTP", verificationCode, newPassword, confirmPassword);
                }
            });

        }
    }

    @Subscribe
    public void onSuccessEvent(GetOtpDO getOtpDO) {
        // Dismissed first; if a number is present it is shown again below while phone verification
        // runs.
        CommonUtils.dismissProgress(ForgotPasswordActivity.this);

        try {
            // Stored before the phone-number check, so it is kept even when the status line is
            // hidden.
            verificationCode = getOtpDO.getVerificationCode();

            // With no stored number the status line is hidden and no phone verification is
            // started.
            if(phoneNumber == null || phoneNumber.equalsIgnoreCase("")){
                CommonUtils.hideViews(statusText);
            }else {

                CommonUtils.showViews(ForgotPasswordActivity.this.statusText);

                String firstPart = "OTP sent to your registered \nmobile number ";
                String secondPart = phoneNumber;

                SpannableStringBuilder otpSentText = new SpannableStringBuilder();
                otpSentText.append(firstPart);
                otpSentText.append(secondPart);

                StyleSpan phoneBoldSpan = new StyleSpan(Typeface.BOLD);
                // Bolds only the number: the span runs from the end of the text minus the number's
                // length to the end of the text.
                otpSentText.setSpan(phoneBoldSpan, otpSentText.length() - secondPart.length(), otpSentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForgotPasswordActivity.this.statusText.setMovementMethod(LinkMovementMethod.getInstance());
                ForgotPasswordActivity.this.statusText.setText(otpSentText, TextView.BufferType.SPANNABLE);

                CommonUtils.showProgress(ForgotPasswordActivity.this);

                String fullNumber = countryCode+phoneNumber;

                // Starts phone verification with the full number, for example "+44" and
                // "7700900123" give "+447700900123".
                startPhoneNumberVerification(ForgotPasswordActivity.this, fullNumber);

            }


        }catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    private void startPhoneNumberVerification(Activity activity, String phoneNumberPrefixed) {

        try {
            // This first request passes no resend token; resendVerificationCode is the path that
            // forces a new code.
            PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumberPrefixed, 60, TimeUnit.SECONDS, activity, phoneCallbacks);
        }catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }

    }


/*
    ----------------------------------------------------------------------------------------------
                                     ~VerifyOTPCallbacks~
    ----------------------------------------------------------------------------------------------
*/
    @Subscribe
    public void onSuccessEvent(VerifyOtpDO verifyOtpDO) {
        CommonUtils.dismissProgress(ForgotPasswordActivity.this);

        try {
            verificationState = verifyOtpDO.getIsVerified();

            // A null isVerified value throws here; the catch logs it, and the panels stay as they
            // were.
            if (verificationState.equalsIgnoreCase("0")) {
                phoneLayout.setVisibility(View.GONE);
                passwordLayout.setVisibility(View.GONE);
                otpLayout.setVisibility(View.VISIBLE);


            } else {
                // Hides both other panels before showing the password one, so exactly one panel is
                // visible.
                phoneLayout.setVisibility(View.GONE);
                otpLayout.setVisibility(View.GONE);
                passwordLayout.setVisibility(View.VISIBLE);

                verifiedMobileInput.setText(phoneNumber);
            }
        }catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }

    }


/*
    ----------------------------------------------------------------------------------------------
                                     ~SetNewPasswordCallbacks~
    ----------------------------------------------------------------------------------------------
*/
    @Subscribe
    public void onSuccessEvent(SetNewPwdDO setNewPwdDO) {
        CommonUtils.dismissProgress(ForgotPasswordActivity.this);

        try {

            // Only "1" (ignoring case) closes the screen. Any other value leaves the user on the
            // password panel with the progress dialog already dismissed.
            if(setNewPwdDO.getIsPasswordChanged().equalsIgnoreCase("1")){
                ForgotPasswordActivity.this.finish();
            }

        }catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }

    }


}
