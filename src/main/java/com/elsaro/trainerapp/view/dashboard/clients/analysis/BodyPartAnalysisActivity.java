/*
 * Shows one client's workout breakdown by body part for a weight training, cardio or running
 * screen, as a pie chart of session counts with summary cards beside it. The activity reads the
 * screen type and client from its intent, asks ClientRepository for the matching analysis, and
 * shows a progress indicator until an EventBus event brings back either a WorkoutReportDO, an
 * ErrorResponse or a WorkoutVolumeGraphDO. On a report, sessions with a positive count are kept,
 * summed into running totals and turned into parallel lists that become pie slices. updateStats
 * then fills the cards from either those totals or one chosen session. A date range picked in the
 * bottom sheet, or the reset link, stores the range and sends the same request again.
 */
package com.elsaro.trainerapp.view.dashboard.clients.analysis;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.WorkoutReportDO;
import com.elsaro.trainerapp.model.clients.WorkoutVolumeGraphDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.adapters.BodyPartAdapter;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.adapter.WorkoutVolumeAdapter;
import com.elsaro.trainerapp.view.dashboard.general.DateRangeBottomSheet;
import com.elsaro.trainerapp.view.dashboard.workout.NewDetailedStatsActivity;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.google.android.material.snackbar.Snackbar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own click listener and its own date range listener, so clicks and range
 * picks all come back into the methods below.
 */
public class BodyPartAnalysisActivity extends AppCompatActivity implements View.OnClickListener, DateRangeBottomSheet.DateRangeListener {

    public RelativeLayout contentLayout, dateRangeLayout, progressLayout;
    public ImageButton backButton;
    public LinearLayout headerLayout, summaryLayout, secondLayout, chartContainer;
    public TextView titleText, dateRangeText, resetText, sessionCountText, sessionCountLabel, secondValueText, secondLabelText, thirdValueText, thirdLabelText, fourthValueText, fourthLabelText, emptyText, graphMessageText, graphEmptyText;
    public View divider;
    public RecyclerView bodyPartList;
    public RecyclerView volumeGraphList;
    public NestedScrollView scrollView;
    public ImageView infoButton;
    public PieChart pieChart;
    public CardView detailsCard,secondCard, thirdCard, fourthCard;
    /**
     * Taken from the "customerUserId" intent extra in onCreate and sent with every analysis
     * request. It must be non-empty for the details card to open detailed stats.
     */
    public String customerUserId = "";
    public String startDate = "";
    public String endDate = "";
    /**
     * Set when a range is picked and cleared by reset. onSuccessEvent reads it to decide whether
     * to show the "start to end" range bar.
     */
    public boolean customRange = false;
    public String clientType = "";
    /**
     * Copy of the "screen" extra, used by the details card check and passed to BodyPartAdapter.
     */
    public String screenType;

    public static final int NO_SELECTION = 0;
    /**
     * Accumulators summed in onSuccessEvent. Their meaning depends on the screen: for cardio,
     * totalReps holds time, totalSets holds calories and totalVolume holds distance. For running,
     * totalVolume holds distance.
     */
    public float totalReps = 0, totalSets = 0, totalVolume = 0;
    public int totalSessions = 0;

    public List<WorkoutReportDO.BodyPartSession> bodyPartSessions = new ArrayList<>();
    /**
     * Pie slice labels. bodyPartNames, sessionCounts, sliceColors and pieEntries are parallel
     * lists: position n in each describes the same slice.
     */
    public ArrayList bodyPartNames = new ArrayList();
    /**
     * Slice values. They are turned into pieEntries after the report loop.
     */
    public List<Integer> sessionCounts = new ArrayList<>();
    public ArrayList sliceColors = new ArrayList();
    public ArrayList pieEntries = new ArrayList();
    private ArrayList<String> xLabels = new ArrayList<>();

    /**
     * Sessions with a positive count, in the same order as the slices. A slice index can therefore
     * be used directly as an index into this list, as updateStats and the details card do.
     */
    public ArrayList<WorkoutReportDO.BodyPartSession> filteredSessions = new ArrayList<>();
    /**
     * Passed to BodyPartAdapter. Nothing in this activity changes it from "Total".
     */
    public String periodLabel = "Total";
    public List<String> periodOptions = new ArrayList<>();
    /**
     * The selected slice index as a string, or "" when totals are shown. It is set only on the
     * weight training screen, and it decides what the details card opens.
     */
    public String selectedSessionIndex = "";

    /**
     * Kept from the last volume graph response so the empty check can read it after the adapter is
     * set.
     */
    public WorkoutVolumeGraphDO volumeGraph;
    public WorkoutVolumeAdapter volumeGraphAdapter;


