/*
 * Shows and records the per-set log for one exercise during a gym check-in, in either a weight
 * mode (poundage and reps) or a cardio mode (distance, calories and time). onCreate reads the
 * intent extras, wires the clicks, resolves checkInId and asks WorkoutRepository for the logs and
 * the sponsored feed. The answers come back as EventBus events: successResponse(ExercisesLogDO)
 * picks the mode and calls bindExerciseData, which rebuilds the unit lists and attaches a row
 * adapter. Row callbacks copy their values into this activity's public fields and call the static
 * submitExerciseSets, which reads those fields, and a later BaseResponseDO event reloads the list.
 * The subscription lives from onStart to onStop, so events posted while the activity is stopped
 * are not received here.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.rd.PageIndicatorView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientCheckInDO;
import com.elsaro.trainerapp.model.clients.diet.DietList;
import com.elsaro.trainerapp.model.generic.SponsoredFeedDO;
import com.elsaro.trainerapp.model.workout.logs.ExercisesLogDO;
import com.elsaro.trainerapp.model.workout.logs.SetLogDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.Marker;
import com.elsaro.trainerapp.utils.ShareSender;
import com.elsaro.trainerapp.view.dashboard.home.QRScanner;
import com.elsaro.trainerapp.view.dashboard.others.BlogsAdapter;
import com.elsaro.trainerapp.view.dashboard.workout.WorkoutDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.workout.log.adapter.CardioLogAdapter;
import com.elsaro.trainerapp.view.dashboard.workout.log.adapter.WeightLogAdapter;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.workout.bo.AddSetCallback;
import com.elsaro.trainerapp.viewmodel.workout.bo.GenericResponseCallback;
import com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutRepository;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Almost all state is held in public fields. The static submitExerciseSets and deleteSetLog, and
 * the anonymous ShareSender callbacks, read and write them through the activity reference, so a
 * value set by one callback is what the next submit sends.
 */
public class ExerciseLogActivity extends AppCompatActivity implements UnitPickerSheet.UnitPickerListener {

    /**
     * Set only in successResponse(ExercisesLogDO), where "1" from getLogOnlyTime() means cardio
     * mode. It decides which adapter bindExerciseData builds, which branch addSetRow takes, and
     * the column labels in SetLogAdapter.
     */
    public boolean isLogOnlyTime = false;
    public boolean isPersonalized = false;
    /**
     * Read from the "performanceFlow" extra. In onResume it makes a "checkInID" extra take
     * priority over the global check-in, and in bindExerciseData it makes rows editable even when
     * there is no check-in.
     */
    public boolean isPerformanceFlow = false;
    /**
     * recordId, reps, time and poundage, together with distance and calories on the next line, are
     * the payload of the next submitExerciseSets call. Each row callback overwrites them before it
     * submits.
     */
    public String exerciseId = "", checkInId = "", title = "", recordId = "", reps = "", time = "", poundage = "";
    public WeightLogAdapter logAdapter;
    public CardioLogAdapter performanceAdapter;
    /**
     * Index of the first visible sponsored card. The scroll listener keeps it current, and onPause
     * uses it to find the card whose video it should pause.
     */
    public int currentPage = 0;
    /**
     * The *UnitValue fields hold the server value matching the unit name that is picked. They keep
     * their last value when a lookup finds no match.
     */
    public String poundageUnitValue = "", timeUnitValue = "", distance = "", calories = "", distanceUnitValue = "", caloriesUnitValue = "";
    public TextView headerText, addSetButton, titleText, setLabel, repLabel, weightLabel, timeLabel, timeHeader, caloriesHeader,
            distanceHeader, weightHeader, setsTitle, repsTitle, weightTitle, timeTitle, setsValue, repsValue, weightValue,
            timeValue2, recordedTitle, recordedOnText, totalRmText, totalWeightText, extraTitle, extraText, subtitleText,
            lastDateText, hintText, emptyStateText, detailsText;
    public ImageView filterButton;
    public RecyclerView logRecycler, previousLogsRecycler, sponsoredRecycler;
    public PageIndicatorView pageIndicator;
    public LinearLayout recordLayout, addSetLayout, previousLogsLayout, detailsLayout;
    public RelativeLayout qrScanLayout, sponsoredLayout;
    /**
     * poundageNames and poundageValues are parallel lists, so name i pairs with value i. Index 0
     * is always the "Select" placeholder. For server units A and B the lists become [Select, A, B]
     * and [Select, valueA, valueB].
     */
    public ArrayList<String> poundageNames = new ArrayList<>();
    public ArrayList<String> poundageValues = new ArrayList<>();
    /**
     * Same pairing for time units. Here the placeholder name is "Select Time Unit" but its value
     * is "Select", so the lookups compare against the name list.
     */
    public ArrayList<String> timeUnitNames = new ArrayList<>();
    public ArrayList<String> timeUnitValues = new ArrayList<>();
    /**
     * The distance and calories lists follow the same layout, each with its own "Select ... Unit"
     * placeholder name.
     */
    public ArrayList<String> distanceUnitNames = new ArrayList<>();
    public ArrayList<String> distanceUnitValues = new ArrayList<>();
    public ArrayList<String> caloriesUnitNames = new ArrayList<>();
    public ArrayList<String> caloriesUnitValues = new ArrayList<>();
    /**
     * The selected* fields default to the first server unit name in bindExerciseData, and
     * sendContact uses them to look up the values to submit. timeUnit is sent unchanged by
     * submitExerciseSets.
     */
    public String timeUnit = "", selectedTimeUnit = "", selectedDistanceUnit = "", selectedCaloriesUnit = "";
    /**
     * Stays null until the first ExercisesLogDO event arrives. loadExerciseLogs uses null as its
     * first-load test. bindExerciseData and addSetRow dereference this field, so they must only
     * run after that event.
     */
    public ExercisesLogDO exerciseLog;
    public String clientId = "";
    // True while the activity is in the foreground; gates the vibration feedback.
    public static boolean isResumed = false;
    public CardView detailsCard, recordedCard, personalizedCard, emptyStateCard;
    public TextView expandToggleText;
    /**
     * From the "canViewDetails" extra. It only controls whether the link to WorkoutDetailsActivity
     * is visible.
     */
    public boolean canViewDetails;
    /**
     * Created when the activity is constructed, so it posts to the main thread's looper. It drives
     * the delayed auto-scroll of the sponsored cards.
     */
    public Handler sponsoredHandler = new Handler();
    /**
     * Created once and reused. onSuccessEvent removes any pending copy before posting again, so at
     * most one auto-scroll stays queued.
     */
    public Runnable sponsoredRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On live builds FLAG_SECURE stops screenshots and keeps the window content out of screen
        // recordings and the recent-apps preview.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_exercise_log_wo);

