/*
 * Shows the login screen, checks the mobile number and password, and sends a trainer-profile
 * request whose result comes back as EventBus events. A SignInDO result saves the trainer's
 * details in AppPrefs and then opens either the gym list or the home page. The choice depends on
 * the returned payload and on the gym choice read from preferences at creation. It also builds two
 * tappable text links, to sign-up and to password reset, and each is hidden when its string
 * resource is "0". Events are only received between onStart and onStop.
 */
package com.elsaro.trainerapp.view.signin;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.signin.SignInDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerGymListsActivity;
import com.elsaro.trainerapp.view.signup.SignUpActivity;
import com.elsaro.trainerapp.viewmodel.signin.bo.SignInBo;
import com.elsaro.trainerapp.viewmodel.signin.bo.SignInCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SignInActivity extends AppCompatActivity implements View.OnClickListener{

    public EditText mobileInput;
    public EditText passwordInput;
    public Button loginButton;
    public TextView forgotPasswordLink;
    public TextView signUpLink;

    /**
     * Read once in onCreate from TRAINER_GYM_SELECT, defaulting to "no". It is used to pick the
     * next screen when a login returns a null payload.
     */
    public String gymSelect;

    /**
     * Holds the last intent started from the password-reset button path.
     */
    public Intent lastIntent = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_in);

        try{
            LinearLayout containerLayout = findViewById(R.id.sign_in_container);
            loginButton = findViewById(R.id.btn_login);
            mobileInput = findViewById(R.id.et_username);
            passwordInput = findViewById(R.id.et_password);
            forgotPasswordLink = findViewById(R.id.tv_forgot_password);
            signUpLink = findViewById(R.id.txt_not_register_yet);

            loginButton.setOnClickListener(this);
            // signUpLink gets no click listener; it reacts only through the ClickableSpan set on
            // its text.
            forgotPasswordLink.setOnClickListener(this);

            // The value is read at creation time, so a later change to the preference is not seen
            // until the activity is recreated.
            gymSelect = AppPrefs.getInstance().getString("TRAINER_GYM_SELECT", "no");

            String notRegisteredFirstPart = "Not registered? ";
            String notRegisteredSecondPart =  "Sign Up Now";

            SpannableStringBuilder signUpLinkText = new SpannableStringBuilder();
            signUpLinkText.append(notRegisteredFirstPart);
            signUpLinkText.append(notRegisteredSecondPart);

            ClickableSpan clickableSpanUser = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SignInActivity.this, SignUpActivity.class);
                    startActivity(intent);
                }
            };

            // "Not registered? " is 16 characters and "Sign Up Now" is 11, so the link spans cover
            // characters 16 to 27.
            signUpLinkText.setSpan(clickableSpanUser, signUpLinkText.length() - notRegisteredSecondPart.length(), signUpLinkText.length(), 0);

            ForegroundColorSpan foregroundColorSpanUser = new ForegroundColorSpan(getResources().getColor(R.color.calc_color));
            signUpLinkText.setSpan(foregroundColorSpanUser, signUpLinkText.length() - notRegisteredSecondPart.length(), signUpLinkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            StyleSpan boldSpanUser = new StyleSpan(Typeface.BOLD);
            signUpLinkText.setSpan(boldSpanUser, signUpLinkText.length() - notRegisteredSecondPart.length(), signUpLinkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod is what passes taps on to the ClickableSpan; without it the link
            // text is inert.
            signUpLink.setMovementMethod(LinkMovementMethod.getInstance());
            signUpLink.setText(signUpLinkText, TextView.BufferType.SPANNABLE);

            String forgotPasswordFirstPart = "Trouble logging in? ";
            String forgotPasswordSecondPart =  "Set new password";

            SpannableStringBuilder spannableForgotPassword = new SpannableStringBuilder();
            spannableForgotPassword.append(forgotPasswordFirstPart);
            spannableForgotPassword.append(forgotPasswordSecondPart);

            ClickableSpan clickableSpanFgt = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SignInActivity.this, ForgotPasswordActivity.class);
                    startActivity(intent);
                }
            };

            // "Trouble logging in? " is 20 characters and "Set new password" is 16, so these spans
            // cover characters 20 to 36.
            spannableForgotPassword.setSpan(clickableSpanFgt, spannableForgotPassword.length() - forgotPasswordSecondPart.length(), spannableForgotPassword.length(), 0);

            ForegroundColorSpan foregroundColorSpanFgt = new ForegroundColorSpan(getResources().getColor(R.color.calc_color));
            spannableForgotPassword.setSpan(foregroundColorSpanFgt, spannableForgotPassword.length() - forgotPasswordSecondPart.length(), spannableForgotPassword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            StyleSpan boldSpanFgt = new StyleSpan(Typeface.BOLD);
            spannableForgotPassword.setSpan(boldSpanFgt, spannableForgotPassword.length() - forgotPasswordSecondPart.length(), spannableForgotPassword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            forgotPasswordLink.setMovementMethod(LinkMovementMethod.getInstance());
            forgotPasswordLink.setText(spannableForgotPassword, TextView.BufferType.SPANNABLE);

            String signupCheck = getResources().getString(R.string.lfc_signup_optimization);

            // A resource value of "0" (ignoring case) hides the sign-up link; any other value
            // leaves it visible.
            if(signupCheck.equalsIgnoreCase("0")){
                CommonUtils.hideViews(signUpLink);
            }

            String forgotPwdCheck  = getResources().getString(R.string.lfc_forgot_password_optimization);

            // The same rule applies to the forgot-password link, driven by its own resource.
            if(forgotPwdCheck.equalsIgnoreCase("0")){
                CommonUtils.hideViews(forgotPasswordLink);
            }

            CommonUtils.applyFontLight(SignInActivity.this, loginButton, mobileInput, passwordInput);

        }catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(SignInActivity.this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:

                // With no network a dialog is shown and no request is made. The login checks below
                // only run when a network is available.
                if (!CommonUtils.isNetworkAvailable(this)) {
                    CommonUtils.showConfirmDialogWithOptions(this, "Please check your internet connection.",
                            "Internet Unavailable", "Ok", "", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, true, false);
                } else {
                    try{
                        // The mobile number must pass isNumeric after trimming, and the password
                        // needs at least 3 characters, counted untrimmed. The first failing check
                        // puts its error on its field.
                        if (CommonUtils.isNumeric(mobileInput.getText().toString().trim())) {
                            if(passwordInput.getText().toString().length()>=3){
                                // Both values are sent as typed; the trim above is used only for
                                // the numeric check.
                                callSignInApi(mobileInput.getText().toString(), passwordInput.getText().toString());
                            }else {
                                passwordInput.setError("Enter minimum 3 characters password");
                            }
                        } else {
                            mobileInput.setError("Enter valid Mobile Number");
                        }
                    }catch (Exception ex){
                        AppLog.logError(ex.getLocalizedMessage());
                    }

                }
                break;

            case R.id.tv_forgot_password:
                if (!CommonUtils.isNetworkAvailable(this)) {
                    CommonUtils.showConfirmDialogWithOptions(this, "Please check your internet connection.",
                            "Internet Unavailable", "Ok", "", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, true, false);
                } else {
                    // Opens the reset screen only when a network is available, using the same
                    // check as login.
                    lastIntent = new Intent(SignInActivity.this, ForgotPasswordActivity.class);
                    startActivity(lastIntent);
                }
                break;
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> users) {
        CommonUtils.dismissProgress(SignInActivity.this);

        try{

            // Any List event closes this screen.
            finish();

        }catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }

    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only errors tagged with this activity's class name are handled, so failures meant for
        // other screens do not show this toast.
        if (errorResponse.getClassName().equals(this.getClass().getName())) {
            CommonUtils.dismissProgress(SignInActivity.this);
            CommonUtils.showErrorToast(SignInActivity.this, "Invalid Mobile Number or Password.");
        }
    }

    @Subscribe
    public void onSuccessEvent(SignInDO signInDO) {
        CommonUtils.dismissProgress(SignInActivity.this);

        try{
            // logged in
            AppPrefs.getInstance().putBoolean("TRAINER_LOGGED_IN", true);

            AppPrefs.getInstance().putString("TRAINER_USER_ID", signInDO.getTrainerUserId());
            // The full name is first name, a space, then last name, for example "Ana" and "Diaz"
            // give "Ana Diaz".
            AppPrefs.getInstance().putString("TRAINER_NAME", signInDO.getTrainerFirstName()+" "+signInDO.getTrainerLastName());
            AppPrefs.getInstance().putString("TRAINER_FIRST_NAME", signInDO.getTrainerFirstName());
            AppPrefs.getInstance().putString("TRAINER_LAST_NAME", signInDO.getTrainerLastName());

            AppPrefs.getInstance().putString("TRAINER_ID", signInDO.getTrainerId());

            AppPrefs.getInstance().putString("TRAINER_LOGIN_TIMESTAMP", CommonUtils.currentTimestampString());

            // Routing: an empty payload opens the gym list. A null payload opens the home page
            // when a saved gym choice exists, and the gym list when the saved value is "no". A
            // non-empty payload is saved as the gym choice and opens the home page.
            if(signInDO.getPayload() ==null || signInDO.getPayload().equalsIgnoreCase("")){
                if(signInDO.getPayload() != null && signInDO.getPayload().equalsIgnoreCase("")){
                    startActivity(new Intent(SignInActivity.this, TrainerGymListsActivity.class));
                    SignInActivity.this.finish();
                }else {
                    // Any saved value other than "no" is treated as a gym id and placed in
                    // CalculatorConstants.gymId before the home page starts.
                    if(!gymSelect.equalsIgnoreCase("no")){
                        CalculatorConstants.gymId = gymSelect;

                        startActivity(new Intent(SignInActivity.this, AppHomePageActivity.class));
                        SignInActivity.this.finish();
                    }else {
                        startActivity(new Intent(SignInActivity.this, TrainerGymListsActivity.class));
                        SignInActivity.this.finish();
                    }
                }


            }else {

                // Saving the payload means a later login that returns a null payload still reaches
                // the home page with this gym.
                AppPrefs.getInstance().putString("TRAINER_GYM_SELECT", signInDO.getPayload());
                CalculatorConstants.gymId = signInDO.getPayload();

                startActivity(new Intent(SignInActivity.this, AppHomePageActivity.class));
                SignInActivity.this.finish();
            }


        }catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }
    }


    /**
     * Shows a progress dialog and enqueues the trainer-profile request. The dialog is dismissed by
     * whichever subscriber handles the resulting event.
     */
    public final void callSignInApi(String mobile, String password) {

        try {

            CommonUtils.showProgressWithMessage(SignInActivity.this, "Please wait...", Boolean.FALSE);

            SignInBo signInBo = new SignInBo(SignInActivity.this);
            SignInBo.signInApi.getTrainerProfile(CalculatorConstants.authToken, "application/x-www-form-urlencoded", mobile, password).enqueue(new SignInCallback(signInBo));

            // Logged through logError even when the call was enqueued without error.
            AppLog.logError("CH:// api called");

        } catch (Exception ex) {
            AppLog.logError("CH:// apiCall error "+ex.getLocalizedMessage());
        }
    }
}
