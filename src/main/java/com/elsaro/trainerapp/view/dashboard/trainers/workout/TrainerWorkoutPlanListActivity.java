/*
 * Shows a trainer's workout plans in a paged, searchable list and runs the actions started from
 * it: assigning a plan to a client on chosen weekdays, creating a custom plan from a goal and
 * level, copying plans or plan days, deleting plans or schedule history, and adding, editing or
 * deleting goal and level options. The string field screenFrom is the mode. performActionOnPlans
 * sends the request for that mode, and the @Subscribe handlers take the replies and read
 * screenFrom again to decide what to show next. List modes record themselves in previousAction, so
 * action replies, retries and onResume can return to the list. pageIndex, totalCount and
 * workoutPlanList hold the paging state shared by the scroll listener, the tabs, the search box
 * and populateWorkoutPlanDetails, while bottom sheets and the day popup report back through
 * listener methods that store their choices in fields before the next request reads them.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.AddCustomOptionDO;
import com.elsaro.trainerapp.model.trainer.workout.GoalLevelWorkoutPlanDO;
import com.elsaro.trainerapp.model.trainer.workout.TrainerWorkoutListDO;
import com.elsaro.trainerapp.model.trainer.workout.WeightTimeRoundListDO;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutGoal;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutLevel;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.general.CopyRoundBottomSheet;
import com.elsaro.trainerapp.view.dashboard.general.DaySelectBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.InputBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.PlanFormBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.SelectOptionBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter.ClientWorkoutPlanAdapter;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.BaseResponseCallback3;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.TrainerWorkoutListCallback;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.TrainerWorkoutListCallback2;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.interfaces.ClientInterface;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;
import com.elsaro.trainerapp.viewmodel.trainer.requests.WorkoutOptionGenericCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * One activity is both the list screen and the listener for five bottom sheet listener interfaces.
 * Each sheet callback writes its values into the shared fields below and usually sets screenFrom
 * before calling performActionOnPlans, which builds the next request from those fields.
 */
public class TrainerWorkoutPlanListActivity extends AppCompatActivity implements View.OnClickListener, DaySelectBottomSheet.DaySelectListener, PlanFormBottomSheet.PlanFormListener, SelectOptionBottomSheet.OptionSelectListener, InputBottomSheet.InputSheetListener, CopyRoundBottomSheet.CopyPlanListener {

    /**
     * Holds the launching intent while onCreate reads its extras, and is then reused for each
     * outgoing intent. After the first navigation it no longer refers to the incoming intent.
     */
    public Intent moveToAnotherScreen = null;
    /**
     * These strings start as "" rather than null, so equalsIgnoreCase on them works before any
     * value is set. screenFrom is the mode string that performActionOnPlans, onErrorEvent, the
     * BaseResponseDO handler and populateWorkoutPlanDetails all switch on. getSelectedDays and
     * getSelectedPlanId hold the last day string and plan id the user picked.
     */
    public String screenFrom = "", getClientId = "", clientName = "", clientAge = "", clientGender = "", clientLevel = "", planId = "", getSelectedDays = "", getSelectedPlanId = "", clientType = "";
    /**
     * showPopup fills each list with seven day names, indexed 0 for Monday through 6 for Sunday,
     * matching the numbers the checkboxes put in selectedDays.
     */
    public ArrayList<String> shortDaysString = new ArrayList<String>(), fullDaysString = new ArrayList<String>();
    /**
     * Indices of the checked weekdays in click order; showPopup sorts them before turning them
     * into day names.
     */
    public ArrayList<Integer> selectedDays = new ArrayList<>();
    /**
     * Read from the previousAssigned extra. When true, the success dialogs after assigning or
     * creating a plan only close this screen instead of opening the day plan list.
     */
    public boolean fromPreviousAssign = false;
    /**
     * Set by onPlanSaved just before the create request, so the next BaseResponseDO is handled as
     * a created plan; that handler clears it again.
     */
    public boolean customPlanCreated = false;
    /**
     * keyword is the search text sent with list requests. The copy and plan day fields are
     * forwarded to copyWorkoutPlanDay.
     */
    public String keyword = "", getCopyFromPlanId = "", getCopyToPlanId = "", getCopyToPlanName = "", getCopyToDay = "", planDayId = "", planDayName = "", extraLabel = "";
    /**
     * True while the client plan tab is selected. It picks which history request is sent and which
     * empty-history message is shown, and it is passed to each new adapter.
     */
    public boolean getClientWorkoutFlag = true;
    /**
     * Goal and level options that arrive after loadGoalLevels, or null until they do. The
     * selectWorkout click and the day popup check it and request the options again when it is
     * missing.
     */
    public GoalLevelWorkoutPlanDO model;
    public SelectOptionBottomSheet goalLevelSheet;
    /**
     * The goal and level chosen in the sheets: the Id and Name pairs come from option picks, and
     * selectedDaysString holds the full day names joined with commas.
     */
    public String selectedGoal = "", selectedLevel = "", selectedDaysString = "", selectedGoalId = "", selectedLevelId = "", selectedGoalName = "", selectedLevelName = "";
    /**
     * The option being added, edited or deleted, kept between the request and its reply so the
     * reply handlers know what to change in model. optionAction "add" means a new option; any
     * other value is handled as an edit.
     */
    public String optionName = "", optionKind = "", optionId = "", optionAction = "";
    /**
     * List position reported by the option sheet with an edit; the edited name is written into
     * model at this position.
     */
    public int finalPosition;
    /**
     * Set by the WeightTimeRoundListDO handler.
     */
    public WeightTimeRoundListDO getWeightTimeRoundList;

    public RelativeLayout baseLayout;
    public CardView clientLayout, historyCard;
    public TextView emptyData, clientNameTV, clientAgeTV, clientGenderTV, clientLevelTV, clientIDTV, titleTV, toolbarTitle, plansHistoryNote, addCustomExercise, selectWorkout;
    public NestedScrollView nestedScrollView;
    public LinearLayoutManager linearLayoutManager;
    public SpinKitView progressBar;
    public ImageButton backButton;
    public EditText searchBox;
    public RelativeLayout copyLayout;
    public TabLayout plansTabLayout;

    /**
     * Total number of plans the server reports for the current query, parsed from each non-empty
     * list reply.
     */
    public int totalCount;
    /**
     * 1-based page of the current query. It is reset to 1 wherever workoutPlanList is cleared and
     * raised by one for each scroll-triggered page.
     */
    public int pageIndex = 1;
    public ClientWorkoutPlanAdapter clientWorkoutPlanAdapter;
    /**
     * Backing list shared with the adapter and, when copying, with DaySelectBottomSheet. It is
     * cleared and refilled in place, so those references keep seeing the current rows.
     */
    public ArrayList<TrainerWorkoutListDO.WorkoutPlanList> workoutPlanList = new ArrayList<>();
    public RecyclerView getWorkoutByPlanRecyclerList;
    /**
     * Last list mode (client, home, copyPlan or history) passed to performActionOnPlans, or set
     * from the adapter before an action. Action replies and onResume switch screenFrom back to it
     * so the list reloads. It stays null until the first list request.
     */
    public String previousAction;

    /**
     * True while a keyword of at least two characters is active. It makes performActionOnPlans
     * cancel a pending list request before sending a new one.
     */
    public boolean search = false;

    /**
     * Start date of an assignment in dd/MM/yyyy, set when the day popup assigns a plan. The
     * BaseResponseDO handler compares it with today's date to choose the message and the next
     * screen.
     */
    public String date = "";