    /**
     * ==========================================================================
     * METHOD >> Called when the callback is triggered from bottom sheet dialog.
     * ==========================================================================
     */

    @Override
    public void onDateRangeSelected(String selectedStartDate, String selectedEndDate, boolean isCustomDateRangeSelected) {
        // A range picked in the bottom sheet lands here. AppApplication.runningEnabled is checked
        // before the "screen" extra, so when it is set the running analysis is requested whatever
        // the screen extra says.
        try {

            // The range must be stored before the request goes out, because onSuccessEvent reads
            // these fields when the response arrives to show the range bar.
            startDate = selectedStartDate;
            endDate = selectedEndDate;
            customRange = isCustomDateRangeSelected;

            /** Check if running data is enabled from app. */
            if (AppApplication.runningEnabled) {
                titleText.setText("Running Analysis");
                // The request is asynchronous. Its result comes back through EventBus to
                // onSuccessEvent or onErrorEvent, and both of those dismiss the progress shown
                // next.
                new ClientRepository(this).getRunningAnalysis(startDate,endDate, customerUserId);
                CommonUtils.showProgress(this);
            } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                titleText.setText(getResources().getString(R.string.weight_training_analysis));
                new ClientRepository(this).getWeightTrainingAnalysis(startDate,endDate, customerUserId);
                CommonUtils.showProgress(this);
            } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                titleText.setText("Cardio Analysis");
                new ClientRepository(this).getCardioAnalysis(startDate,endDate, customerUserId);
                CommonUtils.showProgress(this);
            }

        } catch (Exception ex) {
            // If runningEnabled is false and the "screen" extra is missing, equalsIgnoreCase on
            // null throws here. The exception is logged, and no request is sent.
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * =========================================================================================
     * METHOD >> Used to update stats on total data and specific data while clicking on pie chart.
     * =========================================================================================
     */

    public final void updateStats(boolean isTotalDataSelected, int selectedDataIndex) {
        // Fills the summary cards. When isTotalDataSelected is true it uses the summed totals and
        // ignores selectedDataIndex. Otherwise selectedDataIndex must be a valid position in
        // filteredSessions; an out-of-range index throws, is logged, and leaves the texts set
        // before the failure in place. Each screen branch relabels the cards because the same
        // fields carry different quantities.
        try {

            /** Showing running stats. */
            if (AppApplication.runningEnabled) {
                sessionCountLabel.setText(getResources().getString(R.string.calories_burned));
                secondLabelText.setText("Total Distance");
                // Running has no volume graph, so the divider, graph list and graph texts stay
                // hidden.
                CommonUtils.hideViews(divider, volumeGraphList, graphEmptyText, graphMessageText);
                /** Check if total data is requested. */
                if (isTotalDataSelected) {
                    sessionCountText.setText(String.valueOf(totalSessions));
                    // The float total is printed with String.valueOf. For example, a total of 12
                    // shows as "12.0 km" and 12.5 shows as "12.5 km".
                    secondValueText.setText(String.valueOf(totalVolume) + " km");
                    pieChart.setCenterText("");
                } else {
                    // The slice index and the filteredSessions index match because onSuccessEvent
                    // builds the slices in filteredSessions order.
                    WorkoutReportDO.BodyPartSession data = filteredSessions.get(selectedDataIndex);
                    // Each null check is on the value it shows, so a null value shows zero.
                    if (data.getCustomerSessions() != null) {
                        sessionCountText.setText(String.valueOf(data.getCustomerSessions()));
                    } else {
                        sessionCountText.setText("0");
                    }

                    /** Replacing 0 with proper values based on availability. */
                    if (data.getTotalVolume() != null) {
                        secondValueText.setText(data.getTotalVolume() + " km");
                    } else {
                        secondValueText.setText("0 km");
                    }
                    pieChart.setCenterText(data.getBodyPartName());
                }
                // On the running screen only the first two cards are used, so the third and fourth
                // are hidden after the values are set.
                CommonUtils.hideViews(thirdCard, fourthCard);

            } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                sessionCountLabel.setText(getResources().getString(R.string.calories_burned));
                secondLabelText.setText("Total Sets");
                thirdLabelText.setText("Total Reps");
                fourthLabelText.setText("Total Volume");

                /** Check if total data is requested. */
                if (isTotalDataSelected) {
                    // An empty index tells the details card click to open total check-ins instead
                    // of one body part.
                    selectedSessionIndex = "";
                    thirdValueText.setText(String.valueOf(totalReps));
                    secondValueText.setText(String.valueOf(totalSets));
                    fourthValueText.setText(String.valueOf(totalVolume) + " Kg");
                    sessionCountText.setText(String.valueOf(totalSessions));
                    pieChart.setCenterText("");
                    // Clears any message from a previous body part's volume graph when returning
                    // to totals.
                    graphMessageText.setText("");
                    CommonUtils.hideViews(graphEmptyText);
                } else {
                    // The index is kept as text so the details card click can parse it back.
                    // Choosing slice 2, for example, stores "2".
                    selectedSessionIndex = selectedDataIndex + "";
                    WorkoutReportDO.BodyPartSession data = filteredSessions.get(selectedDataIndex);
                    if (data.getBodyPartId() != null && !data.getBodyPartId().trim().equalsIgnoreCase("")) {
                        data.getBodyPartId();
                    }
                    /** Replacing 0 with proper values based on availability. */
                    if (data.getTotalReps() != null) {
                        thirdValueText.setText(String.valueOf(data.getTotalReps()));
                    } else {
                        thirdValueText.setText("0");
                    }

                    /** Replacing 0 with proper values based on availability. */
                    if (data.getTotalSets() != null) {
                        secondValueText.setText(String.valueOf(data.getTotalSets()));
                    } else {
                        secondValueText.setText("0");
                    }

                    /** Replacing 0 with proper values based on availability. */
                    if (data.getTotalVolume() != null) {
                        fourthValueText.setText(data.getTotalVolume() + " Kg");
                    } else {
                        fourthValueText.setText("0 Kg");
                    }

                    /** Replacing 0 with proper values based on availability. */
                    if (data.getCustomerSessions() != null) {
                        sessionCountText.setText(String.valueOf(data.getCustomerSessions()));
                    } else {
                        sessionCountText.setText("0");
                    }
                    pieChart.setCenterText(data.getBodyPartName());
                }

            } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                // Cardio reuses the four cards: sessions, then calories, time and distance. This
                // matches how the cardio totals are stored in the reps, sets and volume fields.
                sessionCountLabel.setText("Total Sessions");
                secondLabelText.setText("Calories Burned");
                thirdLabelText.setText("Total Time");
                fourthLabelText.setText("Total Distance");
                CommonUtils.hideViews(divider, volumeGraphList, graphEmptyText, graphMessageText);
                /** Check if total data is requested. */
                if (isTotalDataSelected) {
                    // For cardio, totalReps holds hours and totalSets holds calories. Totals of
                    // 1.5 and 320, for example, show as "1.5 hr" and "320.0 kcal".
                    thirdValueText.setText(String.valueOf(totalReps) + " hr");
                    secondValueText.setText(String.valueOf(totalSets) + " kcal");
                    fourthValueText.setText(String.valueOf(totalVolume) + " km");
                    sessionCountText.setText(String.valueOf(totalSessions));
                    pieChart.setCenterText("");
                } else {
                    WorkoutReportDO.BodyPartSession data = filteredSessions.get(selectedDataIndex);
                    /** Replacing 0 with proper values based on availability. */
                    if (data.getTotalReps() != null) {
                        thirdValueText.setText(data.getTotalReps() + " hr");
                    } else {
                        thirdValueText.setText("0 hr");
                    }

                    /** Replacing 0 with proper values based on availability. */
                    if (data.getTotalSets() != null) {
                        secondValueText.setText(data.getTotalSets() + " kcal");
                    } else {
                        secondValueText.setText("0 kcal");
                    }

                    /** Replacing 0 with proper values based on availability. */
                    if (data.getTotalVolume() != null) {
                        fourthValueText.setText(data.getTotalVolume() + " Km");
                    } else {
                        fourthValueText.setText("0 km");
                    }

                    /** Replacing 0 with proper values based on availability. */
                    if (data.getCustomerSessions() != null) {
                        sessionCountText.setText(String.valueOf(data.getCustomerSessions()));
                    } else {
                        sessionCountText.setText("0");
                    }
                    pieChart.setCenterText(data.getBodyPartName());
                }

            }
        } catch (Exception ex) {
            // Also catches a missing "screen" extra and a bad index. The remaining cards keep
            // whatever they showed before.
            AppLog.logError(ex.getLocalizedMessage());
        }
    }


    /**
     * ==================================================
     * METHOD >> Used to apply styles to the text views.
     * ==================================================
     */

    public final void applyTextStyles() {
        // Value texts and the second card's container get the light font, the date range and the
        // empty graph text get the regular font, and the card labels get the medium font.
        CommonUtils.applyFontLight(this, titleText, secondLayout, sessionCountText, resetText, secondValueText, thirdValueText, fourthValueText, graphMessageText);
        CommonUtils.applyFontRegular(this, dateRangeText, graphEmptyText);
        CommonUtils.applyFontMedium(this, sessionCountLabel, secondLabelText, thirdLabelText, fourthLabelText);
    }

    /**
     * ========================================
     * METHOD >> Called when layout is clicked.
     * ========================================
     */

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id. The second, third and fourth cards are registered in
        // onCreate but have no case here, so clicking them does nothing.
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;

            case R.id.info_button:
                // The chosen range comes back through onDateRangeSelected, which this activity
                // implements as DateRangeBottomSheet.DateRangeListener.
                DateRangeBottomSheet dateRangeBottomSheet = new DateRangeBottomSheet();
                dateRangeBottomSheet.show(getSupportFragmentManager(), "");
                break;
            /** Opens detailed stats for MPT clients on the weight training screen. */
            case R.id.details_card:

                // Detailed stats open only when there is a client id, the client type is MPT and
                // the screen is weight training. Any other combination makes the click do nothing.
                if (!customerUserId.equalsIgnoreCase("") && clientType.equalsIgnoreCase("MPT") && screenType.trim().equalsIgnoreCase("wtAnalysis")) {
                    Intent showDetailedStatsIntent = new Intent(BodyPartAnalysisActivity.this, NewDetailedStatsActivity.class);
                    showDetailedStatsIntent.putExtra("customerUserId", customerUserId);
                    showDetailedStatsIntent.putExtra("clientType", clientType);
                    /** Check if total data is requested. */
                    if (selectedSessionIndex.equals("")) {
                        showDetailedStatsIntent.putExtra("type", "TOTAL_CHECKINS");
                    } else {
                        // Parses the stored slice index back to an int. A reload calls
                        // updateStats(true, 0), which resets the index to "" on this screen, so
                        // the index always refers to the filteredSessions list it was chosen from.
                        showDetailedStatsIntent.putExtra("bodyPartId", filteredSessions.get(Integer.parseInt(selectedSessionIndex)).getBodyPartId());
                        showDetailedStatsIntent.putExtra("displayName", filteredSessions.get(Integer.parseInt(selectedSessionIndex)).getBodyPartName());
                    }
                    startActivity(showDetailedStatsIntent);
                }
                break;

                /** Clears the date range and reloads the data. */
            case R.id.reset:
                // Reset drops the custom range, so the response that follows hides the range bar.
                startDate = "";
                endDate = "";
                customRange = false;
                // Passing null clears the highlighted slice, so the chart no longer shows an old
                // selection over the reloaded data.
                pieChart.highlightValues(null);
                if (AppApplication.runningEnabled) {
                    titleText.setText("Running Analysis");
                    new ClientRepository(this).getRunningAnalysis(startDate,endDate, customerUserId);
                    CommonUtils.showProgress(this);
                } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                    titleText.setText(getResources().getString(R.string.weight_training_analysis));
                    new ClientRepository(this).getWeightTrainingAnalysis(startDate,endDate, customerUserId);
                    CommonUtils.showProgress(this);
                } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                    titleText.setText("Cardio Analysis");
                    new ClientRepository(this).getCardioAnalysis(startDate,endDate, customerUserId);
                    CommonUtils.showProgress(this);
                }

                break;

        }
    }


    /**
     * ======================================================
     * METHOD >> Invoked when the uer journey starts on page.
     * ======================================================
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets up the screen, reads the intent extras and sends the first analysis request. Every
        // view starts hidden and is revealed by onSuccessEvent.
        super.onCreate(savedInstanceState);
        /** Blocking screenshots of app if live. **/
        if (AppApplication.isLiveBuild) {
            // In live builds FLAG_SECURE stops the window from being captured in screenshots or
            // shown in the recent apps preview.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE
                    ,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // The layout must be inflated before any of the findViewById lookups below can return
        // views.
        setContentView(R.layout.activity_body_part_analysis);

        try {

            contentLayout = findViewById(R.id.container_layout);
            scrollView = findViewById(R.id.scrollView);
            titleText = findViewById(R.id.title_text);
            pieChart = findViewById(R.id.chart_one);
            dateRangeLayout = findViewById(R.id.range_layout);
            dateRangeText = findViewById(R.id.range);
            resetText = findViewById(R.id.reset);
            chartContainer = findViewById(R.id.chart_container);
            detailsCard = findViewById(R.id.details_card);
            summaryLayout = findViewById(R.id.summary_container);
            sessionCountText = findViewById(R.id.sessions);
            sessionCountLabel = findViewById(R.id.session_txt);
            secondCard = findViewById(R.id.second_card);
            secondLayout = findViewById(R.id.second_container);
            secondValueText = findViewById(R.id.second_value);
            secondLabelText = findViewById(R.id.second_label);
            thirdCard = findViewById(R.id.third_card);
            LinearLayout thirdLayout = findViewById(R.id.third_container);
            thirdValueText = findViewById(R.id.third_value);
            thirdLabelText = findViewById(R.id.third_label);
            fourthCard = findViewById(R.id.fourth_card);
            fourthValueText = findViewById(R.id.fourth_value);
            fourthLabelText = findViewById(R.id.fourth_label);
            LinearLayout fourthLayout = findViewById(R.id.fourth_container);
            bodyPartList = findViewById(R.id.body_part_list);
            emptyText = findViewById(R.id.text_view);
            headerLayout = findViewById(R.id.header_layout);
            progressLayout = findViewById(R.id.progress_layout);
            progressLayout = findViewById(R.id.progress_layout);
            backButton = findViewById(R.id.back_button);
            infoButton = findViewById(R.id.info_button);

            volumeGraphList = findViewById(R.id.graph_list);
            graphEmptyText = findViewById(R.id.text_view_graph);
            divider = findViewById(R.id.view_2);
            graphMessageText = findViewById(R.id.graph_msg);

            /** Config vertical list. */
            volumeGraphList.setLayoutManager(new LinearLayoutManager(BodyPartAnalysisActivity.this, LinearLayoutManager.VERTICAL, false));
            // Nested scrolling is turned off so the graph list scrolls together with the enclosing
            // NestedScrollView instead of scrolling on its own.
            volumeGraphList.setNestedScrollingEnabled(false);
            volumeGraphList.setHasFixedSize(true);

            /** Binding controls to events. */
            backButton.setOnClickListener(this);
            infoButton.setOnClickListener(this);
            resetText.setOnClickListener(this);
            detailsCard.setOnClickListener(this);
            secondCard.setOnClickListener(this);
            thirdCard.setOnClickListener(this);
            fourthCard.setOnClickListener(this);


            /** Check if the body parts only mode is enabled. */
            boolean intentBodyPartsOnly = getIntent().getBooleanExtra("BodyPartsOnly", false);

            /** Hide the views till we fetch data. */
            CommonUtils.hideViews(headerLayout, progressLayout, infoButton, titleText, dateRangeLayout,
                    chartContainer, bodyPartList, emptyText, pieChart, graphEmptyText, graphMessageText,
                    volumeGraphList);

            /** Display date range. */
            if (customRange) {
                // On a fresh activity customRange still holds its initial false, so in practice
                // the range bar starts hidden.
                CommonUtils.showViews(dateRangeLayout);
                customRange = true;
                dateRangeText.setText(startDate + " To " + endDate);
            } else {
                CommonUtils.hideViews(dateRangeLayout);
                customRange = false;
            }

            // These extras must be read before the request below and before any click uses them. A
            // missing "screen" extra makes the comparison that follows throw, which the catch
            // logs.
            screenType = getIntent().getStringExtra("screen");
            customerUserId = getIntent().getStringExtra("customerUserId");
            clientType = getIntent().getStringExtra("clientType");
            // The first load picks the running request by the "runningAnalysis" screen value.
            // Later reloads in onDateRangeSelected and reset check AppApplication.runningEnabled
            // first instead.
            if (getIntent().getStringExtra("screen").equalsIgnoreCase("runningAnalysis")) {
                titleText.setText("Running Analysis");
                new ClientRepository(this).getRunningAnalysis(startDate,endDate, customerUserId);
                CommonUtils.showProgress(this);
            } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                titleText.setText(getResources().getString(R.string.weight_training_analysis));
                new ClientRepository(this).getWeightTrainingAnalysis(startDate,endDate, customerUserId);
                CommonUtils.showProgress(this);
            } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                titleText.setText("Cardio Analysis");
                // The cardio screen repaints the summary with black text on a white background
                // before the request goes out.
                sessionCountText.setTextColor(Color.parseColor("#000000"));
                sessionCountLabel.setTextColor(Color.parseColor("#000000"));
                summaryLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                new ClientRepository(this).getCardioAnalysis(startDate,endDate, customerUserId);
                CommonUtils.showProgress(this);
            }

            periodOptions.add("Total");
            periodOptions.add("This Week");
            periodOptions.add("This Month");
            periodOptions.add("Last Week");
            periodOptions.add("Last Month");

            /** Apply fonts. */
            applyTextStyles();

        } catch (Exception ex) {
            // Any failure during setup is only logged, so the views stay hidden as set above.
            AppLog.logError(ex.getLocalizedMessage());
        }
    }


    /**
     * ========================================================
     * METHOD >> Invoked when the activity is to be destroyed.
     * ========================================================
     */

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * ==============================================================================
     * METHOD >> This method is called when error is returned from api callback class.
     * ==============================================================================
     */

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        try {
            // EventBus delivers each ErrorResponse to every registered subscriber. Errors whose
            // class name is not this activity's are ignored.
            if (!errorResponse.getClassName().equals(this.getClass().getName()))
                return;

            CommonUtils.dismissProgress(this);
            // The snackbar is attached to the container layout, so it shows even when the chart is
            // hidden.
            CommonUtils.showSnackbar(contentLayout, "Failed to load data", Snackbar.LENGTH_LONG);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * =======================
     * METHOD >> onResume().
     * =======================
     */

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * ======================
     * METHOD >> onStart().
     * ======================
     */

    @Override
    public void onStart() {
        // EventBus is registered from onStart until onStop, so a response posted while the
        // activity is stopped reaches no subscriber here and is not shown on this screen.
        super.onStart();

        // register EventBus.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    /**
     * =======================
     * METHOD >> onStop()
     * =======================
     */

    @Override
    public void onStop() {
        super.onStop();
        // Unregister EventBus.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * =================================================================================
     * METHOD >> This method is called when success response from server is returned
     * from the api callback class. It is used to handle all the incoming data from APIs.
     * =================================================================================
     */

    @Subscribe
    public void onSuccessEvent(WorkoutReportDO successResponse) {

        // Progress is dismissed before the try block, so it is removed even if handling the report
        // throws.
        CommonUtils.dismissProgress(this);

        try {

            CommonUtils.showViews(titleText);
            // Reset on each report but not read again in this activity.
            xLabels = new ArrayList<>();

            /** Data will be displayed if date is selected. */
            if (customRange) {
                // Shows or hides the range bar according to the range stored before the request
                // was sent.
                CommonUtils.showViews(dateRangeLayout);
                customRange = true;
                dateRangeText.setText(startDate + " to " + endDate);

            } else {
                CommonUtils.hideViews(dateRangeLayout);
                customRange = false;
            }

            // Every list and total is cleared first, so a reload after a range change replaces the
            // previous data instead of adding to it.
            bodyPartSessions.clear();
            pieEntries.clear();
            bodyPartNames.clear();
            sessionCounts.clear();
            sliceColors.clear();
            filteredSessions.clear();
            totalReps = 0;
            totalSets = 0;
            totalVolume = 0;
            totalSessions = 0;

            // A null session list throws here. The outer catch logs it, and the rest of the update
            // is skipped.
            if (successResponse.getBodyPartSession().size() > 0) {
                for (int i = 0; i < successResponse.getBodyPartSession().size(); i++) {
                    /** Only the records with sessions greater than 0 will be fetched. */
                    if (successResponse.getBodyPartSession().get(i).getCustomerSessions() > 0) {
                        // Only sessions with a positive count become slices. A null count throws
                        // when it is unboxed for the comparison, and the outer catch abandons the
                        // rest of the update.
                        filteredSessions.add(successResponse.getBodyPartSession().get(i));

                        // Totals add only values that are present, so a null reps, sets or volume
                        // counts as zero in the sum.
                        if (successResponse.getBodyPartSession().get(i).getTotalReps() != null)
                            totalReps += successResponse.getBodyPartSession().get(i).getTotalReps();
                        if (successResponse.getBodyPartSession().get(i).getTotalSets() != null)
                            totalSets += successResponse.getBodyPartSession().get(i).getTotalSets();
                        if (successResponse.getBodyPartSession().get(i).getTotalVolume() != null)
                            totalVolume += successResponse.getBodyPartSession().get(i).getTotalVolume();
                        // Inside this branch the count is already known to be positive, so this
                        // check always passes.
                        if (Integer.parseInt(String.valueOf(successResponse.getBodyPartSession().get(i).getCustomerSessions())) != 0)
                            totalSessions += successResponse.getBodyPartSession().get(i).getCustomerSessions();

                        // The color is chosen by i, the position in the full response, not by the
                        // slice's position. For example, if entry 0 has no sessions, the first
                        // slice gets the case 1 color. Positions from 12 upward all take the
                        // default, which repeats case 0.
                        switch (i) {
                            case 0:
                                successResponse.getBodyPartSession().get(i).setColorCode(Color.parseColor("#FF9A88"));
                                break;
                            case 1:
                                successResponse.getBodyPartSession().get(i).setColorCode(Color.parseColor("#F27CB3"));
                                break;
                            case 2:
                                successResponse.getBodyPartSession().get(i).setColorCode(Color.parseColor("#FF8181"));
                                break;
                            case 3:
                                successResponse.getBodyPartSession().get(i).setColorCode(Color.parseColor("#2F4858"));
                                break;
                            case 4:
                                successResponse.getBodyPartSession().get(i).setColorCode(Color.parseColor("#62557D"));
                                break;
                            case 5:
                                successResponse.getBodyPartSession().get(i).setColorCode(Color.parseColor("#41506E"));
                                break;
                            case 6:
                                successResponse.getBodyPartSession().get(i).setColorCode(Color.parseColor("#8881CB"));
                                break;
                            case 7:
                                successResponse.getBodyPartSession().get(i).setColorCode(Color.parseColor("#C25E6B"));
                                break;
                            case 8:
                                successResponse.getBodyPartSession().get(i).setColorCode(Color.parseColor("#C65261"));
                                break;
                            case 9:
                                successResponse.getBodyPartSession().get(i).setColorCode(Color.parseColor("#00D3DC"));
                                break;
                            case 10:
                                successResponse.getBodyPartSession().get(i).setColorCode(Color.parseColor("#6064E6"));
                                break;
                            case 11:
                                successResponse.getBodyPartSession().get(i).setColorCode(Color.parseColor("#518071"));
                                break;
                            default:
                                successResponse.getBodyPartSession().get(i).setColorCode(Color.parseColor("#FF9A88"));
                                break;

                        }

                        // The color, name and count are appended together, keeping the three lists
                        // aligned with filteredSessions.
                        sliceColors.add(successResponse.getBodyPartSession().get(i).getColorCode());
                        bodyPartNames.add(successResponse.getBodyPartSession().get(i).getBodyPartName());
                        sessionCounts.add(successResponse.getBodyPartSession().get(i).getCustomerSessions());
                    }
                }
            }

            for (int i = 0; i < sessionCounts.size(); i++) {
                // Each Entry pairs a value with its position, and the chart uses that position to
                // take the label from bodyPartNames. For example, counts [3, 1] become entries (3,
                // 0) and (1, 1).
                pieEntries.add(new Entry(sessionCounts.get(i), i));
            }

            try {
                // With no qualifying sessions, one zero-valued slice with an empty label and a
                // single color is added. bodyPartNames then has one item, so the chart branch
                // further down is taken.
                if (pieEntries.size() == 0) {
                    sliceColors.add(Color.parseColor("#FF9A88"));
                    bodyPartNames.add("");
                    sessionCounts.add(Integer.valueOf(0));
                    pieEntries.add(new Entry(sessionCounts.get(0), 0));
                }
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }

            try {
                // Totals are shown after every load, which also clears selectedSessionIndex on the
                // weight training screen. The index 0 is ignored because totals are requested.
                updateStats(true, 0);
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }

            /** Validate list size and show views accordingly. */
            if (filteredSessions.size() > 0) {
                CommonUtils.showViews(contentLayout, progressLayout, infoButton, pieChart, chartContainer, bodyPartList);
                CommonUtils.hideViews(pieChart, emptyText);
                /** Config vertical list. */
                bodyPartList.setLayoutManager(new LinearLayoutManager(BodyPartAnalysisActivity.this));
                // The list shows the same filteredSessions the slices were built from, together
                // with the period label and screen type.
                RecyclerView.Adapter listAdapter = new BodyPartAdapter(this, filteredSessions, periodLabel, screenType);
                bodyPartList.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();

            } else {
                CommonUtils.hideViews(bodyPartList, emptyText);
                // The empty message below depends on the screen, with
                // AppApplication.runningEnabled checked first, as in the other branches.
                CommonUtils.showViews(contentLayout, progressLayout, infoButton, chartContainer, pieChart, emptyText);

                if (AppApplication.runningEnabled) {
                    emptyText.setText("No data found for running analysis");
                    pieChart.setNoDataText("No data found for running analysis");
                } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                    emptyText.setText(getResources().getString(R.string.no_data_found_weight_training_analysis));
                    pieChart.setNoDataText(getResources().getString(R.string.no_data_found_weight_training_analysis));
                } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                    emptyText.setText("No data found for cardio analysis");
                    pieChart.setNoDataText("No data found for cardio analysis");
                }
            }

            if (bodyPartNames.size() > 0) {

                CommonUtils.showViews(pieChart);
                // The data set is built from the parallel lists: pieEntries supplies the values
                // and sliceColors the colors, by position.
                PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
                pieDataSet.setSliceSpace(0.4f);
                pieDataSet.setColors(sliceColors);

                // PieData pairs the labels in bodyPartNames with the entries by their index. The
                // labels must be as many as the entries.
                ChartData<PieDataSet> data = new PieData(bodyPartNames, pieDataSet);
                data.setValueTextSize(14f);
                data.setValueTypeface(Typeface.DEFAULT_BOLD);
                data.setValueTextColor(Color.parseColor("#FFFFFF"));
                // Works together with setUsePercentValues below: the chart passes each slice's
                // percentage to percentFormatter, which prints it with one decimal.
                pieDataSet.setValueFormatter(percentFormatter);

                // Center text
                pieChart.setCenterText("");
                pieChart.setCenterTextSize(18f);
                pieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
                pieChart.setTransparentCircleRadius(0.43f);
                pieChart.setDrawSlicesUnderHole(true);
                // With percent values on, the slices show shares of the total. Counts 3 and 1, for
                // example, show as 75.0% and 25.0%.
                pieChart.setUsePercentValues(true);
                pieChart.setRotationEnabled(false);
                pieChart.setTransparentCircleRadius(43.0f);
                pieChart.getLegend().setEnabled(false);
                pieChart.setDescription("");

                // Animating pie chart on loading.
                pieChart.animateXY(1000, 1000);

                // Slice selection is handled by BodyPartChartListener, which is given this
                // activity.
                pieChart.setOnChartValueSelectedListener(new BodyPartChartListener(this));
                // The data is set after all styling and the listener are in place, and invalidate
                // then redraws the chart with it.
                pieChart.setData((PieData) data);
                pieChart.invalidate();

            } else {
                CommonUtils.hideViews(bodyPartList, dateRangeLayout);
                CommonUtils.showViews(contentLayout, progressLayout, infoButton, pieChart, chartContainer, emptyText);
                thirdValueText.setText("--");
                secondValueText.setText("--");
                fourthValueText.setText("--");
                sessionCountText.setText("--");

                if (AppApplication.runningEnabled) {
                    emptyText.setText("No data found for running analysis");
                    pieChart.setNoDataText("No data found for running analysis");
                } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                    emptyText.setText(getResources().getString(R.string.no_data_found_weight_training_analysis));
                    pieChart.setNoDataText(getResources().getString(R.string.no_data_found_weight_training_analysis));
                } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                    emptyText.setText("No data found for cardio analysis");
                    pieChart.setNoDataText("No data found for cardio analysis");
                }

                if (customRange) {
                    CommonUtils.showViews(dateRangeLayout);
                    dateRangeText.setText(startDate + " to " + endDate);
                } else {
                    CommonUtils.hideViews(dateRangeLayout);
                }

            }

            CommonUtils.hideViews(bodyPartList);

        } catch (Exception e) {
            // Any failure while building the chart is logged. Views that were already shown or
            // hidden stay as they were.
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    @Subscribe
    public void onSuccessEvent(WorkoutVolumeGraphDO successResponse) {
        // Handles the per-exercise volume graphs. Progress is dismissed first, as in the report
        // handler.
        CommonUtils.dismissProgress(this);
        try {

            volumeGraph = successResponse;
            // The adapter is given the chart's center text, which updateStats sets to the selected
            // body part name, or to "" when totals are shown. The cast is needed because
            // getCenterText returns a CharSequence.
            volumeGraphAdapter = new WorkoutVolumeAdapter(BodyPartAnalysisActivity.this, successResponse.getVolumeGraphs(), (String) pieChart.getCenterText());
            volumeGraphList.setAdapter(volumeGraphAdapter);
            // ScrollToChartTask, given this activity, is posted to a Handler on the calling
            // thread's looper and runs after 100 ms.
            new Handler().postDelayed(new ScrollToChartTask(this), 100);

            // An empty graph list shows an inline message and also a toast. A null list throws
            // here and is handled by the catch.
            if (volumeGraph.getVolumeGraphs().size() > 0) {
                CommonUtils.hideViews(graphEmptyText);
            } else {
                CommonUtils.showViews(graphEmptyText);
                graphMessageText.setText("");
                graphEmptyText.setText("No exercise graphs found. Log your sets on check-in to view graphs here.");
                CommonUtils.showMessageToast(BodyPartAnalysisActivity.this, "No exercise graphs found");
            }

        } catch (Exception e) {
            // On failure the graph message is cleared, so it does not keep text that belonged to
            // an earlier graph.
            graphMessageText.setText("");
            AppLog.logError("graph error " + e.getLocalizedMessage());
        }
    }


    /**
     * Formats each slice label as a percentage. It relies on the chart passing percent values,
     * which setUsePercentValues(true) turns on.
     */
    public ValueFormatter percentFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value, Entry pieEntry, int index, ViewPortHandler viewPortHandler) {
            DecimalFormat decimalFormat;
            // The pattern groups thousands and keeps exactly one decimal. For example, 33.333
            // becomes "33.3" and 1234.5 becomes "1,234.5", with the grouping and decimal symbols
            // taken from the default locale.
            decimalFormat = new DecimalFormat("###,###,##0.0");
            try {
                return decimalFormat.format(value) + "%";
            } catch (Exception e) {

            }
            // Reached only if formatting throws. The slice then shows "0%" instead of failing the
            // chart draw.
            return "0%";
        }
    };
}
