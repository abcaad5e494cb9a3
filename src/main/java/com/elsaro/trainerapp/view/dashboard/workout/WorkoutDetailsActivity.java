/*
 * Shows one exercise's details. It reads the exercise id from the intent, sends a details request
 * through WorkoutRepository's API with a progress indicator showing, and waits for an EventBus
 * event. A WODetailsDO event fills the text sections and chooses between a web video player and a
 * picture; an ErrorResponse event only dismisses progress and logs. The activity is registered on
 * EventBus only between onStart and onStop, so a reply posted while it is stopped is not delivered
 * here. The WebView follows the activity through onPause, onResume and onDestroy.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.WODetailsDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.workout.bo.WodDetailsCallback;
import com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Details of one exercise: name, body part and type, picture or GIF, video, description,
 * instructions, benefits and tips. The exercise comes from the "excerciseId" extra (spelled as the
 * callers spell it) and is loaded from single-workout/; the reply arrives as a WODetailsDO event.
 */
public class WorkoutDetailsActivity extends AppCompatActivity {

    /**
     * Stays empty when the intent has no "excerciseId" extra, and the request is then sent with an
     * empty id.
     */
    public String exerciseId = "";
    public ImageView backButton, exerciseImage;
    public TextView titleText, exerciseNameText, bodyPartText, exerciseTypeText, descriptionText,
            instructionsText, benefitsText, tipsText;
    public LinearLayout descriptionLayout, instructionsLayout, benefitsLayout, tipsLayout;
    /**
     * One player for every video source, including the YouTube embed page.
     */
    public WebView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Live builds block screenshots and screen recording of this screen.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The views can be found only after the layout is set, so all lookups come below this
        // call.
        setContentView(R.layout.activity_workout_details);

        backButton = findViewById(R.id.backButton);
        titleText = findViewById(R.id.titleText);
        exerciseImage = findViewById(R.id.exerciseImage);
        videoView = findViewById(R.id.videoView);
        exerciseNameText = findViewById(R.id.exerciseName);
        bodyPartText = findViewById(R.id.bodyPart);
        exerciseTypeText = findViewById(R.id.exerciseType);
        descriptionLayout = findViewById(R.id.descriptionLayout);
        descriptionText = findViewById(R.id.descriptionText);
        instructionsLayout = findViewById(R.id.instructionsLayout);
        instructionsText = findViewById(R.id.instructionsText);
        benefitsLayout = findViewById(R.id.benefitsLayout);
        benefitsText = findViewById(R.id.benefitsText);
        tipsLayout = findViewById(R.id.tipsLayout);
        tipsText = findViewById(R.id.tipsText);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        CommonUtils.applyFontBold(this, titleText, exerciseNameText);
        CommonUtils.applyFontMedium(this, bodyPartText, exerciseTypeText);
        CommonUtils.applyFontRegular(this, descriptionText, instructionsText, benefitsText, tipsText);

        // Everything but the title stays hidden until the details arrive.
        CommonUtils.hideViews(exerciseImage, videoView, descriptionLayout, instructionsLayout, benefitsLayout, tipsLayout);

