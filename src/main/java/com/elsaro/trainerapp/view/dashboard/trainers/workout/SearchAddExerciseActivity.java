/*
 * Lets a trainer search an exercise catalogue page by page, filter it by category and body part,
 * and add exercises to one day of a workout plan, either a plan's own day or a client's day. Every
 * server request goes through TrainerWorkoutBo, and each reply comes back as an EventBus event
 * that the @Subscribe handler for its payload type receives. These handlers are registered only
 * between onStart and onStop. The list adapter, the scroll pager and every reload share
 * exerciseItems, pageNumber, searchText and the two filter strings. Adding an exercise runs from
 * the adapter callback to addExerciseToPlan, then the AddExerciseInfoDO handler, optionally the
 * set sheet, then onSetSubmitted, and back to addExerciseToPlan.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.generic.AppAddExerciseFilterDO;
import com.elsaro.trainerapp.model.trainer.workout.AddExerciseInfoDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryListDO;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSetsDO;
import com.elsaro.trainerapp.model.trainer.workout.WeightTimeRoundListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.general.ExerciseFilterFragment;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter.ExerciseListAdapter2;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives category and body-part choices from ExerciseFilterFragment and set details or edit and
 * delete notices from AddSetBottomSheet, and routes each one into a reload or a server request.
 */
