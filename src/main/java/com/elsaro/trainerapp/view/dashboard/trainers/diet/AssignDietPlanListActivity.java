/*
 * Shows the meals planned for one diet-plan day of a client, with nutrient totals and links to
 * related screens. onCreate binds the views, copies the launch extras into fields and picks the
 * record date. Each onResume calls loadDietPlan, which starts a request through TrainerDietPlanBO.
 * The reply arrives over EventBus, registered in onStart and unregistered in onStop, at
 * onSuccessEvent, which passes it to showDietPlan; showDietPlan fills the header, builds the meal
 * adapter and calls computeTotals. A failed request addressed to this class shows a snackbar with
 * a retry, and onClick opens the analysis, history or client-plan screens.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.ClientAssignDietPlanDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.DietAnalysisActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter.AssignMealAdapter;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet.MealItemListFragment;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the single click listener for the six views wired in onCreate; onClick tells them apart
 * by view id, so any new clickable view must be registered there and given its own case.
 */
public class AssignDietPlanListActivity extends AppCompatActivity implements View.OnClickListener {

    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public TextView titleView;
    public TextView clientNameView;
    public TextView planNameView;
    public TextView assignedDateView;
    public TextView emptyMessageView;
    public RecyclerView mealRecyclerView;
    public LinearLayout clientPlanButton;
    public TextView headerView;
    public RelativeLayout planContentLayout;
    public TextView historyButton;
    public AssignMealAdapter mealAdapter;
    /**
     * During onCreate this holds the launch intent, but onClick later overwrites it with outgoing
     * intents, so code that needs launch extras after a click reads getIntent() instead, as the
     * recommendedCal forward does.
     */
    public Intent currentIntent = null;
    /**
     * Stays "" when no client was passed; showDietPlan picks its title and header branch by
     * testing for "", and the same value is sent as the customer id of the load request and of
     * every outgoing intent.
     */
    public String clientId = "";
    public String clientName = "";
    public String clientAge = "";
    public String clientGender = "";
    public String clientLevel = "";
    public String clientType = "";
    /**
     * Sent with every load request; nothing in this class changes it, so each request asks for
     * page "1".
     */
    public String pageNumber = "1";
    /**
     * Last plan handed to showDietPlan; the alternate-meal callback looks up meal ids in it by
     * adapter position, so it must be assigned before the adapter built from the same list, as
     * showDietPlan does.
     */
    public ClientAssignDietPlanDO dietPlan;
    public LinearLayout noteLayout;
    public TextView extraView;
    public TextView caloriesTotalView;
    public ProgressBar progressBar;
    public TextView proteinTotalView;
    public TextView caloriesLabelView;
    public TextView carbsTotalView;
    public TextView proteinLabelView;
    public TextView fatsTotalView;
    public TextView carbsLabelView;
    public TextView fibersTotalView;
    public TextView fatsLabelView;
    public RelativeLayout historyContainer;
    /**
     * Date of the plan to load, in yyyy-MM-dd form, taken from the intent or set to today in
     * onCreate.
     */
    public String recordDate = "";
    public TextView statusView;
    public TextView analysisLink;
    public TextView createdByView;
    public TextView historyLink;
    public ImageView analysisIcon;
    public LinearLayout mealListContainer;
    /**
     * Day fields keep "" when the extra is missing; dayName replaces the screen title and dayNote
     * selects the note text and icon.
     */
    public String dayId = "";
    public String dayName = "";
    public String dayNote = "";
    /**
     * "#.##" prints at most two fraction digits, drops trailing zeros and adds no grouping:
     * 3.14159 becomes "3.14", 12.0 becomes "12" and 1234.5 becomes "1234.5".
     */
    public DecimalFormat calorieFormat = new DecimalFormat("#.##");
    /**
     * Running sums written by computeTotals, which resets them to zero first so a second response
     * does not add onto the first.
     */
    public double totalCalories = 0.0;
    public double totalProtein = 0.0;
    public double totalCarbs = 0.0;
    public double totalFats = 0.0;
    public double totalFibers = 0.0;

