/*
 * Shows one day of a trainer's diet plan as a list of meals with their food items, nutrient totals
 * for the day, a public/private switch and a day note, and lets the trainer delete, copy, assign,
 * notify or edit from there. onCreate copies the launch extras into fields. onResume then asks
 * TrainerDietPlanBO for the meal list, and the DietPlanMealListDO response is drawn by
 * bindPlanDetails through DietMealsAdapter. Deletes, public requests, added food and note edits go
 * through TrainerDietPlanBO or ClientRepository, while a chosen alternate only edits the loaded
 * item in place. BaseResponseDO and meal-item-created responses reload the list. A non-empty
 * clientId switches many views into client mode.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.diet.DietItemListDO;
import com.elsaro.trainerapp.model.diet.DietPlanDaysDO;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietCategoryDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO;
import com.elsaro.trainerapp.model.trainer.workout.RequestPlanPublicDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.GymClientsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.DietAnalysisActivity;
import com.elsaro.trainerapp.view.dashboard.diet.bottomsheets.AddFoodBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.AssignPlanClientListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.InputBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter.DietMealsAdapter;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet.MealItemListFragment;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;

import com.google.android.material.snackbar.Snackbar;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements four listener interfaces so the business object, the add-food sheet and the note
 * sheet can all call back into this one screen; its state lives in public fields that the
 * anonymous callbacks and event handlers below read and overwrite.
 */
public class TrainerDietMealListActivity extends AppCompatActivity implements View.OnClickListener, TrainerDietPlanBO.DietPlanCallback, AddFoodBottomSheet.FoodAddListener, InputBottomSheet.InputSheetListener {
    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public TextView titleText, planNameText, emptyText;
    public RecyclerView mealRecyclerView;
    public LinearLayout mealListLayout, footerLayout;
    public TextView publicLabel, publicDescription;
    public SwitchCompat publicSwitch;
    public TextView actionText, assignedToText, historyText, addMealText;
    public TextView copyFromText, changePlanText;
    public RelativeLayout clientHistoryLayout, historyLayout, addMealLayout;
    public ImageView historyIcon;
    public TextView subtitleText, createdByText;
    public RelativeLayout emptyStateLayout;
    public TextView copyToText;
    public TextView assignText, notifyClientText;
    /**
     * These four stay null unless the launching intent supplies a non-empty value or a
     * RequestPlanPublicDO response sets them. The public-state checks in bindPlanDetails and
     * onSuccessEvent(RequestPlanPublicDO) treat either one being null as private.
     */
    public String requestedPublic, publicText, isPublic, planStatus, totalClient;
    /**
     * Only forwarded to TrainerDietPlanListActivity by the change-plan and client-history
     * navigation in onClick.
     */
    public String clientType = "";
    /**
     * An empty string means the value was not supplied, because onCreate replaces a default only
     * with a non-empty extra. viewMode "1", dayId and recordDate go with every meal-list load,
     * mealId holds the meal last picked for deletion, and mealType is what callers pass as the
     * plan id to load.
     */
    public String viewMode = "1", mealId = "", screenType = "", dietPlanId = "", dietPlanName = "", recordDate = "", dayId = "", copyPlanId = "", copyDayId = "", clientId = "", mealType = "";
    /**
     * Last meal-list response, stored by onSuccessEvent before binding; the adapter callbacks look
     * up meals and items in it by position, so it must be the same data the adapter is showing.
     */
    public DietPlanMealListDO dietPlanMealList;
    /**
     * Action the error snackbar's RETRY repeats: onResume clears it, which makes a retry reload
     * the meals, and the public switch sets it to planPublic so a retry resends that request.
     */
    public String lastAction = "";
    public TextView caloriesText, proteinText, carbsText, fatsText, fiberText;
    public TextView dayLabel, dayMetaText, nutritionLabel, fiberLabel;
    public ProgressBar progressBar;
    public TextView noteTitle, noteText;
    public ImageView noteIcon;
    public LinearLayout noteLayout;
    public DietMealsAdapter adapter;
    /**
     * mealItemId holds the item waiting for delete confirmation; pendingMealId is the meal that
     * saveFoodEntry adds food to, cleared by onMealItemCreated, the BaseResponseDO handler and
     * onRequestFailed; assignmentId is sent with each day-note save.
     */
    public String assignmentId = "", mealItemId = "", pendingMealId = "";
    /**
     * When dayName is set, bindPlanDetails shows it as the title in place of the plan title;
     * dayNote fills the note panel and the note sheet, and onNoteSaved overwrites it before the
     * server answers.
     */
    public String dayName = "", dayNote = "";

