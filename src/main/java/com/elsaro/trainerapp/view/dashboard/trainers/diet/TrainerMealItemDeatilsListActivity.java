/*
 * Shows the items of one meal in a trainer's diet plan and lets the trainer delete them. onCreate
 * reads ids and header text from the intent, and onResume dispatches screenType to
 * TrainerDietPlanBO. Results are received as EventBus events while the activity is started. For a
 * plan meal list or a client assignment list, the entry whose mealId matches is found and its
 * items are bound to the RecyclerView, or an empty message is shown. A delete goes from the
 * adapter callback through a confirm dialog and MealItemDeleteListener back into dispatchAction. A
 * later BaseResponseDO reloads using the last display or assign action.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.ClientAssignDietPlanDO;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter.MealItemAdapter;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter.MealItemsAdapter;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Its public fields are read and written by MealItemDeleteListener, so renaming or retyping them
 * affects that listener too.
 */
public class TrainerMealItemDeatilsListActivity extends AppCompatActivity implements View.OnClickListener {

        public RelativeLayout rootLayout;
        public ImageButton backButton;
        public TextView titleText;
        public TextView planNameText;
        public TextView mealNameText;
        public TextView mealTimeText;
        public TextView emptyText;
        public RecyclerView mealItemsList;
        /**
         * Set in onCreate. dispatchAction and the assign handler read extras from it, so neither
         * works before onCreate has run.
         */
        public Intent intent = null;
        public String clientName;
        /**
         * Id of the meal item last chosen for deletion. The callback in showMealItems writes it,
         * and MealItemDeleteListener reads it.
         */
        public String selectedItemId = "";
        public String pendingFilter = "";
        /**
         * Holds the last action that loaded the list, "display" or "assign". A delete never
         * overwrites it, which lets the BaseResponseDO handler reload the same kind of list
         * afterwards.
         */
        public String action;
        public String planName;
        public String planStatus;
        public String mealName;
        public String mealTime;
        public String mealId;
        /**
         * The action replayed by onResume and by the error retry. It starts as the screenType
         * extra and becomes "delete" once a delete is confirmed.
         */
        public String screenType;
        public String pendingExtra = "";
        /**
         * Adapter for the client-assignment view, rebuilt on each ClientAssignDietPlanDO.
         */
        public MealItemAdapter assignAdapter;

        /**
         * Adapter for the plan view, rebuilt in showMealItems with a delete callback.
         */
        public MealItemsAdapter mealItemAdapter;

        public static final int ZERO_INDEX = 0;

        public TrainerMealItemDeatilsListActivity() {
            new ArrayList<>();
            new ArrayList<>();
        }

