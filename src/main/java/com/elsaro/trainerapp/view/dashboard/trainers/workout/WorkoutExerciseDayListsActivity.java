/*
 * Shows one day of a workout plan: it reads the plan, the day label and the plan status from the
 * launching intent, loads every day of the plan from the server each time it resumes, and lists
 * the exercises of the matching day in a RecyclerView, grouped and numbered by round. Server
 * results reach it in two ways: as EventBus events, which it receives only between onStart and
 * onStop, and as WorkoutListener callbacks, which reach it where a request sets
 * WorkoutListener.listener to this activity. Most handlers close the progress dialog and then call
 * runPlanAction with an empty action, which reloads the day. The pending* fields keep the
 * arguments of the last request so the error snackbar's retry can send it again. To edit an
 * exercise, an adapter callback fetches its sets, onSetsLoaded opens AddSetBottomSheet, and
 * onSetSubmitted posts a set row.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.AddExerciseInfoDO;
import com.elsaro.trainerapp.model.trainer.workout.AddSetDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSetsDO;
import com.elsaro.trainerapp.model.trainer.workout.TrainerWorkoutListDO;
import com.elsaro.trainerapp.model.trainer.workout.WeightTimeRoundListDO;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutDaysPlanListDO;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutDaysPlanListDO.CustomerDaysWorkoutDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.general.DayNameBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.InputBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter.WorkoutDaysAdapter;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.trainer.requests.ChangeDayNameCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.ClientCheckOutCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.DeleteAllExerciseCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.WorkoutDaysPlanListCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.WorkoutListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Besides clicks on its own buttons, the activity is the listener for the day-name, add-set and
 * note bottom sheets and for WorkoutListener's search results, so each of those components reports
 * back to this instance.
 */
public class WorkoutExerciseDayListsActivity extends AppCompatActivity implements View.OnClickListener, DayNameBottomSheet.DayNameListener, WorkoutListener.SearchResultListener, AddSetBottomSheet.AddSetListener, InputBottomSheet.InputSheetListener {
    /**
     * Holds the launching intent while onCreate reads extras, then is reassigned to each outgoing
     * intent built in onClick, so it is no longer the launching intent once a navigation button
     * has been used.
     */
    public Intent intent;
    public RelativeLayout rootLayout, addExerciseLayout, addOptionsLayout, emptyStateLayout;
    public ImageView deleteAllButton, alertButton, historyImage, noteIcon;
    public static final int defaultIndex = 0;
    public ImageButton backButton;
    /**
     * Exercises of the selected day from the last load; the load handler sets header flags and
     * per-round sequence counts directly on these objects before handing them to the adapter.
     */
    public ArrayList<CustomerDaysWorkoutDO.WorkoutDaysDO> workoutDays;
    public WorkoutDaysAdapter exerciseAdapter;
    public RecyclerView recyclerView;
    public TextView emptyText, titleText, copyPlanText, checkInText, dayNameText, checkOutText, copyDayText, exerciseCountText, noteLabel, noteText;
    public LinearLayout optionsLayout, noteLayout;
    public SwitchCompat autoPlaySwitch;
    /**
     * Stays null until onSuccessEvent(WeightTimeRoundListDO) stores a list, and is passed to
     * AddSetBottomSheet as it stands at that moment.
     */
    public WeightTimeRoundListDO weightTimeRounds;
    /**
     * dayNumber is taken from the last word of selectDay in onCreate. Unlike the other strings
     * here, planStatus and checkInId start as null and are only set from the launching intent.
     */
    public String dayNumber = "", bodyPart = "", selectDay = "", workoutPlanName = "", workoutPlanId = "", pendingExerciseId = "", pendingAction = "", pendingRound = "",
            pendingRoundName = "", planStatus, dayNote = "", checkInId;
    /**
     * Passed to getTrainerWorkoutPlanList; nothing in this class changes it from 1.
     */
    public int page = 1;
    public String pendingFilter = "";
    /**
     * Decides what the check-in and check-out labels do: with it set they check the client in or
     * out, otherwise they start copying another plan into this day.
     */
    public boolean showCheckIn;
    /**
     * These are filled by the adapter's edit callback and then read by onSetsLoaded,
     * onSetSubmitted and the AddExerciseInfoDO handler; sequenceNumber keeps the text "1" until
     * the first edit and is later parsed as an int.
     */
    public String screenType = "", clientId = "", exerciseId = "", exerciseName = "", exerciseCategory = "", exerciseEditId = "", roundUnit = "", sequenceNumber = "1", setType = "", exerciseNotes = "";

