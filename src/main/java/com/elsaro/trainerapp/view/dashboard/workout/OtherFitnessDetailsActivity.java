/*
 * Shows the workout details screen for one client's fitness category and check-in. On every resume
 * it either reads the check-in id from the intent (performance flow) or uses the global
 * AppApplication.checkedInId, and either shows the check-in card or starts a details request
 * through WorkoutRepository. Results come back as EventBus events, received only between onStart
 * and onStop. The workout event stores the data in workoutData and binds the screen text, next
 * schedule, feed list, snap-paged workout cards and the promotion for the visible card. A check-in
 * event stores the new id and reloads. A checkout event clears global session values and opens
 * CheckoutActivity. A timer form sends a start and end time to the workout API.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.android.material.snackbar.Snackbar;
import com.github.ybq.android.spinkit.SpinKitView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientCheckInDO;
import com.elsaro.trainerapp.model.fitnesscenter.PromotionalDO;
import com.elsaro.trainerapp.model.workout.CheckoutDO;
import com.elsaro.trainerapp.model.workout.OtherFitnessWODO;
import com.elsaro.trainerapp.model.workout.logs.OtherFitnessLogDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.performance.BodyStatsDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.general.ArcWebViewActivity;
import com.elsaro.trainerapp.view.dashboard.others.BlogsAdapter;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;
import com.elsaro.trainerapp.view.dashboard.workout.adapters.WorkoutExercisesAdapter;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.workout.bo.OtherFitnessWodCallback;
import com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class OtherFitnessDetailsActivity extends AppCompatActivity {

    public Intent intent;
    public String clientId;
    /**
     * Empty by default and overwritten from the intent in onCreate and onResume, so it may become
     * null when an extra is missing.
     */
    public String categoryId = "";
    public String checkInId = "";
    /**
     * Runs the delayed task from showPromotionAfterDelay. It is created during construction, so it
     * posts to the main thread's looper.
     */
    public Handler handler = new Handler();
    public Handler timerHandler = new Handler();
    public String categoryName = "";
    public String categoryImage = "";
    /**
     * Index of the first visible workout card. bindPromotion also uses it to pick the promotion
     * with the same index.
     */
    public int currentPosition = 0;
    /**
     * Read from the intent and passed on to the workout adapter and to child screens. onCheckout
     * sets it back to false.
     */
    public boolean makeSilentCall = false;
    public ImageView headerImage;
    public TextView headerTitle, screenTitle, subtitleText;
    public ImageButton backButton;
    public RecyclerView workoutList;
    /**
     * Null until successResponse stores the server data. bindWorkoutDetails and bindPromotion read
     * it without a null check, so an earlier call throws into their catch blocks and is only
     * logged.
     */
    public OtherFitnessWODO workoutData;
    public CardView promoCard;
    public ImageView promoImage, promoSmallPic;
    public TextView promoTitle, promoDescription, promoSubTitle, promoActionText, titleLabel;
    public CardView bodyStatsCard;
    public EditText hoursInput, minutesInput;
    public TextView actionLabel, timerText, listTitle, listHeader, footerLabel, checkoutButton;
    public TextView nextScheduleTitle, nextSchedule;
    public TextView timerHint, timerButton;
    public ImageView timerIcon;
    /**
     * True when the intent carries performanceFlow. onResume then takes the check-in id from the
     * intent instead of the global value.
     */
    public boolean performanceFlow = false;
    public SpinKitView loader;
    public CardView checkInCard;
    public Button actionButton;
    public RelativeLayout rootLayout;
    public RecyclerView feedList;
    public CardView checkoutCard;
    public CardView nextScheduleCard;

    /**
     * Sends the request with the current category, check-in and client ids, then shows the
     * progress dialog. successResponse, onCheckout, onSuccessEvent and onErrorEvent each dismiss
     * that dialog, so every path that answers this request ends it.
     */
    public final void fetchWorkout() {
        new WorkoutRepository(this, getClass().getName()).loadOtherFitnessDetails(categoryId, checkInId, clientId);
        CommonUtils.showProgress(this);
    }

    /**
     * Rebinds every workout card with the same adapter. Clearing the recycled view pool means no
     * cached holder is reused, and notifyDataSetChanged binds the cards again from the adapter's
     * data. Without an adapter, the call on a null adapter throws and is logged.
     */
    public final void refreshWorkoutList() {
        try {
            if (workoutList == null) return;
            // Both the adapter and the layout manager are read before the swap so the same
            // instances can be put back.
            WorkoutExercisesAdapter adapter = (WorkoutExercisesAdapter) workoutList.getAdapter();
            RecyclerView.LayoutManager layoutManager = workoutList.getLayoutManager();
            workoutList.getRecycledViewPool().clear();
            workoutList.swapAdapter(adapter, false);
            workoutList.setLayoutManager(layoutManager);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills the screen from workoutData. It expects successResponse to have set that field. The
     * screen title and the next schedule are compared before any other view changes, so a null
     * value there skips all later binding and is only logged.
     */
    public final void bindWorkoutDetails() {
        try {
            // The screen title is shown only when non-empty. An empty title leaves the view in
            // whatever state it already had.
            if (!workoutData.getScreenTitle().equals("")) {
                CommonUtils.showViews(screenTitle);
                screenTitle.setText(workoutData.getScreenTitle());
            }
            if (!workoutData.getNextSchedule().equals("")) {
                CommonUtils.showViews(nextScheduleCard);
                if (workoutData.getNextScheduleTitle() != null && !workoutData.getNextScheduleTitle().equals(""))
                    nextScheduleTitle.setText(workoutData.getNextScheduleTitle());
                // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24.
                // Older devices use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    nextSchedule.setText(Html.fromHtml(workoutData.getNextSchedule(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    nextSchedule.setText(Html.fromHtml(workoutData.getNextSchedule()));
                }
            } else {
                CommonUtils.hideViews(nextScheduleCard);
            }

            // Checkout card visibility follows the global AppApplication.flagS.
            // showPromotionAfterDelay applies the same rule.
            if (!AppApplication.flagS)
                CommonUtils.hideViews(checkoutCard);
            else CommonUtils.showViews(checkoutCard);

            listTitle.setText(workoutData.getListTitle());
            feedList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            // The feed adapter also gets the client and check-in ids, so it must be built after
            // onResume has set checkInId.
            BlogsAdapter feedsAdapter = new BlogsAdapter(this, workoutData.getFeeds(), false, 0, clientId, checkInId);
            feedList.setAdapter(feedsAdapter);
            feedList.setNestedScrollingEnabled(false);
            // The feed list and its title get their data but are hidden right after. Nothing in
            // this class shows them again.
            listTitle.setVisibility(View.GONE);
            feedList.setVisibility(View.GONE);
            // init true gives a zero delay, so when flagS is set the task runs on the next loop
            // pass.
            showPromotionAfterDelay(true);

            if (workoutData.getWorkouts() != null) {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                WindowManager wm = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(displaymetrics);
                // The full screen width in pixels is passed to the card adapter together with the
                // ids and makeSilentCall.
                int px = displaymetrics.widthPixels;
                workoutList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                WorkoutExercisesAdapter adapter = new WorkoutExercisesAdapter(this, workoutData.getWorkouts(), px, false, true, "View Logs", checkInId, clientId, makeSilentCall);
                workoutList.setAdapter(adapter);
                CommonUtils.showViews(workoutList);
                DefaultItemAnimator animator = new DefaultItemAnimator();
                workoutList.setItemAnimator(animator);
                workoutList.scrollToPosition(0);
                // snap scrolling for the workout cards
                PagerSnapHelper helper = new PagerSnapHelper();
                // The pager snap settles on one card per swipe, so the first visible position is
                // the card the user is looking at.
                helper.attachToRecyclerView(workoutList);
                // Each bind starts at the first card, which matches scrollToPosition(0) above.
                currentPosition = 0;
                workoutList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // The promotion is rebound only once scrolling stops, not for every frame.
                        // For example, after a swipe settles on the third card, position 2 is read
                        // and promotions.get(2) is shown.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            bindPromotion(currentPosition);
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // While scrolling, only the index is tracked. The view is not rebound
                        // until the idle state.
                        currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    }
                });
            } else {
                CommonUtils.hideViews(workoutList);
            }
            // Binds the promotion for the starting card. If there are no workouts, currentPosition
            // keeps its earlier value.
            bindPromotion(currentPosition);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Posts DelayedRefreshTask through the shared handler when AppApplication.flagS is true.
     * Otherwise it only hides the checkout card. The delay is in seconds: init true gives 0, false
     * gives 60, which becomes 60000 ms in postDelayed. The only call shown passes true.
     */
    public final void showPromotionAfterDelay(boolean init) {
        try {
            if (AppApplication.flagS)
                CommonUtils.showViews(checkoutCard);
            // delay is the instance field declared further down. Each call overwrites it before it
            // is used.
            if (init)
                delay = 0;
            else
                delay = 60;
            if (AppApplication.flagS) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new DelayedRefreshTask(OtherFitnessDetailsActivity.this));

                    }
                }, delay * 1000);
            } else CommonUtils.hideViews(checkoutCard);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows the promotion whose index matches a workout card position, so promotions are matched
     * to workouts by index. With two promotions and position 2, the size check fails and the card
     * is hidden. A promotion with empty title, description and image URL is also hidden.
     */
    public final void bindPromotion(int position) {
        try {
            // Checking the size first keeps get(position) inside the list bounds.
            if (workoutData.getPromotions() != null && workoutData.getPromotions().size() > position) {
                CommonUtils.showViews(promoCard);
                final PromotionalDO currentPromo = workoutData.getPromotions().get(position);
                // All three fields must be empty to hide the card. Any one non-empty field is
                // enough to show it.
                if (currentPromo.getTitle().equals("") && currentPromo.getDescription().equals("") && currentPromo.getImageUrl().equals("")) {
                    CommonUtils.hideViews(promoCard);
                } else {
                    CommonUtils.showViews(promoCard);
                    if (currentPromo.getActionTitle().equals(""))
                        CommonUtils.hideViews(promoActionText);
                    else CommonUtils.showViews(promoActionText);
                    // The action text is set even when its view is hidden, so showing it later
                    // needs no new text.
                    promoActionText.setText(currentPromo.getActionTitle());
                    CommonUtils.loadImage(this, promoImage, currentPromo.getImageUrl());
                    promoTitle.setText(currentPromo.getTitle());
                    promoSubTitle.setText(currentPromo.getSubTitle());
                    promoDescription.setText(currentPromo.getDescription());
                    // An empty small picture hides the circle image. Otherwise it is loaded with
                    // circular cropping.
                    if (currentPromo.getSmallPic().equals("")) {
                        CommonUtils.hideViews(promoSmallPic);
                    } else {
                        CommonUtils.showViews(promoSmallPic);
                        CommonUtils.loadCircleImage(this, promoSmallPic, currentPromo.getSmallPic());
                    }
                    // The click listener is set when the link is non-empty and cleared otherwise,
                    // so a listener from an earlier promotion does not stay on the card.
                    if (!currentPromo.getLink().equals("")) {
                        promoCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only "WEB" and "TRAINER_PROFILE" do anything. Any other
                                // non-empty link keeps the card clickable, but a click has no
                                // effect.
                                switch (currentPromo.getLink()) {
                                    case "WEB":
                                        String url = currentPromo.getWebURL();
                                        // With appendData "1" the URL gets a query string with the
                                        // stored user id (default "0"), the promotion id and the
                                        // current auth token. For example, a WEB promotion with id
                                        // 7 ends in "?CustomerUserId=...&Id=7&Auth=...".
                                        if (currentPromo.getAppendData().equals("1"))
                                            url = url.concat("?CustomerUserId=" + AppPrefs.getInstance().getString("USER_ID", "0") + "&Id=" + currentPromo.getId() + "&Auth=" + CalculatorConstants.authToken);
                                        // An isExternalLink of "1" opens the URL in an outside app
                                        // through ACTION_VIEW, unless data was appended. Otherwise,
                                        // including null, it opens in the in-app web view with the
                                        // blog body and title.
                                        if (currentPromo.getIsExternalLink() != null && currentPromo.getIsExternalLink().equals("1") && !currentPromo.getAppendData().equals("1")) {
                                            try {
                                                // When no installed app can handle the ACTION_VIEW
                                                // intent, startActivity throws. The catch logs it,
                                                // so the click does nothing.
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                AppLog.logError(e.getLocalizedMessage());
                                            }
                                        } else {
                                            Intent intent = new Intent(OtherFitnessDetailsActivity.this, ArcWebViewActivity.class);
                                            intent.putExtra("url", url);
                                            intent.putExtra("body", currentPromo.getBlogBody());
                                            intent.putExtra("title", currentPromo.getTitle());
                                            intent.putExtra("clientId", clientId);
                                            startActivity(intent);
                                        }
                                        break;
                                    case "TRAINER_PROFILE":
                                        // Opens the trainer profile with the promotion's category
                                        // and trainer ids plus this screen's client id and
                                        // makeSilentCall.
                                        Intent intent = new Intent(OtherFitnessDetailsActivity.this, TrainerProfileActivity.class);
                                        intent.putExtra("categoryId", currentPromo.getCategoryId());
                                        intent.putExtra("TrainerId", currentPromo.getTrainerId());
                                        intent.putExtra("clientId", clientId);
                                        intent.putExtra("makeSilentCall", makeSilentCall);
                                        startActivity(intent);
                                        break;
                                }
                            }
                        });
                    } else {
                        promoCard.setOnClickListener(null);
                    }
                }
            } else {
                CommonUtils.hideViews(promoCard);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Handles a CheckoutDO event. It rebinds the workout cards, clears the session flags, the
     * global gym id and makeSilentCall, stores the ids from the response globally, and opens
     * CheckoutActivity. The rebind runs before the flags are cleared. A null rules or tips list
     * throws before startActivity, so the failure is only logged and the screen does not move on.
     */
    @Subscribe
    public void onCheckout(final CheckoutDO checkOutDO) {
        CommonUtils.dismissProgress(this);
        try {
            refreshWorkoutList();
            makeSilentCall = false;
            AppApplication.flagS = false;
            CommonUtils.hideViews(checkoutCard);
            AppApplication.flagT = false;
            CalculatorConstants.gymId = "";
            // The global trainerId is given the response's getSessionRecorded value, as the code
            // stands.
            AppApplication.trainerId = checkOutDO.getSessionRecorded();
            AppApplication.checkedInId = checkOutDO.getCheckInId();
            String rules = "";
            String tips = "";
            Intent intent = new Intent(this, CheckoutActivity.class);
            intent.putExtra("checkInID", checkOutDO.getCheckInId());
            intent.putExtra("clientId", clientId);
            // Passed as false because this method has just cleared makeSilentCall.
            intent.putExtra("makeSilentCall", false);
            // Joins the rules with newlines and no leading separator. For example, ["Rest",
            // "Hydrate"] becomes "Rest\nHydrate". The tips loop below works the same way.
            for (String rule : checkOutDO.getRules()) {
                rules = rules + ((rules != "") ? "\n" + rule : rule);
            }
            for (String tip : checkOutDO.getTips()) {
                tips = tips + ((tips != "") ? "\n" + tip : tip);
            }
            // The extras are added only for non-empty lists, so CheckoutActivity gets no rules or
            // tips key at all when a list is empty.
            if (checkOutDO.getRules().size() > 0)
                intent.putExtra("rules", rules);
            if (checkOutDO.getTips().size() > 0)
                intent.putExtra("tips", tips);

            startActivity(intent);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Delay in seconds used by showPromotionAfterDelay. It is shared across calls.
     */
    public int delay = 0;

    /**
     * Finds all views, reads the client id, category, name, image and flow flags from the intent,
     * and wires the click handlers. Loading the workout is left to onResume. Any exception here is
     * logged, and the screen can then be only partly set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and display on non-secure screens, but only when
        // AppApplication.isLiveBuild is true.
        if (AppApplication.isLiveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        try {
            setContentView(R.layout.activity_other_fitness_details);
            // Keeps the keyboard closed on entry, even though the screen has the hours and minutes
            // fields.
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            loader = findViewById(R.id.loader);
            LinearLayout headerView = findViewById(R.id.header);
            minutesInput = findViewById(R.id.minutesInput);
            hoursInput = findViewById(R.id.hoursInput);
            promoCard = findViewById(R.id.promoCard);
            promoSmallPic = findViewById(R.id.promoSmallPic);
            LinearLayout promoHeader = findViewById(R.id.promoHeader);
            promoActionText = findViewById(R.id.promoActionText);
            promoDescription = findViewById(R.id.promoDescription);
            promoTitle = findViewById(R.id.promoTitle);
            promoSubTitle = findViewById(R.id.promoSubTitle);
            promoImage = findViewById(R.id.promoImage);
            workoutList = findViewById(R.id.workoutList);
            CardView timerView = findViewById(R.id.timer);
            timerButton = findViewById(R.id.timerButton);
            timerHint = findViewById(R.id.timerHint);
            timerText = findViewById(R.id.timerText);
            timerIcon = findViewById(R.id.timerIcon);
            nextScheduleCard = findViewById(R.id.nextScheduleCard);
            rootLayout = findViewById(R.id.rootLayout);
            feedList = findViewById(R.id.recyclerView);
            listTitle = findViewById(R.id.listTitle);
            checkoutCard = findViewById(R.id.actionView);
            checkoutButton = findViewById(R.id.checkoutButton);
            titleLabel = findViewById(R.id.titleLabel);
            subtitleText = findViewById(R.id.subTitle);
            LinearLayout actionLayout = findViewById(R.id.actionLayout);
            listHeader = findViewById(R.id.listHeader);
            footerLabel = findViewById(R.id.footer);
            CardView footerCard = findViewById(R.id.footerCard);
            nextSchedule = findViewById(R.id.nextSchedule);
            nextScheduleTitle = findViewById(R.id.nextScheduleTitle);
            bodyStatsCard = findViewById(R.id.bodyStats);
            backButton = findViewById(R.id.backButton);
            headerTitle = findViewById(R.id.title);
            headerImage = findViewById(R.id.image);
            screenTitle = findViewById(R.id.screenTitle);
            LinearLayout screenTitleLayout = findViewById(R.id.screenTitleLayout);
            checkInCard = findViewById(R.id.checkInView);
            LinearLayout checkInLayout = findViewById(R.id.checkInLayout);
            actionLabel = findViewById(R.id.actionLabel);
            actionButton = findViewById(R.id.actionButton);
            intent = getIntent();
            clientId = intent.getStringExtra("clientId");
            makeSilentCall = intent.getBooleanExtra("makeSilentCall", false);
            categoryId = getIntent().getStringExtra("categoryId");

            if (getIntent().getStringExtra("userType") != null)
                getIntent().getStringExtra("userType");
            try {
                categoryName = getIntent().getStringExtra("name");
                categoryImage = getIntent().getStringExtra("image");
            } catch (Exception ignore) {
            }

            performanceFlow = getIntent().getBooleanExtra("performanceFlow", false);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Checkout asks for confirmation first. CheckoutConfirmListener receives the dialog
            // result.
            checkoutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtils.showConfirmDialog(
                            OtherFitnessDetailsActivity.this,
                            "Checkout and record session as completed?", "Check Out",
                            "Yes", "No", new CheckoutConfirmListener(OtherFitnessDetailsActivity.this));
                }
            });
            // Header image and title come from the intent's "image" and "name" extras.
            CommonUtils.loadImage(this, headerImage, categoryImage);
            headerTitle.setText(categoryName);
            timerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The button's mode is read from its visible text. Only the exact text
                        // "STOP TIMER" takes the stop path.
                        if (timerButton.getText().toString().equals("STOP TIMER")) {
                            CommonUtils.hideViews(loader, timerButton);
                            CommonUtils.showViews(timerIcon);
                            timerText.setText(getResources().getString(R.string.yourWorkoutTimer));
                            timerHandler.removeCallbacks(null);
                        } else {
                            // With both fields empty, only a snackbar is shown. Otherwise both
                            // fields must hold digits. For example, an empty hours field with
                            // minutes "30" sets an error on hours and returns, so "0" must be
                            // typed for minutes-only timers.
                            if (TextUtils.isEmpty(hoursInput.getText().toString()) &&
                                    TextUtils.isEmpty(minutesInput.getText().toString())) {
                                if (hoursInput.getText().toString().equals("") && minutesInput.getText().toString().equals("")) {
                                    CommonUtils.showSnackbar(rootLayout, "Enter valid input", Snackbar.LENGTH_LONG);
                                }
                            } else {
                                if (TextUtils.isEmpty(hoursInput.getText().toString()) ||
                                        !TextUtils.isDigitsOnly(hoursInput.getText())) {
                                    hoursInput.setError("Enter valid input");
                                    return;
                                }

                                // A digit string too long for an int makes parseInt throw. The
                                // outer catch logs it, and nothing is sent.
                                final int hoursValue = Integer.parseInt(hoursInput.getText().toString());
                                if (TextUtils.isEmpty(minutesInput.getText().toString()) ||
                                        !TextUtils.isDigitsOnly(minutesInput.getText())) {
                                    minutesInput.setError("Enter valid input");
                                    return;
                                }

                                final int minutesValue = Integer.parseInt(minutesInput.getText().toString());
                                try {
                                    // Formatting and parsing with a minutes pattern cuts the
                                    // current time down to whole minutes before the hours and
                                    // minutes are added. The start and end times are logged for
                                    // the check-in, and both fields are cleared.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd:HH:mm");
                                    // For example, at 10:15:42 the start becomes 10:15. With 1
                                    // hour and 30 minutes the end becomes 11:45, and both are sent
                                    // in the yyyy:MM:dd:HH:mm form.
                                    Date startTime = sdf.parse(sdf.format(new Date()));
                                    Calendar now = Calendar.getInstance();
                                    now.setTime(startTime);
                                    now.add(Calendar.HOUR, hoursValue);
                                    now.add(Calendar.MINUTE, minutesValue);
                                    // The response goes to OtherFitnessWodCallback, which wraps a
                                    // new WorkoutRepository for this screen. checkInId is sent as
                                    // it is, so it should already be set by onResume or
                                    // onSuccessEvent.
                                    WorkoutRepository.workoutApi.logOFTimer(CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientId, categoryId,
                                            checkInId, sdf.format(startTime), sdf.format(now.getTime())).enqueue(new OtherFitnessWodCallback(new WorkoutRepository(OtherFitnessDetailsActivity.this, OtherFitnessDetailsActivity.this.getClass().getName())));
                                    // The fields are cleared right after the request is queued,
                                    // before any response arrives.
                                    hoursInput.setText("");
                                    minutesInput.setText("");
                                } catch (Exception e) {
                                    AppLog.logError(e.getLocalizedMessage());
                                }
                            }
                        }
                    } catch (Exception e) {
                        AppLog.logError(e.getLocalizedMessage());
                    }
                }
            });
            bodyStatsCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the body stats screen for this category and check-in, using the extra
                    // keys "catId" and "checkInID".
                    Intent intent = new Intent(OtherFitnessDetailsActivity.this, BodyStatsDetailsActivity.class);
                    intent.putExtra("title", categoryName);
                    intent.putExtra("catId", categoryId);
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("checkInID", checkInId);
                    intent.putExtra("makeSilentCall", makeSilentCall);
                    startActivity(intent);
                }
            });
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClientRepository clientRepository;
                    // Starts a check-in for the client. onSuccessEvent handles a ClientCheckInDO
                    // event by storing the new id and loading the workout.
                    clientRepository = new ClientRepository(OtherFitnessDetailsActivity.this);
                    clientRepository.checkIn(clientId);
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the progress dialog is dismissed. The views keep whatever they showed before the failed
     * request.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse event) {
        CommonUtils.dismissProgress(this);
    }

    /**
     * Runs on every return to the screen, so coming back from a child screen reloads the workout
     * when a check-in exists. In the performance flow only the id is read here, and no request is
     * started.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (performanceFlow) {
                checkInId = getIntent().getStringExtra("checkInID");
            } else {
                // Outside the performance flow the check-in id comes from the global
                // checkedInId, not from the intent. An empty value means no active check-in,
                // so only the check-in card stays visible. A null value throws here and the
                // exception is only logged.
                checkInId = AppApplication.checkedInId;
                // equalsIgnoreCase with "" is true only for an empty string.
                if (checkInId.equalsIgnoreCase("")) {
                    CommonUtils.showViews(checkInCard);
                    CommonUtils.hideViews(checkoutCard, nextScheduleCard, promoCard, listTitle, feedList);
                } else {
                    CommonUtils.hideViews(checkInCard);
                    fetchWorkout();
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events are delivered only while
        // the screen is visible. EventBus drops non-sticky events posted while no subscriber is
        // registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps the new check-in id both globally and locally. The global copy is what onResume reads
     * later outside the performance flow.
     */
    @Subscribe
    public void onSuccessEvent(ClientCheckInDO clientCheckInDO) {
        CommonUtils.dismissProgress(this);
        try {
            CommonUtils.hideViews(checkInCard);
            AppApplication.checkedInId = clientCheckInDO.getCheckedInId();
            checkInId = clientCheckInDO.getCheckedInId();
            fetchWorkout();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * EventBus dispatches by parameter type, so this overload receives only OtherFitnessWODO
     * events and the next one only OtherFitnessLogDO events.
     */
    @Subscribe
    public void successResponse(OtherFitnessWODO otherFitnessWODO) {
        try {
            CommonUtils.dismissProgress(this);
            // The data must be stored before bindWorkoutDetails, since that method and
            // bindPromotion read the field.
            workoutData = otherFitnessWODO;
            bindWorkoutDetails();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The timer log response only ends the progress dialog. The screen is not rebound.
     */
    @Subscribe
    public void successResponse(OtherFitnessLogDO otherFitnessLogDO) {
        try {
            CommonUtils.dismissProgress(this);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