    public ImageView noteIcon;
    public TextView macroHeaderView;
    public TextView noteView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On live builds FLAG_SECURE keeps the window content out of screenshots and non-secure
        // displays; it is set before setContentView so the first frame is already covered.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_assign_diet_plan);

        // Any exception in binding or extra reading is only logged, and the remaining steps,
        // including setupViews, are skipped, which leaves later fields at their defaults.
        try {
            rootLayout = findViewById(R.id.root);
            backButton = findViewById(R.id.backBtn);
            titleView = findViewById(R.id.titleView);
            clientNameView = findViewById(R.id.clientName);
            planNameView = findViewById(R.id.planNameView);
            assignedDateView = findViewById(R.id.dateView);
            emptyMessageView = findViewById(R.id.emptyMessage);
            mealRecyclerView = findViewById(R.id.mealRecyclerView);
            clientPlanButton = findViewById(R.id.clientPlanButton);
            headerView = findViewById(R.id.header);
            planContentLayout = findViewById(R.id.planContentLayout);
            historyButton = findViewById(R.id.historyButton);
            noteLayout = findViewById(R.id.noteLayout);
            extraView = findViewById(R.id.extraView);
            caloriesTotalView = findViewById(R.id.caloriesTotalView);
            progressBar = findViewById(R.id.progressBar);
            proteinTotalView = findViewById(R.id.proteinTotalView);
            caloriesLabelView = findViewById(R.id.caloriesLabelView);
            carbsTotalView = findViewById(R.id.carbsTotalView);
            proteinLabelView = findViewById(R.id.proteinLabelView);
            fatsTotalView = findViewById(R.id.fatsTotalView);
            carbsLabelView = findViewById(R.id.carbsLabelView);
            fibersTotalView = findViewById(R.id.fibersTotalView);
            fatsLabelView = findViewById(R.id.fatsLabelView);
            historyContainer = findViewById(R.id.history_container);
            statusView = findViewById(R.id.statusView);
            analysisLink = findViewById(R.id.analysisLink);
            createdByView = findViewById(R.id.createdByView);
            RelativeLayout actionBarLayout = findViewById(R.id.actionBarLayout);
            historyLink = findViewById(R.id.historyLink);
            analysisIcon = findViewById(R.id.analysisIcon);
            mealListContainer = findViewById(R.id.mealListContainer);
            noteIcon = findViewById(R.id.noteIcon);
            macroHeaderView = findViewById(R.id.macroHeader);
            noteView = findViewById(R.id.noteView);

            // Adding underline to text
            analysisLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

            backButton.setOnClickListener(this);
            clientPlanButton.setOnClickListener(this);
            historyButton.setOnClickListener(this);
            analysisLink.setOnClickListener(this);
            historyLink.setOnClickListener(this);
            analysisIcon.setOnClickListener(this);

            currentIntent = getIntent();

            // Each string extra is copied only when it is present and not empty, so a missing or
            // "" extra leaves the field at its "" default; later code therefore tests for ""
            // rather than null.
            if (currentIntent.getStringExtra("clientId") != null &&
                    !currentIntent.getStringExtra("clientId").equalsIgnoreCase("")) {
                clientId = currentIntent.getStringExtra("clientId");
            }

            if (currentIntent.getStringExtra("clientName") != null &&
                    !currentIntent.getStringExtra("clientName").equalsIgnoreCase("")) {
                clientName = currentIntent.getStringExtra("clientName");
            }

            if (currentIntent.getStringExtra("clientAge") != null &&
                    !currentIntent.getStringExtra("clientAge").equalsIgnoreCase("")) {
                clientAge = currentIntent.getStringExtra("clientAge");
            }

            if (currentIntent.getStringExtra("clientGender") != null &&
                    !currentIntent.getStringExtra("clientGender").equalsIgnoreCase("")) {
                clientGender = currentIntent.getStringExtra("clientGender");
            }

            if (currentIntent.getStringExtra("clientLevel") != null &&
                    !currentIntent.getStringExtra("clientLevel").equalsIgnoreCase("")) {
                clientLevel = currentIntent.getStringExtra("clientLevel");
            }

            if (currentIntent.getStringExtra("clientType") != null &&
                    !currentIntent.getStringExtra("clientType").equalsIgnoreCase("")) {
                clientType = currentIntent.getStringExtra("clientType");
            }

            if (currentIntent.getStringExtra("dayId") != null &&
                    !currentIntent.getStringExtra("dayId").equalsIgnoreCase("")) {
                dayId = currentIntent.getStringExtra("dayId");
            }

            if (currentIntent.getStringExtra("dayCount") != null &&
                    !currentIntent.getStringExtra("dayCount").equalsIgnoreCase("")) {
                currentIntent.getStringExtra("dayCount");
            }

            if (currentIntent.getStringExtra("dayNote") != null &&
                    !currentIntent.getStringExtra("dayNote").equalsIgnoreCase("")) {
                dayNote = currentIntent.getStringExtra("dayNote");
            }

            if (currentIntent.getStringExtra("dayName") != null &&
                    !currentIntent.getStringExtra("dayName").equalsIgnoreCase("")) {
                dayName = currentIntent.getStringExtra("dayName");
            }

            currentIntent.getBooleanExtra("multipleDay", false);

            // A supplied recordDate is kept as given; the parse inside the inner try only logs an
            // exception and does not change the value that is sent.
            if (getIntent().getStringExtra("recordDate") != null &&
                    !getIntent().getStringExtra("recordDate").equalsIgnoreCase("")) {
                recordDate = getIntent().getStringExtra("recordDate");

                try {
                    CommonUtils.parseDate(recordDate, "yyyy-MM-dd");
                } catch (Exception e) {
                    AppLog.logError(e.getLocalizedMessage());
                }
            } else {
                // With no usable extra, the request date becomes today's date in the same
                // yyyy-MM-dd pattern the server call receives.
                recordDate = CommonUtils.formatDate(new Date(), "yyyy-MM-dd");
            }


            // The note section stays hidden until showDietPlan checks the is_enable_notes resource
            // for a non-empty plan.
            CommonUtils.hideViews(noteLayout);
            // Only typefaces are applied here; no data is shown until the first response reaches
            // showDietPlan.
            setupViews();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows a progress dialog and starts the request, but returns nothing; the result is posted to
     * EventBus and handled by onSuccessEvent or onErrorEvent. Because onResume calls this, the
     * plan reloads each time the user comes back from a screen opened in onClick.
     */
    public final void loadDietPlan(String customerId, String plannedDate, String dayId) {
        try {
            CommonUtils.showProgressWithMessage(this, "Please wait...", true);

            // A new TrainerDietPlanBO is created for each call and given this activity, whose
            // class name is what onErrorEvent compares against.
            TrainerDietPlanBO trainerDietPlanBO = new TrainerDietPlanBO(this);
            trainerDietPlanBO.assignDietPlanToClients(customerId, plannedDate, dayId, pageNumber);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Sums calories, protein, carbs, fats and fibers over every item of every meal, skipping
     * values that are null or "". For example, two items with calories "120.5" and "80" give
     * 200.5, shown as "200.5 Kcal". A value that is not a number makes parseDouble throw, and the
     * catch then leaves the labels at their earlier text with the progress bar still showing.
     */
    public final void computeTotals(ClientAssignDietPlanDO dietPlan) {
        try {

            totalCalories = 0.0;
            totalProtein = 0.0;
            totalCarbs = 0.0;
            totalFats = 0.0;
            totalFibers = 0.0;

            for (int i = 0; i < dietPlan.getDietPlanList().size(); i++) {
                if (dietPlan.getDietPlanList().get(i).getMealItems().size() > 0) {
                    for (int p = 0; p < dietPlan.getDietPlanList().get(i).getMealItems().size(); p++) {
                        if (dietPlan.getDietPlanList().get(i).getMealItems().get(p).getCalories() != null &&
                                !dietPlan.getDietPlanList().get(i).getMealItems().get(p).getCalories().equalsIgnoreCase("")) {
                            totalCalories = totalCalories + Double.parseDouble(dietPlan.getDietPlanList().get(i).getMealItems().get(p).getCalories());
                        }

                        if (dietPlan.getDietPlanList().get(i).getMealItems().get(p).getProtiensInGms() != null &&
                                !dietPlan.getDietPlanList().get(i).getMealItems().get(p).getProtiensInGms().equalsIgnoreCase("")) {
                            totalProtein = totalProtein + Double.parseDouble(dietPlan.getDietPlanList().get(i).getMealItems().get(p).getProtiensInGms());
                        }

                        if (dietPlan.getDietPlanList().get(i).getMealItems().get(p).getCarbsInGms() != null &&
                                !dietPlan.getDietPlanList().get(i).getMealItems().get(p).getCarbsInGms().equalsIgnoreCase("")) {
                            totalCarbs = totalCarbs + Double.parseDouble(dietPlan.getDietPlanList().get(i).getMealItems().get(p).getCarbsInGms());
                        }

                        if (dietPlan.getDietPlanList().get(i).getMealItems().get(p).getFatsInGms() != null &&
                                !dietPlan.getDietPlanList().get(i).getMealItems().get(p).getFatsInGms().equalsIgnoreCase("")) {
                            totalFats = totalFats + Double.parseDouble(dietPlan.getDietPlanList().get(i).getMealItems().get(p).getFatsInGms());
                        }

                        if (dietPlan.getDietPlanList().get(i).getMealItems().get(p).getFibersInGms() != null &&
                                !dietPlan.getDietPlanList().get(i).getMealItems().get(p).getFibersInGms().equalsIgnoreCase("")) {
                            totalFibers = totalFibers + Double.parseDouble(dietPlan.getDietPlanList().get(i).getMealItems().get(p).getFibersInGms());
                        }
                    }
                }
            }

            // Units are added as plain suffixes after formatting, so 45.678 grams of protein reads
            // "45.68 gm".
            caloriesTotalView.setText(calorieFormat.format(totalCalories) + " Kcal");
            proteinTotalView.setText(calorieFormat.format(totalProtein) + " gm");
            carbsTotalView.setText(calorieFormat.format(totalCarbs) + " gm");
            fatsTotalView.setText(calorieFormat.format(totalFats) + " gm");
            fibersTotalView.setText(calorieFormat.format(totalFibers) + " gm");

            // The progress bar is hidden only after all five labels are written, so it stays
            // visible if a parse failure aborts the totals.
            CommonUtils.hideViews(progressBar);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Assigns four font weights by group: light for titles, regular for the status and plan name,
     * medium for labels and bold for links and total values.
     */
    public final void setupViews() {
        CommonUtils.applyFontLight(this, titleView, clientNameView, headerView, historyButton,
                macroHeaderView, extraView);
        CommonUtils.applyFontRegular(this, statusView, planNameView);
        CommonUtils.applyFontMedium(this, caloriesLabelView, proteinLabelView, carbsLabelView,
                fatsLabelView, createdByView, assignedDateView, noteView);
        CommonUtils.applyFontBold(this, analysisLink, historyLink, proteinTotalView, carbsTotalView,
                fatsTotalView, fibersTotalView, caloriesTotalView);
    }

    /**
     * Keeps the plan for the alternate-meal callback, sets up the header according to whether a
     * client id is present, and then shows either the empty state or the meal list with its
     * totals.
     */
    public final void showDietPlan(ClientAssignDietPlanDO dietPlan) {
        try {
            this.dietPlan = dietPlan;

            // A non-empty clientId means the screen shows a client's current plan, so the
            // created-by, assigned-date and history views are set up here.
            if (clientId != null && !clientId.equalsIgnoreCase("")) {
                titleView.setText("Current diet plan");

                if (dietPlan.getCreatedBy() != null && !dietPlan.getCreatedBy().equalsIgnoreCase("")) {
                    CommonUtils.hideViews(createdByView);
                    createdByView.setText("Plan Created by: " + dietPlan.getCreatedBy());
                } else {
                    CommonUtils.hideViews(createdByView);
                }

                CommonUtils.hideViews(historyButton, historyContainer);
                CommonUtils.showViews(historyLink, analysisIcon);

                if (dietPlan.getAssignedDate() != null && !dietPlan.getAssignedDate().trim().equalsIgnoreCase("")) {
                    CommonUtils.hideViews(assignedDateView);
                    assignedDateView.setText("Assigned on: " +  dietPlan.getAssignedDate());
                } else {
                    CommonUtils.hideViews(assignedDateView);
                }

                historyLink.setText("View diet plan history");
                CommonUtils.hideViews(historyLink);
            } else {
                titleView.setText("Meal Plan List");
            }

            // A non-empty dayName replaces whichever title was chosen above; for example, clientId
            // "42" and dayName "Day 1" show "Day 1".
            if (dayName != null && !dayName.equalsIgnoreCase("")) {
                CommonUtils.showViews(titleView);
                titleView.setText(dayName);
            }

            clientNameView.setText(clientName);
            CommonUtils.hideViews(clientNameView);

            // With no meals the empty message replaces the plan views and computeTotals is not
            // called, so the total labels keep their earlier text.
            if (dietPlan.getDietPlanList().size() == 0) {
                emptyMessageView.setVisibility(View.VISIBLE);
                emptyMessageView.setText("No meal found");

                CommonUtils.hideViews(noteLayout);

                planContentLayout.setVisibility(View.GONE);
                planNameView.setVisibility(View.GONE);
                assignedDateView.setVisibility(View.GONE);
            } else {
                emptyMessageView.setVisibility(View.GONE);
                planContentLayout.setVisibility(View.VISIBLE);

                if (dietPlan.getPlanName() != null && !dietPlan.getPlanName().trim().equalsIgnoreCase("")) {
                    planNameView.setText("Plan Name: " + dietPlan.getPlanName());
                } else {
                    planNameView.setVisibility(View.GONE);
                    assignedDateView.setVisibility(View.GONE);
                }

                // The adapter receives the plan's list and a callback; when a row asks for
                // alternates, the callback opens a bottom sheet with that meal's items and uses
                // the position to read the meal id from this.dietPlan.
                mealAdapter = new AssignMealAdapter(this, dietPlan.getDietPlanList(),
                        clientName, clientId, new AlternateMealListener() {
                    @Override
                    public void onAlternateMealClick(int position, int mealCount, ArrayList<ClientAssignDietPlanDO.AssignDietPlanListDO.AssignMealItemDO> mealItems, String planName, String comments) {
                        // Inside the anonymous class, this refers to the AlternateMealListener,
                        // not the activity, which is why the activity is reached through
                        // AssignDietPlanListActivity.this; the sheet is shown under the tag
                        // "ALTERNATE_SHEET" with clientId passed along.
                        MealItemListFragment.newAssignedMealListInstance(mealItems, position, AssignDietPlanListActivity.this.dietPlan.getDietPlanList().get(position).getMealId(), "private", planName, comments, new AssignDietPlanNoOpListener(this), clientId).show(getSupportFragmentManager(), "ALTERNATE_SHEET");
                    }
                });
                mealRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                        false));
                // Tells RecyclerView that adapter changes do not alter its own size, which lets it
                // skip a relayout of the parent when items change.
                mealRecyclerView.setHasFixedSize(true);
                mealRecyclerView.setAdapter(mealAdapter);
                CommonUtils.showViews(mealListContainer);
                CommonUtils.hideViews(noteIcon);

                // dayNote keeps its "" default when no note was passed, which gives "No note
                // found" with the add icon; otherwise the note text is shown with the note icon.
                if (!dayNote.equalsIgnoreCase("")) {
                    noteView.setText(dayNote);
                    noteIcon.setImageResource(R.drawable.note_ic);
                } else {
                    noteView.setText("No note found");
                    noteIcon.setImageResource(R.drawable.add_day_ic);
                }

                // The note section is shown only when the is_enable_notes string resource equals
                // "0", ignoring case; any other value hides it.
                if (getResources().getString(R.string.is_enable_notes).equalsIgnoreCase("0")) {
                    CommonUtils.showViews(noteLayout);
                } else {
                    CommonUtils.hideViews(noteLayout);
                }

                // Totals are computed from the same plan the adapter just received, so the labels
                // match the listed meals.
                computeTotals(dietPlan);

                CommonUtils.hideViews(analysisIcon, statusView, planNameView, planContentLayout);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Registering in onStart, before onResume starts the load, ensures the response to that load
     * can be delivered to this instance.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDietPlan(clientId, recordDate, dayId);
    }

    /**
     * After unregistering, responses that arrive while the activity is stopped are not delivered
     * here; the next onResume requests the plan again.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dismisses the progress dialog in case the activity is destroyed while a request is still
     * running.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(this);
    }

    /**
     * Uses EventBus's default thread mode, so it runs on whichever thread posted the response, and
     * the dialog is dismissed before the views are filled.
     */
    @Subscribe
    public void onSuccessEvent(ClientAssignDietPlanDO response) {
        CommonUtils.dismissProgress(this);
        try {
            showDietPlan(response);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Any List posted on the bus reaches this handler, which only closes the progress dialog.
     */
    @Subscribe
    public void onSuccessEvent(List<Object> response) {
        CommonUtils.dismissProgress(this);
    }

    /**
     * Errors from every screen go to all subscribers; only those whose className equals this
     * activity's fully qualified name are handled, and others leave the dialog as it is.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            // RETRY repeats the same request with the current client id, date and day id, and the
            // long snackbar is attached to the root layout.
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry passes recordDate, so the retried request carries the date chosen
                    // from the intent or today's date.
                    loadDietPlan(clientId, recordDate, dayId);
                }
            });
        }
    }

    /**
     * Callback from AssignMealAdapter rows; position indexes the plan's meal list, and mealItems
     * holds that meal's items, which are passed to the bottom sheet.
     */
    public interface AlternateMealListener {
        void onAlternateMealClick(int position, int mealCount, ArrayList<ClientAssignDietPlanDO.AssignDietPlanListDO.AssignMealItemDO> mealItems, String planName, String comments);
    }

    /**
     * Each target starts a new screen except back, which finishes this one; returning here
     * triggers onResume and a fresh load.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn: {
                finish();
                break;
            }

            // The link and the icon both open the analysis screen for this client, with an empty
            // recordDate extra.
            case R.id.analysisLink:
            case R.id.analysisIcon: {
                currentIntent = new Intent(this, DietAnalysisActivity.class);
                currentIntent.putExtra("customerUserId", clientId);
                currentIntent.putExtra("recordDate", "");
                startActivity(currentIntent);
                break;
            }

            // Both history views open the plan list in "history" mode for the same client id.
            case R.id.historyLink:
            case R.id.historyButton: {
                currentIntent = new Intent(view.getContext(), TrainerDietPlanListActivity.class);
                currentIntent.putExtra("screenType", "history");
                currentIntent.putExtra("clientId", clientId);
                startActivity(currentIntent);
                break;
            }

            // The client name is read from clientNameView, which showDietPlan fills from
            // clientName; recommendedCal is forwarded from the launch intent through getIntent(),
            // because currentIntent is overwritten on the line above.
            case R.id.clientPlanButton: {
                currentIntent = new Intent(this, TrainerDietPlanListActivity.class);
                currentIntent.putExtra("screenType", "client");
                currentIntent.putExtra("clientId", clientId);
                currentIntent.putExtra("clientName", clientNameView.getText().toString());
                currentIntent.putExtra("clientAge", clientAge);
                currentIntent.putExtra("clientGender", clientGender);
                currentIntent.putExtra("clientLevel", clientLevel);
                currentIntent.putExtra("clientType", clientType);
                currentIntent.putExtra("recommendedCal", getIntent().getStringExtra("recommendedCal"));
                currentIntent.putExtra("previousAssigned", true);
                startActivity(currentIntent);
                break;
            }
        }
    }

}
