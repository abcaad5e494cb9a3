/*
 * Runs the workout exercises screen: it reads how it was launched from the intent, fetches a list
 * of workouts from one of four API endpoints, and renders it as a horizontal pager or a vertical
 * list, along with promotions, a filter button and check-in logging shortcuts. Results come back
 * as events posted on the default EventBus and are handled by the @Subscribe methods, which are
 * only registered between onStart and onStop. onSuccess(ExercisesDO) stores the response in
 * exercisesData before any rendering method runs, because those methods and updateVisibility read
 * that field rather than taking the data as a parameter. Global session state in AppApplication
 * (isCheckedIn, checkedInId, canUploadVideo) decides the check-in id, whether auto-refresh runs
 * and whether the diary button appears; onCheckout writes that state.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.rd.PageIndicatorView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.fitnesscenter.PromotionalDO;
import com.elsaro.trainerapp.model.generic.AppFilterDO;
import com.elsaro.trainerapp.model.generic.TermsDO;
import com.elsaro.trainerapp.model.workout.CheckoutDO;
import com.elsaro.trainerapp.model.workout.ExercisesDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.diary.DiaryListActivity;
import com.elsaro.trainerapp.view.dashboard.general.ArcWebViewActivity;
import com.elsaro.trainerapp.view.dashboard.general.ConfirmSheet;
import com.elsaro.trainerapp.view.dashboard.general.ExerciseSearchFragment;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.ShowCustomExerciseActivity;
import com.elsaro.trainerapp.view.dashboard.workout.adapters.PromotionalAdapter;
import com.elsaro.trainerapp.view.dashboard.workout.adapters.WorkoutExercisesAdapter;
import com.elsaro.trainerapp.view.dashboard.workout.adapters.WorkoutLogAdapter;
import com.elsaro.trainerapp.viewmodel.workout.bo.ExerciseGetCallback;
import com.elsaro.trainerapp.viewmodel.workout.bo.ExerciseToLogCallback;
import com.elsaro.trainerapp.viewmodel.workout.bo.PersonalizedExercisesCallback;
import com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutRepository;
import com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutsCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The two interfaces let the exercise filter sheet and the confirm sheet report back here; filter
 * choices arrive in onExercisesChosen or onFiltersChosen, and each one triggers a reload.
 */
