/*
 * Lets a trainer create a new workout plan or edit an existing one: name, goal, level, days per
 * week, total days, a delete-after-total-days flag, notes and a PDF link. onCreate reads the mode
 * and the plan values from intent extras and asks for the goal and level lists. Every request goes
 * through dispatchWorkoutAction, whose mode argument picks the call. The answers reach the
 * @Subscribe handlers only while the activity is registered with EventBus, between onStart and
 * onStop. Goals and levels are picked, added, renamed and deleted through SelectOptionBottomSheet
 * and InputBottomSheet, whose callbacks store the option in fields that the response handlers read
 * later; a successful save opens WorkoutDaysPlanListActivity with the plan id and closes this
 * screen.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.AddCustomOptionDO;
import com.elsaro.trainerapp.model.trainer.workout.CreateWorkoutPlanIdDO;
import com.elsaro.trainerapp.model.trainer.workout.GoalLevelWorkoutPlanDO;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutGoal;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutLevel;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.InputBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.SelectOptionBottomSheet;
import com.elsaro.trainerapp.viewmodel.trainer.requests.CreateWorkoutPlanCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import static com.elsaro.trainerapp.utils.AppLog.logError;
import static com.elsaro.trainerapp.utils.CommonUtils.applyFontLight;
import static com.elsaro.trainerapp.utils.CommonUtils.applyFontRegular;
import static com.elsaro.trainerapp.utils.CommonUtils.dismissProgress;
import static com.elsaro.trainerapp.utils.CommonUtils.hideViews;
import static com.elsaro.trainerapp.utils.CommonUtils.showErrorToast;
import static com.elsaro.trainerapp.utils.CommonUtils.showProgressWithMessage;
import static com.elsaro.trainerapp.utils.CommonUtils.showSnackbarWithAction;
import static com.elsaro.trainerapp.utils.CommonUtils.showViews;

/**
 * The activity is its own click listener and the listener for both bottom sheets, so every tap and
 * every sheet result lands in this class and works on the same fields.
 */
public class TrainerAddWorkoutPlanActivity extends AppCompatActivity implements View.OnClickListener, InputBottomSheet.InputSheetListener, SelectOptionBottomSheet.OptionSelectListener {

    public RelativeLayout rootLayout;
    public TextInputLayout totalDaysLayout;
    public CheckBox deleteAfterTotalCheckBox;
    public ImageButton backButton;
    public TextView titleView, subtitleText, daysText, pdfText;
    public EditText nameInput;
    public Spinner goalSpinner, levelSpinner, daysSpinner;
    public EditText totalDaysInput;
    public Button submitButton;
    public TextView goalText;
    public TextView levelText;
    public TextView goalLabel;
    public TextView levelLabel;
    public TextView headerText;
    /**
     * Reused: it holds the launching intent after onCreate, and is later replaced by the outgoing
     * intent built on a successful save or for viewing the PDF.
     */
    public Intent intent = null;
    public SelectOptionBottomSheet optionSheet;
    public ArrayAdapter<String> goalAdapter;
    public ArrayAdapter<String> levelAdapter;
    public ArrayAdapter<String> daysAdapter;

    /**
     * Values from the launching intent. Each stays null when its extra is missing or empty, and
     * edit mode prefills the form from them in populateSpinners.
     */
    public String planName;
    public String initialLevel;
    public String initialGoal;
    public String daysInWeek;
    public String totalDays;
    /**
     * Empty for a new plan. An edit passes the plan's id, and the save response replaces it with
     * the id that the server returns.
     */
    public String workoutPlanId = "";

    /**
     * Replaced by the loaded goal and level response. Adds, renames and deletes then change its
     * lists in place, and every option sheet is rebuilt from this object, so the sheet and the
     * handlers see the same lists.
     */
    public GoalLevelWorkoutPlanDO workoutPlan = new GoalLevelWorkoutPlanDO();

    /**
     * Filled by populateSpinners with a leading prompt entry. The retry in onErrorEvent treats an
     * empty goalNames as "lists not loaded yet".
     */
    public ArrayList<String> goalNames = new ArrayList<>();
    public ArrayList<String> levelNames = new ArrayList<>();
    /**
     * Parallel arrays: the label at index i goes with the count at the same index, for example "3
     * days in week" with "3". Both lists are handed to the days sheet, and the count it returns
     * becomes selectedDays.
     */
    public String days[] = {"1 day in week", "2 days in week", "3 days in week", "4 days in week", "5 days in week", "6 days in week", "7 days in week"};
    public ArrayList<String> dayNames = new ArrayList<>(Arrays.asList(days));
    public String daysCount[] = {"1", "2", "3", "4", "5", "6", "7"};
    public ArrayList<String> dayCounts = new ArrayList<>(Arrays.asList(daysCount));


