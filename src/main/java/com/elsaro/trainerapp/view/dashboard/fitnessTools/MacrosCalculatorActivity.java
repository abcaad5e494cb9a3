/*
 * Turns a daily calorie figure and a carb, protein and fat percentage split into gram amounts,
 * shows them as text and as a pie chart, and can submit a calorie goal to the server. recalculate
 * is the entry point: with calories above zero it converts each share to grams and calls
 * refreshMacroViews, which rebuilds macroEntries and calls updateChart when some percentage is
 * set; otherwise clearResults zeroes the values and hides the chart. These methods share the
 * calorie, percentage and gram fields and read and write them in that order. submitTarget shows a
 * progress indicator that onRequestFailed and onDeleteSucceeded dismiss; the other response
 * methods here are empty.
 */
package com.elsaro.trainerapp.view.dashboard.fitnessTools;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.diet.DietItemListDO;
import com.elsaro.trainerapp.model.diet.DietPlanDaysDO;
import com.elsaro.trainerapp.model.fitnesstools.CalculateMacros;
import com.elsaro.trainerapp.model.fitnesstools.DietTypeDO;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietCategoryDO;
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.DietPlanDaysActivity;
import com.elsaro.trainerapp.viewmodel.trainer.requests.AddCalorieBudgetCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;

