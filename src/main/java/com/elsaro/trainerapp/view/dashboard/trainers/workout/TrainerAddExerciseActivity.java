/*
 * Lets a trainer find exercises to add to one day of a workout plan by body part, category and
 * optional filters, or go on to search or create a custom exercise. Each resume calls
 * loadExercises: while requestType is empty it fetches the body part and category lists that fill
 * both spinners, and once Apply sets it to "exerciseList" it fetches matching exercises instead.
 * Results reach the @Subscribe handlers only between onStart and onStop. Exercise results update
 * the views only while the static visible flag is true, and the resolved ids and appliedFilters
 * carry over to reloads, filter changes and retries.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.generic.AppAddExerciseFilterDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryListDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.general.ExerciseFilterFragment;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter.ExerciseListAdapter2;
import com.elsaro.trainerapp.viewmodel.trainer.requests.BodyPartExerciseCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrainerAddExerciseActivity extends AppCompatActivity implements View.OnClickListener, ExerciseFilterFragment.FilterSelectionListener
{

    public ImageButton backButton;
    public ImageView filterIcon;
    public TextView headerText;
    public TextView planNameText, bodyPartHeader, categoryHeader, exerciseHeader, filterHeader,
            categoryLabel, clearFiltersButton, applyButton, selectedBodyPartText, selectedCategoryText,
            filterSummaryText, emptyMessageText, searchLabel, searchExerciseButton;

    public RelativeLayout rootLayout;
    public CardView filterCard,resultsCard;
    public Spinner bodyPartSpinner, categorySpinner;

    public RecyclerView exerciseRecyclerView;
    public Intent intent = null;
    /**
     * dayNumber, workoutPlanId and workoutDay come from the launching intent. bodyPartId and
     * categoryId are resolved from spinner names on Apply and stay empty until then. requestType
     * decides which request loadExercises sends.
     */
    public String workoutDay, bodyPartId = "", categoryId = "", workoutPlanName, dayNumber = "", workoutPlanId, requestType = "";
    /**
     * Static, so every instance of this activity shares it. It is true from onStart or onResume
     * until onPause, onStop or onDestroy, and exercise results are shown only while it is true.
     */
    public static boolean visible;
    public ExerciseListAdapter2 exerciseAdapter;

    public ArrayAdapter<String> bodyPartAdapter, categoryAdapter;
    public ArrayList<String> bodyPartNames=new ArrayList<>(), categoryNames=new ArrayList<>();
    /**
     * Holds the last body part and category response, so Apply can map the selected spinner names
     * back to their ids.
     */
    public BodyPartCategoryListDO bodyPartCategoryList=new BodyPartCategoryListDO();
    /**
     * Both hold comma-separated filter titles. availableFilters is set only by an exercise
     * response that carries filters. appliedFilters starts empty and then follows the user's
     * choice or the server's applied list.
     */
    public String availableFilters, appliedFilters = "";
    public LinearLayout addCustomLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // In live builds, FLAG_SECURE keeps the window out of screenshots and off non-secure
        // displays. It is set before the layout is inflated.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_trainer_add_exercise);
        // Any exception in this block is only logged, so every view or extra after the failing
        // line is left null.
        try
        {
            rootLayout  =  findViewById(R.id.add_exercise_rootLayout);
            backButton  = findViewById(R.id.add_exercise_back_btn);
            filterIcon  = findViewById(R.id.add_exercise_filters_ic);
            headerText  =  findViewById(R.id.add_exercise_header_txt);
            planNameText = findViewById(R.id.add_exercise_planName_txt);
            filterCard = findViewById(R.id.add_exercise_filters_card);
            bodyPartHeader  = findViewById(R.id.add_exercise_bodyPart_txt);
            bodyPartSpinner = findViewById(R.id.add_exercise_bodyPart_spinner);
            categorySpinner = findViewById(R.id.add_exercise_category_spinner);
            applyButton     = findViewById(R.id.add_exercise_apply_txt);
            resultsCard = findViewById(R.id.add_exercise_results_card);
            categoryHeader  = findViewById(R.id.add_exercise_category_txt);
            selectedBodyPartText 	= findViewById(R.id.add_exercise_selected_bodyPart_txt);
            exerciseHeader = findViewById(R.id.add_exercise_exercises_txt);
            selectedCategoryText = findViewById(R.id.add_exercise_selected_category_txt);
            filterHeader = findViewById(R.id.add_exercise_filtersHeader_txt);
            clearFiltersButton = findViewById(R.id.add_exercise_modRequests_txt);
            emptyMessageText  = findViewById(R.id.add_exercise_empty_txt);
            exerciseRecyclerView  = findViewById(R.id.add_exercise_recyclerView);
            addCustomLayout  = findViewById(R.id.add_exercise_custom_layout);
            categoryLabel = findViewById(R.id.add_exercise_searchHeader_txt);
            filterSummaryText    = findViewById(R.id.add_exercise_filters_txt);
            searchExerciseButton = findViewById(R.id.add_exercise_search_txt);
            searchLabel = findViewById(R.id.add_exercise_search_lbl);
            searchLabel.setText("Search exercise");

            backButton.setOnClickListener(this);
            filterIcon.setOnClickListener(this);
            applyButton.setOnClickListener(this);
            clearFiltersButton.setOnClickListener(this);
            addCustomLayout.setOnClickListener(this);
            searchExerciseButton.setOnClickListener(this);

            // onClick reuses the intent field for the screens it starts, so the launch extras are
            // read here, once.
            intent =  getIntent();
            workoutPlanId = intent.getStringExtra("workoutPlanId");
            workoutPlanName = intent.getStringExtra("workoutPlanName");
            workoutDay = intent.getStringExtra("workoutDay");
            // Keeps the trailing number of the trimmed day label, so "Day 3" gives "3" and
            // "Day 12" gives "12". A null workoutDay throws here, and the catch skips the
            // remaining setup and styling.
            dayNumber = workoutDay.trim().replaceAll(".*?(\\d+)$", "$1"); // trailing number of the day label

            planNameText.setText("Plan Name : "+ workoutPlanName);
            styleTexts();
        }
        catch (Exception e)
        {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Applies the light font to the headings and buttons and the regular font to the filter
     * summary. onCreate calls it once, after the views are bound.
     */
    public final void styleTexts()
    {
        CommonUtils.applyFontLight(this,headerText, planNameText,bodyPartHeader,applyButton, categoryHeader, exerciseHeader, filterHeader,
                clearFiltersButton, categoryLabel, searchExerciseButton);
        CommonUtils.applyFontRegular(this,filterSummaryText);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.add_exercise_back_btn:
                finish();
                break;
            case R.id.add_exercise_filters_ic:

                // Builds one filter entry per available title and marks it selected when
                // appliedFilters also lists it. For example, with "Cable,Dumbbell" available and
                // "Dumbbell" applied, only the second entry is selected. The sheet gets the list
                // and includeBodyParts through static fields set before show, and as its
                // FilterSelectionListener this activity receives a new choice in
                // onExercisesChosen.
                ArrayList<AppAddExerciseFilterDO> appAddExerciseFilterDOList = new ArrayList<>();
                // An empty appliedFilters splits into one empty string, so no title is marked
                // selected unless a title is itself empty.
                String[] splittedFilters = availableFilters.split(",");
                List<String> appliedTitles = Arrays.asList(appliedFilters.split(","));

                for (int i = 0; i < splittedFilters.length; i++)
                {
                    AppAddExerciseFilterDO appAddExerciseFilterDO = new AppAddExerciseFilterDO(splittedFilters[i], false);

                    if (appliedTitles.contains(appAddExerciseFilterDO.getTitle()))
                    {
                        appAddExerciseFilterDO.setSelected(true);
                    }
                    appAddExerciseFilterDOList.add(appAddExerciseFilterDO);
                }

                ExerciseFilterFragment.selectedFilters = appAddExerciseFilterDOList;
                ExerciseFilterFragment.includeBodyParts = false;
                ExerciseFilterFragment exerciseFilterFragment = new ExerciseFilterFragment();
                exerciseFilterFragment.show(getSupportFragmentManager(), "FILTER_SHEET");
                break;
            case R.id.add_exercise_custom_layout:
                // Opens the custom exercise form in add mode. When the user comes back, onResume
                // reloads this screen's data.
                intent = new Intent(this, AddCustomExerciseActivity.class);
                intent.putExtra("mode","add");
                startActivity(intent);
                break;
            case R.id.add_exercise_modRequests_txt:     // show the filter card again
                // Returns to the filter step: the results, the list, the empty message and the
                // filter icon are hidden, and both spinners redraw from bodyPartNames and
                // categoryNames.
                resultsCard.setVisibility(View.GONE);
                filterIcon.setVisibility(View.GONE);
                filterCard.setVisibility(View.VISIBLE);
                exerciseRecyclerView.setVisibility(View.GONE);
                emptyMessageText.setVisibility(View.GONE);
                categoryAdapter.notifyDataSetChanged();
                bodyPartAdapter.notifyDataSetChanged();
                break;
            case R.id.add_exercise_apply_txt:           // Load Exercises
                try
                {
                    // The first entry of each spinner is a placeholder, and matching its text,
                    // ignoring case, means nothing was chosen, so a snackbar asks for a choice. An
                    // empty spinner has no selected item, so toString throws and the catch below
                    // handles it.
                    String bodyPart = bodyPartSpinner.getSelectedItem().toString();
                    if(!bodyPart.equalsIgnoreCase("Select Body Part"))
                    {
                        String category = categorySpinner.getSelectedItem().toString();
                        if(!category.equalsIgnoreCase("Select Category"))
                        {
                            selectedBodyPartText.setText(bodyPartSpinner.getSelectedItem().toString());
                            selectedCategoryText.setText(categorySpinner.getSelectedItem().toString());
                            // Ids are looked up by name, ignoring case. When several entries
                            // match, the last one wins, and with no match the id from an earlier
                            // Apply is kept. For example, selecting "Chest" sets bodyPartId to the
                            // string form of that entry's getBodyPartId().
                            for (int j = 0; j < bodyPartCategoryList.getCategoryList().size(); j++)
                            {
                                if(bodyPartCategoryList.getCategoryList().get(j).getCategoryName().equalsIgnoreCase(categorySpinner.getSelectedItem().toString()))
                                {
                                    categoryId = String.valueOf(bodyPartCategoryList.getCategoryList().get(j).getCategoryId());
                                }
                            }
                            for (int k = 0; k < bodyPartCategoryList.getBodyPartsList().size(); k++)
                            {
                                if(bodyPartCategoryList.getBodyPartsList().get(k).getBodyPartName().equalsIgnoreCase(bodyPartSpinner.getSelectedItem().toString()))
                                {
                                    bodyPartId = String.valueOf(bodyPartCategoryList.getBodyPartsList().get(k).getBodyPartId());
                                }
                            }
                            // Storing "exerciseList" makes every later reload, whether from
                            // onResume, a filter change or a retry, repeat this exercise query
                            // instead of fetching the spinner lists.
                            requestType = "exerciseList";
                            loadExercises(categoryId, bodyPartId, "exerciseList", dayNumber, workoutPlanId, appliedFilters);
                        }
                        else
                        {
                            CommonUtils.showSnackbar(rootLayout, "Select Category", Snackbar.LENGTH_SHORT);
                        }
                    }
                    else
                    {
                        CommonUtils.showSnackbar(rootLayout, "Select Body Part", Snackbar.LENGTH_SHORT);
                    }
                }
                catch (Exception e)
                {
                    // Failures here are logged only when AppLog.debugEnabled is set, and the user
                    // sees no message.
                    if (AppLog.debugEnabled) {
                        Log.e("YDL T APP:",e.getLocalizedMessage());
                    }
                }
                break;
            case R.id.add_exercise_search_txt:
                intent = new Intent(this, SearchAddExerciseActivity.class);
                // The day label is sent under the key "selectDay", not "workoutDay".
                intent.putExtra("workoutPlanId",workoutPlanId);
                intent.putExtra("workoutPlanName",workoutPlanName);
                intent.putExtra("selectDay",workoutDay);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Load exercises with applied filters
     * @param categoryId categoryId
     * @param bodyPartId bodyPartId
     * @param requestType request type
     * @param dayNumber day number
     * @param planId workout plan id
     * @param filtersList applied filters
     */
    public final void loadExercises(String categoryId, String bodyPartId, String requestType, String dayNumber, String planId, String filtersList)
    {
        try
        {
            // The event handlers below close this progress dialog when a result arrives.
            CommonUtils.showProgressWithMessage(this,"Please wait...", true);

            TrainerWorkoutBo trainerWorkoutBo = new TrainerWorkoutBo(this);
            // Any requestType other than "exerciseList", including the empty value on the first
            // resume, fetches the body part and category lists instead.
            if (requestType.equalsIgnoreCase("exerciseList"))
            {
                // Sends the exercise query asynchronously with the auth token, the form content
                // type, the ids, the day number, the plan id, the comma-separated filters and the
                // trainer id from prefs ("0" when none is stored). This method takes categoryId
                // before bodyPartId, but the API call receives bodyPartId first.
                // BodyPartExerciseCallback gets the response together with the TrainerWorkoutBo
                // built above.
                TrainerWorkoutBo.api.getBodyPartCategoryExerciseList(CalculatorConstants.authToken, "application/x-www-form-urlencoded", bodyPartId, categoryId, dayNumber, planId, filtersList, AppPrefs.getInstance().getString("TRAINER_USER_ID", "0")).enqueue(new BodyPartExerciseCallback(trainerWorkoutBo));
            }
            else
            {
                trainerWorkoutBo.getBodyPartCategoryExercise();
            }
        }
        catch (Exception e)
        {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BodyPartCategoryListDO bodyPartCategoryListDO)
    {
        // The progress dialog is dismissed before the try, so a failure below still closes it.
        CommonUtils.dismissProgress(this);
        try
        {
            // Both name lists are cleared and rebuilt, so the response that arrives on each resume
            // replaces the entries instead of adding to them.
            bodyPartNames.clear();
            categoryNames.clear();
            bodyPartCategoryList = bodyPartCategoryListDO;
            // The placeholder is added only when the list has entries, so an empty body part list
            // leaves the spinner with no items at all.
            if(bodyPartCategoryListDO.getBodyPartsList().size()!=0)
            {
                bodyPartNames.add("Select Body Part");
                for (int i = 0; i < bodyPartCategoryListDO.getBodyPartsList().size(); i++)
                {
                    bodyPartNames.add(bodyPartCategoryListDO.getBodyPartsList().get(i).getBodyPartName());
                }
            }
            // A new adapter on every response puts the spinner back on its first entry, the
            // placeholder, and drops any earlier choice.
            bodyPartAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, bodyPartNames);
            bodyPartSpinner.setAdapter(bodyPartAdapter);

            if(bodyPartCategoryListDO.getCategoryList().size()!=0)
            {
                categoryNames.add("Select Category");
                for (int j = 0; j < bodyPartCategoryListDO.getCategoryList().size(); j++)
                {
                    categoryNames.add(bodyPartCategoryListDO.getCategoryList().get(j).getCategoryName());
                }
            }
            categoryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, categoryNames);
            categorySpinner.setAdapter(categoryAdapter);

            // Lists loaded, show filter card
            filterCard.setVisibility(View.VISIBLE);
        }
        catch (Exception e)
        {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> courseList)
    {
        // For a list event this handler only closes the progress dialog and does not read the
        // list.
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(BodyPartCategoryExerciseListDO bodyPartCategoryExerciseListDO)
    {
        // The dialog is dismissed before the visible check, so it closes even when the results are
        // ignored.
        CommonUtils.dismissProgress(this);
        try
        {
            // While the screen is paused or stopped, the whole response is dropped, including its
            // filter data.
            if (!visible) return;

                // With no exercises, the screen stays on the filter step and shows the empty
                // message. Otherwise it switches to the results card with a new adapter over this
                // response's list.
                if(bodyPartCategoryExerciseListDO.getExerciseList().size()==0)
                {
                    // show filter card
                    filterCard.setVisibility(View.VISIBLE);
                    resultsCard.setVisibility(View.GONE);
                    // show empty msg.
                    emptyMessageText .setVisibility(View.VISIBLE);
                    emptyMessageText.setText( "No exercise found.");
                    exerciseRecyclerView.setVisibility(View.GONE);

                }
                else
                {
                    emptyMessageText.setVisibility(View.GONE);
                    // Hide filter Card
                    filterCard.setVisibility(View.GONE);
                    // Show Results card
                    resultsCard.setVisibility(View.VISIBLE);
                    exerciseRecyclerView.setVisibility(View.VISIBLE);
                    exerciseAdapter = new ExerciseListAdapter2(this, bodyPartCategoryExerciseListDO.getExerciseList(), workoutPlanId,workoutDay,workoutPlanName);
                    exerciseRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    exerciseRecyclerView.setHasFixedSize(true);
                    exerciseRecyclerView.setAdapter(exerciseAdapter);
                }

            // A response without filter titles hides the icon, and one with titles enables the
            // filter sheet by setting availableFilters. appliedFilters is replaced only when the
            // response names applied filters; an empty value switches the icon to none but leaves
            // the field as it was.
            if(!TextUtils.isEmpty(bodyPartCategoryExerciseListDO.getFilters()))
            {
                CommonUtils.showViews(filterIcon);
                availableFilters = bodyPartCategoryExerciseListDO.getFilters();
                if(TextUtils.isEmpty(bodyPartCategoryExerciseListDO.getAppliedFilters()))
                {
                    // no filters applied
                    filterIcon.setImageResource(R.drawable.ic_filter_none);
                }
                else
                {
                    // filters applied
                    appliedFilters = bodyPartCategoryExerciseListDO.getAppliedFilters();
                    filterIcon.setImageResource(R.drawable.ic_filter_applied);
                }
            }
            else
            {
                CommonUtils.hideViews(filterIcon);
            }
        }
        catch (Exception e)
        {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Receive filter selection
     * @param newFilters filters applied by user
     */
    @Override
    public void onExercisesChosen(String newFilters)
    {
        try
        {
            // The choice is stored before the reload, so this request and any later resume or
            // retry send it. An empty string shows the no-filter icon.
            appliedFilters = newFilters;
            if(TextUtils.isEmpty(newFilters))
            {
                // set as icon
                filterIcon.setImageResource(R.drawable.ic_filter_none);
            }
            else
            {
                // set as icon
                filterIcon.setImageResource(R.drawable.ic_filter_applied);
            }

            // Load exercises for newly applied filters
            loadExercises(categoryId, bodyPartId, requestType, dayNumber, workoutPlanId, appliedFilters);
        }
        catch (Exception e)
        {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFiltersChosen(String rowsFilled, String elementIndex) {
        // not used
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // A 404 status from any source counts as no results and shows the filter step with the
        // empty message. Other errors are handled only when they are tagged with this activity's
        // class name, which shows a RETRY snackbar; errors tagged with any other class are ignored
        // here.
        if (errorResponse.getStatus_code().equalsIgnoreCase("404")) {
            CommonUtils.dismissProgress(this);
            filterCard.setVisibility(View.VISIBLE);
            resultsCard.setVisibility(View.GONE);
            emptyMessageText.setVisibility(View.VISIBLE);
            emptyMessageText.setText("No exercise found.");
            exerciseRecyclerView.setVisibility(View.GONE);
        } else {
            if (errorResponse.getClassName().equals(getClass().getName())) {
                CommonUtils.dismissProgress(this);
                CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry reads the current fields again, so it repeats the latest
                        // request type, ids and filters.
                        loadExercises(categoryId, bodyPartId, requestType, dayNumber, workoutPlanId, appliedFilters);
                    }
                });
            }
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits the @Subscribe handlers to the
        // time the activity is started.
        EventBus.getDefault().register(this);
        visible = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
        // This runs on every resume, so coming back from the search or custom exercise screen
        // refreshes either the spinner lists or the exercise results, depending on requestType.
        loadExercises(categoryId, bodyPartId, requestType, dayNumber, workoutPlanId, appliedFilters);
        // The request has already been sent by the time the shared flag is checked. The flag is
        // cleared before finish, so it closes this activity once and the next check does not see
        // it again.
        if(CalculatorConstants.flag) {
            CalculatorConstants.flag = false;
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // visible turns false on pause, not only on stop, so results that arrive while another
        // window partly covers the screen are dropped.
        visible = false;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The progress dialog is dismissed again here, in case it is still showing, so it does not
        // outlive the activity.
        CommonUtils.dismissProgress(this);
        visible = false;
    }


}
