/*
 * Shows a paged, searchable list of diet plans and sends every list load and plan action through
 * callApi, which picks its request from the string screenType. The launching intent sets the
 * starting list mode, such as home, client, copyDiet or history. Item actions and bottom-sheet
 * callbacks then switch screenType to an action mode such as assign, delete, fullPlanCopy or
 * addOption, keeping the list mode in previousScreenType. Results arrive as EventBus events
 * between onStart and onStop: DietPlanListDO pages are appended to dietPlanItems, BaseResponseDO
 * completes the current action and usually restores the list mode and reloads page 1, and
 * ErrorResponse offers a retry.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;
import com.elsaro.trainerapp.model.trainer.workout.AddCustomOptionDO;
import com.elsaro.trainerapp.model.trainer.workout.GoalLevelWorkoutPlanDO;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutGoal;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutLevel;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.calculators.CalorieGoalActivity;
import com.elsaro.trainerapp.view.dashboard.diet.MyRecipesActivity;
import com.elsaro.trainerapp.view.dashboard.general.MealSelectBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.InputBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.PlanFormBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.SelectOptionBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter.DietPlanAdapter;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet.DateSelectSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet.DaySelectSheet;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.BaseResponseCallback3;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.DietPlanHistoryCallback;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.DietPlanListCallback;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.interfaces.ClientInterface;
import com.elsaro.trainerapp.viewmodel.trainer.requests.StatusMessageCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the listener interfaces of the bottom sheets it opens, so each sheet reports back
 * through a method here that stores the chosen values in fields and continues the flow, usually
 * with another callApi call or another sheet.
 */