import com.google.android.material.snackbar.Snackbar;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class MacrosCalculatorActivity extends AppCompatActivity
        implements View.OnClickListener, DietTypeListDialog.DietTypeListener, TrainerDietPlanBO.DietPlanCallback, CustomMacrosDialog.CustomMacrosListener {
    public LinearLayout contentLayout;
    public ImageButton backButton;
    public TextView titleText;
    public PieChart macrosChart;
    public TextView proteinText, calorieText, carbsText, goalText, fatsText, summaryText, dietTypeButton;
    public EditText weightInput;
    public Button saveButton;
    /**
     * The gram amounts are derived by recalculate; calories and the integer percentages are the
     * inputs it reads, and zero means unset.
     */
    public double carbGrams = 0, fatGrams = 0, proteinGrams = 0, calories = 0;
    public int carbPercent = 0, fatPercent = 0, proteinPercent = 0;
    /**
     * Threshold for every check here: a value counts as set only when it is strictly greater than
     * zero.
     */
    public static final int NONE = 0;

    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 66.666... becomes "66.67" and
     * 200.0 becomes "200"; updateChart parses these strings back with the same format.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#.##");
    public ArrayList<DietTypeDO> dietTypes = new ArrayList<>();
    /**
     * Rebuilt by refreshMacroViews in protein, carbs, fats order; updateChart turns it into slices
     * in that same order.
     */
    public ArrayList<CalculateMacros> macroEntries = new ArrayList<>();
    /**
     * After each refresh this holds the fats entry, because every branch overwrites it and fats
     * are handled last.
     */
    public CalculateMacros lastMacros;

    /**
     * <p>
     * Calculates the results.
     * </p>
     */
    public final void recalculate() {
        try {
            // Example: 2000 kcal split 40 C / 30 P / 30 F gives fat 600 kcal / 9 = 66.67 g, carbs
            // 800 / 4 = 200 g and protein 600 / 4 = 150 g, at 9 kcal per gram of fat and 4 for
            // carbs and protein.
            if (calories > NONE) {
                // calories is a double, so the product is computed in floating point and the int
                // percentage adds no integer truncation.
                double f = fatPercent * calories / 100;
                fatGrams = f / 9.0;

                double c = carbPercent * calories / 100;
                carbGrams = c / 4.0;

                double p = calories * proteinPercent / 100;
                proteinGrams = p / 4.0;

                refreshMacroViews();
            } else {
                clearResults();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * <p>
     * Submits the calorie target.
     * </p>
     */
    public final void submitTarget() {
        // onRequestFailed and onDeleteSucceeded each dismiss this progress indicator.
        CommonUtils.showProgress(this);
        TrainerDietPlanBO requester = new TrainerDietPlanBO(this);
        // The requester's listener is set to this activity before the request is enqueued, and the
        // requester itself is handed to AddCalorieBudgetCallback.
        requester.listener = this;
        // Falls back to "0" when no user id is stored.
        String userId = AppPrefs.getInstance().getString("USER_ID", "0");
        TrainerDietPlanBO.dietPlanApi.addDietGoalCalories(CalculatorConstants.authToken, "application/x-www-form-urlencoded", userId, "", "", "", "", "",
                "", "", "", "", "", "", "", "", "1").enqueue(new AddCalorieBudgetCallback(requester));
    }

    /**
     * <p>
     * Sets Diet Types entries for the first time.
     * </p>
     */
    public final void addDietTypes() {
        // Appends to dietTypes without clearing it first; onCreate calls it once.
        try {
            // Each label lists its split in C : P : F order, and the three numbers passed follow
            // that same order; Custom starts with all zeros.
            DietTypeDO typeOne = new DietTypeDO("Keto/Atkin Diet (5 C : 35 P : 60 F)", 5, 35, 60);
            dietTypes.add(typeOne);

            DietTypeDO typeTwo = new DietTypeDO("Low Carb Diet (25 C : 35 P : 40 F)", 25, 35, 40);
            dietTypes.add(typeTwo);

            DietTypeDO typeThree = new DietTypeDO("Zone Diet (40 C : 30 P : 30 F)", 40, 30, 30);
            dietTypes.add(typeThree);

            DietTypeDO typeFour = new DietTypeDO("Custom", 0, 0, 0);
            dietTypes.add(typeFour);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * <p>
     * Clears the Results and UI.
     * </p>
     */
    public final void clearResults() {
        try {
            // calories is zeroed along with the grams, while the percentages are kept.
            calories = NONE;
            carbGrams = NONE;
            fatGrams = NONE;
            proteinGrams = NONE;
            CommonUtils.hideViews(macrosChart);
            // With every value at zero, the refresh writes "0 gm" to each field and leaves the
            // chart hidden.
            refreshMacroViews();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * <p>
     * Updates the PieChart depending on the macros entered.
     * </p>
     */
    public final void updateChart() {
        try {
            ArrayList<Entry> pieEntries = new ArrayList<>();
            ArrayList<String> xValues = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();

            for (int i = 0; i < macroEntries.size(); i++) {
                Float entryVal;

                // An empty value counts as 0; any other is parsed back with the same "#.##" format
                // that produced it, so "66.67" becomes 66.67f.
                if (macroEntries.get(i).getValue().equalsIgnoreCase("")) {
                    entryVal = Float.valueOf("0");
                } else {
                    entryVal = decimalFormat.parse(macroEntries.get(i).getValue()).floatValue();
                }

                if (entryVal == null) {
                    entryVal = (float) NONE;
                }

                // Entry takes the value and the slice index, and the same index finds the matching
                // label in xValues.
                Entry entry = new Entry(entryVal, i);
                pieEntries.add(entry);
                xValues.add(macroEntries.get(i).getLabel());
            }

            ValueFormatter custom = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Formats to one decimal with grouping separators and adds a percent sign; if
                    // formatting fails, the label falls back to "0%".
                    DecimalFormat dft = new DecimalFormat("###,###,##0.0");
                    try {
                        String strVal = dft.format(value);
                        return strVal + "%";
                    } catch (Exception e) {
                        return "0%";
                    }
                }
            };

            // Colors come from the goal_charts_colors array and are applied to the slices in
            // order.
            String[] colorsArr = getResources().getStringArray(R.array.goal_charts_colors);

            for (int i = 0; i < colorsArr.length; i++) {
                colors.add(Color.parseColor(colorsArr[i]));
            }

            PieDataSet dataSet = new PieDataSet(pieEntries, "");
            dataSet.setSliceSpace(0.4f);
            dataSet.setColors(colors);

            PieData data = new PieData(xValues, dataSet);
            data.setValueTextSize(14f);
            data.setValueTypeface(Typeface.DEFAULT);
            data.setValueTextColor(Color.parseColor("#FFFFFF"));

            dataSet.setValueFormatter(custom);

            if (calories > NONE) {
                // The center shows the raw double, so 2000.0 reads "2000.0 Kcal".
                macrosChart.setCenterText(String.valueOf(calories) + " Kcal");
            } else {
                macrosChart.setCenterText("");
            }

            macrosChart.highlightValues(null);
            macrosChart.setCenterTextSize((float) 18);
            macrosChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
            macrosChart.setTransparentCircleRadius((float) 0.75);
            macrosChart.setDrawSlicesUnderHole(true);
            // With percent values on, each slice shows its share of the total grams: for 150 g
            // protein, 200 g carbs and 66.67 g fat the total is 416.67 g, so the slices read
            // 36.0%, 48.0% and 16.0% through the custom formatter.
            macrosChart.setUsePercentValues(true);
            macrosChart.setRotationEnabled(false);
            macrosChart.setTransparentCircleRadius((float) 43);
            macrosChart.getLegend().setEnabled(false);
            macrosChart.setDescription("");
            macrosChart.animateXY(1000, 1000);
            macrosChart.setClickable(false);
            macrosChart.setOnClickListener(null);
            macrosChart.setData(data);
            macrosChart.invalidate();

            CommonUtils.showViews(macrosChart);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * <p>
     * Refreshes Macros UI.
     * </p>
     */
    @SuppressLint("SetTextI18n")
    public final void refreshMacroViews() {
        try {
            // Cleared first so each refresh leaves exactly three entries.
            macroEntries.clear();

            // A non-positive gram value shows as "0 gm" and is charted as "0", so each macro
            // always gets an entry.
            if (proteinGrams > NONE) {
                proteinText.setText(decimalFormat.format(proteinGrams) + " gm");
                CalculateMacros macros = new CalculateMacros(decimalFormat.format(proteinGrams), "Protein");
                lastMacros = macros;
                macroEntries.add(macros);
            } else {
                proteinText.setText("0 gm");
                CalculateMacros macros = new CalculateMacros("0", "Protein");
                lastMacros = macros;
                macroEntries.add(macros);
            }

            if (carbGrams > NONE) {
                carbsText.setText(decimalFormat.format(carbGrams) + " gm");
                CalculateMacros macros = new CalculateMacros(decimalFormat.format(carbGrams), "Carbs");
                lastMacros = macros;
                macroEntries.add(macros);
            } else {
                carbsText.setText("0 gm");
                CalculateMacros macros = new CalculateMacros("0", "Carbs");
                lastMacros = macros;
                macroEntries.add(macros);
            }

            if (fatGrams > NONE) {
                fatsText.setText(decimalFormat.format(fatGrams) + " gm");
                CalculateMacros macros = new CalculateMacros(decimalFormat.format(fatGrams), "Fats");
                lastMacros = macros;
                macroEntries.add(macros);
            } else {
                fatsText.setText("0 gm");
                CalculateMacros macros = new CalculateMacros("0", "Fats");
                lastMacros = macros;
                macroEntries.add(macros);
            }

            // The chart is drawn only when at least one percentage and the calories are above
            // zero; in every other case it is hidden.
            if (proteinPercent > NONE || carbPercent > NONE || fatPercent > NONE) {
                if (calories > NONE) {
                    updateChart();
                } else {
                    CommonUtils.hideViews(macrosChart);
                }
            } else {
                CommonUtils.hideViews(macrosChart);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * <p>
     * On Error Response.
     * </p>
     */
    @Override
    public void onRequestFailed(String errorMsg) {
        CommonUtils.dismissProgress(this);

        try {
            // RETRY calls submitTarget again, which shows the progress indicator anew and enqueues
            // a fresh request.
            CommonUtils.showSnackbarWithAction(contentLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitTarget();
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * <p>
     * Diet Plan parent's response.
     * </p>
     */
    @Override
    public void onRequestSucceeded(BaseResponseDO response) {
    }

    /**
     * <p>
     * Diet Plan parent's response.
     * </p>
     */
    @Override
    public void onDietPlanDaysLoaded(DietPlanDaysDO response) {
    }

    /**
     * <p>
     * Diet Plan parent's response.
     * </p>
     */
    @Override
    public void onMealItemUnitsLoaded(MealItemUnitsDO response) {
    }

    /**
     * <p>
     * Diet Plan parent's response.
     * </p>
     */
    @Override
    public void onMealItemCreated(CreateMealItemDO response) {
    }

    /**
     * <p>
     * Diet Plan parent's response.
     * </p>
     */
    @Override
    public void onAssignSucceeded(BaseResponseDO response) {
    }

    /**
     * <p>
     * Diet Plan parent's response.
     * </p>
     */
    @Override
    public void onCopySucceeded(BaseResponseDO response) {
    }

    /**
     * <p>
     * Diet Plan parent's response.
     * </p>
     */
    @Override
    public void onCategoriesLoaded(DietCategoryDO response) {
    }

    /**
     * <p>
     * Confirms the saved target and opens the diet plan days screen.
     * </p>
     */
        @Override
        public void onDeleteSucceeded(BaseResponseDO response) {
        // The progress indicator from submitTarget is dismissed before the confirmation dialog
        // appears.
        CommonUtils.dismissProgress(this);
        try {
            CommonUtils.showConfirmDialog(this, "Your target has been set. Now let's start tracking your meals", "Successful", "Ok", "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(MacrosCalculatorActivity.this, DietPlanDaysActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("screen", "calorieGoal");
                            startActivity(intent);
                            // Finishing removes this calculator, so going back from the days
                            // screen does not return to it.
                            finish();
                        }
                    });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * <p>
     * Diet Plan parent's response.
     * </p>
     */
    @Override
    public void onDietItemsLoaded(DietItemListDO response) {
    }

    /**
     * <p>
     * This will handle the clicks.
     * </p>
     *
     * @param view View
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClick(View view) {
        // Dispatches clicks by view id for the three views registered with this listener in
        // onCreate.
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.saveButton:
                submitTarget();
                break;
            case R.id.dietTypeButton:
                // The dialog reads its entries from a static field, so the list is assigned before
                // the dialog is created and shown.
                DietTypeListDialog.dietTypes = dietTypes;
                DietTypeListDialog dialog = new DietTypeListDialog();
                dialog.show(getSupportFragmentManager(), "");
                break;
        }
    }

        /**
    * <p>
    * This is where you initialize the activity.
    * </p>
    *
    * @param savedInstanceState Bundle
    */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_macros_calculator);

        try {
            contentLayout = findViewById(R.id.rootLayout);
            LinearLayout headerBar = findViewById(R.id.headerBar);
            backButton = findViewById(R.id.backButton);
            titleText = findViewById(R.id.titleText);
            macrosChart = findViewById(R.id.macrosChart);
            LinearLayout infoLayout = findViewById(R.id.infoLayout);
            proteinText = findViewById(R.id.proteinText);
            calorieText = findViewById(R.id.calorieText);
            carbsText = findViewById(R.id.carbsText);
            goalText = findViewById(R.id.goalText);
            fatsText = findViewById(R.id.fatsText);
            summaryText = findViewById(R.id.summaryText);
            weightInput = findViewById(R.id.weightInput);
            dietTypeButton = findViewById(R.id.dietTypeButton);
            saveButton = findViewById(R.id.saveButton);

            backButton.setOnClickListener(this);
            dietTypeButton.setOnClickListener(this);
            saveButton.setOnClickListener(this);
            CommonUtils.hideViews(macrosChart);

            // Requires the screenType extra; without it this call throws, the catch logs it and
            // the rest of the setup below is skipped.
            if (getIntent().getStringExtra("screenType").equalsIgnoreCase("calculator")) {
                CommonUtils.hideViews(saveButton);
            } else {
                CommonUtils.showViews(saveButton);
            }
            CommonUtils.hideViews(saveButton);
            // Concatenating a double prints "0.0 gm" here, while refreshMacroViews later writes "0
            // gm" through decimalFormat.
            carbsText.setText(carbGrams + " gm");
            fatsText.setText(fatGrams + " gm");
            proteinText.setText(proteinGrams + " gm");

            // Diet types are filled before the weight watcher is attached, so the list exists
            // before any input is typed.
            addDietTypes();
            weightInput.addTextChangedListener(new WeightTextWatcher(this));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
  }
