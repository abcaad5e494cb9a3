/*
 * Records sets of one exercise for a client (reps, a weight with its unit, a time with its unit)
 * and lists the sets already logged for the current check-in and for the previous session.
 * onCreate reads the exercise, client, flags and target values from the launching intent, opens
 * the input form and requests sponsored feed items. onResume then assigns the check-in id, from
 * the intent in the performance flow or from AppApplication otherwise. Server replies arrive as
 * EventBus events, so the subscriber methods run only between onStart and onStop. A loaded
 * ExercisesLogDO is kept in exerciseLog and drives the set lists, the unit spinners and time-only
 * mode, while a BaseResponseDO event hides the form and reloads that log.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log;

import com.android.tools.r8.StringOps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.rd.PageIndicatorView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientCheckInDO;
import com.elsaro.trainerapp.model.generic.SponsoredFeedDO;
import com.elsaro.trainerapp.model.workout.logs.ExercisesLogDO;
import com.elsaro.trainerapp.model.workout.logs.SetLogDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.others.BlogsAdapter;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;
import com.elsaro.trainerapp.view.dashboard.workout.WorkoutDetailsActivity;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.workout.bo.BaseResponseCallback;
import com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutRepository;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LogWOActivity extends AppCompatActivity {

    public RelativeLayout rootLayout;
    public RecyclerView sponsoredFeedList, previousLogList, setLogList;
    public CardView personalizedCard, previousLogCard, inputCard ;
    public LinearLayout detailsLayout,headerLayout, currentLogsLayout;
    public TextView titleView, repsView, timeView, setsView, saveLabel, headerTitle,
            sessionLabel, dateLabel, clearLink, submitButton, previousLogLabel, toggleButton,
            lastDateView, hintView, unitsLabel, headerValueView, weightText;
    public TextInputLayout inputLayout;
    public EditText repsInput, poundageInput, timeInput;
    public Spinner poundageSpinner, timeSpinner;
    public Intent intent;
    /**
     * Ids and form state shared by the submit path, the row edit handler and the reload calls.
     * They start as empty strings, but the intent reads below and in onResume can replace them
     * with null. setId and recordDate stay empty for a new entry and are set only by the row edit
     * button.
     */
    public String clientId, poundageUnitValue, timeUnitValue, excerciseId = "", checkInId = "",
            title = "", setId = "", recordDate = "", repsTarget = "", setsTarget = "", timeTarget = "";
    public PageIndicatorView pageIndicator;
    public ExercisesLogDO exerciseLog;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity. onSuccessEvent uses it to schedule the feed auto-scroll, and onDestroy
     * clears that schedule.
     */
    public Handler handler = new Handler();
    public Runnable autoScrollTask;
    /**
     * Index of the first visible sponsored card, updated by the feed scroll listener and mirrored
     * into pageIndicator.
     */
    public int currentPage = 0 ;
    /**
     * canViewDetails shows the details link, and performanceFlow picks where onResume reads the
     * check-in id from. logOnlyTime is set from the loaded log. makeSilentCall is only passed on
     * to the details screen and back to the caller.
     */
    public boolean canViewDetails, performanceFlow= false,
            logOnlyTime = false, isPersonalized = false, makeSilentCall = false;
    public Button clientButton;
    public RelativeLayout sponsoredLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Every view lookup and listener sits inside one try, so a failure anywhere in setup
            // is logged and the screen keeps whatever was bound before it.
            setContentView(R.layout.activity_log_workout);
            personalizedCard = findViewById(R.id.personalizedCard);
            LinearLayout timeLayout = findViewById(R.id.timeLayout);
            timeView = findViewById(R.id.timeView);
            unitsLabel = findViewById(R.id.titlettt);
            LinearLayout headerValueLayout = findViewById(R.id.headerValueLayout);
            repsView = findViewById(R.id.repsView);
            headerValueView = findViewById(R.id.headerValueView);
            LinearLayout setLayout = findViewById(R.id.setLayout);
            setsView = findViewById(R.id.setsView);
            sessionLabel = findViewById(R.id.sessionLabel);
            dateLabel = findViewById(R.id.dateLabel);
            inputLayout = findViewById(R.id.inputLayout);
            detailsLayout = findViewById(R.id.detailsLayout);
            hintView = findViewById(R.id.hintView);
            sponsoredLayout = findViewById(R.id.sponsoredLayout);
            pageIndicator = findViewById(R.id.pageIndicatorView);
            sponsoredFeedList = findViewById(R.id.sponsoredFeedList);
            lastDateView = findViewById(R.id.lastDateView);
            clearLink = findViewById(R.id.clearLink);
            rootLayout = findViewById(R.id.rootLayout);
            previousLogCard = findViewById(R.id.previousLogCard);
            previousLogList = findViewById(R.id.previousLogList);
            previousLogLabel = findViewById(R.id.previousLogLabel);
            currentLogsLayout = findViewById(R.id.currentLogsLayout);
            toggleButton = findViewById(R.id.toggleButton);
            inputCard = findViewById(R.id.inputCard);
            submitButton = findViewById(R.id.submitButton);
            timeSpinner = findViewById(R.id.timeSpinner);
            timeInput = findViewById(R.id.timeInput);
            poundageSpinner = findViewById(R.id.poundageSpinner);
            poundageInput = findViewById(R.id.poundageInput);
            repsInput = findViewById(R.id.repsInput);
            saveLabel = findViewById(R.id.saveLabell);
            setLogList = findViewById(R.id.setLogList);
            titleView = findViewById(R.id.titleView);
            headerLayout = findViewById(R.id.headerLayout);
            headerTitle = findViewById(R.id.headerTitle);
            weightText = findViewById(R.id.wwTextView);
            clientButton = findViewById(R.id.checkInButton);

            // The toolbar back button calls finish() directly, so it skips the result that
            // onBackPressed sets.
            findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            intent = getIntent();
            clientId = intent.getStringExtra("clientId");
            makeSilentCall = intent.getBooleanExtra("makeSilentCall", false);

            // Both set lists are vertical, and turning off nested scrolling passes scroll gestures
            // on instead of scrolling inside each list.
            setLogList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            previousLogList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            previousLogList.setNestedScrollingEnabled(false);
            setLogList.setNestedScrollingEnabled(false);

            canViewDetails = getIntent().getBooleanExtra("canViewDetails", false);
            excerciseId = getIntent().getStringExtra("excerciseId");
            title = getIntent().getStringExtra("title");
            // A null title extra would show as "null Log", because string concatenation turns null
            // into that text.
            titleView.setText(title + " Log");

            if (checkInId != null && !checkInId.equals("")) {
            }
            isPersonalized = getIntent().getBooleanExtra("isPersonalized", false);
            performanceFlow = getIntent().getBooleanExtra("performanceFlow", false);
            if (checkInId.equals("")) {
            }

            // Personalized exercises show the target sets, reps and time from the intent in a
            // read-only card. Other exercises hide that card.
            if (isPersonalized) {
                CommonUtils.showViews(personalizedCard);
                setsTarget = getIntent().getStringExtra("sets");
                repsTarget = getIntent().getStringExtra("reps");
                timeTarget = getIntent().getStringExtra("time");
                setsView.setText(setsTarget);
                repsView.setText(repsTarget);
                timeView.setText(timeTarget);
            } else {
                CommonUtils.hideViews(personalizedCard);
            }
            // Log sections, the details link and the feed stay hidden until a log loads.
            // populateLists and onSuccessEvent reveal them later.
            CommonUtils.hideViews(headerLayout, currentLogsLayout, previousLogCard, sponsoredLayout, detailsLayout);
            // checkInId still holds the value it had when onCreate started, because onResume
            // assigns it only after onCreate returns. When it is empty, only the plain header is
            // shown and no log is requested here.
            if (!checkInId.equalsIgnoreCase("")) {
                loadWorkoutLog(clientId, excerciseId, checkInId);
            } else {
                headerTitle.setText(title + " Log");
                CommonUtils.showViews(headerLayout);
            }
            applyStyles();
            // Tapping toggles the form. Both hiding and showing it clear the inputs and setId, so
            // any pending edit is dropped either way.
            toggleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (inputCard.getVisibility() == View.VISIBLE) {
                        hideInputCard();
                    } else {
                        showInputCard();
                    }
                }
            });
            clearLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputCard();
                }
            });
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // && binds tighter than ||. In time-only mode this returns silently when the
                    // trimmed time text is blank.
                    if (logOnlyTime && timeInput.getText().toString().trim().equals("")
                            || repsInput.getText().equals("") && timeInput.getText().equals("")
                            && poundageInput.getText().equals("")) {
                        return;
                    }
                    // Unparseable or empty input counts as zero
                    double poundage = 0.0;
                    try {
                        poundage = Double.parseDouble(poundageInput.getText().toString());
                    } catch (Exception e) {
                    }
                    double time = 0.0;
                    try {
                        time = Double.parseDouble(timeInput.getText().toString());
                    } catch (Exception e) {
                    }
                    // Reps is forced to "1" in time-only mode, so the digits-only reps check below
                    // passes even though the reps field is hidden.
                    if (logOnlyTime) {
                        repsInput.setText("1");
                    }
                    // Reps must be non-empty and all digits. For example, "10" passes, while
                    // "10.5" or "-1" fails and puts an error on the reps field.
                    if (!repsInput.getText().toString().isEmpty() && TextUtils.isDigitsOnly(repsInput.getText().toString())) {
                        // The weight branch applies when weight text was entered and it parsed to
                        // zero, tests blank once trimmed, or the unit spinner still shows the
                        // "Select" placeholder that populateLists puts first. For example, weight
                        // "20" with "Select" shows the snackbar. In time-only mode this branch
                        // submits instead.
                        if (!StringOps.isTextEmpty(poundageInput)
                                && (poundage == 0.0
                                || StringOps.isTrimmedTextBlank(poundageInput)
                                || StringOps.spinnerSelectionEquals(poundageSpinner, "Select"))) {
                            if (!logOnlyTime){
                                CommonUtils.showSnackbar(rootLayout, "Select Weight Unit", Snackbar.LENGTH_SHORT);
                            }
                            else {
                                submitSet(clientId);
                            }
                        } else if (!StringOps.isTextEmpty(timeInput)
                                && (time == 0.0
                                || StringOps.isTrimmedTextBlank(timeInput)
                                || StringOps.spinnerSelectionEquals(timeSpinner, "Select"))) {
                            CommonUtils.showSnackbar(rootLayout, "Select Time Unit", Snackbar.LENGTH_SHORT);
                        } else {
                            // Maps the chosen weight unit name to the value the server expects by
                            // matching it against exerciseLog's units. With no match, or with no
                            // log loaded, poundageUnitValue keeps whatever it held before.
                            for (int i = 0; exerciseLog != null && i < exerciseLog.getPoundageUnits().size(); i++) {
                                if (exerciseLog.getPoundageUnits().get(i).getUnitName().equals(poundageSpinner.getSelectedItem().toString())) {
                                    poundageUnitValue = exerciseLog.getPoundageUnits().get(i).getUnitValue();
                                }
                            }
                            submitSet(clientId);
                        }
                    } else {
                        repsInput.setError("Enter Reps");
                    }
                }
            });
            // Opens the exercise details screen for this exercise and client. The woList and
            // makeSilentCall extras are forwarded.
            detailsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(LogWOActivity.this, WorkoutDetailsActivity.class);
                    intent.putExtra("excerciseId", excerciseId);
                    intent.putExtra("woList", true);
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("makeSilentCall", makeSilentCall);
                    startActivity(intent);
                }
            });
            // The check-in reply comes back as a ClientCheckInDO event, which onSuccessEvent uses
            // to set checkInId and load the log.
            clientButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ClientRepository(LogWOActivity.this).checkIn(clientId);
                }
            });
            // The form starts open, with empty fields and no set selected for editing.
            showInputCard();
            String screenName = "LogExercise";
            // The reply arrives as a SponsoredFeedDO event, which onSuccessEvent filters by this
            // same screen name.
            new WorkoutRepository(this,(getClass()).getName()).loadSponsoredFeeds(screenName, clientId);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Sends one set to the server. An empty setId is a new entry, and the edit button fills setId
     * with a row's record id. reps, weight and time are sent trimmed, together with checkInId,
     * recordDate, both unit values and the stored trainer id ("0" when none is stored). The
     * progress dialog shown here stays up until a response or error handler dismisses it.
     */
    public final void submitSet(String clientId) {
        // Time-only sets need a time and a chosen time unit before anything is sent.
        if (logOnlyTime) {
            if (timeInput.getText().toString().equals("") || StringOps.spinnerSelectionEquals(timeSpinner, "Select")) {
                CommonUtils.showSnackbar(rootLayout, "Select Time Unit", Snackbar.LENGTH_SHORT);
                return;
            }
        }
        // Resolves the time unit value the same way the submit listener resolves the weight unit.
        // An unmatched name leaves the previous value in timeUnitValue.
        for (int i = 0; exerciseLog != null && i < exerciseLog.getTimeUnits().size(); i++) {
            if (exerciseLog.getTimeUnits().get(i).getUnitName().equals(timeSpinner.getSelectedItem().toString())) {
                timeUnitValue = exerciseLog.getTimeUnits().get(i).getUnitValue();
            }
        }
        WorkoutRepository workoutRepository = new WorkoutRepository(this, (getClass()).getName());
        // The request goes through the static workoutApi as a form-encoded POST. The new
        // repository instance is used only to build the response callback.
        WorkoutRepository.workoutApi.addSetData(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                clientId, excerciseId, setId,
                StringOps.getTrimmedText(repsInput), StringOps.getTrimmedText(poundageInput), StringOps.getTrimmedText(timeInput),
                checkInId, recordDate, poundageUnitValue, timeUnitValue,
                AppPrefs.getInstance().getString("TRAINER_ID", "0"))
                .enqueue(new BaseResponseCallback(workoutRepository));
        CommonUtils.showProgress(this);
    }

    /**
     * Requests the exercise log for a check-in. The result comes back as an ExercisesLogDO event,
     * and the progress dialog stays up until that event or an error arrives. Note that the
     * repository takes the arguments in a different order: check-in, exercise, client.
     */
    public final void loadWorkoutLog(String clientId, String excerciseId, String checkInID) {
        new WorkoutRepository(this, (getClass()).getName()).loadWorkoutLog(checkInID, excerciseId, clientId);
        CommonUtils.showProgress(this);
    }

    /**
     * Besides hiding the form, clears setId and the inputs, so the next submit starts as a new set
     * and not as an edit.
     */
    public final void hideInputCard() {
        CommonUtils.hideViews(inputCard);
        setId = "";
        poundageInput.setText("");
        repsInput.setText("");
        timeInput.setText("");
    }

    /**
     * Labels, buttons and targets get the light font, while inputs and displayed values get the
     * regular one.
     */
    public final void applyStyles() {
        CommonUtils.applyFontLight(this, titleView, saveLabel, toggleButton, submitButton,
                previousLogLabel, repsView, setsView, timeView);
        CommonUtils.applyFontRegular(this, lastDateView, repsInput, timeInput, poundageInput,
                hintView, dateLabel, sessionLabel, headerValueView, unitsLabel) ;
    }

    /**
     * Needs exerciseLog to be loaded. If it is null, the exception is caught and logged, and
     * nothing more is shown.
     */
    public final void populateLists() {
        try {
            if (canViewDetails) {
                CommonUtils.showViews(detailsLayout);
            } else {
                CommonUtils.hideViews(detailsLayout);
            }
            // Once a log is loaded, the plain header and the sponsored feed are hidden in favour
            // of the log sections.
            CommonUtils.hideViews(headerLayout, sponsoredLayout);
            CommonUtils.showViews(currentLogsLayout, previousLogCard);
            // Current sets get edit and delete buttons only when AppApplication.canEditLogs is
            // set.
            SetLogAdapter logAdapter = new SetLogAdapter(this, exerciseLog.getCurrentRecordLogs(), AppApplication.canEditLogs, clientId);
            setLogList.setAdapter(logAdapter);
            // Previous-session sets are listed read-only, and only when there are some and editing
            // is allowed. Otherwise that card is hidden.
            if (exerciseLog.getPreviousRecordLogs().size() > 0 && AppApplication.canEditLogs) {
                previousLogList.setAdapter(new SetLogAdapter(this, exerciseLog.getPreviousRecordLogs(), false, clientId));
                CommonUtils.showViews(previousLogCard);
                lastDateView.setText(exerciseLog.getLastDate());
            } else {
                CommonUtils.hideViews(previousLogCard);
            }

            // Each spinner lists a "Select" placeholder followed by the unit names in server
            // order. For example, units kg and lb give ["Select", "kg", "lb"], which the submit
            // validation checks against.
            List<String> poundageSpinnerArray = new ArrayList<>();
            List<String> timeSpinnerArray = new ArrayList<>();
            poundageSpinnerArray.add("Select");
            for (int i = 0; i < exerciseLog.getPoundageUnits().size(); i++) {
                if (exerciseLog.getPoundageUnits().size() != 0) {
                    poundageSpinnerArray.add(String.valueOf(exerciseLog.getPoundageUnits().get(i).getUnitName()));
                }
            }
            setSpinnerItems(poundageSpinner, poundageSpinnerArray) ;
            timeSpinnerArray.add("Select");
            for (int i = 0; i < exerciseLog.getTimeUnits().size(); i++) {
                if (exerciseLog.getTimeUnits().size() != 0) {
                    timeSpinnerArray.add(String.valueOf(exerciseLog.getTimeUnits().get(i).getUnitName()));
                }
            }
            setSpinnerItems(timeSpinner, timeSpinnerArray) ;
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Uses the platform dropdown item layout. Replacing the adapter drops the previous item list.
     */
    private void setSpinnerItems(Spinner spinner, List<String> list) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, list);
        spinner.setAdapter(adapter);
    }

    /**
     * Opens an empty form for a new set and clears setId, so a previous edit does not carry over.
     */
    public final void showInputCard() {
        setId = "";
        poundageInput.setText("");
        repsInput.setText("");
        timeInput.setText("");
        CommonUtils.showViews(inputCard);
    }

    /**
     * setId and recordDate are already set by the edit handler before this call. Only the visible
     * fields are filled here, and the units are not preselected.
     */
    public final void fillInputs(SetLogDO setLog) {
        CommonUtils.showViews(inputCard);
        // Values are copied as stored on the set log. The unit spinners keep their current
        // selection.
        repsInput.setText(setLog.getReps());
        poundageInput.setText(setLog.getPoundage());
        timeInput.setText(setLog.getTime());
    }

    // In time-only mode the reps and weight inputs are hidden and reps is fixed to 1
    public final void configureTimeOnly() {
        if (logOnlyTime) {
            CommonUtils.hideViews(repsInput, poundageInput, poundageSpinner, inputLayout);
            // "1" passes the digits-only reps check in the submit listener while reps is hidden.
            repsInput.setText("1");
        } else {
            // Clears reps so that a "1" left by time-only mode does not stay in the visible field.
            repsInput.setText("");
            CommonUtils.showViews(repsInput, poundageInput, poundageSpinner, inputLayout);
        }
    }

    /**
     * Binds set logs from exerciseLog. The edit action writes setId and recordDate straight into
     * the enclosing activity.
     */
    public class SetLogAdapter extends RecyclerView.Adapter {
        public Context context;
        public LogWOActivity activity = LogWOActivity.this;
        public String clientId;
        public List<SetLogDO> setLogs;
        public boolean showActions;

        public SetLogAdapter(Context context, List<SetLogDO> setLogs, boolean showActions, String clientId) {
            this.context = context;
            this.setLogs = setLogs;
            this.showActions = showActions;
            this.clientId = clientId;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the same item layout, and each row carries its own copy of the column
            // header.
            View view = StringOps.inflateView(parent, R.layout.item_set_log, parent, false);
            return new SetLogViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SetLogViewHolder viewHolder = (SetLogViewHolder) holder;
            try {
                // Only the first row shows its header, so the list reads as one table with one
                // heading row.
                if (position == 0) {
                    CommonUtils.showViews(viewHolder.headerRow);
                } else {
                    CommonUtils.hideViews(viewHolder.headerRow);
                }
                if (showActions) {
                    CommonUtils.showViews(viewHolder.editButton, viewHolder.deleteButton);
                } else {
                    CommonUtils.hideViews(viewHolder.editButton, viewHolder.deleteButton);
                }
                // Set numbers are 1-based by position. For example, the third row shows "3".
                viewHolder.setNumberText.setText(Integer.toString(position + 1));
                SetLogDO setLog = setLogs.get(position);

                // Empty values show "--". Weight and time also need their unit, so weight "20"
                // with an empty unit shows "--". A null value throws here, which the catch logs,
                // leaving the rest of the row unbound.
                if (!setLog.getReps().equalsIgnoreCase("")) {
                    viewHolder.repsText.setText(setLog.getReps());
                } else {
                    viewHolder.repsText.setText("--");
                }
                if (!setLog.getPoundage().equalsIgnoreCase("") && !setLog.getPoundageUnit().equalsIgnoreCase("")) {
                    viewHolder.poundageText.setText(setLog.getPoundage()+" "+setLog.getPoundageUnit());
                } else {
                    viewHolder.poundageText.setText("--");
                }
                if (!setLog.getTime().equalsIgnoreCase("") && !setLog.getTimeUnit().equalsIgnoreCase("")) {
                    viewHolder.timeText.setText(setLog.getTime()+" "+ setLog.getTimeUnit());
                } else {
                    viewHolder.timeText.setText("--");
                }

                // The position is stored in the tag, and the listeners are set again on every
                // bind, so each click reads the index of the row it now belongs to.
                viewHolder.editButton.setTag(position);
                viewHolder.deleteButton.setTag(position);

                viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = (int) view.getTag();
                        SetLogDO set = setLogs.get(pos);
                        // Writes the record id and date into the activity so that the next
                        // submitSet updates this record, then opens the form prefilled with the
                        // row's values.
                        setId = set.getRecordId();
                        recordDate = set.getRecordDate();
                        fillInputs(set);
                    }
                });

                viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            int pos = (int) view.getTag();
                            SetLogDO set = setLogs.get(pos);
                            // Deletes by record id, with the progress dialog shown. This list is
                            // not reloaded here.
                            new WorkoutRepository(LogWOActivity.this, ((getClass()).getName())).deleteSetRecord(set.getRecordId(), clientId);
                            CommonUtils.showProgress(LogWOActivity.this);

                        } catch (Exception e) {
                            AppLog.logError(e.getLocalizedMessage());
                        }
                    }
                });

            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            // Throws if the list passed to the constructor is null.
            return setLogs.size();
        }

        public class SetLogViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout headerRow;
            public ImageView editButton, deleteButton;
            public TextView  repsText, setNumberText, poundageText, timeText,
                    headerTwo, headerOne, headerThree, headerFour;
            public SetLogViewHolder(@NonNull View itemView) {
                super(itemView);
                LinearLayout container = itemView.findViewById(R.id.container);
                deleteButton = itemView.findViewById(R.id.deleteButton);
                editButton = itemView.findViewById(R.id.editButton);
                timeText = itemView.findViewById(R.id.timeTextView);
                repsText = itemView.findViewById(R.id.repsText);
                poundageText = itemView.findViewById(R.id.poundageText);
                setNumberText = itemView.findViewById(R.id.setNumberText);
                // Uses the item layout's headerLayout id, not the activity's header.
                headerRow = itemView.findViewById(R.id.headerLayout);
                headerFour = itemView.findViewById(R.id.headerFour);
                headerThree = itemView.findViewById(R.id.headerThree);
                headerTwo = itemView.findViewById(R.id.headerTwo);
                headerOne = itemView.findViewById(R.id.headerOne);
            }
        }
    }

    /**
     * Hands the check-in id and makeSilentCall back to the caller with result code 100. setResult
     * must come before super.onBackPressed, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        try {
            Intent intent = new Intent(LogWOActivity.this, ExercisesActivity.class);
            intent.putExtra("checkInId", checkInId);
            intent.putExtra("makeSilentCall", makeSilentCall);
            setResult(100, intent);
            super.onBackPressed();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Handles a loaded exercise log: stores it, rebuilds the lists and spinners, and switches to
     * time-only mode when logOnlyTime is "1". Nothing shown here sets logOnlyTime back to false.
     */
    @Subscribe
    public void successResponse(ExercisesLogDO exercisesLog) {
        try {
            CommonUtils.dismissProgress(LogWOActivity.this);
            this.exerciseLog = exercisesLog;
            populateLists();
            if (exercisesLog.getLogOnlyTime() != null && exercisesLog.getLogOnlyTime().equals("1")) {
                logOnlyTime = true;
                configureTimeOnly();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Handles a generic success reply. The form is closed and cleared, and the log is requested
     * again so the lists show the change.
     */
    @Subscribe
    public void successResponse(BaseResponseDO baseResponseDO) {
        try {
            CommonUtils.dismissProgress(LogWOActivity.this);
            hideInputCard();
            loadWorkoutLog(clientId, excerciseId, checkInId);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * EventBus delivers the event to every registered subscriber, so items for other screens are
     * ignored.
     */
    @Subscribe
    public void onSuccessEvent(SponsoredFeedDO sponsoredFeed) {
        try {
            if (!sponsoredFeed.getScreenName().equals("LogExercise")) {
                return;
            }
            if (sponsoredFeed.getSponsoredFeed() != null && sponsoredFeed.getSponsoredFeed().size() > 0 ) {
                CommonUtils.showViews(sponsoredLayout);
                sponsoredFeedList.setLayoutManager(new LinearLayoutManager(LogWOActivity.this, RecyclerView.HORIZONTAL, false));
                BlogsAdapter blogsAdapter = new BlogsAdapter(LogWOActivity.this,sponsoredFeed.getSponsoredFeed(), true, 0, false, clientId, checkInId) ;
                sponsoredFeedList.setAdapter(blogsAdapter) ;
                // A single item is shown as-is. Two or more items get one-card paging, a page
                // indicator and a scroll listener that keeps the indicator on the first visible
                // card.
                if (sponsoredFeed.getSponsoredFeed().size() > 1) {
                    sponsoredFeedList.setItemAnimator(new DefaultItemAnimator());
                    PagerSnapHelper snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(sponsoredFeedList);
                    pageIndicator.setCount(blogsAdapter.getItemCount());
                    sponsoredFeedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView rv, int newState) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                                currentPage = layoutManager.findFirstVisibleItemPosition();
                                pageIndicator.setSelection(currentPage);
                            }
                        }

                        @Override
                        public void onScrolled(RecyclerView rv, int dx, int dy) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                            currentPage = layoutManager.findFirstVisibleItemPosition();
                            pageIndicator.setSelection(currentPage);
                        }
                    });
                    // Restart the auto-scroll of the feed
                    if (autoScrollTask != null) {
                        handler.removeCallbacks(autoScrollTask);
                    }
                    if (autoScrollTask == null) {
                        autoScrollTask = new LogWOAutoScroll(this);
                    }
                    // Schedules LogWOAutoScroll to run on the handler after 3000 ms.
                    handler.postDelayed(autoScrollTask, 3000);
                }
            } else {
                CommonUtils.hideViews(sponsoredLayout);
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Only closes the progress dialog. The form, the lists and setId stay as they were.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        CommonUtils.dismissProgress(this);
    }

    /**
     * Reply to the check-in button. The new check-in id is stored, makeSilentCall is raised for
     * the caller, and that check-in's log is loaded. The next onResume assigns checkInId again
     * from its usual source.
     */
    @Subscribe
    public void onSuccessEvent(ClientCheckInDO checkInDO) {
        CommonUtils.dismissProgress(this);
        try {
            checkInId = checkInDO.getCheckedInId() ;
            makeSilentCall = true ;
            loadWorkoutLog(clientId, excerciseId, checkInId);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Subscribers are registered only while started, so events posted while the activity is
     * stopped do not reach these handlers.
     */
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

    /**
     * Runs after onCreate and after every return to this screen. The performance flow reads the
     * extra under the key "checkInID", while other flows take AppApplication.checkedInId.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (performanceFlow) {
                checkInId = getIntent().getStringExtra("checkInID");
            }
            else {
                checkInId = AppApplication.checkedInId;
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Closes any open progress dialog and removes the pending feed scroll so it cannot run after
     * the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(this);
        if (autoScrollTask != null) {
            handler.removeCallbacks(autoScrollTask);
        }
    }
}