        headerText = findViewById(R.id.headerText);
        LinearLayout lastSessionLayout = findViewById(R.id.lastSessionLayout);
        LinearLayout timerView = findViewById(R.id.timerView);
        LinearLayout actionLayout = findViewById(R.id.actionView);
        sponsoredLayout = findViewById(R.id.sponsoredLayout);
        pageIndicator = findViewById(R.id.pageIndicator);
        sponsoredRecycler = findViewById(R.id.sponsoredRecycler);
        qrScanLayout = findViewById(R.id.qrScanLayout);
        detailsCard = findViewById(R.id.detailsCard);
        previousLogsRecycler = findViewById(R.id.previousLogsRecycler);
        lastDateText = findViewById(R.id.lastDateText);
        hintText = findViewById(R.id.hintText);
        RelativeLayout previousLogsCard = findViewById(R.id.previousLogsCard);
        detailsLayout = findViewById(R.id.detailsLayout);
        detailsText = findViewById(R.id.detailsText);
        addSetButton = findViewById(R.id.addSetButton);
        logRecycler = findViewById(R.id.logRecycler);
        titleText = findViewById(R.id.titleText);
        recordLayout = findViewById(R.id.recordLayout);
        setLabel = findViewById(R.id.setLabel);
        repLabel = findViewById(R.id.repLabel);
        weightLabel = findViewById(R.id.weightLabel);
        timeLabel = findViewById(R.id.timeLabel);
        filterButton = findViewById(R.id.filterButton);
        addSetLayout = findViewById(R.id.addSetLayout);
        timeHeader = findViewById(R.id.timeHeader);
        caloriesHeader = findViewById(R.id.caloriesHeader);
        distanceHeader = findViewById(R.id.distanceHeader);
        weightHeader = findViewById(R.id.weightHeader);
        personalizedCard = findViewById(R.id.personalizedCard);
        setsTitle = findViewById(R.id.setsTitle);
        repsTitle = findViewById(R.id.repsTitle);
        setsValue = findViewById(R.id.setsValue);
        weightTitle = findViewById(R.id.weightTitle);
        repsValue = findViewById(R.id.repsValue);
        timeTitle = findViewById(R.id.timeTitle);
        weightValue = findViewById(R.id.weightValue);
        extraTitle = findViewById(R.id.extraTitle);
        timeValue2 = findViewById(R.id.timeValue);
        recordedCard = findViewById(R.id.recordedCard);
        ImageView recordedIcon = findViewById(R.id.recordedIcon);
        recordedTitle = findViewById(R.id.recordedTitle);
        subtitleText = findViewById(R.id.subtitleText);
        recordedOnText = findViewById(R.id.recordedOnText);
        totalRmText = findViewById(R.id.totalRmText);
        extraText = findViewById(R.id.extraText);
        totalWeightText = findViewById(R.id.firstvalue);
        previousLogsLayout = findViewById(R.id.previousLogsLayout);
        expandToggleText = findViewById(R.id.expandToggleText);
        emptyStateCard = findViewById(R.id.emptyState);
        LinearLayout emptyStateActionLayout = findViewById(R.id.emptyStateActionView);
        emptyStateText = findViewById(R.id.emptyStateText);
        Button emptyStateButton = findViewById(R.id.emptyStateButton);

        // These cards stay hidden until loaded data or updateEmptyState decides to show them.
        CommonUtils.hideViews(recordedCard, emptyStateCard);
        logRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        previousLogsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Turning nested scrolling off on both lists stops them from taking part in nested
        // scrolling with a parent view.
        previousLogsRecycler.setNestedScrollingEnabled(false);
        logRecycler.setNestedScrollingEnabled(false);

        canViewDetails = getIntent().getBooleanExtra("canViewDetails", false);
        clientId = getIntent().getStringExtra("clientId");

        if (canViewDetails) CommonUtils.showViews(detailsLayout);
        else CommonUtils.hideViews(detailsLayout);

        // The extra key is spelled "excerciseId" as it stands. It must match what the caller puts
        // in, and the same key is passed on to WorkoutDetailsActivity below.
        exerciseId = getIntent().getStringExtra("excerciseId");
        title = getIntent().getStringExtra("title");
        titleText.setText((title + " Log"));

        isPersonalized = getIntent().getBooleanExtra("isPersonalized", false);
        isPerformanceFlow = getIntent().getBooleanExtra("performanceFlow", false);

