/*
 * Lets the user type feedback or a complaint, submit it, or open a contact screen. The submit
 * button checks for non-empty input, hides the keyboard, shows progress and enqueues the request
 * through FeedbackManager's static API with a FeedbackCallback. The outcome arrives on EventBus
 * while the activity is started. A BaseResponseDO with status "success" shows an alert and clears
 * the input. An ErrorResponse addressed to this class shows a snackbar. Progress is dismissed on
 * either event and again in onDestroy.
 */
package com.elsaro.trainerapp.view.dashboard.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.viewmodel.feedback.bo.FeedbackCallback;
import com.elsaro.trainerapp.viewmodel.feedback.bo.FeedbackManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FeedbackActivity extends AppCompatActivity {

    public Button submitButton;
    public EditText feedbackInput;
    public TextView infoText, contactLink, titleView, headerText, errorText, footerText, successText;
    public ImageButton backButton;
    public RelativeLayout rootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In live builds the window is marked secure, which blocks screenshots and hides the
        // content in the recent-apps view.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_feedback);
        try {
            footerText = findViewById(R.id.feedback_footer_text);
            contactLink = findViewById(R.id.feedback_contact_link);
            successText = findViewById(R.id.feedback_success_text);
            errorText = findViewById(R.id.hintLabel);
            headerText = findViewById(R.id.title);
            ImageView headerImage = findViewById(R.id.header_image);
            rootLayout = findViewById(R.id.mainContainer);
            submitButton = findViewById(R.id.feedback_submit_button);
            feedbackInput = findViewById(R.id.feedback_input);
            infoText = findViewById(R.id.header_info_text);
            backButton = findViewById(R.id.backBtn);
            titleView = findViewById(R.id.navBarTitle);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    finish();
                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Only the length is checked, so input made of spaces alone still counts as
                    // feedback and is sent.
                    if (feedbackInput.getText().length() > 0) {
                        feedbackInput.clearFocus();
                        final InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Uses the root layout's window token to close the keyboard before the
                        // progress indicator appears.
                        in.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
                        CommonUtils.showProgress(FeedbackActivity.this);
                        // A new manager is built with this activity for each submit and handed to
                        // the callback, while the request itself goes through the static
                        // feedbackApi field.
                        FeedbackManager feedbackManager = new FeedbackManager(FeedbackActivity.this);
                        // Sends the stored auth token, the typed text and the trainer user id from
                        // preferences, falling back to the given default when none is stored.
                        FeedbackManager.feedbackApi.sendFeedback(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                                feedbackInput.getText().toString(), AppPrefs.getInstance().getString("TRAINER_USER_ID", ""))
                                .enqueue(new FeedbackCallback(feedbackManager));
                    } else {
                        // Empty input never reaches the network; the hint is shown as a short
                        // snackbar on the root layout.
                        CommonUtils.showSnackbar(rootLayout, "Please enter your feedback or complaint before hitting the submit button", Snackbar.LENGTH_SHORT);
                    }
                }
            });

            contactLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Intent intent = new Intent(FeedbackActivity.this, ContactActivity.class);
                    startActivity(intent);
                }
            });

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any indicator still shown for a pending request, so it is not left tied to the
        // destroyed activity.
        CommonUtils.dismissProgress(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events reach this screen only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(final BaseResponseDO response) {
        CommonUtils.dismissProgress(this);
        try {
            if (response.getStatus().equals("success")) {
                CommonUtils.showAlert(this, "Feedback Submitted.", "Success!");
                feedbackInput.setText("");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(final ErrorResponse response) {
        // Only errors naming this class are handled; the typed text is kept, so the user can
        // submit it again.
        if (response.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbar(rootLayout, "Failed to send your response", Snackbar.LENGTH_LONG);
        }
    }

}