        // The extra is read twice; a null result keeps the default empty id.
        if (getIntent().getStringExtra("excerciseId") != null) {
            exerciseId = getIntent().getStringExtra("excerciseId");
        }
        // Runs after all views are found and hidden, so bindDetails can rely on every field.
        loadDetails();
    }

    public final void loadDetails() {
        // The repository is only handed to WodDetailsCallback. The request itself goes through the
        // static workoutApi with the shared CalculatorConstants.authToken and a form-encoded
        // content type.
        WorkoutRepository repository = new WorkoutRepository(this, getClass().getName());
        WorkoutRepository.workoutApi.getWorkoutDetails(CalculatorConstants.authToken, "application/x-www-form-urlencoded", exerciseId)
                .enqueue(new WodDetailsCallback(repository));
        // Dismissed by either event handler or by onDestroy.
        CommonUtils.showProgress(this);
    }

    /**
     * Fills the screen. The video is the first non-empty of the YouTube link (played through its
     * embed page), the third-party link, the in-app video URL and the exercise video; without one
     * the picture (or GIF) is shown instead.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void bindDetails(WODetailsDO details) {
        titleText.setText(details.getExerciseName());
        exerciseNameText.setText(details.getExerciseName());
        bodyPartText.setText(details.getBodyPart());
        exerciseTypeText.setText(details.getExerciseType());

        // Each section is shown or hidden on its own, so any subset of the four may appear.
        showSection(descriptionLayout, descriptionText, details.getExerciseDescription());
        showSection(instructionsLayout, instructionsText, details.getExerciseInstructions());
        showSection(benefitsLayout, benefitsText, details.getExerciseBenfits());
        showSection(tipsLayout, tipsText, details.getExerciseTips());

        String videoUrl = "";
        if (isPresent(details.getYoutubeVideoLink())) {
            String videoId = CommonUtils.extractYoutubeId(details.getYoutubeVideoLink());
            videoUrl = videoId.equalsIgnoreCase("error") ? details.getYoutubeVideoLink()
                    : "https://www.youtube.com/embed/" + videoId;
        } else if (isPresent(details.getThirdPartyVideoLink())) {
            videoUrl = details.getThirdPartyVideoLink();
        } else if (isPresent(details.getInAppVideoUrl())) {
            videoUrl = details.getInAppVideoUrl();
        } else if (isPresent(details.getExerciseVideo())) {
            videoUrl = details.getExerciseVideo();
        }

        // A chosen video always wins: the image view is hidden even when a GIF or picture is also
        // present.
        if (!videoUrl.equals("")) {
            CommonUtils.hideViews(exerciseImage);
            CommonUtils.showViews(videoView);
            // JavaScript and playback without a tap are enabled for the player page, and the
            // client set below keeps navigation inside this WebView.
            videoView.getSettings().setJavaScriptEnabled(true);
            videoView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            videoView.setWebChromeClient(new WebChromeClient());
            videoView.setWebViewClient(new SslErrorDialogHost(this));
            videoView.loadUrl(videoUrl);
        } else if (isPresent(details.getExerciseGif())) {
            CommonUtils.showViews(exerciseImage);
            CommonUtils.loadGif(this, exerciseImage, details.getExerciseGif());
        } else if (isPresent(details.getExerciseImage())) {
            CommonUtils.showViews(exerciseImage);
            CommonUtils.loadImage(this, exerciseImage, details.getExerciseImage());
        }
    }

    /**
     * True for non-null text with at least one non-whitespace character: "  " gives false and " x
     * " gives true.
     */
    public static boolean isPresent(String value) {
        return value != null && !value.trim().equals("");
    }

    /**
     * When the value is absent, the whole section is hidden and the TextView keeps whatever text
     * it had before.
     */
    public static void showSection(View section, TextView textView, String value) {
        if (isPresent(value)) {
            textView.setText(value);
            CommonUtils.showViews(section);
        } else {
            CommonUtils.hideViews(section);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the activity is never registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView with the activity; onResume resumes it.
        videoView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.onResume();
    }

    @Override
    public void onDestroy() {
        // Closes progress in case the screen ends before a reply. The WebView is destroyed here
        // and must not be used afterwards.
        super.onDestroy();
        CommonUtils.dismissProgress(this);
        videoView.destroy();
    }

    @Subscribe
    public void onSuccessEvent(WODetailsDO details) {
        // Progress closes first, so it goes away even if binding throws; an exception from
        // bindDetails is only logged.
        CommonUtils.dismissProgress(this);
        try {
            bindDetails(details);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // On error the screen stays with its sections hidden and the failure is only logged.
        CommonUtils.dismissProgress(this);
        AppLog.logError(errorResponse.getMessage());
    }

    /**
     * Client of the video view: links stay inside it, and an SSL error cancels the load and closes
     * the screen (SslCancelListener).
     */
    public static class SslErrorDialogHost extends WebViewClient {
        /**
         * Used as the context of the SSL error dialog.
         */
        public final WorkoutDetailsActivity activity;

        public SslErrorDialogHost(WorkoutDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads in the same WebView, and returning true marks the navigation as
            // handled here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Both buttons get an SslCancelListener for the same handler, so either choice takes
            // the same path.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("SSL Error. The page cannot be loaded.");
            builder.setPositiveButton("ok", new SslCancelListener(this, handler));
            builder.setNegativeButton("cancel", new SslCancelListener(this, handler));
            builder.create().show();
        }
    }
}