    /**
     * selectedIndex is the list position reported by the last sheet callback. pdfPickRequestCode
     * is the only request code that onActivityResult handles.
     */
    public int selectedIndex, pdfPickRequestCode = 5555;
    /**
     * Shared form and option state. mode is "add", "edit" or empty. The option fields are written
     * by the sheet callbacks and read back when the matching response arrives.
     * deleteAfterTotalDays is kept as the string "0" or "1" because that is the form in which it
     * is sent.
     */
    public String selectedLevelId = "", selectedGoalId = "", selectedDays = "", mode = "", draftName = "", optionName = "", optionId = "", optionType = ""
            , optionAction = "", totalDaysValue = "", deleteAfterTotalDays = "0", notes = "", pdfLink = "";
    public Uri pdfUri;
    public ImageView pdfIcon;
    public View goalDivider, levelDivider;
    public EditText notesInput;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On live builds FLAG_SECURE keeps the window out of screenshots and off non-secure
        // displays.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_add_workout_plan);
        try {
            rootLayout = findViewById(R.id.rootLayout);
            backButton = findViewById(R.id.backButton);
            titleView = findViewById(R.id.titleView);
            subtitleText = findViewById(R.id.subtitleText);
            nameInput = findViewById(R.id.nameInput);
            goalSpinner = findViewById(R.id.goalSpinner);
            levelSpinner = findViewById(R.id.levelSpinner);
            daysSpinner = findViewById(R.id.daysSpinner);
            totalDaysInput = findViewById(R.id.daysInput);
            submitButton = findViewById(R.id.submitButton);
            goalText = findViewById(R.id.goalText);
            levelText = findViewById(R.id.levelText);
            daysText = findViewById(R.id.daysText);
            headerText = findViewById(R.id.headerText);
            deleteAfterTotalCheckBox = findViewById(R.id.deleteAfterTotalCheckBox);
            notesInput = findViewById(R.id.notesInput);
            // The total-days field is wrapped by the layout with id layout_notes, and that wrapper
            // is what the can_edit_comment check below hides.
            totalDaysLayout = findViewById(R.id.layout_notes);
            goalLabel = findViewById(R.id.goalLabel);
            levelLabel = findViewById(R.id.levelLabel);
            goalDivider = findViewById(R.id.goalDivider);
            levelDivider = findViewById(R.id.levelDivider);
            LinearLayout pdfLayout = findViewById(R.id.pdfLayout);
            pdfIcon = findViewById(R.id.pdfIcon);
            pdfText = findViewById(R.id.pdfText);

            // All of these taps are routed to onClick, which switches on the view id.
            backButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            goalText.setOnClickListener(this);
            levelText.setOnClickListener(this);
            daysText.setOnClickListener(this);
            pdfIcon.setOnClickListener(this);
            pdfText.setOnClickListener(this);

            headerText.setGravity(Gravity.CENTER);
            headerText.setText(getResources().getString(R.string.str_create_a_plan));

            // When the can_edit_comment resource string reads "1", the wrapper around the
            // total-days field is hidden.
            if (getResources().getString(R.string.can_edit_comment).equalsIgnoreCase("1")) {
                hideViews(totalDaysLayout);
            }

            // When the can_assign_workout_plan resource reads "1", the goal and level rows are
            // hidden. In that case add mode fills them with default texts and submit uses default
            // ids instead of a user pick.
            if (getResources().getString(R.string.can_assign_workout_plan).equalsIgnoreCase("1")) {
                hideViews(goalLabel, goalText, goalDivider, levelLabel, levelText, levelDivider);
            } else {
                showViews(goalLabel, goalText, goalDivider, levelLabel, levelText, levelDivider);
            }

            applyFontLight(TrainerAddWorkoutPlanActivity.this, titleView, submitButton);
            applyFontRegular(TrainerAddWorkoutPlanActivity.this, goalText, levelText);

            intent = getIntent();

            // Each extra overrides its field only when it is present and non-empty, so a missing
            // or blank extra keeps the field's initial value; mode stays "" and workoutPlanId
            // stays "".
            if (getIntent().getStringExtra("mode") != null && !(getIntent().getStringExtra("mode").equalsIgnoreCase(""))) {
                mode = getIntent().getStringExtra("mode");
            }

            if (getIntent().getStringExtra("workoutPlanId") != null && !(getIntent().getStringExtra("workoutPlanId").equalsIgnoreCase(""))) {
                workoutPlanId = getIntent().getStringExtra("workoutPlanId");
            }

            if (getIntent().getStringExtra("workoutPlanName") != null && !(getIntent().getStringExtra("workoutPlanName").equalsIgnoreCase(""))) {
                planName = getIntent().getStringExtra("workoutPlanName");
            }

            if (getIntent().getStringExtra("workoutPlanLevel") != null && !(getIntent().getStringExtra("workoutPlanLevel").equalsIgnoreCase(""))) {
                initialLevel = getIntent().getStringExtra("workoutPlanLevel");
            }

            if (getIntent().getStringExtra("workoutPlanGoal") != null && !(getIntent().getStringExtra("workoutPlanGoal").equalsIgnoreCase(""))) {
                initialGoal = getIntent().getStringExtra("workoutPlanGoal");
            }

            if (getIntent().getStringExtra("daysInWeek") != null && !(getIntent().getStringExtra("daysInWeek").equalsIgnoreCase(""))) {
                daysInWeek = getIntent().getStringExtra("daysInWeek");
            }

            if (getIntent().getStringExtra("totalDays") != null && !(getIntent().getStringExtra("totalDays").equalsIgnoreCase(""))) {
                totalDays = getIntent().getStringExtra("totalDays");
            }

            // When this extra is absent the flag keeps its default "0".
            if (getIntent().getStringExtra("isDeleteAfterTotalDays") != null && !(getIntent().getStringExtra("isDeleteAfterTotalDays").equalsIgnoreCase(""))) {
                deleteAfterTotalDays = getIntent().getStringExtra("isDeleteAfterTotalDays");
            }

            if (getIntent().getStringExtra("notes") != null && !(getIntent().getStringExtra("notes").equalsIgnoreCase(""))) {
                notes = getIntent().getStringExtra("notes");
            }

            if (getIntent().getStringExtra("pdfLink") != null && !(getIntent().getStringExtra("pdfLink").equalsIgnoreCase(""))) {
                pdfLink = getIntent().getStringExtra("pdfLink");
            }

            // The spinners, the title and the checkbox start hidden. Goal, level and days are
            // picked by tapping text views that open bottom sheets, and the checkbox appears only
            // once a positive total-days value is entered or loaded.
            hideViews(titleView, goalSpinner, levelSpinner, daysSpinner, deleteAfterTotalCheckBox);

            //Show Pdf ----
            updatePdfView();

            // Initial load of the goal and level lists. The "getLevelGoal" mode ignores every
            // other argument, so the empty draft and option fields passed here are not sent.
            dispatchWorkoutAction(draftName, selectedGoalId, selectedLevelId, selectedDays, totalDaysValue, "getLevelGoal", workoutPlanId, optionName, optionType, optionId, deleteAfterTotalDays, notesInput.getText().toString(), pdfLink);
            // Shows the delete-after checkbox only while the total-days field holds a number above
            // zero, and clears the flag whenever it is hidden. The text is parsed as an int on
            // each change.
            totalDaysInput.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Examples: "12" shows the box, while "0" or an empty field hides it and
                    // resets deleteAfterTotalDays to "0".
                    if (!totalDaysInput.getText().toString().trim().equalsIgnoreCase("")) {
                        if (Integer.parseInt(totalDaysInput.getText().toString().trim()) > 0) {
                            // The box is restored from the stored flag, not left as it was. After
                            // the field is cleared the flag is "0", so typing "3" again shows the
                            // box unchecked even if it had been checked before.
                            if(deleteAfterTotalDays.equalsIgnoreCase("1"))
                            {
                                deleteAfterTotalCheckBox.setChecked(true);
                            }
                            else
                            {
                                deleteAfterTotalCheckBox.setChecked(false);
                            }

                            showViews(deleteAfterTotalCheckBox);
                        } else {
                            hideViews(deleteAfterTotalCheckBox);
                            deleteAfterTotalDays = "0";
                            deleteAfterTotalCheckBox.setChecked(false);
                        }
                    } else {
                        hideViews(deleteAfterTotalCheckBox);
                        deleteAfterTotalDays = "0";
                        deleteAfterTotalCheckBox.setChecked(false);
                    }
                }
            });

            // Keeps deleteAfterTotalDays in step with the box, so the next save and any retry send
            // the value the user sees.
            deleteAfterTotalCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        deleteAfterTotalDays = "1";
                        deleteAfterTotalCheckBox.setChecked(true);

                    } else {
                        deleteAfterTotalDays = "0";
                        deleteAfterTotalCheckBox.setChecked(false);

                    }
                }
            });

        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any progress dialog still open when the screen is destroyed, for example when
        // finish() runs while a request is pending.
        dismissProgress(TrainerAddWorkoutPlanActivity.this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        try {
            String className = response.getClassName();
            // Error events reach every subscriber, so only an error tagged with this class name is
            // handled here. RETRY reloads the goal and level lists while they have not loaded yet,
            // and otherwise resends using the current mode ("add", "edit" or "").
            if (className.equals(getClass().getName())) {
                dismissProgress(TrainerAddWorkoutPlanActivity.this);
                showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Once the lists have loaded, the retry resends only the form mode. An
                        // addOption or deleteOption request that failed is therefore not repeated,
                        // and with an empty mode nothing is sent.
                        dispatchWorkoutAction(draftName, selectedGoalId, selectedLevelId, selectedDays, totalDaysValue, goalNames.isEmpty() ? "getLevelGoal" : mode, workoutPlanId, optionName, optionType, optionId, deleteAfterTotalDays, notesInput.getText().toString(), pdfLink);
                    }
                });
            }
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }

    }

    /**
     * Single entry point for every server request; only the arguments used by the chosen mode
     * matter. "add" and "edit" send the whole form through one create/update call. "getLevelGoal",
     * "addOption" and "deleteOption" delegate to TrainerWorkoutBo. Any other mode shows the
     * progress dialog but sends nothing.
     */
    public final void dispatchWorkoutAction(String workoutPlanName, String goalId, String levelId, String days, String totalDays, String mode, String workoutPlanId, String optionName, String optionType, String optionId, String deleteAfterTotalDays, String notes, String pdfLink) {
        try {

            // The progress dialog is shown before every request. Each @Subscribe handler and the
            // error handler dismiss it when an answer arrives.
            showProgressWithMessage(TrainerAddWorkoutPlanActivity.this, "Please wait...", true);

            // A fresh TrainerWorkoutBo is created on each call and bound to this activity; the
            // add/edit callback is built around it.
            TrainerWorkoutBo trainerWorkoutBo = new TrainerWorkoutBo(TrainerAddWorkoutPlanActivity.this);
            if (mode.equalsIgnoreCase("add") || mode.equalsIgnoreCase("edit")) {

                AppPrefs appPrefs = AppPrefs.getInstance();
                CreateWorkoutPlanCallback callback =
                        new CreateWorkoutPlanCallback(trainerWorkoutBo);

                // Form-encoded create/update call, sent asynchronously with enqueue so the UI
                // thread is not blocked. The trainer id comes from AppPrefs and falls back to "0"
                // when it is not stored. For "add" the workoutPlanId argument is the empty string
                // this screen starts with.
                TrainerWorkoutBo.api.addTrainerWorkoutPlan(CalculatorConstants.authToken,
                        "application/x-www-form-urlencoded",
                        appPrefs.getString("TRAINER_USER_ID", "0"),
                        workoutPlanName,
                        goalId,
                        levelId,
                        days,
                        totalDays,
                        workoutPlanId,
                        deleteAfterTotalDays,
                        notes,
                        pdfLink).enqueue(callback);

            } else if (mode.equalsIgnoreCase("getLevelGoal")) {
                trainerWorkoutBo.getLevelGoalForPlan();
            } else if (mode.equalsIgnoreCase("addOption")) {
                trainerWorkoutBo.addGoalLevel(optionId, optionName, optionType);
            } else if (mode.equalsIgnoreCase("deleteOption")) {
                trainerWorkoutBo.deleteGoalLevel(optionId, optionType);
            }

        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits delivery to the visible period.
        // EventBus does not deliver a non-sticky event posted while the activity is stopped to
        // this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the plan create/update answer. It stores the returned id and moves on to the list of
     * days for that plan.
     */
    @Subscribe
    public void onSuccessEvent(CreateWorkoutPlanIdDO response) {
        dismissProgress(TrainerAddWorkoutPlanActivity.this);
        try {
            workoutPlanId = response.getWorkOutPlanId();

            intent = new Intent(TrainerAddWorkoutPlanActivity.this, WorkoutDaysPlanListActivity.class);
            intent.putExtra("workoutPlanId", workoutPlanId);
            intent.putExtra("workoutPlanName", planName);
            // A new plan uses the days count picked in this screen. An edit keeps the daysInWeek
            // passed in by the caller, because edit mode hides the days picker.
            if (mode.equalsIgnoreCase("add")) {
                intent.putExtra("workoutPlanDays", selectedDays);
            } else {
                intent.putExtra("workoutPlanDays", daysInWeek);
            }

            // The next screen receives a fixed operation "showList", the values "0" for isPublic
            // and isRequested, and the not-assigned status text.
            intent.putExtra("operation", "showList");
            intent.putExtra("isPublic", "0");
            intent.putExtra("isRequested", "0");
            intent.putExtra("statusText", getResources().getString(R.string.user_not_assigned));
            startActivity(intent);
            // finish() closes this form, so going back from the days list does not return here.
            finish();

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Goal and level lists loaded: they become the shared workoutPlan that every option sheet is
     * built from, and the form is then filled for the current mode.
     */
    @Subscribe
    public void onSuccessEvent(GoalLevelWorkoutPlanDO response) {
        dismissProgress(TrainerAddWorkoutPlanActivity.this);
        try {
            workoutPlan = response;
            populateSpinners(response);

        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }

    }

    /**
     * Answer to an "addOption" request, which onItemSaved sends for both new and edited options.
     * optionAction, saved with the request, tells the two cases apart.
     */
    @Subscribe
    public void onSuccessEvent(AddCustomOptionDO response) {
        dismissProgress(TrainerAddWorkoutPlanActivity.this);
        try {
            if (optionAction.equalsIgnoreCase("add")) {
                if (optionType.equalsIgnoreCase("level")) {
                    // A newly created option gets the server id, isSelf "1" and assignCount "0",
                    // is appended to the shared lists, and the sheet is reopened on that type so
                    // the new entry is listed.
                    WorkoutLevel workoutLevel = new WorkoutLevel();
                    workoutLevel.setWorkoutLevelName(optionName);
                    workoutLevel.setWorkoutLevelId(response.getId());
                    workoutLevel.setIsSelf("1");
                    workoutLevel.setAssignCount("0");
                    workoutPlan.getWorkoutLevels().add(workoutLevel);

                    optionSheet = SelectOptionBottomSheet.newGoalLevelPlan("level", workoutPlan);
                    optionSheet.show(getSupportFragmentManager(), "");


                } else if (optionType.equalsIgnoreCase("goal")) {
                    WorkoutGoal workoutGoal = new WorkoutGoal();
                    workoutGoal.setWorkoutGoalName(optionName);
                    workoutGoal.setWorkoutGoalId(response.getId());
                    workoutGoal.setIsSelf("1");
                    workoutGoal.setAssignCount("0");
                    workoutPlan.getWorkoutGoals().add(workoutGoal);

                    optionSheet = SelectOptionBottomSheet.newGoalLevelPlan("goal", workoutPlan);
                    optionSheet.show(getSupportFragmentManager(), "");

                }
            } else {

                // For a rename, the id returned by the server is looked up in the list. When it is
                // found, the entry at the sheet's reported position selectedIndex receives the new
                // name and id.
                if (optionType.equalsIgnoreCase("level")) {

                    int checkIndex;
                    for (checkIndex = 0; checkIndex < workoutPlan.getWorkoutLevels().size(); checkIndex++) {
                        if (workoutPlan.getWorkoutLevels().get(checkIndex).getWorkoutLevelId().equalsIgnoreCase(response.getId())) {
                            workoutPlan.getWorkoutLevels().get(selectedIndex).setWorkoutLevelName(optionName);
                            workoutPlan.getWorkoutLevels().get(selectedIndex).setWorkoutLevelId(optionId);
                            workoutPlan.getWorkoutLevels().get(selectedIndex).setIsSelf("1");

                            // If the matched option is the one currently chosen, the visible level
                            // text is updated to the new name.
                            if(workoutPlan.getWorkoutLevels().get(checkIndex).getWorkoutLevelId().equalsIgnoreCase(selectedLevelId))
                            {
                                levelText.setText(workoutPlan.getWorkoutLevels().get(selectedIndex).getWorkoutLevelName());
                            }

                            break;

                        }
                    }

                    // The level sheet is reopened on the updated list, so the user stays in the
                    // picker after a rename.
                    optionSheet = SelectOptionBottomSheet.newGoalLevelPlan("level", workoutPlan);
                    optionSheet.show(getSupportFragmentManager(), "");


                } else if (optionType.equalsIgnoreCase("goal")) {
                    // Same rename steps as the level branch, applied to goals and to goalText.
                    int checkIndex;
                    for (checkIndex = 0; checkIndex < workoutPlan.getWorkoutGoals().size(); checkIndex++) {
                        if (workoutPlan.getWorkoutGoals().get(checkIndex).getWorkoutGoalId().equalsIgnoreCase(response.getId())) {
                            workoutPlan.getWorkoutGoals().get(selectedIndex).setWorkoutGoalName(optionName);
                            workoutPlan.getWorkoutGoals().get(selectedIndex).setWorkoutGoalId(optionId);
                            workoutPlan.getWorkoutGoals().get(selectedIndex).setIsSelf("1");

                            if(workoutPlan.getWorkoutGoals().get(checkIndex).getWorkoutGoalId().equalsIgnoreCase(selectedGoalId))
                            {
                                goalText.setText(workoutPlan.getWorkoutGoals().get(selectedIndex).getWorkoutGoalName());
                            }

                            break;

                        }
                    }

                    optionSheet = SelectOptionBottomSheet.newGoalLevelPlan("goal", workoutPlan);
                    optionSheet.show(getSupportFragmentManager(), "");

                }

            }
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }

    }

    /**
     * Answer to a "deleteOption" request. The deleted option is found by a case-insensitive name
     * match against optionName, and only the first match is removed.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO response) {
        dismissProgress(TrainerAddWorkoutPlanActivity.this);
        try {


            if (optionType.equalsIgnoreCase("level")) {

                int checkIndex;
                for (checkIndex = 0; checkIndex < workoutPlan.getWorkoutLevels().size(); checkIndex++) {
                    if (workoutPlan.getWorkoutLevels().get(checkIndex).getWorkoutLevelName().equalsIgnoreCase(optionName)) {

                        // If the deleted level is the one shown in levelText, the text goes back
                        // to "Select" and the id is cleared, so submit asks for a new pick.
                        if (workoutPlan.getWorkoutLevels().get(checkIndex).getWorkoutLevelName().equalsIgnoreCase(levelText.getText().toString().trim())) {
                            levelText.setText("Select");
                            selectedLevelId = "";
                        }

                        // In edit mode, deleting the plan's original level closes the screen.
                        // finish() does not return early, so the removal and the sheet reopening
                        // below still run.
                        if(mode.equalsIgnoreCase("edit"))
                        {
                            if(workoutPlan.getWorkoutLevels().get(checkIndex).getWorkoutLevelName().equalsIgnoreCase(initialLevel))
                            {
                                finish();
                            }
                        }

                        workoutPlan.getWorkoutLevels().remove(checkIndex);

                        break;

                    }
                }

                // The level sheet is reopened on the shortened list; the goal branch of this inner
                // check cannot be reached here, because the outer check already matched "level".
                if (optionType.equalsIgnoreCase("level")) {

                    optionSheet = SelectOptionBottomSheet.newGoalLevelPlan("level", workoutPlan);
                    optionSheet.show(getSupportFragmentManager(), "");


                } else if (optionType.equalsIgnoreCase("goal")) {

                    optionSheet = SelectOptionBottomSheet.newGoalLevelPlan("goal", workoutPlan);
                    optionSheet.show(getSupportFragmentManager(), "");

                }


            } else if (optionType.equalsIgnoreCase("goal")) {

                // Goal version of the same steps: it resets goalText, closes the screen when an
                // edit deletes the original goal, removes the first name match and reopens the
                // sheet.
                int checkIndex;
                for (checkIndex = 0; checkIndex < workoutPlan.getWorkoutGoals().size(); checkIndex++) {
                    if (workoutPlan.getWorkoutGoals().get(checkIndex).getWorkoutGoalName().equalsIgnoreCase(optionName)) {
                        if (workoutPlan.getWorkoutGoals().get(checkIndex).getWorkoutGoalName().equalsIgnoreCase(goalText.getText().toString().trim())) {
                            goalText.setText("Select");
                            selectedGoalId = "";
                        }

                        if(mode.equalsIgnoreCase("edit"))
                        {
                            if(workoutPlan.getWorkoutGoals().get(checkIndex).getWorkoutGoalName().equalsIgnoreCase(initialGoal))
                            {
                                finish();
                            }
                        }

                        workoutPlan.getWorkoutGoals().remove(checkIndex);

                        break;

                    }
                }

                if (optionType.equalsIgnoreCase("level")) {

                    optionSheet = SelectOptionBottomSheet.newGoalLevelPlan("level", workoutPlan);
                    optionSheet.show(getSupportFragmentManager(), "");


                } else if (optionType.equalsIgnoreCase("goal")) {

                    optionSheet = SelectOptionBottomSheet.newGoalLevelPlan("goal", workoutPlan);
                    optionSheet.show(getSupportFragmentManager(), "");

                }

            }
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }

    }


    /**
     * Events carrying a plain list only end the progress dialog; nothing else in the screen
     * changes.
     */
    @Subscribe
    public void onSuccessEvent(List<Object> response) {
        dismissProgress(TrainerAddWorkoutPlanActivity.this);

    }

    /**
     * Fills the goal and level adapters and then prepares the form for the mode. The lists are
     * appended to, not cleared, and each starts with a prompt entry, for example "Select Goal"
     * followed by the loaded goal names.
     */
    public final void populateSpinners(GoalLevelWorkoutPlanDO response) {
        try {

            goalNames.add("Select Goal");
            for (int goalIndex = 0; goalIndex < response.getWorkoutGoals().size(); goalIndex++) {
                if (response.getWorkoutGoals().size() != 0) {
                    goalNames.add(response.getWorkoutGoals().get(goalIndex).getWorkoutGoalName());
                }
            }
            goalAdapter = new ArrayAdapter<String>(TrainerAddWorkoutPlanActivity.this,
                    android.R.layout.simple_spinner_dropdown_item, goalNames);
            goalSpinner.setAdapter(goalAdapter);

            levelNames.add("Select Level");
            for (int levelIndex = 0; levelIndex < response.getWorkoutLevels().size(); levelIndex++) {
                if (response.getWorkoutLevels().size() != 0) {
                    levelNames.add(response.getWorkoutLevels().get(levelIndex).getWorkoutLevelName());
                }
            }
            levelAdapter = new ArrayAdapter<String>(TrainerAddWorkoutPlanActivity.this,
                    android.R.layout.simple_spinner_dropdown_item, levelNames);

            levelSpinner.setAdapter(levelAdapter);

            // In edit mode the day count cannot be changed: the days picker and its caption are
            // hidden and the count is shown only as the subtitle text, for example "4 Days in Week".
            if (mode.equalsIgnoreCase("edit")) {
                showViews(subtitleText);
                hideViews(findViewById(R.id.daysLabel), daysText, daysSpinner);
                titleView.setText(getResources().getString(R.string.str_edit_a_plan));
                headerText.setText(getResources().getString(R.string.str_edit_a_plan));

                if (!planName.equalsIgnoreCase("")) {
                    nameInput.setText(planName);
                }

                if (initialGoal != null && !initialGoal.equalsIgnoreCase("")) {
                    goalText.setText(initialGoal);
                }
                if (initialLevel != null && !initialLevel.equalsIgnoreCase("")) {
                    levelText.setText(initialLevel);
                }

                if (daysInWeek != null && !(daysInWeek.equalsIgnoreCase(""))) {
                    this.subtitleText.setText(daysInWeek + " Days in Week");
                }

                // Setting the total-days text fires the TextWatcher first. The checkbox is then
                // shown and set again here from deleteAfterTotalDays, where a missing or empty
                // value counts as unchecked.
                if (totalDays != null && !(totalDays.equalsIgnoreCase(""))) {
                    totalDaysInput.setText(totalDays);
                    showViews(deleteAfterTotalCheckBox);

                    if (deleteAfterTotalDays != null && !(deleteAfterTotalDays.equalsIgnoreCase(""))) {

                        if (deleteAfterTotalDays.equalsIgnoreCase("1")) {
                            deleteAfterTotalCheckBox.setChecked(true);
                        } else {
                            deleteAfterTotalCheckBox.setChecked(false);
                        }
                    } else {
                        deleteAfterTotalCheckBox.setChecked(false);

                    }
                }

                if (notes != null && !(notes.equalsIgnoreCase(""))) {
                    notesInput.setText(notes);

                }

            } else if (mode.equalsIgnoreCase("add")) {

                // When goal and level are not user-chosen, the rows get default texts, so the
                // submit checks against "Select" pass.
                if (getResources().getString(R.string.can_assign_workout_plan).equalsIgnoreCase("1")) {
                    goalText.setText(getResources().getString(R.string.default_goal_self));
                    levelText.setText(getResources().getString(R.string.default_level_self));
                }

                titleView.setText(getResources().getString(R.string.str_create_a_plan));
                headerText.setText(getResources().getString(R.string.str_create_a_plan));

                // Only add mode gets a days adapter, built on the same day labels that the days
                // sheet lists.
                daysAdapter = new ArrayAdapter<String>(TrainerAddWorkoutPlanActivity.this,
                        android.R.layout.simple_spinner_dropdown_item, dayNames);
                daysSpinner.setAdapter(daysAdapter);
            }

        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;

            case R.id.goalText:
                // The goal and level sheets are built from the shared workoutPlan, so items added
                // or deleted earlier appear in them.
                optionSheet = SelectOptionBottomSheet.newGoalLevelPlan("goal", workoutPlan);
                optionSheet.show(getSupportFragmentManager(), "");
                break;

            case R.id.levelText:

                optionSheet = SelectOptionBottomSheet.newGoalLevelPlan("level", workoutPlan);
                optionSheet.show(getSupportFragmentManager(), "");
                break;

            case R.id.daysText:

                // The days sheet reads its type and lists from static fields
                SelectOptionBottomSheet.mode = "daysInWeek";
                SelectOptionBottomSheet.dayNames = dayNames;
                SelectOptionBottomSheet.dayValues = dayCounts;
                optionSheet = new SelectOptionBottomSheet();
                optionSheet.show(getSupportFragmentManager(), "");
                break;
            case R.id.pdfIcon:

                // The PDF link is entered in a non-cancelable input sheet, preloaded with the
                // current link. Its result arrives in onPdfSaved.
                DialogFragment inputBottomSheet = InputBottomSheet.newInstance("workoutPlanPdf", "", pdfLink, "edit", 0);
                inputBottomSheet.setCancelable(false);
                inputBottomSheet.show(getSupportFragmentManager(), "");
                break;

            case R.id.pdfText:
                // Opens the stored link with an app picked from a chooser. NO_HISTORY keeps the
                // viewer out of the back stack, and a parse or launch failure is only logged.
                if (pdfLink != null && !pdfLink.equalsIgnoreCase("")) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    try {
                        intent.setData(Uri.parse(pdfLink));
                        startActivity(Intent.createChooser(intent, getResources().getString(R.string.select_application)));
                    } catch (Exception ex) {
                        AppLog.logError(ex.getLocalizedMessage());
                    }
                }
                break;


            case R.id.submitButton:

                try {
                    // Submit validates in order and stops at the first failure. The name must be
                    // at least 3 characters after trimming, so "ab" fails and "abc" passes; then
                    // goal and level must not show "Select", and in add mode a day count must be
                    // chosen.
                    if (mode.equalsIgnoreCase("add")) {
                        if (!nameInput.getText().toString().trim().equalsIgnoreCase("") && nameInput.getText().toString().trim().length() >= 3) {
                            if (!goalText.getText().toString().equalsIgnoreCase("Select")) {
                                if (!levelText.getText().toString().equalsIgnoreCase("Select")) {
                                    if (!daysText.getText().toString().equalsIgnoreCase("Select") && !selectedDays.equalsIgnoreCase("")) {
                                        int i;
                                        planName = nameInput.getText().toString();


                                        // With user-chosen options, the ids are found again by
                                        // matching the visible text to the loaded names, ignoring
                                        // case, and the first match wins. If nothing matches, the
                                        // previously selected id is kept.
                                        if (getResources().getString(R.string.can_assign_workout_plan).equalsIgnoreCase("0")) {
                                            for (i = 0; i < workoutPlan.getWorkoutGoals().size(); i++) {
                                                if (workoutPlan.getWorkoutGoals().get(i).getWorkoutGoalName().equalsIgnoreCase(goalText.getText().toString())) {
                                                    selectedGoalId = workoutPlan.getWorkoutGoals().get(i).getWorkoutGoalId();
                                                    break;
                                                }
                                            }

                                            for (i = 0; i < workoutPlan.getWorkoutLevels().size(); i++) {
                                                if (workoutPlan.getWorkoutLevels().get(i).getWorkoutLevelName().equalsIgnoreCase(levelText.getText().toString())) {
                                                    selectedLevelId = workoutPlan.getWorkoutLevels().get(i).getWorkoutLevelId();
                                                    break;
                                                }
                                            }
                                        } else {
                                            // Otherwise fixed default ids from resources are sent
                                            // for goal and level.
                                            selectedGoalId = getResources().getString(R.string.default_goal_self_id);
                                            selectedLevelId = getResources().getString(R.string.default_level_self_id);

                                        }


                                        // The trimmed name is sent, while planName keeps the
                                        // untrimmed text for the next screen's extras.
                                        dispatchWorkoutAction(nameInput.getText().toString().trim(),
                                                selectedGoalId,
                                                selectedLevelId,
                                                selectedDays,
                                                totalDaysInput.getText().toString().trim(),
                                                mode, workoutPlanId, optionName, optionType, optionId, deleteAfterTotalDays, notesInput.getText().toString(), pdfLink);

                                    } else {
                                        showErrorToast(TrainerAddWorkoutPlanActivity.this, "Select No of Days in Week");
                                    }

                                } else {
                                    showErrorToast(TrainerAddWorkoutPlanActivity.this, "Select Level");
                                }

                            } else {
                                showErrorToast(TrainerAddWorkoutPlanActivity.this, "Select Goal");
                            }


                        } else {
                            nameInput.setError("Enter Minimum 3 Character");
                        }

                    } else if (mode.equalsIgnoreCase("edit")) {

                        // Edit mode uses the same name, goal and level checks but no days check,
                        // because the day count is fixed to the daysInWeek extra.
                        if (!nameInput.getText().toString().trim().equalsIgnoreCase("") && nameInput.getText().toString().trim().length() >= 3) {
                            if (!goalText.getText().toString().equalsIgnoreCase("Select")) {
                                if (!levelText.getText().toString().equalsIgnoreCase("Select")) {
                                    int i;

                                    planName = nameInput.getText().toString();

                                    if (getResources().getString(R.string.can_assign_workout_plan).equalsIgnoreCase("0")) {
                                        for (i = 0; i < workoutPlan.getWorkoutGoals().size(); i++) {
                                            if (workoutPlan.getWorkoutGoals().get(i).getWorkoutGoalName().equalsIgnoreCase(goalText.getText().toString())) {
                                                selectedGoalId = workoutPlan.getWorkoutGoals().get(i).getWorkoutGoalId();
                                                break;
                                            }
                                        }

                                        for (i = 0; i < workoutPlan.getWorkoutLevels().size(); i++) {
                                            if (workoutPlan.getWorkoutLevels().get(i).getWorkoutLevelName().equalsIgnoreCase(levelText.getText().toString())) {
                                                selectedLevelId = workoutPlan.getWorkoutLevels().get(i).getWorkoutLevelId();
                                                break;
                                            }
                                        }
                                    } else {

                                        // An edit keeps the plan's own goal and level ids from the
                                        // intent when they are non-empty, and otherwise falls back
                                        // to the default ids.
                                        if (getIntent().getStringExtra("workoutPlanGoalId") != null && !(getIntent().getStringExtra("workoutPlanGoalId").equalsIgnoreCase("")) && !(getIntent().getStringExtra("workoutPlanGoalId").equalsIgnoreCase(getResources().getString(R.string.default_goal_self_id)))) {
                                            selectedGoalId = getIntent().getStringExtra("workoutPlanGoalId");
                                        } else {
                                            selectedGoalId = getResources().getString(R.string.default_goal_self_id);
                                        }

                                        if (getIntent().getStringExtra("workoutPlanLevelId") != null && !(getIntent().getStringExtra("workoutPlanLevelId").equalsIgnoreCase("")) && !(getIntent().getStringExtra("workoutPlanLevelId").equalsIgnoreCase(getResources().getString(R.string.default_level_self_id)))) {
                                            selectedLevelId = getIntent().getStringExtra("workoutPlanLevelId");
                                        } else {
                                            selectedLevelId = getResources().getString(R.string.default_level_self_id);
                                        }


                                    }


                                    // daysInWeek from the intent is sent unchanged, since the days
                                    // picker is hidden in edit mode.
                                    dispatchWorkoutAction(nameInput.getText().toString().trim(),
                                            selectedGoalId,
                                            selectedLevelId,
                                            daysInWeek,
                                            totalDaysInput.getText().toString().trim(),
                                            mode, workoutPlanId, optionName, optionType, optionId, deleteAfterTotalDays, notesInput.getText().toString(), pdfLink);


                                } else {
                                    showErrorToast(TrainerAddWorkoutPlanActivity.this, "Select Level");
                                }

                            } else {
                                showErrorToast(TrainerAddWorkoutPlanActivity.this, "Select Goal");
                            }


                        } else {
                            nameInput.setError("Enter Minimum 3 Character");
                        }

                    }

                } catch (Exception e) {
                    AppLog.logError(e.getLocalizedMessage());
                }
                break;
        }
    }


    @Override
    public void onItemSaved(String optionName, String optionType, String optionId, String optionAction, int itemIndex) {
        try {

            // The option is stored in fields because the AddCustomOptionDO handler reads
            // optionName, optionType, optionAction and selectedIndex when the answer arrives. A
            // second save before that answer would overwrite them.
            this.optionName = optionName;
            this.optionType = optionType;
            this.optionId = optionId;
            this.optionAction = optionAction;
            selectedIndex = itemIndex;

            // Both new and renamed options go through "addOption", and the optionId passed along
            // decides what the request carries.
            dispatchWorkoutAction(draftName, selectedGoalId, selectedLevelId, selectedDays, totalDaysValue, "addOption", workoutPlanId, optionName, optionType, optionId, deleteAfterTotalDays, notesInput.getText().toString(), pdfLink);

        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    /**
     * Left empty: the notes saved with the plan are read from notesInput when a request is sent.
     */
    @Override
    public void onNoteSaved(String noteType, String existingNote) {

    }

    /**
     * Called by the PDF input sheet. The link only changes local state and is sent with the next
     * save.
     */
    @Override
    public void onPdfSaved(String filePath) {
        pdfLink = filePath;
        updatePdfView();
    }

    @Override
    public void onOptionSelected(String optionName, String optionId, String optionType, String optionAction, int itemIndex) {
        try {
            // An empty action is a plain pick: the id and label for the option type are stored,
            // and for days the id is the count, for example "4". A "delete" action sends
            // deleteOption. Any other action is ignored.
            if (optionAction.equalsIgnoreCase("")) {


                if (optionType.equalsIgnoreCase("level")) {
                    selectedLevelId = optionId;
                    levelText.setText(optionName);
                } else if (optionType.equalsIgnoreCase("goal")) {
                    selectedGoalId = optionId;
                    goalText.setText(optionName);
                } else if (optionType.equalsIgnoreCase("daysInWeek")) {
                    selectedDays = optionId;
                    daysText.setText(optionName);
                }

            } else if (optionAction.equalsIgnoreCase("delete")) {
                this.optionName = optionName;
                this.optionType = optionType;
                this.optionId = optionId;
                this.optionAction = optionAction;
                selectedIndex = itemIndex;
                dispatchWorkoutAction(draftName, selectedGoalId, selectedLevelId, selectedDays, totalDaysValue, "deleteOption", workoutPlanId, optionName, optionType, optionId, deleteAfterTotalDays, notesInput.getText().toString(), pdfLink);
            }
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only the PDF request code is handled. A missing result intent or URI throws inside
            // the inner try and is printed, and pdfLink then stays unchanged.
            if (requestCode == pdfPickRequestCode) {
                try {
                    pdfUri = data.getData();

                    pdfLink = pdfUri.toString();
                    updatePdfView();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void updatePdfView() {
        try {
            // A non-empty link switches the row to the view state, with the review icon, brown
            // underlined text and "View Plan Pdf". An empty or null link shows the add icon and
            // "Add Plan Pdf".
            if (pdfLink != null && !pdfLink.equalsIgnoreCase("")) {
                pdfText.setText("View Plan Pdf");
                pdfText.setTextColor(getResources().getColor(R.color.App_brown_02));
                pdfIcon.setImageResource(R.drawable.ic_trainer_workout_review_pdf);
                pdfText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            } else {
                pdfIcon.setImageResource(R.drawable.ic_trainer_workout_add_pdf);
                pdfText.setText("Add Plan Pdf");
                pdfText.setTextColor(getResources().getColor(R.color.App_primary_color));
            }

        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }
}
