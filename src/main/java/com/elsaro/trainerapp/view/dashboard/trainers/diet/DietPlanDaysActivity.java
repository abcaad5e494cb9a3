/*
 * Shows one diet plan's days, macro totals, note and PDF link, and lets a trainer assign, notify,
 * edit or abandon the plan. onCreate finds the views, hides most of them, builds the
 * Monday-to-Sunday dates of the current week and copies intent extras into string fields. Each
 * onResume then asks TrainerDietPlanBO to load the plan, and onDietPlanDaysLoaded decides what to
 * show from the result and from the client and screen context. Note and PDF edits come back from
 * InputBottomSheet and are saved through addDayNote. The notePending, pdfPending and
 * finishAfterSave flags link each request to the response handler that must finish the work. That
 * handler is either onRequestSucceeded or the EventBus subscriber onSuccessEvent.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.diet.DietItemListDO;
import com.elsaro.trainerapp.model.diet.DietPlanDaysDO;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietCategoryDO;
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.GymClientsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.DietAnalysisActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.AssignPlanClientListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.InputBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter.DietPlanDaysAdapter;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.trainer.requests.StatusCheckCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * Acts as its own click listener, as the plan callback for every TrainerDietPlanBO it creates, and
 * as the listener for its input bottom sheets. Its UI state lives in public fields shared by these
 * roles.
 */
public class DietPlanDaysActivity extends AppCompatActivity implements View.OnClickListener, TrainerDietPlanBO.DietPlanCallback, InputBottomSheet.InputSheetListener {

    /**
     * Reused for each screen launched from onClick; only the latest Intent is kept.
     */
    public Intent intent;

    /**
     * All context strings start as "" rather than null, and readIntentExtras overwrites them only
     * with non-empty extras. Later checks can therefore call equals on clientType and screenType
     * directly. planType is passed to addDayNote as it stands here.
     */
    public String screenType = "", planId = "", planName = "", noteText = "", pdfUrl = "", clientType = "", clientId = "", clientName = "",
            clientAge = "", clientGender = "", clientLevel = "", recommendedCal = "", planType = "";

    /**
     * isPlanComplete decides whether back navigation closes at once or offers deletion. The three
     * other flags are set just before a request so that its success handler knows which follow-up
     * to run.
     */
    public boolean isPlanComplete = true, finishAfterSave = false, notePending = false, pdfPending = false;

    /**
     * Seven "yyyy-MM-dd" strings, Monday first, handed to each DietPlanDaysAdapter.
     */
    public ArrayList<String> weekDates;
    public RelativeLayout assignedLayout;
    /**
     * Null until the first onDietPlanDaysLoaded. The history, notes and PDF click handlers and
     * both save callbacks read it, so they expect a completed load.
     */
    public DietPlanDaysDO dietPlan;
    public InputBottomSheet bottomSheet;
    public RecyclerView daysRecycler;
    public TextView historyText, planTitleLabel, planNameText, createdByText, assignedCountText, emptyText, caloriesText, proteinsText, carbsText, fatsText, fibersText, caloriesLabel, proteinsLabel, carbsLabel, fatsLabel, fibersLabel, notesText, pdfText, assignClientButton, notifyButton, macrosTitleText, footerText;
    public ImageButton backButton;
    public ImageView pdfIcon, notesIcon, analysisIcon;
    public LinearLayout macrosLayout, notesLayout, pdfLayout;
    public RelativeLayout clientPlansLayout;

