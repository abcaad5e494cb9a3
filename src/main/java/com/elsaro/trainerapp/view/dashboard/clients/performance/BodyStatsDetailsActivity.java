/*
 * Shows a client's session counts for one body part, workout type or category, split into total,
 * this week, this month, last week and last month, along with a row of sponsored items. Counts
 * come from one of two places. If a JSON BodyPartStatsDO arrives in the launch intent it is bound
 * at once; otherwise a stats request is sent, and the screen binds any BodyPartStatsDO and handles
 * its own ErrorResponse delivered through EventBus. Tapping any count, label or card opens
 * TotalCheckInsActivity with a period key and the same body part, or the same type and category.
 * Events arrive only between onStart and onStop, and the pending sponsored auto-scroll is
 * cancelled in onDestroy.
 */
package com.elsaro.trainerapp.view.dashboard.clients.performance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.gson.Gson;
import com.google.android.material.snackbar.Snackbar;
import com.rd.PageIndicatorView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.profile.BodyPartStatsDO;
import com.elsaro.trainerapp.model.generic.SponsoredFeedDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.others.BlogsAdapter;
import com.elsaro.trainerapp.view.dashboard.workout.TotalCheckInsActivity;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.BodyPartStatsCallback;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.ProfileRepository;
import com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The SetTextI18n lint warning is suppressed for the whole class, which puts numbers and literal
 * text straight into TextViews.
 */