public class TrainerDietPlanListActivity extends AppCompatActivity implements View.OnClickListener,
        MealSelectBottomSheet.MealSelectListener, PlanFormBottomSheet.PlanFormListener,
        SelectOptionBottomSheet.OptionSelectListener, InputBottomSheet.InputSheetListener,
        DaySelectSheet.DaySelectHost, DateSelectSheet.DateSelectListener {

    /**
     * Holds the launching intent once handleIntentExtras has run, but onClick and the success
     * handlers later reuse it for intents this screen starts, so after that only getIntent() still
     * gives the original extras.
     */
    public Intent intent = null;
    /**
     * Shared request state read by callApi, the retry handler and the success handlers, where an
     * empty string means unset; values come from intent extras or from item and sheet callbacks.
     * recommendedCalories starts at "0", so NewDietPlanActivity receives a value even when no
     * recommendedCal extra was passed.
     */
    public String screenType = "", clientId = "", targetId = "",
            clientName = "", clientAge = "", clientGender = "", clientLevel = "",
            selectedPlanId = "", clientType = "", dietPlanType = "", searchQuery = "",
            copyToDietPlanId = "", copyToUserId = "", copyFromDietPlanId = "",
            planName = "", planDescription = "", planDetail = "", goalId = "", levelId = "",
            goalName = "", levelName = "", optionName = "", optionType = "", optionId = "",
            optionAction = "", recommendedCalories = "0", copyToDayId = "",
            copyFromDayId = "", copyFromDietPlanName = "",
            filterCriteria = "",
            copyFrom = "", toCustomerId = "";
    /**
     * previousScreenType stays null until a list load or an item action records a mode; onResume
     * and several success handlers restore screenType from it. selectedDate is the date string
     * from DateSelectSheet, compared as text with today's dd/MM/yyyy string to tell an assignment
     * from a scheduled one.
     */
    public String previousScreenType, selectedDate = "";
    public SpinKitView progressView;
    public RelativeLayout rootLayout, planActionContainer;
    public TextView titleText, emptyText, clientNameText, clientAgeText, clientGenderText,
            clientLevelText, clientIdText, createPlanText, calorieText, historyHintText,
            toolbarTitleText;
    public TextView recipesButton;
    public RecyclerView dietPlanRecycler;
    public DietPlanAdapter dietPlanAdapter;
    public ImageButton backButton;
    public LinearLayout createPlanLayout, clientInfoLayout;
    public CardView historyCard;
    /**
     * Server-reported number of plans in the current list, parsed from each non-empty page; the
     * scroll listener requests no more pages once the adapter holds this many rows.
     */
    public int totalCount;
    public static final int DEFAULT_PAGE_INDEX = 0;
    /**
     * 1-based page of the last list request, reset to 1 for every fresh load and incremented only
     * by the scroll listener; showDietPlanList shows the empty message only while it is 1.
     */
    public int pageNumber = 1;
    /**
     * Read from the previousAssigned extra; when true, a successful assign or plan creation hands
     * result code 124 and the plan type back to the caller instead of opening NewDietPlanActivity.
     */
    public boolean previouslyAssigned = false;
    /**
     * Passed to MealSelectBottomSheet as hasDays; the non-day-wise copy path sets it to false
     * before opening the sheet.
     */
    public boolean copyOnly = false;
    public String isHistory = "";
    /**
     * Selects the tab's list: true for scheduled plans, false for assigned ones. In history mode
     * it also chooses between the scheduled-history and customer-history requests, and each new
     * DietPlanAdapter is built with its current value.
     */
    public boolean showScheduled = true;
    public TabLayout tabLayout;
    public SelectOptionBottomSheet goalLevelSheet;
    /**
     * Goal and level catalogue filled by the GoalLevelWorkoutPlanDO event after the fetch started
     * in handleIntentExtras; it stays null until that event arrives, and the add, rename and
     * delete handlers change its lists in place before reopening the option sheet.
     */
    public GoalLevelWorkoutPlanDO goalLevelPlan;
    /**
     * List position reported by onItemSaved; the rename branch of the AddCustomOptionDO handler
     * writes the new name and id into the entry at this index.
     */
    public int optionIndex;
    public NestedScrollView scrollView;
    public LinearLayoutManager layoutManager;
    public EditText searchEdit;
    /**
     * True while a query of two or more characters is active; callApi then cancels one pending
     * stored request before sending the new one, so fast typing does not stack list requests.
     */
    public boolean isSearching = false;
    /**
     * True while a next-page request started by scrolling is pending; the scroll listener waits
     * for its response before asking for another page.
     */
    private boolean isPageLoading = false;

    /**
     * Backing list handed by reference to every DietPlanAdapter and, through static fields, to
     * MealSelectBottomSheet and DaySelectSheet; it is cleared before each page-1 load and appended
     * to by showDietPlanList.
     */
    public ArrayList<DietPlanListDO.DietPlanList> dietPlanItems = new ArrayList<>();
    /**
     * While true, the next BaseResponseDO is treated as the result of the custom-plan creation
     * sent by onPlanSaved, whatever screenType holds at that moment.
     */
    public boolean awaitingAssignResult = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prevent screenshots of sensitive content
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_trainer_diet_plan_list);
        // The order matters: handleIntentExtras needs the bound views and the tabs. An exception
        // in any step is only logged, and the remaining steps of the try block are skipped.
        try {
            initViews();
            setupTabs();
            handleIntentExtras();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds every view reference used later; only the back button, create-plan row, calorie link
     * and recipes button are routed to onClick, which dispatches by view id.
     */
    private void initViews() {
        rootLayout = findViewById(R.id.rootLayout);
        titleText = findViewById(R.id.titleText);
        backButton = findViewById(R.id.backButton);
        emptyText = findViewById(R.id.emptyText);
        clientInfoLayout = findViewById(R.id.clientInfoLayout);
        clientNameText = findViewById(R.id.nameText);
        clientAgeText = findViewById(R.id.ageText);
        clientGenderText = findViewById(R.id.genderText);
        clientLevelText = findViewById(R.id.levelText);
        clientIdText = findViewById(R.id.idText);
        dietPlanRecycler = findViewById(R.id.dietPlanRecycler);
        createPlanLayout = findViewById(R.id.createPlanLayout);
        createPlanText = findViewById(R.id.createPlanText);
        searchEdit = findViewById(R.id.searchEdit);
        progressView = findViewById(R.id.progressView);
        historyCard = findViewById(R.id.historyCard);
        tabLayout = findViewById(R.id.tabLayout);
        scrollView = findViewById(R.id.scrollView);
        planActionContainer = findViewById(R.id.planActionContainer);
        calorieText = findViewById(R.id.calorieText);
        historyHintText = findViewById(R.id.historyHintText);
        toolbarTitleText = findViewById(R.id.toolbarTitleText);
        recipesButton = findViewById(R.id.recipesButton);

        // Underlines the calorie text so it reads as a link to the calorie calculator opened in
        // onClick.
        calorieText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        backButton.setOnClickListener(this);
        createPlanLayout.setOnClickListener(this);
        calorieText.setOnClickListener(this);
        recipesButton.setOnClickListener(this);
    }

    /**
     * Adds Scheduled then Assigned; addTab's second argument selects a tab only while the layout
     * is still empty, so Scheduled starts selected. The tab listener is registered later, so this
     * first selection starts no load; onResume does the first load.
     */
    private void setupTabs() {
        TabLayout.Tab scheduledTab = tabLayout.newTab();
        scheduledTab.setText(getResources().getString(R.string.scheduled));
        tabLayout.addTab(scheduledTab, tabLayout.getTabCount() == 0);
        TabLayout.Tab assignedTab = tabLayout.newTab();
        assignedTab.setText(getResources().getString(R.string.assigned));
        tabLayout.addTab(assignedTab, tabLayout.getTabCount() == 0);
    }

    /**
     * Copies each non-empty string extra into its field, so a missing or empty extra keeps the
     * field's default; copyToDietPlanId and copyToDayId are copied whenever present, even empty.
     * It then sets titles per mode, fetches the goal/level catalogue, builds the adapter and
     * installs the scroll, tab and search listeners.
     */
    private void handleIntentExtras() {
        intent = getIntent();
        if (intent.getStringExtra("screenType") != null &&
                !intent.getStringExtra("screenType").equalsIgnoreCase(""))
            screenType = intent.getStringExtra("screenType");
        if (intent.getStringExtra("clientId") != null &&
                !intent.getStringExtra("clientId").equalsIgnoreCase(""))
            clientId = intent.getStringExtra("clientId");
        if (intent.getStringExtra("clientName") != null &&
                !intent.getStringExtra("clientName").equalsIgnoreCase(""))
            clientName = intent.getStringExtra("clientName");
        if (intent.getStringExtra("clientAge") != null &&
                !intent.getStringExtra("clientAge").equalsIgnoreCase(""))
            clientAge = intent.getStringExtra("clientAge");
        if (intent.getStringExtra("clientGender") != null &&
                !intent.getStringExtra("clientGender").equalsIgnoreCase(""))
            clientGender = intent.getStringExtra("clientGender");
        if (intent.getStringExtra("clientLevel") != null &&
                !intent.getStringExtra("clientLevel").equalsIgnoreCase(""))
            clientLevel = intent.getStringExtra("clientLevel");
        if (intent.getStringExtra("clientType") != null &&
                !intent.getStringExtra("clientType").equalsIgnoreCase(""))
            clientType = intent.getStringExtra("clientType");
        if (intent.getStringExtra("recommendedCal") != null &&
                !intent.getStringExtra("recommendedCal").equalsIgnoreCase(""))
            recommendedCalories = intent.getStringExtra("recommendedCal");
        if (intent.getStringExtra("copyToDietPlanId") != null)
            copyToDietPlanId = intent.getStringExtra("copyToDietPlanId");
        if (intent.getStringExtra("copyToDayId") != null)
            copyToDayId = intent.getStringExtra("copyToDayId");
        if (intent.getStringExtra("dietPlanType") != null &&
                !intent.getStringExtra("dietPlanType").equalsIgnoreCase(""))
            dietPlanType = intent.getStringExtra("dietPlanType");
        if (intent.getStringExtra("copyFrom") != null &&
                !intent.getStringExtra("copyFrom").equalsIgnoreCase(""))
            copyFrom = intent.getStringExtra("copyFrom");
        if (intent.getStringExtra("toCustUserId") != null &&
                !intent.getStringExtra("toCustUserId").equalsIgnoreCase(""))
            toCustomerId = intent.getStringExtra("toCustUserId");
        if (intent.getStringExtra("isHistory") != null &&
                !intent.getStringExtra("isHistory").equalsIgnoreCase(""))
            isHistory = intent.getStringExtra("isHistory");
        // Defaults to false when the caller did not pass previousAssigned.
        previouslyAssigned = intent.getBooleanExtra("previousAssigned", false);
        // Title and visible actions per entry mode; a mode not listed here, such as assign, keeps
        // the layout's default texts until the checks further down.
        if (screenType.equalsIgnoreCase("home")) {
            toolbarTitleText.setText("My Diet Plans");
            titleText.setText("My Diet Plans");
        } else if (screenType.equalsIgnoreCase("client")) {
            toolbarTitleText.setText("Assign Diet Plan");
            titleText.setText("Assign Diet Plan");
            createPlanText.setText("Create custom diet plan");
            // The recipes shortcut is hidden for client work and shown in the trainer's own plan
            // list.
            CommonUtils.hideViews(recipesButton);
        } else if (screenType.equalsIgnoreCase("copyDiet")) {
            toolbarTitleText.setText("Copy Diet Plan");
            titleText.setText("Copy Diet Plan");
            CommonUtils.hideViews(recipesButton, planActionContainer);
        } else if (screenType.equalsIgnoreCase("history")) {
            // History mode shows the tab card but hides its hint text and the plan action row, so
            // the trainer can only switch between scheduled and assigned history.
            CommonUtils.showViews(historyCard);
            CommonUtils.hideViews(historyHintText, planActionContainer);
            toolbarTitleText.setText("Diet Plan History");
            titleText.setText("Diet Plan History");
            historyHintText.setText("Showing history of plans assigned by you");
        }
        applyCustomFonts();
        // Starts fetching the goal/level catalogue; the custom-plan form and option sheets read it
        // from goalLevelPlan once the GoalLevelWorkoutPlanDO event has stored it.
        new TrainerWorkoutBo(this).getLevelGoalForPlan();
        // The adapter must exist before the listeners below run, because each of them calls
        // notifyDataSetChanged on it.
        setupDietPlanRecycler();
        // The recycler has nested scrolling turned off inside the NestedScrollView, so paging is
        // driven from the outer scroll view. Example: content 3000 px tall in a 1000 px view
        // triggers the check once scrollY reaches 2000 while moving down.
        scrollView.setOnScrollChangeListener(
                new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                                               int oldScrollY) {
                        // load the next page once the bottom is reached while scrolling down
                        if (v.getChildAt(v.getChildCount() - 1) != null
                                && scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight()
                                - v.getMeasuredHeight()
                                && scrollY > oldScrollY) {
                            // Counts come from the current layoutManager. Example: totalCount 25
                            // with 20 rows loaded requests page 2 once visible rows plus the first
                            // visible index reach 20; with all 25 loaded, 25 < 25 fails and paging
                            // stops.
                            int visibleItemCount = layoutManager.getChildCount();
                            int totalItemCount = layoutManager.getItemCount();
                            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                            // Requests another page only when no page request is pending, fewer
                            // than totalCount items are loaded and the last loaded row is visible.
                            if (!isPageLoading && totalItemCount < totalCount &&
                                    (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                // Set before the request so further scroll events cannot send the
                                // same page again; the DietPlanListDO and ErrorResponse handlers
                                // clear it.
                                isPageLoading = true;
                                pageNumber++;
                                callApi(screenType, clientId, targetId, searchQuery, copyToUserId,
                                        copyFromDietPlanId, copyToDietPlanId, pageNumber,
                                        optionName, optionType, optionId, copyFromDayId,
                                        copyFromDietPlanName, toCustomerId, copyFrom);
                            }
                        }
                    }
                });
        // Both branches do the same reset for their tab: hide the list, clear the rows, return to
        // page 1, request page 1 with showScheduled switched, then rebuild the adapter so it gets
        // the new showScheduled. Any tab whose text is not Scheduled is treated as Assigned.
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String selectedText = tab.getText().toString().trim();
                if (selectedText.equalsIgnoreCase(getResources().
                        getString(R.string.scheduled))) {
                    // Hiding the empty text and the list until the new page arrives keeps the old
                    // tab's message from showing under the new tab.
                    CommonUtils.hideViews(emptyText, dietPlanRecycler);
                    selectedText = getResources().getString(R.string.scheduled);
                    showScheduled = true;
                    dietPlanItems.clear();
                    dietPlanAdapter.notifyDataSetChanged();
                    pageNumber = 1;
                    callApi(screenType, clientId, targetId, searchQuery, copyToUserId,
                            copyFromDietPlanId, copyToDietPlanId, 1,
                            optionName, optionType, optionId, copyFromDayId,
                            copyFromDietPlanName, toCustomerId, copyFrom);
                    // The rebuilt adapter uses the same dietPlanItems object, so rows appended
                    // when the page arrives show in it.
                    setupDietPlanRecycler();
                } else {
                    CommonUtils.hideViews(emptyText, dietPlanRecycler);
                    selectedText = getResources().getString(R.string.assigned);
                    showScheduled = false;
                    dietPlanItems.clear();
                    dietPlanAdapter.notifyDataSetChanged();
                    pageNumber = 1;
                    callApi(screenType, clientId, targetId, searchQuery, copyToUserId,
                            copyFromDietPlanId, copyToDietPlanId, 1,
                            optionName, optionType, optionId, copyFromDayId,
                            copyFromDietPlanName, toCustomerId, copyFrom);
                    setupDietPlanRecycler();
                }
            }

            // Leaving a tab or tapping the selected tab again starts no request.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        // register the tab listener only once
        tabLayout.addOnTabSelectedListener(tabListener);
        // Every text change of two or more characters starts a fresh page-1 search; a single
        // character changes nothing. Example: typing "ke" loads page 1 for "ke", deleting back to
        // "k" keeps those results, and clearing the field reloads the unfiltered list with
        // isSearching off.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() >= 2) {

                    // Stored in searchQuery so later paging, tab switches, retries and onResume
                    // keep the same filter.
                    searchQuery = String.valueOf(charSequence);
                    dietPlanItems.clear();
                    dietPlanAdapter.notifyDataSetChanged();
                    pageNumber = 1;
                    isSearching = true;
                    callApi(screenType, clientId, targetId, searchQuery, copyToUserId,
                            copyFromDietPlanId, copyToDietPlanId, 1, optionName,
                            optionType, optionId, copyFromDayId, copyFromDietPlanName,
                            toCustomerId, copyFrom);
                } else {
                    // Only a fully emptied field resets the search; one character left in the
                    // field is ignored.
                    if (charSequence.length() == 0) {

                        searchQuery = "";
                        dietPlanItems.clear();
                        dietPlanAdapter.notifyDataSetChanged();
                        pageNumber = 1;
                        isSearching = false;
                        callApi(screenType, clientId, targetId, searchQuery, copyToUserId,
                                copyFromDietPlanId, copyToDietPlanId, 1, optionName,
                                optionType, optionId, copyFromDayId, copyFromDietPlanName,
                                toCustomerId, copyFrom);

                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Assign mode uses the custom-plan label, which makes the create row open the plan form in
        // onClick, and hides the recipes shortcut.
        if (screenType.equalsIgnoreCase("assign")) {
            createPlanText.setText("Create custom diet plan");
            CommonUtils.hideViews(recipesButton);
        }
        // In client mode the plan action row is shown only when the clientType extra is MPT.
        if (screenType.equalsIgnoreCase("client")) {
            if (clientType.equalsIgnoreCase("MPT")) {
                CommonUtils.showViews(planActionContainer);
            } else {
                CommonUtils.hideViews(planActionContainer);
            }
        }
        // Repeats the extra check from above so the label shows the last calculated value when one
        // was passed and otherwise invites a first calculation.
        if (intent.getStringExtra("recommendedCal") != null &&
                !intent.getStringExtra("recommendedCal").equalsIgnoreCase("")) {
            calorieText.setText("Last calculated daily calories intake was " + intent.getStringExtra("recommendedCal") +
                    " kcal. Click to calculate again");
        } else {
            calorieText.setText("Calculate daily calories intake " + ">");

        }
        // The header title is hidden in every mode and the centred toolbar title shows the mode
        // title instead.
        CommonUtils.hideViews(titleText);

        toolbarTitleText.setGravity(Gravity.CENTER);
    }


    /**
     * Dispatches on the screenType argument, compared case-insensitively; most request values come
     * from the arguments, while the assign branch reads selectedDate and the copy branch
     * copyToDayId from fields. List modes show the inline spinner; one-shot actions show a
     * blocking "Please wait..." dialog closed by the success or error event. An unrecognised mode
     * sends nothing, and any exception is only logged.
     */
    public final void callApi(final String screenType, String clientId, String targetId,
                              String query, String customerUserId, String fromDietId, String toDietId,
                              int page, String optionName, String optionType, String optionId,
                              String copyFromDayId, String copyFromDietPlanName, String toCustomerId,
                              String copyFrom
    ) {
        try {

            // New request objects are made on every call; the pending calls that can be cancelled
            // live in static fields of these classes, not in these instances.
            TrainerDietPlanBO trainerDietPlanBO = new TrainerDietPlanBO(this);
            ClientRepository repository = new ClientRepository(this);
            // While searching, at most one stored call is cancelled: the diet plan list call if
            // present, otherwise the session call, otherwise the weight call, and the cancelled
            // handle is set to null.
            if (isSearching) {
                if (TrainerDietPlanBO.dietPlanListCall != null) {
                    TrainerDietPlanBO.dietPlanListCall.cancel();
                    TrainerDietPlanBO.dietPlanListCall = null;
                } else {
                    if (ClientRepository.sessionCall != null) {
                        ClientRepository.sessionCall.cancel();
                        ClientRepository.sessionCall = null;
                    } else {
                        if (ClientRepository.weightCall != null) {
                            ClientRepository.weightCall.cancel();
                            ClientRepository.weightCall = null;
                        }
                    }
                }
            }
            // Only these list modes and history record previousScreenType here, so it names the
            // list to return to after an action mode finishes.
            if (screenType.equalsIgnoreCase("client") || screenType.equalsIgnoreCase("home") ||
                    screenType.equalsIgnoreCase("copyDiet")) {
                CommonUtils.hideViews(emptyText);
                CommonUtils.showViews(progressView);
                previousScreenType = screenType;
                trainerDietPlanBO.loadTrainerDietPlans(query, page);
            } else if (screenType.equalsIgnoreCase("assign")) {
                CommonUtils.showProgressWithMessage(this, "Please wait...",
                        true);
                trainerDietPlanBO.assignClientDietPlan(clientId, targetId, "",
                        selectedDate, "");
            } else if (screenType.equalsIgnoreCase("delete")) {
                CommonUtils.showProgressWithMessage(this, "Please wait...",
                        true);
                trainerDietPlanBO.deleteMealOrFood(targetId, "DietPlan", clientId);
            } else {
                // Both copy modes send the same request; the fullPlanCopy path arrives with empty
                // plan ids, so only customerUserId names the target.
                if (screenType.equalsIgnoreCase("copyDietPlan") ||
                        screenType.equalsIgnoreCase("fullPlanCopy")) {
                    CommonUtils.showProgressWithMessage(this, "Please wait...",
                            true);
                    trainerDietPlanBO.copyDietPlan(toDietId, customerUserId, fromDietId,
                            copyToDayId, copyFromDietPlanName, toCustomerId, copyFrom);

                } else {
                    // History uses two endpoints with different argument orders: scheduled history
                    // passes clientId before the trainer user id, customer history passes clientId
                    // last. The trainer user id falls back to "0" when not stored.
                    if (screenType.equalsIgnoreCase("history")) {
                        CommonUtils.showViews(progressView);
                        previousScreenType = screenType;
                        if (showScheduled) {
                            // Kept in the static weightCall handle so a later search can cancel
                            // it; the customer-history call below goes to sessionCall for the same
                            // reason.
                            ClientInterface clientInterface = ClientRepository.clientApi;
                            ClientRepository.weightCall = clientInterface.scheduledDietPlanHistoryList
                                    (CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                                            clientId, AppPrefs.getInstance().getString("TRAINER_USER_ID",
                                                    "0"), query, page);
                            ClientRepository.weightCall.
                                    enqueue(new DietPlanHistoryCallback(repository));
                        } else {
                            ClientInterface clientInterface = ClientRepository.clientApi;
                            ClientRepository.sessionCall = clientInterface.customerDietPlanHistoryList(
                                    CalculatorConstants.authToken,
                                    "application/x-www-form-urlencoded",
                                    AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), query, page, clientId);
                            ClientRepository.sessionCall.enqueue(new DietPlanListCallback(repository));
                        }
                    } else {
                        // Deletes the schedule entry targetId of type diet; this call is not
                        // stored in a static handle, so a search cannot cancel it.
                        if (screenType.equalsIgnoreCase("deleteScheduledDietHistory")) {
                            CommonUtils.showProgressWithMessage(this,
                                    "Please wait...",
                                    true);
                            ClientInterface clientInterface = ClientRepository.clientApi;
                            clientInterface.deleteScheduledPlanHistory(CalculatorConstants.authToken,
                                    "application/x-www-form-urlencoded",
                                    targetId, "diet").enqueue(new BaseResponseCallback3(repository));
                        } else {
                            // Adds or renames a goal or level through the workout request object;
                            // the AddCustomOptionDO handler later reads optionAction, optionType,
                            // optionName and optionIndex from the fields onItemSaved set.
                            if (screenType.equalsIgnoreCase("addOption")) {
                                CommonUtils.showProgressWithMessage(this,
                                        "Please wait...",
                                        true);
                                TrainerWorkoutBo workoutBo = new TrainerWorkoutBo(this);
                                workoutBo.addGoalLevel(optionId, optionName, optionType);
                            } else {
                                // Deletes a goal or level by id and type; the deleteOption branch
                                // of the BaseResponseDO handler then removes it from goalLevelPlan
                                // by name.
                                if (screenType.equalsIgnoreCase("deleteOption")) {
                                    TrainerWorkoutBo workoutBo = new TrainerWorkoutBo(this);
                                    CommonUtils.showProgressWithMessage(this,
                                            "Please wait...",
                                            true);
                                    workoutBo.deleteGoalLevel(optionId, optionType);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Hands its inputs to MealSelectBottomSheet through static fields before showing it, so they
     * must be set right before show. filterCriteria carries the day id, empty on the non-day-wise
     * path, and copyOnly travels as hasDays.
     */
    public final void showDietPlanCopyDialog(String dietPlanId) {
        MealSelectBottomSheet.dietPlans = dietPlanItems;
        MealSelectBottomSheet.dietPlanId = dietPlanId;
        MealSelectBottomSheet.dayId = filterCriteria;
        MealSelectBottomSheet.hasDays = copyOnly;
        new MealSelectBottomSheet().show(getSupportFragmentManager(), "");
    }

    /**
     * Builds a fresh adapter from the current screenType, clientId, dietPlanType, showScheduled
     * and isHistory, so it must run again whenever one of those should change how rows render; the
     * tab listener does this for showScheduled.
     */
    public final void setupDietPlanRecycler() {

        dietPlanAdapter = new DietPlanAdapter(this, dietPlanItems,
                screenType, this.clientId,
                dietPlanType, showScheduled, isHistory,
                new ItemActionListener() {

                    @Override
                    public void onFilterApplied(View view, String id, String action) {
                        // Three outcomes by action: fullPlanCopy copies a whole plan to the given
                        // user id, deleteScheduledDietHistory deletes a schedule entry, and any
                        // other action is read as a delete request whose action string is the
                        // plan's assigned-client count.
                        if (action.equalsIgnoreCase("fullPlanCopy")) {
                            previousScreenType = screenType;
                            // Switching to an action mode while keeping the list mode lets the
                            // BaseResponseDO handler take the fullPlanCopy branch and restore the
                            // list after the success dialog.
                            screenType = "fullPlanCopy";
                            copyToUserId = id;
                            copyFromDietPlanId = "";
                            copyToDietPlanId = "";
                            copyToDayId = "";
                            callApi("fullPlanCopy", clientId, targetId, searchQuery, id,
                                    "", "", pageNumber,
                                    optionName, optionType, optionId, copyFromDayId,
                                    copyFromDietPlanName, toCustomerId, copyFrom);

                        } else {
                            if (action.equalsIgnoreCase("deleteScheduledDietHistory")) {
                                previousScreenType = screenType;
                                screenType = "deleteScheduledDietHistory";
                                targetId = id;
                                // Rows are cleared and paging reset before the delete, so the
                                // reload after the success dialog starts from an empty list at
                                // page 1.
                                dietPlanItems.clear();
                                pageNumber = 1;
                                callApi(screenType, clientId, targetId, searchQuery, copyToUserId,
                                        copyFromDietPlanId, copyToDietPlanId, 1,
                                        optionName, optionType, optionId, copyFromDayId,
                                        copyFromDietPlanName, toCustomerId, copyFrom);

                            } else {
                                // Here id is the plan id and action its assigned-client count, for
                                // example "1" or "3", which picks the confirmation wording.
                                showDeleteDailog(id, action);
                            }
                        }
                    }

                    @Override
                    public void onAdvancedFilter(View view, String userId, String dietPlanId,
                                             String action, String dietPlanName, String isDayWise,
                                             String planType, String duration, String totalDays,
                                             int position, String scheduledDate) {
                        // Assign stores the plan and client and then waits for a date; the request
                        // goes out only from onDateSelected. previousScreenType is left as the
                        // list mode recorded by the last list load.
                        if (action.equalsIgnoreCase("assign")) {
                            screenType = "assign";
                            dietPlanType = planType;
                            clientId = userId;
                            targetId = dietPlanId;
                            showDateSelector();
                        } else {
                            // A copy opens DaySelectSheet for day-wise plans (isDayWise "true")
                            // and MealSelectBottomSheet otherwise; both get the loaded list
                            // through static fields. Any other action is ignored.
                            if (action.equalsIgnoreCase("copyDiet")) {
                                if (isDayWise.equalsIgnoreCase("true")) {
                                    DaySelectSheet.dietPlans = dietPlanItems;
                                    DaySelectSheet.dietPlanId = dietPlanId;
                                    new DaySelectSheet().show(getSupportFragmentManager(), "");
                                } else {
                                    filterCriteria = "";
                                    copyOnly = false;
                                    showDietPlanCopyDialog(dietPlanId);
                                }
                            }

                        }

                    }

                    @Override
                    public void onItemToggled(View view, String id, String value, boolean checked) {

                    }

                    @Override
                    public void onItemChosen(View view, int position, String action, int extra) {

                    }
                });
        // A new layout manager comes with each adapter; the scroll listener reads the field, so it
        // always measures the current one.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        dietPlanRecycler.setLayoutManager(layoutManager);
        dietPlanRecycler.setHasFixedSize(true);
        dietPlanRecycler.setAdapter(dietPlanAdapter);
        // With nested scrolling off, the outer NestedScrollView scrolls the list and drives
        // paging.
        dietPlanRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Light font for the title, client name, create label and recipes button; bold for the calorie
     * link and toolbar title.
     */
    public final void applyCustomFonts() {
        CommonUtils.
                applyFontLight(this, titleText, clientNameText, createPlanText, recipesButton);
        CommonUtils.applyFontBold(this, calorieText, toolbarTitleText);
    }

    /**
     * Appends a page to dietPlanItems in home, client, copyDiet and history modes; other modes
     * show the list but add nothing. totalCount is parsed with Integer.parseInt, so a non-numeric
     * total throws, is logged, and that page adds no rows. Client mode also fills the client
     * header before the rows.
     */
    public final void showDietPlanList(DietPlanListDO dietPlan) {
        try {
            if (dietPlan.getDietPlanList().size() == 0) {
                // An empty page beyond page 1 means the end of the list, so the rows already
                // loaded stay visible and no empty message appears.
                if (pageNumber == 1) {
                    emptyText.setVisibility(View.VISIBLE);
                    // History mode words the empty message by tab; every other mode uses one
                    // generic message.
                    if (screenType.equalsIgnoreCase("history")) {
                        if (showScheduled) {
                            emptyText.setText("No schedule history of diet plans scheduled by you.");
                        } else {
                            emptyText.setText("No history of diet plans assigned by you.");
                        }
                    } else {
                        emptyText.setText("No Diet Plan Found");
                    }
                    dietPlanRecycler.setVisibility(View.GONE);
                }
            } else {
                emptyText.setVisibility(View.GONE);
                dietPlanRecycler.setVisibility(View.VISIBLE);
                if (screenType.equalsIgnoreCase("home")) {
                    CommonUtils.hideViews(calorieText);
                    // Example: total "25" with ten rows on page 1 leaves ten rows loaded and 10 <
                    // 25, so scrolling to the bottom may ask for page 2.
                    totalCount = Integer.parseInt(dietPlan.getTotalCount());
                    if (dietPlan.getDietPlanList().size() > 0) {
                        for (int i = 0; i < dietPlan.getDietPlanList().size(); i++)
                            dietPlanItems.add(dietPlan.getDietPlanList().get(i));
                    }
                    dietPlanAdapter.notifyDataSetChanged();
                } else {
                    if (screenType.equalsIgnoreCase("client")) {
                        // The header shows the client id and name as given; age, gender and level
                        // are hidden when empty or "--" and otherwise shown with their labels.
                        clientIdText.setText(clientId);
                        clientNameText.setText(clientName);
                        if (clientAge.equalsIgnoreCase("") ||
                                clientAge.equalsIgnoreCase("--")) {
                            clientAgeText.setVisibility(View.GONE);
                        } else {
                            clientAgeText.setText("Age: " + clientAge);
                        }
                        if (clientGender.equalsIgnoreCase("") ||
                                clientGender.equalsIgnoreCase("--")) {
                            clientGenderText.setVisibility(View.GONE);
                        } else {
                            clientGenderText.setText("Gender: " + clientGender);
                        }
                        if (clientLevel.equalsIgnoreCase("") ||
                                clientLevel.equalsIgnoreCase("--")) {
                            clientLevelText.setVisibility(View.GONE);
                        } else {
                            clientLevelText.setText("Level: " + clientLevel);
                        }

                        clientInfoLayout.setVisibility(View.VISIBLE);
                        CommonUtils.showViews(calorieText);
                        totalCount = Integer.parseInt(dietPlan.getTotalCount());
                        if (dietPlan.getDietPlanList().size() > 0) {
                            for (int i = 0; i < dietPlan.getDietPlanList().size(); i++)
                                dietPlanItems.add(dietPlan.getDietPlanList().get(i));
                        }
                        dietPlanAdapter.notifyDataSetChanged();
                    } else {
                        if (screenType.equalsIgnoreCase("copyDiet")) {
                            CommonUtils.hideViews(calorieText);
                            CommonUtils.hideViews(planActionContainer);
                            totalCount = Integer.parseInt(dietPlan.getTotalCount());
                            if (dietPlan.getDietPlanList().size() > 0) {
                                for (int i = 0; i < dietPlan.getDietPlanList().size(); i++)
                                    dietPlanItems.add(dietPlan.getDietPlanList().get(i));
                            }
                            dietPlanAdapter.notifyDataSetChanged();

                        } else {
                            if (screenType.equalsIgnoreCase("history")) {
                                CommonUtils.hideViews(calorieText);
                                CommonUtils.hideViews(planActionContainer);
                                totalCount = Integer.parseInt(dietPlan.getTotalCount());
                                if (dietPlan.getDietPlanList().size() > 0) {
                                    for (int i = 0; i < dietPlan.getDietPlanList().size(); i++)
                                        dietPlanItems.add(dietPlan.getDietPlanList().get(i));
                                }
                                dietPlanAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
            // Whichever branch ran, the header title and client info block end hidden and the
            // toolbar title visible.
            CommonUtils.hideViews(titleText, clientInfoLayout);
            CommonUtils.showViews(toolbarTitleText);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Stores the plan id in selectedPlanId, which onOptionSelected and onItemSaved later pass to
     * callApi as the targetId argument. Wording: "0" gives the plain question, "1" the singular
     * warning, and any other value, numeric or not, the plural warning.
     */
    private void showDeleteDailog(String dietPlanId,
                                  String assignedClientsCount) {
        try {
            selectedPlanId = dietPlanId;

            String message = "Are you sure you want to delete this diet plan?";
            if (assignedClientsCount.equalsIgnoreCase("0")) {
                message = "Are you sure you want to delete this diet plan?";
            } else if (assignedClientsCount.equalsIgnoreCase("1")) {
                message = "Are you sure you want to delete this diet plan? \n" +
                        "This diet has been assigned to " + assignedClientsCount +
                        " client. If you delete this diet plan, it will be deleted " +
                        "from your client's profile too.";
            } else {
                message = "Are you sure you want to delete this diet plan? \n" +
                        "This diet has been assigned to " + assignedClientsCount +
                        " clients. If you delete this diet plan, it will be deleted " +
                        "from your client's profile too.";
            }
            // The confirm dialog is titled Delete with Yes and No buttons, and its click listener
            // is a TrainerDietPlanDeleteListener built on this activity.
            CommonUtils.showConfirmDialogWithOptions(this,
                    message, "Delete", "Yes", "No",
                    new TrainerDietPlanDeleteListener(this), true, false);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onClick(View view) {
        // The calorie link opens CalorieGoalActivity for the current client with request code 123,
        // which onActivityResult matches; the recipes button opens the recipe list.
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.calorieText:
                intent = new Intent(this, CalorieGoalActivity.class);
                intent.putExtra("screenType", "calculate");
                intent.putExtra("clientId", clientId);
                startActivityForResult(intent, 123);
                break;
            case R.id.createPlanLayout:
                // The create row chooses by its label: the custom-plan form when it reads "Create
                // custom diet plan", as set for client and assign modes, otherwise the plan editor
                // in add mode.
                if (createPlanText.getText().toString().equalsIgnoreCase(
                        "Create custom diet plan")) {
                    // The form is seeded with the catalogue and the last chosen goal, level, name
                    // and description, so reopening it after a goal or level pick keeps earlier
                    // input.
                    PlanFormBottomSheet sheet = PlanFormBottomSheet.newInstance(
                            clientId, copyFromDayId, planName, planDescription,
                            planDetail, "dietPlan", goalLevelPlan, levelId, goalId,
                            levelName, goalName);
                    sheet.show(getSupportFragmentManager(), "");
                } else {
                    intent = new Intent(this, TrainerAddDietPlanActivity.class);
                    intent.putExtra("mode", "add");
                    startActivity(intent);
                }
                break;
            case R.id.recipesButton:
                startActivity(new Intent(this, MyRecipesActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 123 that carries a calories extra updates the
        // label; the local variable shadows the field, so the value forwarded to
        // NewDietPlanActivity stays the one from the intent.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            String recommendedCalories = data.getStringExtra("calories");
            if (recommendedCalories != null) {
                calorieText.setText("Recommended daily calories intake is " + recommendedCalories +
                        " kcal. Click to calculate again");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscriber methods below receive events only between this registration and the
        // unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(List<Object> list) {
        // Any posted List event only closes the blocking progress dialog.
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(GoalLevelWorkoutPlanDO levelGoalPlan) {
        CommonUtils.dismissProgress(this);
        try {
            // Replaces the catalogue wholesale, so a later fetch discards local edits made to the
            // previous one.
            goalLevelPlan = levelGoalPlan;
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Restores the list mode, then mirrors the server change into goalLevelPlan and reopens the
     * option sheet for the same type. For add, a new entry with the returned id is appended,
     * marked as the trainer's own with zero assignments. For other actions it searches for an
     * entry with the returned id; if none matches, nothing changes and no sheet opens.
     */
    @Subscribe
    public void onSuccessEvent(AddCustomOptionDO addCustomOptionData) {
        CommonUtils.dismissProgress(this);
        try {
            if (previousScreenType != null) {
                screenType = previousScreenType;
            }
            if (optionAction.equalsIgnoreCase("add")) {
                if (optionType.equalsIgnoreCase("level")) {
                    WorkoutLevel level = new WorkoutLevel();
                    level.setWorkoutLevelName(optionName);
                    level.setWorkoutLevelId(addCustomOptionData.getId());
                    level.setIsSelf("1");
                    level.setAssignCount("0");
                    // Appending to the shared catalogue lets the reopened sheet show the new level
                    // without refetching.
                    goalLevelPlan.getWorkoutLevels().add(level);
                    goalLevelSheet = SelectOptionBottomSheet.newGoalLevelPlan("level",
                            goalLevelPlan);
                    goalLevelSheet.show(getSupportFragmentManager(), "");
                } else {
                    if (optionType.equalsIgnoreCase("goal")) {
                        WorkoutGoal workoutGoal = new WorkoutGoal();
                        workoutGoal.setWorkoutGoalName(optionName);
                        workoutGoal.setWorkoutGoalId(addCustomOptionData.getId());
                        workoutGoal.setIsSelf("1");
                        workoutGoal.setAssignCount("0");
                        goalLevelPlan.getWorkoutGoals().add(workoutGoal);
                        goalLevelSheet = SelectOptionBottomSheet.newGoalLevelPlan("goal",
                                goalLevelPlan);
                        goalLevelSheet.show(getSupportFragmentManager(), "");
                    }
                }
            } else {
                if (optionType.equalsIgnoreCase("level")) {
                    // When an entry's id equals the returned id, the entry at optionIndex gets
                    // optionName and optionId, and the loop stops after reopening the sheet once.
                    for (int i = 0; i < goalLevelPlan.getWorkoutLevels().size(); i++) {
                        if (goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelId().
                                equalsIgnoreCase(addCustomOptionData.getId())) {
                            goalLevelPlan.getWorkoutLevels().get(optionIndex).
                                    setWorkoutLevelName(optionName);
                            goalLevelPlan.getWorkoutLevels().get(optionIndex).
                                    setWorkoutLevelId(optionId);
                            goalLevelPlan.getWorkoutLevels().get(optionIndex).setIsSelf("1");
                            goalLevelSheet = SelectOptionBottomSheet.newGoalLevelPlan("level",
                                    goalLevelPlan);
                            goalLevelSheet.show(getSupportFragmentManager(), "");
                            break;
                        }
                    }
                } else {
                    if (optionType.equalsIgnoreCase("goal")) {
                        for (int i = 0; i < goalLevelPlan.getWorkoutGoals().size(); i++) {
                            if (goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalId()
                                    .equalsIgnoreCase(addCustomOptionData.getId())) {
                                goalLevelPlan.getWorkoutGoals().get(optionIndex).
                                        setWorkoutGoalName(optionName);
                                goalLevelPlan.getWorkoutGoals().get(optionIndex).
                                        setWorkoutGoalId(optionId);
                                goalLevelPlan.getWorkoutGoals().get(optionIndex).setIsSelf("1");
                                goalLevelSheet = SelectOptionBottomSheet.newGoalLevelPlan("goal",
                                        goalLevelPlan);
                                goalLevelSheet.show(getSupportFragmentManager(), "");
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(DietPlanListDO dietPlan) {
        // Clears both progress indicators and the paging flag before rendering, so a failed render
        // still lets the next page be requested.
        CommonUtils.hideViews(progressView);
        isPageLoading = false;
        CommonUtils.dismissProgress(this);
        try {
            showDietPlanList(dietPlan);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * These callbacks from the shared sheet interfaces do nothing on this screen.
     */
    @Override
    public void onNoteSaved(String fromDate, String toDate) {

    }

    @Override
    public void onPdfSaved(String urlString) {

    }

    @Override
    public void onDietPlanSaved(String planId, String planDetail, String planValue, String planType) {

    }


    /**
     * Creates a custom diet plan for the client and shows a progress dialog while the request runs.
     */
    @Override
    public void onPlanSaved(String clientId, String dietPlanName, String totalDays, String duration,
                            String dietPlanType, String goalId, String levelId, String repeatPlan,
                            String notes) {
        /*
         * Mark that a response from the network is expected.
         * The BaseResponseDO success event uses this to finish the screen.
         */
        awaitingAssignResult = true;

        // The request object is only handed to StatusMessageCallback; the request itself goes
        // straight through dietPlanApi.
        TrainerDietPlanBO trainerDietPlanBO = new TrainerDietPlanBO(this);

        // Kept so the success handler can forward the type and name to the caller or to
        // NewDietPlanActivity.
        this.dietPlanType = dietPlanType;
        this.planName = dietPlanName;
        // Sends the trainer user id and trainer id from preferences, each falling back to "0" when
        // not stored, with the form's plan values.
        TrainerDietPlanBO.dietPlanApi.createClientCustomDietPlan(CalculatorConstants.authToken,
                        "application/x-www-form-urlencoded",
                        AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"),
                        AppPrefs.getInstance().getString("TRAINER_ID", "0"),
                        clientId, dietPlanName, totalDays, goalId, levelId, dietPlanType, repeatPlan, duration)
                .enqueue(new StatusMessageCallback(trainerDietPlanBO));
        CommonUtils.showProgress(this);
    }

    private void showDateSelector() {
        try {
            DateSelectSheet dateSelectSheet = new DateSelectSheet();
            // setCancelable(false) stops back press or an outside touch from closing the sheet.
            dateSelectSheet.setCancelable(false);
            dateSelectSheet.show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDateSelected(String selectedDate) {
        try {

            // Continues the assign started in onAdvancedFilter: screenType is still "assign", so
            // callApi sends the assignment of targetId on this date.
            this.selectedDate = selectedDate;
            callApi(screenType, clientId, targetId, searchQuery, copyToUserId,
                    copyFromDietPlanId, copyToDietPlanId, pageNumber, optionName, optionType,
                    optionId, copyFromDayId, copyFromDietPlanName, toCustomerId, copyFrom);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    @Override
    public void onGoalLevelPlanSaved(String clientId, String dietPlanId,
                                     String name, String description, String goalId,
                                     String levelId, String goalName, String levelName,
                                     String action, String diet, String dietPlanType) {
        // Stores the form's current input so the form can be reopened with it after the goal or
        // level pick.
        this.clientId = clientId;
        this.planName = name;
        this.planDescription = description;
        this.goalId = goalId;
        this.levelId = levelId;
        this.goalName = goalName;
        this.levelName = levelName;
        // Opens the option sheet for the requested type on the current catalogue; any other action
        // only stores the input.
        if (action.equalsIgnoreCase("goal")) {
            goalLevelSheet = SelectOptionBottomSheet.
                    newGoalLevelPlan("goal", goalLevelPlan);
            goalLevelSheet.show(
                    getSupportFragmentManager(), "");
        } else {
            if (action.equalsIgnoreCase("level")) {
                goalLevelSheet = SelectOptionBottomSheet.
                        newGoalLevelPlan("level", goalLevelPlan);
                goalLevelSheet.show(
                        getSupportFragmentManager(), "");
            }
        }
    }

    @Override
    public void onOptionSelected(String name, String optionId,
                                 String optionType, String action, int itemPosition) {
        try {
            // An empty action is a pick: the chosen goal or level is stored and the plan form
            // reopens with all saved input. A delete switches to deleteOption mode and sends the
            // delete; other actions do nothing.
            if (action.equalsIgnoreCase("")) {
                if (optionType.equalsIgnoreCase("goal")) {
                    this.goalId = optionId;
                    this.goalName = name;
                } else {
                    if (optionType.equalsIgnoreCase("level")) {
                        this.levelId = optionId;
                        this.levelName = name;
                    }
                }
                PlanFormBottomSheet sheet = PlanFormBottomSheet.newInstance(clientId, "", planName, planDescription, planDetail,
                        "dietPlan", goalLevelPlan, levelId, goalId, levelName, goalName);
                sheet.show(getSupportFragmentManager(), "");
            } else {
                if (action.equalsIgnoreCase("delete")) {
                    this.optionName = name;
                    this.optionType = optionType;
                    this.optionId = optionId;
                    this.optionAction = action;
                    this.screenType = "deleteOption";
                    callApi("deleteOption", clientId, selectedPlanId, searchQuery, copyToUserId,
                            copyFromDietPlanId, copyToDietPlanId, pageNumber,
                            name, optionType, optionId, copyFromDayId, copyFromDietPlanName,
                            toCustomerId, copyFrom);
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onItemSaved(String name, String type, String id,
                            String action, int itemPosition) {
        try {
            this.optionName = name;
            this.optionType = type;
            this.optionId = id;
            this.optionAction = action;
            this.optionIndex = itemPosition;
            this.screenType = "addOption";
            // Used for both adding and renaming, told apart later by optionAction; the targetId
            // argument is selectedPlanId, which the addOption branch does not read.
            callApi("addOption", clientId, selectedPlanId, searchQuery, copyToUserId,
                    copyFromDietPlanId, copyToDietPlanId, pageNumber,
                    name, type, id, copyFromDayId, copyFromDietPlanName,
                    toCustomerId, copyFrom);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Handles only errors tagged with this class name, so errors meant for other screens on
        // the bus are ignored here.
        if (errorResponse.getClassName().equals(this.getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.hideViews(progressView);
            isPageLoading = false;
            // Closing both progress indicators and clearing the paging flag first lets the user
            // scroll or retry at once.
            CommonUtils.showSnackbarWithAction(rootLayout,
                    "Unable to load data", Snackbar.LENGTH_LONG,
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (screenType.equalsIgnoreCase("client") ||
                                    screenType.equalsIgnoreCase("home") ||
                                    screenType.equalsIgnoreCase("copyDiet") ||
                                    screenType.equalsIgnoreCase("assign") ||
                                    screenType.equalsIgnoreCase("delete") ||
                                    screenType.equalsIgnoreCase("copyDietPlan") ||
                                    screenType.equalsIgnoreCase("history") ||
                                    screenType.equalsIgnoreCase("addOption") ||
                                    screenType.equalsIgnoreCase("deleteOption")) {
                                // The retry repeats callApi with the current field values for the
                                // listed modes, including a next page when pageNumber was already
                                // raised.
                                callApi(screenType, clientId, targetId, searchQuery, copyToUserId,
                                        copyFromDietPlanId, copyToDietPlanId, pageNumber,
                                        optionName, optionType, optionId, copyFromDayId, copyFromDietPlanName,
                                        toCustomerId, copyFrom);
                            } else {
                                // Any other mode, such as fullPlanCopy or
                                // deleteScheduledDietHistory, retries by refetching the goal/level
                                // catalogue instead.
                                new TrainerWorkoutBo(
                                        TrainerDietPlanListActivity.this).getLevelGoalForPlan();
                            }

                        }
                    });
        }
    }

    /**
     * Every resume, including the first after onCreate, clears the list and loads page 1 in the
     * remembered list mode, so returning from a child screen shows fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (previousScreenType != null) {
            screenType = previousScreenType;
        }
        // Runs on the first resume too, so onResume, not onCreate, makes the first list request.
        dietPlanItems.clear();
        dietPlanAdapter.notifyDataSetChanged();
        pageNumber = 1;
        callApi(screenType, clientId, targetId, searchQuery, copyToUserId,
                copyFromDietPlanId, copyToDietPlanId, 1, optionName, optionType, optionId, copyFromDayId,
                copyFromDietPlanName, toCustomerId, copyFrom);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any blocking progress dialog still open when the screen is destroyed.
        CommonUtils.dismissProgress(this);
    }


    /**
     * Handles success of every action request. Pending plan creation is resolved first; then it
     * branches on screenType: delete reloads at once, fullPlanCopy and deleteScheduledDietHistory
     * reload after a dialog, copyDietPlan and assign show a dialog that ends the screen,
     * deleteOption edits the catalogue, and any other mode finishes.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        CommonUtils.hideViews(progressView);
        CommonUtils.dismissProgress(this);
        if (awaitingAssignResult) {
            awaitingAssignResult = false;
            // A caller that set previousAssigned gets result code 124 with the plan type, name and
            // status 0, and this screen closes.
            if (previouslyAssigned) {
                Intent intent = new Intent();
                intent.putExtra("dietPlanType", dietPlanType);
                intent.putExtra("dietPlanName", planName);
                intent.putExtra("status", 0);
                setResult(124, intent);
                finish();

            } else {
                // selectedDate is compared as text with today's date, so it must use the same
                // dd/MM/yyyy pattern. If it is still empty because no date was picked, it differs
                // from today and the screen just finishes.
                String currentDate = CommonUtils.formatDate(new Date(), "dd/MM/yyyy");
                getResources().getString(R.string.desiredDateFormatProfile);
                if (!selectedDate.equalsIgnoreCase(currentDate)) {
                    getResources().getString(R.string.actualDateFormatProfile);
                }
                if (selectedDate.equalsIgnoreCase(currentDate)) {
                    finish();
                    // finish() only schedules the close; the new screen still starts, carrying the
                    // client details and the created plan's type and name.
                    intent = new Intent(this, NewDietPlanActivity.class);
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("clientName", clientName);
                    intent.putExtra("clientAge", clientAge);
                    intent.putExtra("clientGender", clientGender);
                    intent.putExtra("clientLevel", clientLevel);
                    intent.putExtra("clientType", clientType);
                    intent.putExtra("recommendedCal", recommendedCalories);
                    intent.putExtra("dietPlanType", dietPlanType);
                    intent.putExtra("dietPlanName", planName);
                    startActivity(intent);
                } else {
                    finish();
                }
            }

        }
        try {
            // Returns to the recorded list mode and reloads page 1 so the deleted plan no longer
            // appears.
            if (screenType.equalsIgnoreCase("delete")) {
                screenType = previousScreenType;
                dietPlanItems.clear();
                dietPlanAdapter.notifyDataSetChanged();
                pageNumber = 1;
                callApi(screenType, clientId, targetId, searchQuery, copyToUserId,
                        copyFromDietPlanId, copyToDietPlanId, 1, optionName, optionType,
                        optionId, copyFromDayId, copyFromDietPlanName, toCustomerId, copyFrom);
            } else if (screenType.equalsIgnoreCase("copyDietPlan")) {
                // After meals are copied, OK closes this screen.
                CommonUtils.showConfirmDialogWithOptions(this,
                        "Meals have been copied",
                        "Successful",
                        "Ok", "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                finish();
                            }
                        }, false, false);
            } else if (screenType.equalsIgnoreCase("assign")) {
                // A date equal to today's string is reported as assigned, any other date as
                // scheduled. OK then returns result 124 to a previousAssigned caller, opens
                // NewDietPlanActivity for a same-day assignment, or just finishes.
                String currentDate = CommonUtils.formatDate(new Date(), "dd/MM/yyyy");
                String message = "Diet Plan assigned successfully.";
                if (!selectedDate.equalsIgnoreCase(currentDate)) {
                    message = "Diet Plan scheduled successfully.";
                }
                CommonUtils.showConfirmDialogWithOptions(this,
                        message,
                        "Successful",
                        "Ok", "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                if (previouslyAssigned) {
                                    Intent intent = new Intent();
                                    intent.putExtra("dietPlanType", dietPlanType);
                                    intent.putExtra("status", 0);
                                    setResult(124, intent);
                                    finish();
                                } else {
                                    // currentDate was fixed when the event arrived, so the
                                    // same-day test matches the wording shown in the dialog.
                                    if (selectedDate.equalsIgnoreCase(currentDate)) {
                                        intent = new Intent(TrainerDietPlanListActivity.this,
                                                NewDietPlanActivity.class);
                                        intent.putExtra("clientId", clientId);
                                        intent.putExtra("clientName", clientName);
                                        intent.putExtra("clientAge", clientAge);
                                        intent.putExtra("clientGender", clientGender);
                                        intent.putExtra("clientLevel", clientLevel);
                                        intent.putExtra("clientType", clientType);
                                        intent.putExtra("recommendedCal", recommendedCalories);
                                        intent.putExtra("dietPlanType", dietPlanType);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        finish();
                                    }
                                }


                            }
                        }, false, false);
            } else if (screenType.equalsIgnoreCase("deleteOption")) {
                if (previousScreenType != null) {
                    screenType = previousScreenType;
                }
                // Removes the first goal or level whose name equals optionName, ignoring case; if
                // it was the one chosen in the plan form, the stored name and id are cleared so
                // the form drops it.
                if (optionType.equalsIgnoreCase("level")) {
                    for (int i = 0; i < goalLevelPlan.getWorkoutLevels().size(); i++) {
                        if (goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelName().
                                equalsIgnoreCase(optionName)) {
                            if (goalLevelPlan.getWorkoutLevels().get(i).
                                    getWorkoutLevelName().equalsIgnoreCase(levelName)) {
                                levelName = "";
                                levelId = "";
                            }
                            // Removing inside the loop is followed at once by break, so the
                            // shifted indexes are never read.
                            goalLevelPlan.getWorkoutLevels().remove(i);
                            break;
                        }
                    }
                } else {
                    if (optionType.equalsIgnoreCase("goal")) {
                        for (int i = 0; i < goalLevelPlan.getWorkoutGoals().size(); i++) {
                            if (goalLevelPlan.getWorkoutGoals().get(i).
                                    getWorkoutGoalName().equalsIgnoreCase(optionName)) {
                                if (goalLevelPlan.getWorkoutGoals().get(i).
                                        getWorkoutGoalName().equalsIgnoreCase(goalName)) {
                                    goalName = "";
                                    goalId = "";
                                }
                                goalLevelPlan.getWorkoutGoals().remove(i);
                                break;
                            }
                        }
                    }
                }
                // Reopens the option sheet for the same type on the updated catalogue so the
                // trainer can keep choosing.
                if (optionType.equalsIgnoreCase("level")) {
                    goalLevelSheet = SelectOptionBottomSheet.
                            newGoalLevelPlan("level", goalLevelPlan);
                    goalLevelSheet.show(
                            getSupportFragmentManager(), "");
                } else {
                    if (optionType.equalsIgnoreCase("goal")) {
                        goalLevelSheet = SelectOptionBottomSheet.
                                newGoalLevelPlan("goal", goalLevelPlan);
                        goalLevelSheet.show(
                                getSupportFragmentManager(), "");
                    }
                }
            } else {
                if (screenType.equalsIgnoreCase("fullPlanCopy")) {
                    // The reload waits for OK: the handler restores the list mode and fetches page
                    // 1 so the copied plan appears.
                    CommonUtils.showConfirmDialogWithOptions(this,
                            "Plan has been copied successfully.",
                            "Successful",
                            "Ok", "",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    screenType = previousScreenType;
                                    dietPlanItems.clear();
                                    dietPlanAdapter.notifyDataSetChanged();
                                    pageNumber = 1;
                                    callApi(screenType, clientId, targetId, searchQuery, copyToUserId,
                                            copyFromDietPlanId, copyToDietPlanId, 1, optionName, optionType,
                                            optionId, copyFromDayId, copyFromDietPlanName, toCustomerId, copyFrom);
                                }
                            }, false, false);
                } else {
                    if (screenType.equalsIgnoreCase("deleteScheduledDietHistory")) {
                        // OK reloads the history list in the mode saved before the delete; the
                        // rows were already cleared when the delete started.
                        CommonUtils.showConfirmDialogWithOptions(this, "Schedule has been deleted.",
                                "", "Ok", "",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        screenType = previousScreenType;
                                        dietPlanItems.clear();
                                        dietPlanAdapter.notifyDataSetChanged();
                                        pageNumber = 1;
                                        callApi(screenType, clientId, targetId, searchQuery, copyToUserId,
                                                copyFromDietPlanId, copyToDietPlanId, 1, optionName, optionType,
                                                optionId, copyFromDayId, copyFromDietPlanName, toCustomerId, copyFrom);
                                    }
                                }, false, false);
                    } else {
                        // Any mode not matched above, including a list mode, closes the screen on
                        // success.
                        finish();
                    }

                }
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