    /**
     * Setup runs inside one try block, so a failure in any lookup or listener assignment is logged
     * and the remaining steps for that call are skipped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On live builds FLAG_SECURE stops screenshots and screen recording of this window.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_diet_plan_names);
        try {
            RelativeLayout topBar = findViewById(R.id.toolbar);
            LinearLayout parentLayout = findViewById(R.id.linear_layout);
            backButton = findViewById(R.id.back_button);
            assignClientButton = findViewById(R.id.assign_btn);
            analysisIcon = findViewById(R.id.diet_analysis_icon);
            NestedScrollView scrollView = findViewById(R.id.scrollView);
            planNameText = findViewById(R.id.plan_name);
            planTitleLabel = findViewById(R.id.plan_name_label);
            assignedLayout = findViewById(R.id.status_visibility);
            assignedCountText = findViewById(R.id.asigned_to);
            historyText = findViewById(R.id.history_icon);
            macrosLayout = findViewById(R.id.macros_layout);
            macrosTitleText = findViewById(R.id.macros_label);
            caloriesText = findViewById(R.id.calories_value);
            ProgressBar progressIndicator = findViewById(R.id.progress_indicator);
            proteinsText = findViewById(R.id.pro_value);
            caloriesLabel = findViewById(R.id.calories_label);
            carbsText = findViewById(R.id.cpro_value);
            proteinsLabel = findViewById(R.id.pro_label);
            fatsText = findViewById(R.id.fats_value);
            carbsLabel = findViewById(R.id.cpro_label);
            fibersText = findViewById(R.id.fiber_value);
            fatsLabel = findViewById(R.id.fats_label);
            createdByText = findViewById(R.id.created_by);
            notesLayout = findViewById(R.id.notes_layout);
            notesIcon = findViewById(R.id.notes_icon);
            fibersLabel = findViewById(R.id.fiber_label);
            notesText = findViewById(R.id.notes_value);
            pdfLayout = findViewById(R.id.pdf_layout);
            pdfIcon = findViewById(R.id.pdf_icon);
            pdfText = findViewById(R.id.pdf_value);
            emptyText = findViewById(R.id.empty_view);
            daysRecycler = findViewById(R.id.days_recycler);
            notifyButton = findViewById(R.id.notify_client);
            clientPlansLayout = findViewById(R.id.client_plans_btn);
            footerText = findViewById(R.id.created_by_header);
            backButton.setOnClickListener(this);
            assignClientButton.setOnClickListener(this);
            analysisIcon.setOnClickListener(this);
            historyText.setOnClickListener(this);
            notifyButton.setOnClickListener(this);
            clientPlansLayout.setOnClickListener(this);
            notesIcon.setOnClickListener(this);
            pdfText.setOnClickListener(this);
            pdfIcon.setOnClickListener(this);
            // Dates of the current week, starting on Monday
            weekDates = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            // The first day of the week is set to Monday before DAY_OF_WEEK is moved to Monday, so
            // the jump stays inside the week that contains today. If today is a Sunday, this lands
            // on the Monday six days earlier, not the Monday after.
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            // Formats the current day and then advances one day, so seven passes give Monday
            // through Sunday. The log call prints the list as it grows on each pass.
            for (int i = 0; i < 7; i++) {
                String formattedDate = formatter.format(calendar.getTime());
                weekDates.add(formattedDate);
                calendar.add(Calendar.DATE, 1);
                AppLog.logError("Data " + weekDates);
            }
            // Fonts are applied before the views are hidden. The views hidden here reappear only
            // when onDietPlanDaysLoaded shows them for the loaded plan.
            applyViewVisibility();
            CommonUtils.hideViews(assignClientButton, analysisIcon, planTitleLabel, assignedLayout, createdByText, macrosLayout, emptyText, daysRecycler, notifyButton, pdfLayout);
            // Extras are read here, before onResume triggers the first load, so planId and
            // clientId are in place when loadDietPlan sends them.
            readIntentExtras();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Dismisses any progress dialog still open when the activity is destroyed, for example while a
     * request is pending.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(this);
    }

    /**
     * Runs after onCreate and again each time the screen returns to the foreground, so the plan is
     * fetched again rather than kept from an earlier load.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadDietPlan();
    }

    /**
     * The subscription lasts only from start to stop. An event posted while the screen is stopped
     * does not reach onSuccessEvent.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Pairs with the register call in onStart, so the default EventBus holds no reference to this
     * activity once it is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives any BaseResponseDO posted on the default EventBus while started. This is the only
     * handler that checks finishAfterSave, so the deletion started in confirmExit closes the
     * screen only when such an event arrives.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        CommonUtils.dismissProgress(this);
        try {
            // The flag is cleared before finish so a second event cannot call finish again. The
            // note block below still runs after finish has been requested.
            if (finishAfterSave) {
                finishAfterSave = false;
                finish();
            }
            // Copies the just-saved note into the loaded plan so a later notes edit opens with it.
            // It then shows the text and the filled icon, or the placeholder and the empty icon
            // when the note was cleared.
            if (notePending) {
                this.dietPlan.setNotes(this.noteText);
                this.notePending = false;
                if (!this.noteText.equalsIgnoreCase("")) {
                    this.notesText.setText(this.noteText);
                    this.notesIcon.setImageResource(R.drawable.ic_filled_lay);
                } else {
                    this.notesText.setText("No note found");
                    this.notesIcon.setImageResource(R.drawable.ic_empty_lay);
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    /**
     * Called by a TrainerDietPlanBO whose listener is this activity, which covers the loads and
     * the note and PDF saves started here. The pending flags tell which request finished.
     */
    @Override
    public void onRequestSucceeded(BaseResponseDO baseResponseDO) {
        CommonUtils.dismissProgress(this);
        try {
            // A note save is finished locally from noteText, with no reload.
            if (this.notePending) {
                this.dietPlan.setNotes(this.noteText);
                this.notePending = false;
                if (!this.noteText.equalsIgnoreCase("")) {
                    this.notesText.setText(this.noteText);
                    this.notesIcon.setImageResource(R.drawable.ic_filled_lay);
                } else {
                    this.notesText.setText("No note found");
                    this.notesIcon.setImageResource(R.drawable.ic_empty_lay);
                }
            }
            // A PDF save reloads the whole plan. The PDF row's text, colour, icon and visibility
            // are then rebuilt by onDietPlanDaysLoaded from the server's URL.
            if (this.pdfPending) {
                this.pdfPending = false;
                loadDietPlan();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    /**
     * Rebuilds the screen on every load. Later blocks can change views set by earlier ones, so
     * their order decides what the user finally sees. The history-screen hiding runs last and
     * overrides the rest.
     */
    @Override
    public void onDietPlanDaysLoaded(DietPlanDaysDO dietPlanDaysDO) {
        CommonUtils.dismissProgress(this);
        try {
            this.dietPlan = dietPlanDaysDO;
            // Title priority: the name from the intent, then the server's plan name, then a
            // fallback. The fallback is "Current diet plan" when a client is set and "Diet plan"
            // otherwise. The title label is hidden in all three cases.
            if (this.planName == null || this.planName.equalsIgnoreCase("")) {
                if (this.dietPlan.getPlanName() == null || this.dietPlan.getPlanName().equalsIgnoreCase("")) {
                    if (!this.clientId.equalsIgnoreCase("")) {
                        this.planNameText.setText("Current diet plan");
                    } else {
                        this.planNameText.setText("Diet plan");
                    }
                    CommonUtils.hideViews(this.planTitleLabel);
                } else {
                    CommonUtils.hideViews(this.planTitleLabel);
                    this.planNameText.setText(this.dietPlan.getPlanName());
                }
            } else {
                CommonUtils.hideViews(this.planTitleLabel);
                this.planNameText.setText(this.planName);
            }

            // A null or empty day list shows the empty message in place of the list.
            if (dietPlanDaysDO.getDietPlanDays() == null || dietPlanDaysDO.getDietPlanDays().size() <= 0) {
                CommonUtils.hideViews(this.daysRecycler);
                CommonUtils.showViews(this.emptyText);
                this.emptyText.setText("No data available");
            } else {
                CommonUtils.hideViews(this.emptyText);
                CommonUtils.showViews(this.daysRecycler);
                // A new adapter is built on each load with the full client and plan context and
                // the week's dates. Nested scrolling is turned off so the list scrolls with the
                // enclosing NestedScrollView.
                this.daysRecycler.setLayoutManager(new LinearLayoutManager(this));
                this.daysRecycler.setHasFixedSize(true);
                this.daysRecycler.setNestedScrollingEnabled(false);
                this.daysRecycler.setAdapter(new DietPlanDaysAdapter(this, dietPlanDaysDO.getDietPlanDays(), this.planId, this.planName, this.clientId, this.clientType, this.screenType, this.clientName, this.clientLevel, this.clientAge, this.clientGender, this.recommendedCal, this.weekDates));
            }
            // The assignment count only applies when a plan id is set. A null, empty or "0" count
            // leaves the row as it already is, hidden from onCreate on the first load.
            if (this.planId == null || this.planId.equalsIgnoreCase("")) {
                CommonUtils.hideViews(this.assignedLayout);
            } else if (!(dietPlanDaysDO.getAssignClientCount() == null || dietPlanDaysDO.getAssignClientCount().equalsIgnoreCase("") || dietPlanDaysDO.getAssignClientCount().equalsIgnoreCase("0"))) {
                CommonUtils.showViews(this.assignedLayout, this.assignedCountText, this.historyText);
                // Only the exact text "1" gets the singular form. A count of "3" gives "Assigned
                // to: 3 customers".
                if (dietPlanDaysDO.getAssignClientCount().equalsIgnoreCase("1")) {
                    this.assignedCountText.setText("Assigned to: " + dietPlanDaysDO.getAssignClientCount() + " customer  ");
                } else {
                    this.assignedCountText.setText("Assigned to: " + dietPlanDaysDO.getAssignClientCount() + " customers  ");
                }
            }
            // Only the text "1" marks the plan complete. Null or any other value makes it
            // incomplete, which hides both action buttons and makes back navigation offer
            // deletion.
            if (dietPlanDaysDO.getIsPlanComplete() != null && dietPlanDaysDO.getIsPlanComplete().equalsIgnoreCase("1")) {
                this.isPlanComplete = true;
                // With no plan id, a complete plan shows Notify, and only when a client is set.
                // With a plan id, it shows Assign instead.
                if (this.planId == null || this.planId.equalsIgnoreCase("")) {
                    if (this.clientId != null && !this.clientId.equalsIgnoreCase("")) {
                        CommonUtils.hideViews(this.assignClientButton);
                        CommonUtils.showViews(this.notifyButton);
                    }
                } else {
                    CommonUtils.hideViews(this.notifyButton);
                    CommonUtils.showViews(this.assignClientButton);
                }
            } else {
                this.isPlanComplete = false;
                CommonUtils.hideViews(this.notifyButton, this.assignClientButton);
            }
            // Macros are shown only when the disbaled_diet_plan_macros string resource equals "0".
            // Each total that is null or empty shows as zero, so an empty protein total reads "0
            // gm".
            if (getResources().getString(R.string.disbaled_diet_plan_macros).equalsIgnoreCase("0")) {
                CommonUtils.showViews(this.macrosLayout);
                if (this.dietPlan.getTotalCalories() == null || this.dietPlan.getTotalCalories().equalsIgnoreCase("")) {
                    this.caloriesText.setText("0 Kcal");
                } else {
                    this.caloriesText.setText(this.dietPlan.getTotalCalories() + " Kcal");
                }
                if (this.dietPlan.getTotalProteins() == null || this.dietPlan.getTotalProteins().equalsIgnoreCase("")) {
                    this.proteinsText.setText("0 gm");
                } else {
                    this.proteinsText.setText(this.dietPlan.getTotalProteins() + " gm");
                }
                if (this.dietPlan.getTotalCarbs() == null || this.dietPlan.getTotalCarbs().equalsIgnoreCase("")) {
                    this.carbsText.setText("0 gm");
                } else {
                    this.carbsText.setText(this.dietPlan.getTotalCarbs() + " gm");
                }
                if (this.dietPlan.getTotalFats() == null || this.dietPlan.getTotalFats().equalsIgnoreCase("")) {
                    this.fatsText.setText("0 gm");
                } else {
                    this.fatsText.setText(this.dietPlan.getTotalFats() + " gm");
                }
                if (this.dietPlan.getTotalFibers() == null || this.dietPlan.getTotalFibers().equalsIgnoreCase("")) {
                    this.fibersText.setText("0 gm");
                } else {
                    this.fibersText.setText(this.dietPlan.getTotalFibers() + " gm");
                }
            } else {
                CommonUtils.hideViews(this.macrosLayout);
            }
            CommonUtils.showViews(this.notesLayout);
            if (this.dietPlan.getNotes() == null || this.dietPlan.getNotes().equalsIgnoreCase("")) {
                this.notesIcon.setImageResource(R.drawable.ic_empty_lay);
                this.notesText.setText("No note found.");
            } else {
                this.notesText.setText(this.dietPlan.getNotes());
                this.notesIcon.setImageResource(R.drawable.ic_filled_lay);
            }
            CommonUtils.showViews(this.pdfLayout);
            // With a URL, the label becomes an underlined link in the primary colour. For
            // clientType "OPT" or "GT", the edit icon is hidden and the link stays.
            if (this.dietPlan.getPdfUrl() != null && !this.dietPlan.getPdfUrl().equalsIgnoreCase("")) {
                this.pdfText.setText("View Plan Pdf");
                this.pdfText.setTextColor(getResources().getColor(R.color.colorPrimary));
                this.pdfIcon.setImageResource(R.drawable.ic_filled_lay);
                this.pdfText.setPaintFlags(8);
                if (this.clientType.equals("OPT") || this.clientType.equals("GT")) {
                    CommonUtils.hideViews(this.pdfIcon);
                }
            } else {
                // Without a URL, the "Add Plan Pdf" row is hidden when a client is set or when
                // clientType is "OPT" or "GT". It stays visible in plan-only mode so the icon can
                // add one.
                this.pdfIcon.setImageResource(R.drawable.ic_empty_lay);
                this.pdfText.setText("Add Plan Pdf");
                this.pdfText.setTextColor(getResources().getColor(R.color.color_txt_grey));
                if (this.clientId != null && !this.clientId.equalsIgnoreCase("")) {
                    CommonUtils.hideViews(this.pdfLayout);
                }
                if (this.clientType.equals("OPT") || this.clientType.equals("GT")) {
                    CommonUtils.hideViews(this.pdfLayout);
                }
            }
            // With a client, the created-by line and the assigned date are shown. A non-empty
            // assigned date reuses the assignment row and replaces any count text set above with
            // "Assigned on:".
            if (!(this.clientId == null || this.clientId.equalsIgnoreCase(""))) {
                CommonUtils.showViews(this.analysisIcon, this.clientPlansLayout);
                if (this.dietPlan.getCreatedBy() == null || this.dietPlan.getCreatedBy().equalsIgnoreCase("")) {
                    CommonUtils.hideViews(this.createdByText);
                } else {
                    CommonUtils.showViews(this.createdByText);
                    this.createdByText.setText("Created by: " + this.dietPlan.getCreatedBy());
                }
                if (this.dietPlan.getAssignedDate() == null || this.dietPlan.getAssignedDate().equalsIgnoreCase("")) {
                    CommonUtils.hideViews(this.assignedLayout);
                } else {
                    CommonUtils.showViews(this.assignedLayout, this.assignedCountText, this.historyText);
                    this.assignedCountText.setText("Assigned on: " + this.dietPlan.getAssignedDate());
                    this.historyText.setText("View diet plan history");
                }
            }
            // An empty clientType leaves notify and notes as set above. Otherwise "MPT" shows both
            // and any other type hides both, which can override the Notify decision made above.
            if (!(this.clientType == null || this.clientType.equalsIgnoreCase(""))) {
                if (this.clientType.equalsIgnoreCase("MPT")) {
                    CommonUtils.showViews(this.notifyButton, this.notesIcon);
                } else {
                    CommonUtils.hideViews(this.notifyButton, this.notesIcon);
                }
            }
            // Runs last, so on the "history" screen the listed controls stay hidden whatever the
            // earlier blocks chose.
            if (this.screenType.equalsIgnoreCase("history")) {
                CommonUtils.hideViews(this.assignClientButton, this.planTitleLabel, this.assignedLayout, this.createdByText, this.notifyButton, this.clientPlansLayout, this.notesIcon);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    /**
     * Opens a progress dialog that the load callback dismisses. It creates a new TrainerDietPlanBO
     * with this activity as listener and requests the days for the current planId and clientId.
     */
    public final void loadDietPlan() {
        CommonUtils.showProgressWithMessage(this, "Please wait...", Boolean.TRUE);
        TrainerDietPlanBO trainerDietPlanBO = new TrainerDietPlanBO(this);
        trainerDietPlanBO.listener = this;
        trainerDietPlanBO.loadDietPlanDays(this.planId, this.clientId, "", "0", "");
    }

    /**
     * Each extra is copied only when present and non-empty, so a missing extra keeps the field's
     * "" default and the field never becomes null here.
     */
    public final void readIntentExtras() {
        try {
            if (getIntent().getStringExtra("screenType") != null && !getIntent().getStringExtra("screenType").equalsIgnoreCase("")) {
                this.screenType = getIntent().getStringExtra("screenType");
            }
            if (getIntent().getStringExtra("dietPlanId") != null && !getIntent().getStringExtra("dietPlanId").equalsIgnoreCase("")) {
                this.planId = getIntent().getStringExtra("dietPlanId");
            }
            if (getIntent().getStringExtra("dietPlanName") != null && !getIntent().getStringExtra("dietPlanName").equalsIgnoreCase("")) {
                this.planName = getIntent().getStringExtra("dietPlanName");
            }
            if (getIntent().getStringExtra("isPublic") != null && !getIntent().getStringExtra("isPublic").equalsIgnoreCase("")) {
                getIntent().getStringExtra("isPublic");
            }
            if (getIntent().getStringExtra("isRequested") != null && !getIntent().getStringExtra("isRequested").equalsIgnoreCase("")) {
                getIntent().getStringExtra("isRequested");
            }
            if (getIntent().getStringExtra("statusText") != null && !getIntent().getStringExtra("statusText").equalsIgnoreCase("")) {
                getIntent().getStringExtra("statusText");
            }
            if (getIntent().getStringExtra("planStatus") != null && !getIntent().getStringExtra("planStatus").equalsIgnoreCase("")) {
                getIntent().getStringExtra("planStatus");
            }
            if (getIntent().getStringExtra("clientType") != null && !getIntent().getStringExtra("clientType").equalsIgnoreCase("")) {
                this.clientType = getIntent().getStringExtra("clientType");
            }
            if (getIntent().getStringExtra("clientId") != null && !getIntent().getStringExtra("clientId").equalsIgnoreCase("")) {
                this.clientId = getIntent().getStringExtra("clientId");
            }
            if (getIntent().getStringExtra("clientName") != null && !getIntent().getStringExtra("clientName").equalsIgnoreCase("")) {
                this.clientName = getIntent().getStringExtra("clientName");
            }
            if (getIntent().getStringExtra("clientAge") != null && !getIntent().getStringExtra("clientAge").equalsIgnoreCase("")) {
                this.clientAge = getIntent().getStringExtra("clientAge");
            }
            if (getIntent().getStringExtra("clientGender") != null && !getIntent().getStringExtra("clientGender").equalsIgnoreCase("")) {
                this.clientGender = getIntent().getStringExtra("clientGender");
            }
            if (getIntent().getStringExtra("clientLevel") != null && !getIntent().getStringExtra("clientLevel").equalsIgnoreCase("")) {
                this.clientLevel = getIntent().getStringExtra("clientLevel");
            }
            if (getIntent().getStringExtra("recommendedCal") != null && !getIntent().getStringExtra("recommendedCal").equalsIgnoreCase("")) {
                this.recommendedCal = getIntent().getStringExtra("recommendedCal");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Sends system back through the same completeness check as the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    // An incomplete plan is deleted when the user chooses to go back
    public final void confirmExit() {
        // A complete plan closes at once. Otherwise a cancelable dialog offers to keep building or
        // to go back and delete.
        if (this.isPlanComplete) {
            finish();
        } else {
            CommonUtils.showCancelableConfirmDialog(this, "Plan is incomplete. Going back would delete this incomplete plan.", "Alert", "Continue building plan", "Go back", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The positive button, "Continue building plan", does nothing. Any other
                    // choice sets finishAfterSave before the request goes out, so the success
                    // event closes the screen.
                    if (which != DialogInterface.BUTTON_POSITIVE) {
                        DietPlanDaysActivity.this.finishAfterSave = true;
                        // With no client, the plan itself is deleted through deleteMealOrFood in
                        // "DietPlan" mode. The return skips the client-specific call below.
                        if (DietPlanDaysActivity.this.clientId == null || DietPlanDaysActivity.this.clientId.equals("")) {
                            new TrainerDietPlanBO(DietPlanDaysActivity.this).deleteMealOrFood(DietPlanDaysActivity.this.planId, "DietPlan", "");
                            CommonUtils.showProgress(DietPlanDaysActivity.this);
                            return;
                        }
                        TrainerDietPlanBO trainerDietPlanBO = new TrainerDietPlanBO(DietPlanDaysActivity.this);
                        String dietPlanId = DietPlanDaysActivity.this.planId;
                        String clientId = DietPlanDaysActivity.this.clientId;
                        // With a client, the delete endpoint is called directly as a form-encoded
                        // request carrying the stored auth token, the plan id, the "DietPlan" mode
                        // and the client id. The response is routed through StatusCheckCallback
                        // with a fresh TrainerDietPlanBO.
                        Call<BaseResponseDO> call = TrainerDietPlanBO.dietPlanApi.deleteClientDietPlan(CalculatorConstants.authToken, "application/x-www-form-urlencoded", dietPlanId, "DietPlan", clientId);
                        System.out.println("DELETE WORKOUT PLAN ID : " + dietPlanId);
                        System.out.println("MODE : " + "DietPlan");
                        System.out.println("CUSTOMER ID : " + clientId);
                        call.enqueue(new StatusCheckCallback(trainerDietPlanBO));
                        CommonUtils.showProgress(DietPlanDaysActivity.this);
                    }
                }
            }, true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Assigning only works in plan mode, with no client. The gymMemberSubscriptionAllowed
            // flag picks the gym client list or the general client list. Both receive screenType
            // "assignDiet" and the plan id.
            case R.id.assign_btn:
                if (this.clientId == null || this.clientId.equals("")) {
                    if (AppApplication.gymMemberSubscriptionAllowed) {
                        this.intent = new Intent(this, GymClientsActivity.class);
                        this.intent.putExtra("screenType", "assignDiet");
                        this.intent.putExtra("planId", this.planId);
                        startActivity(this.intent);
                        return;
                    }
                    this.intent = new Intent(this, ClientsListActivity.class);
                    this.intent.putExtra("screenType", "assignDiet");
                    this.intent.putExtra("planId", this.planId);
                    startActivity(this.intent);
                }
                break;
            case R.id.back_button:
                confirmExit();
                break;

            // Opens the client's other diet plans and forwards every client detail this screen
            // received, with previousAssigned set to true.
            case R.id.client_plans_btn:
                this.intent = new Intent(this, TrainerDietPlanListActivity.class);
                this.intent.putExtra("screenType", "client");
                this.intent.putExtra("clientId", this.clientId);
                this.intent.putExtra("clientType", this.clientType);
                this.intent.putExtra("clientName", this.clientName);
                this.intent.putExtra("clientAge", this.clientAge);
                this.intent.putExtra("clientGender", this.clientGender);
                this.intent.putExtra("clientLevel", this.clientLevel);
                this.intent.putExtra("recommendedCal", this.recommendedCal);
                this.intent.putExtra("previousAssigned", true);
                startActivity(this.intent);
                break;

            // Opens the client's diet analysis with an empty recordDate.
            case R.id.diet_analysis_icon:
                this.intent = new Intent(this, DietAnalysisActivity.class);
                this.intent.putExtra("customerUserId", this.clientId);
                this.intent.putExtra("recordDate", "");
                startActivity(this.intent);
                break;

            // In plan mode, opens the list of assigned clients unless the loaded count is "0", and
            // otherwise does nothing. With a client, opens that client's plan history. The count
            // check needs dietPlan to be loaded.
            case R.id.history_icon:
                if (this.clientId == null || this.clientId.equals("")) {
                    if (!this.dietPlan.getAssignClientCount().equalsIgnoreCase("0")) {
                        this.intent = new Intent(this, AssignPlanClientListActivity.class);
                        this.intent.putExtra("screenType", "Diet");
                        this.intent.putExtra("planId", this.planId);
                        this.intent.putExtra("planName", this.planName == null ? "" : this.planName);
                        startActivity(this.intent);
                        return;
                    }
                    return;
                }
                this.intent = new Intent(view.getContext(), TrainerDietPlanListActivity.class);
                this.intent.putExtra("screenType", "history");
                this.intent.putExtra("clientId", this.clientId);
                startActivity(this.intent);
                break;

            // Opens the note editor under the key "planNote", prefilled with the current note or
            // "". The saved text comes back through onNoteSaved.
            case R.id.notes_icon:
                this.bottomSheet = InputBottomSheet.newInstance("planNote", "", this.dietPlan.getNotes() == null ? "" : this.dietPlan.getNotes(), "edit", 0);
                this.bottomSheet.show(getSupportFragmentManager(), "");
                break;

            // A confirmed notification goes through ClientRepository as a "DIET" notification for
            // this client and plan, and then opens a progress dialog. An incomplete plan gets a
            // yellow toast and nothing is sent.
            case R.id.notify_client:
                if (this.isPlanComplete) {
                    CommonUtils.showConfirmDialog(this, "We will send a notification to your client about the plan. Click on OK button to send a notification now.", "Notify Client", "Ok", "cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                new ClientRepository(DietPlanDaysActivity.this).notifyClient(DietPlanDaysActivity.this, "DIET", DietPlanDaysActivity.this.clientId, DietPlanDaysActivity.this.planId);
                                CommonUtils.showProgress(DietPlanDaysActivity.this);
                            }
                        }
                    });
                } else {
                    CommonUtils.showColoredToast(this, "Please complete your plan before trying to notify your client", Toast.LENGTH_LONG, getResources().getColor(R.color.yellow));
                }
                break;

            // Opens the PDF link editor under the key "dietPlanPdf" with the current URL. Because
            // it is not cancelable, a tap outside or a back press does not close it. The result
            // comes back through onPdfSaved.
            case R.id.pdf_icon:
                DialogFragment pdfUrlSheet = InputBottomSheet.newInstance("dietPlanPdf", "", this.dietPlan.getPdfUrl() == null ? "" : this.dietPlan.getPdfUrl(), "edit", 0);
                pdfUrlSheet.setCancelable(false);
                pdfUrlSheet.show(getSupportFragmentManager(), "");
                break;

            // Tapping the label only opens an existing URL, through an ACTION_VIEW chooser. When
            // the label reads "Add Plan Pdf", the tap does nothing and adding is done from the
            // icon.
            case R.id.pdf_value:
                if (this.dietPlan.getPdfUrl() != null && !this.dietPlan.getPdfUrl().equalsIgnoreCase("")) {
                    this.intent = new Intent("android.intent.action.VIEW");
                    this.intent.setData(Uri.parse(this.dietPlan.getPdfUrl()));
                    startActivity(Intent.createChooser(this.intent, getResources().getString(R.string.open_pdf_using)));

                }
                break;
            default:
                break;
        }
    }

    /**
     * Despite its name, this only assigns light, regular, medium and bold typefaces to the label
     * and value views. Visibility is set elsewhere.
     */
    public final void applyViewVisibility() {
        CommonUtils.applyFontLight(this, this.planTitleLabel, this.historyText, this.notifyButton, this.planNameText, this.footerText, this.fibersLabel, this.macrosTitleText);
        CommonUtils.applyFontRegular(this, this.assignedCountText, this.createdByText, this.emptyText);
        CommonUtils.applyFontMedium(this, this.caloriesLabel, this.proteinsLabel, this.carbsLabel, this.fatsLabel, this.notesText);
        CommonUtils.applyFontBold(this, this.caloriesText, this.proteinsText, this.carbsText, this.fatsText, this.fibersText);
    }

    /**
     * Required by TrainerDietPlanBO.DietPlanCallback, like the empty methods below it. This screen
     * takes no action on any of these results.
     */
    @Override
    public void onCopySucceeded(BaseResponseDO baseResponseDO) {
    }

    @Override
    public void onCategoriesLoaded(DietCategoryDO dietCategoryDO) {
    }

    @Override
    public void onDietItemsLoaded(DietItemListDO dietItemListDO) {
    }

    @Override
    public void onRequestFailed(String message) {
    }

    @Override
    public void onDeleteSucceeded(BaseResponseDO baseResponseDO) {
    }

    @Override
    public void onMealItemCreated(CreateMealItemDO createMealItemDO) {
    }

    @Override
    public void onMealItemUnitsLoaded(MealItemUnitsDO mealItemUnitsDO) {
    }

    @Override
    public void onAssignSucceeded(BaseResponseDO baseResponseDO) {
    }

    /**
     * addDayNote sends the note and the PDF URL together, so the current URL, or "" if none, is
     * sent with the new note. notePending makes onRequestSucceeded apply the note locally once the
     * save succeeds.
     */
    @Override
    public void onNoteSaved(String key, String note) {
        this.noteText = note;
        this.pdfUrl = this.dietPlan.getPdfUrl() == null ? "" : this.dietPlan.getPdfUrl();
        this.notePending = true;
        CommonUtils.showProgress(this);
        TrainerDietPlanBO trainerDietPlanBO = new TrainerDietPlanBO(this);
        trainerDietPlanBO.listener = this;
        trainerDietPlanBO.addDayNote(this.planType, this.noteText, this.planId, this.clientId, this.pdfUrl);
    }

    /**
     * Mirrors onNoteSaved: the existing note is sent with the new URL. pdfPending makes
     * onRequestSucceeded reload the plan after the save.
     */
    @Override
    public void onPdfSaved(String url) {
        this.pdfUrl = url;
        this.noteText = this.dietPlan.getNotes() == null ? "" : this.dietPlan.getNotes();
        this.pdfPending = true;
        CommonUtils.showProgress(this);
        TrainerDietPlanBO trainerDietPlanBO = new TrainerDietPlanBO(this);
        trainerDietPlanBO.listener = this;
        trainerDietPlanBO.addDayNote(this.planType, this.noteText, this.planId, this.clientId, this.pdfUrl);
    }

    /**
     * Required by InputBottomSheet.InputSheetListener; this screen does nothing with generic item
     * saves.
     */
    @Override
    public void onItemSaved(String value, String type, String key, String mode, int position) {
    }
}