@SuppressLint("SetTextI18n")
public class BodyStatsDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    /*
        Variable Declarations
    */
    public RelativeLayout rootLayout;
    public RelativeLayout sponsoredContainer;
    /**
     * Each period has a label view and a count view. Both of them, and the card around them, open
     * the same period in onClick.
     */
    public TextView headerText,
            totalLabel, totalCount,
            allLabel,
            title, lastMonthLabel, lastMonthCount, lastWeekLabel, lastWeekCount, currentMonthLabel, currentMonthCount, currentWeekLabel, currentWeekCount;
    public LinearLayout allCard, currentWeekCard, currentMonthCard, lastWeekCard, lastMonthCard;
    /**
     * Read from the clientId extra and sent with the stats request, the sponsored feed request,
     * the sponsored adapter and the check-ins screen.
     */
    public String clientId;
    /**
     * Non-null only when the stats came in the intent's data extra. openCheckIns uses this to
     * choose between sending bodyPartId and sending type with catId.
     */
    public BodyPartStatsDO bodyPartStats;
    public String bodyPartId;
    /**
     * Fallback title used by bindStats when the stats carry no body-part name. It holds the empty
     * default until onCreate reads the title extra.
     */
    public String displayName = "";
    public Intent launchIntent;
    public ImageButton backButton;
    public TextView titleText;
    /**
     * statsType and categoryId are set only when there is no data extra. The type path uses an
     * empty categoryId, and the catId path uses an empty statsType. Both values go to getWOStats
     * and openCheckIns.
     */
    public String statsType;
    public String categoryId;
    public String checkInId ="";
    public RecyclerView sponsoredList;
    /**
     * Index of the first visible sponsored item, refreshed on every scroll and again when
     * scrolling settles.
     */
    public int currentPosition = 0;
    public PageIndicatorView pageIndicator;
    /**
     * Created with no looper argument while the activity is built, so it posts to the thread that
     * built the activity.
     */
    public Handler handler = new Handler();
    /**
     * Created once, the first time a feed with more than one item arrives, and reused after that.
     * It is posted with a 3000 ms delay and removed in onDestroy.
     */
    public Runnable scrollRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On live builds the window is flagged secure, so Android blocks screenshots and screen
        // recording of this screen.
        if(AppApplication.isLiveBuild){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.activity_body_stats_details);

        // Any exception below is only logged. A missing view or a bad extra therefore leaves the
        // screen partly set up rather than crashing it.
        try {
            rootLayout = findViewById(R.id.rootLayout);
            LinearLayout toolbar = findViewById(R.id.toolbar);
            headerText = findViewById(R.id.header_text);
            totalLabel = findViewById(R.id.tvTotalLabel);
            totalCount = findViewById(R.id.tvTotalCount);
            allLabel = findViewById(R.id.tvOldLabel);

            lastMonthLabel = findViewById(R.id.tvLastMonthLabel);
            lastMonthCount = findViewById(R.id.tvLastMonthCount);
            lastWeekLabel = findViewById(R.id.tvLastWeekLabel);
            lastWeekCount = findViewById(R.id.tvLastWeekCount);
            currentMonthLabel = findViewById(R.id.tvMonthLabel);
            currentMonthCount = findViewById(R.id.tvMonthCount);
            currentWeekLabel = findViewById(R.id.tvWeekLabel);
            currentWeekCount = findViewById(R.id.tvWeekCount);

            title = findViewById(R.id.tvTitle);
            backButton = findViewById(R.id.backButton);
            titleText = findViewById(R.id.header_text);
            sponsoredContainer = findViewById(R.id.container);
            pageIndicator = findViewById(R.id.pageIndicatorView);
            sponsoredList = findViewById(R.id.rvSponsoredFeed);


            lastMonthCard = findViewById(R.id.lytLastMonth);
            lastWeekCard = findViewById(R.id.lytLastWeek);
            currentMonthCard = findViewById(R.id.lytMonth);
            currentWeekCard = findViewById(R.id.lytWeek);
            allCard = findViewById(R.id.lytAll);

            /*
                Fetch variables from intent
            */
            launchIntent = getIntent();
            // The check-in id comes from the checkInID extra (capital ID) and is used only by the
            // sponsored adapter.
            clientId = launchIntent.getStringExtra("clientId");
            checkInId = launchIntent.getStringExtra("checkInID");
            boolean makeSilentCall = launchIntent.getBooleanExtra("makeSilentCall", false);
            boolean performanceFlow = launchIntent.getBooleanExtra("performanceFlow", false);
            /*
                Apply listeners on views
            */

            titleText.setText("");

            // One listener serves all of these views, and onClick routes them by view id.
            backButton.setOnClickListener(this);
            allLabel.setOnClickListener(this);
            totalCount.setOnClickListener(this);
            totalLabel.setOnClickListener(this);
            currentMonthCount.setOnClickListener(this);
            currentMonthLabel.setOnClickListener(this);
            currentWeekCount.setOnClickListener(this);
            currentWeekLabel.setOnClickListener(this);
            lastMonthCount.setOnClickListener(this);
            lastMonthLabel.setOnClickListener(this);
            lastWeekCount.setOnClickListener(this);
            lastWeekLabel.setOnClickListener(this);

            allCard.setOnClickListener(this);
            currentWeekCard.setOnClickListener(this);
            currentMonthCard.setOnClickListener(this);
            lastWeekCard.setOnClickListener(this);
            lastMonthCard.setOnClickListener(this);

            /*
                Fetch data from intent and bind on view
            */
            Gson gson = new Gson();
            String sessionDetailsJson = getIntent().getStringExtra("data");
            statsType = getIntent().getStringExtra("type");
            // Three sources are checked in order. A JSON stats object in data is bound at once
            // with no request. Otherwise a type extra loads stats for that type with an empty
            // category. Otherwise the catId extra loads stats for that category with an empty
            // type.
            if (sessionDetailsJson != null) {
                // Gson fills BodyPartStatsDO from the JSON, and the body part id is kept so
                // openCheckIns can pass it on.
                bodyPartStats = gson.fromJson(sessionDetailsJson, BodyPartStatsDO.class);
                bodyPartId = bodyPartStats.getBodyPartId();
                bindStats(bodyPartStats);
            } else if (statsType != null) {
                categoryId = "";
                loadStats();
            } else {
                statsType = "";
                categoryId = getIntent().getStringExtra("catId");
                loadStats();
            }
            // bindStats above has already run, so a title fallback during that first bind still
            // sees the empty default. Binds from onSuccessEvent come after onStart and see this
            // value.
            displayName = getIntent().getStringExtra("title");
            makeSilentCall =  getIntent().getBooleanExtra("makeSilentCall", false);
            performanceFlow =  getIntent().getBooleanExtra("performanceFlow", false);
            /*
                Apply fonts on views
            */
            bindCounterViews();

            // successResponse only acts on a SponsoredFeedDO whose screen name equals
            // StatsPrimaryScreen, the name passed here.
            WorkoutRepository workoutRepository = new WorkoutRepository(this, getClass().getName());
            workoutRepository.loadSponsoredFeeds("StatsPrimaryScreen", clientId);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /*
        function to set fonts on various views
    */
    public final void bindCounterViews() {
        // Counts and the title get the light font and the period labels get the regular one.
        // allLabel keeps its layout font.
        CommonUtils.applyFontLight(this, currentWeekCount, currentMonthCount ,lastWeekCount, lastMonthCount, totalCount, title);
        CommonUtils.applyFontRegular(this, currentWeekLabel, currentMonthLabel ,lastWeekLabel, lastMonthLabel, totalLabel);
    }

    /*
        function to bind stats
    */
    public final void bindStats(BodyPartStatsDO bodyPartStatsDO) {
        try {
            // Fills the five counts in a fixed order: total, this week, this month, last week,
            // last month. If a getter throws, the remaining lines are skipped and the error is
            // only logged.
            totalCount.setText(Integer.toString(bodyPartStatsDO.getCustomerSessions()));
            currentWeekCount.setText(Integer.toString(bodyPartStatsDO.getCurrentWeekCustomerSessions()));
            currentMonthCount.setText(Integer.toString(bodyPartStatsDO.getCurrentMonthCustomerSessions()));
            lastWeekCount.setText(Integer.toString(bodyPartStatsDO.getLastWeekCustomerSessions()));
            lastMonthCount.setText(Integer.toString(bodyPartStatsDO.getLasttMonthCustomerSessions()));
            // A body-part name is shown upper-cased, so "Chest" becomes "CHEST". Without a name,
            // the title comes from displayName.
            if (bodyPartStatsDO.getBodyPartName() != null) {
                title.setText(bodyPartStatsDO.getBodyPartName().toUpperCase());
            } else {
                title.setText(displayName);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /*
        On click listeners
    */
    @Override
    public void onClick(View v) {
        // Each period's card, label and count open the same period key. Every other registered
        // view (the all card, its label, and the total label and count) falls into default and
        // opens All.
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.lytLastMonth:
                openCheckIns("LastMonth");
                break;
            case R.id.tvLastMonthLabel:
                openCheckIns("LastMonth");
                break;
            case R.id.tvLastMonthCount:
                openCheckIns("LastMonth");
                break;
            case R.id.lytLastWeek:
                openCheckIns("LastWeek");
                break;
            case R.id.tvLastWeekLabel:
                openCheckIns("LastWeek");
                break;
            case R.id.tvLastWeekCount:
                openCheckIns("LastWeek");
                break;
            case R.id.lytMonth:
                openCheckIns("CurrentMonth");
                break;
            case R.id.tvMonthLabel:
                openCheckIns("CurrentMonth");
                break;
            case R.id.tvMonthCount:
                openCheckIns("CurrentMonth");
                break;
            case R.id.lytWeek:
                openCheckIns("CurrentWeek");
                break;
            case R.id.tvWeekLabel:
                openCheckIns("CurrentWeek");
                break;
            case R.id.tvWeekCount:
                openCheckIns("CurrentWeek");
                break;
            default:
                openCheckIns("All");
                break;
        }
    }


    /*
        On destroy
    */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still open from loadStats and cancels the pending
        // auto-scroll, so it cannot fire on a destroyed screen.
        CommonUtils.dismissProgress(this);
        if(scrollRunnable!=null){
            handler.removeCallbacks(scrollRunnable);
        }
    }

    /*
        On resume
    */
    @Override
    public void onResume() {
        // Does not reload. Stats are fetched only from onCreate.
        super.onResume();
    }

    /*
        On Start
    */
    @Override
    public void onStart() {
        super.onStart();
        // Subscribing only while started means events posted while this screen is stopped are not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    /*
        On stop
    */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /*
        Event bus callback -> on error response
    */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only errors tagged with this class's name are handled, so failures from other screens'
        // requests are ignored. A matching error hides the progress and shows a long snackbar.
        if (errorResponse.getClassName().equals(this.getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbar(rootLayout, "Failed to load data", Snackbar.LENGTH_LONG);
        }
    }


    /*
        Event bus callback -> on success
    */
    @Subscribe
    public void onSuccessEvent(BodyPartStatsDO bodyPartStatsDO) {
        // There is no class-name check here, so any BodyPartStatsDO posted while this screen is
        // started gets bound. bodyPartStats is left unchanged, so openCheckIns keeps sending type
        // and catId for stats loaded this way.
        CommonUtils.dismissProgress(this);
        try {
            bindStats(bodyPartStatsDO);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /*
        function to open check ins screen with selected param
     */
    public final void openCheckIns(String param) {
        // The param is one of All, CurrentWeek, CurrentMonth, LastWeek or LastMonth. The client id
        // is sent under the customerUserId key, and the title under displayName.
        Intent intent = new Intent(this, TotalCheckInsActivity.class);
        if (bodyPartStats == null) {
            intent.putExtra("type", statsType);
            intent.putExtra("catId", categoryId);
        } else {
            intent.putExtra("bodyPartId", bodyPartId);
        }
        intent.putExtra("StatsParam", param);
        intent.putExtra("displayName", displayName);
        intent.putExtra("customerUserId", clientId);
        startActivity(intent);
    }

    /*
        function to load stats by type / category
    */
    public final void loadStats() {
        // The repository instance is handed to the callback. The request asks for the ALL range,
        // using the shared auth token and a form-encoded content type. The progress dialog is
        // opened after enqueueing and is closed by onSuccessEvent, a matching onErrorEvent or
        // onDestroy.
        ProfileRepository profileRepository = new ProfileRepository(this);
        ProfileRepository.profileApi.getWOStats(CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientId, "ALL", statsType, categoryId).enqueue(new BodyPartStatsCallback(profileRepository));
        CommonUtils.showProgressWithMessage(this, "Please wait...", true);
    }

    /*
        Event bus Callback
    */
    @Subscribe
    public void successResponse(SponsoredFeedDO sponsoredFeedDO) {
        try{
            // Feeds requested for other screens are skipped by screen name.
            if(!sponsoredFeedDO.getScreenName().equals("StatsPrimaryScreen")){
                return;
            }
            // A null or empty feed hides the whole sponsored area. One item shows the area without
            // the page indicator, and two or more items add paging and auto-scroll.
            if(sponsoredFeedDO.getSponsoredFeed()!=null && sponsoredFeedDO.getSponsoredFeed().size()>0){
                CommonUtils.showViews(sponsoredContainer);
                sponsoredList.setLayoutManager(new LinearLayoutManager(BodyStatsDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
                BlogsAdapter adapter = new BlogsAdapter(BodyStatsDetailsActivity.this, sponsoredFeedDO.getSponsoredFeed(),true, 0,false, clientId, checkInId);
                sponsoredList.setAdapter(adapter);
                if(sponsoredFeedDO.getSponsoredFeed().size()>1){
                    CommonUtils.showViews(pageIndicator);
                    sponsoredList.setItemAnimator(new DefaultItemAnimator());
                    // The snap helper makes each fling stop on a single item, so the first visible
                    // position matches one indicator dot.
                    new PagerSnapHelper().attachToRecyclerView(sponsoredList);
                    pageIndicator.setCount(adapter.getItemCount());
                    sponsoredList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            // The first visible item index drives the indicator. For example,
                            // after snapping to the third card, dot 2 is selected.
                            currentPosition = ((LinearLayoutManager)(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                            pageIndicator.setSelection(currentPosition);
                        }
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            if(newState == RecyclerView.SCROLL_STATE_IDLE){
                                currentPosition = ((LinearLayoutManager)(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                                pageIndicator.setSelection(currentPosition);
                            }
                        }
                    });
                    // Any earlier post is removed before posting again, so a repeated feed leaves
                    // only one pending auto-scroll.
                    if(scrollRunnable!=null){
                        handler.removeCallbacks(scrollRunnable);
                    }
                    if(scrollRunnable == null){
                        scrollRunnable = new BodyStatsAutoScroller(this);
                    }
                    // The first auto-scroll step runs 3000 ms after the feed is shown.
                    handler.postDelayed(scrollRunnable, 3000);
                }
                else{
                    CommonUtils.hideViews(pageIndicator);
                }
            }
            else{
                CommonUtils.hideViews(sponsoredContainer);
            }
        }
        catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }
    }
}
