/*
 * Displays and edits one diet plan, either a weekly plan browsed through a seven-day strip or a
 * daily plan, optionally as assigned to one client. onCreate reads the intent extras and builds
 * the options menu; each onResume calls fetchDietPlan, whose days result reaches
 * onDietPlanDaysLoaded, which picks the day matching selectedDate and calls loadDietData for its
 * meals. Meal lists arrive as EventBus events in onSuccessEvent(DietPlanMealListDO), which builds
 * the meal adapter and macro totals. Edits go through TrainerDietPlanBO, and BaseResponseDO
 * successes trigger reloads. Public string fields such as dietPlanId, dayId, selectedDate, mealId
 * and pendingAction carry state between these steps.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.batches.BatchList;
import com.elsaro.trainerapp.model.batches.BatchListDO;
import com.elsaro.trainerapp.model.diet.DietItemListDO;
import com.elsaro.trainerapp.model.diet.DietPlanDaysDO;
import com.elsaro.trainerapp.model.diet.DietPlanOperationsDO;
import com.elsaro.trainerapp.model.trainer.TrainerLeaveListDO;
import com.elsaro.trainerapp.model.trainer.dietplan.ClientAssignDietPlanDO;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietCategoryDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.batches.bottomsheet.BatchSelectSheet;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.GymClientsActivity;
import com.elsaro.trainerapp.view.dashboard.diet.bottomsheets.AddFoodBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.AssignPlanClientListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.InputBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter.AssignMealAdapter;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter.DietMealsAdapter;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter.WeekDayAdapter;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet.DateSelectSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet.DietOperationsSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet.MealItemListFragment;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet.MealPlanPickerSheet;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewDietPlanActivity extends AppCompatActivity implements
        View.OnClickListener,
        TrainerDietPlanBO.DietPlanCallback,
        WeekDayAdapter.DayPickerCallback,
        DietOperationsSheet.DietOperationsHost,
        InputBottomSheet.InputSheetListener,
        AddFoodBottomSheet.FoodAddListener,
        MealPlanPickerSheet.MealPickerHost,
        TrainerBO.TrainerResultListener,
        BatchSelectSheet.BatchSelectListener,
        DateSelectSheet.DateSelectListener {

    /**
     * Mode taken from the "screenType" extra. "history" keeps the options button hidden.
     * "assignDiet" makes the success dialog close the screen.
     */
    public String screenType = "";
    /**
     * Empty when the screen opens without a plan; onSuccessEvent(DietPlanMealListDO) then fills it
     * from the response. While it is empty, the assigned-clients row stays hidden and
     * chooseAssignTarget does nothing.
     */
    public String dietPlanId = "";
    public String dietPlanName = "";
    /**
     * Together with isRequested this decides planStatus: "1"/"1" gives Public, "0"/"1" gives
     * Requested, and any other pair gives Private.
     */
    public String isPublic = "";
    public String isRequested = "";
    /**
     * A value of "Public" puts copy and add actions behind a notice dialog. It is recomputed on
     * each meal list event.
     */
    public String planStatus = "";
    /**
     * Holds the last PDF link saved through onPdfSaved. Every note save sends it along, so saving
     * a note keeps the link.
     */
    public String requestReason = "";
    public String clientType = "";
    /**
     * Non-empty when the plan is viewed for one client. It switches the title, the options menu
     * and the history-or-assignees branches.
     */
    public String clientId = "";
    public String clientName = "";
    public String clientAge = "";
    public String clientGender = "";
    public String clientLevel = "";
    public String assignClientFlag = "";
    public String recommendedCalories = "";
    /**
     * Day of a weekly plan currently shown, taken from the days response at the index of
     * selectedDate. It is empty for daily plans, and an empty dayId in a note save means a
     * plan-level note.
     */
    public String dayId = "";
    /**
     * Kept in yyyy-MM-dd, the same format as weekDates, so the two can be matched. It defaults to
     * today when the days arrive.
     */
    public String selectedDate = "";
    /**
     * Passed through unchanged as the offset of every meal list request.
     */
    public String pageOffset = "0";
    public String planNotes = "";
    public String dayNotes = "";
    public String deleteMealItemId = "";
    /**
     * Meal that saveFoodEntry adds food to. It is cleared after each success or failure, so a
     * later add never reuses a stale meal.
     */
    public String mealId = "";
    /**
     * Holds "planNote" or "dayNote" after the last note save. onPdfSaved uses it to decide which
     * note to resend with the link, and treats "" as a day note.
     */
    public String noteType = "";
    /**
     * Meal id captured by confirmDeleteDiet for the delete dialog listener. It is also passed to
     * loadDietData, which uses it only for the "delete" action.
     */
    public String deleteDietId = "";
    /**
     * Selects which request loadDietData issues. Within this class it is only ever reset to "", so
     * those calls end in the meal list branch.
     */
    public String pendingAction = "";
    public String mealTypeFilter = "";
    public String dayFilter = "";
    public String mealFilter = "";
    /**
     * Assigned-client count as a string, first from the "assignClient" extra and later from each
     * meal list response. "0" or "" leaves the assignees entry out of the menu.
     */
    public String totalClients = "";
    /**
     * Stays "WeeklyDiet" unless the intent or a returned result says otherwise. "DailyDiet" skips
     * the week strip and day notes.
     */
    public String dietPlanType = "WeeklyDiet";
    public String dietSubType = "";
    public String mealSubType = "";
    /**
     * This and the next four fields feed MealPlanPickerSheet and other one-shot steps; all five
     * are cleared on every BaseResponseDO success event.
     */
    public String planStatusText = "";
    public String requestTag = "";
    public String requestTarget = "";
    public String copyTargetId = "";
    public String mealSearchText = "";
    public String assignedCategory = "";
    /**
     * Date chosen in DateSelectSheet for an assignment. It is compared with today in dd/MM/yyyy to
     * choose between the scheduled and assigned wording.
     */
    public String scheduleDate = "";
    public String isHistory = "";
    public String dietHistoryId = "";
    /**
     * Holds "assignDiet" between a batch pick and the success dialog, which clears it on Ok.
     */
    public String assignAction = "";
    /**
     * Copied from the first meal that carries the flag and passed to the add-meal screen. It stays
     * "" if no meal has the flag.
     */
    public String showMealToCustomer = "";
    /**
     * Normalised to "1" or "0" from each days response, sent back in fetchDietPlan and handed to
     * the options sheet. It is "" until the first response.
     */
    public String allowPdfFlag = "";
    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public TextView titleText;
    public RelativeLayout assignedClientsLayout;
    public TextView assignedOnText;
    public TextView createdByText;
    public LinearLayout weeklyDietLayout;
    public View dietContentView;
    public RecyclerView weeklyDietRecycler;
    public LinearLayout macroSummaryLayout;
    public TextView caloriesLabelText;
    public TextView caloriesText;
    public ProgressBar macroProgressBar;
    public TextView proteinText;
    public TextView totalLabelText;
    public TextView carbsText;
    public TextView fibersLabelText;
    public TextView fatsText;
    public TextView fiberLabelText;
    public TextView fibersText;
    public TextView proteinLabelText;
    public LinearLayout notesLayout;
    public TextView dayNameText;
    public TextView notesText;
    public LinearLayout dayNotesLayout;
    public TextView dayLabelText;
    public TextView dayNoteText;
    public LinearLayout pdfLayout;
    public TextView pdfLinkText;
    public TextView emptyStateText;
    public RecyclerView mealListRecycler;
    public FloatingActionButton optionsFab;
    /**
     * Reused for every screen this activity launches; each launcher overwrites it.
     */
    public Intent intent;
    /**
     * Monday through Sunday, index-aligned with weekDates and with the day list from the server.
     */
    public ArrayList<String> weekDayNames;
    public ArrayList<String> weekDates;
    /**
     * Last MealPlanPickerSheet shown, replaced each time a new one opens.
     */
    public MealPlanPickerSheet activeSheet;
    /**
     * Drops trailing zeros and keeps at most two decimals, so 100.0 shows as "100" and 3.14159 as
     * "3.14".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#.##");
    public InputBottomSheet callbackTarget;
    /**
     * Last days response. It is null until onDietPlanDaysLoaded runs; the PDF link and the
     * assignee count are read from it later.
     */
    public DietPlanDaysDO dietPlanDays;
    /**
     * Last meal list response. Adapter callbacks index into it by position to find meals and
     * items.
     */
    public DietPlanMealListDO dietPlanMealList;
    public ClientAssignDietPlanDO assignedDietPlan;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Sums over all items of an assigned plan, rebuilt from zero by computeAssignedMacros.
     */
    public double totalCalories = 0.0;
    public double totalProteins = 0.0;
    public double totalCarbs = 0.0;
    public double totalFats = 0.0;
    public double totalFibers = 0.0;
    /**
     * Sums over items that have a record id, rebuilt from zero by computeMealMacros.
     */
    public double consumedCalories = 0.0;
    public double consumedProteins = 0.0;
    public double consumedCarbs = 0.0;
    public double consumedFats = 0.0;
    public double consumedFibers = 0.0;
    /**
     * Planned sums, rebuilt by computeMealMacros; that method decides which items count.
     */
    public double targetCalories = 0.0;
    public double targetProteins = 0.0;
    public double targetCarbs = 0.0;
    public double targetFats = 0.0;
    public double targetFibers = 0.0;
    /**
     * Set from each meal list response. True switches the summary to consumed/target with a
     * progress bar.
     */
    public boolean isAssignedByTrainer = false;
    public boolean isPlanComplete = true;
    /**
     * Set by onNoteSaved so the next success redraws the note views; cleared once that is done.
     */
    public boolean notesPending = false;
    /**
     * Set by onPdfSaved so the next onRequestSucceeded refetches the days and shows the new link.
     */
    public boolean refreshPending = false;
    /**
     * Limits the options tooltip call to once per activity instance, even though the days load on
     * every resume.
     */
    public boolean tipShown = false;
    /**
     * When true, the next meal list event opens the meal picker instead of redrawing the screen,
     * and then clears the flag.
     */
    public boolean showMealSheetPending = false;
    /**
     * Used as the request code for the template list. onActivityResult checks it against the
     * result code.
     */
    public int activityRequestCode = 124;
    public AssignMealAdapter assignPlanAdapter;
    public DietMealsAdapter dietPlanAdapter;
    /**
     * Units from the latest units request, handed to AddFoodBottomSheet. It is null if the sheet
     * opens before they load.
     */
    public MealItemUnitsDO selectedMealItemUnits;
    /**
     * Entries for the options sheet, rebuilt by buildOperationsMenu. An empty list keeps the
     * options button hidden.
     */
    public ArrayList<DietPlanOperationsDO> dietOperations = new ArrayList<>();
    private final ArrayList<ClientAssignDietPlanDO.AssignDietPlanListDO.AssignMealItemDO> itemPopUpList = new ArrayList<>();

    /**
     * Static so adapter callbacks can pass the activity explicitly. The id goes into deleteDietId
     * before the dialog shows, which is how NewDietPlanDeleteDialogListener, given only the
     * activity, can find the meal to delete.
     */
    public static void confirmDeleteDiet(NewDietPlanActivity activity, String dietId) {
        activity.deleteDietId = dietId;
        CommonUtils.showConfirmDialogWithOptions(
                activity,
                "Are you sure you want to delete this diet schedule?",
                "Delete",
                "Yes",
                "No",
                new NewDietPlanDeleteDialogListener(activity),
                true,
                false
        );
    }

    /**
     * Same pattern as confirmDeleteDiet, storing the item in deleteMealItemId for
     * NewDietPlanMealItemDeleteListener. Any exception while showing the dialog is logged and
     * nothing is shown.
     */
    public static void confirmDeleteMealItem(NewDietPlanActivity activity, String mealItemId) {
        try {
            activity.deleteMealItemId = mealItemId;
            CommonUtils.showConfirmDialogWithOptions(
                    activity,
                    "Are you sure you want to delete this meal item?",
                    "Delete",
                    "Yes",
                    "No",
                    new NewDietPlanMealItemDeleteListener(activity),
                    true,
                    false
            );
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Answer to loadBatchList from chooseAssignTarget or from the retry in onRequestFailed. A null
     * or empty list, or one where no batch has members, ends in showNoBatchesAlert. Otherwise the
     * remaining batches go to BatchSelectSheet, whose choice returns through onBatchesSelected.
     */
    @Override
    public void onBatchListLoaded(BatchListDO bldo) {
        CommonUtils.dismissProgress(this);
        if (bldo.getBatchList() == null || bldo.getBatchList().size() <= 0) {
            showNoBatchesAlert();
            return;
        }
        // Only batches that have enrolled members can be offered
        ArrayList<BatchList> batches = new ArrayList<>();
        for (int i = 0; i < bldo.getBatchList().size(); i++) {
            // Skips null, "" and "0" counts, so "12" is kept. Any other string, even a non-numeric
            // one, is treated as having members.
            if (bldo.getBatchList().get(i).getTotalEnrolled() != null && !bldo.getBatchList().get(i).getTotalEnrolled().equalsIgnoreCase("") && !bldo.getBatchList().get(i).getTotalEnrolled().equalsIgnoreCase("0")) {
                batches.add(bldo.getBatchList().get(i));
            }
        }
        if (batches.size() > 0) {
            BatchSelectSheet.newInstance(batches, "")
                    .show(getSupportFragmentManager(), "");
        } else {
            showNoBatchesAlert();
        }
    }

    /**
     * Handles the days response requested by fetchDietPlan. It sets the header, the PDF flag and
     * the notes. For a weekly plan it then finds the day of selectedDate and loads that day's
     * meals; for a daily plan it loads meals without a day. Any exception is logged and leaves the
     * remaining views as they were.
     */
    @Override
    public void onDietPlanDaysLoaded(DietPlanDaysDO dietPlanDays) {
        CommonUtils.dismissProgress(this);
        try {
            this.dietPlanDays = dietPlanDays;
            CommonUtils.showViews(titleText);
            if (screenType.equalsIgnoreCase("history")) {
                CommonUtils.hideViews(optionsFab);
            } else if (dietOperations == null || dietOperations.size() <= 0) {
                CommonUtils.hideViews(optionsFab);
            } else {
                CommonUtils.showViews(optionsFab);
            }
            // Any value other than "1" becomes "0", so later comparisons only ever see those two
            // strings.
            if (this.dietPlanDays.getAllowPdfOption() != null && !this.dietPlanDays.getAllowPdfOption().equalsIgnoreCase("") && this.dietPlanDays.getAllowPdfOption().equalsIgnoreCase("1")) {
                allowPdfFlag = this.dietPlanDays.getAllowPdfOption();
            } else {
                allowPdfFlag = "0";
            }
            // Title order: the name from the intent, then the server's plan name, then a generic
            // label that depends on whether a client is set.
            if (dietPlanName != null && !dietPlanName.equalsIgnoreCase("")) {
                titleText.setText(dietPlanName);
            } else if (this.dietPlanDays.getPlanName() != null && !this.dietPlanDays.getPlanName().equalsIgnoreCase("")) {
                titleText.setText(this.dietPlanDays.getPlanName());
            } else if (!clientId.equalsIgnoreCase("")) {
                titleText.setText("Current diet plan");
            } else {
                titleText.setText("Diet plan");
            }
            // Daily plans have no day strip. The day id is cleared so the meal request covers the
            // whole plan, then units and categories are requested, each with its own progress
            // indicator.
            if (dietPlanType != null && !dietPlanType.equalsIgnoreCase("") && dietPlanType.equalsIgnoreCase("DailyDiet")) {
                CommonUtils.hideViews(weeklyDietLayout, dietContentView, emptyStateText);
                pendingAction = "";
                dayId = "";
                loadDietData(dietPlanId, deleteDietId, "", isRequested, mealTypeFilter, dayFilter, mealFilter, selectedDate, clientId, "", dietSubType, mealSubType, pageOffset);
                TrainerDietPlanBO dpbo = new TrainerDietPlanBO(this);
                dpbo.listener = this;
                dpbo.loadMealItemUnits();
                loadPlanTotals();
            } else if (this.dietPlanDays.getDietPlanDays() == null || this.dietPlanDays.getDietPlanDays().size() <= 0) {
                CommonUtils.hideViews(weeklyDietLayout, dietContentView);
                CommonUtils.showViews(emptyStateText);
                emptyStateText.setText("No data available");
            } else {
                CommonUtils.hideViews(emptyStateText);
                CommonUtils.showViews(weeklyDietLayout, dietContentView);
                if (selectedDate.equalsIgnoreCase("")) {
                    // Uses the same yyyy-MM-dd pattern as weekDates, so today is found in the loop
                    // below.
                    selectedDate = CommonUtils.formatDate(new Date(), "yyyy-MM-dd");
                }
                // Index i of weekDates also indexes the server's day list, so day i is taken as
                // the i-th weekday from Monday. A yyyy-MM-dd string holds only digits and hyphens,
                // which are literal in a regex, so matches acts as an equality test. A day list
                // shorter than the matched index throws, and the outer catch skips the rest of the
                // method.
                for (int i = 0; i < weekDates.size(); i++) {
                    if (weekDates.get(i).matches(selectedDate)) {
                        dayId = this.dietPlanDays.getDietPlanDays().get(i).getDayId();
                        this.dietPlanDays.getDietPlanDays().get(i).getDayName();
                        if (this.dietPlanDays.getDietPlanDays().get(i).getDayNotes() != null) {
                            dayNotes = this.dietPlanDays.getDietPlanDays().get(i).getDayNotes();
                        } else {
                            dayNotes = "";
                        }
                        // The day notes row is shown first and hidden again when the day has no
                        // note.
                        CommonUtils.showViews(dayNotesLayout);
                        if (dayNotes == null || dayNotes.equalsIgnoreCase("")) {
                            CommonUtils.hideViews(dayNotesLayout);
                        } else {
                            dayNoteText.setText(dayNotes);
                        }
                        pendingAction = "";
                        // Starts the meal list request for that day and the units request. The
                        // meals come back as a DietPlanMealListDO event.
                        loadDietData(dietPlanId, deleteDietId, "", isRequested, mealTypeFilter, dayFilter, mealFilter, selectedDate, clientId, dayId, dietSubType, mealSubType, pageOffset);
                        fetchDayPlan();
                        loadPlanTotals();
                    }
                }
                // The adapter gets the plan, client and week data, and this activity as its day
                // picker callback.
                WeekDayAdapter adapter = new WeekDayAdapter(
                        this,
                        this.dietPlanDays.getDietPlanDays(),
                        dietPlanId,
                        dietPlanName,
                        clientId,
                        clientType,
                        screenType,
                        clientName,
                        assignClientFlag,
                        clientAge,
                        clientGender,
                        recommendedCalories,
                        weekDayNames,
                        weekDates,
                        selectedDate,
                        dietPlanType,
                        this
                );
                // Seven columns, one per entry of weekDayNames, so the whole week fits on one row.
                weeklyDietRecycler.setLayoutManager(new GridLayoutManager(this, 7));
                weeklyDietRecycler.setHasFixedSize(true);
                weeklyDietRecycler.setNestedScrollingEnabled(false);
                weeklyDietRecycler.setAdapter(adapter);
            }
            // An empty plan id hides the row, and a missing or "0" count leaves it unchanged.
            // Otherwise a count of "1" reads "Assigned to: 1 customer  " and "4" reads "Assigned
            // to: 4 customers  ".
            if (dietPlanId == null || dietPlanId.equalsIgnoreCase("")) {
                CommonUtils.hideViews(assignedClientsLayout);
            } else if (this.dietPlanDays.getAssignClientCount() == null || this.dietPlanDays.getAssignClientCount().equalsIgnoreCase("") || this.dietPlanDays.getAssignClientCount().equalsIgnoreCase("0")) {

            } else {
                CommonUtils.showViews(assignedClientsLayout, assignedOnText);
                if (this.dietPlanDays.getAssignClientCount().equalsIgnoreCase("1")) {
                    assignedOnText.setText("Assigned to: " + this.dietPlanDays.getAssignClientCount() + " customer  ");
                } else {
                    assignedOnText.setText("Assigned to: " + this.dietPlanDays.getAssignClientCount() + " customers  ");
                }
            }
            // Only "1" marks the plan complete; null or any other value clears the flag.
            if (this.dietPlanDays.getIsPlanComplete() != null && this.dietPlanDays.getIsPlanComplete().equalsIgnoreCase("1")) {
                isPlanComplete = true;
                if (dietPlanId == null || dietPlanId.equalsIgnoreCase("")) {
                    if (clientId != null && !clientId.equalsIgnoreCase("")) {

                    }
                }
            } else {
                isPlanComplete = false;
            }
            // A resource value of "0" shows the plan totals. The server strings are shown as they
            // come, and a missing value is shown as zero, such as "0 Kcal".
            if (this.getResources().getString(R.string.HIDE_DIET_PLAN_CALORIES_BREAKDOWN).equalsIgnoreCase("0")) {
                CommonUtils.showViews(macroSummaryLayout);
                if (this.dietPlanDays.getTotalCalories() != null && !this.dietPlanDays.getTotalCalories().equalsIgnoreCase("")) {
                    caloriesText.setText(this.dietPlanDays.getTotalCalories() + " Kcal");
                } else {
                    caloriesText.setText("0 Kcal");
                }
                if (this.dietPlanDays.getTotalProteins() != null && !this.dietPlanDays.getTotalProteins().equalsIgnoreCase("")) {
                    proteinText.setText(this.dietPlanDays.getTotalProteins() + " gm");
                } else {
                    proteinText.setText("0 gm");
                }
                if (this.dietPlanDays.getTotalCarbs() != null && !this.dietPlanDays.getTotalCarbs().equalsIgnoreCase("")) {
                    carbsText.setText(this.dietPlanDays.getTotalCarbs() + " gm");
                } else {
                    carbsText.setText("0 gm");
                }
                if (this.dietPlanDays.getTotalFats() != null && !this.dietPlanDays.getTotalFats().equalsIgnoreCase("")) {
                    fatsText.setText(this.dietPlanDays.getTotalFats() + " gm");
                } else {
                    fatsText.setText("0 gm");
                }
                if (this.dietPlanDays.getTotalFibers() != null && !this.dietPlanDays.getTotalFibers().equalsIgnoreCase("")) {
                    fibersText.setText(this.dietPlanDays.getTotalFibers() + " gm");
                } else {
                    fibersText.setText("0 gm");
                }
            } else {
                CommonUtils.hideViews(macroSummaryLayout);
            }
            CommonUtils.showViews(notesLayout);
            // planNotes is updated only when the server has a note, so an empty response keeps the
            // previous cached text.
            if (this.dietPlanDays.getNotes() != null && !this.dietPlanDays.getNotes().equalsIgnoreCase("")) {
                notesText.setText(this.dietPlanDays.getNotes());
                planNotes = this.dietPlanDays.getNotes();
            } else {
                CommonUtils.hideViews(notesLayout);
            }
            CommonUtils.showViews(pdfLayout);
            // The PDF row stays visible only when the days response carries a URL. In that case
            // the link text is styled, and onClick opens it.
            if (this.dietPlanDays.getPdfUrl() == null || this.dietPlanDays.getPdfUrl().equalsIgnoreCase("")) {
                CommonUtils.hideViews(pdfLayout);
                if (clientId != null && !clientId.equalsIgnoreCase("")) {
                    CommonUtils.hideViews(pdfLayout);
                }
                if (clientType.equals("OPT") || clientType.equals("GT")) {
                    CommonUtils.hideViews(pdfLayout);
                }
            } else {
                pdfLinkText.setText("View Plan Pdf");
                pdfLinkText.setTextColor(getResources().getColor(R.color.diet_pdf_link_color));
                pdfLinkText.setPaintFlags(8);
                if (!clientType.equals("OPT")) {
                    if (clientType.equals("GT")) {
                    }
                }
            }
            // The days load on every resume, but tipShown keeps the tooltip call to one per
            // activity instance.
            if (!tipShown) {
                tipShown = true;
                CommonUtils.showTooltipOnce(
                        this,
                        optionsFab,
                        "Click on this button to view more options",
                        "DIET_OTPIONS_TIP"
                );
            }
            // Runs last, so these two views end up hidden whatever the branches above did.
            CommonUtils.hideViews(assignedClientsLayout, createdByText);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Called by AddFoodBottomSheet when food is saved. The target meal comes from the mealId field
     * rather than from the arguments, and a null clientId is sent as "". Success reaches
     * onMealItemCreated, which clears mealId and reloads the day; failure reaches onRequestFailed,
     * which also clears it.
     */
    @Override
    public void saveFoodEntry(
            String sessionId,
            String itemId,
            String cal,
            String qty,
            String unit,
            String prot,
            String carb,
            String fat,
            String fiber,
            String mealItemId,
            String masterItemId,
            int day,
            int meal,
            String source,
            String isVeg,
            String qtyInMl,
            String qtyInGms,
            String itemName,
            String categoryId,
            String subType
    ) {
        CommonUtils.showProgress(this);
        TrainerDietPlanBO dietPlanBo = new TrainerDietPlanBO(this);
        dietPlanBo.listener = this;
        String safeMealId = mealId;
        String safeClientId = clientId;
        dietPlanBo.addFoodToPlan(
                sessionId,
                "",
                cal,
                qty,
                unit,
                prot,
                carb,
                fat,
                fiber,
                source,
                isVeg,
                qtyInMl,
                qtyInGms,
                itemName,
                itemId,
                categoryId,
                subType,
                safeMealId,
                safeClientId == null ? "" : safeClientId
        );
    }

    @Override
    public void onMealItemUnitsLoaded(MealItemUnitsDO mealItemUnitsDO) {
        CommonUtils.dismissProgress(this);
        try {
            // Caches the units for the next AddFoodBottomSheet; both fetchDayPlan and the
            // daily-plan path request them.
            selectedMealItemUnits = mealItemUnitsDO;
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Dispatches on its pendingAction argument, not the field. "delete" deletes the meal
     * dietPlanIdToDelete, "planPublic" sends the publish request, "getDietPlan" lists plans and
     * "copyPlan" copies into selectedDayId. Anything else, including "", loads the meals of one
     * day. This activity handles meal lists in onSuccessEvent(DietPlanMealListDO) and errors in
     * onErrorEvent, whose retry calls this method again.
     */
    public final void loadDietData(String dietPlanId, String dietPlanIdToDelete, String pendingAction, String isRequested, String mealTypeFilter, String dayFilter, String mealFilter, String selectedDate, String clientId, String selectedDayId, String dietSubTypeFilter, String mealSubTypeFilter, String offset) {
        try {
            CommonUtils.showProgressWithMessage(this, "Please wait...", Boolean.TRUE);
            TrainerDietPlanBO dietPlanBo = new TrainerDietPlanBO(this);
            if (pendingAction.equalsIgnoreCase("delete")) {
                dietPlanBo.deleteMealOrFood(dietPlanIdToDelete, "Meal", clientId);
            } else if (pendingAction.equalsIgnoreCase("planPublic")) {
                dietPlanBo.requestDietPlan(isRequested, dietPlanId);
            } else if (pendingAction.equalsIgnoreCase("getDietPlan")) {
                dietPlanBo.loadTrainerDietPlans(mealFilter, 1);
            } else if (pendingAction.equalsIgnoreCase("copyPlan")) {
                dietPlanBo.copyDietPlan(dietPlanId, dayFilter, mealTypeFilter, selectedDayId, dietSubTypeFilter, clientId, mealSubTypeFilter);
            } else {
                // isHistory and dietHistoryId come from the fields, so a history view keeps
                // loading history meals for any day.
                dietPlanBo.loadDietPlanMeals(dietPlanId, clientId, selectedDayId, selectedDate, offset, isHistory, dietHistoryId);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Without a plan id nothing happens. A plan viewed without a client offers a choice between
     * clients and a batch; the batch path loads batches and continues in onBatchListLoaded. With a
     * client set, the client picker opens directly.
     */
    public void chooseAssignTarget() {
        try {
            if (dietPlanId == null || dietPlanId.equalsIgnoreCase("")) {

            } else if (clientId == null || clientId.equals("")) {
                CommonUtils.showConfirmDialogWithOptions(
                        this,
                        "Please choose one option",
                        "Select",
                        "Select clients",
                        "Select a batch",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    openClientSelection();
                                } else {
                                    CommonUtils.showProgress(NewDietPlanActivity.this);
                                    TrainerBO trainerBo = new TrainerBO(NewDietPlanActivity.this);
                                    trainerBo.listener = NewDietPlanActivity.this;
                                    trainerBo.loadBatchList();
                                }
                            }
                        },
                        true,
                        true
                );
            } else {
                openClientSelection();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Totals every meal item of an assigned plan. Null or empty values are skipped. A non-numeric
     * string throws NumberFormatException, which the catch logs, leaving the text views as they
     * were. Example: calories "120" and "80.5" give 200.5, shown as "200.5 Kcal".
     */
    public final void computeAssignedMacros(ClientAssignDietPlanDO clientAssignedPlanDO) {
        try {
            totalCalories = 0.0;
            totalProteins = 0.0;
            totalCarbs = 0.0;
            totalFats = 0.0;
            totalFibers = 0.0;
            for (int i = 0; i < clientAssignedPlanDO.getDietPlanList().size(); i++) {
                // A meal whose item list is null throws here, so each list is expected to be
                // non-null, though it may be empty.
                if (clientAssignedPlanDO.getDietPlanList().get(i).getMealItems().size() > 0) {
                    for (int j = 0; j < clientAssignedPlanDO.getDietPlanList().get(i).getMealItems().size(); j++) {
                        if (clientAssignedPlanDO.getDietPlanList().get(i).getMealItems().get(j).getCalories() != null && !clientAssignedPlanDO.getDietPlanList().get(i).getMealItems().get(j).getCalories().equalsIgnoreCase("")) {
                            totalCalories += Double.parseDouble(clientAssignedPlanDO.getDietPlanList().get(i).getMealItems().get(j).getCalories());
                        }
                        if (clientAssignedPlanDO.getDietPlanList().get(i).getMealItems().get(j).getProtiensInGms() != null && !clientAssignedPlanDO.getDietPlanList().get(i).getMealItems().get(j).getProtiensInGms().equalsIgnoreCase("")) {
                            totalProteins += Double.parseDouble(clientAssignedPlanDO.getDietPlanList().get(i).getMealItems().get(j).getProtiensInGms());
                        }
                        if (clientAssignedPlanDO.getDietPlanList().get(i).getMealItems().get(j).getCarbsInGms() != null && !clientAssignedPlanDO.getDietPlanList().get(i).getMealItems().get(j).getCarbsInGms().equalsIgnoreCase("")) {
                            totalCarbs += Double.parseDouble(clientAssignedPlanDO.getDietPlanList().get(i).getMealItems().get(j).getCarbsInGms());
                        }
                        if (clientAssignedPlanDO.getDietPlanList().get(i).getMealItems().get(j).getFatsInGms() != null && !clientAssignedPlanDO.getDietPlanList().get(i).getMealItems().get(j).getFatsInGms().equalsIgnoreCase("")) {
                            totalFats += Double.parseDouble(clientAssignedPlanDO.getDietPlanList().get(i).getMealItems().get(j).getFatsInGms());
                        }
                        if (clientAssignedPlanDO.getDietPlanList().get(i).getMealItems().get(j).getFibersInGms() != null && !clientAssignedPlanDO.getDietPlanList().get(i).getMealItems().get(j).getFibersInGms().equalsIgnoreCase("")) {
                            totalFibers += Double.parseDouble(clientAssignedPlanDO.getDietPlanList().get(i).getMealItems().get(j).getFibersInGms());
                        }
                    }
                }
            }
            caloriesText.setText(decimalFormat.format(totalCalories) + " Kcal");
            proteinText.setText(decimalFormat.format(totalProteins) + " gm");
            carbsText.setText(decimalFormat.format(totalCarbs) + " gm");
            fatsText.setText(decimalFormat.format(totalFats) + " gm");
            fibersText.setText(decimalFormat.format(totalFibers) + " gm");
            // Assigned plans show totals only, never progress.
            CommonUtils.hideViews(macroProgressBar);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Splits each macro into consumed and target sums and draws the summary. Example: item A has a
     * record id, added-by-trainer "0" and 100 kcal; item B has no record id and 200 kcal; item C
     * has a record id, flag "1" and 50 kcal. Consumed is 100 + 50 = 150, and target is 200 + 50 =
     * 250.
     */
    public final void computeMealMacros(DietPlanMealListDO dietPlanMealListDO) {
        try {
            consumedCalories = 0.0;
            consumedProteins = 0.0;
            consumedCarbs = 0.0;
            consumedFats = 0.0;
            consumedFibers = 0.0;
            targetCalories = 0.0;
            targetProteins = 0.0;
            targetCarbs = 0.0;
            targetFats = 0.0;
            targetFibers = 0.0;
            for (int i = 0; i < dietPlanMealListDO.getDietPlanList().size(); i++) {
                if (dietPlanMealListDO.getDietPlanList().get(i).getMealItems().size() > 0) {
                    for (int j = 0; j < dietPlanMealListDO.getDietPlanList().get(i).getMealItems().size(); j++) {
                        // Items with a record id count as consumed; trainer-added ones also count towards the target
                        if (dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getRecordId() != null && !dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getRecordId().equalsIgnoreCase("")) {
                            // A null flag counts as trainer-added; only an explicit "0" keeps a
                            // recorded item out of the target.
                            boolean isTrainerItem = dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getIsAddedByTrainer() == null || !dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getIsAddedByTrainer().equalsIgnoreCase("0");
                            if (dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getCalories() != null && !dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getCalories().equalsIgnoreCase("")) {
                                consumedCalories += Double.parseDouble(dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getCalories());
                                if (isTrainerItem) {
                                    targetCalories += Double.parseDouble(dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getCalories());
                                }
                            }
                            if (dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getProtiensInGms() != null && !dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getProtiensInGms().equalsIgnoreCase("")) {
                                consumedProteins += Double.parseDouble(dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getProtiensInGms());
                                if (isTrainerItem) {
                                    targetProteins += Double.parseDouble(dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getProtiensInGms());
                                }
                            }
                            if (dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getCarbsInGms() != null && !dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getCarbsInGms().equalsIgnoreCase("")) {
                                consumedCarbs += Double.parseDouble(dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getCarbsInGms());
                                if (isTrainerItem) {
                                    targetCarbs += Double.parseDouble(dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getCarbsInGms());
                                }
                            }
                            if (dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getFatsInGms() != null && !dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getFatsInGms().equalsIgnoreCase("")) {
                                consumedFats += Double.parseDouble(dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getFatsInGms());
                                if (isTrainerItem) {
                                    targetFats += Double.parseDouble(dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getFatsInGms());
                                }
                            }
                            if (dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getFibersInGms() != null && !dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getFibersInGms().equalsIgnoreCase("")) {
                                consumedFibers += Double.parseDouble(dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getFibersInGms());
                                if (isTrainerItem) {
                                    targetFibers += Double.parseDouble(dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getFibersInGms());
                                }
                            }
                        } else {
                            // Items without a record id are planned but not logged, so they add to
                            // the target only.
                            if (dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getCalories() != null && !dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getCalories().equalsIgnoreCase("")) {
                                targetCalories += Double.parseDouble(dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getCalories());
                            }
                            if (dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getProtiensInGms() != null && !dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getProtiensInGms().equalsIgnoreCase("")) {
                                targetProteins += Double.parseDouble(dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getProtiensInGms());
                            }
                            if (dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getCarbsInGms() != null && !dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getCarbsInGms().equalsIgnoreCase("")) {
                                targetCarbs += Double.parseDouble(dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getCarbsInGms());
                            }
                            if (dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getFatsInGms() != null && !dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getFatsInGms().equalsIgnoreCase("")) {
                                targetFats += Double.parseDouble(dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getFatsInGms());
                            }
                            if (dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getFibersInGms() != null && !dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getFibersInGms().equalsIgnoreCase("")) {
                                targetFibers += Double.parseDouble(dietPlanMealListDO.getDietPlanList().get(i).getMealItems().get(j).getFibersInGms());
                            }
                        }
                    }
                }
            }
            // Assigned plans show "consumed/target", so the example above reads "150/250 Kcal".
            // Other plans show the target sums alone.
            if (isAssignedByTrainer) {
                caloriesText.setText(decimalFormat.format(consumedCalories) + "/" + decimalFormat.format(targetCalories) + " Kcal");
                proteinText.setText(decimalFormat.format(consumedProteins) + "/" + decimalFormat.format(targetProteins) + " gm");
                carbsText.setText(decimalFormat.format(consumedCarbs) + "/" + decimalFormat.format(targetCarbs) + " gm");
                fatsText.setText(decimalFormat.format(consumedFats) + "/" + decimalFormat.format(targetFats) + " gm");
                fibersText.setText(decimalFormat.format(consumedFibers) + "/" + decimalFormat.format(targetFibers) + " gm");
                if (this.getResources().getString(R.string.HIDE_CALORIES_PROGRESSBAR).equalsIgnoreCase("0")) {
                    CommonUtils.showViews(macroProgressBar);
                    // Both sums at zero give an empty bar. Consumed below target implies a
                    // positive target, so the division is never by zero: 150 of 250 gives 60.
                    // Reaching or passing the target pins the bar at 100 and switches the calorie
                    // colour.
                    if (consumedCalories == 0.0 && targetCalories == 0.0) {
                        macroProgressBar.setProgress(0);
                        caloriesText.setTextColor(ContextCompat.getColor(this, R.color.icon_dark));
                        CommonUtils.applyFontBold(this, caloriesText);
                    } else if (consumedCalories < targetCalories) {
                        macroProgressBar.setProgress((int) ((consumedCalories * 100) / targetCalories));
                        caloriesText.setTextColor(ContextCompat.getColor(this, R.color.icon_dark));
                        CommonUtils.applyFontMedium(this, caloriesText);
                    } else {
                        macroProgressBar.setProgress(100);
                        caloriesText.setTextColor(ContextCompat.getColor(this, R.color.app_install_text));
                        CommonUtils.applyFontBold(this, caloriesText);
                    }
                } else {
                    CommonUtils.hideViews(macroProgressBar);
                }
            } else {
                CommonUtils.hideViews(macroProgressBar);
                caloriesText.setText(decimalFormat.format(targetCalories) + " Kcal");
                proteinText.setText(decimalFormat.format(targetProteins) + " gm");
                carbsText.setText(decimalFormat.format(targetCarbs) + " gm");
                fatsText.setText(decimalFormat.format(targetFats) + " gm");
                fibersText.setText(decimalFormat.format(targetFibers) + " gm");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows progress and requests the food categories; onCategoriesLoaded only dismisses that
     * progress.
     */
    public final void loadPlanTotals() {
        CommonUtils.showProgress(this);
        TrainerDietPlanBO dietPlanBo = new TrainerDietPlanBO(this);
        dietPlanBo.listener = this;
        dietPlanBo.loadFoodCategories();
    }

    /**
     * Opens the plan list in "client" mode to pick another plan for this client. The client
     * details come from this activity's own intent, not from the fields. The result reaches
     * onActivityResult, which updates the type and name and refetches when status is 1.
     */
    public void openTemplateList() {
        try {
            intent = new Intent(this, TrainerDietPlanListActivity.class);
            intent.putExtra("screenType", "client");
            intent.putExtra("clientId", clientId);
            intent.putExtra("clientName", getIntent().getStringExtra("clientName"));
            intent.putExtra("clientAge", getIntent().getStringExtra("clientAge"));
            intent.putExtra("clientGender", getIntent().getStringExtra("clientGender"));
            intent.putExtra("clientLevel", getIntent().getStringExtra("clientLevel"));
            intent.putExtra("clientType", clientType);
            intent.putExtra("recommendedCal", getIntent().getStringExtra("recommendedCal"));
            intent.putExtra("previousAssigned", true);
            startActivityForResult(intent, activityRequestCode);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * A public plan only gets a notice. A weekly plan opens the picker at the day list. A daily
     * plan opens it at the meal list, passing dietPlanId and dayId in the last two slots where the
     * weekly call passes planStatusText and requestTag.
     */
    public void showMealOrDaySheet() {
        try {
            if (planStatus.equalsIgnoreCase("Public")) {
                CommonUtils.showConfirmDialogWithOptions(
                        this,
                        "Your Diet Plan is now Public. \n\nYou will require permission from gym management to copy diet schedule from another diet plan.",
                        "Notice",
                        "Ok",
                        "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    dialog.dismiss();
                                }
                            }
                        },
                        false,
                        true
                );
            } else if (dietPlanType.equalsIgnoreCase("WeeklyDiet")) {
                activeSheet = MealPlanPickerSheet.newInstance(
                        "showDays",
                        dietPlanId,
                        weekDayNames,
                        dietPlanDays,
                        dietPlanMealList,
                        dayId,
                        planStatusText,
                        requestTag
                );
                activeSheet.show(getSupportFragmentManager(), "");
            } else {
                activeSheet = MealPlanPickerSheet.newInstance(
                        "showMeal",
                        dietPlanId,
                        weekDayNames,
                        dietPlanDays,
                        dietPlanMealList,
                        dayId,
                        dietPlanId,
                        dayId
                );
                activeSheet.show(getSupportFragmentManager(), "");
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    @Override
    public void onRequestSucceeded(BaseResponseDO baseResponseDO) {
        CommonUtils.dismissProgress(this);
        try {
            if (notesPending) {
                dietPlanDays.setNotes(dayNotes);
                notesPending = false;
                if (!planNotes.equalsIgnoreCase("")) {
                    notesText.setText(planNotes);
                    CommonUtils.showViews(notesLayout);
                } else {
                    CommonUtils.hideViews(notesLayout);
                }
                if (!dayNotes.equalsIgnoreCase("")) {
                    dayNoteText.setText(dayNotes);
                    CommonUtils.showViews(dayNotesLayout);
                } else {
                    CommonUtils.hideViews(dayNotesLayout);
                }
            }
            if (refreshPending) {
                refreshPending = false;
                fetchDietPlan();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * A public plan gets a notice. Otherwise the list opens in "copyDiet" mode targeting this plan
     * and the current day. It is started without a result, so the onResume refetch picks up copied
     * meals on return.
     */
    public void copyPlanFromTemplate() {
        try {
            if (planStatus.equalsIgnoreCase("Public")) {
                CommonUtils.showConfirmDialogWithOptions(
                        this,
                        "Your Diet Plan is now Public. \n\nYou will require permission from gym management to copy diet schedule from another diet plan.",
                        "Notice",
                        "Ok",
                        "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    dialog.dismiss();
                                }
                            }
                        },
                        false,
                        true
                );
            } else {
                intent = new Intent(this, TrainerDietPlanListActivity.class);
                intent.putExtra("screenType", "copyDiet");
                intent.putExtra("clientId", clientId);
                intent.putExtra("copyToDietPlanId", dietPlanId);
                intent.putExtra("copyToDayId", dayId);
                intent.putExtra("copyFrom", "TEMPLATE");
                intent.putExtra("toCustUserId", clientId);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Sets this activity as listener, so the days arrive in onDietPlanDaysLoaded. It is called
     * from onResume, after PDF saves and after template picks, and sends the current allowPdfFlag,
     * which is "" before the first response.
     */
    public final void fetchDietPlan() {
        CommonUtils.showProgressWithMessage(this, "Please wait...", Boolean.TRUE);
        TrainerDietPlanBO dietPlanBo = new TrainerDietPlanBO(this);
        dietPlanBo.listener = this;
        dietPlanBo.loadDietPlanDays(dietPlanId, clientId, allowPdfFlag, isHistory, dietHistoryId);
    }

    /**
     * An extra replaces a field only when present and non-empty, so missing extras leave the
     * defaults, such as "WeeklyDiet". This runs in onCreate before buildOperationsMenu, which
     * depends on clientId, clientType, dietPlanType and totalClients.
     */
    public final void readIntentExtras() {
        try {
            if (getIntent().getStringExtra("screenType") != null && !getIntent().getStringExtra("screenType").equalsIgnoreCase("")) {
                screenType = getIntent().getStringExtra("screenType");
            }
            if (getIntent().getStringExtra("dietPlanId") != null && !getIntent().getStringExtra("dietPlanId").equalsIgnoreCase("")) {
                dietPlanId = getIntent().getStringExtra("dietPlanId");
            }
            if (getIntent().getStringExtra("dietPlanName") != null && !getIntent().getStringExtra("dietPlanName").equalsIgnoreCase("")) {
                dietPlanName = getIntent().getStringExtra("dietPlanName");
            }
            if (getIntent().getStringExtra("isPublic") != null && !getIntent().getStringExtra("isPublic").equalsIgnoreCase("")) {
                isPublic = getIntent().getStringExtra("isPublic");
            }
            if (getIntent().getStringExtra("isRequested") != null && !getIntent().getStringExtra("isRequested").equalsIgnoreCase("")) {
                isRequested = getIntent().getStringExtra("isRequested");
            }
            if (getIntent().getStringExtra("statusText") != null && !getIntent().getStringExtra("statusText").equalsIgnoreCase("")) {
                getIntent().getStringExtra("statusText");
            }
            if (getIntent().getStringExtra("planStatus") != null && !getIntent().getStringExtra("planStatus").equalsIgnoreCase("")) {
                planStatus = getIntent().getStringExtra("planStatus");
            }
            if (getIntent().getStringExtra("clientType") != null && !getIntent().getStringExtra("clientType").equalsIgnoreCase("")) {
                clientType = getIntent().getStringExtra("clientType");
            }
            if (getIntent().getStringExtra("clientId") != null && !getIntent().getStringExtra("clientId").equalsIgnoreCase("")) {
                clientId = getIntent().getStringExtra("clientId");
            }
            if (getIntent().getStringExtra("clientName") != null && !getIntent().getStringExtra("clientName").equalsIgnoreCase("")) {
                clientName = getIntent().getStringExtra("clientName");
            }
            if (getIntent().getStringExtra("clientAge") != null && !getIntent().getStringExtra("clientAge").equalsIgnoreCase("")) {
                clientAge = getIntent().getStringExtra("clientAge");
            }
            if (getIntent().getStringExtra("clientGender") != null && !getIntent().getStringExtra("clientGender").equalsIgnoreCase("")) {
                clientGender = getIntent().getStringExtra("clientGender");
            }
            if (getIntent().getStringExtra("clientLevel") != null && !getIntent().getStringExtra("clientLevel").equalsIgnoreCase("")) {
                clientLevel = getIntent().getStringExtra("clientLevel");
            }
            if (getIntent().getStringExtra("recommendedCal") != null && !getIntent().getStringExtra("recommendedCal").equalsIgnoreCase("")) {
                recommendedCalories = getIntent().getStringExtra("recommendedCal");
            }
            // The count of assigned clients arrives under the key "assignClient".
            if (getIntent().getStringExtra("assignClient") != null && !getIntent().getStringExtra("assignClient").equalsIgnoreCase("")) {
                totalClients = getIntent().getStringExtra("assignClient");
            }
            if (getIntent().getStringExtra("dietPlanType") != null && !getIntent().getStringExtra("dietPlanType").equalsIgnoreCase("")) {
                dietPlanType = getIntent().getStringExtra("dietPlanType");
            }
            if (getIntent().getStringExtra("isHistory") != null && !getIntent().getStringExtra("isHistory").equalsIgnoreCase("")) {
                isHistory = getIntent().getStringExtra("isHistory");
            }
            if (getIntent().getStringExtra("dietHistoryId") != null && !getIntent().getStringExtra("dietHistoryId").equalsIgnoreCase("")) {
                dietHistoryId = getIntent().getStringExtra("dietHistoryId");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The message "batch-listing/" marks a failed batch request, which is repeated with a new
     * progress indicator. Any other failure clears mealId and assignedCategory, so the next add or
     * assign starts fresh.
     */
    @Override
    public void onRequestFailed(String errorMessage) {
        if (errorMessage.equalsIgnoreCase("batch-listing/")) {
            CommonUtils.showProgress(this);
            TrainerBO trainerBo = new TrainerBO(this);
            trainerBo.listener = this;
            trainerBo.loadBatchList();
        } else {
            mealId = "";
            assignedCategory = "";
        }
    }

    /**
     * A public plan gets a notice. Otherwise the add-meal screen opens for the current plan, day
     * and date, with null values sent as "". On return, onResume refetches the days and meals.
     */
    public final void openAddMealPlan() {
        try {
            if (planStatus.equalsIgnoreCase("Public")) {
                CommonUtils.showConfirmDialogWithOptions(
                        this,
                        "Your Diet Plan is now Public. \n\nYou will require permission from gym management to add new diet schedule.",
                        "Notice",
                        "Ok",
                        "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    dialog.dismiss();
                                }
                            }
                        },
                        false,
                        true
                );
            } else {
                intent = new Intent(this, TrainerAddMealPlanActivity.class);
                intent.putExtra("mode", "add");
                intent.putExtra("dietPlanId", dietPlanId);
                String safeDietPlanName = dietPlanName;
                intent.putExtra("dietPlanName", safeDietPlanName == null ? "" : safeDietPlanName);
                String safeClientId = clientId;
                intent.putExtra("clientId", safeClientId == null ? "" : safeClientId);
                String safeRecordDate = selectedDate;
                intent.putExtra("recordDate", safeRecordDate == null ? "" : safeRecordDate);
                intent.putExtra("dayId", dayId);
                intent.putExtra("showMealToCustomer", showMealToCustomer);
                startActivity(intent);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public void openClientSelection() {
        // The app-wide gymMemberSubscriptionAllowed flag decides which client list opens; both
        // lists get "assignDiet" mode and the plan id.
        if (AppApplication.gymMemberSubscriptionAllowed) {
            intent = new Intent(this, GymClientsActivity.class);
        } else {
            intent = new Intent(this, ClientsListActivity.class);
        }
        intent.putExtra("screenType", "assignDiet");
        intent.putExtra("planId", dietPlanId);
        startActivity(intent);
    }

    /**
     * Requests only the meal item units; the result lands in onMealItemUnitsLoaded.
     */
    public final void fetchDayPlan() {
        TrainerDietPlanBO dietPlanBo = new TrainerDietPlanBO(this);
        dietPlanBo.listener = this;
        dietPlanBo.loadMealItemUnits();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE on live builds keeps the window content out of screenshots and off
        // non-secure displays.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }
        setContentView(R.layout.activity_new_diet_plan);
        try {
            rootLayout = findViewById(R.id.rootLayout);
            LinearLayout container = findViewById(R.id.container);
            backButton = findViewById(R.id.backButton);
            NestedScrollView scrollView = findViewById(R.id.scrollView);
            titleText = findViewById(R.id.titleText);
            assignedClientsLayout = findViewById(R.id.assignedClientsLayout);
            assignedOnText = findViewById(R.id.assignedOnText);
            createdByText = findViewById(R.id.createdByText);
            weeklyDietLayout = findViewById(R.id.weeklyDietLayout);
            dietContentView = findViewById(R.id.dietContentView);
            weeklyDietRecycler = findViewById(R.id.weeklyDietRecycler);
            macroSummaryLayout = findViewById(R.id.macroSummaryLayout);
            caloriesLabelText = findViewById(R.id.caloriesLabelText);
            caloriesText = findViewById(R.id.caloriesText);
            macroProgressBar = findViewById(R.id.macroProgressBar);
            proteinText = findViewById(R.id.proteinText);
            totalLabelText = findViewById(R.id.totalLabelText);
            carbsText = findViewById(R.id.carbsText);
            fibersLabelText = findViewById(R.id.fibersLabelText);
            fatsText = findViewById(R.id.fatsText);
            fiberLabelText = findViewById(R.id.fiberLabelText);
            fibersText = findViewById(R.id.fibersText);
            proteinLabelText = findViewById(R.id.proteinLabelText);
            notesLayout = findViewById(R.id.notesLayout);
            dayNameText = findViewById(R.id.dayNameText);
            notesText = findViewById(R.id.notesText);
            dayNotesLayout = findViewById(R.id.dayNotesLayout);
            dayLabelText = findViewById(R.id.dayLabelText);
            dayNoteText = findViewById(R.id.dayNoteText);
            pdfLayout = findViewById(R.id.pdfLayout);
            pdfLinkText = findViewById(R.id.pdfLinkText);
            emptyStateText = findViewById(R.id.emptyStateText);
            mealListRecycler = findViewById(R.id.mealListRecycler);
            optionsFab = findViewById(R.id.optionsFab);
            backButton.setOnClickListener(this);
            pdfLinkText.setOnClickListener(this);
            optionsFab.setOnClickListener(this);
            // Order matters: index 0 is Monday, matching weekDates and the day list used in
            // onDietPlanDaysLoaded.
            weekDayNames = new ArrayList<>();
            weekDayNames.add("Monday");
            weekDayNames.add("Tuesday");
            weekDayNames.add("Wednesday");
            weekDayNames.add("Thursday");
            weekDayNames.add("Friday");
            weekDayNames.add("Saturday");
            weekDayNames.add("Sunday");
            // Dates of the current week, starting on Monday
            weekDates = new ArrayList<>();
            // With Monday as the first day of the week, setting DAY_OF_WEEK to Monday moves to the
            // Monday of the current Monday-to-Sunday week. On a Wednesday, for example, the list
            // runs from the Monday two days earlier to the Sunday four days later.
            Calendar calendarForWeek = Calendar.getInstance();
            calendarForWeek.setFirstDayOfWeek(Calendar.MONDAY);
            calendarForWeek.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            SimpleDateFormat weekDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            for (int dayOffset = 0; dayOffset < 7; dayOffset++) {
                weekDates.add(weekDateFormat.format(calendarForWeek.getTime()));
                calendarForWeek.add(Calendar.DATE, 1);
            }
            // All content stays hidden until the responses decide what to show.
            CommonUtils.hideViews(
                    titleText,
                    macroSummaryLayout,
                    emptyStateText,
                    mealListRecycler,
                    pdfLayout,
                    notesLayout,
                    dayNotesLayout,
                    assignedClientsLayout,
                    assignedOnText,
                    createdByText,
                    weeklyDietLayout,
                    dietContentView,
                    optionsFab
            );
            // Extras come first, because the menu built next depends on them.
            readIntentExtras();
            buildOperationsMenu();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Builds the options sheet entries once, from the intent values. Without a client, the
     * plan-template menu is built. With a client, the "OPT" and "MPT" types get the full edit
     * menu, and every client type gets the weekly analysis entry. The action constant, not the
     * string id, identifies an entry.
     */
    public void buildOperationsMenu() {
        try {
            dietOperations = new ArrayList<>();
            if (clientId == null || clientId.equalsIgnoreCase("")) {
                dietOperations.add(new DietPlanOperationsDO(
                        "7",
                        "Assign This Plan",
                        CalculatorConstants.PlanAction.ASSIGN_THIS_PLAN
                ));
                dietOperations.add(new DietPlanOperationsDO(
                        "1",
                        "Add/Edit PDF Link",
                        CalculatorConstants.PlanAction.PDF
                ));
                dietOperations.add(new DietPlanOperationsDO(
                        "2",
                        "Add/Edit Diet Plan Note",
                        CalculatorConstants.PlanAction.PLAN_NOTE
                ));
                // Day notes exist only for weekly plans.
                if (dietPlanType != null && !dietPlanType.equalsIgnoreCase("") && dietPlanType.equalsIgnoreCase("WeeklyDiet")) {
                    dietOperations.add(new DietPlanOperationsDO(
                            "3",
                            "Add/Edit Day Note",
                            CalculatorConstants.PlanAction.DAY_NOTE
                    ));
                }
                dietOperations.add(new DietPlanOperationsDO(
                        "4",
                        "Copy From Template",
                        CalculatorConstants.PlanAction.COPY_FROM_TEMPLATE
                ));
                dietOperations.add(new DietPlanOperationsDO(
                        "5",
                        "Add New Meal",
                        CalculatorConstants.PlanAction.ADD_MEAL
                ));
                // The assignees entry appears only when totalClients is neither "0" nor "": "1"
                // reads "Assigned to 1 client" and "3" reads "Assigned to 3 clients". Later
                // updates to totalClients do not rebuild this menu.
                if (totalClients.equalsIgnoreCase("0") || totalClients.equals("")) {

                }else if (totalClients.equalsIgnoreCase("1")) {
                    dietOperations.add(new DietPlanOperationsDO(
                            "6",
                            "Assigned to "+totalClients+" client",
                            CalculatorConstants.PlanAction.VIEW_ASSIGNEES
                    ));
                }else{
                    dietOperations.add(new DietPlanOperationsDO(
                            "6",
                            "Assigned to "+totalClients+" clients",
                            CalculatorConstants.PlanAction.VIEW_ASSIGNEES
                    ));
                }
            } else {
                // Other client types get no edit entries, only the analysis entry added after this
                // block.
                if (!(clientType == null || clientType.equalsIgnoreCase("")) && (clientType.equalsIgnoreCase("OPT") || clientType.equalsIgnoreCase("MPT"))) {
                    dietOperations.add(new DietPlanOperationsDO(
                            "12",
                            "Save And Notify",
                            CalculatorConstants.PlanAction.SAVE_N_NOTIFY
                    ));
                    dietOperations.add(new DietPlanOperationsDO(
                            "11",
                            "Change Diet Plan",
                            CalculatorConstants.PlanAction.CHANGE_PLAN
                    ));
                    dietOperations.add(new DietPlanOperationsDO(
                            "9",
                            "View Diet Plan History",
                            CalculatorConstants.PlanAction.VIEW_DIET_HISTORY
                    ));
                    dietOperations.add(new DietPlanOperationsDO(
                            "1",
                            "Add/Edit PDF Link",
                            CalculatorConstants.PlanAction.PDF
                    ));
                    dietOperations.add(new DietPlanOperationsDO(
                            "11",
                            "ALLOW_PDF",
                            CalculatorConstants.PlanAction.ALLOW_PDF
                    ));
                    dietOperations.add(new DietPlanOperationsDO(
                            "2",
                            "Add/Edit Diet Plan Note",
                            CalculatorConstants.PlanAction.PLAN_NOTE
                    ));
                    if (dietPlanType != null && !dietPlanType.equalsIgnoreCase("") && dietPlanType.equalsIgnoreCase("WeeklyDiet")) {
                        dietOperations.add(new DietPlanOperationsDO(
                                "3",
                                "Add/Edit Day Note",
                                CalculatorConstants.PlanAction.DAY_NOTE
                        ));
                    }
                    dietOperations.add(new DietPlanOperationsDO(
                            "4",
                            "Copy From Template",
                            CalculatorConstants.PlanAction.COPY_FROM_TEMPLATE
                    ));
                    dietOperations.add(new DietPlanOperationsDO(
                            "5",
                            "Copy From Current Plan",
                            CalculatorConstants.PlanAction.COPY_FROM_SELF
                    ));
                    dietOperations.add(new DietPlanOperationsDO(
                            "6",
                            "Add New Meal",
                            CalculatorConstants.PlanAction.ADD_MEAL
                    ));
                }
                // Added for every client, whatever the type.
                dietOperations.add(new DietPlanOperationsDO(
                        "10",
                        "View Weekly Diet Analysis",
                        CalculatorConstants.PlanAction.VIEW_DIET_ANALYSIS
                ));
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fallback when no batch with members exists: the positive button switches to picking
     * individual clients.
     */
    public final void showNoBatchesAlert() {
        CommonUtils.showConfirmDialogWithOptions(
                this,
                "No batches found",
                "Alert",
                "Select clients",
                "Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            openClientSelection();
                        } else {
                            dialog.dismiss();
                        }
                    }
                },
                true,
                false
        );
    }

    /**
     * With a client, this opens that client's plan history. Otherwise it opens the assignee list
     * unless totalClients is "0"; an empty totalClients passes that check.
     */
    public final void openPlanHistoryOrAssignees() {
        try {
            if (clientId != null && !clientId.equals("")) {
                intent = new Intent(this, TrainerDietPlanListActivity.class);
                intent.putExtra("screenType", "history");
                intent.putExtra("clientId", clientId);
                startActivity(intent);
            } else if (!totalClients.equalsIgnoreCase("0")) {
                intent = new Intent(this, AssignPlanClientListActivity.class);
                intent.putExtra("screenType", "Diet");
                intent.putExtra("planId", dietPlanId);
                String safeDietPlanName = dietPlanName;
                intent.putExtra("planName", safeDietPlanName != null ? safeDietPlanName : "");
                startActivity(intent);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Works like openPlanHistoryOrAssignees, but marks the list as history and reads the count
     * from dietPlanDays. Before the first days response dietPlanDays is null, so without a client
     * the call throws, is logged and opens nothing.
     */
    public void openDietHistoryOrAssignees() {
        try {
            if (clientId != null && !clientId.equals("")) {
                intent = new Intent(this, TrainerDietPlanListActivity.class);
                intent.putExtra("screenType", "history");
                intent.putExtra("clientId", clientId);
                intent.putExtra("isHistory", "1");
                startActivity(intent);
            } else if (!dietPlanDays.getAssignClientCount().equalsIgnoreCase("0")) {
                intent = new Intent(this, AssignPlanClientListActivity.class);
                intent.putExtra("screenType", "Diet");
                intent.putExtra("planId", dietPlanId);
                String safeDietPlanName = dietPlanName;
                intent.putExtra("planName", safeDietPlanName != null ? safeDietPlanName : "");
                startActivity(intent);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Reloads the meals of the day picked in the week strip. DaySelectClickListener sets dayId,
     * dayNotes, selectedDate and dietPlanId before calling it.
     */
    public void loadSelectedDay() {
        // The empty action makes loadDietData take the meal list branch for the chosen day.
        loadDietData(dietPlanId, deleteDietId, "", isRequested, mealTypeFilter, dayFilter, mealFilter,
                selectedDate, clientId, dayId, dietSubType, mealSubType, pageOffset);
    }

    /**
     * "Copy From Current Plan", day list: copies the picked day of this plan into the day on
     * screen (copy-to-diet-plan/). The result arrives as a BaseResponseDO event.
     */
    @Override
    public void onDaySelected(String planId, String fromDayId, String parentId, String clientId) {
        CommonUtils.showProgressWithMessage(this, "Please wait...", Boolean.TRUE);
        // The screen's own plan and day are the copy target, and the picked plan and day are the
        // source. The empty meal id copies the whole day, and "SELF" marks a copy within the
        // current plan.
        new TrainerDietPlanBO(this).copyDietPlan(dietPlanId, planId, "", dayId, fromDayId, clientId, "SELF");
    }

    /**
     * "Copy From Current Plan", meal list: copies the picked meal into the day on screen.
     */
    @Override
    public void onMealSelected(String parentId, String clientId, String planId, String fromDayId, String mealId) {
        CommonUtils.showProgressWithMessage(this, "Please wait...", Boolean.TRUE);
        // Same as onDaySelected, but with the picked meal id, so only that meal is copied.
        new TrainerDietPlanBO(this).copyDietPlan(dietPlanId, planId, mealId, dayId, fromDayId, clientId, "SELF");
    }

    /**
     * DietMealsAdapter calls this when the alternates of an item are requested; sectionIndex is
     * handed on to NewDietPlanMealItemListener.
     */
    public interface AlternateSheetCallback {
        void onAlternateSelected(int itemIndex, int sectionIndex, ArrayList<DietPlanMealListDO.DietPlanList.MealItem> items, String mealType, String source);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any progress still showing, so it does not outlive the activity.
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorDO) {
        // Only errors tagged with this class name are handled. The retry replays loadDietData with
        // the current fields, including pendingAction.
        if (errorDO.getClassName().equals(this.getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbarWithAction(
                    rootLayout,
                    "Unable to load data",
                    0,
                    "RETRY",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadDietData(
                                    dietPlanId,
                                    deleteDietId,
                                    pendingAction,
                                    isRequested,
                                    mealTypeFilter,
                                    dayFilter,
                                    mealFilter,
                                    selectedDate,
                                    clientId,
                                    dayId,
                                    dietSubType,
                                    mealSubType,
                                    pageOffset
                            );
                        }
                    }
            );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every return to the screen, which is how edits made in launched screens
        // show up here.
        fetchDietPlan();
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        CommonUtils.dismissProgress(this);
        try {
            planStatusText = "";
            requestTag = "";
            requestTarget = "";
            copyTargetId = "";
            mealSearchText = "";
            mealId = "";
            pendingAction = "";
            loadDietData(
                    dietPlanId,
                    deleteDietId,
                    "",
                    isRequested,
                    mealTypeFilter,
                    dayFilter,
                    mealFilter,
                    selectedDate,
                    clientId,
                    dayId,
                    dietSubType,
                    mealSubType,
                    pageOffset
            );
            if (notesPending) {
                dietPlanDays.setNotes(dayNotes);
                notesPending = false;
                if (!planNotes.equalsIgnoreCase("")) {
                    notesText.setText(planNotes);
                } else {
                    CommonUtils.hideViews(notesLayout);
                }
                if (!dayNotes.equalsIgnoreCase("")) {
                    dayNoteText.setText(dayNotes);
                } else {
                    CommonUtils.hideViews(dayNotesLayout);
                }
            }
            String message;
            // scheduleDate must be in dd/MM/yyyy to match today. Any other date, including "",
            // gives the scheduled wording.
            if (!scheduleDate.equalsIgnoreCase(CommonUtils.formatDate(new Date(), "dd/MM/yyyy"))) {
                message = "Diet Plan scheduled successfully.";
            } else {
                message = "Diet Plan assigned successfully.";
            }
            // In "assignDiet" mode, Ok closes the screen. After a batch assignment, Ok clears
            // assignAction so later successes show no dialog.
            if (screenType.equalsIgnoreCase("assignDiet")) {
                CommonUtils.showConfirmDialogWithOptions(
                        this,
                        message,
                        "Successful",
                        "Ok",
                        "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        },
                        true,
                        false
                );
            } else if (assignAction.equalsIgnoreCase("assignDiet")) {
                CommonUtils.showConfirmDialogWithOptions(
                        this,
                        message,
                        "Successful",
                        "Ok",
                        "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                assignAction = "";
                            }
                        },
                        true,
                        false
                );
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDateSelected(String selectedDate) {
        try {
            scheduleDate = selectedDate;
            CommonUtils.showProgress(this);
            TrainerDietPlanBO bo = new TrainerDietPlanBO(this);
            bo.assignClientDietPlan("", dietPlanId, "", scheduleDate, assignedCategory);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onBatchesSelected(String clientCategory, String batchNames) {
        assignedCategory = clientCategory;
        assignAction = "assignDiet";
        try {
            DateSelectSheet sheet = new DateSelectSheet();
            sheet.setCancelable(false);
            sheet.show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onNoteSaved(String noteType, String noteText) {
        try {
            notesPending = true;
            CommonUtils.showProgress(this);
            TrainerDietPlanBO bo = new TrainerDietPlanBO(this);
            bo.listener = this;
            if (noteType.equalsIgnoreCase("planNote")) {
                this.noteType = "planNote";
                planNotes = noteText;
                bo.addDayNote("", noteText, dietPlanId, clientId, requestReason);
            } else {
                this.noteType = "dayNote";
                dayNotes = noteText;
                bo.addDayNote(dayId, noteText, dietPlanId, clientId, requestReason);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onPdfSaved(String pdfUrl) {
        try {
            requestReason = pdfUrl;
            refreshPending = true;
            CommonUtils.showProgress(this);
            TrainerDietPlanBO bo = new TrainerDietPlanBO(this);
            bo.listener = this;
            if (noteType.equalsIgnoreCase("planNote")) {
                bo.addDayNote("", planNotes, dietPlanId, clientId, requestReason);
            } else {
                bo.addDayNote(dayId, dayNotes, dietPlanId, clientId, requestReason);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(ClientAssignDietPlanDO clientAssignedPlanDO) {
        CommonUtils.dismissProgress(this);
        try {
            assignedDietPlan = clientAssignedPlanDO;
            if (clientId != null && !clientId.equalsIgnoreCase("")) {
                titleText.setText("Current diet plan");
                // The creator and assigned-date texts are filled in, but both branches keep those
                // views hidden.
                if (clientAssignedPlanDO.getCreatedBy() == null || clientAssignedPlanDO.getCreatedBy().equalsIgnoreCase("")) {
                    CommonUtils.hideViews(createdByText);
                } else {
                    CommonUtils.hideViews(createdByText);
                    createdByText.setText("Plan Created by: " + clientAssignedPlanDO.getCreatedBy());
                }
                if (clientAssignedPlanDO.getAssignedDate() == null || clientAssignedPlanDO.getAssignedDate().trim().equalsIgnoreCase("")) {
                    CommonUtils.hideViews(assignedOnText);
                } else {
                    CommonUtils.hideViews(assignedOnText);
                    assignedOnText.setText("Assigned on: " + clientAssignedPlanDO.getAssignedDate());
                }
            } else {
                titleText.setText("Meal Plan List");
            }
            if (clientAssignedPlanDO.getDietPlanList().size() != 0) {
                assignPlanAdapter = new AssignMealAdapter(
                        this,
                        clientAssignedPlanDO.getDietPlanList(),
                        clientName,
                        clientId,
                        new AssignDietPlanListActivity.AlternateMealListener() {
                            @Override
                            public void onAlternateMealClick(int itemIndex, int sectionIndex, ArrayList<ClientAssignDietPlanDO.AssignDietPlanListDO.AssignMealItemDO> alternateItems, String categoryKey, String groupKey) {
                                // Inside this anonymous class, this refers to the
                                // AlternateMealListener, not the activity, so that object is what
                                // NewDietPlanNoOpListener receives.
                                MealItemListFragment.newAssignedMealListInstance(
                                                alternateItems,
                                                itemIndex,
                                                assignedDietPlan.getDietPlanList().get(itemIndex).getMealId(),
                                                "private",
                                                categoryKey,
                                                groupKey,
                                                new NewDietPlanNoOpListener(this),
                                                clientId)
                                        .show(getSupportFragmentManager(), "ALTERNATE_SHEET");
                            }
                        });
                mealListRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                mealListRecycler.setHasFixedSize(true);
                mealListRecycler.setAdapter(assignPlanAdapter);
                if (getResources().getString(R.string.HIDE_DAY_WISE_CALORIES_BREAKDOWN).equalsIgnoreCase("0")) {
                    CommonUtils.showViews(macroSummaryLayout);
                } else {
                    CommonUtils.hideViews(macroSummaryLayout);
                }
                computeAssignedMacros(clientAssignedPlanDO);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(DietPlanMealListDO dietPlanMealListDO) {
        CommonUtils.dismissProgress(this);
        try {
            dietPlanMealList = dietPlanMealListDO;
            // The early return skips all rendering, so the screen keeps the previous day's views
            // behind the sheet.
            if (showMealSheetPending) {
                activeSheet = MealPlanPickerSheet.newInstance(
                        "showMeal",
                        dietPlanId,
                        weekDayNames,
                        dietPlanDays,
                        dietPlanMealListDO,
                        dayId,
                        planStatusText,
                        requestTag
                );
                activeSheet.show(getSupportFragmentManager(), "");
                showMealSheetPending = false;
                return;
            }
            CommonUtils.showViews(titleText);
            if (screenType.equalsIgnoreCase("history")) {
                CommonUtils.hideViews(optionsFab);
            } else if (dietOperations == null || dietOperations.size() <= 0) {
                CommonUtils.hideViews(optionsFab);
            } else {
                CommonUtils.showViews(optionsFab);
            }
            // A screen opened without a plan id adopts the id from the first meal list; later
            // requests and the add-meal screen use it.
            if (dietPlanId == null || dietPlanId.equals("")) {
                dietPlanId = dietPlanMealListDO.getPlanId();
            }
            // The name likewise falls back to the response. If the response has none, a client
            // view sets it to "", and otherwise it can stay null, which the adapter call below
            // turns into "".
            if (dietPlanName == null || dietPlanName.equals("")) {
                dietPlanName = dietPlanMealListDO.getPlanName();
                if (dietPlanName == null || dietPlanName.equals("")) {
                    if (clientId == null || clientId.equals("")) {

                    } else {
                        dietPlanName = "";
                    }
                }
            }
            // The fields start as "" and readIntentExtras sets only non-empty values, so within
            // this class "" falls through to Private. Example: "1" and "1" give Public, "0" and
            // "1" give Requested, and "1" and "0" give Private.
            if (isPublic == null && isRequested == null) {
                planStatus = "Private";
            } else if (isPublic.equalsIgnoreCase("0") && isRequested.equalsIgnoreCase("0")) {
                planStatus = "Private";
            } else if (isPublic.equalsIgnoreCase("0") && isRequested.equalsIgnoreCase("1")) {
                planStatus = "Requested";
            } else if (isPublic.equalsIgnoreCase("1") && isRequested.equalsIgnoreCase("1")) {
                planStatus = "Public";
            } else {
                planStatus = "Private";
            }
            if (dietPlanMealListDO.getDietPlanList().size() != 0) {
                CommonUtils.showViews(mealListRecycler);
                CommonUtils.hideViews(emptyStateText);
                // The first meal that carries the flag decides whether meals are shown to the customer
                for (int i = 0; i < dietPlanMealListDO.getDietPlanList().size(); i++) {
                    // For example, flags null, "" and "0" on three meals give "0" from the third
                    // meal, while a "1" on the first meal would set "1" and stop.
                    if (dietPlanMealListDO.getDietPlanList().get(i).getShowMealToCustomer() == null || dietPlanMealListDO.getDietPlanList().get(i).getShowMealToCustomer().equalsIgnoreCase("")) {
                        continue;
                    } else if (dietPlanMealListDO.getDietPlanList().get(i).getShowMealToCustomer().equalsIgnoreCase("1")) {
                        showMealToCustomer = "1";
                    } else {
                        showMealToCustomer = "0";
                    }
                    break;
                }
                // onItemChosen opens the food sheet for the tapped item with the cached units.
                // onFilterApplied routes "Meal" and "MealItem" deletes to the matching
                // confirmation. The alternate callback looks up the meal id by index in the cached
                // list.
                dietPlanAdapter = new DietMealsAdapter(
                        this,
                        dietPlanMealListDO.getDietPlanList(),
                        dietPlanId,
                        dietPlanName == null ? "" : dietPlanName,
                        planStatus,
                        clientId,
                        screenType,
                        dayId,
                        new ItemActionListener() {
                            @Override
                            public void onItemChosen(View view, int itemIndex, String itemType, int mealItemIndex) {
                                AddFoodBottomSheet.newInstance(
                                                dietPlanMealList.getDietPlanList().get(itemIndex).getMealItems().get(mealItemIndex),
                                                itemType,
                                                itemIndex,
                                                mealItemIndex,
                                                "dietPlan",
                                                selectedMealItemUnits)
                                        .show(getSupportFragmentManager(), "FILTER_SHEET");
                            }

                            @Override
                            public void onItemToggled(View view, String mealItemId, String mealId2, boolean isEnabled) {

                            }

                            @Override
                            public void onAdvancedFilter(View view, String mealNote, String mealId2, String dietPlanId2, String dayId2, String clientId2, String recordDate, String mealTime, String mealName, int position, String itemPosition) {

                            }

                            @Override
                            public void onFilterApplied(View view, String itemId, String itemType) {
                                if (itemType.equalsIgnoreCase("Meal")) {
                                    confirmDeleteDiet(NewDietPlanActivity.this, itemId);
                                } else if (itemType.equalsIgnoreCase("MealItem")) {
                                    confirmDeleteMealItem(NewDietPlanActivity.this, itemId);
                                }
                            }
                        },
                        new AlternateSheetCallback() {
                            @Override
                            public void onAlternateSelected(int itemIndex, int sectionIndex, ArrayList<DietPlanMealListDO.DietPlanList.MealItem> items, String mealType, String source) {
                                String selectedMealId = dietPlanMealList.getDietPlanList().get(itemIndex).getMealId();
                                MealItemListFragment.newMealListInstance(
                                                items,
                                                itemIndex,
                                                selectedMealId,
                                                planStatus,
                                                mealType,
                                                source,
                                                new NewDietPlanMealItemListener(NewDietPlanActivity.this, sectionIndex),
                                                clientId)
                                        .show(getSupportFragmentManager(), "ALTERNATE_SHEET");
                            }
                        }
                );
                mealListRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                mealListRecycler.setHasFixedSize(true);
                mealListRecycler.setAdapter(dietPlanAdapter);
                // The count is refreshed on every meal list. A null value makes the check below
                // throw, so the catch skips the macro summary.
                totalClients = dietPlanMealListDO.getTotalClient();
                if (dietPlanMealListDO.totalClient.equalsIgnoreCase("0")) {

                } else if (dietPlanMealListDO.totalClient.equalsIgnoreCase("1")) {

                } else {

                }
                if (getResources().getString(R.string.HIDE_DAY_WISE_CALORIES_BREAKDOWN).equalsIgnoreCase("0")) {
                    CommonUtils.showViews(macroSummaryLayout);
                } else {
                    CommonUtils.hideViews(macroSummaryLayout);
                }
                // Only "1" marks the plan as assigned by a trainer.
                if (dietPlanMealListDO.getIsAssignedByTrainer() != null && dietPlanMealListDO.getIsAssignedByTrainer().equalsIgnoreCase("1")) {
                    isAssignedByTrainer = true;
                } else {
                    isAssignedByTrainer = false;
                }
                // Runs after isAssignedByTrainer is set, because it picks the display format from
                // that flag.
                computeMealMacros(dietPlanMealListDO);
            } else {
                // With no meals, the empty state shows and the macro summary is hidden too.
                CommonUtils.showViews(emptyStateText);
                CommonUtils.hideViews(mealListRecycler, macroSummaryLayout);
                emptyStateText.setText("No Meal List Found");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The @Subscribe methods receive events only between onStart and onStop; the onResume
        // refetch reloads the screen when it returns.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDataReceived(BaseResponseDO baseResponseDO) {
    }

    @Override
    public void onCategoriesLoaded(DietCategoryDO dietCategoryDO) {
        // Ends the progress started in loadPlanTotals.
        CommonUtils.dismissProgress(this);
    }

    @Override
    public void onDietItemsLoaded(DietItemListDO dietItemListDO) {
    }

    @Override
    public void onMealItemCreated(CreateMealItemDO createMealItemDO) {
        CommonUtils.dismissProgress(this);
        try {
            mealId = "";
            pendingAction = "";
            loadDietData(
                    dietPlanId,
                    deleteDietId,
                    "",
                    isRequested,
                    mealTypeFilter,
                    dayFilter,
                    mealFilter,
                    selectedDate,
                    clientId,
                    dayId,
                    dietSubType,
                    mealSubType,
                    pageOffset
            );
        } catch (Exception e) {
            mealId = "";
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onItemSaved(String value, String type, String key, String mode, int position) {
    }

    @Override
    public void onResponseReceived(BaseResponseDO baseResponseDO) {
    }

    @Override
    public void onAssignSucceeded(BaseResponseDO baseResponseDO) {
    }

    @Override
    public void onCopySucceeded(BaseResponseDO baseResponseDO) {
    }

    @Override
    public void onLeaveAdded(BaseResponseDO baseResponseDO) {
    }

    @Override
    public void onLeaveCancelled(BaseResponseDO baseResponseDO) {
    }

    @Override
    public void onTrainerLeaveListLoaded(TrainerLeaveListDO trainerLeaveListDO) {
    }

    @Override
    public void onDeleteSucceeded(BaseResponseDO baseResponseDO) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == activityRequestCode) {
                int status = data.getIntExtra("status", 0);
                if (data.getStringExtra("dietPlanType") != null && !data.getStringExtra("dietPlanType").equalsIgnoreCase("")) {
                    dietPlanType = data.getStringExtra("dietPlanType");
                }
                if (data.getStringExtra("dietPlanName") != null && !data.getStringExtra("dietPlanName").equalsIgnoreCase("")) {
                    dietPlanName = data.getStringExtra("dietPlanName");
                }
                if (status == 1) {
                    fetchDietPlan();
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onLogoutSuccess(BaseResponseDO baseResponseDO) {
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, the same as the back button.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.optionsFab:
                ArrayList<DietPlanOperationsDO> operations = dietOperations;
                String planPdf = allowPdfFlag;
                // The sheet reads its entries and PDF flag from static fields, so they must be set
                // before show().
                DietOperationsSheet.operations = operations;
                DietOperationsSheet.pdfAllowed = planPdf;
                DietOperationsSheet sheet = new DietOperationsSheet();
                sheet.show(getSupportFragmentManager(), "");
                break;
            case R.id.pdfLinkText:
                // The link row becomes visible only after a days response with a URL, so
                // dietPlanDays is set by then. The URL opens through an app chooser.
                if (dietPlanDays.getPdfUrl() == null || dietPlanDays.getPdfUrl().equalsIgnoreCase("")) {

                } else {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(dietPlanDays.getPdfUrl()));
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.view_pdf)));
                }
                break;
        }
    }

}