    /**
     * The pattern prints at most two decimals and drops trailing zeros, so 200.0 prints as 200 and
     * 33.3333 as 33.33.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Running sums that each calculateTotals call rebuilds from zero, so they only reflect the
     * last bound response.
     */
    public double totalCalories = 0, totalProtein = 0, totalCarbs = 0, totalFats = 0, totalFiber = 0;
    /**
     * Unit list handed to AddFoodBottomSheet when an item is tapped; null until
     * onMealItemUnitsLoaded stores it.
     */
    public MealItemUnitsDO mealItemUnits;
    /**
     * True only when every meal in the last non-empty response has at least one item; it gates the
     * notify-client action. An empty meal list leaves the previous value in place.
     */
    public boolean allMealsHaveItems = false;
    /**
     * Holds the launching intent after onCreate, then each navigation tap overwrites it, so code
     * that needs launch extras later reads them through getIntent() instead.
     */
    public Intent intent = null;
    /**
     * Set only inside setSwitchChecked, so the checked-change listener can tell a value set by
     * binding from a flip by the user.
     */
    private boolean bindingSwitch = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays; it is applied
        // only on live builds.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_trainer_meal_list);
        // Any exception during view lookup, listener wiring or extra parsing is logged and skips
        // the rest of onCreate, including the unit and category loads at its end.
        try {
            rootLayout = findViewById(R.id.root_layout);
            backButton = findViewById(R.id.back_btn);
            titleText = findViewById(R.id.title_text);
            planNameText = findViewById(R.id.plan_name_text);
            emptyText = findViewById(R.id.empty_text);
            mealRecyclerView = findViewById(R.id.meal_recycler_view);
            LinearLayout contentLayout = findViewById(R.id.content_layout);
            changePlanText = findViewById(R.id.change_plan_text);
            copyFromText = findViewById(R.id.copy_from_text);
            mealListLayout = findViewById(R.id.meal_list_layout);
            publicLabel = findViewById(R.id.public_label);
            publicSwitch = findViewById(R.id.public_toggle);
            publicDescription = findViewById(R.id.public_description);
            addMealLayout = findViewById(R.id.add_meal_layout);
            assignedToText = findViewById(R.id.assigned_to_text);
            historyText = findViewById(R.id.history_text);
            addMealText = findViewById(R.id.add_meal_text);
            clientHistoryLayout = findViewById(R.id.client_history_layout);
            subtitleText = findViewById(R.id.subtitle_text);
            historyLayout = findViewById(R.id.history_layout);
            historyIcon = findViewById(R.id.history_icon);
            footerLayout = findViewById(R.id.footer_layout);
            actionText = findViewById(R.id.action_text);
            caloriesText = findViewById(R.id.calories_text);
            progressBar = findViewById(R.id.progressBar);
            proteinText = findViewById(R.id.protein_text);
            dayLabel = findViewById(R.id.day_label);
            carbsText = findViewById(R.id.carbs_text);
            dayMetaText = findViewById(R.id.day_meta_text);
            fatsText = findViewById(R.id.fats_text);
            fiberLabel = findViewById(R.id.fiber_label);
            fiberText = findViewById(R.id.fiber_text);
            nutritionLabel = findViewById(R.id.nutrition_label);
            notifyClientText = findViewById(R.id.notify_client_text);
            emptyStateLayout = findViewById(R.id.empty_state_layout);
            copyToText = findViewById(R.id.copy_to_text);
            assignText = findViewById(R.id.assign_text);
            createdByText = findViewById(R.id.created_by_text);
            noteLayout = findViewById(R.id.note_layout);
            noteIcon = findViewById(R.id.note_icon);
            noteTitle = findViewById(R.id.note_title);
            noteText = findViewById(R.id.note_text);

            assignText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

            // listeners
            backButton.setOnClickListener(this);
            changePlanText.setOnClickListener(this);
            copyFromText.setOnClickListener(this);
            publicSwitch.setOnClickListener(this);
            addMealLayout.setOnClickListener(this);
            assignedToText.setOnClickListener(this);
            historyText.setOnClickListener(this);
            addMealText.setOnClickListener(this);
            historyIcon.setOnClickListener(this);
            clientHistoryLayout.setOnClickListener(this);
            notifyClientText.setOnClickListener(this);
            assignText.setOnClickListener(this);
            noteIcon.setOnClickListener(this);

            intent = getIntent();
            // Each extra replaces its field only when present and non-empty. A missing or empty
            // extra keeps the field's default: an empty string for most fields, and null for the
            // public-state fields.
            if (intent.getStringExtra("screenType") != null && !intent.getStringExtra("screenType").equalsIgnoreCase(""))
                screenType = intent.getStringExtra("screenType");
            if (intent.getStringExtra("dietPlanId") != null && !intent.getStringExtra("dietPlanId").equalsIgnoreCase(""))
                dietPlanId = intent.getStringExtra("dietPlanId");
            if (intent.getStringExtra("dietPlanName") != null && !intent.getStringExtra("dietPlanName").equalsIgnoreCase(""))
                dietPlanName = intent.getStringExtra("dietPlanName");
            if (intent.getStringExtra("isPublic") != null && !intent.getStringExtra("isPublic").equalsIgnoreCase(""))
                isPublic = intent.getStringExtra("isPublic");
            if (intent.getStringExtra("isRequested") != null && !intent.getStringExtra("isRequested").equalsIgnoreCase(""))
                requestedPublic = intent.getStringExtra("isRequested");
            if (intent.getStringExtra("statusText") != null && !intent.getStringExtra("statusText").equalsIgnoreCase(""))
                publicText = intent.getStringExtra("statusText");
            if (intent.getStringExtra("planStatus") != null && !intent.getStringExtra("planStatus").equalsIgnoreCase(""))
                planStatus = intent.getStringExtra("planStatus");
            if (intent.getStringExtra("clientType") != null && !intent.getStringExtra("clientType").equalsIgnoreCase(""))
                clientType = intent.getStringExtra("clientType");
            if (intent.getStringExtra("dayId") != null && !intent.getStringExtra("dayId").equalsIgnoreCase(""))
                dayId = intent.getStringExtra("dayId");
            if (intent.getStringExtra("dayCount") != null && !intent.getStringExtra("dayCount").equalsIgnoreCase(""))
                intent.getStringExtra("dayCount");
            if (intent.getStringExtra("dayName") != null && !intent.getStringExtra("dayName").equalsIgnoreCase(""))
                dayName = intent.getStringExtra("dayName");
            if (intent.getStringExtra("dayNote") != null && !intent.getStringExtra("dayNote").equalsIgnoreCase(""))
                dayNote = intent.getStringExtra("dayNote");
            if (intent.getStringExtra("clientId") != null && !intent.getStringExtra("clientId").equalsIgnoreCase(""))
                clientId = intent.getStringExtra("clientId");
            intent.getBooleanExtra("multipleDay", false);

            // Client mode, for the plan assigned to one client: the add-meal and client-history
            // entries are hidden and the copy entry is relabelled Change Diet Plan, and onClick
            // uses that label to choose the change-plan navigation over copying.
            if (clientId != null && !clientId.equalsIgnoreCase("")) {
                CommonUtils.hideViews(historyIcon);
                CommonUtils.hideViews(addMealText, clientHistoryLayout);
                addMealText.setText("Add meal");
                CommonUtils.showViews(copyFromText, changePlanText);
                copyFromText.setText("Change Diet Plan");
            }

            // A supplied recordDate is kept exactly as given, because the parse result is not
            // stored. Without one, today's date in yyyy-MM-dd form is used, and every meal-list
            // load sends it.
            if (getIntent().getStringExtra("recordDate") != null && !getIntent().getStringExtra("recordDate").equalsIgnoreCase("")) {
                recordDate = getIntent().getStringExtra("recordDate");
                try {
                    CommonUtils.parseDate(recordDate, "yyyy-MM-dd");
                } catch (Exception e) {
                }
            } else
                recordDate = CommonUtils.formatDate(new Date(), "yyyy-MM-dd");
            AppLog.logError("Data " + recordDate);

            // Every switch flip sends a public or private request at once, and lastAction is set
            // so the snackbar RETRY in onErrorEvent repeats the same request. Calling setChecked
            // in code fires this listener too when the checked state changes, but bindPlanDetails
            // sets the switch without sending a request.
            publicSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (bindingSwitch) {
                        return;
                    }
                    if (isChecked) {
                        // requestedPublic is updated before the request is sent, so a RETRY from
                        // the error snackbar resends this same value.
                        requestedPublic = "1";
                        lastAction = "planPublic";
                        dispatchMealAction(dietPlanId, mealId, "planPublic", "1", copyPlanId
                                , copyDayId, mealType, recordDate);
                    } else {
                        requestedPublic = "0";
                        lastAction = "planPublic";
                        dispatchMealAction(dietPlanId, mealId, "planPublic", "0", copyPlanId
                                , copyDayId, mealType, recordDate);
                    }
                }
            });

            // The footer starts hidden, and bindPlanDetails shows it only for a non-empty meal
            // list when the role_id resource is "0".
            CommonUtils.hideViews(footerLayout);
            // Outside client mode, a known plan name becomes the title and the separate plan-name
            // line is hidden.
            if ((clientId == null || clientId.equalsIgnoreCase("")) && !dietPlanName.equals("")) {
                titleText.setText(dietPlanName);
                CommonUtils.hideViews(planNameText);
            }

            // Units and categories are loaded by two separate business objects.
            // onMealItemUnitsLoaded and onCategoriesLoaded each dismiss the progress shown below.
            TrainerDietPlanBO trainerDietPlanBO = new TrainerDietPlanBO(this);
            trainerDietPlanBO.listener = this;
            trainerDietPlanBO.loadMealItemUnits();

            CommonUtils.showProgress(this);
            trainerDietPlanBO = new TrainerDietPlanBO(this);
            trainerDietPlanBO.listener = this;
            trainerDietPlanBO.loadFoodCategories();

            setupViews();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Only sets typefaces; text and visibility come from onCreate and bindPlanDetails.
     */
    public final void setupViews() {
        CommonUtils.applyFontLight(this, titleText, subtitleText, changePlanText, copyFromText, noteTitle, actionText);
        CommonUtils.applyFontBold(this, addMealText, historyText, assignText, proteinText, carbsText, fatsText, fiberText, caloriesText);
        CommonUtils.applyFontMedium(this, assignedToText, createdByText);
        CommonUtils.applyFontRegular(this, planNameText);
        CommonUtils.applyFontRegular(this, copyToText);
        CommonUtils.applyFontMedium(this, dayLabel, dayMetaText, fiberLabel, nutritionLabel, noteText);
    }

    /**
     * Asks before deleting a meal; TrainerDietMealDeleteListener deletes the meal stored in mealId.
     */
    public static void confirmDeleteMeal(TrainerDietMealListActivity activity, String mealId) {
        activity.mealId = mealId;
        CommonUtils.showConfirmDialogWithOptions(activity, "Are you sure you want to delete this diet schedule?",
                "Delete", "Yes", "No", new TrainerDietMealDeleteListener(activity), true, false);
    }

    /**
     * Asks before deleting a meal item; TrainerDietMealItemDeleteListener deletes mealItemId.
     */
    public static void confirmDeleteMealItem(TrainerDietMealListActivity activity, String mealItemId) {
        activity.mealItemId = mealItemId;
        CommonUtils.showConfirmDialogWithOptions(activity, "Are you sure you want to delete this meal item?",
                "Delete", "Yes", "No", new TrainerDietMealItemDeleteListener(activity), true, false);
    }

    public void dispatchMealAction(final String planId, final String mealId, final String action,
                                    final String requestValue, final String copyPlanId,
                                    final String copyDayId, final String planToLoadId,
                                    final String date) {
        // Callers in this class pass mealType in the planToLoadId position, and only the
        // getDietPlan action reads it.
        loadMealData(planId, mealId, action, requestValue, planToLoadId, date);
    }

    /**
     * Draws one meal-list response: title and plan name, switch state, adapter, per-meal controls,
     * assignment count, totals and note panel, then applies the client and history overrides.
     * Later blocks hide views that earlier blocks showed, so the order of the blocks decides what
     * ends up visible. Any exception is logged and leaves the rest of the screen as it was.
     */
    public final void bindPlanDetails(DietPlanMealListDO response) {
        try {

            // In client mode the title is fixed, and a creator line appears only when the response
            // names who created the plan.
            if (clientId != null && !clientId.equalsIgnoreCase("")) {
                titleText.setText("Current diet plan");
                CommonUtils.showViews(notifyClientText);
                String string = response.getCreatedBy();
                if (string != null && !string.equalsIgnoreCase("")) {
                    CommonUtils.showViews(createdByText);
                    createdByText.setText("Plan Created by: " + response.getCreatedBy());
                } else
                    CommonUtils.hideViews(createdByText);
            } else {
                titleText.setText("Diet plan");
            }
            // A day name from the launch intent takes precedence over both titles set above.
            if (dayName != null && !dayName.equalsIgnoreCase("")) {
                CommonUtils.showViews(titleText);
                titleText.setText(dayName);
            }

            // Values from the intent win, and the response fills a field only when it was not
            // supplied, so later requests keep using whichever value was found first.
            if (dietPlanId == null || dietPlanId.equals("")) {
                dietPlanId = response.getPlanId();
            }
            if (dietPlanName == null || dietPlanName.equals("")) {
                dietPlanName = response.getPlanName();
                // In client mode a missing name from the response becomes an empty string instead
                // of null, so the checks below treat it as absent.
                if (dietPlanName == null || dietPlanName.equals("")) {
                    if (clientId != null && !clientId.equals("")) {
                        dietPlanName = "";
                    }
                }
            }


            if (dietPlanName != null && !dietPlanName.equalsIgnoreCase("")) {
                planNameText.setText("Plan Name: " + dietPlanName);
                CommonUtils.showViews(planNameText);
            } else {
                CommonUtils.hideViews(planNameText);
            }

            // The four public states map as follows. Either flag null, or isPublic "0" with
            // requested "0": private, switch off. isPublic "0" with requested "1": requested,
            // switch on and not clickable. Both "1": public, switch on and not clickable. Any
            // other combination is treated as private. This same mapping is repeated in
            // onSuccessEvent(RequestPlanPublicDO), so change both together.
            if (isPublic == null || requestedPublic == null) {
                // planStatus chosen here goes to the adapter, and openAddMeal and the Copy From
                // action also check it to block public plans.
                planStatus = "Private";
                setSwitchChecked(false);
                publicLabel.setText("Mark this Diet Plan as Public");
                publicDescription.setText("Visible only to Assigned Member");
            } else if (isPublic.equalsIgnoreCase("0") && requestedPublic.equalsIgnoreCase("0")) {
                setSwitchChecked(false);
                planStatus = "Private";
                publicLabel.setText("Mark this Diet Plan as Public");
                publicDescription.setText(publicText);
            } else if (isPublic.equalsIgnoreCase("0") && requestedPublic.equalsIgnoreCase("1")) {
                // setClickable(false) stops further taps, so a requested or public plan cannot be
                // switched back from this screen.
                publicSwitch.setClickable(false);
                setSwitchChecked(true);
                planStatus = "Requested";
                publicLabel.setText("Requested Diet Plan as Public");
                publicDescription.setText(publicText);
            } else if (isPublic.equalsIgnoreCase("1") && requestedPublic.equalsIgnoreCase("1")) {
                setSwitchChecked(true);
                publicSwitch.setClickable(false);
                planStatus = "Public";
                publicLabel.setText("Your Diet Plan is now Public");
                publicDescription.setText(publicText);
            } else {
                planStatus = "Private";
                setSwitchChecked(false);
                publicLabel.setText("Mark this Diet Plan as Public");
                publicDescription.setText(publicText);
            }


            // Load into adapter for each meal
            ArrayList<DietPlanMealListDO.DietPlanList> tasks = response.getDietPlanList();
            // An empty meal list takes the else branch, which shows the empty message and hides
            // the list, the add-meal entries and the footer.
            if (tasks.size() != 0) {
                if (dietPlanName == null)
                    CommonUtils.hideViews(planNameText);
                else
                    CommonUtils.showViews(planNameText);
                CommonUtils.showViews(mealRecyclerView);
                CommonUtils.hideViews(emptyText);
                // The adapter is rebuilt on every bind with the identifiers and planStatus current
                // at this point, and it reports back through the two listeners defined inline.
                adapter = new DietMealsAdapter(this, tasks, dietPlanId, dietPlanName == null ? "" : dietPlanName
                        , planStatus, (clientId == null ? "" : clientId), screenType, dayId, new ItemActionListener() {
                    @Override
                    public void onFilterApplied(View view, String id, String type) {
                        // Deleting a meal asks first. On Yes it goes through dispatchMealAction
                        // with the delete action, which shows progress and calls deleteMealOrFood
                        // with type Meal.
                        if (type.equalsIgnoreCase("Meal")) {
                            mealId = id;
                            CommonUtils.showConfirmDialogWithOptions(TrainerDietMealListActivity.this,
                                    "Are you sure you want to delete this diet schedule?",
                                    "Delete", "Yes", "No",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The user pressed "Yes".
                                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                                dispatchMealAction(dietPlanId, mealId, "delete", "", "", "", "", "");
                                            }
                                        }
                                    }, true, false);
                        } else if (type.equalsIgnoreCase("MealItem")) {

                            try {
                                // Deleting an item also asks first, then calls the business object
                                // directly with type MealItem and clientId, without showing
                                // progress or setting a listener.
                                mealItemId = id;
                                CommonUtils.showConfirmDialogWithOptions(TrainerDietMealListActivity.this,
                                        "Are you sure you want to delete this meal item?",
                                        "Delete", "Yes", "No", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                                    TrainerDietPlanBO trainerDietPlanBO = new TrainerDietPlanBO(TrainerDietMealListActivity.this);
                                                    trainerDietPlanBO.deleteMealOrFood(mealItemId, "MealItem", clientId);
                                                }
                                            }
                                        }, true, false);
                            } catch (Exception e) {
                                AppLog.logError(e.getLocalizedMessage());
                            }
                        }
                    }

                    @Override
                    public void onItemToggled(View view, String id, String type, boolean fromToggle) {

                    }

                    @Override
                    public void onItemChosen(View view, int pos, String mealName, int mealPos) {
                        // pos is the meal index and mealPos the item index inside that meal, and
                        // both are read from dietPlanMealList, not from the adapter's own list.
                        DietPlanMealListDO.DietPlanList.MealItem mealItem = dietPlanMealList.getDietPlanList().get(pos).getMealItems().get(mealPos);
                        AddFoodBottomSheet sheet = AddFoodBottomSheet.newInstance(mealItem, mealName, pos, mealPos, "dietPlan", mealItemUnits);
                        sheet.show(getSupportFragmentManager(), "FILTER_SHEET");
                    }

                    @Override
                    public void onAdvancedFilter(View view, String action, String itemId, String itemName, String foodType, String quantity, String unit, String calories, String mealName, int position, String itemType) {


                    }
                }, new NewDietPlanActivity.AlternateSheetCallback() {
                    @Override
                    public void onAlternateSelected(int mealPosition, int position, ArrayList<DietPlanMealListDO.DietPlanList.MealItem> mealItems, String search, String type) {
                        // mealPosition picks the meal whose id and items the alternate sheet works
                        // on; position is the item that a chosen alternate replaces.
                        String mealIds = dietPlanMealList.getDietPlanList().get(mealPosition).getMealId();
                        MealItemListFragment mealItemListFragment = MealItemListFragment.newMealListInstance(mealItems
                                , mealPosition, mealIds, planStatus, search, type, new MealItemListener() {
                                    @Override
                                    public void getMealItem(MealItemDO action, int menuPosition) {

                                        // check change in food category
                                        String category = "";
                                        // Later checks overwrite earlier ones, so category beats
                                        // categoryName, which beats categoryType. For example,
                                        // with a type set, an empty name and a category set, the
                                        // category is used.
                                        if (action.getCategoryType() != null && !action.getCategoryType().equalsIgnoreCase(""))
                                            category = action.getCategoryType();
                                        if (action.getCategoryName() != null && !action.getCategoryName().equalsIgnoreCase(""))
                                            category = action.getCategoryName();
                                        if (action.getCategory() != null && !action.getCategory().equalsIgnoreCase(""))
                                            category = action.getCategory();

                                        // perform changes to detailed meal object
                                        DietPlanMealListDO.DietPlanList.MealItem item = dietPlanMealList.getDietPlanList().get(mealPosition).getMealItems().get(position);
                                        // The alternate is written straight into the loaded
                                        // response object, so the list shows it at once, but this
                                        // callback sends nothing to the server.
                                        item.setFoodItemType(action.getFoodType());
                                        item.setServingSize(action.getServingSize());
                                        item.setCategory(category);
                                        item.setMealId(action.getMealId());

                                        // Both a Java null and the literal text "null" become an
                                        // empty string, which calculateTotals skips instead of
                                        // parsing.
                                        String servingUnit = "";
                                        if (action.getServingUnit() != null && !action.getServingUnit().equalsIgnoreCase("null"))
                                            servingUnit = action.getServingUnit();
                                        item.setServingUnit(servingUnit);

                                        String carbs = "";
                                        if (action.getCarbsInGms() != null && !action.getCarbsInGms().equalsIgnoreCase("null"))
                                            carbs = action.getCarbsInGms();
                                        item.setCarbsInGms(carbs);

                                        String protein = "";
                                        if (action.getProtiensInGms() != null && !action.getProtiensInGms().equalsIgnoreCase("null"))
                                            protein = action.getProtiensInGms();
                                        item.setProtiensInGms(protein);

                                        String fiber = "";
                                        if (action.getFibersInGms() != null && !action.getFibersInGms().equalsIgnoreCase("null"))
                                            fiber = action.getFibersInGms();
                                        item.setFibersInGms(fiber);

                                        String calories = "";
                                        if (action.getCalories() != null && !action.getCalories().equalsIgnoreCase("null"))
                                            calories = action.getCalories();
                                        item.setCalories(calories);

                                        // The item number and alternate text keep their old values
                                        // when the new ones are empty, unlike the nutrient fields
                                        // above, which are always replaced.
                                        if (action.getMealItemNo() != null && !action.getMealItemNo().equalsIgnoreCase(""))
                                            item.setMealItemNo(action.getMealItemNo());

                                        if (action.getAlternateText() != null && !action.getAlternateText().equalsIgnoreCase(""))
                                            item.setAlternateText(action.getAlternateText());

                                        // Equivalent values, quantity and unit are copied as
                                        // given, including null values.
                                        item.setEquivalentRaw(action.getEquivalentRaw());
                                        item.setEquivalentProtien(action.getEquivalentProtien());
                                        item.setEquivalentCarbs(action.getEquivalentCarbs());
                                        item.setEquivalentFat(action.getEquivalentFat());
                                        item.setEquivalentCalories(action.getEquivalentCalories());
                                        item.setQuantity(action.getQuantity());
                                        item.setEquivalentUnit(action.getEquivalentUnits());

                                        // Totals are not recalculated here, so the nutrient
                                        // summary keeps its previous figures until the list is
                                        // bound again.
                                        adapter.notifyDataSetChanged();
                                    }
                                }, clientId);
                        mealItemListFragment.show(getSupportFragmentManager(), "ALTERNATE_SHEET");
                    }
                });
                mealRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mealRecyclerView.setHasFixedSize(true);
                mealRecyclerView.setAdapter(adapter);


                // Stops at the first meal with no items. For example, item counts 3, 0, 2 first
                // show the controls for meal one, then hide them at meal two and leave
                // allMealsHaveItems false. The flag ends true only when every meal has items.
                for (int i = 0; i < response.getDietPlanList().size(); i++) {
                    if (response.getDietPlanList().get(i).getMealItems().size() == 0) {
                        CommonUtils.hideViews(assignedToText, addMealText, mealListLayout, addMealLayout);
                        allMealsHaveItems = false;
                        break;
                    } else {
                        allMealsHaveItems = true;
                        CommonUtils.showViews(assignedToText, addMealText, mealListLayout, addMealLayout);

                        // Without gym member access the add-meal text stays hidden, even when all
                        // meals have items.
                        if (!AppApplication.gymMemberAllowed) {
                            CommonUtils.hideViews(addMealText);
                        }
                    }
                }

                // totalClient is a count held as a string: "0" clears the label and hides history,
                // "1" uses the singular, and anything else the plural, so "4" gives Assigned to: 4
                // customers. A null count throws, and the outer catch skips the rest of the
                // binding.
                totalClient = response.getTotalClient();
                if (response.totalClient.equalsIgnoreCase("0")) {
                    CommonUtils.hideViews(historyText);
                    assignedToText.setText("");
                } else if (response.totalClient.equalsIgnoreCase("1")) {
                    CommonUtils.showViews(historyText);
                    assignedToText.setText("Assigned to: " + response.getTotalClient() + " customer" + "  ");
                } else {
                    CommonUtils.showViews(historyText);
                    assignedToText.setText("Assigned to: " + response.getTotalClient() + " customers" + "  ");
                }

                // The role_id string resource decides the footer: "0" shows it, and any other
                // value hides it.
                if (getResources().getString(R.string.role_id).equalsIgnoreCase("0"))
                    CommonUtils.showViews(footerLayout);
                else
                    CommonUtils.hideViews(footerLayout);
                calculateTotals(response);
            } else {
                if (dietPlanName == null)
                    CommonUtils.hideViews(planNameText);
                else
                    CommonUtils.showViews(planNameText);

                CommonUtils.showViews(emptyText);
                CommonUtils.hideViews(mealRecyclerView, mealListLayout, addMealLayout, addMealText, footerLayout);
                emptyText.setText("No Meal List Found");
            }

            // The meal list layout is hidden again for every response, whatever the loop above
            // decided.
            CommonUtils.hideViews(mealListLayout);
            // Client mode shows the assignment date in place of the assignment count and relabels
            // the history entry, which onClick then opens as the client's plan history.
            if (clientId != null && !clientId.equalsIgnoreCase("")) {
                CommonUtils.hideViews(addMealText, emptyStateLayout);
                CommonUtils.showViews(addMealLayout, assignedToText, historyText, historyIcon);
                String assignedDate = response.getAssignedDate();
                if (assignedDate != null && !assignedDate.equalsIgnoreCase("")) {
                    CommonUtils.showViews(assignedToText);
                    assignedToText.setText("Assigned on: " + response.getAssignedDate());
                } else {
                    CommonUtils.hideViews(assignedToText);
                }
                historyText.setText("View diet plan history");
            }

            // History screens are read-only, so the edit, history and note entries are hidden
            // whatever the client-mode block just showed.
            if (screenType.equalsIgnoreCase("history")) {
                CommonUtils.hideViews(clientHistoryLayout, historyLayout, addMealText, addMealLayout, mealListLayout,
                        historyIcon, noteIcon);
            }

            if (clientId != null && !clientId.equalsIgnoreCase("")) {
                CommonUtils.hideViews(copyFromText);
            } else {
                CommonUtils.showViews(copyFromText);
            }

            // The note panel is always shown; the icon and text show whether the day has a note.
            CommonUtils.showViews(noteLayout);
            if (!dayNote.equalsIgnoreCase("")) {
                noteText.setText(dayNote);
                noteIcon.setImageResource(R.drawable.ic_mini_activate_notes);
            } else {
                noteText.setText("No note found");
                noteIcon.setImageResource(R.drawable.ic_mini_notes);
            }

            // These hides run last, so for these views they override whatever the earlier blocks
            // set.
            CommonUtils.hideViews(addMealLayout, planNameText);
            CommonUtils.hideViews(addMealText, addMealLayout, historyIcon, emptyStateLayout, createdByText, mealListLayout, notifyClientText);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows a progress dialog, then routes the action, compared without case, to
     * TrainerDietPlanBO. delete, planPublic and getDietPlan each start their own request, and
     * copyPlan starts none. Any other value, including the empty string used by onResume and the
     * success handlers, reloads the day's meals for this plan, client, day and date.
     */
    public final void loadMealData(String planId, String mealId, String action,
                                   String requestValue, String planToLoadId,
                                   String date) {
        try {
            CommonUtils.showProgressWithMessage(TrainerDietMealListActivity.this, "Please wait...", true);
            TrainerDietPlanBO trainerDietPlanBO = new TrainerDietPlanBO(this);
            if (action.equalsIgnoreCase("delete")) {
                // delete meal
                trainerDietPlanBO.deleteMealOrFood(mealId, "Meal", clientId);
            } else if (action.equalsIgnoreCase("planPublic")) {
                // Public or private
                trainerDietPlanBO.requestDietPlan(requestValue, planId);
            } else if (action.equalsIgnoreCase("getDietPlan")) {
                // switch diet plan
                trainerDietPlanBO.loadTrainerDietPlans(planToLoadId, 1);
            } else if (!action.equalsIgnoreCase("copyPlan")) {
                // Load meal list
                trainerDietPlanBO.loadDietPlanMeals(planId, clientId, dayId, date, viewMode, "0", "");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    public final void calculateTotals(DietPlanMealListDO response) {
        try {
            // Resetting first keeps repeated binds from adding onto the previous totals.
            totalCalories = 0;
            totalProtein = 0;
            totalCarbs = 0;
            totalFats = 0;
            totalFiber = 0;
            for (int mealPosition = 0; mealPosition < response.getDietPlanList().size(); mealPosition++) {
                if (response.getDietPlanList().get(mealPosition).getMealItems().size() > 0) {
                    for (int i = 0; i < response.getDietPlanList().get(mealPosition).getMealItems().size(); i++) {

                        // Null or empty values are skipped. For example, calories "120.5" and "80"
                        // total 200.5 and print as 200.5 Kcal. A value that Double.parseDouble
                        // rejects throws, the catch logs it, and the labels and progress bar stay
                        // as they were.
                        if (response.getDietPlanList().get(mealPosition).getMealItems().get(i).getCalories() != null
                                && !response.getDietPlanList().get(mealPosition).getMealItems().get(i).getCalories().equalsIgnoreCase(""))
                            totalCalories += Double.parseDouble(response.getDietPlanList().get(mealPosition).getMealItems().get(i).getCalories());

                        if (response.getDietPlanList().get(mealPosition).getMealItems().get(i).getProtiensInGms() != null
                                && !response.getDietPlanList().get(mealPosition).getMealItems().get(i).getProtiensInGms().equalsIgnoreCase(""))
                            totalProtein += Double.parseDouble(response.getDietPlanList().get(mealPosition).getMealItems().get(i).getProtiensInGms());

                        if (response.getDietPlanList().get(mealPosition).getMealItems().get(i).getCarbsInGms() != null
                                && !response.getDietPlanList().get(mealPosition).getMealItems().get(i).getCarbsInGms().equalsIgnoreCase(""))
                            totalCarbs += Double.parseDouble(response.getDietPlanList().get(mealPosition).getMealItems().get(i).getCarbsInGms());

                        if (response.getDietPlanList().get(mealPosition).getMealItems().get(i).getFatsInGms() != null
                                && !response.getDietPlanList().get(mealPosition).getMealItems().get(i).getFatsInGms().equalsIgnoreCase(""))
                            totalFats += Double.parseDouble(response.getDietPlanList().get(mealPosition).getMealItems().get(i).getFatsInGms());

                        if (response.getDietPlanList().get(mealPosition).getMealItems().get(i).getFibersInGms() != null
                                && !response.getDietPlanList().get(mealPosition).getMealItems().get(i).getFibersInGms().equalsIgnoreCase(""))
                            totalFiber += Double.parseDouble(response.getDietPlanList().get(mealPosition).getMealItems().get(i).getFibersInGms());
                    }
                }
            }

            caloriesText.setText(decimalFormat.format(totalCalories) + " Kcal");
            proteinText.setText(decimalFormat.format(totalProtein) + " gm");
            carbsText.setText(decimalFormat.format(totalCarbs) + " gm");
            fatsText.setText(decimalFormat.format(totalFats) + " gm");
            fiberText.setText(decimalFormat.format(totalFiber) + " gm");
            // The progress bar is hidden only after all five labels are set.
            CommonUtils.hideViews(progressBar);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.change_plan_text:
                // openAddMeal blocks public plans and does nothing while planStatus is still null.
                openAddMeal();
                break;

            case R.id.copy_from_text:
                // The label picks the mode. Copy From copies meals into this plan and day, unless
                // the plan is public. Any other label, such as the client-mode Change Diet Plan,
                // opens the client's plan list so another plan can be picked.
                if (copyFromText.getText().toString().equalsIgnoreCase("Copy From")) {
                    if (planStatus.equalsIgnoreCase("Public")) {
                        CommonUtils.showConfirmDialogWithOptions(this, "Your Diet Plan is now Public. \n\n" +
                                        "You will require permission from gym management to copy diet schedule from another diet plan.", "Notice",
                                "Ok", "", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            dialog.dismiss();
                                        }
                                    }
                                }, false, true);
                    } else {
                        // The list screen is told which plan and day to copy into.
                        intent = new Intent(v.getContext(), TrainerDietPlanListActivity.class);
                        intent.putExtra("screenType", "copyDiet");
                        intent.putExtra("copyToDietPlanId", dietPlanId);
                        intent.putExtra("copyToDayId", dayId);
                        startActivity(intent);
                    }
                } else {
                    // Client details come from getIntent() because the intent field may already
                    // hold an earlier outgoing intent.
                    intent = new Intent(this, TrainerDietPlanListActivity.class);
                    intent.putExtra("screenType", "client");
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("clientName", getIntent().getStringExtra("clientName"));
                    intent.putExtra("clientAge", getIntent().getStringExtra("clientAge"));
                    intent.putExtra("clientGender", getIntent().getStringExtra("clientGender"));
                    intent.putExtra("clientLevel", getIntent().getStringExtra("clientLevel"));
                    intent.putExtra("clientType", clientType);
                    intent.putExtra("recommendedCal", getIntent().getStringExtra("recommendedCal"));
                    startActivity(intent);
                }
                break;

            case R.id.history_text:
            case R.id.assigned_to_text:
            // Without a client, this opens the list of clients the plan is assigned to, and only
            // if it has any. totalClient is null until a meal list with items has loaded, so a tap
            // before that does nothing. With a client, it opens the client's plan history.
            case R.id.add_meal_layout:

                if (clientId == null || clientId.equals("")) {
                    if (totalClient != null && !totalClient.equalsIgnoreCase("0")) {
                        intent = new Intent(this, AssignPlanClientListActivity.class);
                        intent.putExtra("screenType", "Diet");
                        intent.putExtra("planId", dietPlanId);
                        intent.putExtra("planName", dietPlanName != null ? dietPlanName : "");
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(v.getContext(), TrainerDietPlanListActivity.class);
                    intent.putExtra("screenType", "history");
                    intent.putExtra("clientId", clientId);
                    startActivity(intent);
                }
                break;

            case R.id.add_meal_text:
                // With a client this adds a meal. Without one it starts assigning the plan, using
                // the gym member list when gym subscriptions are allowed and the general client
                // list otherwise.
                if (clientId != null && !clientId.equals("")) {
                    openAddMeal();
                } else {
                    if (AppApplication.gymMemberSubscriptionAllowed) {
                        intent = new Intent(this, GymClientsActivity.class);
                        intent.putExtra("screenType", "assignDiet");
                        intent.putExtra("planId", dietPlanId);
                        startActivity(intent);
                    } else {
                        intent = new Intent(this, ClientsListActivity.class);
                        intent.putExtra("screenType", "assignDiet");
                        intent.putExtra("planId", dietPlanId);
                        startActivity(intent);
                    }
                }
                break;

            case R.id.history_icon:
                // Opens the client's diet analysis with an empty recordDate; assign_text below
                // opens the same screen with no date extra at all.
                intent = new Intent(this, DietAnalysisActivity.class);
                intent.putExtra("customerUserId", clientId);
                intent.putExtra("recordDate", "");
                startActivity(intent);
                break;


            case R.id.notify_client_text:
                // Notifying needs every meal to have at least one item, as the last bind recorded;
                // otherwise a toast asks the trainer to finish the plan first. Progress is shown
                // after the request is started.
                if (allMealsHaveItems) {
                    CommonUtils.showConfirmDialog(this, "We will send a notification to your client about the plan. Click on OK button to send a notification now.",
                            "Notify Client", "Ok",
                            "cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {

                                        ClientRepository clientRepository = new ClientRepository(TrainerDietMealListActivity.this);
                                        clientRepository.notifyClient(TrainerDietMealListActivity.this, "DIET", clientId, dietPlanId);
                                        CommonUtils.showProgress(TrainerDietMealListActivity.this);
                                    }
                                }
                            });
                } else {
                    CommonUtils.showColoredToast(this, "Please complete your plan before trying to notify your client"
                            , Toast.LENGTH_LONG, getResources().getColor(R.color.colorSecondary));
                }
                break;

            case R.id.client_history_layout:
                // Sends the same client extras as the change-plan path, plus previousAssigned set
                // to true.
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
                startActivity(intent);
                break;

            case R.id.assign_text:
                intent = new Intent(this, DietAnalysisActivity.class);
                intent.putExtra("customerUserId", clientId);
                startActivity(intent);
                break;

            case R.id.note_icon:
                // Opens in edit mode with the current note filled in; setCancelable(false) stops
                // back presses and outside taps from closing the sheet.
                DialogFragment dayNoteSheet = InputBottomSheet.newInstance(
                        "dayPlanNote", "", dayNote == null ? "" : dayNote, "edit", 0);
                // The result comes back through onNoteSaved.
                dayNoteSheet.setCancelable(false);
                dayNoteSheet.show(getSupportFragmentManager(), "");

                break;

            default:
                break;
        }

    }

    /**
     * Public plans cannot get new meals from here, so only a notice is shown. planStatus is null
     * until it is set from the intent or from bindPlanDetails, and a tap before that does nothing.
     */
    public final void openAddMeal() {
        if (planStatus == null) {
            return;
        }
        if (planStatus.equalsIgnoreCase("Public")) {
            CommonUtils.showConfirmDialogWithOptions(this, "Your Diet Plan is now Public. \n\n" +
                            "You will require permission from gym management to add new diet schedule.", "Notice",
                    "Ok", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                dialog.dismiss();
                            }
                        }
                    }, false, true);
        } else {
            // Opens the add screen in add mode for this plan, client, date and day, sending null
            // names, client ids and dates as empty strings.
            Intent addIntent = new Intent(this, TrainerAddMealPlanActivity.class);
            addIntent.putExtra("mode", "add");
            addIntent.putExtra("dietPlanId", dietPlanId);
            addIntent.putExtra("dietPlanName", dietPlanName == null ? "" : dietPlanName);
            addIntent.putExtra("clientId", clientId == null ? "" : clientId);
            addIntent.putExtra("recordDate", recordDate != null ? recordDate : "");
            addIntent.putExtra("dayId", dayId);
            startActivity(addIntent);
        }
    }

    /**
     * setChecked calls the change listener before it returns, so the flag is true only for that
     * call and is reset afterwards.
     */
    private void setSwitchChecked(boolean checked) {
        bindingSwitch = true;
        publicSwitch.setChecked(checked);
        bindingSwitch = false;
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * The response is stored before binding, so adapter callbacks created during the bind look up
     * positions in the same data.
     */
    @Subscribe
    public void onSuccessEvent(DietPlanMealListDO response) {
        CommonUtils.dismissProgress(this);
        try {
            dietPlanMealList = response;
            bindPlanDetails(response);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Any BaseResponseDO event delivered while the screen is started clears the pending meal and
     * reloads the day's meals.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponse) {
        CommonUtils.dismissProgress(this);
        try {
            pendingMealId = "";
            loadMealData(dietPlanId, mealId, "", requestedPublic, mealType, recordDate);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> response) {
        // Only closes the progress dialog; the list itself is not used here.
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // Only errors tagged with this class's name are handled, and errors meant for other
        // subscribers are ignored.
        if (error.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // RETRY reads the field values when it is tapped, not when the error
                            // happened, so a switch flip in between changes what is resent.
                            dispatchMealAction(dietPlanId, mealId, lastAction, requestedPublic, copyPlanId, copyDayId,
                                    mealType, recordDate);
                        }
                    });
        }
    }

    @Subscribe
    public void onSuccessEvent(RequestPlanPublicDO response) {
        CommonUtils.dismissProgress(this);
        try {
            // Server values replace the launch values, so later binds and openAddMeal use the new
            // public state.
            isPublic = response.getIsPublic();
            requestedPublic = response.getRequestedPublic();
            publicText = response.getPublicText();

            if (isPublic == null || requestedPublic == null) {
                publicSwitch.setChecked(false);
                planStatus = "Private";
                publicLabel.setText("Mark this Diet Plan as Public");
                publicDescription.setText(publicText);
            } else if (isPublic.equalsIgnoreCase("0") && requestedPublic.equalsIgnoreCase("0")) {
                publicSwitch.setChecked(false);
                planStatus = "Private";
                publicLabel.setText("Mark this Diet Plan as Public");
                publicDescription.setText(publicText);
            } else if (isPublic.equalsIgnoreCase("0") && requestedPublic.equalsIgnoreCase("1")) {
                publicSwitch.setClickable(false);
                publicSwitch.setChecked(true);
                planStatus = "Requested";
                publicLabel.setText("Requested Diet Plan as Public");
                publicDescription.setText(publicText);
            } else if (isPublic.equalsIgnoreCase("1") && requestedPublic.equalsIgnoreCase("1")) {
                publicSwitch.setChecked(true);
                publicSwitch.setClickable(false);
                planStatus = "Public";
                publicLabel.setText("Your Diet Plan is now Public");
                publicDescription.setText(publicText);
            } else {
                publicSwitch.setChecked(false);
                planStatus = "Private";
                publicLabel.setText("Mark this Diet Plan as Public");
                publicDescription.setText(publicText);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Subscribe
    public void onSuccessEvent(DietPlanListDO response) {
        // Only closes the progress dialog; the plan list itself is not used here.
        CommonUtils.dismissProgress(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog that is still showing when the activity is destroyed.
        CommonUtils.dismissProgress(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen, including the first one, clears the retry action and reloads
        // the meals, so changes made in screens opened from here appear on return.
        lastAction = "";
        loadMealData(dietPlanId, mealId, "", requestedPublic, mealType, recordDate);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribers receive events only while registered, so non-sticky events posted after
        // onStop are not delivered; the reload in onResume catches up.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Required by DietPlanDaysCallback's interface; this screen does nothing with plan days.
     */
    @Override
    public void onDietPlanDaysLoaded(DietPlanDaysDO response) {
    }


    @Override
    public void onRequestFailed(String message) {
        // Clears pendingMealId so the next food save does not reuse the id of the meal that just
        // failed.
        pendingMealId = "";
    }

    @Override
    public void onDietItemsLoaded(DietItemListDO response) {

    }

    @Override
    public void onItemSaved(String value, String type, String key, String mode, int position) {


    }

    @Override
    public void onMealItemCreated(CreateMealItemDO response) {
        CommonUtils.dismissProgress(this);
        try {
            // Reloads the list after an item is created; pendingMealId is cleared on both the
            // normal path and the failure path.
            pendingMealId = "";
            loadMealData(dietPlanId, mealId, "", requestedPublic, mealType, recordDate);
        } catch (Exception e) {
            pendingMealId = "";
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void saveFoodEntry(String sessionId, String itemId, String cal,
                              String qty, String unit, String prot, String carb, String fat,
                              String fiber, String mealItemId, String masterItemId,
                              int day, int meal, String source,
                              String isVeg, String qtyInMl, String qtyInGms, String itemName, String categoryId, String subType) {
        // Food chosen in AddFoodBottomSheet is added to the meal in pendingMealId, with an empty
        // client id when no client is set.
        CommonUtils.showProgress(TrainerDietMealListActivity.this);
        TrainerDietPlanBO trainerDietPlanBO = new TrainerDietPlanBO(TrainerDietMealListActivity.this);
        trainerDietPlanBO.listener = this;
        // itemId is passed in a later position and the second argument is always "". The argument
        // order must match what addFoodToPlan expects.
        trainerDietPlanBO.addFoodToPlan(sessionId, "", cal, qty,
                unit, prot, carb, fat, fiber, source, isVeg, qtyInMl,
                qtyInGms, itemName, itemId, categoryId, subType, pendingMealId, clientId != null ? clientId : "");
    }


    @Override
    public void onCategoriesLoaded(DietCategoryDO response) {
        CommonUtils.dismissProgress(this);
    }

    @Override
    public void onCopySucceeded(BaseResponseDO response) {

    }

    @Override
    public void onMealItemUnitsLoaded(MealItemUnitsDO response) {
        CommonUtils.dismissProgress(this);
        try {
            // Stored for the next AddFoodBottomSheet; an item tapped before this arrives gets a
            // null unit list.
            mealItemUnits = response;
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDeleteSucceeded(BaseResponseDO response) {

    }

    @Override
    public void onAssignSucceeded(BaseResponseDO response) {

    }

    @Override
    public void onPdfSaved(String pdfLink) {

    }


    @Override
    public void onRequestSucceeded(BaseResponseDO response) {
        // Redraws the note panel from dayNote, which onNoteSaved has already updated, using the
        // same rules as the end of bindPlanDetails.
        CommonUtils.dismissProgress(this);
        try {
            if (!dayNote.equalsIgnoreCase("")) {
                noteText.setText(dayNote);
                noteIcon.setImageResource(R.drawable.ic_mini_activate_notes);
            } else {
                noteText.setText("No note found");
                noteIcon.setImageResource(R.drawable.ic_mini_notes);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onNoteSaved(String function, String notes) {
        // dayNote changes before the request is sent, so the success callback and the next opening
        // of the sheet both show the new text.
        dayNote = notes;
        CommonUtils.showProgress(TrainerDietMealListActivity.this);
        TrainerDietPlanBO trainerDietPlanBO = new TrainerDietPlanBO(this);
        trainerDietPlanBO.listener = this;
        trainerDietPlanBO.addDayNote(dayId, dayNote, dietPlanId, clientId, assignmentId);
    }
}
