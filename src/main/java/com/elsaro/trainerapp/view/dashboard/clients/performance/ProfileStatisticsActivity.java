/*
 * Shows a client's performance statistics: onCreate binds the views, reads the client id and flags
 * from the launching Intent, queues the stats request and a sponsored-feed load, and keeps the
 * content hidden behind a progress indicator. Results arrive as EventBus events, so the screen
 * registers in onStart and unregisters in onStop; onSuccessEvent(CustomerStatsDO) stores the stats
 * and renderStats fills the labels, lists and bar chart, while onErrorEvent swaps in the error
 * layout. The bar chart is rebuilt from the same stored stats whenever the filter context menu
 * picks a different period, with filterPosition choosing which session count each bar uses. A
 * sponsored-feed event builds a paging carousel whose current page, currentPosition, is written by
 * a scroll listener and read by onPause.
 */
package com.elsaro.trainerapp.view.dashboard.clients.performance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.db.chart.listener.OnEntryClickListener;
import com.db.chart.model.Bar;
import com.db.chart.model.BarSet;
import com.db.chart.model.ChartEntry;
import com.db.chart.model.ChartSet;
import com.db.chart.view.animation.Animation;
import com.db.chart.view.HorizontalBarChartView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.snackbar.Snackbar;
import com.rd.PageIndicatorView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.profile.BodyPartStatsDO;
import com.elsaro.trainerapp.model.clients.profile.CustomerStatsDO;
import com.elsaro.trainerapp.model.clients.profile.SessionStatsDO;
import com.elsaro.trainerapp.model.generic.SponsoredFeedDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.view.dashboard.clients.performance.adapter.CheckableItemAdapter;
import com.elsaro.trainerapp.view.dashboard.others.BlogsAdapter;
import com.elsaro.trainerapp.view.dashboard.workout.TotalCheckInsActivity;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.CustomerStatsCallback;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.ProfileRepository;
import com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Handles its own clicks for the back button and the three count and link pairs through onClick.
 */