public class SearchAddExerciseActivity extends AppCompatActivity implements View.OnClickListener,
        ExerciseFilterFragment.FilterSelectionListener,
        AddSetBottomSheet.AddSetListener
{

    /* User interface and display elements*/
    public TextView toolbarTitle, titleText, planNameText, emptyText;
    public EditText searchEdit;
    public ImageButton backButton;
    public ImageView addCustomIcon, filterIcon;
    public RecyclerView exerciseList;
    public RelativeLayout rootLayout;
    public NestedScrollView scrollView;
    public SpinKitView loadingView;

    /* Interface layers and data models*/
    public LinearLayoutManager layoutManager;
    public ExerciseListAdapter2 exerciseAdapter;

    /**
     * Unit lists from the request made in onCreate, handed to AddSetBottomSheet; stays null until
     * that reply arrives.
     */
    public WeightTimeRoundListDO weightTimeRounds;
    /**
     * Cached after the first filter tap so that later taps open the sheet without another request.
     */
    public BodyPartCategoryListDO bodyPartCategories;

    /* Workout plan information and identification*/
    public String dayIndex = "", searchText = "";

    /**
     * Read from the intent extras; clientId is set to "" when there is no client, and that empty
     * value selects the plan branch in onCreate and onExerciseDeleted.
     */
    public String workoutPlanId, workoutPlanName, selectDay, clientId;

    /* Filter and search management*/
    public String selectedCategories = "", filterNames = "", selectedBodyParts = "";

    /**
     * Details of the exercise currently being added, filled by the adapter callback or by
     * onSetSubmitted and then sent by addExerciseToPlan.
     */
    public String exerciseNote = "";
    public String exerciseId = "", exerciseName = "", exerciseCategory = "", customerWorkoutId = "", exerciseDescription = "";

    /* Exercise configuration and progress tracking*/
    public String setType = "";

    /* Operation flags and state management*/
    public boolean filterPending = false;

    /* Data collections and processing state*/
    public ArrayList<BodyPartCategoryExerciseListDO.ExerciseList> exerciseItems = new ArrayList<>();

    /**
     * pageNumber is 1-based and matches the last page requested. totalCount comes from the server.
     * sequence is the position the next added exercise takes within the day: it goes up after each
     * add and down after each delete. setCount is the number of sets that is sent.
     */
    public int pageNumber = 1, totalCount, sequence = 1, setCount = 0;

    /**
     * "1" (compared without case) means the chosen exercise takes sets, which makes the add reply
     * open the set sheet.
     */
    public String hasSets = "";

    /* Exercise configuration and progress tracking*/
    public boolean addWithSets = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and screen capture of this screen on live builds.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_search_add_exercise);
        try {
            rootLayout = findViewById(R.id.detail_root_layout);
            backButton = findViewById(R.id.back_button);
            scrollView = findViewById(R.id.scrollView);
            titleText = findViewById(R.id.title_text);
            planNameText = findViewById(R.id.plan_name_text);
            searchEdit = findViewById(R.id.search_edit);
            exerciseList = findViewById(R.id.exercise_list);
            emptyText = findViewById(R.id.empty_text);
            loadingView = findViewById(R.id.loading_view);
            filterIcon = findViewById(R.id.filter_icon);
            addCustomIcon = findViewById(R.id.add_custom_icon);
            toolbarTitle = findViewById(R.id.toolbar_title);
            toolbarTitle.setText("Search exercise");
            toolbarTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            backButton.setOnClickListener(this);
            filterIcon.setOnClickListener(this);
            addCustomIcon.setOnClickListener(this);

            workoutPlanId = getIntent().getStringExtra("workoutPlanId");
            workoutPlanName = getIntent().getStringExtra("workoutPlanName");
            selectDay = getIntent().getStringExtra("selectDay");
            clientId = getIntent().getStringExtra("clientId");
            // With a client, the day is a weekday name and dayIndex becomes its position in
            // Mon..Sun, for example "Wed" gives "2", and a name that is not in the list gives
            // "-1". Without a client, dayIndex is the last character of selectDay, for example
            // "Day 3" gives "3".
            if (clientId != null && !clientId.equals("")) {
                if (selectDay.equals(selectDay)) {
                    List<String> daysOfWeek = new ArrayList<>();
                    daysOfWeek.add("Mon");
                    daysOfWeek.add("Tue");
                    daysOfWeek.add("Wed");
                    daysOfWeek.add("Thu");
                    daysOfWeek.add("Fri");
                    daysOfWeek.add("Sat");
                    daysOfWeek.add("Sun");
                    dayIndex = daysOfWeek.indexOf(selectDay) + "";
                }
            } else {
                clientId = "";
                dayIndex = selectDay.trim().substring(selectDay.length() - 1);
            }

            // A nonzero "sequenceForEdit" extra sets the starting position; without it, sequence
            // stays at 1.
            if (getIntent().getIntExtra("sequenceForEdit", 0) != 0)
                sequence = getIntent().getIntExtra("sequenceForEdit", 1);

            AppLog.logError("Data " + selectDay + " " + dayIndex + " " + sequence + " " + workoutPlanId);

            TrainerWorkoutBo trainerWorkoutBo = new TrainerWorkoutBo(SearchAddExerciseActivity.this);

            // The reply arrives later as a WeightTimeRoundListDO event and is stored in
            // weightTimeRounds.
            trainerWorkoutBo.getWeightTimeRoundUnit();

            planNameText.setText("Plan Name : " + workoutPlanName);

            CommonUtils.applyFontLight(SearchAddExerciseActivity.this, titleText, planNameText);

            CommonUtils.applyFontRegular(SearchAddExerciseActivity.this, emptyText);

            // The adapter holds the same exerciseItems list, so every reload clears that list and
            // calls notifyDataSetChanged, and page handlers append to it. Of the listener methods,
            // only onAdvancedFilter acts; it starts an add.
            exerciseAdapter = new ExerciseListAdapter2(SearchAddExerciseActivity.this, exerciseItems, workoutPlanId, selectDay, workoutPlanName, clientId, sequence, new ItemActionListener() {
                @Override
                public void onItemChosen(View view, int clickPos, String type, int val1) {

                }

                @Override
                public void onFilterApplied(View view, String val1, String val2) {

                }

                @Override
                public void onItemToggled(View view, String val1, String val2, boolean checked) {

                }

                @Override
                public void onAdvancedFilter(View view, String exerciseId, String exerciseName, String bodyPartId, String exerciseCategory, String hasSets, String setType, String customerWorkoutId, String exerciseDescription, int sequence, String exerciseNote) {
                    // Copies the tapped row's exercise. setType is reset to "0" and
                    // customerWorkoutId to "" so that a previous add's entry id is not sent with
                    // this one.
                    SearchAddExerciseActivity.this.exerciseId = exerciseId;
                    SearchAddExerciseActivity.this.exerciseName = exerciseName;
                    SearchAddExerciseActivity.this.exerciseCategory = exerciseCategory;
                    SearchAddExerciseActivity.this.hasSets = hasSets;
                    SearchAddExerciseActivity.this.setType = "0";
                    SearchAddExerciseActivity.this.customerWorkoutId = "";

                    // addWithSets is set only here and is cleared by the add reply handler and by
                    // onSetSubmitted, so the set sheet opens only after this first add and not
                    // after the resubmission that carries the sets.
                    if (hasSets.equalsIgnoreCase("1")) {
                        addWithSets = true;
                    }
                    addExerciseToPlan();
                }
            });
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            exerciseList.setLayoutManager(layoutManager);
            exerciseList.setHasFixedSize(true);
            exerciseList.setAdapter(exerciseAdapter);
            exerciseList.setNestedScrollingEnabled(false);

            // Pages through the results: the RecyclerView does not scroll itself, so the bottom of
            // the outer NestedScrollView decides when the next page is fetched.
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    View view = v.getChildAt(v.getChildCount() - 1);

                    // The bottom is reached when scrollY is at least the content height minus the
                    // viewport height; scrollY > oldScrollY limits the check to downward scrolls.
                    if (view != null && scrollY >= (v.getChildAt(v.getChildCount() - 1).getHeight() - v
                            .getMeasuredHeight())
                            && scrollY > oldScrollY) {
                        // The attached child count plus the first visible position reaching the
                        // item count means the last loaded row is on screen.
                        int pastVisibleItems = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                        // More pages exist while fewer items are loaded than the server total, for
                        // example 20 loaded with totalCount 45 passes because 20 <= 44, and 45
                        // loaded stops paging.
                        if (totalItemCount <= (totalCount - 1)) {
                            if ((pastVisibleItems + visibleItemCount) >= totalItemCount) {

                                // Only load the next page when no search request is in flight
                                if (TrainerWorkoutBo.exerciseSearchCall == null) {
                                    // The page number is advanced before the request, so the retry
                                    // in onErrorEvent repeats this same page.
                                    pageNumber++;
                                    loadExercises(searchText, workoutPlanId, dayIndex, pageNumber, selectedCategories, selectedBodyParts);

                                }
                            }
                        }
                    }
                }
            });

            searchEdit.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable s) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // A one-character query does nothing. Two or more characters restart at page
                    // 1. Clearing the field reloads the list with no search term. Each keystroke
                    // goes through loadExercises, which cancels the previous search call.
                    if (s.length() >= 2) {
                        exerciseItems.clear();
                        exerciseAdapter.notifyDataSetChanged();

                        searchText = String.valueOf(s);
                        pageNumber = 1;
                        loadExercises(searchText, workoutPlanId, dayIndex, 1, selectedCategories, selectedBodyParts);
                    } else if (s.length() == 0) {
                        exerciseItems.clear();
                        exerciseAdapter.notifyDataSetChanged();
                        searchText = "";
                        pageNumber = 1;

                        loadExercises(searchText, workoutPlanId, dayIndex, 1, selectedCategories, selectedBodyParts);
                    }
                }
            });
        } catch (Exception ex) {
            // Any exception during setup is only logged, and the remaining steps after the failing
            // one are skipped.
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog that this screen may still be showing.
        CommonUtils.dismissProgress(SearchAddExerciseActivity.this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        CommonUtils.dismissProgress(SearchAddExerciseActivity.this);

        CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data",
                Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadExercises(searchText, workoutPlanId, dayIndex, pageNumber, selectedCategories, selectedBodyParts);
                    }
                });
    }

    @Override
    public void onResume() {
        // There is no load in onCreate, so this reload is both the first load and the refresh on
        // returning from other screens, such as AddCustomExerciseActivity.
        super.onResume();

        // A set CalculatorConstants.flag closes this screen.
        if (CalculatorConstants.flag) {
            finish();
        }

        exerciseItems.clear();
        exerciseAdapter.notifyDataSetChanged();
        pageNumber = 1;
        loadExercises(searchText, workoutPlanId, dayIndex, 1, selectedCategories, selectedBodyParts);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means replies that arrive while the screen
        // is stopped do not reach these handlers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(final BodyPartCategoryListDO bodypartCategories) {
        CommonUtils.dismissProgress(SearchAddExerciseActivity.this);
        try {
            if (filterPending) {
                bodyPartCategories = bodypartCategories;
                showFilterSheet();
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BodyPartCategoryExerciseListDO exercises) {
        CommonUtils.hideViews(loadingView);
        CommonUtils.showViews(filterIcon);
        TrainerWorkoutBo.exerciseSearchCall = null;
        try {
            if (exercises.getExerciseList().size() == 0) {
                if (pageNumber == 1) {
                    CommonUtils.hideViews(exerciseList);
                    CommonUtils.showViews(emptyText);
                }
            } else {
                CommonUtils.hideViews(emptyText);
                CommonUtils.showViews(exerciseList);
                totalCount = Integer.parseInt(exercises.getTotalCount());

                if (exercises.getExerciseList().size() > 0) {
                    for (int i = 0; i < exercises.getExerciseList().size(); i++) {
                        exerciseItems.add(exercises.getExerciseList().get(i));
                    }
                }
                exerciseAdapter.notifyDataSetChanged();
            }
            filterNames = exercises.getFilters();
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(AddExerciseInfoDO addExerciseInfoDO) {
        CommonUtils.dismissProgress(SearchAddExerciseActivity.this);
        try {

            customerWorkoutId = addExerciseInfoDO.getCustomerWorkoutId();
            setType = addExerciseInfoDO.getSetType();
            exerciseNote = "";
            exerciseDescription = "";
            if (AppApplication.packageName.equalsIgnoreCase("com.hnw.flexiyogainstructor")) {
                CommonUtils.showMessageToast(SearchAddExerciseActivity.this, exerciseName + " has been added");
            } else {
                if (hasSets.equalsIgnoreCase("1")) {
                    // Starts the set sheet with three blank sets when the new object's set list is
                    // empty.
                    ExerciseSetsDO exerciseSetsDO = new ExerciseSetsDO();
                    if (exerciseSetsDO.getSets() != null && exerciseSetsDO.getSets().size() == 0) {
                        for (int i = 0; i < 3; i++) {
                            ExerciseSet exerciseSet = new ExerciseSet();
                            exerciseSetsDO.getSets().add(exerciseSet);
                        }
                    }
                    if (addWithSets) {
                        // The sheet is given sequence before the increment below. For example,
                        // adding at position 1 opens the sheet with 1 and sequence becomes 2.
                        // Submitting sets sequence back to 1, and the second reply raises it to 2
                        // again.
                        DialogFragment addSetBottomSheet = AddSetBottomSheet.newInstance(customerWorkoutId,
                                exerciseId,
                                exerciseName,
                                exerciseCategory,
                                sequence,
                                exerciseDescription,
                                weightTimeRounds,
                                exerciseSetsDO.getSets(),
                                clientId,
                                "add",
                                setType, exerciseNote);
                        // Tapping outside the sheet or pressing back does not close it.
                        addSetBottomSheet.setCancelable(false);
                        addSetBottomSheet.show(getSupportFragmentManager(), "");
                    }

                    addWithSets = false;
                } else {
                    CommonUtils.showMessageToast(SearchAddExerciseActivity.this, exerciseName + " has been added");
                }

                sequence++;


                // Reloads page 1 so the list reflects the plan after the add.
                exerciseItems.clear();
                exerciseAdapter.notifyDataSetChanged();
                pageNumber = 1;
                loadExercises(searchText, workoutPlanId, dayIndex, 1, selectedCategories, selectedBodyParts);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(WeightTimeRoundListDO weightTimeRoundListDO) {
        CommonUtils.dismissProgress(SearchAddExerciseActivity.this);
        try {
            weightTimeRounds = weightTimeRoundListDO;
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        CommonUtils.dismissProgress(SearchAddExerciseActivity.this);
        try {

            sequence--;
            customerWorkoutId = "";

            exerciseItems.clear();
            exerciseAdapter.notifyDataSetChanged();
            pageNumber = 1;
            loadExercises(searchText, workoutPlanId, dayIndex, 1, selectedCategories, selectedBodyParts);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;

            // Opens the custom-exercise screen in "add" mode; onResume reloads the list on return.
            case R.id.add_custom_icon:
                Intent addCustomIntent = new Intent(SearchAddExerciseActivity.this, AddCustomExerciseActivity.class);
                addCustomIntent.putExtra("mode", "add");
                startActivity(addCustomIntent);
                break;

            case R.id.filter_icon:
                // filterPending makes the BodyPartCategoryListDO handler open the sheet once the
                // categories arrive; when they are already cached, the sheet opens straight away.
                filterPending = true;
                if (bodyPartCategories != null) {
                    showFilterSheet();
                } else {
                    CommonUtils.showProgressWithMessage(SearchAddExerciseActivity.this, "Please wait...",
                            true);
                    TrainerWorkoutBo trainerWorkoutBo = new TrainerWorkoutBo(SearchAddExerciseActivity.this);
                    trainerWorkoutBo.getBodyPartCategoryExercise();
                }
                break;
        }
    }

    @Override
    public void onFiltersChosen(String categories, String bodyParts) {
        applyFilter(categories, bodyParts);
    }

    /**
     * Only categories come through here, so any body-part filter is cleared.
     */
    @Override
    public void onExercisesChosen(String selectedCategories) {
        try {
            applyFilter(selectedCategories, "");
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }


    @Override
    public void onExerciseEdited(boolean isUpdated) {
        if (isUpdated) {
            exerciseItems.clear();
            exerciseAdapter.notifyDataSetChanged();
            pageNumber = 1;
            loadExercises(searchText, workoutPlanId, dayIndex, 1, selectedCategories, selectedBodyParts);

        }
    }

    /**
     * Does nothing when both filter strings are unchanged. Otherwise it stores them, reloads from
     * page 1 and switches the icon to show whether any filter is active.
     */
    public final void applyFilter(String selectedCategories, String selectedBodyParts) {
        if (!selectedCategories.equals(this.selectedCategories) || !this.selectedBodyParts.equals(selectedBodyParts)) {
            this.selectedCategories = selectedCategories;
            this.selectedBodyParts = selectedBodyParts;
            pageNumber = 1;
            exerciseItems.clear();
            exerciseAdapter.notifyDataSetChanged();
            loadExercises(searchText, workoutPlanId, dayIndex, pageNumber, this.selectedCategories, this.selectedBodyParts);

            if (TextUtils.isEmpty(this.selectedBodyParts) && TextUtils.isEmpty(this.selectedCategories)) {
                filterIcon.setImageResource(R.drawable.filter_icon);
            } else {
                filterIcon.setImageResource(R.drawable.filter_icon_applied);
            }
        }
    }

    @Override
    public void onExerciseDeleted(String exerciseId) {
        TrainerWorkoutBo trainerWorkoutBo = new TrainerWorkoutBo(SearchAddExerciseActivity.this);
        if (clientId != null && !clientId.equals(""))
            trainerWorkoutBo.deleteExercise(exerciseId, clientId);
        else
            trainerWorkoutBo.deleteWorkoutPlan(exerciseId, "WorkoutPlanExercise");

        CommonUtils.showProgress(SearchAddExerciseActivity.this);
    }

    @Override
    public void onSetSubmitted(String customerWorkoutId, String sequenceNum, String setInfo, int numSets, String setType, String exerciseNote) {
        this.customerWorkoutId = customerWorkoutId;
        this.sequence = Integer.parseInt(sequenceNum);
        this.exerciseDescription = setInfo;
        this.setCount = numSets;
        this.setType = setType;
        this.exerciseNote = exerciseNote;

        addWithSets = false;
        addExerciseToPlan();
    }

    /* Exercise management and operations*/
    public final void addExerciseToPlan() {
        CommonUtils.showProgressWithMessage(SearchAddExerciseActivity.this, "Please wait...",
                false);
        TrainerWorkoutBo trainerWorkoutBo = new TrainerWorkoutBo(SearchAddExerciseActivity.this);
        if (AppApplication.packageName.equalsIgnoreCase("com.hnw.flexiyogainstructor")) {
            setType = "8";
            trainerWorkoutBo.addTrainerWorkoutExercise(workoutPlanId, exerciseId, "0", String.valueOf(setCount), "", "", dayIndex,
                    String.valueOf(sequence), customerWorkoutId, "", "", "",
                    "", exerciseDescription, clientId == null ? "" : clientId, selectDay, setType, exerciseNote);
        } else {
            trainerWorkoutBo.addTrainerWorkoutExercise(workoutPlanId, exerciseId, "0", String.valueOf(setCount), "", "", dayIndex,
                    String.valueOf(sequence), customerWorkoutId, "", "", "",
                    "", exerciseDescription, clientId == null ? "" : clientId, selectDay, setType, exerciseNote);
        }
    }

    /**
     * Shows the loading view, which the page handler hides, and cancels any search still in
     * flight. exerciseSearchCall is static and shared with TrainerWorkoutBo. A null clientId is
     * sent as "".
     */
    public final void loadExercises(String searchTerm, String planId, String dayIndex, int pageNumber, String categories, String bodyParts) {
        TrainerWorkoutBo trainerWorkoutBo = new TrainerWorkoutBo(SearchAddExerciseActivity.this);
        CommonUtils.showViews(loadingView);
        // Cancel any search request still in flight before starting a new one
        if (TrainerWorkoutBo.exerciseSearchCall != null) {
            TrainerWorkoutBo.exerciseSearchCall.cancel();
            TrainerWorkoutBo.exerciseSearchCall = null;
        }
        trainerWorkoutBo.searchExercises(searchTerm, planId, dayIndex, pageNumber, categories, bodyParts, clientId == null ? "" : clientId);
    }

    /**
     * Builds the filter sheet's rows and passes them through static fields on
     * ExerciseFilterFragment before showing it. Category rows come from filterNames, with a
     * "Select category" header on the first row, and a row is marked selected when its title is in
     * selectedCategories. For example, "Cardio,Strength" with "Strength" selected gives two rows
     * with only the second marked. An empty filterNames gives one row with an empty title.
     */
    public final void showFilterSheet() {

        filterPending = false;

        ArrayList<AppAddExerciseFilterDO> selectedFilters = new ArrayList<>();

        String[] categoryNames = filterNames.split(",");
        List<String> selectedExerciseTypes = Arrays.asList(selectedCategories.split(","));
        for (int i = 0; i < categoryNames.length; i++) {
            AppAddExerciseFilterDO filter = new AppAddExerciseFilterDO(categoryNames[i], false, i == 0 ? "Select category" : "", "");
            if (selectedExerciseTypes.contains(filter.getTitle()))
                filter.setSelected(true);
            selectedFilters.add(filter);
        }

        // Body-part rows are added only when more than one body part exists. They are matched
        // against selectedBodyParts by id, not by name, and carry a "Total N exercises" subtitle
        // when a count is present.
        if (bodyPartCategories.getBodyPartsList() != null && bodyPartCategories.getBodyPartsList().size() > 1) {
            List<String> selectedBodyPartItems = Arrays.asList(selectedBodyParts.split(","));
            for (int i = 0; i < bodyPartCategories.getBodyPartsList().size(); i++) {
                AppAddExerciseFilterDO filter = new AppAddExerciseFilterDO(bodyPartCategories.getBodyPartsList().get(i).getBodyPartName(),
                        false, bodyPartCategories.getBodyPartsList().get(i).getBodyPartId(), true, i == 0 ? "Select bodypart" : "",
                        bodyPartCategories.getBodyPartsList().get(i).getAssignCount() == null ?
                                "" : "Total " + bodyPartCategories.getBodyPartsList().get(i).getAssignCount()
                                + " exercises");

                if (selectedBodyPartItems.contains(bodyPartCategories.getBodyPartsList().get(i).getBodyPartId()))
                    filter.setSelected(true);

                selectedFilters.add(filter);
            }
        }
        ExerciseFilterFragment.selectedFilters = selectedFilters;
        ExerciseFilterFragment.includeBodyParts = true;

        ExerciseFilterFragment exerciseFilterFragment = new ExerciseFilterFragment();
        exerciseFilterFragment.show(getSupportFragmentManager(), "FILTER_SHEET");
    }
}
