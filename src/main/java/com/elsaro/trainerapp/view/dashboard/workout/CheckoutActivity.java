/*
 * Shows a checkout summary for one client's workout session and fills it from a server response.
 * onCreate binds the views and reads clientId, checkInID and two flags from the launching intent.
 * Each onResume shows progress and enqueues a checkout-details request through WorkoutRepository's
 * API. The subscriber methods receive results over the default EventBus, which the activity joins
 * in onStart and leaves in onStop. onSuccess fills rules, tips, the session count and, when a
 * total time is present, a delayed stats and exercise section; a sponsored-feed event tagged
 * "Checkout" fills a separate list, and buttons open the statistics and tracking screens.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.generic.BlogsDO;
import com.elsaro.trainerapp.model.generic.SponsoredFeedDO;
import com.elsaro.trainerapp.model.workout.CheckoutDetailsDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.performance.ProfileStatisticsActivity;
import com.elsaro.trainerapp.view.dashboard.others.BlogsAdapter;
import com.elsaro.trainerapp.view.dashboard.workout.adapters.ExerciseListAdapter;
import com.elsaro.trainerapp.view.dashboard.workout.log.TrackWOActivity;
import com.elsaro.trainerapp.viewmodel.workout.bo.CheckoutDetailsCallback;
import com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class CheckoutActivity extends AppCompatActivity {
    public ImageView closeButton = null;
    public TextView trackButton = null, recordedLabel = null, loadingText = null, tipsText = null;
    /**
     * Both ids come from the launch intent. getStringExtra returns null when the extra is absent,
     * so checkInId can end up null even though it starts as "", and onResume re-reads the extra in
     * that case.
     */
    public String clientId, checkInId = "";
    public LinearLayout actionLayout = null;
    public TextView rulesText = null, titleText = null;
    public RelativeLayout tipsContainer = null;
    public TextView titleLabel = null;
    /**
     * Width of the default display in pixels, measured once in onCreate and passed to BlogsAdapter
     * when the sponsored list is built.
     */
    public int screenWidth = 0;
    /**
     * Set only by onSuccessEvent when the event carries a non-empty list; setupSponsoredFeed reads
     * it.
     */
    public List<BlogsDO> sponsoredFeed = null;
    public View headerDivider = null,footerDivider = null, exerciseDivider = null;
    public TextView statisticsButton = null;
    public CardView sessionCard = null;
    public TextView sessionCountText = null, sessionCountLabel = null, headerLabel = null;
    public RecyclerView exerciseList = null, sponsoredList = null, lastExerciseList = null;
    public RelativeLayout statsLayout = null, exerciseSection = null;
    public TextView totalPrText = null, totalKgText = null, totalTimeText = null, bestSetText = null;
    public SpinKitView loader = null;
    public LinearLayout lastExerciseContainer = null;
    /**
     * Forwarded unchanged to the statistics and tracking screens.
     */
    public boolean makeSilentCall = false;
    /**
     * Read from the intent; onResume sends it to the server as "1" when true and "0" when false.
     */
    public boolean performanceFlow = false;
    public Intent launchIntent = null;
    /**
     * Latest response from onSuccess. The track button's listener reads its check-in id at click
     * time, and that listener is only installed in onSuccess after this field is assigned.
     */
    public CheckoutDetailsDO checkoutDetails = null;

    /***********************
     * OnCreate of activity
     *********************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On live builds FLAG_SECURE keeps the window contents out of screenshots and off
        // non-secure displays.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The width is taken before the layout is inflated because it depends only on the display,
        // not on any view.
        Display display = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        // The content view must be set before the findViewById calls below, otherwise every lookup
        // returns null.
        setContentView(R.layout.activity_checkout);
        initLayout();
        closeButton = findViewById(R.id.close_btn);
        trackButton = findViewById(R.id.track_btn);
        recordedLabel = findViewById(R.id.recorded_label);
        loadingText = findViewById(R.id.loading_label);
        tipsText = findViewById(R.id.tips_text);
        actionLayout = findViewById(R.id.bottom_lay);
        rulesText = findViewById(R.id.rules_text);
        tipsContainer = findViewById(R.id.tips_lay);
        titleLabel = findViewById(R.id.heading_label);
        ImageView tipsIcon = findViewById(R.id.tips_icon);
        closeButton = findViewById(R.id.close_btn);
        RelativeLayout toolbarLayout = findViewById(R.id.toolbar_lay);
        headerDivider = findViewById(R.id.header_divider);
        footerDivider = findViewById(R.id.footer_divider);
        NestedScrollView nestedScrollView = findViewById(R.id.main_scroll);
        sponsoredList = findViewById(R.id.sponsored_post_list);
        statisticsButton = findViewById(R.id.statistics_btn);
        sessionCard = findViewById(R.id.session_crd);
        sessionCountText = findViewById(R.id.session_number);
        sessionCountLabel = findViewById(R.id.session_text);
        headerLabel = findViewById(R.id.sub_title);
        exerciseSection = findViewById(R.id.exercise_details);
        titleText = findViewById(R.id.title_label);
        bestSetText = findViewById(R.id.best_set_label);
        exerciseDivider = findViewById(R.id.exercise_divider);
        loader = findViewById(R.id.loader);
        statsLayout = findViewById(R.id.overlay_loader);
        totalPrText = findViewById(R.id.total_pr);
        totalKgText = findViewById(R.id.total_weight);
        totalTimeText = findViewById(R.id.total_time);
        exerciseList = findViewById(R.id.exercise_list);
        lastExerciseContainer = findViewById(R.id.last_session_container);
        lastExerciseList = findViewById(R.id.last_session_rv);
        // Missing boolean extras default to false.
        launchIntent = getIntent();
        clientId = launchIntent.getStringExtra("clientId");
        makeSilentCall = launchIntent.getBooleanExtra("makeSilentCall", false);
        performanceFlow = launchIntent.getBooleanExtra("performanceFlow", false);
        // If reading the extra throws, the error is logged and checkInId keeps its earlier value.
        try {
            checkInId = launchIntent.getStringExtra("checkInID");
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The statistics screen is always opened with performanceFlow set to true, whatever this
        // screen's own flag is.
        statisticsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CheckoutActivity.this, ProfileStatisticsActivity.class);
                intent.putExtra("clientId", clientId);
                intent.putExtra("makeSilentCall", makeSilentCall);
                intent.putExtra("performanceFlow", true);
                startActivity(intent);
            }
        });
        CommonUtils.applyFontLight(CheckoutActivity.this, titleLabel, headerLabel, sessionCountText, statisticsButton, trackButton);
        CommonUtils.applyFontRegular(CheckoutActivity.this, rulesText, tipsText, recordedLabel);
        // Both start hidden; onSuccess reveals the session card only for a recorded value other
        // than "" or "0", and nothing in this class shows the statistics button.
        CommonUtils.hideViews(sessionCard, statisticsButton);
    }

    public final void initLayout() {

    }

    /*********
     * Dismisses any progress dialog when the activity is destroyed
     **************************************/
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the progress indicator shown in onResume, in case the activity is destroyed
        // before any response arrives.
        CommonUtils.dismissProgress(this);
    }

    /********************************
     * when resume activity make network request to server to get the information
     *********************************************/
    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, for example after coming back from
        // TrackWOActivity, so progress is shown and the details are fetched again each time.
        CommonUtils.showProgress(CheckoutActivity.this);
        WorkoutRepository workoutRepository = new WorkoutRepository(CheckoutActivity.this);
        // Falls back to the intent when the field is null, which happens when the extra was
        // missing in onCreate.
        String checkInID = checkInId;
        if(checkInID == null){
            checkInID = getIntent().getStringExtra("checkInID");
        }
        String perFlowParam = "0";
        if(performanceFlow){
            perFlowParam = "1";
        }
        // Arguments in order: auth token, form content type, client id, check-in id, an empty
        // value, the performance flag, then the stored trainer user id and trainer id (each "0"
        // when not stored), and "0".
        WorkoutRepository.workoutApi.checkoutDetails(CalculatorConstants.authToken,
                                                    "application/x-www-form-urlencoded",
                                                    clientId,
                                                    checkInID,
                                                    "",
                                                    perFlowParam,
                                                    AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"),
                                                    AppPrefs.getInstance().getString("TRAINER_ID", "0"),
                                                    "0")
                .enqueue(new CheckoutDetailsCallback(workoutRepository));
    }

    /*****************************************
     * when start register to event bus for call back
     ***************************************************/
    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber is registered twice, so this call must stay
        // paired with the unregister in onStop.
        EventBus.getDefault().register(this);
    }

    /*****************************************************
     * stop activity unregister from event bus
     ***********************************************************/
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /*******************
     * When response get success. Update UI based on response data
     ********************************/
    @Subscribe
    public void onSuccess(final CheckoutDetailsDO checkoutDO) {
        // Any exception thrown here is logged and the screen is left partly updated; progress is
        // already dismissed by the first statement.
        try {
            CommonUtils.dismissProgress(CheckoutActivity.this);
            // The recorded-session value is kept in a static application field, and the
            // session-card check below reads it from there.
            AppApplication.trainerId = checkoutDO.getSessionRecorded();
            checkoutDetails = checkoutDO;
            String rules = "";
            // Rules are joined with newlines, e.g. ["A", "B", "C"] becomes "A\nB\nC"; an empty
            // list leaves "".
            for (String rule : checkoutDO.getRules()) {
                rules += rules == "" ? rule : "\n" + rule;
            }
            String tips = "";
            for (String tip : checkoutDO.getTips()) {
                tips += tips == "" ? tip : "\n" + tip;
            }
            // Rules text and visibility change only when rules exist, so an empty list leaves them
            // as they were; tips are explicitly hidden when empty.
            if (!rules.equals("")) {
                rulesText.setText(rules);
            }
            if (!tips.equals("")) {
                tipsText.setText(tips);
            }
            if (!rules.equals("")) {
                CommonUtils.showViews(rulesText);
            }
            if (!tips.equals("")) {
                CommonUtils.showViews(tipsContainer);
            } else {
                CommonUtils.hideViews(tipsContainer);
            }
            // For a value such as "5", the card shows "5", the label switches to the
            // workout-completed text and the track button reads as next workout.
            if (!AppApplication.trainerId.equals("") && !AppApplication.trainerId.equals("0")) {
                CommonUtils.showViews(sessionCard);
                sessionCountText.setText(AppApplication.trainerId);
                recordedLabel.setText(getResources().getString(R.string.workout_completed));
                trackButton.setText(getResources().getString(R.string.next_workout));
            }
            // A non-empty total time means stats are available: the loader and loading text
            // replace the session count, and the stats and exercise views stay hidden for 3000 ms.
            if(checkoutDO.getTotalTime()!=null && !checkoutDO.getTotalTime().equalsIgnoreCase("")){
                //show loading
                CommonUtils.showViews(loader,loadingText);
                CommonUtils.hideViews(sessionCountLabel,sessionCountText);
                CommonUtils.hideViews(statsLayout, exerciseList, exerciseSection, exerciseDivider);
                //after 3 seconds hide loading, show session and list
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.hideViews(loader,loadingText);
                        CommonUtils.showViews(sessionCountLabel,sessionCountText);
                        CommonUtils.showViews(statsLayout);
                        totalTimeText.setText(checkoutDO.getTotalTime());
                        // A null or empty total hides its view; nothing in this class shows it
                        // again on later responses.
                        if (checkoutDO.getTotalKg() != null && !checkoutDO.getTotalKg().equalsIgnoreCase(""))
                            totalKgText.setText(checkoutDO.getTotalKg());
                        else
                            CommonUtils.hideViews(totalKgText);
                        if (checkoutDO.getTotalPR() != null && !checkoutDO.getTotalPR().equalsIgnoreCase("")) {
                            totalPrText.setText(checkoutDO.getTotalPR());
                        } else {
                            CommonUtils.hideViews(totalPrText);
                        }
                        // The exercise section is shown only when the current session has at least
                        // one exercise.
                        if (checkoutDO.getCheckoutExerciseDOS() != null && checkoutDO.getCheckoutExerciseDOS().size() > 0) {
                            CommonUtils.showViews(exerciseList, exerciseSection, exerciseDivider);
                            exerciseList.setLayoutManager(new LinearLayoutManager(CheckoutActivity.this, LinearLayoutManager.VERTICAL, false));
                            exerciseList.setHasFixedSize(true);
                            exerciseList.setNestedScrollingEnabled(false);
                            // Whether the best-set heading is shown depends only on the first
                            // exercise's best set.
                            if (checkoutDO.getCheckoutExerciseDOS().get(0).getBestSet() == null || checkoutDO.getCheckoutExerciseDOS().get(0).getBestSet().equals(""))
                                CommonUtils.hideViews(bestSetText);
                            exerciseList.setAdapter(new ExerciseListAdapter(CheckoutActivity.this, checkoutDO.getCheckoutExerciseDOS()));
                            // The previous-session list is considered only inside this branch, so
                            // it is never shown when the current session has no exercises.
                            if (checkoutDO.getLastCheckoutExerciseDOS() != null && checkoutDO.getLastCheckoutExerciseDOS().size() > 0) {
                                CommonUtils.showViews(lastExerciseContainer);
                                lastExerciseList.setLayoutManager(new LinearLayoutManager(CheckoutActivity.this, LinearLayoutManager.VERTICAL, false));
                                lastExerciseList.setHasFixedSize(true);
                                lastExerciseList.setNestedScrollingEnabled(false);
                                lastExerciseList.setAdapter(new ExerciseListAdapter(CheckoutActivity.this, checkoutDO.getLastCheckoutExerciseDOS()));
                            } else {
                                CommonUtils.hideViews(lastExerciseContainer);
                            }
                        }else {
                            CommonUtils.hideViews(exerciseList,exerciseSection,exerciseDivider);
                        }


                    }
                }, 3000);
            }
            else{
                // Without a total time the stats and exercise areas are hidden immediately, with
                // no loading delay.
                CommonUtils.hideViews(statsLayout);
                CommonUtils.hideViews(exerciseList, exerciseSection, exerciseDivider);
            }
            // The listener is set here, so the track button does nothing until the first
            // successful response.
            trackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(CheckoutActivity.this, TrackWOActivity.class);
                    // Uses the check-in id from the response rather than the one from the intent.
                    intent.putExtra("checkInID", checkoutDetails.getCheckInId());
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("makeSilentCall", makeSilentCall);
                    startActivity(intent);
                }
            });
            // The bottom action layout is hidden after every successful response.
            CommonUtils.hideViews(actionLayout);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /*******************************Error******************/
    @Subscribe
    public void onError(final ErrorResponse response) {
        // Errors leave the screen unchanged apart from closing the progress indicator.
        CommonUtils.dismissProgress(CheckoutActivity.this);
        AppLog.logError(response.getMessage());
    }

    /***********
     * when successfully get the sponsored feed
     ******************************/
    @Subscribe
    public void onSuccessEvent(SponsoredFeedDO feedDO) {
        try {
            // Feed events carry a screen name, and only those named "Checkout" are handled here.
            if (!feedDO.getScreenName().equals("Checkout"))
                return;
            // A null or empty feed keeps whatever list was shown before.
            if (feedDO.getSponsoredFeed() != null && feedDO.getSponsoredFeed().size() > 0) {
                sponsoredFeed = feedDO.getSponsoredFeed();
                setupSponsoredFeed();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /*********
     * Setup the list with sponsored feed
     ********************************/
    public final void setupSponsoredFeed() {
        // Each call builds a new layout manager and adapter, replacing the previous ones.
        LinearLayoutManager layoutManager = new LinearLayoutManager(CheckoutActivity.this, LinearLayoutManager.VERTICAL, false);
        sponsoredList.setLayoutManager(layoutManager);
        sponsoredList.setNestedScrollingEnabled(false);
        // The adapter gets the screen width along with the client and check-in ids from this
        // screen.
        BlogsAdapter blogsAdapter = new BlogsAdapter(CheckoutActivity.this, sponsoredFeed, false, screenWidth, clientId, checkInId);
        sponsoredList.setAdapter(blogsAdapter);
        CommonUtils.showViews(sponsoredList);
    }
}