    /**
     * Looks up the views, reads the launch extras, sets the titles for the mode and wires the
     * scroll, tab and search listeners; the list itself is first loaded by onResume. Everything
     * after setContentView sits in one try block, so an exception logs its message and skips the
     * rest of the setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // block the screen from screen copying
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_trainer_choose_plan);

        try {

            baseLayout = findViewById(R.id.base_layout);
            historyCard = findViewById(R.id.historyCard);
            titleTV = findViewById(R.id.titleTV);
            backButton = findViewById(R.id.backButton);
            toolbarTitle = findViewById(R.id.toolbarTitle);
            nestedScrollView = findViewById(R.id.nestedScroll);
            copyLayout = findViewById(R.id.copyLayout);
            clientLayout = findViewById(R.id.clientLayout);
            clientNameTV = findViewById(R.id.clientNameTV);
            clientAgeTV = findViewById(R.id.clientAgeTV);
            clientGenderTV = findViewById(R.id.clientGenderTV);
            clientLevelTV = findViewById(R.id.clientLevelTV);
            clientIDTV = findViewById(R.id.clientIDTV);
            getWorkoutByPlanRecyclerList = findViewById(R.id.getPlanListByGoal);
            selectWorkout = findViewById(R.id.selectWorkout);
            addCustomExercise = findViewById(R.id.addCustomExercise);
            searchBox = findViewById(R.id.searchBox);
            plansTabLayout = findViewById(R.id.plansTabLayout);
            emptyData = findViewById(R.id.emptyData);
            plansHistoryNote = findViewById(R.id.plansHistoryNote);
            progressBar = findViewById(R.id.progressBar);

            // Only these three views are routed to onClick, and the switch there has a case for
            // each.
            backButton.setOnClickListener(this);
            addCustomExercise.setOnClickListener(this);
            selectWorkout.setOnClickListener(this);

            // adding the tabs
            TabLayout.Tab clientTab = plansTabLayout.newTab();
            clientTab.setText(getResources().getString(R.string.client_plan));
            // addTab's second argument selects the tab only when it is the first one: 0 existing
            // tabs gives true for the client tab, and 1 gives false for the organization tab. Both
            // tabs are added before the selection listener is attached, so this first selection
            // does not start a reload.
            plansTabLayout.addTab(clientTab, plansTabLayout.getTabCount() == 0);
            TabLayout.Tab organizationTab = plansTabLayout.newTab();
            organizationTab.setText(getResources().getString(R.string.organization_plan));
            plansTabLayout.addTab(organizationTab, plansTabLayout.getTabCount() == 0);

            moveToAnotherScreen = getIntent();

            // Each extra below replaces its "" default only when it is present and non-empty, so a
            // missing or empty extra leaves the field blank.
            if (moveToAnotherScreen.getStringExtra("screenType") != null && !moveToAnotherScreen.getStringExtra("screenType").equalsIgnoreCase("")) {
                screenFrom = moveToAnotherScreen.getStringExtra("screenType");
            }

            // get client id from the previous activity

            if (moveToAnotherScreen.getStringExtra("clientId") != null && !moveToAnotherScreen.getStringExtra("clientId").equalsIgnoreCase("")) {
                getClientId = moveToAnotherScreen.getStringExtra("clientId");
            }
            if (moveToAnotherScreen.getStringExtra("clientName") != null && !moveToAnotherScreen.getStringExtra("clientName").equalsIgnoreCase("")) {
                clientName = moveToAnotherScreen.getStringExtra("clientName");
            }
            if (moveToAnotherScreen.getStringExtra("clientAge") != null && !moveToAnotherScreen.getStringExtra("clientAge").equalsIgnoreCase("")) {
                clientAge = moveToAnotherScreen.getStringExtra("clientAge");
            }
            if (moveToAnotherScreen.getStringExtra("clientGender") != null && !moveToAnotherScreen.getStringExtra("clientGender").equalsIgnoreCase("")) {
                clientGender = moveToAnotherScreen.getStringExtra("clientGender");
            }
            if (moveToAnotherScreen.getStringExtra("clientLevel") != null && !moveToAnotherScreen.getStringExtra("clientLevel").equalsIgnoreCase("")) {
                clientLevel = moveToAnotherScreen.getStringExtra("clientLevel");
            }
            if (moveToAnotherScreen.getStringExtra("clientType") != null && !moveToAnotherScreen.getStringExtra("clientType").equalsIgnoreCase("")) {
                clientType = moveToAnotherScreen.getStringExtra("clientType");
            }
            // The copy target extras are taken whenever they are present, even when empty, unlike
            // the client extras above.
            fromPreviousAssign = moveToAnotherScreen.getBooleanExtra("previousAssigned", false);
            if (moveToAnotherScreen.getStringExtra("copyToWorkoutPlan") != null) {
                getCopyToPlanName = moveToAnotherScreen.getStringExtra("copyToWorkoutPlan");
            }
            if (moveToAnotherScreen.getStringExtra("copyToDay") != null) {
                getCopyToDay = moveToAnotherScreen.getStringExtra("copyToDay");
            }
            // The title depends on the launch mode, and an unknown screenType keeps the layout's
            // default titles. Only history mode shows the history card and hides the note and copy
            // layout.
            if (screenFrom.equalsIgnoreCase("home")) {
                toolbarTitle.setText(getResources().getString(R.string.fullPlanList));
                titleTV.setText(getResources().getString(R.string.fullPlanList));
            } else if (screenFrom.equalsIgnoreCase("client")) {
                toolbarTitle.setText(getResources().getString(R.string.title_choose_plan));
                titleTV.setText(getResources().getString(R.string.title_choose_plan));
            } else if (screenFrom.equalsIgnoreCase("copyPlan")) {

                toolbarTitle.setText("Copy From Plan");
                titleTV.setText("Copy From Plan");
            } else if (screenFrom.equalsIgnoreCase("history")) {
                CommonUtils.showViews(historyCard);
                CommonUtils.hideViews(plansHistoryNote, copyLayout);

                toolbarTitle.setText(getResources().getString(R.string.view_assigned_plan_title));
                titleTV.setText(getResources().getString(R.string.view_assigned_plan_title));
                plansHistoryNote.setText("Showing history of plans assigned by you");
            }

            // titleTV is hidden whatever the mode, so the centred toolbar title is the one the
            // user sees.
            CommonUtils.hideViews(titleTV);
            toolbarTitle.setGravity(Gravity.CENTER);

            CommonUtils.applyFontLight(TrainerWorkoutPlanListActivity.this, titleTV, clientNameTV, selectWorkout,
                    addCustomExercise, toolbarTitle);


            // Load Goal and Level list
            loadGoalLevels();

            // get Weight/Time/Round list
            new TrainerWorkoutBo(TrainerWorkoutPlanListActivity.this).getWeightTimeRoundUnit();


            // Set the plans listView
            setPlansListView();

            // when the recycle view need to scroll
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // The RecyclerView sits inside this scroll view with nested scrolling
                    // disabled, so the end of the list is detected from the scroll view's position
                    // rather than from the RecyclerView.
                    if (v.getChildAt(v.getChildCount() - 1) != null) {
                        // True at or past the bottom. For example, with a content height of 3000
                        // and a view height of 1000, any scrollY of 2000 or more counts. The next
                        // check limits paging to downward scrolls, so scrolling up from the bottom
                        // requests nothing.
                        if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) {
                            if (scrollY > oldScrollY) {
                                int visibleItemCount = linearLayoutManager.getChildCount();
                                int totalItemCount = linearLayoutManager.getItemCount();
                                int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                                // Paging stops at totalCount. For example, with totalCount = 25,
                                // no further page is requested once 25 items are loaded.
                                if (totalItemCount < totalCount) {
                                    // Worked case: 20 items loaded, totalCount 45, first visible
                                    // position 0 and 20 laid-out children gives 0 + 20 >= 20, so
                                    // page 2 is requested.
                                    if ((pastVisibleItems + visibleItemCount) >= totalItemCount) {
                                        //do pagination.. i.e. fetch new data
                                        pageIndex = pageIndex + 1;
                                        // Every argument comes from the fields, so the page is
                                        // fetched for whatever mode and search keyword are
                                        // current.
                                        performActionOnPlans(screenFrom, getClientId, planId, getSelectedDays, getSelectedPlanId, keyword, pageIndex, getCopyToDay, getCopyToPlanName, getCopyFromPlanId,
                                                getCopyToPlanId, optionName, optionKind, optionId, planDayId, planDayName);
                                    }
                                }
                            }
                        }
                    }
                }
            });

            // Both branches reset the list to page 1 and rebuild the adapter, because the adapter
            // reads getClientWorkoutFlag only when it is constructed.
            TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tab is identified by comparing its text with the organization_plan
                    // string; any other tab counts as the client tab.
                    if (tab.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.organization_plan))) {

                        CommonUtils.hideViews(emptyData, getWorkoutByPlanRecyclerList);
                        // Set before the request, because the history branch of
                        // performActionOnPlans reads it to choose between the organization and
                        // client history calls.
                        getClientWorkoutFlag = false;
                        String title = getResources().getString(R.string.organization_plan);
                        // The list is cleared in place and the adapter notified before the new
                        // request, so rows from the other tab are gone while the reply loads.
                        workoutPlanList.clear();
                        clientWorkoutPlanAdapter.notifyDataSetChanged();
                        pageIndex = 1;
                        // get plan details
                        performActionOnPlans(screenFrom, getClientId, planId, getSelectedDays, getSelectedPlanId, keyword, 1, getCopyToDay, getCopyToPlanName, getCopyFromPlanId, getCopyToPlanId, optionName, optionKind, optionId, planDayId, planDayName);
                        // The new adapter wraps the same workoutPlanList, so rows added by the
                        // reply appear in it.
                        setPlansListView();

                    } else {
                        CommonUtils.hideViews(emptyData, getWorkoutByPlanRecyclerList);
                        getClientWorkoutFlag = true;
                        String title = getResources().getString(R.string.client_plan);
                        workoutPlanList.clear();
                        clientWorkoutPlanAdapter.notifyDataSetChanged();
                        pageIndex = 1;
                        performActionOnPlans(screenFrom, getClientId, planId, getSelectedDays, getSelectedPlanId, keyword, 1, getCopyToDay, getCopyToPlanName, getCopyFromPlanId, getCopyToPlanId, optionName, optionKind, optionId, planDayId, planDayName);
                        setPlansListView();
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            };
            plansTabLayout.addOnTabSelectedListener(tabSelectedListener);

            // Cleared before the watcher is added, so this does not start a search.
            searchBox.setText("");
            searchBox.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A search needs at least two characters, and one character changes nothing.
                    // For example, typing "a" leaves the list as it is, "ab" loads page 1 for
                    // "ab", deleting back to "a" keeps the "ab" results, and clearing the box
                    // reloads the unfiltered list.
                    if (s.length() >= 2) {
                        workoutPlanList.clear();
                        clientWorkoutPlanAdapter.notifyDataSetChanged();
                        pageIndex = 1;
                        keyword = String.valueOf(s);
                        // Marks a keyword as active, which makes performActionOnPlans cancel any
                        // list request still running before it sends this one.
                        search = true;
                        performActionOnPlans(screenFrom, getClientId, planId, getSelectedDays, getSelectedPlanId, keyword, pageIndex, getCopyToDay, getCopyToPlanName, getCopyFromPlanId, getCopyToPlanId, optionName, optionKind, optionId, planDayId, planDayName);
                    } else if (s.length() == 0) {
                        workoutPlanList.clear();
                        clientWorkoutPlanAdapter.notifyDataSetChanged();
                        pageIndex = 1;
                        keyword = "";
                        // With search off, later requests no longer cancel pending ones.
                        search = false;
                        performActionOnPlans(screenFrom, getClientId, planId, getSelectedDays, getSelectedPlanId, "", 1, getCopyToDay, getCopyToPlanName, getCopyFromPlanId, getCopyToPlanId, optionName, optionKind, optionId, planDayId, planDayName);

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            // With a client id the screen works for that client: the custom exercise button is
            // hidden, and MPT clients get the selectWorkout label that onClick treats as the
            // signal to assign a workout to the client.
            if (getClientId != null && !getClientId.equals("")) {

                CommonUtils.hideViews(addCustomExercise);

                if (clientType.equalsIgnoreCase("MPT")) {

                    selectWorkout.setText(getResources().getString(R.string.add_workout_to_client));
                } else {
                    // Clients of any other type keep the default label and lose the copy layout.
                    CommonUtils.hideViews(copyLayout);
                }
            }


        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Closes a progress dialog that an unfinished request may have left open.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(TrainerWorkoutPlanListActivity.this);
    }

    /**
     * Paired with the registration in onStart. Replies posted while the screen is stopped reach no
     * handler in this activity, and with ordinary non-sticky EventBus posts they are not delivered
     * later.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on the first show as well as on every return, so the list is always rebuilt from
        // page 1 with the remembered list mode and the current keyword.
        if (previousAction != null) {
            screenFrom = previousAction;
        }
        // Clearing here also drops earlier pages and the scroll position each time the screen
        // resumes.
        workoutPlanList.clear();
        clientWorkoutPlanAdapter.notifyDataSetChanged();
        pageIndex = 1;
        performActionOnPlans(screenFrom, getClientId, planId, getSelectedDays, getSelectedPlanId, keyword, 1,
                getCopyToDay, getCopyToPlanName, getCopyFromPlanId, getCopyToPlanId,
                optionName, optionKind, optionId, planDayId, planDayName);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Reacts only to errors tagged with this activity's class name, so failures reported for other
     * screens are ignored.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(getClass().getName())) {

            CommonUtils.dismissProgress(TrainerWorkoutPlanListActivity.this);
            CommonUtils.hideViews(progressBar);
            CommonUtils.showSnackbarWithAction(baseLayout, "Unable to load data", Snackbar.LENGTH_LONG,
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Retry repeats the current mode with the current pageIndex, so a
                            // failed page 3 is requested again rather than page 1. Modes not
                            // listed, such as fullPlanCopy, deleteScheduledWorkoutHistory or an
                            // empty screenFrom, fall back to reloading goals and levels.
                            if (screenFrom.equalsIgnoreCase("client") ||
                                    screenFrom.equalsIgnoreCase("home") ||
                                    screenFrom.equalsIgnoreCase("copyPlan") ||
                                    screenFrom.equalsIgnoreCase("assign") ||
                                    screenFrom.equalsIgnoreCase("delete") ||
                                    screenFrom.equalsIgnoreCase("copyPlanDay") ||
                                    screenFrom.equalsIgnoreCase("history") ||
                                    screenFrom.equalsIgnoreCase("addOption") ||
                                    screenFrom.equalsIgnoreCase("deleteOption")) {
                                performActionOnPlans(screenFrom, getClientId, planId, getSelectedDays, getSelectedPlanId, keyword, pageIndex,
                                        getCopyToDay, getCopyToPlanName, getCopyFromPlanId,
                                        getCopyToPlanId, optionName, optionKind, optionId,
                                        planDayId, planDayName);
                            } else {
                                // Load Goal and Level list
                                loadGoalLevels();
                            }
                        }
                    });

        }
    }

    /**
     * Hides both the inline spinner used by list modes and the dialog used by action modes, since
     * either may be showing.
     */
    @Subscribe
    public void onSuccessEvent(TrainerWorkoutListDO trainerWorkoutListDO) {

        CommonUtils.hideViews(progressBar);
        CommonUtils.dismissProgress(TrainerWorkoutPlanListActivity.this);
        try {

            populateWorkoutPlanDetails(trainerWorkoutListDO);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Keeps the goal and level options that later sheets show and that the option handlers below
     * edit in place.
     */
    @Subscribe
    public void onSuccessEvent(GoalLevelWorkoutPlanDO goalPlanDO) {

        CommonUtils.dismissProgress(TrainerWorkoutPlanListActivity.this);
        try {

            model = goalPlanDO;

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Handles the reply to adding or editing a goal or level option through onItemSaved. The
     * change is applied to model locally and the option sheet is reopened, without reloading goals
     * and levels from the server.
     */
    @Subscribe
    public void onSuccessEvent(AddCustomOptionDO addCustomOptionDO) {

        CommonUtils.dismissProgress(TrainerWorkoutPlanListActivity.this);
        try {

            // A new option is appended with the id from the reply, marked as the trainer's own
            // with isSelf "1", and with an assign count of "0".
            if (optionAction.equalsIgnoreCase("add")) {
                if (optionKind.equalsIgnoreCase("level")) {
                    WorkoutLevel levelDO = new WorkoutLevel();
                    levelDO.setWorkoutLevelName(optionName);
                    levelDO.setWorkoutLevelId(addCustomOptionDO.getId());
                    levelDO.setIsSelf("1");
                    levelDO.setAssignCount("0");
                    model.getWorkoutLevels().add(levelDO);
                    // show the level options again
                    goalLevelSheet = SelectOptionBottomSheet.newGoalLevelPlan("level", model);
                    goalLevelSheet.show(getSupportFragmentManager(), "");

                } else if (optionKind.equalsIgnoreCase("goal")) {
                    WorkoutGoal goalDO = new WorkoutGoal();
                    goalDO.setWorkoutGoalName(optionName);
                    goalDO.setWorkoutGoalId(addCustomOptionDO.getId());
                    goalDO.setIsSelf("1");
                    goalDO.setAssignCount("0");
                    model.getWorkoutGoals().add(goalDO);

                    // show the goal options again
                    goalLevelSheet = SelectOptionBottomSheet.newGoalLevelPlan("goal", model);
                    goalLevelSheet.show(getSupportFragmentManager(), "");

                }
            } else {

                // An edit is applied only if the id in the reply already exists in model;
                // otherwise nothing changes and the sheet is not reopened.
                if (optionKind.equalsIgnoreCase("level")) {
                    boolean foundInExistingList = false;
                    for (int j = 0; j < model.getWorkoutLevels().size(); j++) {
                        if (model.getWorkoutLevels().get(j).getWorkoutLevelId().equalsIgnoreCase(addCustomOptionDO.getId())) {
                            foundInExistingList = true;
                            break;
                        }
                    }
                    if (foundInExistingList) {
                        // The edit is written at finalPosition, the position reported by the sheet
                        // in onItemSaved, not at the index j found by the loop above.
                        model.getWorkoutLevels().get(finalPosition).setWorkoutLevelName(optionName);
                        // The entry's id becomes optionId, the id passed to onItemSaved, not the
                        // id carried by the reply.
                        model.getWorkoutLevels().get(finalPosition).setWorkoutLevelId(optionId);
                        model.getWorkoutLevels().get(finalPosition).setIsSelf("1");
                        // show the level options again
                        goalLevelSheet = SelectOptionBottomSheet.newGoalLevelPlan("level", model);
                        goalLevelSheet.show(getSupportFragmentManager(), "");
                    }

                } else if (optionKind.equalsIgnoreCase("goal")) {

                    boolean foundInExistingList = false;
                    for (int j = 0; j < model.getWorkoutGoals().size(); j++) {
                        if (model.getWorkoutGoals().get(j).getWorkoutGoalId().equalsIgnoreCase(addCustomOptionDO.getId())) {
                            foundInExistingList = true;
                            break;
                        }
                    }
                    if (foundInExistingList) {
                        model.getWorkoutGoals().get(finalPosition).setWorkoutGoalName(optionName);
                        model.getWorkoutGoals().get(finalPosition).setWorkoutGoalId(optionId);
                        model.getWorkoutGoals().get(finalPosition).setIsSelf("1");

                        // show the goal options again
                        goalLevelSheet = SelectOptionBottomSheet.newGoalLevelPlan("goal", model);
                        goalLevelSheet.show(getSupportFragmentManager(), "");

                    }
                }
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(WeightTimeRoundListDO weightTimeRoundListDO) {

        CommonUtils.dismissProgress(TrainerWorkoutPlanListActivity.this);
        try {
            getWeightTimeRoundList = weightTimeRoundListDO;
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Stores the goal and level from the plan form and opens the day popup in goal-level mode,
     * with an empty plan id and day count, which that mode does not read.
     */
    @Override
    public void onDietPlanSaved(String goal, String level, String goalId, String levelId) {

        selectedGoal = goal;
        selectedLevel = level;
        selectedGoalId = goalId;
        selectedLevelId = levelId;
        showPopup(getClientId, "", "", true);

    }

    @Subscribe
    public void onSuccessEvent(List<Object> workoutList) {
        // Only closes the progress dialog; the payload is not used.
        CommonUtils.dismissProgress(TrainerWorkoutPlanListActivity.this);
    }

    /**
     * The reply handled here carries no data that this code reads, so customPlanCreated and then
     * screenFrom decide which action it completes.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO workoutPlanList) {

        CommonUtils.hideViews(progressBar);
        CommonUtils.dismissProgress(TrainerWorkoutPlanListActivity.this);
        if (customPlanCreated) {

            // Both dates are dd/MM/yyyy strings, so equal strings mean the plan starts today.
            String currentDay = CommonUtils.formatDate(new Date(), "dd/MM/yyyy");
            String planCreateMessage = getResources().getString(R.string.add_workout_to_client);

            if (!date.equalsIgnoreCase(currentDay)) {
                planCreateMessage = getResources().getString(R.string.workout_created_for_later_days_message);
            }

            customPlanCreated = false;
            CommonUtils.showConfirmDialog(TrainerWorkoutPlanListActivity.this, planCreateMessage, "Alert",
                    "Ok", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Today's plans go on to AssignWorkoutDayPlanListActivity with the
                            // client's details. Screens opened from a previous assignment, and
                            // plans that start on a later day, just close.
                            if (fromPreviousAssign) {

                                finish();

                            } else {

                                if (date.equalsIgnoreCase(currentDay)) {

                                    finish();
                                    moveToAnotherScreen = new Intent(TrainerWorkoutPlanListActivity.this,
                                            AssignWorkoutDayPlanListActivity.class);
                                    moveToAnotherScreen.putExtra("clientId", getClientId);
                                    moveToAnotherScreen.putExtra("clientName", clientName);
                                    moveToAnotherScreen.putExtra("clientAge", clientAge);
                                    moveToAnotherScreen.putExtra("clientGender", clientGender);
                                    moveToAnotherScreen.putExtra("clientLevel", clientLevel);
                                    moveToAnotherScreen.putExtra("clientType", clientType);

                                    // checkInID is sent as "" when no check-in id is set, so the
                                    // extra is always present.
                                    if (AppApplication.checkedInId != null)
                                        moveToAnotherScreen.putExtra("checkInID", AppApplication.checkedInId);
                                    else
                                        moveToAnotherScreen.putExtra("checkInID", "");

                                    startActivity(moveToAnotherScreen);
                                } else {
                                    finish();
                                }
                            }
                        }
                    });
        } else {

            try {
                // After a delete, the list mode saved in previousAction is restored and page 1
                // reloaded, so the deleted plan no longer shows.
                if (screenFrom.equalsIgnoreCase("delete")) {
                    screenFrom = previousAction;
                    this.workoutPlanList.clear();
                    clientWorkoutPlanAdapter.notifyDataSetChanged();
                    pageIndex = 1;
                    performActionOnPlans(screenFrom, getClientId, planId, getSelectedDays, getSelectedPlanId, keyword, 1,
                            getCopyToDay, getCopyToPlanName, getCopyFromPlanId,
                            getCopyToPlanId, optionName, optionKind, optionId,
                            planDayId, planDayName);
                } else if (screenFrom.equalsIgnoreCase("copyPlanDay")) {

                    // The progress dialog is shown again beneath the success dialog, and pressing
                    // Ok finishes the activity.
                    CommonUtils.showProgress(TrainerWorkoutPlanListActivity.this);
                    CommonUtils.showConfirmDialogWithOptions(TrainerWorkoutPlanListActivity.this, "Exercise has been copied.", "Successful",
                            "Ok", "", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }, false, false);
                } else if (screenFrom.equalsIgnoreCase("assign")) {

                    // Same start-date check as the created-plan branch above, but with the
                    // assignment messages.
                    String currentDay = CommonUtils.formatDate(new Date(), "dd/MM/yyyy");
                    String planCreateMessage = getResources().getString(R.string.workout_plan_created_message);

                    if (!date.equalsIgnoreCase(currentDay)) {
                        planCreateMessage = getResources().getString(R.string.workout_assigned_for_later_days_message);
                    }

                    CommonUtils.showConfirmDialogWithOptions(TrainerWorkoutPlanListActivity.this, planCreateMessage,
                            "Successful", "Ok", "",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    if (fromPreviousAssign) {

                                        finish();

                                    } else {

                                        if (date.equalsIgnoreCase(currentDay)) {

                                            finish();
                                            moveToAnotherScreen = new Intent(TrainerWorkoutPlanListActivity.this,
                                                    AssignWorkoutDayPlanListActivity.class);
                                            moveToAnotherScreen.putExtra("clientId", getClientId);
                                            moveToAnotherScreen.putExtra("clientName", clientName);
                                            moveToAnotherScreen.putExtra("clientAge", clientAge);
                                            moveToAnotherScreen.putExtra("clientGender", clientGender);
                                            moveToAnotherScreen.putExtra("clientLevel", clientLevel);
                                            moveToAnotherScreen.putExtra("clientType", clientType);

                                            if (AppApplication.checkedInId != null)
                                                moveToAnotherScreen.putExtra("checkInID", AppApplication.checkedInId);
                                            else
                                                moveToAnotherScreen.putExtra("checkInID", "");

                                            startActivity(moveToAnotherScreen);
                                        } else {
                                            finish();
                                        }
                                    }
                                }
                            }, false, false);
                } else if (screenFrom.equalsIgnoreCase("deleteOption")) {

                    // Removes the first option whose name matches optionName, ignoring case, so
                    // matching is by name rather than by id. If it was the selected goal or level,
                    // that selection is cleared so the deleted option is no longer passed to the
                    // plan form.
                    if (optionKind.equalsIgnoreCase("level")) {
                        for (int j = 0; j < model.getWorkoutLevels().size(); j++) {
                            if (model.getWorkoutLevels().get(j).getWorkoutLevelName().equalsIgnoreCase(optionName)) {
                                if (model.getWorkoutLevels().get(j).getWorkoutLevelName().equalsIgnoreCase(selectedLevelName)) {
                                    selectedLevelName = "";
                                    selectedLevelId = "";
                                }
                                model.getWorkoutLevels().remove(j);
                                break;
                            }
                        }
                    } else if (optionKind.equalsIgnoreCase("goal")) {
                        for (int j = 0; j < model.getWorkoutGoals().size(); j++) {
                            if (model.getWorkoutGoals().get(j).getWorkoutGoalName().equalsIgnoreCase(optionName)) {
                                if (model.getWorkoutGoals().get(j).getWorkoutGoalName().equalsIgnoreCase(selectedGoalName)) {
                                    selectedGoalName = "";
                                    selectedGoalId = "";
                                }
                                model.getWorkoutGoals().remove(j);
                                break;
                            }
                        }
                    }

                    // The sheet is reopened with the updated model whether or not a match was
                    // found.
                    if (optionKind.equalsIgnoreCase("level")) {
                        // show the level options again
                        goalLevelSheet = SelectOptionBottomSheet.newGoalLevelPlan("level", model);
                        goalLevelSheet.show(getSupportFragmentManager(), "");
                    } else if (optionKind.equalsIgnoreCase("goal")) {
                        // show the goal options again
                        goalLevelSheet = SelectOptionBottomSheet.newGoalLevelPlan("goal", model);
                        goalLevelSheet.show(getSupportFragmentManager(), "");

                    }

                } else if (screenFrom.equalsIgnoreCase("fullPlanCopy")) {

                    // After the success dialog the list mode is restored and page 1 reloaded, so
                    // the copied plan shows up.
                    CommonUtils.showConfirmDialogWithOptions(TrainerWorkoutPlanListActivity.this, "Plan has been copied successfully.", "Successful",
                            "Ok", "", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                    screenFrom = previousAction;
                                    TrainerWorkoutPlanListActivity.this.workoutPlanList.clear();
                                    clientWorkoutPlanAdapter.notifyDataSetChanged();
                                    pageIndex = 1;
                                    performActionOnPlans(screenFrom, getClientId, planId, getSelectedDays, getSelectedPlanId, keyword, 1,
                                            getCopyToDay, getCopyToPlanName, getCopyFromPlanId,
                                            getCopyToPlanId, optionName, optionKind, optionId,
                                            planDayId, planDayName);
                                }
                            }, false, false);
                } else if (screenFrom.equalsIgnoreCase("deleteScheduledWorkoutHistory")) {
                    // Same restore-and-reload as the plan copy, after a schedule entry is removed.
                    CommonUtils.showConfirmDialogWithOptions(TrainerWorkoutPlanListActivity.this, "Schedule has been deleted.", "",
                            "Ok", "", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                    screenFrom = previousAction;
                                    TrainerWorkoutPlanListActivity.this.workoutPlanList.clear();
                                    clientWorkoutPlanAdapter.notifyDataSetChanged();
                                    pageIndex = 1;
                                    performActionOnPlans(screenFrom, getClientId, planId, getSelectedDays, getSelectedPlanId, keyword, 1,
                                            getCopyToDay, getCopyToPlanName, getCopyFromPlanId,
                                            getCopyToPlanId, optionName, optionKind, optionId,
                                            planDayId, planDayName);
                                }
                            }, false, false);
                } else {
                    // Any other mode, including a list mode or addOption, closes the screen when
                    // this reply arrives.
                    finish();
                }
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.backButton:

                finish();

                break;
            case R.id.selectWorkout:

                // The selectWorkout label is compared with add_workout_to_client, the text
                // onCreate sets for MPT clients. That label means the plan form opens for this
                // client; otherwise a new plan is created in TrainerAddWorkoutPlanActivity in
                // "add" mode.
                if (getClientId != null && !getClientId.equals("") && selectWorkout.getText().toString().equals(
                        getResources().getString(R.string.add_workout_to_client))) {
                    // Without the goal and level options the form does not open. A new request is
                    // sent instead, and the user must tap again after it arrives.
                    if (model != null) {
                        PlanFormBottomSheet.newInstance(getClientId, getSelectedDays, selectedGoal, selectedLevel,
                                selectedDaysString, "workoutPlan", model, selectedLevelId, selectedGoalId, selectedLevelName, selectedGoalName)
                                .show(getSupportFragmentManager(), "");
                    } else {
                        loadGoalLevels();
                    }
                } else {
                    moveToAnotherScreen = new Intent(TrainerWorkoutPlanListActivity.this, TrainerAddWorkoutPlanActivity.class);
                    moveToAnotherScreen.putExtra("mode", "add");
                    startActivity(moveToAnotherScreen);
                }

                break;
            case R.id.addCustomExercise:

                moveToAnotherScreen = new Intent(TrainerWorkoutPlanListActivity.this,
                        ShowCustomExerciseActivity.class);
                startActivity(moveToAnotherScreen);

                break;
        }
    }

    /**
     * Listener method with nothing to do on this screen, as is onPdfSaved below.
     */
    @Override
    public void onNoteSaved(String note, String noteDate) {

    }

    @Override
    public void onPdfSaved(String s) {

    }

    /**
     * Stores every value from the plan form, then reopens the goal or level option sheet when the
     * form asks for one; any other action only stores the values.
     */
    @Override
    public void onGoalLevelPlanSaved(String clientId, String days, String goal, String level, String goalId, String levelId, String goalName, String levelName, String action, String source, String currentOption) {

        this.getClientId = clientId;
        this.getSelectedDays = days;
        this.selectedGoal = goal;
        this.selectedLevel = level;
        this.selectedGoalId = goalId;
        this.selectedLevelId = levelId;
        this.selectedGoalName = goalName;
        this.selectedLevelName = levelName;

        if (action.equalsIgnoreCase("goal")) {
            goalLevelSheet = SelectOptionBottomSheet.newGoalLevelPlan("goal", model);
            goalLevelSheet.show(getSupportFragmentManager(), "");
        } else if (action.equalsIgnoreCase("level")) {
            goalLevelSheet = SelectOptionBottomSheet.newGoalLevelPlan("level", model);
            goalLevelSheet.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onPlanSaved(String source, String goalId, String levelId, String goalName, String levelName, String goal, String level, String planId, String planName) {

        // Set before the request, so its BaseResponseDO reply takes the created-plan path. The
        // trainer id comes from preferences, with "0" when none is stored.
        customPlanCreated = true;
        TrainerWorkoutBo trainerWorkoutBo = new TrainerWorkoutBo(TrainerWorkoutPlanListActivity.this);
        TrainerWorkoutBo.api.createCustomWOPlan(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), source, goalId, levelId, goalName, goal, level, planId, planName)
                .enqueue(new WorkoutOptionGenericCallback(trainerWorkoutBo));
        // Shown after enqueue, which returns at once, so the dialog is up while the reply is
        // pending, and the reply handlers dismiss it.
        CommonUtils.showProgress(TrainerWorkoutPlanListActivity.this);
    }

    @Override
    public void onItemSaved(String name, String kind, String id, String action, int position) {
        // Keeps the option details for the AddCustomOptionDO reply, with position used only by
        // edits. screenFrom becomes addOption, so a retry from the error snackbar repeats this
        // request.
        try {
            optionName = name;
            optionKind = kind;
            optionId = id;
            optionAction = action;
            finalPosition = position;
            screenFrom = "addOption";

            // add the new option
            performActionOnPlans("addOption", getClientId, planId, getSelectedDays, getSelectedPlanId, keyword, pageIndex,
                    getCopyToDay, getCopyToPlanName, getCopyFromPlanId, getCopyToPlanId, name, kind,
                    id, planDayId, planDayName);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onOptionSelected(String name, String id, String kind, String action, int position) {


        try {

            // An empty action is a pick: the goal or level is stored and the plan form reopens
            // with it. A delete action stores the option for the reply handler and sends the
            // delete, and any other action is ignored.
            if (action.equalsIgnoreCase("")) {
                if (kind.equalsIgnoreCase("goal")) {
                    selectedGoalId = id;
                    selectedGoalName = name;
                } else if (kind.equalsIgnoreCase("level")) {
                    selectedLevelId = id;
                    selectedLevelName = name;
                }

                PlanFormBottomSheet.newInstance(getClientId, getSelectedDays, selectedGoal, selectedLevel,
                        selectedDaysString, "workoutPlan", model, selectedLevelId, selectedGoalId, selectedLevelName, selectedGoalName)
                        .show(getSupportFragmentManager(), "");

            } else if (action.equalsIgnoreCase("delete")) {

                optionName = name;
                optionKind = kind;
                optionId = id;
                optionAction = action;

                // The mode makes the BaseResponseDO handler treat the reply as an option delete
                // and lets the error retry repeat it.
                screenFrom = "deleteOption";

                // delete the selected option
                performActionOnPlans("deleteOption", getClientId, planId, getSelectedDays, getSelectedPlanId, keyword, pageIndex,
                        getCopyToDay, getCopyToPlanName, getCopyFromPlanId, getCopyToPlanId, name, kind,
                        id, planDayId, planDayName);

            }

        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * model is filled by the GoalLevelWorkoutPlanDO handler, not by this method.
     */
    public final void loadGoalLevels() {

        // get Goal and Level names
        new TrainerWorkoutBo(TrainerWorkoutPlanListActivity.this).getLevelGoalForPlan();
    }

    public final void performActionOnPlans(String screenFrom, String getClientId, String planId, String getSelectedDays, String getSelectedPlanId,
                                      String searchPlanName, int pageIndex, String getCopyToDay, String getCopyToPlanName, String getCopyFromPlanId, String getCopyToPlanId, String optionName, String optionKind, String optionId, String planDayId, String planDayName) {

        try {

            TrainerWorkoutBo trainerWorkoutBo = new TrainerWorkoutBo(TrainerWorkoutPlanListActivity.this);
            ClientRepository clientRepository = new ClientRepository(TrainerWorkoutPlanListActivity.this);

            // cancel the running list request before a new search
            if (search) {
                if (TrainerWorkoutBo.workoutPlanListCall != null) {
                    TrainerWorkoutBo.workoutPlanListCall.cancel();
                    TrainerWorkoutBo.workoutPlanListCall = null;
                } else if (ClientRepository.reportCall != null) {
                    ClientRepository.reportCall.cancel();
                    ClientRepository.reportCall = null;
                } else if (ClientRepository.profileCall != null) {
                    ClientRepository.profileCall.cancel();
                    ClientRepository.profileCall = null;
                }
            }

            // List modes show the inline spinner. Recording the mode in previousAction lets action
            // replies, retries and onResume return to this list.
            if (screenFrom.equalsIgnoreCase("client") ||
                    screenFrom.equalsIgnoreCase("home") ||
                    screenFrom.equalsIgnoreCase("copyPlan")) {
                CommonUtils.hideViews(emptyData);
                CommonUtils.showViews(progressBar);
                previousAction = screenFrom;
                // The plan list request takes only the keyword and page; no client id is sent in
                // these modes.
                trainerWorkoutBo.getTrainerWorkoutPlanList(searchPlanName, pageIndex);

            } else if (screenFrom.equalsIgnoreCase("assign")) {
                CommonUtils.showProgressWithMessage(TrainerWorkoutPlanListActivity.this, "Please wait...", Boolean.TRUE);
                // Assigns the plan on the short day names and the start date chosen in the day
                // popup.
                trainerWorkoutBo.assignWorkoutPlan(getClientId, planId, getSelectedDays, date, "");

            } else if (screenFrom.equalsIgnoreCase("delete")) {

                CommonUtils.showProgressWithMessage(TrainerWorkoutPlanListActivity.this, "Please wait...", Boolean.TRUE);
                trainerWorkoutBo.deleteWorkoutPlan(getSelectedPlanId, "WorkoutPlan");

            } else if (screenFrom.equalsIgnoreCase("copyPlanDay") || screenFrom.equalsIgnoreCase("fullPlanCopy")) {

                CommonUtils.showProgressWithMessage(TrainerWorkoutPlanListActivity.this, "Please wait...", Boolean.TRUE);
                trainerWorkoutBo.copyWorkoutPlanDay(
                        getCopyToPlanName,
                        getCopyToDay,
                        getCopyToPlanId,
                        getCopyFromPlanId,
                        "",
                        planDayId,
                        planDayName
                );

            } else if (screenFrom.equalsIgnoreCase("history")) {

                CommonUtils.showViews(progressBar);
                previousAction = screenFrom;

                // The client tab requests this client's scheduled history, and the organization
                // tab requests the customer history. Each call is kept in a static field so a
                // later search can cancel it.
                if (getClientWorkoutFlag) {

                    ClientInterface api = ClientRepository.clientApi;
                    ClientRepository.profileCall = api.scheduledWorkoutPlanHistoryList(
                            CalculatorConstants.authToken,
                            "application/x-www-form-urlencoded", getClientId,
                            AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), searchPlanName,
                            pageIndex);
                    ClientRepository.profileCall.enqueue(new TrainerWorkoutListCallback2(clientRepository));
                } else {

                    ClientInterface api = ClientRepository.clientApi;
                    ClientRepository.reportCall = api.customerWorkoutPlanHistoryList(
                            CalculatorConstants.authToken,
                            "application/x-www-form-urlencoded",
                            AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"),
                            searchPlanName,
                            pageIndex,
                            getClientId);
                    ClientRepository.reportCall.enqueue(new TrainerWorkoutListCallback(clientRepository));
                }


            } else if (screenFrom.equalsIgnoreCase("deleteScheduledWorkoutHistory")) {

                CommonUtils.showProgressWithMessage(TrainerWorkoutPlanListActivity.this, "Please wait...", Boolean.TRUE);
                // Removes one scheduled history entry, identified by the id passed in the planId
                // parameter.
                ClientRepository.clientApi.deleteScheduledPlanHistory(
                        CalculatorConstants.authToken,
                        "application/x-www-form-urlencoded",
                        planId,
                        "workout").enqueue(new BaseResponseCallback3(clientRepository));

            } else if (screenFrom.equalsIgnoreCase("addOption")) {

                CommonUtils.showProgressWithMessage(TrainerWorkoutPlanListActivity.this, "Please wait...", Boolean.TRUE);
                // New and edited options both go through addGoalLevel with optionId.
                trainerWorkoutBo.addGoalLevel(optionId, optionName, optionKind);


            } else if (screenFrom.equalsIgnoreCase("deleteOption")) {

                CommonUtils.showProgressWithMessage(TrainerWorkoutPlanListActivity.this, "Please wait...", Boolean.TRUE);
                trainerWorkoutBo.deleteGoalLevel(optionId, optionKind);

            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    public final void setPlansListView() {

        // Builds a new adapter over workoutPlanList with the current mode, client id and tab flag,
        // all read at construction, which is why tab changes call this again. Its listener routes
        // row actions back into the activity by their source string.
        clientWorkoutPlanAdapter = new ClientWorkoutPlanAdapter(TrainerWorkoutPlanListActivity.this, workoutPlanList,
                screenFrom, getClientId, getClientWorkoutFlag, new ItemActionListener() {
            @Override
            public void onFilterApplied(View view, String name, String source) {

                // DaySelectBottomSheet gets the list and the chosen plan id through static fields,
                // which are set before show.
                if (source.equalsIgnoreCase("copyPlan")) {
                    DaySelectBottomSheet.planList = workoutPlanList;
                    DaySelectBottomSheet.planId = name;
                    new DaySelectBottomSheet().show(getSupportFragmentManager(), "");
                } else if (source.equalsIgnoreCase("fullPlanCopy")) {

                    // name carries the plan id, passed as the copy-to plan id. The current list
                    // mode is saved first so the success dialog can restore it, and the other copy
                    // fields are cleared to "".
                    if (name != null && !name.equalsIgnoreCase("")) {
                        previousAction = screenFrom;
                        screenFrom = "fullPlanCopy";
                        getCopyToPlanId = name;
                        getCopyFromPlanId = "";
                        getCopyToPlanName = "";
                        getCopyToDay = "";
                        performActionOnPlans("fullPlanCopy", getClientId, planId, getSelectedDays, getSelectedPlanId, keyword, pageIndex,
                                "", "", "",
                                name, optionName, optionKind, optionId,
                                planDayId, planDayName);
                    }

                } else if (source.equalsIgnoreCase("deleteScheduledWorkoutHistory")) {

                    // name is the schedule entry id, also kept in planId. The list mode is saved
                    // first so the success dialog can restore it.
                    previousAction = screenFrom;
                    screenFrom = "deleteScheduledWorkoutHistory";
                    planId = name;
                    performActionOnPlans("deleteScheduledWorkoutHistory", getClientId, name, getSelectedDays, getSelectedPlanId, keyword,
                            pageIndex, getCopyToDay, getCopyToPlanName,
                            getCopyFromPlanId,
                            getCopyToPlanId,
                            optionName,
                            optionKind,
                            optionId,
                            planDayId,
                            planDayName);

                } else {

                    // Any other source is a delete request: name is the plan id and source is the
                    // number of clients holding it, as text. "0" shows the share message;
                    // otherwise the yoga_screen_calling and therapy flag strings pick yoga,
                    // therapy or workout wording. For example, source "3" with neither flag set to
                    // "1" gives "assigned to 3 clients", and source "1" gives "1 client".
                    getSelectedPlanId = name;

                    CommonUtils.showConfirmDialogWithOptions(TrainerWorkoutPlanListActivity.this,
                            (source.equalsIgnoreCase("0")) ? getResources().getString(R.string.messageShare) :
                                    (source.equalsIgnoreCase("1") ?
                                            (getResources().getString(R.string.yoga_screen_calling).equalsIgnoreCase("1") ?
                                                    "Are you sure you want to delete this yoga plan? \n\nThis Yoga has been assigned to " + source + " client. If you delete this yoga plan, it will be deleted from your client's profile too." :
                                                    (getResources().getString(R.string.therapy).equalsIgnoreCase("1") ?
                                                            "Are you sure you want to delete this therapy plan? \n\nThis Exercise has been assigned to " + source + " client. If you delete this therapy plan, it will be deleted from your client's profile too." :
                                                            "Are you sure you want to delete this workout plan? \n\nThis workout has been assigned to " + source + " client. If you delete this workout plan, it will be deleted from your client's profile too.")) :
                                            (getResources().getString(R.string.yoga_screen_calling).equalsIgnoreCase("1") ?
                                                    "Are you sure you want to delete this yoga plan? \n\nThis Yoga has been assigned to " + source + " client. If you delete this yoga plan, it will be deleted from your client's profile too." : (getResources().getString(R.string.therapy).equalsIgnoreCase("1") ?
                                                    "Are you sure you want to delete this therapy plan? \n\nThis Exercise has been assigned to " + source + " client. If you delete this therapy plan, it will be deleted from your client's profile too." :
                                                    "Are you sure you want to delete this workout plan? \n\nThis workout has been assigned to " + source + " clients. If you delete this workout plan, it will be deleted from your client's profile too.")))
                            , "Alert",
                            "Yes",
                            "No", new DeletePlanDialogListener(TrainerWorkoutPlanListActivity.this), true, false);

                }
            }

            @Override
            public void onItemToggled(View view, String name, String source, boolean isChecked) {

            }

            @Override
            public void onItemChosen(View view, int position, String name, int isSelf) {


            }

            // Opens the day popup to assign this plan; planDays is how many days the user must
            // check.
            @Override
            public void onAdvancedFilter(View view, String clientId, String planId, String planDays, String goalId, String levelId, String goalName, String levelName, String schedulePlanId, int position, String notes) {


                // assign the plan on the days chosen in the popup

                getClientId = clientId;
                showPopup(clientId, planId, planDays, false);

            }

        });
        // A vertical list with nested scrolling off, so the outer NestedScrollView scrolls the
        // whole page and its listener drives paging.
        linearLayoutManager = new LinearLayoutManager(TrainerWorkoutPlanListActivity.this, LinearLayoutManager.VERTICAL, false);
        getWorkoutByPlanRecyclerList.setLayoutManager(linearLayoutManager);
        getWorkoutByPlanRecyclerList.setHasFixedSize(true);
        getWorkoutByPlanRecyclerList.setAdapter(clientWorkoutPlanAdapter);
        getWorkoutByPlanRecyclerList.setNestedScrollingEnabled(false);
    }

    /**
     * Appends one page of plans to workoutPlanList for the list modes and updates totalCount. Each
     * non-empty reply's total is read with Integer.parseInt, so a non-numeric total throws, is
     * caught below, and that page is not added.
     */
    public final void populateWorkoutPlanDetails(TrainerWorkoutListDO trainerWorkoutListDO) {

        try {
            baseLayout.setVisibility(View.VISIBLE);

            // An empty page changes the view only on page 1; an empty later page leaves the rows
            // already shown.
            if (trainerWorkoutListDO.getWorkoutPlans().size() == 0) {
                if (pageIndex == 1) {

                    // History mode shows a tab-specific message, and every other mode shows the
                    // organization empty message.
                    if (screenFrom.equalsIgnoreCase("history")) {

                        if (getClientWorkoutFlag) {
                            emptyData.setText(getResources().getString(R.string.no_client_plan_history));
                        } else {
                            emptyData.setText(getResources().getString(R.string.no_organization_plan_history));
                        }

                    } else {

                        emptyData.setText(getResources().getString(R.string.organization_plan_empty_message));
                    }
                    emptyData.setVisibility(View.VISIBLE);
                    getWorkoutByPlanRecyclerList.setVisibility(View.GONE);
                }
            } else {
                emptyData.setVisibility(View.GONE);
                getWorkoutByPlanRecyclerList.setVisibility(View.VISIBLE);

                // Each list mode adds the page in order. For example, a reply with total "45" and
                // 20 plans on page 1 leaves 20 rows and totalCount 45, so scrolling asks for page
                // 2. A mode not listed here adds nothing.
                if (screenFrom.equalsIgnoreCase("home")) {
                    totalCount = Integer.parseInt(trainerWorkoutListDO.getTotalCount());

                    if (trainerWorkoutListDO.getWorkoutPlans().size() > 0) {
                        for (int i = 0; i < trainerWorkoutListDO.getWorkoutPlans().size(); i++) {
                            workoutPlanList.add(trainerWorkoutListDO.getWorkoutPlans().get(i));
                        }
                    }
                    clientWorkoutPlanAdapter.notifyDataSetChanged();
                } else if (screenFrom.equalsIgnoreCase("client")) {

                    // Client mode also fills the client header, where age, gender and level are
                    // hidden when empty or "--".
                    clientIDTV.setText(getClientId);
                    clientNameTV.setText(clientName);
                    if (!TextUtils.isEmpty(clientAge)) {
                        if (clientAge.equalsIgnoreCase("") || clientAge.equalsIgnoreCase("--")) {
                            clientAgeTV.setVisibility(View.GONE);
                        } else
                            clientAgeTV.setText("Age: " + clientAge);

                    } else
                        clientAgeTV.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(clientGender)) {
                        if (clientGender.equalsIgnoreCase("") || clientGender.equalsIgnoreCase("--"))
                            clientGenderTV.setVisibility(View.GONE);
                        else
                            clientGenderTV.setText("Gender: " + clientGender);
                    } else
                        clientGenderTV.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(clientLevel)) {
                        if (clientLevel.equalsIgnoreCase("") || clientLevel.equalsIgnoreCase("--"))
                            clientLevelTV.setVisibility(View.GONE);
                        else
                            clientLevelTV.setText("Level: " + clientLevel);
                    } else
                        clientLevelTV.setVisibility(View.GONE);

                    clientLayout.setVisibility(View.VISIBLE);
                    totalCount = Integer.parseInt(trainerWorkoutListDO.getTotalCount());

                    if (trainerWorkoutListDO.getWorkoutPlans().size() > 0) {
                        for (int i = 0; i < trainerWorkoutListDO.getWorkoutPlans().size(); i++) {
                            workoutPlanList.add(trainerWorkoutListDO.getWorkoutPlans().get(i));
                        }
                    }
                    clientWorkoutPlanAdapter.notifyDataSetChanged();
                } else if (screenFrom.equalsIgnoreCase("copyPlan")) {

                    totalCount = Integer.parseInt(trainerWorkoutListDO.getTotalCount());
                    if (trainerWorkoutListDO.getWorkoutPlans().size() > 0) {
                        for (int i = 0; i < trainerWorkoutListDO.getWorkoutPlans().size(); i++) {
                            workoutPlanList.add(trainerWorkoutListDO.getWorkoutPlans().get(i));
                        }
                    }

                    clientWorkoutPlanAdapter.notifyDataSetChanged();

                } else if (screenFrom.equalsIgnoreCase("history")) {

                    totalCount = Integer.parseInt(trainerWorkoutListDO.getTotalCount());
                    if (trainerWorkoutListDO.getWorkoutPlans().size() > 0) {
                        for (int i = 0; i < trainerWorkoutListDO.getWorkoutPlans().size(); i++) {
                            workoutPlanList.add(trainerWorkoutListDO.getWorkoutPlans().get(i));
                        }
                    }
                    clientWorkoutPlanAdapter.notifyDataSetChanged();
                }
            }

            // Runs for every reply, empty or not, so titleTV and clientLayout end up hidden and
            // the toolbar title visible.
            CommonUtils.hideViews(titleTV, clientLayout);
            CommonUtils.showViews(toolbarTitle);

            // copyPlan mode also hides the copy layout.
            if (screenFrom.equalsIgnoreCase("copyPlan")) {
                CommonUtils.hideViews(copyLayout);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Opens a non-cancelable weekday dialog. With isGoalLevel true it collects days for a new
     * custom plan and hands them to the plan form; with false it needs exactly planDays days and a
     * start date, then assigns planId to clientId.
     */
    public final void showPopup(String clientId, String planId, String planDays, boolean isGoalLevel) {

        try {

            // The selections and day names are fields reused by every popup, so they are cleared
            // first; otherwise days checked in an earlier popup would still count.
            selectedDays.clear();
            shortDaysString.clear();
            fullDaysString.clear();
            getClientId = clientId;
            this.planId = planId;
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(TrainerWorkoutPlanListActivity.this);
            LayoutInflater inflater = (LayoutInflater) getSystemService
                    (LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.select_plan_dialog, null);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(false);
            AlertDialog dialog = dialogBuilder.create();
            RelativeLayout selectLayout = dialogView.findViewById(R.id.selectLayout);
            TextView mondayRow = dialogView.findViewById(R.id.mondayRow);
            final CheckBox mondayCheckbox = dialogView.findViewById(R.id.mondayCheckbox);

            TextView TuesdayRow = dialogView.findViewById(R.id.TuesdayRow);
            final CheckBox TuesdayCheckbox = dialogView.findViewById(R.id.TuesdayCheckbox);

            TextView WednesdayRow = dialogView.findViewById(R.id.WednesdayRow);
            final CheckBox WednesdayCheckbox = dialogView.findViewById(R.id.WednesdayCheckbox);

            TextView ThursdayRow = dialogView.findViewById(R.id.ThursdayRow);
            final CheckBox ThursdayCheckbox = dialogView.findViewById(R.id.ThursdayCheckbox);

            TextView FridayRow = dialogView.findViewById(R.id.FridayRow);
            final CheckBox FridayCheckbox = dialogView.findViewById(R.id.FridayCheckbox);

            TextView SaturdayRow = dialogView.findViewById(R.id.SaturdayRow);
            final CheckBox SaturdayCheckbox = dialogView.findViewById(R.id.SaturdayCheckbox);

            TextView SundayRow = dialogView.findViewById(R.id.SundayRow);
            final CheckBox SundayCheckbox = dialogView.findViewById(R.id.SundayCheckbox);


            TextView assignWorkoutTV = dialogView.findViewById(R.id.assignWorkoutTV);
            TextView cancelTV = dialogView.findViewById(R.id.cancelTV);
            final EditText selectedDate = dialogView.findViewById(R.id.selectedDate);

            // Index i in both lists is the day whose checkbox adds i to selectedDays, from 0 for
            // Monday to 6 for Sunday.
            shortDaysString.add("Mon");
            shortDaysString.add("Tue");
            shortDaysString.add("Wed");
            shortDaysString.add("Thu");
            shortDaysString.add("Fri");
            shortDaysString.add("Sat");
            shortDaysString.add("Sun");

            fullDaysString.add("Monday");
            fullDaysString.add("Tuesday");
            fullDaysString.add("Wednesday");
            fullDaysString.add("Thursday");
            fullDaysString.add("Friday");
            fullDaysString.add("Saturday");
            fullDaysString.add("Sunday");

            // The start date defaults to today in dd/MM/yyyy, the format the reply handler
            // compares against.
            selectedDate.setText(CommonUtils.formatDate(new Date(), "dd/MM/yyyy"));
            mondayCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Unchecking removes by position: indexOf finds where 0 sits and remove(int)
                    // drops that slot, so the Integer value itself is not passed to remove. The
                    // other six checkboxes follow the same pattern.
                    if (mondayCheckbox.isChecked())
                        selectedDays.add(0);
                    else {
                        int index = selectedDays.indexOf(0);
                        selectedDays.remove(index);
                    }
                }
            });


            TuesdayCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (TuesdayCheckbox.isChecked())
                        selectedDays.add(1);
                    else {
                        int index = selectedDays.indexOf(1);
                        selectedDays.remove(index);
                    }
                }
            });


            WednesdayCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (WednesdayCheckbox.isChecked())
                        selectedDays.add(2);
                    else {
                        int index = selectedDays.indexOf(2);
                        selectedDays.remove(index);
                    }
                }
            });


            ThursdayCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (ThursdayCheckbox.isChecked())
                        selectedDays.add(3);
                    else {
                        int index = selectedDays.indexOf(3);
                        selectedDays.remove(index);
                    }
                }
            });


            FridayCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (FridayCheckbox.isChecked())
                        selectedDays.add(4);
                    else {
                        int index = selectedDays.indexOf(4);
                        selectedDays.remove(index);
                    }
                }
            });


            SaturdayCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (SaturdayCheckbox.isChecked())
                        selectedDays.add(5);
                    else {
                        int index = selectedDays.indexOf(5);
                        selectedDays.remove(index);
                    }
                }
            });


            SundayCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (SundayCheckbox.isChecked())
                        selectedDays.add(6);
                    else {
                        int index = selectedDays.indexOf(6);
                        selectedDays.remove(index);
                    }
                }
            });


            selectedDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker opens on today, and setMinDate uses the current time, so earlier
                    // days cannot be chosen.
                    final Calendar c = Calendar.getInstance();
                    int trainerPlanYear = c.get(Calendar.YEAR);
                    int trainerPlanMonth = c.get(Calendar.MONTH);
                    int trainerPlanDay = c.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(view.getContext(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int yearSelected, int monthSelected, int daySelected) {
                            // Calendar months are 0-based, as the picker reports them, so
                            // monthSelected is set without adjustment.
                            Calendar calendarSelected = Calendar.getInstance();
                            calendarSelected.set(Calendar.YEAR, yearSelected);
                            calendarSelected.set(Calendar.MONTH, monthSelected);
                            calendarSelected.set(Calendar.DATE, daySelected);
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            selectedDate.setText(sdf.format(calendarSelected.getTime()));
                        }
                    }, trainerPlanYear, trainerPlanMonth, trainerPlanDay);

                    datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());

                    datePickerDialog.show();
                }
            });

            assignWorkoutTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    StringBuilder selectedDaysList = new StringBuilder();
                    StringBuilder fullDaysList = new StringBuilder();


                    // Goal-level mode needs at least one day and no date; it stores the day
                    // strings and opens the plan form.
                    if (isGoalLevel) {

                        if (selectedDays.size() > 0) {

                            // Days are sorted so the strings follow the week, not the click order.
                            // Checking Fri, Mon and Wed gives [4, 0, 2], sorted to [0, 2, 4],
                            // which produces "Mon,Wed,Fri" and "Monday,Wednesday,Friday" once
                            // deleteCharAt drops the trailing comma.
                            Collections.sort(selectedDays);
                            for (int i = 0; i < selectedDays.size(); i++) {
                                selectedDaysList.append(shortDaysString.get(selectedDays.get(i)) + ",");
                                fullDaysList.append(fullDaysString.get(selectedDays.get(i)) + ",");
                            }

                            getSelectedDays = String.valueOf(selectedDaysList.deleteCharAt(selectedDaysList.length() - 1));
                            selectedDaysString = String.valueOf(fullDaysList.deleteCharAt(fullDaysList.length() - 1));
                            screenFrom = "assign";
                            dialog.dismiss();
                            if (model != null) {
                                PlanFormBottomSheet.newInstance(getClientId, getSelectedDays, selectedGoal,
                                        selectedLevel, selectedDaysString, "workoutPlan", model, selectedLevelId, selectedGoalId, selectedLevelName, selectedGoalName)
                                        .show(getSupportFragmentManager(), "");
                            } else {
                                loadGoalLevels();
                            }


                        } else {
                            CommonUtils.showMessageToast(TrainerWorkoutPlanListActivity.this, getResources().getString(R.string.error_input_date));
                        }


                    } else {

                        // assign the plan once the plan's number of days is selected
                        if (selectedDays.size() == Integer.parseInt(planDays)) {

                            // Reached only when exactly planDays days are checked; for example,
                            // planDays "3" with Mon, Wed and Fri checked gives "Mon,Wed,Fri".
                            Collections.sort(selectedDays);
                            for (int i = 0; i < selectedDays.size(); i++) {
                                selectedDaysList.append(shortDaysString.get(selectedDays.get(i)) + ",");

                            }

                            getSelectedDays = String.valueOf(selectedDaysList.deleteCharAt(selectedDaysList.length() - 1));
                            screenFrom = "assign";
                            dialog.dismiss();

                            // check if txt box is empty
                            if (!selectedDate.getText().toString().trim().isEmpty()) {
                                // An empty date box falls back to today, so date holds a
                                // dd/MM/yyyy value when the assign request is sent.
                                date = selectedDate.getText().toString();
                            } else {
                                date = CommonUtils.formatDate(new Date(), "dd/MM/yyyy");
                            }
                            dialog.dismiss();

                            // Sends the assignment with the planId field stored at the top of
                            // showPopup.
                            performActionOnPlans(screenFrom, getClientId, TrainerWorkoutPlanListActivity.this.planId, getSelectedDays, getSelectedPlanId, keyword, pageIndex,
                                    getCopyToDay, getCopyToPlanName, getCopyFromPlanId,
                                    getCopyToPlanId, optionName, optionKind, optionId,
                                    planDayId, planDayName);


                        } else {
                            // On a count mismatch nothing is sent. getSelectedDays is overwritten
                            // with the raw indices, so [0, 2] becomes "0, 2", and a snackbar asks
                            // for planDays days in yoga, therapy or workout wording.
                            getSelectedDays = selectedDays.toString().replace("[", "").replace("]", "");
                            if (getApplicationContext().getResources().getString(R.string.yoga_screen_calling).equalsIgnoreCase("1")) {
                                CommonUtils.showSnackbar(selectLayout, "Select " + planDays + " yoga days", Snackbar.LENGTH_SHORT);
                            } else if (getApplicationContext().getResources().getString(R.string.therapy).equalsIgnoreCase("1")) {
                                CommonUtils.showSnackbar(selectLayout, "Select " + planDays + " therapy days", Snackbar.LENGTH_SHORT);
                            } else {
                                CommonUtils.showSnackbar(selectLayout, "Select " + planDays + " Workout Days", Snackbar.LENGTH_SHORT);
                            }
                        }
                    }
                }
            });

            cancelTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Cancelling in goal-level mode returns to the plan form, or requests the
                    // options when model is missing; in assign mode it only closes the dialog.
                    if (isGoalLevel) {
                        if (model != null) {
                            PlanFormBottomSheet.newInstance(getClientId, getSelectedDays, selectedGoal,
                                    selectedLevel, selectedDaysString, "workoutPlan", model, selectedLevelId, selectedGoalId, selectedLevelName, selectedGoalName)
                                    .show(getSupportFragmentManager(), "");
                        } else {
                            loadGoalLevels();
                        }
                    }

                    dialog.dismiss();
                }
            });


            dialog.show();
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }
}
