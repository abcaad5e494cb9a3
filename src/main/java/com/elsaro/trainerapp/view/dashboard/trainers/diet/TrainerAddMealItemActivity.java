/*
 * Lets a trainer add or edit one food item in a meal of a diet plan. onCreate binds the views,
 * reads the meal context from the launch intent, and calls saveMealItem in "mealUnits" mode to
 * fetch the unit and primary-source options. When the MealItemUnitsDO event arrives, the handler
 * fills both spinners, sets the headings by mode, and in edit mode prefills the fields from the
 * serialized item list. Tapping save checks the name, quantity and unit, maps the selected display
 * names back to their values, and posts the item; a CreateMealItemDO event then closes the screen.
 * Results come as EventBus events, so they reach the activity only between onStart and onStop.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.tools.r8.StringOps;
import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.trainer.requests.CreateMealItemCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrainerAddMealItemActivity extends AppCompatActivity implements View.OnClickListener {

    public RelativeLayout rootLayout;

    public ImageButton backButton;
    public TextView titleView,planNameView, mealNameView, mealTimeView, submitButton;
    public EditText itemNameField,quantityField,quantityUnitsField,proteinField,fatsField,carbsField,fibersField,caloriesField;
    public Spinner unitsSpinner,sourceSpinner;

    public Intent launchIntent = null;

    /**
     * mode ("add" or "edit") comes from the intent and decides the headings and prefill.
     * quantityUnitsValue and primarySourceValue hold option values, not display names, and are
     * what the post sends. They start empty, so the first options request passes "".
     */
    public String  mealId = "", mealName = "", mealTime = "", dietPlanName = "", itemId = "", mode = "",quantityUnitsValue="",primarySourceValue="";

    /**
     * Replaced from the "itemData" extra only in edit mode, and searched there by itemId to find
     * the item to prefill.
     */
    public ArrayList<DietPlanMealListDO.DietPlanList.MealItem> mealItems = new ArrayList<>();

    /**
     * Parallel lists: index 0 is a placeholder with value "", and option i of the loaded data sits
     * at index i+1. So a value's index in unitValues or sourceValues is also its spinner position.
     */
    public ArrayList<String> unitDisplayNames = new ArrayList<>();
    public ArrayList<String> unitValues = new ArrayList<>();
    public ArrayList<String> sourceDisplayNames = new ArrayList<>();
    public ArrayList<String> sourceValues = new ArrayList<>();
    public ArrayAdapter unitAdapter,sourceAdapter;
    /**
     * Holds the options from the last load. The save click matches spinner text against these
     * lists to recover each option's value.
     */
    public MealItemUnitsDO mealItemUnits = new MealItemUnitsDO();

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view,
        // only in the live build.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_add_edit_meal_item);
        try {
            rootLayout = findViewById(R.id.rootlayout);
            backButton = findViewById(R.id.navbtn_left);
            titleView = findViewById(R.id.tv_activity_title);

            planNameView = findViewById(R.id.tv_plan_name);
            mealNameView = findViewById(R.id.tv_meal_name);
            mealTimeView = findViewById(R.id.tv_meal_time);

            itemNameField = findViewById(R.id.et_item_name);
            itemNameField = findViewById(R.id.et_item_name);
            quantityField = findViewById(R.id.et_quantity);
            quantityUnitsField = findViewById(R.id.et_quantity_units);
            proteinField = findViewById(R.id.et_protein);
            fatsField = findViewById(R.id.et_fats);
            carbsField = findViewById(R.id.et_carbs);
            fibersField = findViewById(R.id.et_fibers);
            caloriesField = findViewById(R.id.et_calories);

            submitButton = findViewById(R.id.tv_save_meal_item);
            unitsSpinner = findViewById(R.id.sp_units);
            sourceSpinner = findViewById(R.id.sp_source);

            backButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);

            launchIntent = getIntent();
            mode = launchIntent.getStringExtra("mode");
            mealId = launchIntent.getStringExtra("mealId");
            mealName = launchIntent.getStringExtra("mealName");
            mealTime = launchIntent.getStringExtra("mealTime");
            dietPlanName = launchIntent.getStringExtra("dietPlanName");

            CommonUtils.applyFontLight(this,titleView,planNameView,submitButton,mealNameView,mealTimeView);
            // Only the "mealUnits" mode argument matters on this call; that branch ignores every
            // other argument. The options must load first, because both the spinners and the edit
            // prefill depend on them.
            saveMealItem("","","","","","","","","","","mealUnits",primarySourceValue);

        } catch (Exception exc) {
            AppLog.logError(exc.getLocalizedMessage());
        }
    }


    public final void saveMealItem(String mealId, String itemId,String itemName, String itemQuantity,
                              String quantityUnits, String itemProtein, String itemFats, String itemCarbs, String itemFibers,
                              String itemCalories, String mode,String primarySourceValue) {
        try {
            CommonUtils.showProgressWithMessage(this, "Please wait...", true);
            TrainerDietPlanBO trainerDietPlanBO = new TrainerDietPlanBO(this);
            // "mealUnits" only loads the unit and source options
            if(mode.equalsIgnoreCase("mealUnits"))
            {
                trainerDietPlanBO.loadMealItemUnits();
            }
            else
            {
                // The callback gets the TrainerDietPlanBO built above and reports the outcome
                // through it, which ends in one of this activity's event handlers.
                TrainerDietPlanBO.dietPlanApi.addAddDietMealItem(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                        mealId, itemId, itemName, itemQuantity,
                        quantityUnits, itemProtein, itemFats, itemCarbs, itemFibers, itemCalories,primarySourceValue)
                        .enqueue(new CreateMealItemCallback(trainerDietPlanBO));
            }

        } catch (Exception exc) {
            AppLog.logError(exc.getLocalizedMessage());
        }
    }


    @Override
    public void onClick(View view) {

        int viewId = view.getId();

        switch (viewId) {
            case R.id.navbtn_left:
                finish();
                break;

            case R.id.tv_save_meal_item:

                try {
                    // The trimmed name must have at least 3 characters. For example, "  eg " trims
                    // to "eg" (2 characters) and is rejected. The length test already rules out
                    // the empty case.
                    if (!itemNameField.getText().toString().trim().equalsIgnoreCase("") && itemNameField.getText().toString().trim().length() >= 3) {
                        if(!quantityField.getText().toString().trim().equalsIgnoreCase(""))
                        {
                            // Index 0 holds the placeholder text, so matching it means no unit was
                            // chosen.
                            if(!unitsSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Meal Units"))
                            {
                                // Matches the spinner text against each unit's display name,
                                // ignoring case. If several match, the last one wins; if none
                                // match, quantityUnitsValue keeps its earlier value, such as the
                                // one seeded by the edit prefill.
                                for (int i = 0; i <  mealItemUnits.getMealUnits().size(); i++) {
                                    if (unitsSpinner.getSelectedItem().toString().equalsIgnoreCase(mealItemUnits.getMealUnits().get(i).getDisplayName())) {
                                        quantityUnitsValue = mealItemUnits.getMealUnits().get(i).getValue();

                                    }
                                }

                                // Choosing a source is optional. The placeholder matches no
                                // option, so primarySourceValue keeps its earlier value, which is
                                // "" when adding.
                                for (int i = 0; i <  mealItemUnits.getPrimarySource().size(); i++) {
                                    if (sourceSpinner.getSelectedItem().toString().equalsIgnoreCase(mealItemUnits.getPrimarySource().get(i).getDisplayName())) {
                                        primarySourceValue = mealItemUnits.getPrimarySource().get(i).getValue();

                                    }
                                }

                                // Name and quantity are trimmed, but the nutrient fields are sent
                                // as typed and may be empty. "modeUnits" is simply a value other
                                // than "mealUnits", which selects the post branch.
                                saveMealItem(mealId, itemId, itemNameField.getText().toString().trim(), quantityField.getText().toString().trim(),
                                        quantityUnitsValue, proteinField.getText().toString(), fatsField.getText().toString(), carbsField.getText().toString(),
                                        fibersField.getText().toString(), caloriesField.getText().toString(), "modeUnits",primarySourceValue);
                            }
                            else
                            {
                                CommonUtils.showSnackbar(rootLayout, "Select Meal Units", Snackbar.LENGTH_SHORT);
                            }
                        }
                        else
                        {
                            quantityField.setError("Enter Item Quantity");
                        }
                    } else {
                        itemNameField.setError("Enter minimum 3 characters");
                    }
                }catch (Exception exc)
                {
                    AppLog.logError(exc.getLocalizedMessage());
                }
                break;
        }
    }


    /**
     * Fired after the item post succeeds. It closes the progress dialog and finishes the activity.
     */
    @Subscribe
    public void onSuccessEvent(CreateMealItemDO createMealItemDO)
    {
        CommonUtils.dismissProgress(this);
        try{

            finish();

        } catch (Exception exc) {
            AppLog.logError(exc.getLocalizedMessage());
        }
    }

    /**
     * Fired when the unit and source options arrive. It keeps them for the save click and builds
     * both spinners from them.
     */
    @Subscribe
    public void onSuccessEvent(MealItemUnitsDO mealItemUnitsDO)
    {
        CommonUtils.dismissProgress(this);
        try {
            mealItemUnits = mealItemUnitsDO;
            // If the list has no meal units, nothing below runs: the spinners stay empty and the
            // headings and prefill are skipped.
            if(mealItemUnits.getMealUnits().size() != 0)
            {

                // These lists are appended to, never cleared. Retry requests the options again
                // only while unitDisplayNames is empty, so this normally runs once.
                unitDisplayNames.add("Select Meal Units");
                unitValues.add("");

                for (int i = 0; i < mealItemUnitsDO.getMealUnits().size(); i++) {
                    unitDisplayNames.add(mealItemUnitsDO.getMealUnits().get(i).getDisplayName());
                    unitValues.add(mealItemUnitsDO.getMealUnits().get(i).getValue());
                }
                unitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, unitDisplayNames);
                unitsSpinner.setAdapter(unitAdapter);

                sourceDisplayNames.add("Select Primary Source of Food");
                sourceValues.add("");

                for (int i = 0; i < mealItemUnitsDO.getPrimarySource().size(); i++) {
                    sourceDisplayNames.add(mealItemUnitsDO.getPrimarySource().get(i).getDisplayName());
                    sourceValues.add(mealItemUnitsDO.getPrimarySource().get(i).getValue());
                }
                sourceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, sourceDisplayNames);
                sourceSpinner.setAdapter(sourceAdapter);




                // A mode other than "add" or "edit" fills the spinners but leaves the headings and
                // fields as laid out.
                if (mode.equalsIgnoreCase("add")) {
                    titleView.setText("Add Meal");
                    planNameView.setText("Plan Name : " + dietPlanName);
                    mealNameView.setText("Meal Name : " + mealName);
                    if(mealTime == null || mealTime.equalsIgnoreCase(""))
                    {
                        CommonUtils.hideViews(mealTimeView);
                    }
                    else
                    {
                        mealTimeView.setText("Meal Time : " + mealTime);
                    }

                    submitButton.setText("ADD NEW MEAL");
                } else if (mode.equalsIgnoreCase("edit")) {
                    titleView.setText("Edit New Meal");
                    planNameView.setText("Plan Name : " + dietPlanName);
                    mealNameView.setText("Meal Name : " + mealName);
                    if(mealTime == null || mealTime.equalsIgnoreCase(""))
                    {
                        CommonUtils.hideViews(mealTimeView);
                    }
                    else
                    {
                        mealTimeView.setText("Meal Time : " + mealTime);
                    }
                    submitButton.setText("EDIT NEW MEAL");

                    // itemId is read only in edit mode. In add mode it stays "" and is posted as
                    // "".
                    itemId = launchIntent.getStringExtra("itemId");
                    mealItems = (ArrayList<DietPlanMealListDO.DietPlanList.MealItem>) launchIntent.getSerializableExtra("itemData");

                    for(int i=0;i<mealItems.size();i++)
                    {
                        if(mealItems.get(i).getItemId().equalsIgnoreCase(itemId))
                        {
                            itemNameField.setText(mealItems.get(i).getItemName());
                            quantityField.setText(mealItems.get(i).getQuantity());
                            quantityUnitsField.setText(mealItems.get(i).getQuantityUnits());

                            // An empty stored value leaves the matching field untouched rather
                            // than setting it to "".
                            if(!mealItems.get(i).getProtiensInGms().equalsIgnoreCase(""))
                            {
                                proteinField.setText(mealItems.get(i).getProtiensInGms());
                            }

                            if(!mealItems.get(i).getFatsInGms().equalsIgnoreCase(""))
                            {
                                fatsField.setText(mealItems.get(i).getFatsInGms());
                            }

                            if(!mealItems.get(i).getCarbsInGms().equalsIgnoreCase(""))
                            {
                                carbsField.setText(mealItems.get(i).getCarbsInGms());
                            }

                            if(!mealItems.get(i).getFibersInGms().equalsIgnoreCase(""))
                            {
                                fibersField.setText(mealItems.get(i).getFibersInGms());
                            }

                            if(!mealItems.get(i).getCalories().equalsIgnoreCase(""))
                            {
                                caloriesField.setText(mealItems.get(i).getCalories());
                            }

                            // Selects the unit by its stored value, not its display name, and also
                            // seeds quantityUnitsValue. For example, with unitValues ["", "g",
                            // "ml"] and a saved "ml", the spinner moves to position 2.
                            if(!mealItems.get(i).getQuantityUnits().equalsIgnoreCase(""))
                            {
                                quantityUnitsValue = mealItems.get(i).getQuantityUnits();
                                for(int j=0;j<unitValues.size();j++)
                                {
                                    if(unitValues.get(j).equalsIgnoreCase(mealItems.get(i).getQuantityUnits()))
                                    {
                                        int unit = unitValues.indexOf(mealItems.get(i).getQuantityUnits());
                                        unitsSpinner.setSelection(unit);
                                    }
                                }

                            }

                            // Same as for units: the stored source value is found in sourceValues,
                            // whose positions match the source spinner.
                            if(!mealItems.get(i).getPrimarySource().equalsIgnoreCase(""))
                            {
                                primarySourceValue = mealItems.get(i).getPrimarySource();
                                for(int j=0;j<sourceDisplayNames.size();j++)
                                {
                                    if(sourceValues.get(j).equalsIgnoreCase(mealItems.get(i).getPrimarySource()))
                                    {
                                        int source = sourceValues.indexOf(mealItems.get(i).getPrimarySource());
                                        sourceSpinner.setSelection(source);
                                    }
                                }

                            }



                        }
                    }
                }
            }


        } catch (Exception exc) {
            AppLog.logError(exc.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {

        // Error events carry the name of the class that made the request, so only failures from
        // this activity show the snackbar here.
        if (errorResponse.getClassName().equals(this.getClass().getName())) {
            CommonUtils.dismissProgress(this);
            // Retry reloads the options while none have been loaded, and otherwise repeats the
            // item post from the current field contents.
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", view -> saveMealItem(mealId, itemId, StringOps.getTrimmedText(itemNameField), StringOps.getTrimmedText(quantityField),
                    quantityUnitsValue, StringOps.getTrimmedText(proteinField), StringOps.getTrimmedText(fatsField), StringOps.getTrimmedText(carbsField),
                    fibersField.getText().toString(), StringOps.getTrimmedText(caloriesField), unitDisplayNames.isEmpty() ? "mealUnits" : "modeUnits",primarySourceValue));
        }
    }

    /**
     * A plain list result only closes the progress dialog.
     */
    @Subscribe
    public void onSuccessEvent(List<Object> data) {
        CommonUtils.dismissProgress(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers in onStart and unregisters in onStop, so results that arrive while the screen
        // is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog that is still open when the activity is destroyed.
        CommonUtils.dismissProgress(this);
    }


}