    /**
     * Binds the views, hides the editing controls until the first load decides what to show,
     * copies the intent extras into fields, wires the click listeners and the auto-play switch,
     * and asks for the weight, time and round units. The day list itself is not requested here but
     * in onResume, which runs after onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings, and shows it
        // blank in the recent-apps list.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_workout_exercise_day_lists);
        // All setup runs inside one try block, so an exception on any line is logged and every
        // later step, including the listener wiring, is skipped.
        try {
            rootLayout = findViewById(R.id.rootLayout);
            titleText = findViewById(R.id.titleText);
            backButton = findViewById(R.id.backButton);
            exerciseCountText = findViewById(R.id.exerciseCountText);
            deleteAllButton = findViewById(R.id.deleteAllButton);
            emptyText = findViewById(R.id.emptyText);
            recyclerView = findViewById(R.id.recyclerView);
            checkInText = findViewById(R.id.checkInText);
            copyPlanText = findViewById(R.id.copyPlanText);
            addOptionsLayout = findViewById(R.id.addOptionsLayout);
            emptyStateLayout = findViewById(R.id.emptyStateLayout);
            dayNameText = findViewById(R.id.dayNameText);
            historyImage = findViewById(R.id.dayNameImage);
            addExerciseLayout = findViewById(R.id.addExerciseLayout);
            copyDayText = findViewById(R.id.copyDayText);
            checkOutText = findViewById(R.id.checkOutText);
            optionsLayout = findViewById(R.id.optionsLayout);
            autoPlaySwitch = findViewById(R.id.autoPlaySwitch);
            alertButton = findViewById(R.id.alertButton);
            noteLayout = findViewById(R.id.noteLayout);
            noteIcon = findViewById(R.id.noteIcon);
            noteLabel = findViewById(R.id.noteLabel);
            noteText = findViewById(R.id.noteText);
            // Kept hidden until onSuccessEvent(WorkoutDaysPlanListDO) decides whether the day is
            // empty or has exercises.
            CommonUtils.hideViews(addExerciseLayout, optionsLayout, noteLayout, deleteAllButton, exerciseCountText);
            intent = getIntent();
            // Each extra is copied only when it is present and non-empty, so a missing extra
            // leaves the field at its "" default.
            if (intent.getStringExtra("screenType") != null && !intent.getStringExtra("screenType").equalsIgnoreCase("")) {
                screenType = intent.getStringExtra("screenType");
            }
            if (intent.getStringExtra("selectDay") != null && !intent.getStringExtra("selectDay").equalsIgnoreCase("")) {
                selectDay = intent.getStringExtra("selectDay");
                // Example: "Day 3" gives lastIndexOf(" ") = 3, substring(3) = " 3", trimmed to
                // "3". A label with no space gives -1, substring(-1) throws, and the outer catch
                // skips the rest of onCreate.
                int lastIndex = selectDay.lastIndexOf(" ");
                dayNumber = selectDay.substring(lastIndex).trim();
            }
            if (intent.getStringExtra("bodyPart") != null && !intent.getStringExtra("bodyPart").equalsIgnoreCase("")) {
                intent.getStringExtra("bodyPart");
            }
            if (intent.getStringExtra("workoutPlanId") != null && !intent.getStringExtra("workoutPlanId").equalsIgnoreCase("")) {
                workoutPlanId = intent.getStringExtra("workoutPlanId");
            }
            if (intent.getStringExtra("workoutPlanName") != null && !intent.getStringExtra("workoutPlanName").equalsIgnoreCase("")) {
                workoutPlanName = intent.getStringExtra("workoutPlanName");
            }
            if (intent.getStringExtra("planStatus") != null && !intent.getStringExtra("planStatus").equalsIgnoreCase("")) {
                planStatus = intent.getStringExtra("planStatus");
            }
            if (intent.getStringExtra("workoutList") != null && !intent.getStringExtra("workoutList").equalsIgnoreCase("")) {
                ArrayList listOfPlans = (ArrayList) intent.getSerializableExtra("workoutList");
            }
            // These two are read without the empty check above, so either can be null;
            // onSetSubmitted and the check-in branch of onClick test for that case.
            clientId = intent.getStringExtra("clientId");
            checkInId = intent.getStringExtra("checkInID");
            intent.getStringExtra("workoutDayValue");
            showCheckIn = intent.getBooleanExtra("showCheckIn", false);
            // The label offers Check-Out when a check-in id came with the intent and Check-In
            // otherwise; onClick makes the same test to choose the action.
            if (showCheckIn) {
                if (checkInId != null && !checkInId.equals("")) {
                    checkInText.setText("Check-Out Client");
                } else {
                    checkInText.setText("Check-In Client");
                }
            }
            backButton.setOnClickListener(this);
            deleteAllButton.setOnClickListener(this);
            checkInText.setOnClickListener(this);
            copyPlanText.setOnClickListener(this);
            checkOutText.setOnClickListener(this);
            copyDayText.setOnClickListener(this);
            historyImage.setOnClickListener(this);
            noteIcon.setOnClickListener(this);
            alertButton.setOnClickListener(this);
            CommonUtils.applyFontLight(this, titleText, copyPlanText, checkInText, noteLabel);
            CommonUtils.applyFontMedium(this, noteText);
            // Requests the unit lists once per creation; the AddSetBottomSheet opened later
            // receives whatever weightTimeRounds holds by then.
            WorkoutListener workoutListener = new WorkoutListener(this);
            workoutListener.getWeightTimeRoundUnit();
            // Android also calls this listener when setChecked changes the state in code, so a
            // reload that flips the switch to match the server sends an auto-play request of its
            // own.
            autoPlaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    CommonUtils.showProgress(WorkoutExerciseDayListsActivity.this);
                    WorkoutListener workoutListener = new WorkoutListener(WorkoutExerciseDayListsActivity.this);
                    workoutListener.listener = WorkoutExerciseDayListsActivity.this;
                    // "1" turns auto-play on for this plan day and "0" turns it off; this.listener
                    // is set so WorkoutListener can call back into the activity.
                    if (b)
                        workoutListener.autoPlayExercise("", workoutPlanId, dayNumber, "1");
                    else
                        workoutListener.autoPlayExercise("", workoutPlanId, dayNumber, "0");
                }
            });
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    // The selectDay argument is accepted but not forwarded.
    public static void runPlanActionWith(WorkoutExerciseDayListsActivity activity, String workoutPlanId, String action, String exerciseId, String round, String roundName, String selectDay, String dayNumber, String bodyPart, String filter) {
        // Static route into runPlanAction on the given instance, used by the dialog listeners and
        // the retry snackbar, which call it with the stored pending values.
        activity.runPlanAction(workoutPlanId, action, exerciseId, round, roundName, dayNumber, bodyPart, filter);
    }

    /**
     * Picks a request by action, compared without regard to case. Every path first shows a
     * progress dialog that stays up until a result handler or the error handler dismisses it. An
     * empty or unknown action falls to the final branch, which loads all days of the plan;
     * onResume and every reload use that branch.
     */
    public final void runPlanAction(String workoutPlanId, String action, String exerciseId, String round, String roundName, String dayNumber, String bodyPart, String filter) {
        try {
            CommonUtils.showProgressWithMessage(WorkoutExerciseDayListsActivity.this, "Please wait...", true);
            WorkoutListener workoutListener = new WorkoutListener(WorkoutExerciseDayListsActivity.this);
            // Deletes one exercise entry: exerciseId is the id of the entry and
            // "WorkoutPlanExercise" names the kind of record.
            if (action.equalsIgnoreCase("delete")) {
                workoutListener.deleteWorkoutPlan(exerciseId, "WorkoutPlanExercise");
            } else if (action.equalsIgnoreCase("getWorkoutPlan")) {
                // Uses filter and the page field; the only subscriber here for
                // TrainerWorkoutListDO just closes the progress dialog.
                workoutListener.getTrainerWorkoutPlanList(filter, page);
            } else if (action.equalsIgnoreCase("copyPlanDay")) {
                // Copies a plan day using the round and round name given; the three trailing
                // arguments are sent empty.
                workoutListener.copyWorkoutPlanDay(workoutPlanId, dayNumber, round, roundName, "", "", "");
            } else if (action.equalsIgnoreCase("deleteAll")) {
                // The day number is trimmed before the call because dayNumber is sent to the
                // server as a form field.
                String trimmedDay = dayNumber.trim();
                WorkoutListener.api.deleteAllExercise(CalculatorConstants.authToken, "application/x-www-form-urlencoded", workoutPlanId,
                        trimmedDay).enqueue(new DeleteAllExerciseCallback(workoutListener));
            } else if (action.equalsIgnoreCase("changeDayName")) {
                // The trainer id comes from preferences, with "0" when it is missing; bodyPart is
                // sent as the day's name for dayNumber.
                WorkoutListener.api.getChangeWorkoutDayName(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                        AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), workoutPlanId, bodyPart, dayNumber)
                        .enqueue(new ChangeDayNameCallback(workoutListener));
            } else {
                // Fetches every day of the plan; onSuccessEvent(WorkoutDaysPlanListDO) later picks
                // out the day matching selectDay.
                WorkoutListener.api.getTrainerDaysWorkoutPlanList(CalculatorConstants.authToken,
                        "application/x-www-form-urlencoded", workoutPlanId).enqueue(new WorkoutDaysPlanListCallback(workoutListener));
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Routes clicks by view id. For a plan whose status is "Public", delete, copy and add only
     * show a notice with an Ok button, and nothing is sent.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.deleteAllButton:
                // Reads planStatus directly, so this branch relies on the intent having supplied
                // it.
                if (planStatus.equalsIgnoreCase("Public")) {
                    CommonUtils.showConfirmDialogWithOptions(WorkoutExerciseDayListsActivity.this, getResources().getString(R.string.lbl_require_permission_to_delete_all_exercise),
                            "Notice", "Ok", "", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        dialog.dismiss();
                                    }
                                }
                            }, false, true);
                } else {
                    CommonUtils.showConfirmDialogWithOptions(WorkoutExerciseDayListsActivity.this,
                            "Are you sure want to Delete All Exercises?", "Delete", "Yes", "No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        // Recording the action lets the error snackbar's retry
                                        // send deleteAll again rather than a plain reload.
                                        pendingAction = "deleteAll";
                                        runPlanActionWith(WorkoutExerciseDayListsActivity.this, workoutPlanId, "deleteAll", pendingExerciseId, pendingRound, pendingRoundName, selectDay, dayNumber, bodyPart, pendingFilter);
                                    } else
                                        dialog.dismiss();
                                }
                            }, true, false);
                }
                break;
            // Both labels open the exercise search screen for this plan and day.
            // AppApplication.stateCode holds the next sequence number, set by the last load: 1 for
            // an empty day, otherwise the shown exercise count plus one.
            case R.id.copyPlanText:
            case R.id.copyDayText:
                if (planStatus.equalsIgnoreCase("Public")) {
                    CommonUtils.showConfirmDialogWithOptions(WorkoutExerciseDayListsActivity.this, getResources().getString(R.string.lbl_workout_plan_public),
                            "Notice", "Ok", "", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        dialog.dismiss();
                                    }
                                }
                            }, false, true);
                } else {
                    CalculatorConstants.flag = false;
                    intent = new Intent(WorkoutExerciseDayListsActivity.this, SearchAddExerciseActivity.class);
                    intent.putExtra("workoutPlanId", workoutPlanId);
                    intent.putExtra("workoutPlanName", workoutPlanName);
                    intent.putExtra("selectDay", selectDay);
                    intent.putExtra("sequenceForEdit", AppApplication.stateCode);
                    startActivity(intent);
                }
                break;
            // With showCheckIn set these labels check the client in or out; without it they copy
            // from another plan into this day.
            case R.id.checkInText:
            case R.id.checkOutText:
                if (showCheckIn) {
                    // Checking out asks for confirmation first; checking in, in the else branch,
                    // starts right away and shows progress after the request has been started.
                    if (checkInId != null && !checkInId.equals("")) {
                        CommonUtils.showConfirmDialogWithOptions(this,
                                "Are you sure want to Checkout the Client", "Checkout", "Yes",
                                "No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            WorkoutListener workoutListener = new WorkoutListener(WorkoutExerciseDayListsActivity.this);
                                            WorkoutListener.api.getClientCheckOut(CalculatorConstants.authToken,
                                                    "application/x-www-form-urlencoded", clientId, "").enqueue(new ClientCheckOutCallback(workoutListener));
                                        } else
                                            dialog.dismiss();
                                    }
                                }, false, false);
                    } else {
                        ClientRepository clientRepository = new ClientRepository(this);
                        clientRepository.checkIn(clientId);
                        CommonUtils.showProgress(this);
                    }
                } else {
                    if (planStatus.equalsIgnoreCase("Public")) {
                        CommonUtils.showConfirmDialogWithOptions(WorkoutExerciseDayListsActivity.this, getResources().getString(R.string.lbl_require_permission_to_exercise),
                                "Notice", "Ok", "", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            dialog.dismiss();
                                        }
                                    }
                                }, false, true);
                    } else {
                        // TrainerWorkoutPlanListActivity opens in copyPlan mode with this plan and
                        // day as the copy target; when the user comes back, onResume reloads the
                        // day.
                        intent = new Intent(view.getContext(), TrainerWorkoutPlanListActivity.class);
                        intent.putExtra("screenType", "copyPlan");
                        intent.putExtra("copyToWorkoutPlan", workoutPlanId);
                        intent.putExtra("copyToDay", dayNumber);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.alertButton:
                // Shows an information alert only; the switch itself sends the auto-play request.
                CommonUtils.showAlert(this, getResources().getString(R.string.lbl_enable_auto_play), "Alert");
                break;
            case R.id.noteIcon:
                // Opens the note editor of type "dayPlanNote", filled with the current dayNote;
                // setCancelable(false) stops the back button and outside touches from dismissing
                // the sheet.
                DialogFragment inputBottomSheet = InputBottomSheet.newInstance("dayPlanNote", "", dayNote != null ? dayNote : "", "edit", 0);
                inputBottomSheet.setCancelable(false);
                inputBottomSheet.show(getSupportFragmentManager(), "");
                break;
            case R.id.dayNameImage:
                // The current name and day label go to DayNameBottomSheet through static fields,
                // so they must be set before show is called.
                DayNameBottomSheet.currentName = bodyPart;
                DayNameBottomSheet.dayName = selectDay;
                DayNameBottomSheet dayNameBottomSheet = new DayNameBottomSheet();
                dayNameBottomSheet.show(getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * Dismisses any progress dialog still open for this activity, since its result handler may
     * never run once the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(WorkoutExerciseDayListsActivity.this);
    }

    @Override
    public void onResume() {
        // Reloads the day on every return, such as after adding exercises or copying a plan.
        // pendingAction is cleared so that a failed reload is retried as a reload.
        super.onResume();
        pendingAction = "";
        runPlanAction(workoutPlanId, "", pendingExerciseId, pendingRound, pendingRoundName, dayNumber, bodyPart, pendingFilter);
    }

    @Override
    public void onStart() {
        // Registered only while the activity is started; events posted while it is stopped are not
        // delivered to it, since none of its @Subscribe methods is sticky.
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(WorkoutExerciseDayListsActivity.this.getClass().getName())) {
            CommonUtils.dismissProgress(WorkoutExerciseDayListsActivity.this);
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    runPlanActionWith(WorkoutExerciseDayListsActivity.this, workoutPlanId, pendingAction, pendingExerciseId, pendingRound, pendingRoundName, selectDay, dayNumber, bodyPart, pendingFilter);
                }
            });

        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> listOfTemplates) {
        CommonUtils.dismissProgress(WorkoutExerciseDayListsActivity.this);
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponse) {
        CommonUtils.dismissProgress(WorkoutExerciseDayListsActivity.this);
        try {
            pendingRound = "";
            pendingRoundName = "";
            runPlanAction(workoutPlanId, "", pendingExerciseId, "", "", dayNumber, bodyPart, pendingFilter);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(WorkoutDaysPlanListDO workoutDaysPlanListDO) {
        CommonUtils.dismissProgress(WorkoutExerciseDayListsActivity.this);
        try {
            titleText.setText("Exercises");
            // A plan with no days at all gets the empty layout, with stateCode at 1 so the first
            // added exercise gets sequence 1.
            if (workoutDaysPlanListDO.getCustomerWorkoutData().size() == 0) {
                AppApplication.stateCode = 1;
                bodyPart = "";
                CommonUtils.hideViews(emptyStateLayout, recyclerView);
                CommonUtils.showViews(emptyText);
                emptyText.setText("Add exercises using below options");
                // The note row is hidden along with the add controls and then shown again on the
                // next lines, so an empty plan still offers the note editor.
                CommonUtils.hideViews(addOptionsLayout, optionsLayout, noteLayout, deleteAllButton, exerciseCountText);
                CommonUtils.showViews(addExerciseLayout);
                CommonUtils.showViews(noteLayout, noteIcon);
                noteIcon.setImageResource(R.drawable.ic_note_empty);
                noteText.setText("No note available");
                dayNote = "";
            } else {
                // Days are matched by comparing getDayOfWeek with the whole selectDay label,
                // ignoring case; if no day matches, the screen keeps its previous state apart from
                // the title and the history-mode hiding.
                for (int i = 0; i < workoutDaysPlanListDO.getCustomerWorkoutData().size(); i++) {
                    if (workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getDayOfWeek().equalsIgnoreCase(selectDay)) {
                        // dayNote is kept in step with the server so the note editor opens with
                        // the saved text, and is "" when the day has no note.
                        if (workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getNotes() != null
                                && !workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getNotes().equalsIgnoreCase("")) {
                            CommonUtils.showViews(noteLayout, noteIcon);
                            noteIcon.setImageResource(R.drawable.ic_note_added);
                            noteText.setText("Note: " + workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getNotes());
                            dayNote = workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getNotes();
                        } else {
                            CommonUtils.showViews(noteLayout, noteIcon);
                            noteIcon.setImageResource(R.drawable.ic_note_empty);
                            noteText.setText("No note available");
                            dayNote = "";
                        }
                        // The day exists but has no exercises. Unlike the empty-plan branch, the
                        // note row shown just above is hidden again here.
                        if (workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getWorkoutData().size() == 0) {
                            AppApplication.stateCode = 1;
                            bodyPart = "";
                            CommonUtils.hideViews(emptyStateLayout, recyclerView);
                            CommonUtils.showViews(emptyText);
                            emptyText.setText("Add exercises using below options");
                            CommonUtils.hideViews(addOptionsLayout, optionsLayout, noteLayout, deleteAllButton, exerciseCountText);
                            CommonUtils.showViews(addExerciseLayout);
                        } else {
                            CommonUtils.hideViews(emptyText);
                            CommonUtils.showViews(recyclerView, emptyStateLayout);
                            CommonUtils.showViews(addOptionsLayout, optionsLayout, noteLayout, deleteAllButton, exerciseCountText);
                            CommonUtils.hideViews(addExerciseLayout);
                            // The day's name comes from getTotalBodyPart; bodyPart is later sent
                            // by changeDayName and passed to DayNameBottomSheet.
                            bodyPart = workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getTotalBodyPart();
                            dayNameText.setText("Day Name : " + workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getTotalBodyPart());
                            // A null or any value other than "1" turns the switch off; a change in
                            // state here fires the switch listener set in onCreate.
                            if (workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getCanAutoPlay() != null && workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getCanAutoPlay().equalsIgnoreCase("1")) {
                                autoPlaySwitch.setChecked(true);
                            } else {
                                autoPlaySwitch.setChecked(false);
                            }
                            workoutDays = workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getWorkoutData();
                            ArrayList<CustomerDaysWorkoutDO.WorkoutDaysDO> groupedExercises = new ArrayList<CustomerDaysWorkoutDO.WorkoutDaysDO>();

                            // When round info is null, nothing is grouped or numbered and the full
                            // exercise list is shown by the fallback below.
                            if (workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getDayRoundInfo() != null) {
                                // With more than one round, names are sorted with
                                // String.compareTo, which is case-sensitive, and Warm Up is then
                                // moved first. Example: Round 2, Cool Down, Warm Up, Round 1 sorts
                                // to Cool Down, Round 1, Round 2, Warm Up, and ends as Warm Up,
                                // Cool Down, Round 1, Round 2.
                                if (workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getDayRoundInfo().size() > 1) {
                                    Collections.sort(workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getDayRoundInfo(), new Comparator<CustomerDaysWorkoutDO.DayRoundInfo>() {
                                        @Override
                                        public int compare(CustomerDaysWorkoutDO.DayRoundInfo o1, CustomerDaysWorkoutDO.DayRoundInfo o2) {
                                            return o1.getDayRoundName().compareTo(o2.getDayRoundName());
                                        }
                                    });
                                    // Move the "Warm Up" round to the front
                                    for (int j = 0; j < workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getDayRoundInfo().size(); j++) {
                                        // Only the first round named Warm Up, ignoring case, is
                                        // moved; the break stops the loop after the remove and
                                        // re-insert change the indexes.
                                        if (workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getDayRoundInfo() != null
                                                && workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getDayRoundInfo().get(j).getDayRoundName().equalsIgnoreCase("Warm Up")) {
                                            CustomerDaysWorkoutDO.DayRoundInfo warmUpRound = workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getDayRoundInfo().get(j);
                                            workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getDayRoundInfo().remove(workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getDayRoundInfo().get(j));
                                            workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getDayRoundInfo().add(0, warmUpRound);
                                            break;
                                        }
                                    }
                                    // Builds the display list grouped by round, in round order.
                                    // The first exercise of each round is marked as a header, and
                                    // numbering restarts at 1 for each round. For example,
                                    // exercises in rounds A, B, A with rounds ordered B, A give
                                    // B(1), A(1), A(2). Exercises whose round matches none of the
                                    // listed rounds are left out of groupedExercises.
                                    for (int j = 0; j < workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getDayRoundInfo().size(); j++) {
                                        // Both the round name and each exercise's round unit are
                                        // trimmed, but equals is case-sensitive, so "round 1" does
                                        // not match "Round 1" here.
                                        String round = workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getDayRoundInfo().get(j).getDayRoundName().trim();
                                        boolean isFirst = true;
                                        int seqCount = 0;
                                        for (int z = 0; z < workoutDays.size(); z++) {
                                            if (round.equals(workoutDays.get(z).getCustomerRoundUnit().trim())) {
                                                if (isFirst) {
                                                    workoutDays.get(z).setHeader(true);
                                                    isFirst = false;
                                                }
                                                seqCount++;
                                                workoutDays.get(z).setRoundSeqCount(seqCount);
                                                groupedExercises.add(workoutDays.get(z));
                                            }
                                        }
                                    }
                                } else {
                                    // A single round with a blank name means the day has no
                                    // rounds. In that case every exercise is numbered 1..n in
                                    // server order, groupedExercises stays empty, and the full list is shown
                                    // below.
                                    if (workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getDayRoundInfo().size() == 1
                                            && !workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getDayRoundInfo().get(0).getDayRoundName().trim().equalsIgnoreCase("")) {
                                        // With a single named round, only the exercises in that
                                        // round are grouped and numbered; if none match, the list
                                        // stays empty and the fallback below shows every exercise
                                        // without headers or numbers set here.
                                        String round = workoutDaysPlanListDO.getCustomerWorkoutData().get(i).getDayRoundInfo().get(0).getDayRoundName().trim();
                                        boolean isFirst = true;
                                        int seqCount = 0;
                                        for (int z = 0; z < workoutDays.size(); z++) {
                                            if (round.equals(workoutDays.get(z).getCustomerRoundUnit().trim())) {
                                                if (isFirst) {
                                                    workoutDays.get(z).setHeader(true);
                                                    isFirst = false;
                                                }
                                                seqCount++;
                                                workoutDays.get(z).setRoundSeqCount(seqCount);
                                                groupedExercises.add(workoutDays.get(z));
                                            }
                                        }
                                    } else {
                                        // Reached when the round list is empty or its one entry
                                        // has a blank name. Example: three exercises get sequence
                                        // counts 1, 2 and 3, and none is marked as a header.
                                        int seqCount = 0;
                                        for (int z = 0; z < workoutDays.size(); z++) {
                                            seqCount++;
                                            workoutDays.get(z).setRoundSeqCount(seqCount);
                                        }
                                    }
                                }
                            }
                            // The full server list is shown whenever grouping produced nothing:
                            // null round info, a day with no named rounds, or rounds that matched
                            // no exercise. When at least one exercise matched, the exercises in
                            // unlisted rounds stay out of view.
                            if (groupedExercises.size() == 0) {
                                groupedExercises = workoutDays;
                            }
                            // The adapter reports deletes through onFilterApplied and edits
                            // through onAdvancedFilter; the other two callbacks do nothing on this
                            // screen.
                            exerciseAdapter = new WorkoutDaysAdapter(this, groupedExercises, workoutPlanId, workoutPlanName, selectDay, planStatus, screenType,
                                    new ItemActionListener() {
                                        @Override
                                        public void onFilterApplied(View v, String value, String screen) {
                                            try {
                                                // The exercise id is stored before the confirmation
                                                // dialog opens, so the confirm listener and a later
                                                // retry use the same id.
                                                pendingExerciseId = value;
                                                CommonUtils.showConfirmDialogWithOptions(WorkoutExerciseDayListsActivity.this,
                                                        "Are you sure you want to delete this Exercise?", "Delete", "Yes", "No",
                                                        new DeleteWorkoutConfirmListener(WorkoutExerciseDayListsActivity.this), true, false);
                                            } catch (Exception ex) {
                                                AppLog.logError(ex.getLocalizedMessage());
                                            }
                                        }

                                        @Override
                                        public void onAdvancedFilter(View v, String workoutExerciseId, String workoutExerciseName, String logOnlyTime, String exerciseBodyPart, String sequence, String customerWorkoutId, String customerRoundUnit, String exerciseSetType, int pos, String notes) {
                                            // The mapping here decides what the set editor
                                            // receives.
                                            exerciseId = workoutExerciseId;
                                            exerciseName = workoutExerciseName;
                                            exerciseCategory = exerciseBodyPart;
                                            sequenceNumber = sequence;
                                            exerciseEditId = customerWorkoutId;
                                            roundUnit = customerRoundUnit;
                                            setType = exerciseSetType;
                                            exerciseNotes = notes;
                                            CommonUtils.showProgressWithMessage(WorkoutExerciseDayListsActivity.this, "Please wait...", false);
                                            WorkoutListener workoutListener = new WorkoutListener(WorkoutExerciseDayListsActivity.this);
                                            workoutListener.listener = WorkoutExerciseDayListsActivity.this;
                                            // Fetches the saved sets for this exercise entry and
                                            // client; listener is set so the result can come back
                                            // to this activity's onSetsLoaded.
                                            workoutListener.getSetInfo(exerciseEditId, clientId);
                                        }

                                        @Override
                                        public void onItemChosen(View v, int pos, String value, int id) {

                                        }

                                        @Override
                                        public void onItemToggled(View v, String bookingId, String bookingDuration, boolean value) {

                                        }
                                    });
                            // Each load replaces the layout manager and the adapter, so nothing
                            // from an older adapter survives a reload.
                            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setAdapter(exerciseAdapter);
                            // Example: four shown exercises give stateCode 5, which the add button
                            // passes as sequenceForEdit. The count is of the shown list, which can
                            // be shorter than workoutDays when exercises are in unlisted rounds.
                            AppApplication.stateCode = exerciseAdapter.getItemCount() + 1;
                            if (exerciseAdapter.getItemCount() == 1) {
                                exerciseCountText.setText(exerciseAdapter.getItemCount() + " Exercise");
                            } else {
                                exerciseCountText.setText(exerciseAdapter.getItemCount() + " Exercises");
                            }
                        }
                    }
                }
            }
            // Runs after every show call above, so history mode always ends with the editing and
            // note controls hidden.
            if (screenType.equalsIgnoreCase("history")) {
                CommonUtils.hideViews(addOptionsLayout, historyImage, optionsLayout, noteIcon, noteLayout);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(TrainerWorkoutListDO workoutPlansDO) {
        // Only the progress dialog is closed; the plan list is not shown on this screen.
        CommonUtils.dismissProgress(WorkoutExerciseDayListsActivity.this);
        try {
            workoutPlansDO.getWorkoutPlans().size();
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(WeightTimeRoundListDO weightTimeRoundListDO) {
        CommonUtils.dismissProgress(WorkoutExerciseDayListsActivity.this);
        try {
            this.weightTimeRounds = weightTimeRoundListDO;
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(AddExerciseInfoDO addExerciseInfoDO) {
        CommonUtils.dismissProgress(WorkoutExerciseDayListsActivity.this);
        try {
            if (exerciseEditId != null && !exerciseEditId.equalsIgnoreCase("")) {
                CommonUtils.showMessageToast(WorkoutExerciseDayListsActivity.this, exerciseName + " has been updated");
            } else {
                CommonUtils.showMessageToast(WorkoutExerciseDayListsActivity.this, exerciseName + " has been added");
            }
            runPlanAction(workoutPlanId, "", pendingExerciseId, pendingRound, pendingRoundName, dayNumber, bodyPart, pendingFilter);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onBodyPartCategoryExercises(BodyPartCategoryExerciseListDO bodyPartCategoryExerciseListDO) {

    }

    @Override
    public void onUpdated(BaseResponseDO baseResponse) {
        CommonUtils.dismissProgress(WorkoutExerciseDayListsActivity.this);
        if (dayNote != null && !dayNote.equalsIgnoreCase("")) {
            CommonUtils.showViews(noteLayout, noteIcon);
            noteIcon.setImageResource(R.drawable.ic_note_added);
            noteText.setText("Note: " + dayNote);
        } else {
            CommonUtils.showViews(noteLayout, noteIcon);
            noteIcon.setImageResource(R.drawable.ic_note_empty);
            noteText.setText("No note available");
        }
    }

    @Override
    public void onSuccess(BaseResponseDO baseResponse) {

    }

    @Override
    public void onSetsLoaded(ExerciseSetsDO exerciseSetsDO) {
        try {
            CommonUtils.dismissProgress(WorkoutExerciseDayListsActivity.this);
            ExerciseSetsDO editorSets = new ExerciseSetsDO();
            if (exerciseSetsDO.getSets() != null && exerciseSetsDO.getSets().size() > 0) {
                // The saved sets go into a new ExerciseSetsDO, which is what the sheet receives.
                editorSets.getSets().addAll(exerciseSetsDO.getSets());
            } else {
                // No saved sets: start with three empty ones
                if (editorSets.getSets() != null && editorSets.getSets().size() == 0) {
                    // Three blank ExerciseSet rows give the trainer something to fill in for an
                    // exercise with no saved sets.
                    for (int i = 0; i < 3; i++) {
                        ExerciseSet exerciseSet = new ExerciseSet();
                        editorSets.getSets().add(exerciseSet);
                    }
                }
            }
            // sequenceNumber comes from the adapter as a string. A non-numeric value makes parseInt
            // throw, which is caught below, and the sheet is then not shown.
            DialogFragment addSetBottomSheet = AddSetBottomSheet.newInstance(exerciseEditId, exerciseId, exerciseName, exerciseCategory, Integer.parseInt(sequenceNumber), roundUnit, weightTimeRounds, editorSets.getSets(), clientId, "edit", setType, exerciseNotes);
            addSetBottomSheet.setCancelable(false);
            addSetBottomSheet.show(getSupportFragmentManager(), "");
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onDeleted(BaseResponseDO baseResponse) {
        // Only closes the progress dialog; this callback starts no reload.
        CommonUtils.dismissProgress(WorkoutExerciseDayListsActivity.this);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onExerciseDeleted(String exerciseId) {
        pendingExerciseId = exerciseId;
        pendingAction = "delete";
        runPlanAction(workoutPlanId, "delete", exerciseId, pendingRound, pendingRoundName, dayNumber, bodyPart, pendingFilter);
    }

    @Override
    public void onSetAdded(AddSetDO addSetDO) {

    }

    @Override
    public void onSetSubmitted(String myValue, String weightValue, String volume, int rowPosition, String distance, String pace) {
        // Posts one set row for the exercise chosen in the edit callback; rowPosition is sent as
        // the set's number and a null clientId is sent as "".
        CommonUtils.showProgressWithMessage(WorkoutExerciseDayListsActivity.this, "Please wait...", false);
        WorkoutListener workoutListener = new WorkoutListener(WorkoutExerciseDayListsActivity.this);
        workoutListener.addTrainerWorkoutExercise(workoutPlanId, exerciseId, "0", String.valueOf(rowPosition),
                "", "", dayNumber, String.valueOf(weightValue), myValue, "", "", "", "", volume, clientId != null ? clientId : "", selectDay, distance, pace);
    }

    @Override
    public void onItemSaved(String weight, String units, String roundCode, String roundUnit, int seqCount) {

    }

    @Override
    public void onExerciseEdited(boolean value) {
        // Clearing pendingAction before the reload means a failed reload is retried as a reload,
        // not as the earlier action.
        pendingAction = "";
        runPlanAction(workoutPlanId, "", pendingExerciseId, pendingRound, pendingRoundName, dayNumber, bodyPart, pendingFilter);
    }

    @Override
    public void onPdfSaved(String filePath) {

    }

    @Override
    public void onNoteSaved(String type, String value) {
        // dayNote changes before the request is sent, so onUpdated can show the new text; the type
        // argument is not used.
        dayNote = value;
        CommonUtils.showProgress(WorkoutExerciseDayListsActivity.this);
        WorkoutListener workoutListener = new WorkoutListener(WorkoutExerciseDayListsActivity.this);
        workoutListener.listener = WorkoutExerciseDayListsActivity.this;
        workoutListener.addNotes(value, workoutPlanId, dayNumber, "");
    }
}