        /**
         * Starts one request chosen by action, ignoring case: "display" loads the plan's meals,
         * "delete" removes the item named by id, and "assign" loads the client's assignments. The
         * progress indicator is shown before the branch is chosen. Any exception is logged and
         * swallowed, so a failure here shows only in the log.
         */
        public final void dispatchAction(String action, String type, String id, String extra) {
            try {
                // Hidden before every request; the response handlers decide whether to show it
                // again.
                emptyText.setVisibility(View.GONE);
                CommonUtils.showProgressWithMessage(TrainerMealItemDeatilsListActivity.this,"Please wait...",true);
                TrainerDietPlanBO trainerDietPlanBO = new TrainerDietPlanBO(this);
                if (action.equalsIgnoreCase("display")) {
                    this.action = action;
                    // Only the dietPlanId extra varies; every other argument is a fixed literal.
                    trainerDietPlanBO.loadDietPlanMeals(intent.getStringExtra("dietPlanId"), "", "", "", "1", "0","");
                } else if (action.equalsIgnoreCase("delete")) {
                    // The item comes from id, not from the intent, and the clientId extra goes
                    // with it. this.action is left unchanged.
                    trainerDietPlanBO.deleteMealOrFood(id, "MealItem",intent.getStringExtra("clientId"));
                }else if(action.equalsIgnoreCase("assign")){
                    this.action=action;
                    // Recording "assign" means a later BaseResponseDO reload asks for the
                    // assignment list again.
                    trainerDietPlanBO.assignDietPlanToClients(intent.getStringExtra("clientId"), "", "", "1");
                }

            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // On live builds, FLAG_SECURE keeps the window content out of screenshots and off
            // non-secure displays.
            if (AppApplication.isLiveBuild) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
            setContentView(R.layout.activity_trainer_meal_item_assign);

            try {
                rootLayout = findViewById(R.id.root_layout);
                backButton = findViewById(R.id.back_button);
                titleText = findViewById(R.id.title_text);
                planNameText = findViewById(R.id.plan_name_text);
                mealNameText = findViewById(R.id.meal_name_text);
                mealTimeText = findViewById(R.id.meal_time_text);
                emptyText = findViewById(R.id.empty_text);
                mealItemsList = findViewById(R.id.meal_items_list);

                backButton.setOnClickListener(this);

                // Read once here. Later extras such as dietPlanId, clientId and clientName come
                // from this same intent.
                intent = getIntent();

                mealId = intent.getStringExtra("mealId");
                mealName = intent.getStringExtra("mealName");
                mealTime = intent.getStringExtra("mealTime");
                planName = intent.getStringExtra("dietPlanName");
                planStatus = intent.getStringExtra("planStatus");
                // This value decides the first request, because onResume dispatches screenType.
                screenType = intent.getStringExtra("screenType");

                CommonUtils.applyFontLight(this, titleText, planNameText, mealNameText, mealTimeText);

            } catch (Exception e) {
                // A failure while looking up views or extras is logged, and the activity stays
                // open with whatever was set before the exception.
                AppLog.logError(e.getLocalizedMessage());
            }
        }
        @Override
        public void onDestroy() {
            super.onDestroy();
            // Clears any progress still on screen so it does not stay attached to a finished
            // activity.
            CommonUtils.dismissProgress(TrainerMealItemDeatilsListActivity.this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.back_button) {
                finish();
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            // Runs after onCreate and on every return to the foreground, so the current screenType
            // is dispatched each time the screen becomes visible.
            dispatchAction(screenType, pendingFilter, selectedItemId, pendingExtra);
        }

        @Override
        public void onStart() {
            super.onStart();
            // Registration lasts from onStart to onStop. Responses that arrive while the activity
            // is stopped are not delivered here, and the pairing keeps the object from being
            // registered twice.
            EventBus.getDefault().register(this);
        }

        @Override
        public void onStop() {
            super.onStop();
            EventBus.getDefault().unregister(this);
        }

        /**
         * A created meal item ends this screen and returns to the previous one.
         */
        @Subscribe
        public void onSuccessEvent(CreateMealItemDO response) {
            CommonUtils.dismissProgress(this);
            try {
                finish();
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }
        /**
         * Plan meal lists are rendered by showMealItems.
         */
        @Subscribe
        public void onSuccessEvent(DietPlanMealListDO response) {
            CommonUtils.dismissProgress(this);
            try {
                showMealItems(response);
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }
        /**
         * The assignment view shows the clientName extra in the plan-name row instead of the plan
         * name.
         */
        @Subscribe
        public void onSuccessEvent(ClientAssignDietPlanDO response) {
            CommonUtils.dismissProgress(this);
            try {
                 clientName=intent.getStringExtra("clientName");
                // An empty assignment list shows the empty message. Otherwise only entries whose
                // mealId equals this screen's mealId, ignoring case, are used.
                if (response.getDietPlanList().size() == 0) {
                    titleText.setText("Meal Item List");
                    planNameText.setText(clientName);
                    mealNameText.setText("Meal Name : "+mealName);
                    // A missing or blank meal time hides that row instead of showing an empty
                    // label.
                    if (mealTime==null||mealTime.equalsIgnoreCase("")){
                    CommonUtils.hideViews(mealTimeText);
                    }else {
                        mealTimeText.setText("Meal Time : "+mealTime);
                    }
                    mealItemsList.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                    emptyText.setText("No Meal Item Found");

                }else {
                    titleText.setText("Meal Item List");
                    planNameText.setText(clientName);
                    mealNameText.setText("Meal Name : "+mealName);
                    if (mealTime==null||mealTime.equalsIgnoreCase("")){
                        CommonUtils.hideViews(mealTimeText);
                    }else {
                        mealTimeText.setText("Meal Time : "+mealTime);
                    }
                    // For example, with entries whose meal ids are A, B and C and mealId "b", only
                    // index 1 matches and its items fill the list. With no match, the list keeps
                    // its earlier visibility and the empty text stays hidden from dispatchAction.
                    for (int i=0;i<response.getDietPlanList().size();i++){
                        if (response.getDietPlanList().get(i).getMealId().equalsIgnoreCase(mealId)){
                            if (response.getDietPlanList().get(i).getMealItems().size()==0){
                                mealItemsList.setVisibility(View.GONE);
                                emptyText.setVisibility(View.VISIBLE);
                                emptyText.setText("No meal Item Found");

                            }else {
                                emptyText.setVisibility(View.GONE);
                                mealItemsList.setVisibility(View.VISIBLE);
                                // If several entries match, each one rebinds the list and the last
                                // match is what remains shown.
                                assignAdapter=new MealItemAdapter(this, response.getDietPlanList().get(i).getMealItems());
                                mealItemsList.setLayoutManager(new LinearLayoutManager(TrainerMealItemDeatilsListActivity.this,RecyclerView.VERTICAL,false));
                                mealItemsList.setHasFixedSize(true);
                                mealItemsList.setAdapter(assignAdapter);
                            }
                        }

                    }
                }

            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        /**
         * Generic list responses only end the progress indicator.
         */
        @Subscribe
        public void onSuccessEvent(List<Object> response) {
            CommonUtils.dismissProgress(this);
        }

        @Subscribe
        public void onErrorEvent(ErrorResponse response) {
            // Errors carry the class name of the screen that made the request. Only those naming
            // this activity are handled, so errors meant for other screens are ignored.
            if (response.getClassName().equals(getClass().getName())) {
                CommonUtils.dismissProgress(this);
                CommonUtils.showSnackbarWithAction(
                        rootLayout,
                        "Unable to load data",
                        Snackbar.LENGTH_LONG,
                        "RETRY",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry replays screenType, so after a confirmed delete it sends
                                // the delete again instead of a reload.
                                dispatchAction(screenType, pendingFilter, selectedItemId, pendingExtra);
                            }
                        }
                );
            }
        }
        /**
         * Any plain success, including the one that follows a delete, ends the progress indicator
         * and refreshes the list.
         */
        @Subscribe
        public void onSuccessEvent(BaseResponseDO response) {
            CommonUtils.dismissProgress(this);
            try {
                // reload the list with the last display/assign action
                dispatchAction(action, pendingFilter, selectedItemId, pendingExtra);

            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }

        }
        /**
         * Fills the header with the plan name and binds the items of the entry whose mealId
         * matches, ignoring case. It follows the same rules as the assignment handler but uses
         * MealItemsAdapter with a delete callback. An empty response, or a matching entry with no
         * items, shows "No Meal Item Found".
         */
        public final void showMealItems(DietPlanMealListDO response) {
            try {
                if (response.getDietPlanList().size() == 0) {
                    titleText.setText("Meal Item List");
                    planNameText.setText("Plan Name : "+planName);
                    mealNameText.setText("Meal Name : "+mealName);
                    if (mealTime==null||mealTime.equalsIgnoreCase("")){
                        CommonUtils.hideViews(mealTimeText);
                    }else {
                        mealTimeText.setText("Meal Time : "+mealTime);
                    }
                    mealItemsList.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                    emptyText.setText("No Meal Item Found");

                }else {
                    titleText.setText("Meal Item List");
                    planNameText.setText("Plan Name : "+planName);
                    mealNameText.setText("Meal Name : "+mealName);
                    if (mealTime==null||mealTime.equalsIgnoreCase("")){
                        CommonUtils.hideViews(mealTimeText);
                    }else {
                        mealTimeText.setText("Meal Time : "+mealTime);
                    }
                    for (int i=0;i<response.getDietPlanList().size();i++){
                        if (response.getDietPlanList().get(i).getMealId().equalsIgnoreCase(mealId)){
                            if (response.getDietPlanList().get(i).getMealItems().size()==0){
                                mealItemsList.setVisibility(View.GONE);
                                emptyText.setVisibility(View.VISIBLE);
                                emptyText.setText("No Meal Item Found");

                            }else {
                                emptyText.setVisibility(View.GONE);
                                mealItemsList.setVisibility(View.VISIBLE);
                                // Of the four callbacks, only onFilterApplied does anything; it
                                // opens the delete confirmation for the given item id.
                                mealItemAdapter=new MealItemsAdapter(this, response.getDietPlanList().get(i).getMealItems(), mealId, mealName, mealTime, planName, planStatus, new ItemActionListener() {
                                    @Override
                                    public void onItemToggled(View view, String weight, String itemName, boolean isDescription) {

                                    }

                                    @Override
                                    public void onItemChosen(View v, int position, String action, int mealPosition) {

                                    }

                                    @Override
                                    public void onAdvancedFilter(View view, String itemId, String genericId, String edquLable, String productLabel, String edquDsc, String proDataId, String serving, String total, int position, String foodName) {

                                    }

                                    @Override
                                    public void onFilterApplied(View v, String itemId, String label) {
                                        try {
                                            // Stored before the dialog opens because
                                            // MealItemDeleteListener reads selectedItemId only
                                            // when Yes is tapped.
                                            selectedItemId = itemId;
                                            // Yes leads to a "delete" dispatch through
                                            // MealItemDeleteListener, and No dismisses the dialog
                                            // without touching the list.
                                            CommonUtils.showConfirmDialogWithOptions(
                                                    TrainerMealItemDeatilsListActivity.this,
                                                    "Are you sure you want to delete this meal item?",
                                                    "Delete",
                                                    "Yes",
                                                    "No",
                                                    new MealItemDeleteListener(TrainerMealItemDeatilsListActivity.this),
                                                    true,
                                                    false
                                            );
                                        } catch (Exception e) {
                                            AppLog.logError(e.getLocalizedMessage());
                                        }

                                    }
                                });
                                mealItemsList.setLayoutManager(new LinearLayoutManager(TrainerMealItemDeatilsListActivity.this,RecyclerView.VERTICAL,false));
                                mealItemsList.setHasFixedSize(true);
                                mealItemsList.setAdapter(mealItemAdapter);
                            }
                        }

                    }
                }
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }

        }
    }