public class ProfileStatisticsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Count views and their link labels come in pairs; onClick sends the link's text as the
     * display name whichever member of a pair is tapped.
     */
    public TextView missedWorkouts, missedWorkoutsLink,
            recordedWorkouts, recordedWorkoutsLink,
            lastMonthLabel, lastMonthCheckins,
            currentMonthLabel, currentMonthCheckins,
            competitiveAnalysis, competitiveAnalysisText, activityValue, activityLabel,
            analysisNote, checkInsText, workoutHrs, workoutHrsText, totalCheckinsText, totalCheckinsLink;
    public RecyclerView listCheckIns, listActivityGraph;
    public Intent intent;
    public ImageButton backButton;

    public HorizontalBarChartView barChart;
    public Button filter;
    /**
     * checkInID starts as an empty string, but onCreate replaces it with the Intent extra, which
     * is null when the extra is absent.
     */
    public String clientId, checkInID = "";
    public LinearLayout checkInsLayout, sessionsLayout;
    /**
     * makeSilentCall comes from the Intent; showTitles stays true in this class and is handed to
     * CheckableItemAdapter.
     */
    public boolean makeSilentCall = false, showTitles = true;
    public NestedScrollView mainLayout;
    public LinearLayout errorLayout;

    public CustomerStatsDO customerStatsDO;
    public RelativeLayout mainParent;
    public TextView workoutHrsTitle, dailyActivityAvgTitle;
    public RelativeLayout sponsoredFeed_parent;
    public PageIndicatorView sponsoredFeedPageIndicator;
    public RecyclerView sponsoredFeedList;
    public LinearLayout bodyPartsLayout;

    public RecyclerView bodyPartsList;
    public TextView bodyPartsTitle;
    public TextView checkinsTitle;
    public TextView checkinsSubTitle;
    public TextView totalHrs;

    public CardView parentCard;

    /**
     * Created with the activity on the main thread, so runnables posted here run on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Kept so onDestroy and a repeated feed event can remove its pending post before anything is
     * posted again.
     */
    public Runnable scrollRunnable;

    /**
     * Order matters: each label's index is both its context-menu item id and the filterPosition
     * value buildBarChart switches on.
     */
    public List<String> filterOptions = new ArrayList<>();

    /**
     * 0 means Total; buildBarChart then uses the overall customer sessions and labels the button
     * FILTER.
     */
    public int filterPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On live builds the window is marked secure, so the system blocks screenshots and screen
        // recording of it.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_profile_stats);
        // All setup shares one try: if any lookup or call throws, the remaining steps, including
        // listeners and both requests, are skipped and only the message is logged.
        try {
            parentCard = findViewById(R.id.parentCard);
            barChart = findViewById(R.id.barChart);
            filter = findViewById(R.id.filterButton);
            sponsoredFeed_parent = findViewById(R.id.sponsoredFeed_parent);
            sponsoredFeedPageIndicator = findViewById(R.id.pageIndicatorView);
            sponsoredFeedList = findViewById(R.id.sponsoredFeed_list);
            bodyPartsLayout = findViewById(R.id.bodyPartsLayout);
            bodyPartsList = findViewById(R.id.list_body_parts);
            bodyPartsTitle = findViewById(R.id.bodyParts_title);
            checkinsTitle = findViewById(R.id.checkIns_title);
            listCheckIns = findViewById(R.id.list_sessions_count);
            missedWorkoutsLink = findViewById(R.id.missedWorkouts_link);
            missedWorkouts = findViewById(R.id.missedWorkouts_text);
            recordedWorkoutsLink = findViewById(R.id.recordedWorkouts_link);
            recordedWorkouts = findViewById(R.id.recordedWorkouts_text);


            lastMonthLabel = findViewById(R.id.lastMonthLabel);
            lastMonthCheckins = findViewById(R.id.lastMonthCheckinsText);
            currentMonthLabel = findViewById(R.id.currentMonthLabel);
            currentMonthCheckins = findViewById(R.id.currentMonthCheckinsText);
            competitiveAnalysis = findViewById(R.id.competitiveAnalysis);
            competitiveAnalysisText = findViewById(R.id.competitiveAnalysisText);
            dailyActivityAvgTitle = findViewById(R.id.dailyActivityAvgTitle);
            workoutHrsTitle = findViewById(R.id.workoutHrsTitle);
            RelativeLayout statsLayout = findViewById(R.id.bodyPartLayout);
            workoutHrs = findViewById(R.id.txtHours);
            listActivityGraph = findViewById(R.id.statsActivityGraph);
            activityValue = findViewById(R.id.activityValue);
            activityLabel = findViewById(R.id.activityLabel);
            ImageView imageView = findViewById(R.id.profileStatsImage);
            workoutHrsText = findViewById(R.id.workoutHrsText);
            mainParent = findViewById(R.id.mainParent);
            analysisNote = findViewById(R.id.analysisNote);
            sessionsLayout = findViewById(R.id.sessionsLayout);
            backButton = findViewById(R.id.backButton);

            errorLayout = findViewById(R.id.errorLayout);
            mainLayout = findViewById(R.id.mainLayout);
            checkInsLayout = findViewById(R.id.checkInsLayout);
            checkinsSubTitle = findViewById(R.id.checkIns_subtext);
            checkInsText = findViewById(R.id.checkIns_text);
            totalCheckinsLink = findViewById(R.id.totalCheckins_link);
            totalCheckinsText = findViewById(R.id.totalCheckins_text);
            RelativeLayout headerLayout = findViewById(R.id.headerLayout);
            totalHrs = findViewById(R.id.totalHrs_title);


            intent = getIntent();
            // clientId selects whose stats are fetched and is forwarded to the adapters, the
            // sponsored feed and the check-in screen.
            clientId = intent.getStringExtra("clientId");
            String clientName = intent.getStringExtra("clientName");
            checkInID = intent.getStringExtra("checkInID");
            makeSilentCall = intent.getBooleanExtra("makeSilentCall", false);

            bodyPartsList.setHasFixedSize(true);

            // Body-part tiles sit in a three-column grid; nested scrolling is turned off so this
            // list does not scroll on its own inside its parent.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            bodyPartsList.setLayoutManager(gridLayoutManager);
            bodyPartsList.setNestedScrollingEnabled(false);

            // The sponsored carousel starts hidden and is shown only when a feed event for this
            // screen brings at least one item.
            CommonUtils.hideViews(sponsoredFeed_parent);

            // BodyPartsOnly reduces the screen to the body-part section; otherwise the stats card
            // and check-ins show and the body parts stay hidden.
            if (getIntent().getBooleanExtra("BodyPartsOnly", false)) {
                CommonUtils.hideViews(parentCard, checkInsLayout);
                CommonUtils.showViews(bodyPartsLayout);
            } else {
                CommonUtils.showViews(parentCard, checkInsLayout);
                CommonUtils.hideViews(bodyPartsLayout);
            }


            // The request is queued, not run here; this screen reacts to results only through its
            // @Subscribe methods, which receive events only while registered between onStart and
            // onStop.
            ProfileRepository repository = new ProfileRepository(ProfileStatisticsActivity.this);
            ProfileRepository.profileApi.getStats(CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientId)
                    .enqueue(new CustomerStatsCallback(repository));
            // The progress indicator is dismissed by onSuccessEvent, by onErrorEvent for errors
            // tagged with this class, or by onDestroy.
            CommonUtils.showProgress(ProfileStatisticsActivity.this);
            styleStatViews();

            backButton.setOnClickListener(this);
            totalCheckinsText.setOnClickListener(this);
            recordedWorkouts.setOnClickListener(this);
            missedWorkouts.setOnClickListener(this);

            totalCheckinsLink.setOnClickListener(this);
            recordedWorkoutsLink.setOnClickListener(this);
            missedWorkoutsLink.setOnClickListener(this);


            // Content and error views stay hidden until a result arrives: renderStats shows
            // mainLayout and analysisNote, onErrorEvent shows errorLayout.
            CommonUtils.hideViews(mainLayout, errorLayout, analysisNote, competitiveAnalysisText);

            filterOptions.add("Total");
            filterOptions.add("This Week");
            filterOptions.add("This Month");
            filterOptions.add("Last Week");
            filterOptions.add("Last Month");
            // Registering gives the filter button a long-press context menu; the click listener
            // below opens the same menu on a plain tap.
            registerForContextMenu(filter);
            filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openContextMenu(filter);
                }
            });


            // Feeds are requested under the screen name PerformanceMain, the same name
            // onSuccessEvent(SponsoredFeedDO) checks before using a result.
            WorkoutRepository sponsoredFeedRepository = new WorkoutRepository(ProfileStatisticsActivity.this, getClass().getName());
            sponsoredFeedRepository.loadSponsoredFeeds("PerformanceMain", clientId);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Applies the light, regular and medium fonts to the stat views; onCreate calls it once after
     * the views are bound.
     */
    public final void styleStatViews() {
        CommonUtils.applyFontLight(ProfileStatisticsActivity.this, totalCheckinsText, checkInsText, workoutHrsText,
                workoutHrs, filter);
        CommonUtils.applyFontRegular(ProfileStatisticsActivity.this, totalCheckinsLink, missedWorkoutsLink, recordedWorkoutsLink, checkinsSubTitle);
        CommonUtils.applyFontMedium(ProfileStatisticsActivity.this, analysisNote, totalHrs);
    }

    /**
     * Copies customerStatsDO into the views and is called from onSuccessEvent after that field is
     * set. All steps share one try, so a null getter result, a null list or an empty
     * competitive-stats list stops the method at that step with a debug log, leaving later views,
     * mainLayout included, as they were.
     */
    public final void renderStats() {
        try {
            // Counts arrive as strings, so zero is tested as the text "0"; listCheckIns hidden
            // here is shown again below whenever session counts exist.
            if (customerStatsDO.getTotalCheckins().equals("0")) {
                CommonUtils.hideViews(checkinsTitle, listCheckIns);
            }
            workoutHrsText.setText(customerStatsDO.getFormattedWorkoutHrs());
            // isOtherFitness "1" relabels both hours headings for fitness activity; any other
            // value keeps the layout's text.
            if (customerStatsDO.getIsOtherFitness().equals("1")) {
                totalHrs.setText("Total Hours of Fitness Activity");
                dailyActivityAvgTitle.setText("Average Fitness Activity Time");
            }
            totalCheckinsText.setText(customerStatsDO.getTotalCheckins());
            missedWorkouts.setText(customerStatsDO.getMissedWO());
            recordedWorkouts.setText(customerStatsDO.getRecordedWO());
            analysisNote.setText("* The above analysis are since you started your fitness journey with our App on " + customerStatsDO.getWorkoutStartDate());


            listActivityGraph.setLayoutManager(new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false));
            // Last week's activity as a horizontal row; clientId, makeSilentCall and showTitles
            // are passed through to CheckableItemAdapter.
            listActivityGraph.setAdapter(new CheckableItemAdapter(ProfileStatisticsActivity.this, true, customerStatsDO.getLastWeekActivity(), clientId, makeSilentCall, showTitles));

            workoutHrsTitle.setText(customerStatsDO.getAvgWorkoutHRs());
            // Only the first competitive-stats entry is shown.
            competitiveAnalysisText.setText(customerStatsDO.getCompetitiveStats().get(0).getAnalysis());
            lastMonthCheckins.setText(customerStatsDO.getLastMonthCheckins());
            currentMonthCheckins.setText(customerStatsDO.getCurrentMonthCheckins());


            // The filter button appears only when there is chart data; on first render
            // buildBarChart runs with filterPosition 0, the Total counts.
            if (customerStatsDO.getBodyPartSessions() != null && customerStatsDO.getBodyPartSessions().size() > 0) {
                CommonUtils.showViews(filter);
                buildBarChart();
            } else {
                CommonUtils.hideViews(filter);
            }


            CommonUtils.showViews(analysisNote, mainLayout);
            // Session counts fill a horizontal SessionCountAdapter list; an empty or missing list
            // hides it instead.
            if (customerStatsDO.getSessionCounts() != null && customerStatsDO.getSessionCounts().size() > 0) {
                CommonUtils.showViews(listCheckIns);
                listCheckIns.setLayoutManager(new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false));
                SessionCountAdapter checkInAdapter = new SessionCountAdapter(ProfileStatisticsActivity.this, customerStatsDO.getSessionCounts(), clientId, checkInID, makeSilentCall);
                listCheckIns.setAdapter(checkInAdapter);
            } else {
                CommonUtils.hideViews(listCheckIns);
            }

        } catch (Exception e) {
            AppLog.logDebug(e.getLocalizedMessage());
        }
    }

    /**
     * Builds one bar per body-part entry of customerStatsDO, picking its count by filterPosition,
     * then replaces the chart's data and animates it. Called from renderStats and after a new
     * filter choice, so customerStatsDO must already be set; a thrown error is logged and leaves
     * the chart as it was before the failing step.
     */
    public final void buildBarChart() {

        try {


            ChartSet barDataSet = new BarSet();
            List<BodyPartStatsDO> bodyPartSessions = customerStatsDO.getBodyPartSessions();
            // Each bar starts with the total count and is replaced when filterPosition is 1 to 4.
            // Example: filterPosition 2 and an entry with 5 sessions this month gives a bar of 5
            // under the body-part name, and the button reads This Month.
            for (int i = 0; i < bodyPartSessions.size(); i++) {
                ChartEntry barValues = new Bar(
                        bodyPartSessions.get(i).getBodyPartName(),
                        bodyPartSessions.get(i).getCustomerSessions()
                );

                // The button label is set on every pass, so it ends up naming the chosen period;
                // with no entries the loop never runs and the label is left unchanged.
                switch (filterPosition) {
                    case 1:
                        barValues = new Bar(
                                bodyPartSessions.get(i).getBodyPartName(),
                                bodyPartSessions.get(i).getCurrentWeekCustomerSessions()
                        );
                        this.filter.setText("This Week");
                        break;
                    case 2:
                        barValues = new Bar(
                                bodyPartSessions.get(i).getBodyPartName(),
                                bodyPartSessions.get(i).getCurrentMonthCustomerSessions()
                        );
                        this.filter.setText("This Month");
                        break;
                    case 3:
                        barValues = new Bar(
                                bodyPartSessions.get(i).getBodyPartName(),
                                bodyPartSessions.get(i).getLastWeekCustomerSessions()
                        );
                        this.filter.setText("Last Week");
                        break;
                    case 4:
                        barValues = new Bar(
                                bodyPartSessions.get(i).getBodyPartName(),
                                bodyPartSessions.get(i).getLasttMonthCustomerSessions()
                        );
                        this.filter.setText("Last Month");
                        break;
                    default:
                        this.filter.setText("FILTER");
                        break;
                }

                // The first ten bars each get their own colour by index; bar 10 and every later
                // one share the default colour.
                switch (i) {
                    case 0:
                        barValues.setColor(Color.parseColor("#77c63d"));
                        break;
                    case 1:
                        barValues.setColor(Color.parseColor("#27ae60"));
                        break;
                    case 2:
                        barValues.setColor(Color.parseColor("#47bac1"));
                        break;
                    case 3:
                        barValues.setColor(Color.parseColor("#16a085"));
                        break;
                    case 4:
                        barValues.setColor(Color.parseColor("#3498db"));
                        break;
                    case 5:
                        barValues.setColor(Color.parseColor("#675432"));
                        break;
                    case 6:
                        barValues.setColor(Color.parseColor("#887766"));
                        break;
                    case 7:
                        barValues.setColor(Color.parseColor("#db093c"));
                        break;
                    case 8:
                        barValues.setColor(Color.parseColor("#349800"));
                        break;
                    case 9:
                        barValues.setColor(Color.parseColor("#0998db"));
                        break;
                    default:
                        barValues.setColor(Color.parseColor("#66a97a"));
                        break;
                }

                barDataSet.getEntries().add(barValues);
            }
            // Clearing first leaves the chart with only this set, so switching filters replaces
            // the bars instead of adding another set beside them.
            barChart.getData().clear();
            barChart.addData(barDataSet);

            barChart.setOnEntryClickListener(new OnEntryClickListener() {
                @Override
                public void onClick(int setIndex, int entryIndex, Rect rect) {
                }
            });

            Animation animation = new Animation();
            animation.setEndAction(delayedScrollTask);
            barChart.show(animation);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }


    }

    public final Runnable delayedScrollTask = new Runnable() {
        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 500);
        }
    };

    /**
     * Each count view and its link open the same check-in list; only the back button behaves
     * differently.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.totalCheckins_text:
            case R.id.totalCheckins_link:
                // Example: tapping the total check-ins count or its link opens
                // TotalCheckInsActivity with type TOTAL_CHECKINS, an empty catId and the link
                // label as displayName.
                openCheckIns("TOTAL_CHECKINS", "", totalCheckinsLink.getText().toString());
                break;
            case R.id.recordedWorkouts_text:
            case R.id.recordedWorkouts_link:
                openCheckIns("RECORDED_WORKOUTS", "", recordedWorkoutsLink.getText().toString());
                break;
            case R.id.missedWorkouts_text:
            case R.id.missedWorkouts_link:
                openCheckIns("MISSED_WORKOUTS", "", missedWorkoutsLink.getText().toString());
                break;
        }
    }

    /**
     * Opens the check-in list of the given type for this client. categoryId is sent as "catId"; the
     * callers here always pass "".
     */
    public final void openCheckIns(String type, String categoryId, String name) {
        Intent intent = new Intent(ProfileStatisticsActivity.this, TotalCheckInsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("catId", categoryId);
        intent.putExtra("displayName", name);
        intent.putExtra("customerUserId", clientId);
        startActivity(intent);
    }

    /**
     * Receives the stats from the event bus; the progress indicator is dismissed before the try,
     * so it goes away even when rendering fails.
     */
    @Subscribe
    public void onSuccessEvent(CustomerStatsDO customerStats) {
        CommonUtils.dismissProgress(ProfileStatisticsActivity.this);
        try {
            customerStatsDO = customerStats;
            renderStats();

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Acts only on errors tagged with this activity's class name, so errors for other screens on
     * the same bus are ignored. It shows errorLayout and sessionsLayout, hides the stats and the
     * note, and swaps the back icon.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        if (error.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(ProfileStatisticsActivity.this);
            CommonUtils.showSnackbar(mainParent, "No data found", Snackbar.LENGTH_LONG);
            CommonUtils.showViews(errorLayout, sessionsLayout);
            backButton.setImageResource(R.drawable.ic_arrow_black);
            CommonUtils.hideViews(analysisNote, mainLayout);
        }
    }

    /**
     * Builds the sponsored carousel, but only for PerformanceMain results. A single item is shown
     * without indicator, snapping or auto-scroll; two or more get a PagerSnapHelper, an indicator
     * sized to the item count, a scroll listener and an auto-scroll post after 3000 ms.
     */
    @Subscribe
    public void onSuccessEvent(SponsoredFeedDO sponsoredFeedDO) {
        try {
            if (sponsoredFeedDO.getScreenName().equals("PerformanceMain")) {
                if (sponsoredFeedDO.getSponsoredFeed() != null && sponsoredFeedDO.getSponsoredFeed().size() > 0) {
                    CommonUtils.showViews(sponsoredFeed_parent);
                    sponsoredFeedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    BlogsAdapter adapter = new BlogsAdapter(this, sponsoredFeedDO.getSponsoredFeed(), true, 0, false, this.clientId, this.checkInID);
                    sponsoredFeedList.setAdapter(adapter);

                    if (sponsoredFeedDO.getSponsoredFeed().size() > 1) {
                        CommonUtils.showViews(sponsoredFeedPageIndicator);
                        sponsoredFeedList.setItemAnimator(new DefaultItemAnimator());
                        // PagerSnapHelper settles the list on one item at a time, so the first
                        // visible position is the page on screen.
                        PagerSnapHelper snapHelper = new PagerSnapHelper();
                        snapHelper.attachToRecyclerView(sponsoredFeedList);
                        sponsoredFeedPageIndicator.setCount(adapter.getItemCount());

                        // Both callbacks store the first visible item in currentPosition and move
                        // the indicator to it; onPause later uses that index to find the playing
                        // view.
                        sponsoredFeedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                    sponsoredFeedPageIndicator.setSelection(currentPosition);
                                }
                            }


                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                sponsoredFeedPageIndicator.setSelection(currentPosition);
                            }
                        });
                        // Any pending post is removed first so a repeated feed event does not
                        // leave two timers; the existing runnable is reused, or a
                        // CarouselAutoScrollRunnable is created on first use.
                        if (scrollRunnable != null) {
                            this.handler.removeCallbacks(scrollRunnable);
                        }
                        if (scrollRunnable == null)
                            scrollRunnable = new CarouselAutoScrollRunnable(this);
                        this.handler.postDelayed(scrollRunnable, 3000L);

                    } else
                        CommonUtils.hideViews(sponsoredFeedPageIndicator);
                } else
                    CommonUtils.hideViews(sponsoredFeed_parent);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Index of the carousel page on screen; starts at 0 and is updated by the scroll listener.
     */
    public int currentPosition = 0;

    /**
     * Pauses the video player in the current carousel page when the screen leaves the foreground.
     * If the list has no adapter, the view at currentPosition is not laid out or it lacks
     * player_view, the call throws, is logged at debug level, and nothing is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (sponsoredFeedList.getAdapter().getItemCount() > 0) {
                PlayerView player = sponsoredFeedList.getLayoutManager().findViewByPosition(currentPosition).findViewById(R.id.player_view);
                if (player.getPlayer() != null)
                    ((SimpleExoPlayer) player.getPlayer()).setPlayWhenReady(false);
            }

        } catch (Exception e) {
            AppLog.logDebug(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Events are delivered only between this registration and the one in onStop, so results posted
     * while the screen is stopped are not received here.
     */
    @Override
    public void onStart() {
        super.onStart();
        // register with the event bus
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // unregister from the event bus
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Removing the pending carousel post stops the handler from running it against a destroyed
     * screen; a progress indicator still showing is dismissed too.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(ProfileStatisticsActivity.this);
        if (scrollRunnable != null)
            this.handler.removeCallbacks(scrollRunnable);
    }

    /**
     * Menu item ids are the filterOptions indexes 0 to 4, in list order.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Select an option");
        for (int i = 0; i < filterOptions.size(); i++)
            menu.add(Menu.NONE, i, Menu.NONE, filterOptions.get(i));
    }

    /**
     * Maps the chosen title back to its filterOptions index. Example: Last Week gives 3, so
     * buildBarChart redraws with last-week session counts. Returns false without redrawing when
     * the title is not found or matches the current filter.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        String text = (String) item.getTitle();
        int itemIndex = Arrays.asList(filterOptions.toArray()).indexOf(text);
        if (itemIndex == -1)
            return false;

        if (filterPosition == itemIndex) // Chart already populated with same option
            return false;

        filterPosition = itemIndex == -1 ? 0 : itemIndex;

        buildBarChart();
        return true;
    }

    /**
     * Shows one insight_layout card per SessionStatsDO, with its title and count each capitalised,
     * and wires every card to SessionStatsClickListener.
     */
    public class SessionCountAdapter extends RecyclerView.Adapter<SessionCountAdapter.SessionCountViewHolder> {

        public Context context;
        public List<SessionStatsDO> sessions;
        public String clientId;
        /**
         * The screen that hosts this adapter, read by SessionStatsClickListener.
         */
        public ProfileStatisticsActivity outerActivity = ProfileStatisticsActivity.this;

        public SessionCountAdapter(Context context, List<SessionStatsDO> sessions, String clientId, String checkInID, boolean makeSilentCall) {
            this.sessions = sessions;
            this.context = context;
            this.clientId = clientId;
        }

        @Override
        public SessionCountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.insight_layout, parent, false);
            return new SessionCountViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SessionCountAdapter.SessionCountViewHolder holder, int position) {

            try {
                // Upper-cases the first character and keeps the rest, so "sessions" becomes
                // "Sessions". An empty or null title or count throws, is logged, and leaves the
                // row partly bound, possibly with values from a recycled row.
                holder.title.setText(sessions.get(position).getTitle().substring(0, 1).toUpperCase() + sessions.get(position).getTitle().substring(1));
                holder.insightData.setText(sessions.get(position).getCount().substring(0, 1).toUpperCase() + sessions.get(position).getCount().substring(1));
                // The container's tag holds this row's position, and a new
                // SessionStatsClickListener given this adapter is attached on every bind.
                holder.container.setTag(position);
                holder.container.setOnClickListener(new SessionStatsClickListener(this));
            } catch (Exception ex) {
                AppLog.logError(ex.getLocalizedMessage());
            }

        }

        @Override
        public int getItemCount() {
            // A null sessions list would throw here; renderStats only builds this adapter for a
            // non-empty list.
            return sessions.size();
        }

        /**
         * Looks up the row views once and applies their fonts when a row is created, not on each
         * bind.
         */
        public class SessionCountViewHolder extends RecyclerView.ViewHolder {
            public TextView title, insightData;
            public LinearLayout container;

            public SessionCountViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.title);
                insightData = view.findViewById(R.id.insightData);
                container = view.findViewById(R.id.container);

                CommonUtils.applyFontLight(SessionCountAdapter.this.context, insightData);
                CommonUtils.applyFontRegular(SessionCountAdapter.this.context, title);
            }
        }
    }
}