public class ExercisesActivity  extends AppCompatActivity implements ExerciseSearchFragment.ExerciseSearchSelectionListener ,
        ConfirmSheet.ConfirmListener{

    /**
     * Promotion card views are filled by showPromotion for the page currently shown in the
     * horizontal pager. They start hidden and stay hidden when the list is null or the entry has
     * no content.
     */
    public CardView promoCard;
    public ImageView promoSmallImage;
    public TextView promoTitle,promoDescription,promoSubtitle,promoActionText;
    public ImageView promoImage;

    // Other views
    public ImageButton backButton;
    /**
     * Header, summary and bottom-message labels; onCreate only sets their fonts, and none of the
     * shown methods sets their text.
     */
    public TextView headerText,summaryText,bottomMessage;
    public RecyclerView exercisesRecycler;
    public TextView checkoutButton;
    /**
     * Launch parameters. onCreate replaces each missing string extra with "" so the request
     * parameters are never null. checkInId is the exception: it is assigned in onResume and
     * onActivityResult, and it can be null if the extra or the global is unset.
     */
    public String exerciseIds = "",dayValue="",categoryId="",checkInId="";
    /**
     * performanceFlow selects the endpoint and shows the logging buttons; personalized selects the
     * per-day endpoint; makeSilentCall causes a logWorkout call on every onResume and is forwarded
     * to every screen opened from here.
     */
    public boolean performanceFlow = false,personalized = false,makeSilentCall=false;
    /**
     * Latest response. It is null until the first onSuccess, so the filter click handler,
     * updateVisibility and showPromotion must only run after data has arrived. The filter button
     * starts hidden for this reason.
     */
    public ExercisesDO exercisesData;
    /**
     * Index of the first visible card in the horizontal pager. It is reset to 0 on each horizontal
     * render and updated by the scroll listener.
     */
    public int horizontalScrollPosition = 0;
    /**
     * Delay used by scheduleRefresh, in seconds: 0 for an on-load refresh and 60 otherwise. It is
     * multiplied by 1000 before being passed to postDelayed.
     */
    public int refreshDelaySeconds =0;
    public String userType="";
    /**
     * Comma-separated exercise filter titles sent with every load. The filter sheet callbacks
     * replace this value, and updateVisibility also replaces it when the server reports filters
     * already applied.
     */
    public String appliedFilters="";
    /**
     * Body-part filter string sent with every load, kept separately from the exercise filters so
     * that onExercisesChosen can change one without clearing the other.
     */
    public String appliedBodyPartFilters="";

    // Loading card
    public CardView loadingCard;

    // Filter button - visible when filters are available
    public ImageView filterButton;

    // Filter tool tip
    public io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip tooltip;

    // Empty view
    public CardView emptyCard;
    /**
     * In the performance flow the empty card holds the log-more button, so the card can be visible
     * while the message is hidden.
     */
    public TextView emptyMessage,logExercisesButton;

    // Vertical
    public RecyclerView workoutsRecycler;

    // Promotional view
    public RelativeLayout promotionsContainer;
    /**
     * The page indicator is shown only when there is more than one promotion, and it follows the
     * first visible position of the promotions pager.
     */
    public PageIndicatorView pageIndicator;
    public RecyclerView promotionsRecycler;

    /**
     * Card wrapping the vertical workout list. It is shown only when the vertical layout has at
     * least one workout.
     */
    public CardView verticalCard;

    /**
     * The footer button only has its font set here.
     */
    public TextView footerButton;

    /**
     * Tapping this opens CheckoutActivity for the current check-in. The tap is ignored while
     * checkInId is null or empty.
     */
    public LinearLayout logButtonLayout;
    public TextView checkInLabel;

    /**
     * Diary and custom-exercise entries appear only in the performance flow, and the diary also
     * requires AppApplication.canUploadVideo.
     */
    public LinearLayout diaryLayout;
    public TextView diaryLabel,customExerciseLabel;
    public LinearLayout customExerciseLayout;

    /**
     * Starting page for the horizontal pager and for the promotion card that mirrors it.
     */
    public static final int DEFAULT_POSITION = 0;

    // Log more exercise flow
    public boolean logMoreExerciseFlow= false;

    /**
     * Terms received by onSuccess(TermsDO). showAlert dereferences it, so it must only be called
     * after that event has been received.
     */
    public TermsDO alertTerms;

    /**
     * The intent this activity was launched with, and the client id read from it. clientId may be
     * null, and it is passed unchanged to requests and child screens.
     */
    public Intent launchIntent;
    public String clientId;

    /**
     * Posts the delayed refresh from scheduleRefresh. The no-argument Handler binds to the looper
     * of the thread that constructs the activity, which is the main thread.
     */
    public Handler uiHandler = new Handler();
    /**
     * Kept separate from uiHandler so that onDestroy and each re-render can cancel only the
     * promotion auto-scroll.
     */
    public Handler scrollHandler = new Handler();
    /**
     * Created once and reused across reloads. Any pending post is removed before it is posted
     * again, so reloads do not stack auto-scroll timers.
     */
    public Runnable autoScrollRunnable;
    /**
     * Updated from the first visible position of the promotions pager whenever it scrolls or
     * settles.
     */
    public int currentPromotionIndex = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On live builds FLAG_SECURE stops screenshots and screen recording of this window and
        // blanks it in the recent-apps view.
        if(AppApplication.isLiveBuild){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_exercises);

        // The whole setup runs inside one try block. If any lookup or extra read throws, the error
        // is only logged and the screen stays with whatever was wired before the failure.
        try {

            // Initialize UI
            promoCard = findViewById(R.id.promoCard);
            promoSmallImage = findViewById(R.id.promoSmallImage);
            LinearLayout headerLayout = findViewById(R.id.headerLayout);
            promoActionText = findViewById(R.id.promoActionText);
            promoDescription = findViewById(R.id.promoDescription);
            promoTitle = findViewById(R.id.promoTitle);
            promoSubtitle = findViewById(R.id.promoSubtitle);
            promoImage = findViewById(R.id.promoImage);

            loadingCard = findViewById(R.id.loadingCard);

            checkoutButton = findViewById(R.id.checkoutButton);
            summaryText = findViewById(R.id.summaryText);
            bottomMessage = findViewById(R.id.bottomMessage);
            LinearLayout footerLayout = findViewById(R.id.footerLayout);

            // page header
            LinearLayout backLayout = findViewById(R.id.backLayout);
            headerText = findViewById(R.id.headerText);
            backButton = findViewById(R.id.backButton);
            filterButton = findViewById(R.id.filterButton);

            // Init actions
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            //  empty view and vertical card
            emptyCard = findViewById(R.id.emptyCard);
            emptyMessage = findViewById(R.id.emptyMessage);
            logExercisesButton = findViewById(R.id.logExercisesButton);
            workoutsRecycler = findViewById(R.id.workoutsRecycler);

            // Promotions
            promotionsContainer = findViewById(R.id.promotionsContainer);
            pageIndicator = findViewById(R.id.pageIndicator);
            promotionsRecycler = findViewById(R.id.promotionsRecycler);

            // Horizontal
            exercisesRecycler = findViewById(R.id.exercisesRecycler);

            verticalCard = findViewById(R.id.verticalCard);

            footerButton = findViewById(R.id.footerButton);

            // Log buttons
            logButtonLayout = findViewById(R.id.logButtonLayout);
            checkInLabel = findViewById(R.id.checkInLabel);

            // custom view
            customExerciseLayout = findViewById(R.id.customExerciseLayout);
            customExerciseLabel = findViewById(R.id.customExerciseLabel);
            // Diary view
            diaryLayout = findViewById(R.id.diaryLayout);
            diaryLabel = findViewById(R.id.diaryLabel);

            // Fetch data passed by the caller
            launchIntent = getIntent();
            // Every missing string extra below except clientId is replaced by "", so later string
            // calls and request parameters can use these values directly.
            clientId = launchIntent.getStringExtra("clientId");
            String title = getIntent().getStringExtra("title") == null ? "" : getIntent().getStringExtra("title");
            dayValue = getIntent().getStringExtra("dayValue") == null ? "" : getIntent().getStringExtra("dayValue");

            exerciseIds = getIntent().getStringExtra("ids") == null ? "" : getIntent().getStringExtra("ids");

            performanceFlow = getIntent().getBooleanExtra("performanceFlow", false);
            personalized = getIntent().getBooleanExtra("isPersonalized", false);
            makeSilentCall = getIntent().getBooleanExtra("makeSilentCall", false);
            // The category id is only used later as a parameter of the silent logWorkout call in
            // onResume.
            categoryId = getIntent().getStringExtra("categoryId")==null?"":getIntent().getStringExtra("categoryId");
            String categoryType = getIntent().getStringExtra("categoryType")==null?"":getIntent().getStringExtra("categoryType");

            userType = getIntent().getStringExtra("userType")==null?"":getIntent().getStringExtra("userType");
            // Set when this screen was opened by its own log-exercises button. Together with
            // performanceFlow it selects the getExercisesToLog endpoint.
            logMoreExerciseFlow = getIntent().getBooleanExtra("logMoreExerciseFlow", false);

            // hide the views
            CommonUtils.hideViews(promoCard,loadingCard,filterButton,emptyCard,promotionsContainer,verticalCard);

            // click handlers
            checkoutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirmation dialog's answer is handled by CheckoutClickListener, which
                    // is given this activity.
                    CommonUtils.showConfirmDialog(ExercisesActivity.this, getResources().getString(R.string.checkout_confirmation),
                            "Check Out","Yes","No",new CheckoutClickListener(ExercisesActivity.this));
                }
            });

            filterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<AppFilterDO> filterData = new ArrayList<>();
                    // Rebuilds the filter list from the server's comma-separated filters and marks
                    // the ones already applied. For example, filters "Chest,Legs" with
                    // appliedFilters "Legs" gives Chest unselected and Legs selected. An empty
                    // appliedFilters splits into a single "" entry, which matches no non-empty
                    // title.
                    String[] filters = exercisesData.getFilters().split(",");
                    List<String> selectedFilters = Arrays.asList(appliedFilters.split(","));

                    for (int i = 0; i < filters.length; i++) {
                        AppFilterDO dataObj = new AppFilterDO(filters[i], false);

                        if (selectedFilters.contains(dataObj.getTitle())) {
                            dataObj.setSelected(true);
                        }

                        filterData.add(dataObj);
                    }

                    // The filter list and the body-part option are handed over through static
                    // fields rather than fragment arguments, so they must be assigned before show
                    // is called.
                    ExerciseSearchFragment.filterList = filterData;
                    ExerciseSearchFragment.includeBodyParts = true;
                    ExerciseSearchFragment fragment = new ExerciseSearchFragment();
                    fragment.show(getSupportFragmentManager(), "FILTER_SHEET");
                }
            });

            logExercisesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a second instance of this screen in the log-more flow. Because
                    // performanceFlow is true there, that instance skips the load in onCreate and
                    // loads in onResume through getExercisesToLog. The "checkInID" key matches the
                    // one onResume reads in the performance flow.
                    Intent mIntent = new Intent(ExercisesActivity.this, ExercisesActivity.class);
                    mIntent.putExtra("logMoreExerciseFlow", true);
                    mIntent.putExtra("performanceFlow", true);
                    mIntent.putExtra("checkInID", checkInId);
                    mIntent.putExtra("ids", exerciseIds);
                    mIntent.putExtra("clientId", clientId);
                    mIntent.putExtra("makeSilentCall", makeSilentCall);
                    startActivity(mIntent);
                }
            });

            logButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a check-in there is nothing to check out, so the tap does nothing.
                    if (checkInId == null || checkInId.equalsIgnoreCase("")) {
                        return;
                    }

                    Intent checkoutIntent = new Intent(ExercisesActivity.this, CheckoutActivity.class);
                    checkoutIntent.putExtra("checkInID", checkInId);
                    checkoutIntent.putExtra("clientId", clientId);
                    checkoutIntent.putExtra("performanceFlow", performanceFlow);
                    startActivity(checkoutIntent);
                }
            });

            diaryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the workout diary for this check-in and client. Extra keys here use
                    // the customerUser naming rather than clientId.
                    Intent mIntent = new Intent(ExercisesActivity.this, DiaryListActivity.class);
                    mIntent.putExtra("checkInId", checkInId);
                    mIntent.putExtra("customerUserId", clientId);
                    mIntent.putExtra("diaryType", "WORKOUT");
                    mIntent.putExtra("customerUserType", userType);
                    startActivity(mIntent);
                }
            });

            customExerciseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the custom exercise screen for the same check-in and client.
                    Intent mIntent = new Intent(ExercisesActivity.this, ShowCustomExerciseActivity.class);
                    mIntent.putExtra("checkInId", checkInId);
                    mIntent.putExtra("customerUserId", clientId);
                    mIntent.putExtra("makeSilentCall", makeSilentCall);
                    startActivity(mIntent);
                }
            });

            // fetch workout if no perf flow
            if (!performanceFlow) {
                loadExercises(clientId);
            }

            CommonUtils.applyFontLight(this, headerText, checkoutButton, summaryText,
                                                   logExercisesButton, footerButton);
            CommonUtils.applyFontRegular(this, emptyMessage);
            CommonUtils.applyFontMedium(this, bottomMessage);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Chooses the endpoint by flow: performance with log-more uses getExercisesToLog; performance
     * alone uses getExercises with the check-in id; personalized uses getPersonlizedExercises with
     * the day value; any other case uses getWorkouts. Every request carries both filter strings.
     * The progress dialog shown first is dismissed by onSuccess or onError. The clientId parameter
     * shadows the field of the same name.
     */
    public final void loadExercises(String clientId){

        CommonUtils.showProgressWithMessage(ExercisesActivity.this, "Please wait...", true);
        WorkoutRepository repository = new WorkoutRepository(this);

        if(performanceFlow){
            if(logMoreExerciseFlow){
                WorkoutRepository.workoutApi.getExercisesToLog(CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientId,
                        this.exerciseIds, this.appliedFilters, this.appliedBodyPartFilters).enqueue(new ExerciseToLogCallback(repository));
            }else{
                WorkoutRepository.workoutApi.getExercises(CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientId,
                        this.exerciseIds, this.checkInId, this.appliedFilters, this.appliedBodyPartFilters).enqueue(new ExerciseGetCallback(repository));
            }
        }else if(personalized){
            WorkoutRepository.workoutApi.getPersonlizedExercises(CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientId,
                    this.dayValue, this.checkInId, appliedFilters, appliedBodyPartFilters).enqueue(new PersonalizedExercisesCallback(repository));
        }else{
            WorkoutRepository.workoutApi.getWorkouts(CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientId,
                    this.exerciseIds, this.appliedFilters, this.appliedBodyPartFilters).enqueue(new WorkoutsCallback(repository));
        }
    }

    // Event handler for loaded exercises
    @Subscribe
    public void onSuccess(ExercisesDO exercisesObj){
        try {
            CommonUtils.dismissProgress(this);

            this.exercisesData = exercisesObj;

            if(exercisesObj.getExerciseViewType().equals("HORIZONTAL")) {
                showHorizontalExercises(clientId);
            }else{
                showVerticalExercises(clientId);
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // In the performance flow the check-in id comes from the launch intent's "checkInID"
        // extra. Otherwise it comes from the global checkedInId.
        try {
            if (this.performanceFlow) {
                checkInId = getIntent().getStringExtra("checkInID");
            } else {
                // Outside the performance flow, the current check-in id is held in the global
                // checkedInId, which onCheckout also writes.
                checkInId = AppApplication.checkedInId;
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

        // While checked in outside the performance flow, a zero-delay refresh is queued each time
        // the screen resumes.
        if(!this.performanceFlow && AppApplication.isCheckedIn){
            scheduleRefresh(true);
        }

        // The performance flow reloads on every resume, so returning from checkout, diary or
        // logging screens shows current data.
        if(this.performanceFlow){
            loadExercises(clientId);
        }

        // Sends a logWorkout request with the current check-in, exercise ids, category and client
        // on every resume. Its BaseResponseDO result is handled by onSuccessEvent.
        if(makeSilentCall) {
            WorkoutRepository silentCall = new WorkoutRepository(this);
            silentCall.logWorkout(checkInId, exerciseIds, categoryId, clientId);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means that results posted while the
        // screen is stopped are not delivered to this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any progress dialog still open and cancels the pending promotion auto-scroll,
        // so neither outlives the activity.
        CommonUtils.dismissProgress(this);
        if (autoScrollRunnable != null) {
            scrollHandler.removeCallbacks(autoScrollRunnable);
        }
    }

    @Subscribe
    public void onError( ErrorResponse response ) {
        CommonUtils.dismissProgress(this);
        AppLog.logError( response.getMessage() );
    }

    /**
     * Renders the vertical list: it sets up the promotion carousel, binds the workouts to a new
     * WorkoutLogAdapter and then applies updateVisibility. The flow flags and check-in id are
     * passed to the adapter at creation, so later changes to those fields only reach the rows
     * after a new render.
     */
    public final void showVerticalExercises( String clientId){

        try{
            // The promotions container is hidden when there are no promotions. Otherwise it is
            // shown, and the adapter, indicator and auto-scroll below are set up.
            if (exercisesData.getPromotions() == null || exercisesData.getPromotions().size() <= 0) {
                CommonUtils.hideViews(promotionsContainer);
            } else {

                CommonUtils.showViews(promotionsContainer);
                promotionsRecycler.setLayoutManager(new LinearLayoutManager( this, LinearLayoutManager.HORIZONTAL, false));

                PromotionalAdapter adapter = new PromotionalAdapter(this, exercisesData.getPromotions(), clientId);
                promotionsRecycler.setAdapter(adapter);

                if(exercisesData.getPromotions().size() > 1){

                    CommonUtils.showViews(pageIndicator);

                    // Animations
                    promotionsRecycler.setItemAnimator(new DefaultItemAnimator());

                    // SnapHelper
                    SnapHelper snapHelper = new PagerSnapHelper();
                    // attachToRecyclerView throws IllegalStateException if an OnFlingListener is
                    // already set. Clearing it first lets a reload attach a new PagerSnapHelper to
                    // a recycler that already had one.
                    promotionsRecycler.setOnFlingListener(null);
                    snapHelper.attachToRecyclerView(promotionsRecycler);

                    // Set page indicator
                    pageIndicator.setCount(adapter.getItemCount());
                    promotionsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            // The indicator follows the first visible promotion both while
                            // dragging and when the pager settles.
                            currentPromotionIndex = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            pageIndicator.setSelection(currentPromotionIndex);
                        }

                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                currentPromotionIndex = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                pageIndicator.setSelection(currentPromotionIndex);
                            }
                        }
                    });

                    // Runnable to Scroll slider
                    if (autoScrollRunnable != null) {
                        // Cancels any pending post so that a reload does not leave two auto-scroll
                        // timers running. The runnable then starts its first step 3000 ms later.
                        scrollHandler.removeCallbacks(autoScrollRunnable);
                    }
                    if (autoScrollRunnable == null) {
                        autoScrollRunnable = new AutoScrollRunnable(this);
                    }
                    scrollHandler.postDelayed(autoScrollRunnable, 3000);

                } else { // If only one
                    // A single promotion needs no paging, so the indicator is hidden and no
                    // auto-scroll is started.
                    CommonUtils.hideViews(pageIndicator);
                }

            }

            if(exercisesData.getWorkouts().size() > 0){
                CommonUtils.showViews(verticalCard);
            }else {
                CommonUtils.hideViews(verticalCard);
            }

            // The horizontal pager and the vertical list share the screen, so the pager is hidden
            // here.
            CommonUtils.hideViews(exercisesRecycler);

            workoutsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            WorkoutLogAdapter adapter = new WorkoutLogAdapter(this,
                    exercisesData.getWorkouts(),
                    clientId,
                    checkInId,
                    personalized,
                    performanceFlow,
                    makeSilentCall);
            workoutsRecycler.setAdapter(adapter);
            // Nested scrolling is turned off so the list scrolls together with its enclosing
            // container instead of on its own.
            workoutsRecycler.setNestedScrollingEnabled( false );

            adapter.notifyDataSetChanged();
            updateVisibility();

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Renders the horizontal pager: it binds the workouts to a WorkoutExercisesAdapter, snaps one
     * card per page and keeps the promotion card in step with the visible page. Unlike the
     * vertical path, promotions here are shown one at a time in promoCard and not in the carousel.
     */
    public final void showHorizontalExercises( String clientId ){

        try {

            // Hide vertical workout card & recycler
            CommonUtils.hideViews(verticalCard);

            // Show horizontal recycler
            CommonUtils.showViews(exercisesRecycler);

            // Initialize density
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);

            // Init Recycler
            exercisesRecycler.setLayoutManager(new LinearLayoutManager( this, LinearLayoutManager.HORIZONTAL, false));
            // The workouts are assigned to the adapter's public field after construction and
            // before it is attached to the recycler.
            WorkoutExercisesAdapter horizontalAdapter = new WorkoutExercisesAdapter( this, clientId, checkInId, makeSilentCall);
            horizontalAdapter.workouts = exercisesData.getWorkouts();
            exercisesRecycler.setAdapter(horizontalAdapter);

            // Animations
            exercisesRecycler.setItemAnimator(new DefaultItemAnimator());

            // Set scroll position to start
            exercisesRecycler.scrollToPosition(0);


            // Snap helper
            SnapHelper snapHelper = new PagerSnapHelper();
            // Cleared for the same reason as in the vertical path, so that a reload can attach a
            // new snap helper.
            exercisesRecycler.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(exercisesRecycler);

            // Show default promotion
            showPromotion(DEFAULT_POSITION);
            horizontalScrollPosition = DEFAULT_POSITION;

            // On Scroll
            exercisesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // While scrolling, only the position is tracked; the promotion is swapped only
                    // once the pager is idle, to avoid rebinding it on every scroll frame.
                    horizontalScrollPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        horizontalScrollPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        showPromotion(horizontalScrollPosition);
                    }
                }
            });

            // Call updateVisibility()
            updateVisibility();

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Applies visibility rules that are common to both layouts after each render: auto-refresh,
     * the filter button and tooltip, the empty card text and the performance-flow buttons.
     */
    public final void updateVisibility(){

        try {

            // While checked in outside the performance flow, each render also queues a zero-delay
            // refresh.
            if(!this.performanceFlow && AppApplication.isCheckedIn){
                scheduleRefresh(true);
            }

            // The filter button appears if either exercise filters or body-part filters exist. A
            // null body-part list would throw here and skip the remaining rules.
            if (TextUtils.isEmpty(exercisesData.getFilters()) && exercisesData.getBodyPartFilters().size() <= 0) {
                CommonUtils.hideViews(filterButton);
            } else {
                CommonUtils.showViews(filterButton);

                // Filters the server reports as already applied are copied into the fields, so the
                // next load and the filter sheet use them. When both are empty the fields are left
                // unchanged.
                if (TextUtils.isEmpty(exercisesData.getAppliedFilters()) && TextUtils.isEmpty( exercisesData.getAppliedBodyPartFilters() )) {
                    filterButton.setImageResource(R.drawable.ic_filter);
                } else {
                    appliedFilters = exercisesData.getAppliedFilters();
                    appliedBodyPartFilters = exercisesData.getAppliedBodyPartFilters();
                    filterButton.setImageResource(R.drawable.ic_filter_selected);
                }

                // Show tool tip once
                showFilterTooltip();

            }

            // There are three cases. In the performance view the empty card is always shown as the
            // holder of the log button, and its message appears only for an empty list, with the
            // button text reading "Log Exercises Now" or "Log More Exercises Now". Outside that
            // view, a non-empty list hides the card. A null or empty list shows "No exercises
            // found" and hides the log button.
            if (performanceFlow && !logMoreExerciseFlow) { // Performance View
                // A null workout list in the performance view takes the else branch and gets the
                // "Log More" text.
                if(exercisesData.getWorkouts() != null &&
                        exercisesData.getWorkouts().size() == 0){
                    CommonUtils.showViews(emptyCard,emptyMessage);
                    emptyMessage.setText("No log data available");
                    logExercisesButton.setText("Log Exercises Now");
                } else {
                    CommonUtils.showViews(emptyCard);
                    CommonUtils.hideViews(emptyMessage);
                    logExercisesButton.setText("Log More Exercises Now");
                }
            } else if (exercisesData.getWorkouts() != null &&
                    exercisesData.getWorkouts().size() != 0) { // Exercises found
                CommonUtils.hideViews(emptyCard);
                if (exercisesData.getExerciseViewType().equals("VERTICAL")) {
                    CommonUtils.showViews(verticalCard);
                }
            } else { // No exercises found
                CommonUtils.showViews(emptyCard, emptyMessage);
                emptyMessage.setText("No exercises found");
                CommonUtils.hideViews(logExercisesButton);

                // Hide Vertical Exercises List as well
                if (exercisesData.getExerciseViewType().equals("VERTICAL")) {
                    CommonUtils.hideViews(verticalCard);
                }
            }

            // Performance View
            if (performanceFlow) {

                // Show button layout
                CommonUtils.showViews(logButtonLayout, customExerciseLayout);

                // Diary is shown only when allowed
                if (AppApplication.canUploadVideo) {
                    CommonUtils.showViews(diaryLayout);
                } else {
                    CommonUtils.hideViews(diaryLayout);
                }

            } else {
                // Hide button layout
                CommonUtils.hideViews(logButtonLayout, diaryLayout, customExerciseLayout);
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Forces both lists to rebuild their rows: it clears each recycled view pool, swaps in the
     * same adapter, reattaches the layout manager and notifies a full data change. Each cast
     * assumes the adapter type set by the matching show method. It is called from onCheckout after
     * the global check-in fields change.
     */
    public final void refreshAdapters(){

        try{

            if (exercisesRecycler != null && exercisesRecycler.getAdapter() != null) {
                WorkoutExercisesAdapter horizontalRecyclerAdapter = (WorkoutExercisesAdapter) exercisesRecycler.getAdapter();
                RecyclerView.LayoutManager layoutManager = exercisesRecycler.getLayoutManager();
                exercisesRecycler.getRecycledViewPool().clear();
                exercisesRecycler.swapAdapter(horizontalRecyclerAdapter, false);
                exercisesRecycler.setLayoutManager(layoutManager);
                horizontalRecyclerAdapter.notifyDataSetChanged();
            }
            if (workoutsRecycler != null && workoutsRecycler.getAdapter() != null) {
                WorkoutLogAdapter verticalRecyclerAdapter = (WorkoutLogAdapter) workoutsRecycler.getAdapter();
                RecyclerView.LayoutManager layoutManager = workoutsRecycler.getLayoutManager();
                workoutsRecycler.getRecycledViewPool().clear();
                workoutsRecycler.swapAdapter(verticalRecyclerAdapter, false);
                workoutsRecycler.setLayoutManager(layoutManager);
                verticalRecyclerAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    /**
     * The stored preference flag is set as soon as the tooltip is shown, so the hint appears at
     * most once for as long as that preference is kept.
     */
    public final void showFilterTooltip() {

        // Tool tip for filter
        AppPrefs appPrefs = AppPrefs.getInstance();
        boolean isFilterTooltipShown = appPrefs.getBoolean("IS_WO_FILTER_TOOLTIP_SHOWN", false);
        if (isFilterTooltipShown == false) {

            // The anchor is the filter button, so the tooltip must only be built after
            // updateVisibility has made the button visible.
            io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip.Builder tooltipBuilder = new io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip.Builder(this);
            tooltipBuilder.anchorView(filterButton);
            tooltipBuilder.text("Click to filter exercises");
            tooltipBuilder.gravity(Gravity.BOTTOM);
            tooltipBuilder.overlayMatchParent(true);
            tooltipBuilder.showArrow(true);
            tooltipBuilder.backgroundColor(Color.WHITE);
            tooltipBuilder.arrowColor(Color.WHITE);
            tooltipBuilder.textColor(Color.BLACK);
            tooltipBuilder.transparentOverlay(true);
            tooltip = tooltipBuilder.build();
            tooltip.show();

            AppPrefs.getInstance().putBoolean("IS_WO_FILTER_TOOLTIP_SHOWN", true);
        }
    }

    /**
     * Shows the loading card and, while checked in, posts an ExercisesRefreshRunnable after 0 s
     * when refreshOnScreenLoad is true or after 60 s otherwise; for example, false gives 60 × 1000
     * = 60000 ms. When not checked in, it only hides the loading card.
     */
    public final void scheduleRefresh(boolean refreshOnScreenLoad){

        try{

            // Show loading card
            if (AppApplication.isCheckedIn) {
                CommonUtils.showViews(loadingCard);
            }

            // Set seconds induced delay before initializing
            if (refreshOnScreenLoad) {
                refreshDelaySeconds = 0;
            } else {
                refreshDelaySeconds = 60;
            }

            if (AppApplication.isCheckedIn) {
                // The posted Runnable already runs on the main looper, so runOnUiThread here
                // executes the refresh immediately rather than queueing it again.
                uiHandler.postDelayed(new Runnable() {
                    public void run() {

                        // Refresh data
                        runOnUiThread(new ExercisesRefreshRunnable(ExercisesActivity.this));

                    }
                }, refreshDelaySeconds * 1000);
            } else if (AppApplication.isCheckedIn == false) {
                CommonUtils.hideViews(loadingCard);
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Shows the promotion matching a pager position and wires its click. A null list hides the
     * card. An empty list returns without touching the card. Out-of-range positions are clamped:
     * with 3 promotions, position 3 becomes 2, and position 5 becomes 0.
     */
    public final void showPromotion(int position){

        try {

            if ( exercisesData.getPromotions() != null && exercisesData.getPromotions().size() == 0 ){
                return;
            }

            if ( exercisesData.getPromotions() == null ||
                    ( exercisesData.getPromotions() != null && exercisesData.getPromotions().size() <= position) ) {

                // Show previous
                if ( exercisesData.getPromotions() != null && exercisesData.getPromotions().size() < position) {
                    position = 0;
                } else if ( exercisesData.getPromotions() != null && exercisesData.getPromotions().size() == position) {
                    position--;
                } else {
                    CommonUtils.hideViews(promoCard);
                    return;
                }
            }

            CommonUtils.showViews(promoCard);

            PromotionalDO promotion = exercisesData.getPromotions().get(position);

            // A promotion with an empty title, description and image URL is treated as absent, and
            // the card is hidden.
            if (promotion.getTitle().equals("") && promotion.getDescription().equals("") && promotion.getImageUrl().equals("")) {
                CommonUtils.hideViews(promoCard);
                return;
            }

            CommonUtils.showViews(promoCard);

            // Promotion text
            if (promotion.getActionTitle().equals("")) {
                CommonUtils.hideViews(promoActionText);
            } else {
                CommonUtils.showViews(promoActionText);
            }
            promoActionText.setText(promotion.getActionTitle());

            // Others
            CommonUtils.loadImage( ExercisesActivity.this, promoImage, promotion.getImageUrl() );
            promoTitle.setText(promotion.getTitle());
            promoSubtitle.setText(promotion.getSubTitle());
            promoDescription.setText(promotion.getDescription());

            // The small image is loaded as a circle only when a URL is present; otherwise it is
            // hidden.
            if (promotion.getSmallPic().equals("")) {
                CommonUtils.hideViews(promoSmallImage);
            } else { // Show
                CommonUtils.showViews(promoSmallImage);
                CommonUtils.loadCircleImage( ExercisesActivity.this, promoSmallImage, promotion.getSmallPic() );
            }

            // Open the promotion's link on click
            if (!promotion.getLink().equals("")) {

                // The listener is replaced when the link is non-empty and cleared below otherwise,
                // so a promotion without a link does not keep an earlier promotion's click handler.
                promoCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only "TRAINER_PROFILE" and "WEB" do anything; any other non-empty link
                        // makes the card clickable with no effect.
                        switch (promotion.getLink() ) {
                            case "TRAINER_PROFILE":

                                Intent intent = new Intent(ExercisesActivity.this, TrainerProfileActivity.class);
                                intent.putExtra("categoryId", promotion.getCategoryId());
                                intent.putExtra("TrainerId", promotion.getTrainerId());
                                intent.putExtra("makeSilentCall", makeSilentCall);
                                startActivity(intent);
                                break;
                            // WEB
                            case "WEB":

                                String link = promotion.getWebURL();
                                // When appendData is "1", the user id, promotion id and auth token
                                // are added as a query string that begins with "?".
                                if (promotion.getAppendData().equals("1")) {
                                    link = link.concat("?CustomerUserId=" + AppPrefs.getInstance().getString("USER_ID", "0") + "&Id=" +
                                            promotion.getId() + "&Auth=" + CalculatorConstants.authToken);
                                }

                                // Open in an external app when marked as external link, unless data was appended
                                if (promotion.getIsExternalLink() != null && promotion.getIsExternalLink().equals("1") && !promotion.getAppendData().equals("1")) {
                                    try {
                                        Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                        startActivity(mIntent);

                                    } catch (Exception e) {
                                        AppLog.logError(e.getLocalizedMessage());
                                    }
                                } else { // Web view
                                    // intent was declared in the earlier case; the cases of a
                                    // switch share one scope, so it is assigned here instead of
                                    // being declared again.
                                    intent = new Intent(ExercisesActivity.this, ArcWebViewActivity.class);
                                    intent.putExtra("url", link);
                                    intent.putExtra("body", promotion.getBlogBody());
                                    intent.putExtra("title", promotion.getTitle());
                                    startActivity(intent);
                                }
                                break;
                        }
                    }
                });
            } else {
                promoCard.setOnClickListener(null);
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows the negative alert text with "View & Accept" and "Cancel". The positive button opens
     * the terms sheet, and any other button finishes the screen. It reads alertTerms, so it needs
     * a prior TermsDO event.
     */
    public void showAlert( ) {
        CommonUtils.showConfirmDialogWithOptions(ExercisesActivity.this, alertTerms.getAlertnegative(), "Alert",
                "View & Accept", "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick( DialogInterface dialog, int which) {

                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                ConfirmSheet confirmSheetFragment = ConfirmSheet.newInstance(
                                        alertTerms.getAlertTitle(),
                                        alertTerms.getAlertDescription(),
                                        alertTerms.getAlertButtonText());
                                confirmSheetFragment.show(getSupportFragmentManager(),
                                        "ALERT_SHEET");
                                break;
                            default:
                                finish();
                        }
                    }
                }, true, false);

    }

    /**
     * Replaces only the exercise filters and keeps the body-part filters, so the icon here
     * reflects just the exercise selection before the reload.
     */
    @Override
    public void onExercisesChosen(String selectedFilters) {
        appliedFilters = selectedFilters;

        if (TextUtils.isEmpty(selectedFilters)) {
            filterButton.setImageResource(R.drawable.ic_filter);
        } else {
            filterButton.setImageResource(R.drawable.ic_filter_selected);
        }

        loadExercises(clientId);
    }

    /**
     * Replaces both filter strings. The selected icon shows when either one is non-empty, and the
     * list is then reloaded with both.
     */
    @Override
    public void onFiltersChosen(String selectedExerciseFilters, String selectedBodyParts) {
        appliedFilters = selectedExerciseFilters;
        appliedBodyPartFilters = selectedBodyParts;

        if (TextUtils.isEmpty(selectedExerciseFilters) && TextUtils.isEmpty(appliedBodyPartFilters)) {
            filterButton.setImageResource(R.drawable.ic_filter);
        } else {
            filterButton.setImageResource(R.drawable.ic_filter_selected);
        }

        loadExercises(clientId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are taken only when both the request code and the result code are 100, and then
        // data is expected to be non-null. The performanceFlow value set here is what onResume,
        // which runs next, checks.
        if (resultCode == 100 && requestCode == 100) {
            checkInId = data.getStringExtra("checkInId");
            makeSilentCall = data.getBooleanExtra("makeSilentCall", false);
            performanceFlow = data.getBooleanExtra("performanceFlow", false);
        }
    }

    /**
     * Handles the response to the silent logWorkout call. A success status is only written to the
     * log.
     */
    @Subscribe
    public void onSuccessEvent( BaseResponseDO response ) {
        if (response.getStatus().equals("success")) {
            AppLog.logError("Data WO Logged!");
        }
    }

    /**
     * Keeps the terms for showAlert and opens the terms sheet right away, but only when both the
     * title and the description are non-empty.
     */
    @Subscribe
    public void onSuccess(TermsDO data) {

        try {
            this.alertTerms = data;
            if (alertTerms.getAlertTitle().isEmpty() == false && alertTerms.getAlertDescription().isEmpty() == false) {

                    ConfirmSheet confirmSheetFragment = ConfirmSheet.newInstance(
                            alertTerms.getAlertTitle(),
                            alertTerms.getAlertDescription(),
                            alertTerms.getAlertButtonText());
                    confirmSheetFragment.show(getSupportFragmentManager(),
                            "ALERT_SHEET");
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Ends the local session: it clears the check-in and session flags and the gym id, stores the
     * trainer and check-in ids from the response, and rebuilds the list rows. It then opens
     * CheckoutActivity. The progress dialog is dismissed before the try block, so it closes even
     * if handling fails.
     */
    @Subscribe
    public void onCheckout(CheckoutDO responseDO ) {

        CommonUtils.dismissProgress(ExercisesActivity.this);

        try {

            AppApplication.isCheckedIn = false;
            CommonUtils.hideViews(loadingCard);
            AppApplication.isSessionActive = false;
            CalculatorConstants.gymId = "";
            AppApplication.trainerId = responseDO.getSessionRecorded();
            AppApplication.checkedInId = responseDO.getCheckInId();

            refreshAdapters();

            Intent checkoutIntent = new Intent(ExercisesActivity.this, CheckoutActivity.class);
            checkoutIntent.putExtra("checkInID", responseDO.getCheckInId());
            checkoutIntent.putExtra("clientId", clientId);
            checkoutIntent.putExtra("makeSilentCall", makeSilentCall);

            String rules = "";
            String tips = "";

            // Rules & Tips
            for (String ruleInfo : responseDO.getRules()) {
                // Rules and tips are joined with newlines; for example, rules ["Wipe bench", "Rack
                // weights"] become "Wipe bench\nRack weights".
                rules += (rules != "" ? "\n" : "") + ruleInfo;
            }

            for (String ruleInfo : responseDO.getTips()) {
                tips += (tips != "" ? "\n" : "") + ruleInfo;
            }

            // The extras are added only for non-empty lists, so CheckoutActivity finds no extra at
            // all instead of an empty string.
            if(responseDO.getRules().size() > 0) {
                checkoutIntent.putExtra("rules", rules);
            }

            if(responseDO.getTips().size() > 0) {
                checkoutIntent.putExtra("tips", tips);
            }

            startActivity(checkoutIntent);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }
}