        // The personalized card shows the prescribed sets, reps, time and weight exactly as the
        // caller passed them as string extras. Nothing here parses or checks them.
        if (isPersonalized) {
            CommonUtils.showViews(personalizedCard);
            setsValue.setText(getIntent().getStringExtra("sets"));
            repsValue.setText(getIntent().getStringExtra("reps"));
            timeValue2.setText(getIntent().getStringExtra("time"));
            weightValue.setText(getIntent().getStringExtra("weight"));
        } else {
            CommonUtils.hideViews(personalizedCard);
        }

        findViewById(R.id.backbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        detailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailsIntent = new Intent(ExerciseLogActivity.this, WorkoutDetailsActivity.class);
                detailsIntent.putExtra("excerciseId", exerciseId);
                detailsIntent.putExtra("woList", true);
                startActivity(detailsIntent);
            }
        });

        // Request code 9001 is the value onActivityResult matches before it reloads the logs with
        // the new check-in.
        qrScanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent checkInIntent = new Intent(ExerciseLogActivity.this, QRScanner.class);
                checkInIntent.putExtra("from", "LogWO");
                startActivityForResult(checkInIntent, 9001);
            }
        });

        addSetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSetRow();
            }
        });

        // Starts a check-in from the empty state. onSuccessEvent(ClientCheckInDO) is the handler
        // that stores the returned id and reloads the logs.
        emptyStateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClientRepository clientRepository = new ClientRepository(ExerciseLogActivity.this);
                clientRepository.checkIn(clientId);
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unit-name lists go to the sheet through static fields on UnitPickerSheet
                // before it is shown. These are the same list objects, and bindExerciseData clears
                // and refills them in place, so a later reload also changes what the sheet holds.
                UnitPickerSheet.timeUnits = timeUnitNames;
                UnitPickerSheet.distanceUnits = distanceUnitNames;
                UnitPickerSheet.caloriesUnits = caloriesUnitNames;
                UnitPickerSheet unitBottomSheet = new UnitPickerSheet();
                unitBottomSheet.show(getSupportFragmentManager(), "FILTER_SHEET");
            }
        });

        previousLogsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expands or collapses the previous-logs card, and swaps the arrow to match the
                // new state.
                if (detailsCard.getVisibility() == View.VISIBLE) {
                    expandToggleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
                    CommonUtils.hideViews(detailsCard);
                } else {
                    expandToggleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_arrow_small, 0);
                    CommonUtils.showViews(detailsCard);
                }
            }
        });

        // checkInId starts as "", so this falls back to the global AppApplication.checkedInId. It
        // uses "" when that is null, which keeps the equalsIgnoreCase calls below from failing on
        // a null.
        if (checkInId == null || checkInId.equals("")) {
            checkInId = AppApplication.checkedInId != null ? AppApplication.checkedInId : "";
        }

        // Every log section starts hidden. bindExerciseData and successResponse show the right
        // ones once the data arrives.
        CommonUtils.hideViews(detailsCard, recordLayout, addSetLayout, previousLogsLayout, filterButton);

        // Logs are only requested here when a check-in exists. onResume, which runs after this,
        // resolves checkInId again and calls loadExerciseLogs whatever its value.
        if (!checkInId.equalsIgnoreCase("")) {
            loadExerciseLogs();
        }

        // "LogExercise" is the screen name that onSuccessEvent(SponsoredFeedDO) checks, so it
        // ignores feeds requested by other screens.
        WorkoutRepository workoutRepository = new WorkoutRepository(this, this.getClass().getName());
        workoutRepository.loadSponsoredFeeds("LogExercise", clientId);

        CommonUtils.applyFontBold(this, setLabel, repLabel, weightLabel, timeLabel, timeHeader, caloriesHeader, distanceHeader, weightHeader, totalRmText, totalWeightText, subtitleText, hintText);
        CommonUtils.applyFontLight(this, setsValue, repsValue, weightValue, timeValue2, recordedTitle);
        CommonUtils.applyFontRegular(this, setsTitle, repsTitle, weightTitle, timeTitle, extraTitle);
        CommonUtils.applyFontMedium(this, recordedOnText, extraText, headerText, lastDateText);
    }

    /**
     * Sends the request and returns at once. The result arrives as an ExercisesLogDO event. The
     * progress indicator is shown only on the first load, while exerciseLog is null, so later
     * reloads keep the current rows on screen without a spinner.
     */
    public final void loadExerciseLogs() {
        WorkoutRepository workoutRepository = new WorkoutRepository(this, this.getClass().getName());
        workoutRepository.loadWorkoutLog(checkInId, exerciseId, clientId);
        if (exerciseLog == null) {
            CommonUtils.showProgress(this);
        }
    }

    /**
     * Turns exerciseLog into the screen: the previous-log list, the four unit lists and headers,
     * the recorded card, the section visibility and finally the editable adapter, which depends on
     * isLogOnlyTime and checkInId. Any exception is only logged, which leaves the screen as far as
     * it got.
     */
    public final void bindExerciseData() {
        try {
            // The previous sets are listed only when there is a check-in. Passing false as the
            // third argument hides the edit and delete icons on these rows.
            if (exerciseLog.getPreviousRecordLogs().size() > 0 && !checkInId.equalsIgnoreCase("")) {
                previousLogsRecycler.setAdapter(new SetLogAdapter(this, exerciseLog.getPreviousRecordLogs(), false, isLogOnlyTime));
                CommonUtils.showViews(previousLogsLayout);
                lastDateText.setText(exerciseLog.getLastDate());
            } else {
                CommonUtils.hideViews(previousLogsLayout);
            }

            // Clearing before refilling keeps repeated reloads from adding duplicate units. The
            // lists are cleared in place and not replaced, so any references already handed out
            // see the new contents.
            poundageNames.clear();
            poundageValues.clear();
            timeUnitNames.clear();
            timeUnitValues.clear();
            distanceUnitNames.clear();
            distanceUnitValues.clear();
            caloriesUnitNames.clear();
            caloriesUnitValues.clear();

            poundageNames.add("Select");
            poundageValues.add("Select");

            for (int i = 0; i < exerciseLog.getPoundageUnits().size(); i++) {
                if (exerciseLog.getPoundageUnits().size() != 0) {
                    poundageNames.add(String.valueOf(exerciseLog.getPoundageUnits().get(i).getUnitName()));
                    poundageValues.add(String.valueOf(exerciseLog.getPoundageUnits().get(i).getUnitValue()));
                }
            }

            ArrayAdapter<String> weightAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, poundageNames);

            timeUnitNames.add("Select Time Unit");
            timeUnitValues.add("Select");

            // The first server unit becomes the default selection and its name goes into the
            // header. For a first time unit named "min" the header reads "Time (min)". If the list
            // is empty, selectedTimeUnit keeps the value it had before.
            if (exerciseLog.getTimeUnits().size() > 0)
                selectedTimeUnit = exerciseLog.getTimeUnits().get(0).getUnitName();
            if (!selectedTimeUnit.equalsIgnoreCase("")) {
                timeHeader.setText("Time (" + selectedTimeUnit + ")");
            }

            for (int i = 0; i < exerciseLog.getTimeUnits().size(); i++) {
                if (exerciseLog.getTimeUnits().size() != 0) {
                    timeUnitNames.add(String.valueOf(exerciseLog.getTimeUnits().get(i).getUnitName()));
                    timeUnitValues.add(String.valueOf(exerciseLog.getTimeUnits().get(i).getUnitValue()));
                }
            }

            ArrayAdapter<String> timeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, timeUnitNames);

            distanceUnitNames.add("Select Distance Unit");
            distanceUnitValues.add("Select");

            if (exerciseLog.getDistanceUnits().size() > 0)
                selectedDistanceUnit = exerciseLog.getDistanceUnits().get(0).getUnitName();
            if (!selectedDistanceUnit.equalsIgnoreCase("")) {
                distanceHeader.setText("Distance (" + selectedDistanceUnit + ")");
            }

            for (int i = 0; i < exerciseLog.getDistanceUnits().size(); i++) {
                if (exerciseLog.getDistanceUnits().size() != 0) {
                    distanceUnitNames.add(String.valueOf(exerciseLog.getDistanceUnits().get(i).getUnitName()));
                    distanceUnitValues.add(String.valueOf(exerciseLog.getDistanceUnits().get(i).getUnitValue()));
                }
            }

            ArrayAdapter<String> distanceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, distanceUnitNames);

            caloriesUnitNames.add("Select Calories Unit");
            caloriesUnitValues.add("Select");

            if (exerciseLog.getCaloriesUnits().size() > 0)
                selectedCaloriesUnit = exerciseLog.getCaloriesUnits().get(0).getUnitName();
            if (!selectedCaloriesUnit.equalsIgnoreCase("")) {
                caloriesHeader.setText("Calories (" + selectedCaloriesUnit + ")");
            }

            for (int i = 0; i < exerciseLog.getCaloriesUnits().size(); i++) {
                if (exerciseLog.getCaloriesUnits().size() != 0) {
                    caloriesUnitNames.add(String.valueOf(exerciseLog.getCaloriesUnits().get(i).getUnitName()));
                    caloriesUnitValues.add(String.valueOf(exerciseLog.getCaloriesUnits().get(i).getUnitValue()));
                }
            }

            ArrayAdapter<String> caloriesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, caloriesUnitNames);

            // The recorded card appears only when both the recorded date and the total RM are
            // non-empty. This method never hides it again, so once shown it stays visible after
            // later reloads.
            if (exerciseLog.getRecordedDate() != null && !exerciseLog.getRecordedDate().equalsIgnoreCase("") &&
                    exerciseLog.getTotalRM() != null && !exerciseLog.getTotalRM().equalsIgnoreCase("")) {
                CommonUtils.showViews(recordedCard);
                recordedOnText.setText("Recorded on " + exerciseLog.getRecordedDate());
                totalRmText.setText(exerciseLog.getTotalRM());
                totalWeightText.setText(exerciseLog.getTotalWeight());
            }

            // With existing rows, cardio mode shows the add-set bar and weight mode shows the
            // record bar. With no rows, both bars and the list are hidden until the rows are added
            // further down.
            if (exerciseLog.getCurrentRecordLogs().size() > 0) {
                if (isLogOnlyTime) {
                    CommonUtils.hideViews(recordLayout);
                    CommonUtils.showViews(addSetLayout, logRecycler);
                } else {
                    CommonUtils.hideViews(addSetLayout);
                    CommonUtils.showViews(recordLayout, logRecycler);
                }
            } else {
                CommonUtils.hideViews(recordLayout, addSetLayout, logRecycler);
            }

            // With no check-in and no performance flow, the rows are view-only. The third argument
            // works out to false here, so SetLogAdapter hides the edit and delete icons, and no
            // blank row is appended.
            if (checkInId.equalsIgnoreCase("") && !isPerformanceFlow) {
                CommonUtils.hideViews(recordLayout);
                logRecycler.setAdapter(new SetLogAdapter(this, exerciseLog.getCurrentRecordLogs(), ((!checkInId.equalsIgnoreCase("")) || isPerformanceFlow), isLogOnlyTime));
            } else {
                // In cardio mode the adapter's callbacks save or delete rows. Of the ShareSender
                // methods, only sendContact (save) and sendMessage (delete, where the argument is
                // the set log id) do anything here.
                if (isLogOnlyTime) {
                    CommonUtils.showViews(addSetLayout);
                    performanceAdapter = new CardioLogAdapter(this, exerciseLog.getCurrentRecordLogs(), ((!checkInId.equalsIgnoreCase("")) || isPerformanceFlow), isLogOnlyTime, poundageNames, new ShareSender() {
                        @Override
                        public void sendWorkout(Context ctx, String displayName, String setName, String exerciseName, String repRange, String restCount, String descFrom, int availableCount, int workoutId) {

                        }

                        @Override
                        public void sendWorkoutDetails(Context ctx, String dateString, String displayName, String timerName, String workoutName, String description, String adminProg, String amrapText, String partnerName, String partnerFrom,
                                                       String partnerAbout, String partnerSocial, boolean isPartner, int workoutId, int sharedSach) {

                        }

                        @Override
                        public void sendContact(Context ctx, String timeText, String distanceText, String caloriesText, String setRecordId, String recordDate) {
                            // Copies the row's values into the activity fields before submitting,
                            // because submitExerciseSets reads them from there and not from its
                            // arguments.
                            recordId = setRecordId;
                            time = timeText;
                            distance = distanceText;
                            calories = caloriesText;
                            // Each unit is resolved the same way: find the index of the selected
                            // name in the names list, ignoring case and surrounding spaces, and
                            // take the value at that index. For names [Select Time Unit, min,
                            // sec], picking "sec" takes timeUnitValues[2].
                            if (!selectedTimeUnit.equalsIgnoreCase("Select Time Unit")) {
                                for (int i = 0; i < timeUnitNames.size(); i++) {
                                    if (selectedTimeUnit.trim().equalsIgnoreCase(timeUnitNames.get(i))) {
                                        timeUnitValue = timeUnitValues.get(i);
                                        break;
                                    }
                                }
                            }

                            if (!selectedCaloriesUnit.equalsIgnoreCase("Select Calories Unit")) {
                                for (int i = 0; i < caloriesUnitNames.size(); i++) {
                                    if (selectedCaloriesUnit.trim().equalsIgnoreCase(caloriesUnitNames.get(i))) {
                                        caloriesUnitValue = caloriesUnitValues.get(i);
                                        break;
                                    }
                                }
                            }

                            if (!selectedDistanceUnit.equalsIgnoreCase("Select Distance Unit")) {
                                for (int i = 0; i < distanceUnitNames.size(); i++) {
                                    if (selectedDistanceUnit.trim().equalsIgnoreCase(distanceUnitNames.get(i))) {
                                        distanceUnitValue = distanceUnitValues.get(i);
                                        break;
                                    }
                                }
                            }

                            // The server's reply arrives as a BaseResponseDO event, and
                            // successResponse then reloads the rows.
                            submitExerciseSets(ExerciseLogActivity.this);
                        }

                        @Override
                        public void sendMessage(Context ctx, String message_) {
                            deleteSetLog(ExerciseLogActivity.this, message_);
                        }

                        @Override
                        public void sendProgress(Context ctx, String url, int day, int week) {

                        }

                        @Override
                        public void sendDietPlan(Context ctx, String displayName, DietList dietList) {

                        }

                        @Override
                        public void sendSchedule(Context ctx, String dateString, int calStatus, String userName) {

                        }
                    });
                    logRecycler.setAdapter(performanceAdapter);
                } else {
                    CommonUtils.showViews(recordLayout);
                    // In weight mode the adapter reports the poundage, the unit name and the reps
                    // of a row. Here too only sendContact and sendMessage are acted on.
                    logAdapter = new WeightLogAdapter(this, exerciseLog.getCurrentRecordLogs(), ((!checkInId.equalsIgnoreCase("")) || isPerformanceFlow), isLogOnlyTime, poundageNames, new ShareSender() {
                        @Override
                        public void sendWorkout(Context ctx, String displayName, String setName, String exerciseName, String repRange, String restCount, String descFrom, int availableCount, int workoutId) {

                        }

                        @Override
                        public void sendWorkoutDetails(Context ctx, String dateString, String displayName, String timerName, String workoutName, String description, String adminProg, String amrapText, String partnerName, String partnerFrom,
                                                       String partnerAbout, String partnerSocial, boolean isPartner, int workoutId, int sharedSach) {

                        }

                        @Override
                        public void sendContact(Context ctx, String poundageText, String unitName, String repsText, String setRecordId, String recordDate) {
                            recordId = setRecordId;
                            reps = repsText;
                            poundage = poundageText;

                            // An empty poundage clears the poundage unit. A "select" placeholder
                            // leaves the last unit value as it was.
                            if (poundageText.equalsIgnoreCase("")) {
                                poundageUnitValue = "";
                            } else {
                                // "select" in any case is skipped. Otherwise the unit name is
                                // matched against poundageNames, so a unitName of "kg " matches
                                // "kg" at index 1 and sends poundageValues[1].
                                if (!unitName.equalsIgnoreCase("select")) {
                                    for (int i = 0; i < poundageNames.size(); i++) {
                                        if (unitName.trim().equalsIgnoreCase(poundageNames.get(i))) {
                                            poundageUnitValue = poundageValues.get(i);
                                            break;
                                        }
                                    }
                                }
                            }
                            submitExerciseSets(ExerciseLogActivity.this);
                        }

                        @Override
                        public void sendMessage(Context ctx, String message_) {
                            deleteSetLog(ExerciseLogActivity.this, message_);
                        }

                        @Override
                        public void sendProgress(Context ctx, String url, int day, int week) {

                        }

                        @Override
                        public void sendDietPlan(Context ctx, String displayName, DietList dietList) {

                        }

                        @Override
                        public void sendSchedule(Context ctx, String dateString, int calStatus, String userName) {

                        }
                    });
                    logRecycler.setAdapter(logAdapter);
                }
                // Appends a blank row for the next set once the adapter is attached. After a
                // reload whose last row has a recordId, for example two recorded sets, this adds a
                // third empty row. An empty list gets one.
                addSetRow();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    // Appends an empty set row, unless the last row has not been recorded yet.
    public final void addSetRow() {
        // Requires bindExerciseData to have run in the current mode, so that exerciseLog and the
        // matching adapter (performanceAdapter or logAdapter) exist.
        if (isLogOnlyTime) {
            CommonUtils.showViews(logRecycler);
            // A row counts as recorded once it has a non-empty recordId. A new row is refused
            // while the last row lacks one, so only one unsaved row can exist at a time.
            int noOfRows = exerciseLog.getCurrentRecordLogs().size();
            if (noOfRows == 0) {
                exerciseLog.getCurrentRecordLogs().add(new SetLogDO());
                performanceAdapter.notifyDataSetChanged();
            } else if (exerciseLog.getCurrentRecordLogs().get(noOfRows - 1).getRecordId() == null || exerciseLog.getCurrentRecordLogs().get(noOfRows - 1).getRecordId().equalsIgnoreCase("")) {
                Toast.makeText(this, "Please record the existing set before adding a new set", Toast.LENGTH_SHORT).show();
            } else {
                exerciseLog.getCurrentRecordLogs().add(new SetLogDO());
                performanceAdapter.notifyDataSetChanged();
            }

            // In cardio mode the add-set bar is shown whenever rows exist. The weight branch below
            // shows the record bar instead.
            if (exerciseLog.getCurrentRecordLogs().size() > 0) {
                CommonUtils.showViews(addSetLayout);
            } else {
                CommonUtils.hideViews(recordLayout, addSetLayout);
            }
        } else {
            CommonUtils.showViews(logRecycler);
            int noOfRows = exerciseLog.getCurrentRecordLogs().size();
            if (noOfRows == 0) {
                exerciseLog.getCurrentRecordLogs().add(new SetLogDO());
                logAdapter.notifyDataSetChanged();
            } else if (exerciseLog.getCurrentRecordLogs().get(noOfRows - 1).getRecordId() == null || exerciseLog.getCurrentRecordLogs().get(noOfRows - 1).getRecordId().equalsIgnoreCase("")) {
                Toast.makeText(this, "Please record the existing set before adding a new set", Toast.LENGTH_SHORT).show();
            } else {
                exerciseLog.getCurrentRecordLogs().add(new SetLogDO());
                logAdapter.notifyDataSetChanged();
            }
            if (exerciseLog.getCurrentRecordLogs().size() > 0) {
                CommonUtils.showViews(recordLayout);
            } else {
                CommonUtils.hideViews(recordLayout, addSetLayout);
            }
        }
    }

    /**
     * Reads every payload field from the activity at the moment of the call, so whatever the last
     * callback wrote is what gets sent. The arguments are sent form-urlencoded and in the order
     * the API method declares them. AddSetCallback is given a new WorkoutRepository bound to this
     * activity.
     */
    public static void submitExerciseSets(ExerciseLogActivity activity) {
        WorkoutRepository workoutRepository = new WorkoutRepository(activity, activity.getClass().getName());
        WorkoutRepository.workoutApi.addExerciseSetData(CalculatorConstants.authToken, "application/x-www-form-urlencoded", activity.clientId,
                activity.exerciseId, activity.recordId, activity.reps, activity.poundage, activity.time, activity.checkInId,
                activity.timeUnit, activity.poundageUnitValue, activity.timeUnitValue, activity.distance, activity.calories,
                activity.distanceUnitValue, activity.caloriesUnitValue)
                .enqueue(new AddSetCallback(workoutRepository));
    }

    /**
     * Deletes one set by its log id. The progress indicator goes up after the request is queued,
     * and the success or error event handlers dismiss it.
     */
    public static void deleteSetLog(ExerciseLogActivity activity, String logId) {
        WorkoutRepository workoutRepository = new WorkoutRepository(activity, activity.getClass().getName());
        WorkoutRepository.workoutApi.deleteSet(CalculatorConstants.authToken, "application/x-www-form-urlencoded", activity.clientId, logId)
                .enqueue(new GenericResponseCallback(workoutRepository));
        CommonUtils.showProgress(activity);
    }

    @Override
    public void onActivityResult(int pRequestCode, int pResultCode, final Intent pData) {
        super.onActivityResult(pRequestCode, pResultCode, pData);
        // Runs only when the scanner activity started with request code 9001 returns result code
        // 0. The check-in id is then read back from AppApplication.checkedInId rather than
        // from the returned intent, and the logs are reloaded for it.
        if (pRequestCode == 9001 && pResultCode == 0) {
            checkInId = AppApplication.checkedInId;
            loadExerciseLogs();
        }
    }

    /**
     * Non-static inner adapter for rows the user can see but not fill in. Despite its name,
     * readOnly set to true shows the edit and delete icons, and false hides them.
     */
    public class SetLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public List<SetLogDO> logs;
        public boolean readOnly = false, logOnlyTime = false;

        public SetLogAdapter(Context context, List<SetLogDO> logs, boolean readOnly, boolean logOnlyTime) {
            this.context = context;
            this.logs = logs;
            this.readOnly = readOnly;
            this.logOnlyTime = logOnlyTime;
        }

        public class SetLogViewHolder extends RecyclerView.ViewHolder {
            public TextView setNumber, firstValue, secondValue, timeText, firstLabel, secondLabel, thirdLabel, setNoLabel;
            public ImageView editIcon, deleteIcon;
            public LinearLayout headerLayout;

            public SetLogViewHolder(View itemView) {
                super(itemView);
                LinearLayout container = itemView.findViewById(R.id.container);
                editIcon = itemView.findViewById(R.id.editIcon);
                deleteIcon = itemView.findViewById(R.id.recordIcon);
                timeText = itemView.findViewById(R.id.timeText);
                secondValue = itemView.findViewById(R.id.secondValue);
                firstValue = itemView.findViewById(R.id.firstvalue);
                setNumber = itemView.findViewById(R.id.setNumber);
                headerLayout = itemView.findViewById(R.id.headerLayout);
                thirdLabel = itemView.findViewById(R.id.thirdLabel);
                secondLabel = itemView.findViewById(R.id.secondLabel);
                firstLabel = itemView.findViewById(R.id.firstLabel);
                setNoLabel = itemView.findViewById(R.id.setNoLabel);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Each row inflates item_exercise_row_new, and the holder binds its label, value and
            // icon views by id.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_exercise_row_new, viewGroup, false);
            return new SetLogViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder pHolder, int position) {
            SetLogViewHolder setLogViewHolder = (SetLogViewHolder) pHolder;
            try {
                // Only the first row shows the column header, so the list reads as one table.
                if (position == 0)
                    CommonUtils.showViews(setLogViewHolder.headerLayout);
                else CommonUtils.hideViews(setLogViewHolder.headerLayout);

                if (readOnly)
                    CommonUtils.showViews(setLogViewHolder.deleteIcon, setLogViewHolder.editIcon);
                else
                    CommonUtils.hideViews(setLogViewHolder.deleteIcon, setLogViewHolder.editIcon);

                SetLogDO setLog = logs.get(position);
                // Cardio rows show distance, calories and time, each as value plus unit. An empty
                // value shows " - ", so a distance of "5" with unit "km" reads "5 km".
                if (logOnlyTime) {
                    setLogViewHolder.setNoLabel.setText("Set No.");
                    setLogViewHolder.firstLabel.setText("Distance");
                    setLogViewHolder.secondLabel.setText("Calories");
                    setLogViewHolder.thirdLabel.setText("Time");

                    // Set numbers are one-based, taken from the adapter position.
                    setLogViewHolder.setNumber.setText(Integer.toString(position + 1));
                    setLogViewHolder.firstValue.setText(setLog.getDistance().equals("") ? " - " : setLog.getDistance() + " " + setLog.getDistanceUnit());
                    setLogViewHolder.secondValue.setText(setLog.getCalories().equals("") ? " - " : setLog.getCalories() + " " + setLog.getCaloriesUnit());
                    setLogViewHolder.timeText.setText(setLog.getTime().equals("") ? " - " : setLog.getTime() + " " + setLog.getTimeUnit());
                } else {
                    setLogViewHolder.setNoLabel.setText("Set No.");
                    setLogViewHolder.secondLabel.setText("Reps");
                    setLogViewHolder.firstLabel.setText("Weight");
                    setLogViewHolder.thirdLabel.setText("Time");

                    setLogViewHolder.setNumber.setText(Integer.toString(position + 1));
                    // In weight mode reps are shown as they are, while weight and time get their
                    // unit or " - " when empty.
                    setLogViewHolder.secondValue.setText(setLog.getReps());
                    setLogViewHolder.firstValue.setText(setLog.getPoundage().equals("") ? " - " : setLog.getPoundage() + " " + setLog.getPoundageUnit());
                    setLogViewHolder.timeText.setText(setLog.getTime().equals("") ? " - " : setLog.getTime() + " " + setLog.getTimeUnit());
                }
                // Each icon carries its row position as a tag, and the click listeners are built
                // with this adapter. A rebind therefore refreshes the position a listener works
                // with.
                setLogViewHolder.deleteIcon.setTag(position);
                setLogViewHolder.editIcon.setTag(position);

                setLogViewHolder.deleteIcon.setOnClickListener(new ExerciseLogDeleteClickListener(this));

                setLogViewHolder.editIcon.setOnClickListener(new ExerciseLogRecordClickListener(this));
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            return logs.size();
        }
    }

    /**
     * Pauses the video in the sponsored card at currentPage. The lookup fails when there is no
     * adapter yet or the card is not laid out, and that is caught and only logged at debug level.
     * isResumed is cleared whatever happens.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            int count = sponsoredRecycler.getAdapter().getItemCount();
            if (count > 0) {
                PlayerView videoView = sponsoredRecycler.getLayoutManager().findViewByPosition(currentPage).findViewById(R.id.videoView);
                if (videoView.getPlayer() != null) ((SimpleExoPlayer) videoView.getPlayer()).setPlayWhenReady(false);
            }
        } catch (Exception ex) {
            AppLog.logDebug(ex.getLocalizedMessage());
        }
        isResumed = false;
    }

    /**
     * Resolves the check-in again on every resume, which picks up a check-in made elsewhere, and
     * reloads. In the performance flow a non-empty "checkInID" extra wins over the global id, and
     * the empty state is only updated outside that flow.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        try {
            if (isPerformanceFlow) {
                if (getIntent().getStringExtra("checkInID") != null && !getIntent().getStringExtra("checkInID").equalsIgnoreCase(""))
                    checkInId = getIntent().getStringExtra("checkInID");
                else
                    checkInId = AppApplication.checkedInId != null ? AppApplication.checkedInId : "";
                loadExerciseLogs();
            } else {
                checkInId = AppApplication.checkedInId != null ? AppApplication.checkedInId : "";
                loadExerciseLogs();
                updateEmptyState();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The empty-state card, with its check-in button, shows only while there is no check-in id.
     */
    public final void updateEmptyState() {
        if (checkInId.equalsIgnoreCase("")) {
            CommonUtils.showViews(emptyStateCard);
        } else {
            CommonUtils.hideViews(emptyStateCard);
        }
    }

    /**
     * The subscription is made here and dropped in onStop, so the handlers below run only while
     * the activity is started. isResumed is also set here, so vibration is allowed from onStart
     * on.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        isResumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        isResumed = false;
    }

    /**
     * Closes a progress indicator that a pending request may still have up, together with the
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(this);
    }

    /**
     * Treats any BaseResponseDO event as a finished write. It dismisses the progress indicator,
     * gives a 500 ms vibration and reloads the rows. When the activity is not in the foreground it
     * stops after the dismiss, with no vibration and no reload.
     */
    @Subscribe
    public void successResponse(BaseResponseDO baseResponse) {
        try {
            CommonUtils.dismissProgress(this);
            if (!isResumed) return;
            Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect needs API 26 (O). Older releases use the plain vibrate(long) call
            // with the same 500 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(500);
            }
            loadExerciseLogs();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Stores the loaded log and sets the mode before bindExerciseData, which picks its adapter
     * from isLogOnlyTime. The unit filter button is only shown in cardio mode, where "1" is the
     * only value that turns it on.
     */
    @Subscribe
    public void successResponse(ExercisesLogDO exerciseLogResp) {
        try {
            CommonUtils.dismissProgress(this);
            exerciseLog = exerciseLogResp;
            if (exerciseLog.getLogOnlyTime() != null && exerciseLog.getLogOnlyTime().equals("1")) {
                isLogOnlyTime = true;
                CommonUtils.showViews(filterButton);
            } else {
                isLogOnlyTime = false;
                CommonUtils.hideViews(filterButton);
            }
            bindExerciseData();
            updateEmptyState();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Builds the sponsored carousel. Feeds for other screen names are ignored, and an empty or
     * null feed hides the section. A single card is shown as it is, with no paging, indicator or
     * auto-scroll.
     */
    @Subscribe
    public void onSuccessEvent(SponsoredFeedDO sponsoredFeed) {
        try {
            if (!sponsoredFeed.getScreenName().equals("LogExercise")) return;
            if (sponsoredFeed.getSponsoredFeed() != null && sponsoredFeed.getSponsoredFeed().size() > 0) {
                CommonUtils.showViews(sponsoredLayout);
                sponsoredRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                BlogsAdapter adapter = new BlogsAdapter(this, sponsoredFeed.getSponsoredFeed(), true, 0,
                        false, new Marker() {
                });
                sponsoredRecycler.setAdapter(adapter);

                if (sponsoredFeed.getSponsoredFeed().size() > 1) {
                    sponsoredRecycler.setItemAnimator(new DefaultItemAnimator());
                    // The snap helper settles the scroll on one card per page, and the indicator
                    // gets one dot per item.
                    new PagerSnapHelper().attachToRecyclerView(sponsoredRecycler);
                    pageIndicator.setCount(adapter.getItemCount());
                    sponsoredRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            // Scrolling has stopped
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                // The page is the first visible position. It is updated both while
                                // scrolling and when scrolling stops, so the indicator follows the
                                // drag.
                                currentPage = layoutManager.findFirstVisibleItemPosition();
                                pageIndicator.setSelection(currentPage);
                            }
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            currentPage = layoutManager.findFirstVisibleItemPosition();
                            pageIndicator.setSelection(currentPage);
                        }
                    });

                    // A pending auto-scroll is removed before posting again, so repeated feed
                    // events do not stack timers. The first run comes 3000 ms after the feed is
                    // shown.
                    if (sponsoredRunnable != null) {
                        sponsoredHandler.removeCallbacks(sponsoredRunnable);
                    }

                    if (sponsoredRunnable == null) {
                        sponsoredRunnable = new ExerciseLogAutoScroll(this);
                    }
                    sponsoredHandler.postDelayed(sponsoredRunnable, 3000);
                }
            } else {
                CommonUtils.hideViews(sponsoredLayout);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Errors only dismiss the progress indicator. No message is shown and the current rows stay as
     * they are.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse pErrorResponse) {
        CommonUtils.dismissProgress(this);
    }

    /**
     * Stores the new check-in id both globally and on this activity, so that later onResume calls
     * and other readers of AppApplication.checkedInId see it, and then loads the logs for it.
     */
    @Subscribe
    public void onSuccessEvent(ClientCheckInDO checkinDo) {
        CommonUtils.dismissProgress(this);
        try {
            AppApplication.checkedInId = checkinDo.getCheckedInId();
            checkInId = checkinDo.getCheckedInId();
            loadExerciseLogs();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
