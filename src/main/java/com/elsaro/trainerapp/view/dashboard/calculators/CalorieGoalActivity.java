/*
 * Gathers height, weight, age, gender, activity level and a weight goal, turns them into a daily
 * calorie target, and then either hands the figure back to the calling screen or sends it to the
 * server for a client. onCreate binds the views, prefills fields from intent extras and picks a
 * layout from the "screenType" extra. Two option sheets call back into onLevelSelected and
 * onGoalOptionSelected, which fill activityFactor, selectedGoalValue and weeklyRateKg. onClick
 * then routes the submit button by screen type: the calculator modes run validateInputs and
 * calculateCalories, and the client mode also shows BMI and BMR, while any other type checks a
 * typed calorie figure and calls submitCalorieGoal. The public fields carry state between these
 * steps, so the sheets must have answered before the calculation reads them, and server replies
 * return through the ProfileListener methods.
 */
package com.elsaro.trainerapp.view.dashboard.calculators;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.WorkoutVolumeGraphDO;
import com.elsaro.trainerapp.model.clients.analysis.DietPlanAnalysisDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.CustomInputLayout;
import com.elsaro.trainerapp.view.dashboard.fitnessTools.fragments.ActivityLevelSheet;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.AddCalorieBudgetCallback;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.ProfileRepository;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

/**
 * A single screen that is both the input form and its result views, shown and hidden in turn; it
 * listens to its own buttons, to both option sheets and to the profile repository's replies.
 */
public class CalorieGoalActivity extends AppCompatActivity
        implements ActivityLevelSheet.ActivityLevelListener,
        CalculatorOptionSheet.OptionSheetListener, View.OnClickListener, ProfileRepository.ProfileListener {
    // ========================= REGION: Views =========================
    public ImageButton backButton;
    /**
     * Holds the input form; calculateCalories hides it when results appear, and the cancel and
     * back handlers show it again.
     */
    public LinearLayout formLayout;
    public TextView titleText;
    /**
     * Bound to the gender layout and hidden as a whole in "manual" mode, where no BMR formula runs
     * and gender is not needed.
     */
    public LinearLayout manualLayout;

    // Gender
    public CardView maleCard, femaleCard;
    /**
     * Tick icons for the two gender cards; the handlers keep exactly one of them visible to match
     * the gender field.
     */
    public ImageView maleIcon, femaleIcon;

    // Inputs
    public CustomInputLayout feetInput, heightCmInput, inchesInput;
    /**
     * The directly typed calorie figure, visible only in "manual" mode; the other modes hide it in
     * onCreate.
     */
    public CustomInputLayout dailyCaloriesInput;
    public CustomInputLayout currentWeightInput, targetWeightInput;
    /**
     * The activity, goal and rate fields are filled from option sheets through their label values,
     * and validation reads those labels rather than typed text.
     */
    public CustomInputLayout ageInput, activityLevelInput, goalInput, rateInput;
    public Button submitButton;

    // Calorie result
    public LinearLayout goalResultLayout;
    /**
     * calorieResultValue holds the formatted daily target; the save and success handlers read it
     * whenever dailyCaloriesText is empty.
     */
    public TextView calorieResultTitle, calorieResultValue, calorieResultLabel;
    public Button saveButton, cancelButton;

    // Weight plan
    public LinearLayout weightPlanLayout;
    public TextView weeklyChangeLabel, weeklyRateText, totalChangeLabel, weightChangeText;
    public TextView planLabel, targetDateText, durationLabel, durationText;
    /**
     * dailyCaloriesText is filled only for loss and gain plans and cleared for maintenance, which
     * is how the save handlers tell which of the two result texts to return.
     */
    public TextView targetWeightLabel, targetWeightText, goalSummaryText, dailyCaloriesText;
    public TextView currentWeightLabel, currentWeightText, planTitle;

    // Results: BMI/BMR
    public LinearLayout resultsLayout;
    public TextView resultsTitle;

    // BMI card
    public TextView bmiLabel, bmiValue, bmiCategory, bmiAdvice, bmiTitle;

    // BMR card
    public TextView bmrLabel, bmrValue, bmrUnit, caloriesPrompt;

    /**
     * Shown only in "clientCalculate" mode, where the recommended intake is placed next to the BMI
     * and BMR results.
     */
    public CardView caloriesCard;

    // Calories recommendation card
    public TextView recommendedLabel, recommendedValue, recommendedUnit, recommendedHeader;

    // ========================= REGION: State =========================
    public ArrayList<String> goalOptionValues = new ArrayList<>();
    /**
     * Parallel lists, where index i of the values pairs with index i of the labels; the goal and
     * rate sheets reuse the same two lists, so each listener clears and refills them before
     * opening its sheet.
     */
    public ArrayList<String> goalOptionLabels = new ArrayList<>();

    /**
     * Sent as the goal type field of the save request in submitCalorieGoal.
     */
    public String goalCode = "";
    public String dietType = "";
    public String dietPlanId = "";
    public String dietPlanName = "";
    public String dietPlanNotes = "";
    /**
     * Starts as "male"; the BMI, BMR and ideal-weight branches compare it with exact strings, and
     * validateInputs treats an empty value as no selection.
     */
    public String gender = "male";
    /**
     * Set to "" in onCreate when the extra is absent; the save button uses the empty string to
     * choose between returning a result and uploading.
     */
    public String clientId;
    /**
     * The code paired with the chosen goal label ("2", "3" or "6"), sent to the server as the
     * selected goal.
     */
    public String selectedGoalValue = "";

    /**
     * Multiplier chosen in ActivityLevelSheet; calculateCalories multiplies the BMR by it, so it
     * holds 0.0 until a level is picked.
     */
    public double activityFactor = 0.0;
    /**
     * BMR times activityFactor, the base that loss and gain plans subtract from or add to.
     */
    public double maintenanceCalories = 0.0;
    /**
     * Kilograms per week from the rate sheet, 0.5 or 1; calculateCalories divides by it to get the
     * plan length.
     */
    public double weeklyRateKg = 0.0;

    /**
     * At most two decimals with trailing zeros dropped, for example 2107.1449 becomes "2107.14"
     * and 2000.0 becomes "2000".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Height and body figures copied from the inputs at the start of calculateCalories, with
     * height normalised to inches and centimetres.
     */
    public double heightInches = 0.0;
    public double heightCm = 0.0;
    public double currentWeightKg = 0.0;
    public double targetWeightKg = 0.0;
    public double ageYears = 0.0;

    /**
     * Plan figures derived step by step in calculateCalories, each one feeding the next, down to
     * dailyCalorieChange.
     */
    public double weightChangeKg = 0.0;
    public double durationDays = 0.0;
    public double totalPounds = 0.0;
    public double totalCalorieChange = 0.0;
    public double dailyCalorieChange = 0.0;
    /**
     * The final figure sent as calories; calculateCalories sets it in the calculator modes and the
     * typed field sets it in other modes.
     */
    public double dailyCalorieTarget = 0.0;

    /**
     * Read from the "screenType" extra; "manual", "calculate" and "clientCalculate" pick the
     * layout, and any other value takes the typed-calories path on submit.
     */
    public String screenType = "";

    /**
     * These labels are shown in the goal sheet and also compared against the goal field's label
     * across the class, so changing their text changes what every branch matches.
     */
    public String goalLoseLabel = "Weight Loss";
    public String goalGainLabel = "Weight Gain";
    public String goalMaintainLabel = "Maintain Weight";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // All layout setup happens here; the work behind every button depends on the views bound
        // below.
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view in
        // live builds.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }

        // Must come before any findViewById call, or every lookup returns null.
        setContentView(R.layout.activity_calorie_goal);

        // =================================================================
        // region View Binding
        // =================================================================
        planTitle = findViewById(R.id.planTitle);
        // One try covers the whole setup, so an exception anywhere stops the later steps,
        // including listener wiring and font setup.
        try {
            // These views must stay in activity_calorie_goal, or findViewById returns null and a
            // later call on the view throws into the catch below.
            LinearLayout mainLayout = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backButton);
            NestedScrollView scrollView = findViewById(R.id.scrollView);
            formLayout = findViewById(R.id.addNewLayout);
            titleText = findViewById(R.id.txtScreenHeading);
            manualLayout = findViewById(R.id.genderLayout);
            femaleIcon = findViewById(R.id.femaleTick);
            ImageView femaleImage = findViewById(R.id.femaleImg);
            maleIcon = findViewById(R.id.maleTick);
            ImageView maleImage = findViewById(R.id.maleImg);
            femaleCard = findViewById(R.id.femaleCard);
            maleCard = findViewById(R.id.maleCard);
            feetInput = findViewById(R.id.heightField);
            heightCmInput = findViewById(R.id.heightFieldInCm);
            inchesInput = findViewById(R.id.heightFieldInInches);
            dailyCaloriesInput = findViewById(R.id.caloriesField);
            currentWeightInput = findViewById(R.id.weightField);
            targetWeightInput = findViewById(R.id.targetWeightField);
            ageInput = findViewById(R.id.ageField);
            activityLevelInput = findViewById(R.id.activityField);
            goalInput = findViewById(R.id.goalField);
            rateInput = findViewById(R.id.rateField);
            submitButton = findViewById(R.id.submitButton);

            goalResultLayout = findViewById(R.id.goalResultLayout);
            ImageView resultIcon = findViewById(R.id.resultIcon);
            calorieResultTitle = findViewById(R.id.calorieResultTitle);
            calorieResultValue = findViewById(R.id.calorieResultValue);
            calorieResultLabel = findViewById(R.id.calorieResultLabel);

            saveButton = findViewById(R.id.saveButton);
            cancelButton = findViewById(R.id.cancelButton);
            weightPlanLayout = findViewById(R.id.weightPlanLayout);
            weeklyChangeLabel = findViewById(R.id.weeklyChangeLabel);
            weeklyRateText = findViewById(R.id.weeklyRateText);
            totalChangeLabel = findViewById(R.id.totalChangeLabel);
            weightChangeText = findViewById(R.id.weightChangeText);
            planLabel = findViewById(R.id.planLabel);
            targetDateText = findViewById(R.id.targetDateText);
            durationLabel = findViewById(R.id.durationLabel);
            durationText = findViewById(R.id.durationText);
            targetWeightLabel = findViewById(R.id.targetWeightLabel);
            targetWeightText = findViewById(R.id.targetWeightText);

            goalSummaryText = findViewById(R.id.goalSummaryText);
            dailyCaloriesText = findViewById(R.id.dailyCaloriesText);
            currentWeightLabel = findViewById(R.id.currentWeightLabel);
            currentWeightText = findViewById(R.id.currentWeightText);

            resultsLayout = findViewById(R.id.resultsLayout);
            resultsTitle = findViewById(R.id.resultsTitle);

            CardView bmiCard = findViewById(R.id.bmiCard);
            ImageView bmiIcon = findViewById(R.id.bmiIcon);
            bmiLabel = findViewById(R.id.bmiLabel);
            bmiValue = findViewById(R.id.bmiValue);
            bmiCategory = findViewById(R.id.bmiCategory);
            bmiAdvice = findViewById(R.id.bmiAdvice);

            CardView bmrCard = findViewById(R.id.bmrCard);
            ImageView bmrIcon = findViewById(R.id.bmrIcon);
            bmrLabel = findViewById(R.id.bmrLabel);
            bmrValue = findViewById(R.id.bmrValue);
            bmrUnit = findViewById(R.id.bmrUnit);
            caloriesPrompt = findViewById(R.id.caloriesPrompt);

            caloriesCard = findViewById(R.id.caloriesCard);
            ImageView calBg = findViewById(R.id.caloriesBg);
            recommendedLabel = findViewById(R.id.recommendedLabel);
            recommendedValue = findViewById(R.id.recommendedValue);
            recommendedUnit = findViewById(R.id.recommendedUnit);
            recommendedHeader = findViewById(R.id.recommendedHeader);
            bmiTitle = findViewById(R.id.bmiTitle);
            // endregion

            // =================================================================
            // region Intent & Toolbar Setup
            // =================================================================
            screenType = getIntent().getStringExtra("screenType");
            // May be null here; it is normalised to "" below before it is used.
            clientId = getIntent().getStringExtra("clientId");

            // Each prefill is applied only when the extra is present and non-empty; the height
            // extra goes into the feet field, the one visible at start.
            if (getIntent().getStringExtra("weightKg") != null &&
                    !getIntent().getStringExtra("weightKg").equalsIgnoreCase(""))
                currentWeightInput.setEdtValue(getIntent().getStringExtra("weightKg"));
            if (getIntent().getStringExtra("height") != null &&
                    !getIntent().getStringExtra("height").equalsIgnoreCase(""))
                feetInput.setEdtValue(getIntent().getStringExtra("height"));
            if (getIntent().getStringExtra("age") != null &&
                    !getIntent().getStringExtra("age").equalsIgnoreCase(""))
                ageInput.setEdtValue(getIntent().getStringExtra("age"));
            // Any non-empty gender other than "female" shows the male selection; "female" also
            // sets the gender the formulas use, as tapping the female card does.
            if (getIntent().getStringExtra("gender") != null &&
                    !getIntent().getStringExtra("gender").equalsIgnoreCase("")) {
                if (getIntent().getStringExtra("gender").equalsIgnoreCase("female")) {
                    gender = "female";
                    CommonUtils.hideViews(maleIcon);
                    CommonUtils.showViews(femaleIcon);
                    femaleCard.setCardElevation(8F);
                    maleCard.setCardElevation(0F);
                } else {
                    CommonUtils.hideViews(femaleIcon);
                    CommonUtils.showViews(maleIcon);
                    maleCard.setCardElevation(8F);
                    femaleCard.setCardElevation(0F);
                }
            }

            // Lets the save handler test clientId.equals("") without a null check.
            if (clientId == null) clientId = "";

            // Manual mode keeps only calories, weight and goal, because no BMR is computed; the
            // other modes hide the typed calorie field instead.
            if (screenType.equalsIgnoreCase("manual")) {
                titleText.setText("Set Calories target");
                submitButton.setText("Submit");
                CommonUtils.hideViews(manualLayout, feetInput, ageInput, activityLevelInput, rateInput);
            } else {
                titleText.setText("Calories Calculator");
                submitButton.setText("Calculate");
                CommonUtils.hideViews(dailyCaloriesInput);
            }

            // Input helpers
            heightCmInput.setChangeBtnTxt("Change to feet");
            // Each height field's button switches to the other unit; feet starts visible and
            // centimetres hidden.
            feetInput.setChangeBtnTxt("Change to cm");
            feetInput.setEdtHintTxt("0.0");
            CommonUtils.hideViews(heightCmInput);
            // The activity field shows a label chosen from the sheet, not typed text;
            // validateInputs reads that label.
            activityLevelInput.showLabelMode();
            activityLevelInput.disableHintClick();

            // Click listeners
            backButton.setOnClickListener(this);
            maleCard.setOnClickListener(this);
            femaleCard.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            saveButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            // Overrides the "Calories Calculator" title set in the else branch above.
            if (screenType.equalsIgnoreCase("clientCalculate")) {
                titleText.setText("Fitness Tool");
            }

            // Initial visibility
            CommonUtils.hideViews(goalResultLayout, resultsLayout);
            // endregion

            // =================================================================
            // region Interaction Handlers
            // =================================================================
            feetInput.setButtonListener(new View.OnClickListener() {
                // Switching units only swaps visibility; every height reading checks which field
                // is visible, so the visible one is the source of the value.
                @Override
                public void onClick(View v) {
                    CommonUtils.showViews(heightCmInput);
                    CommonUtils.hideViews(feetInput);
                }
            });

            heightCmInput.setButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.hideViews(heightCmInput);
                    CommonUtils.showViews(feetInput);
                }
            });

            activityLevelInput.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Hides the soft keyboard so it does not cover the bottom sheet; a failure
                        // is only logged and the sheet still opens.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        AppLog.logDebug(e.getLocalizedMessage());
                    }
                    // The chosen level comes back through onLevelSelected.
                    ActivityLevelSheet.newInstance().show(getSupportFragmentManager(), "DAYS_SHEET");
                }
            });

            goalInput.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        AppLog.logDebug(e.getLocalizedMessage());
                    }
                    // Cleared first because the rate sheet refills these same lists.
                    goalOptionValues.clear();
                    goalOptionLabels.clear();

                    // Goal codes pair by index with the labels; the chosen value becomes
                    // selectedGoalValue in onGoalOptionSelected.
                    goalOptionValues.add("2");
                    goalOptionLabels.add(goalLoseLabel);

                    goalOptionValues.add("3");
                    goalOptionLabels.add(goalGainLabel);

                    goalOptionValues.add("6");
                    goalOptionLabels.add(goalMaintainLabel);

                    // The sheet reads its options from static fields, so they must be set before
                    // show, and the "goal" type routes the answer to the goal branch of
                    // onGoalOptionSelected.
                    CalculatorOptionSheet.selectionType = "goal";
                    CalculatorOptionSheet.values = goalOptionValues;
                    CalculatorOptionSheet.labels = goalOptionLabels;
                    // The answer arrives in onGoalOptionSelected with type "goal".
                    new CalculatorOptionSheet().show(getSupportFragmentManager(), "DAYS_SHEET");
                }
            });

            rateInput.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        AppLog.logDebug(e.getLocalizedMessage());
                    }
                    // Rate choices depend on the chosen goal, so a goal is required first; for the
                    // maintain label both lists stay empty, but the rate field is hidden in that
                    // case.
                    if (!goalInput.getLabelValue().equalsIgnoreCase("")) {
                        goalOptionValues.clear();
                        goalOptionLabels.clear();
                        if (goalInput.getLabelValue().equalsIgnoreCase(goalLoseLabel)) {
                            // These value strings are parsed to kilograms per week in
                            // onGoalOptionSelected, for example "0.5" gives 0.5.
                            goalOptionValues.add("0.5");
                            goalOptionLabels.add("Lose ½ kg per week");
                            goalOptionValues.add("1");
                            goalOptionLabels.add("Lose 1 kg per week");
                        } else if (goalInput.getLabelValue().equalsIgnoreCase(goalGainLabel)) {
                            goalOptionValues.add("0.5");
                            goalOptionLabels.add("Gain 1/2 kg per week");
                            goalOptionValues.add("1");
                            goalOptionLabels.add("Gain 1 kg per week");
                        }
                        // "speed" sends the answer to the rate branch of onGoalOptionSelected.
                        CalculatorOptionSheet.selectionType = "speed";
                        CalculatorOptionSheet.values = goalOptionValues;
                        CalculatorOptionSheet.labels = goalOptionLabels;
                        new CalculatorOptionSheet().show(getSupportFragmentManager(), "DAYS_SHEET");
                    } else {
                        goalInput.showError("Select Goal");
                    }
                }
            });

            // Tapping the BMI title closes the screen without returning a result.
            bmiTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // endregion

            // Font application
            initViewStates();

        } catch (Exception e) {
            // Setup errors are logged and the screen stays open in whatever state the setup
            // reached.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Handles the click events for various UI components.
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        // One handler serves the back, gender, submit, save and cancel buttons, all registered in
        // onCreate.
        switch (view.getId()) {
            case R.id.maleCard:
                // Toggle gender selection to male
                gender = "male";
                // Raised elevation and the tick mark the selected card; the other card is
                // flattened.
                maleCard.setCardElevation(8F);
                femaleCard.setCardElevation(0F);
                CommonUtils.showViews(maleIcon);
                CommonUtils.hideViews(femaleIcon);
                break;

            case R.id.femaleCard:
                // Toggle gender selection to female
                gender = "female";
                // Mirrors the male case so the visuals and the gender field stay in step.
                femaleCard.setCardElevation(8F);
                maleCard.setCardElevation(0F);
                CommonUtils.hideViews(maleIcon);
                CommonUtils.showViews(femaleIcon);
                break;

            case R.id.submitButton:
                // Handle submission based on the screen type
                if (screenType.equalsIgnoreCase("calculate")) {
                    // If validation passes, perform the primary calculation
                    if (validateInputs()) {
                        // calculateCalories hides the form and shows the goal result layout in
                        // this mode.
                        calculateCalories();
                    }
                } else if (screenType.equalsIgnoreCase("clientCalculate")) {
                    // If validation passes, calculate for the client screen type
                    if (validateInputs()) {
                        // Runs the shared calorie calculation first, then derives BMI, ideal
                        // weight and BMR from the same inputs.
                        calculateCalories();

                        double totalInches;

                        if (feetInput.getVisibility() == View.VISIBLE) {
                            // Feet field gives whole inches and the inches field adds the rest;
                            // the centimetre field converts when it is the visible one.
                            totalInches = feetInput.getInches() + inchesInput.getDoubleValue();
                        } else {
                            totalInches = heightCmInput.getCmToInches();
                        }

                        // --- 1. BMI Calculation and Interpretation ---
                        double heightMeters = totalInches * 0.0254; // Convert inches to meters
                        // Weight is entered in kilograms, matching the metre height for BMI.
                        double weightKilograms = currentWeightInput.getDoubleValue();

                        // Calculate BMI, rounded to two decimal places
                        double rawBMI = weightKilograms / (heightMeters * heightMeters);
                        // Rounds to two decimals; for example 70 kg at 70 inches gives 1.778 m, 70
                        // / 3.161284 = 22.143, stored as 22.14.
                        double roundedBMI = (double) Math.round(rawBMI * 100) / 100;

                        ArrayList<String> bmiResultList = new ArrayList<>();

                        // Format and add BMI value
                        bmiResultList.add(decimalFormat.format(roundedBMI));

                        // --- 2. Ideal Weight Calculation ---
                        double currentHeightInches;

                        if (feetInput.getVisibility() == View.VISIBLE) {
                            currentHeightInches = feetInput.getInches() + inchesInput.getDoubleValue();
                        } else {
                            currentHeightInches = heightCmInput.getCmToInches();
                        }

                        // Ideal weight grows per inch above five feet; for example a 70-inch male
                        // gives 52 + 10 × 1.9 = 71 kg, and a 65-inch female gives 49 + 5 × 1.7 =
                        // 57.5 kg.
                        double idealWeight = 0.0; // Ideal weight in kilograms
                        double baseWeight;

                        // Determine base weight (in kilograms) based on gender for 5 feet
                        if (gender.equals("male")) {
                            baseWeight = 52.0; // 52 kg for a man
                        } else {
                            baseWeight = 49.0; // 49 kg for a woman
                        }

                        // 60 inches is five feet; at or below that the base weight is used alone.
                        if (currentHeightInches > 60) {
                            double extraHeightInches = currentHeightInches - 60.0;
                            double incrementFactor;

                            if (gender.equals("male")) {
                                incrementFactor = 1.9; // 1.9 kg per extra inch for men
                            } else {
                                incrementFactor = 1.7; // 1.7 kg per extra inch for women
                            }
                            idealWeight = baseWeight + (extraHeightInches * incrementFactor);
                        } else {
                            idealWeight = baseWeight;
                        }

                        // Store the formatted ideal weight in an ArrayList
                        ArrayList<String> idealWeightResultList = new ArrayList<>();
                        // Stored as formatted text and parsed back with Double.parseDouble in the
                        // category branches below.
                        idealWeightResultList.add(decimalFormat.format(idealWeight).toString()); // Stored in index 0

                        String idealWeightKg = "";

                        // Ensure the list is populated before access
                        if (idealWeightResultList.size() > 0) {
                            idealWeightKg = idealWeightResultList.get(0);
                        }

                        // --- 3. BMI Status/Category Interpretation ---
                        bmiResult:
                        {
                            // Because the BMI was rounded to two decimals, the bands meet without
                            // gaps, and anything above 35.0 falls to the final branch.
                            if (roundedBMI < 18.5) {
                                // Underweight
                                bmiResultList.add("Underweight");

                                // For example an ideal of 71 kg and a current 50 kg gives 21 kg to
                                // gain.
                                double ideal = Double.parseDouble(idealWeightKg);
                                double current = currentWeightInput.getDoubleValue();
                                double weightToGain = ideal - current;

                                // Skip the BMI display but still show the BMR
                                if (weightToGain < 0)
                                    break bmiResult;
                                bmiResultList.add("Your ideal weight should be " + idealWeightKg + ". You need to gain " + decimalFormat.format(weightToGain) + " Kgs to become healthy");

                            } else if (roundedBMI >= 18.5 && roundedBMI <= 24.99) {
                                // Normal Weight
                                bmiResultList.add("Normal");

                            } else if (roundedBMI >= 25.0 && roundedBMI <= 29.99) {
                                // Overweight
                                bmiResultList.add("Over weight");

                                double current = currentWeightInput.getDoubleValue();
                                double ideal = Double.parseDouble(idealWeightKg);
                                // For example a current 90 kg and an ideal of 71 kg gives 19 kg to
                                // lose.
                                double weightToLose = current - ideal;

                                bmiResultList.add("Your ideal weight should be " + idealWeightKg + ". You need to lose " + decimalFormat.format(weightToLose) + " Kgs to become healthy");

                            } else if (roundedBMI >= 30.0 && roundedBMI <= 35.0) {
                                // Obese
                                bmiResultList.add("Obesity");

                                double current = currentWeightInput.getDoubleValue();
                                double ideal = Double.parseDouble(idealWeightKg);
                                double weightToLose = current - ideal;

                                bmiResultList.add("Your ideal weight should be " + idealWeightKg + ". You need to lose " + decimalFormat.format(weightToLose) + " Kgs to become healthy");
                            } else {
                                // Severe Obesity (BMI > 35.0)
                                bmiResultList.add("Severe Obesity");

                                double current = currentWeightInput.getDoubleValue();
                                double ideal = Double.parseDouble(idealWeightKg);
                                double weightToLose = current - ideal;

                                bmiResultList.add("Your ideal weight should be " + idealWeightKg + ". You need to lose " + decimalFormat.format(weightToLose) + " Kgs to become healthy");
                            }

                            // --- 4. UI Update and Display ---

                            // Show the results view and set titles/category
                            CommonUtils.showViews(resultsLayout);
                            // Index 0 of the list is the BMI text and index 1 the category, filled
                            // in that order above.
                            bmiLabel.setText("Your Body Mass Index (BMI) Score is");
                            bmiValue.setText(bmiResultList.get(0)); // BMI Score
                            bmiCategory.setText(bmiResultList.get(1)); // BMI Category (e.g., Normal)

                            if (bmiResultList.size() > 2) {
                            }
                        }

                        // --- 5. Basal Metabolic Rate (BMR) Calculation using Mifflin-St Jeor Equation ---

                        double finalHeightInches;

                        // Check visibility again for final height determination
                        if (feetInput.getVisibility() == View.VISIBLE) {
                            // Height is read again from whichever unit field is visible, giving
                            // the same value as the BMI step.
                            finalHeightInches = feetInput.getInches() + inchesInput.getDoubleValue();
                        } else {
                            finalHeightInches = heightCmInput.getCmToInches();
                        }

                        // Mifflin-St Jeor takes kilograms, centimetres and years, so the inches
                        // are multiplied by 2.54 in the formula.
                        double bmrWeight = currentWeightInput.getDoubleValue(); // Weight in Kg

                        double bmrAge = ageInput.getDoubleValue();

                        ArrayList<String> bmrResultList = new ArrayList<>();

                        // For example a male of 70 kg, 177.8 cm and 30 years gives 700 + 1111.25 −
                        // 150 + 5 = 1666.25.
                        if (gender.equals("male")) {
                            // Male Formula
                            double rawBMR = (((10 * bmrWeight) + (6.25 * (finalHeightInches * 2.54)) - (5 * bmrAge)) + 5);

                            // Format, store, and display BMR
                            bmrResultList.add(decimalFormat.format(rawBMR).toString() + "");

                        } else {
                            // Female Formula
                            double rawBMR = (((10 * bmrWeight) + (6.25 * (finalHeightInches * 2.54)) - (5 * bmrAge)) - 161);

                            // Format, store, and display BMR
                            bmrResultList.add(decimalFormat.format(rawBMR).toString() + "");
                        }

                        // Add calorie unit and a guidance prompt
                        bmrResultList.add("KCal/day");
                        // Index 0 holds the BMR text, index 1 the unit and index 2 the prompt.
                        bmrResultList.add("Click here to calculate your ideal daily calorie Intake");

                        // --- 6. UI Update for BMR ---

                        // Show the views containing the BMR result and prompt
                        CommonUtils.showViews(resultsLayout);

                        // The BMR texts are set outside the labelled block, so they still appear
                        // when the BMI block is left early.
                        bmrLabel.setText("Your Basal Metabolic Rate (BMR) Score is");
                        bmrValue.setText(bmrResultList.get(0)); // BMR value
                        bmrUnit.setText(bmrResultList.get(1)); // Units (KCal/day)

                        if (bmrResultList.size() > 2) {
                        }
                    }

                } else {
                    // Any other screen type: the daily calories are entered directly
                    boolean inputValid = true;
                    // Starts false and is set true only in the goal branch where every check
                    // passes; inputValid carries the result of the calorie check into it.
                    boolean canSubmit = false;

                    // A calorie value of 0 is rejected; otherwise it becomes dailyCalorieTarget
                    // directly, with no formula applied.
                    if (dailyCaloriesInput.getDoubleValue() == 0) {
                        dailyCaloriesInput.showError("Invalid input");
                        inputValid = false;
                    } else {
                        dailyCaloriesInput.clearError();
                        dailyCalorieTarget = dailyCaloriesInput.getDoubleValue();
                    }

                    // A missing goal blocks the submit, because canSubmit stays false.
                    if (goalInput.getLabelValue().equals("") &&
                            goalInput.getVisibility() == View.VISIBLE) {
                        goalInput.showError("Invalid input");
                    } else {
                        goalInput.clearError();

                        // Loss needs both weights above zero and current greater than target, for
                        // example 80 and 70; only then are the weights stored for the request.
                        if (goalInput.getLabelValue().equalsIgnoreCase(goalLoseLabel)) {
                            if (currentWeightInput.getDoubleValue() == 0) {
                                currentWeightInput.showError("Invalid input");
                            } else {
                                currentWeightInput.clearError();
                                if (targetWeightInput.getDoubleValue() == 0) {
                                    targetWeightInput.showError("Invalid input");
                                } else {
                                    targetWeightInput.clearError();
                                    if (currentWeightInput.getDoubleValue() > targetWeightInput.getDoubleValue()) {
                                        targetWeightInput.clearError();
                                        currentWeightKg = currentWeightInput.getDoubleValue();
                                        targetWeightKg = targetWeightInput.getDoubleValue();
                                        canSubmit = inputValid;
                                    } else {
                                        targetWeightInput.showError("Your target weight is greater than current weight");
                                    }
                                }
                            }
                        } else if (goalInput.getLabelValue().equalsIgnoreCase(goalGainLabel)) {
                            // Gain is the mirror case and needs current below target.
                            if (currentWeightInput.getDoubleValue() == 0) {
                                currentWeightInput.showError("Invalid input");
                            } else {
                                currentWeightInput.clearError();
                                if (targetWeightInput.getDoubleValue() == 0) {
                                    targetWeightInput.showError("Invalid input");
                                } else {
                                    targetWeightInput.clearError();
                                    if (currentWeightInput.getDoubleValue() < targetWeightInput.getDoubleValue()) {
                                        targetWeightInput.clearError();
                                        currentWeightKg = currentWeightInput.getDoubleValue();
                                        targetWeightKg = targetWeightInput.getDoubleValue();
                                        canSubmit = inputValid;
                                    } else {
                                        targetWeightInput.showError("Your current weight is greater than target weight");
                                    }
                                }
                            }
                        } else if (goalInput.getLabelValue().equalsIgnoreCase(goalMaintainLabel)) {
                            // Maintenance needs only the current weight, and the target is sent as
                            // 0.0.
                            if (currentWeightInput.getDoubleValue() == 0) {
                                currentWeightInput.showError("Invalid input");
                            } else {
                                currentWeightInput.clearError();
                                currentWeightKg = currentWeightInput.getDoubleValue();
                                targetWeightKg = 0.0;
                                canSubmit = inputValid;
                            }
                        } else {
                            // A goal label that matches none of the three needs both weights, with
                            // no ordering check between them.
                            if (currentWeightInput.getDoubleValue() == 0) {
                                currentWeightInput.showError("Invalid input");
                                inputValid = false;
                            } else {
                                currentWeightInput.clearError();
                                currentWeightKg = currentWeightInput.getDoubleValue();
                            }
                            if (targetWeightInput.getDoubleValue() == 0) {
                                targetWeightInput.showError("Invalid input");
                            } else {
                                targetWeightInput.clearError();
                                targetWeightKg = targetWeightInput.getDoubleValue();
                                canSubmit = inputValid;
                            }
                        }
                    }

                    // The request then sends the typed calories and the weights stored above,
                    // together with whatever weeklyRateKg and target date text currently hold.
                    if (canSubmit) {
                        // Call the method to submit the calorie goal
                        submitCalorieGoal();
                    }
                }
                break;

            // Returns from the result view to the form; the computed fields keep their values
            // until the next calculation.
            case R.id.cancelButton:
                // Hide the goal result layout and return to the form
                CommonUtils.hideViews(goalResultLayout);

                CommonUtils.showViews(formLayout);
                break;

            // With no client the figure goes back to the caller; with a client it is uploaded and
            // onBaseResponse finishes later.
            case R.id.saveButton:
                // Handle final action (saving or returning a result)
                if (clientId.equals("")) {

                    // Prepare an intent to return the calculated result back to the calling activity
                    Intent intent = new Intent();

                    // Check where to get the calorie value from
                    if (!dailyCaloriesText.getText().toString().trim().equals("")) {
                        // Get value from the daily calorie TextView
                        intent.putExtra("calories", dailyCaloriesText.getText().toString().trim());
                    } else {
                        // Get value from the calorie result TextView (formatted value)
                        intent.putExtra("calories", calorieResultValue.getText().toString().trim());
                    }

                    // Set the result code to indicate success and return the calories
                    setResult(RESULT_OK, intent);

                    // Close the current activity
                    finish();
                } else {
                    // If a client ID is present, proceed with submitting the goal
                    submitCalorieGoal();
                }
                // Both paths send dailyCaloriesText when it is non-empty, which is a loss or gain
                // plan, and calorieResultValue otherwise, which is maintenance.
                break;

            // Same steps as onBackPressed: in the two calculator modes a visible result view goes
            // back to the form, and otherwise the screen closes.
            case R.id.backButton:
                if (screenType.equalsIgnoreCase("calculate")) {
                    if (goalResultLayout.getVisibility() == View.VISIBLE) {
                        CommonUtils.hideViews(goalResultLayout, resultsLayout);
                        CommonUtils.showViews(formLayout);
                    } else {
                        finish();
                    }
                } else if (screenType.equalsIgnoreCase("clientCalculate")) {
                    if (resultsLayout.getVisibility() == View.VISIBLE) {
                        CommonUtils.hideViews(resultsLayout, goalResultLayout);
                        CommonUtils.showViews(formLayout);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Initializes the styling of various text views based on their purpose (e.g., bold, regular, light).
     */
    public final void initViewStates() {
        // Set 'titleText' to the light font family.
        CommonUtils.applyFontLight(this, titleText);

        // non bold
        CommonUtils.applyFontRegular(this, planLabel, totalChangeLabel, weeklyChangeLabel,
                calorieResultLabel, durationLabel, targetWeightLabel,
                durationLabel, currentWeightLabel, planTitle);

        // Several views appear in both a regular and a bold call; the bold calls for them come
        // last.
        CommonUtils.applyFontBold(this, submitButton, calorieResultTitle, calorieResultValue,
                targetDateText, durationText, weightChangeText,
                weeklyRateText, targetWeightText, durationText,
                currentWeightText);

        // bmiLabel, bmiValue and the other views listed here are set to regular and then set again
        // to bold in the next call.
        CommonUtils.applyFontRegular(this, bmiTitle, bmiLabel, bmiValue, bmrLabel, bmrValue,
                recommendedLabel, recommendedValue);

        CommonUtils.applyFontBold(this, bmiLabel, bmiValue, bmrLabel, bmrValue,
                recommendedLabel, recommendedValue);
    }

    // =====================================================================
    // Activity Level Listener
    // =====================================================================
    @Override
    public void onLevelSelected(double value, String label, double calories) {
        // The numeric factor is kept for calculateCalories and also placed in the field's edit
        // value, while the label is what validation reads.
        activityFactor = value;
        activityLevelInput.setLabelValue(label);
        activityLevelInput.setEdtValue(value + "");
    }

    // =====================================================================
    // Validation Methods
    // =====================================================================

    public final boolean validateInputs() {
        // The method returns goalValid unless gender is empty, and goalValid becomes true only
        // where a goal branch passes every check while fieldsValid is still true.
        boolean isValid = true;
        boolean goalValid = false;
        boolean fieldsValid;

        // --- FEET/INCHES INPUT VALIDATION ---
        if (feetInput.getVisibility() == View.VISIBLE && feetInput.getInches() == 0) {
            feetInput.showError("Invalid input");
            fieldsValid = false;
        } else {
            feetInput.clearError();
            // fieldsValid is first set here, and the later height, age, activity and weight checks
            // can only turn it false.
            fieldsValid = true;
        }

        // --- CENTIMETER INPUT VALIDATION ---
        if (heightCmInput.getVisibility() == View.VISIBLE && heightCmInput.getCmToInches() == 0) {
            // A centimetre value that converts to 0 inches counts as missing.
            heightCmInput.showError("Invalid input");
            fieldsValid = false;
        } else {
            heightCmInput.clearError();
        }

        // --- AGE INPUT VALIDATION ---
        if (ageInput.getDoubleValue() == 0) {
            // Age is required in every calculator mode, because both BMR formulas use it.
            ageInput.showError("Invalid input");
            fieldsValid = false;
        } else {
            ageInput.clearError();
        }

        // --- ACTIVITY LEVEL INPUT VALIDATION (required when visible) ---
        if (activityLevelInput.getLabelValue().equals("") &&
                activityLevelInput.getVisibility() == View.VISIBLE) {
            // The activity level is required only while its field is visible, and the field is
            // hidden in manual mode.
            activityLevelInput.showError("Invalid input");
            fieldsValid = false;
        } else {
            activityLevelInput.clearError();
        }

        // --- GOAL INPUT VALIDATION ---
        if (goalInput.getLabelValue().equals("") &&
                goalInput.getVisibility() == View.VISIBLE) {
            // A missing goal leaves goalValid false, so the method returns false.
            goalInput.showError("Invalid input");
        } else {
            goalInput.clearError();

            // --- WEIGHT LOSS GOAL VALIDATION ---
            if (goalInput.getLabelValue().equalsIgnoreCase(goalLoseLabel)) {

                // 1. Current Weight Validation
                if (currentWeightInput.getDoubleValue() == 0) {
                    // Each weight check clears its error on success, so fixing one field and
                    // submitting again removes the message.
                    currentWeightInput.showError("Invalid input");
                } else {
                    currentWeightInput.clearError();

                    // 2. Target Weight Validation (Must be > 0)
                    if (targetWeightInput.getDoubleValue() == 0) {
                        targetWeightInput.showError("Invalid input");
                    } else {
                        targetWeightInput.clearError();

                        // 3. LOGIC: Target must be less than Current (for Loss)
                        if (currentWeightInput.getDoubleValue() > targetWeightInput.getDoubleValue()) {
                            // For loss the target must be strictly lower; equal weights fail with
                            // the message below.
                            targetWeightInput.clearError();

                            // 4. Rate Validation (Must be selected)
                            if (rateInput.getLabelValue().equals("") &&
                                    rateInput.getVisibility() == View.VISIBLE) {
                                rateInput.showError("Invalid input");
                            } else {
                                rateInput.clearError();
                                // Goal checks and field checks combine here, so a height or age
                                // error still fails the whole check.
                                goalValid = fieldsValid;
                            }
                        } else {
                            targetWeightInput.showError("Target weight is greater than current weight");
                        }
                    }
                }

                // --- WEIGHT GAIN GOAL VALIDATION ---
            } else if (goalInput.getLabelValue().equalsIgnoreCase(goalGainLabel)) {

                // 1. Current Weight Validation
                if (currentWeightInput.getDoubleValue() == 0) {
                    currentWeightInput.showError("Invalid input");
                } else {
                    currentWeightInput.clearError();

                    // 2. Target Weight Validation (Must be > 0)
                    if (targetWeightInput.getDoubleValue() == 0) {
                        targetWeightInput.showError("Invalid input");
                    } else {
                        targetWeightInput.clearError();

                        // 3. LOGIC: Target must be greater than Current (for Gain)
                        if (currentWeightInput.getDoubleValue() < targetWeightInput.getDoubleValue()) {
                            // For gain the target must be strictly higher than the current weight.
                            targetWeightInput.clearError();

                            // 4. Rate Validation (Must be selected)
                            if (rateInput.getLabelValue().equals("") &&
                                    rateInput.getVisibility() == View.VISIBLE) {
                                rateInput.showError("Invalid input");
                            } else {
                                rateInput.clearError();
                                // Same combining step as the loss branch.
                                goalValid = fieldsValid;
                            }
                        } else {
                            targetWeightInput.showError("Current weight is greater than target weight");
                        }
                    }
                }

                // --- WEIGHT MAINTENANCE GOAL VALIDATION ---
            } else if (goalInput.getLabelValue().equalsIgnoreCase(goalMaintainLabel)) {

                // Only Current Weight validation is required for Maintenance
                if (currentWeightInput.getDoubleValue() == 0) {
                    // Target weight and rate are hidden for maintenance, so only the current
                    // weight is checked.
                    currentWeightInput.showError("Invalid input");
                } else {
                    currentWeightInput.clearError();
                    goalValid = fieldsValid;
                }

                // --- ALL OTHER GOALS VALIDATION ---
            } else {

                // Current Weight Validation
                if (currentWeightInput.getDoubleValue() == 0) {
                    currentWeightInput.showError("Invalid input");
                    // In this branch a missing current weight lowers fieldsValid, and the target
                    // check that follows then copies that into goalValid.
                    fieldsValid = false;
                } else {
                    currentWeightInput.clearError();
                }

                // Target Weight Validation (No logic check, just > 0)
                if (targetWeightInput.getDoubleValue() == 0) {
                    targetWeightInput.showError("Invalid input");
                } else {
                    targetWeightInput.clearError();
                    goalValid = fieldsValid;
                }
            }

        }

        // --- GENDER SELECTION VALIDATION ---
        if (gender.equals("")) { // Check against an empty string indicating no selection
            // Show an alert if no gender is selected
            CommonUtils.showAlert(this, "Select gender", "Error");
        } else {
            // With a gender set, the result is just the goal outcome gathered above.
            isValid = goalValid;
        }

        // onClick calls calculateCalories only when this is true.
        return isValid;
    }

    // =====================================================================
    // Goal Option Selection Callback
    // =====================================================================
    @Override
    public void onGoalOptionSelected(String type, String label, String value) {
        // The sheet reports "goal" for goal choices; every other type is treated as a rate choice.
        if (type.equalsIgnoreCase("goal")) {
            // A new goal clears the rate label, since rate options differ per goal and an old rate
            // could otherwise pass validation.
            if (!label.equalsIgnoreCase(goalInput.getLabelValue()))
                rateInput.setLabelValue("");
            selectedGoalValue = value;
            goalInput.setLabelValue(label);
            // Maintenance hides target and rate; other goals show both in the calculator modes,
            // and only the target in the typed-calorie modes.
            if (label.equalsIgnoreCase(goalMaintainLabel)) {
                CommonUtils.hideViews(rateInput);
                CommonUtils.hideViews(targetWeightInput);
            } else {
                if (screenType.equalsIgnoreCase("calculate") || screenType.equalsIgnoreCase("clientCalculate")) {
                    CommonUtils.showViews(rateInput);
                    CommonUtils.showViews(targetWeightInput);
                } else {
                    CommonUtils.showViews(targetWeightInput);
                    CommonUtils.hideViews(rateInput);
                }
            }
        } else {
            // Rate choices parse the value to kilograms per week, for example "1" gives 1.0, which
            // calculateCalories divides by.
            if (label.equalsIgnoreCase(goalMaintainLabel)) {
                weeklyRateKg = 0.0;
            } else {
                weeklyRateKg = Double.parseDouble(value);
            }
            // validateInputs checks this label to decide whether a rate was chosen.
            rateInput.setLabelValue(label);
        }
    }

    // =====================================================================
    // Core Calculation
    // =====================================================================
    public final void calculateCalories() {
        // Any exception during the calculation is logged and the view state stays as far as it
        // got.
        try {
            // The visible unit field is the source of the height, as everywhere in this class.
            if (feetInput.getVisibility() == View.VISIBLE) {
                heightInches = (feetInput.getInches() + inchesInput.getDoubleValue());
            } else {
                heightInches = heightCmInput.getCmToInches();
            }

            // For example 70 inches gives 177.8 cm.
            heightCm = (heightInches * 2.54);
            currentWeightKg = currentWeightInput.getDoubleValue();
            targetWeightKg = targetWeightInput.getDoubleValue();
            ageYears = ageInput.getDoubleValue();
            // Harris-Benedict BMR multiplied by the activity factor
            double bmr;
            // For example a male of 177.8 cm, 70 kg and 30 years gives 889 + 1029 − 203.4 =
            // 1714.6, and with an activity factor of 1.55 maintenance is 2657.63.
            if (gender.equalsIgnoreCase("male")) {
                bmr = (heightCm * 5.0 + (currentWeightKg * 13.75 + 66.5) - ageYears * 6.78);
                maintenanceCalories = (bmr * activityFactor);
            } else if (gender.equalsIgnoreCase("female")) {
                // The female branch uses its own coefficients; with any other gender text, bmr and
                // maintenanceCalories keep their earlier values.
                bmr = (heightCm * 1.85 + (currentWeightKg * 9.56 + 655.0) - ageYears * 4.68);
                maintenanceCalories = (bmr * activityFactor);
            }

            // Logs the inputs to the calorie figure at error level.
            AppLog.logError("Data " + heightInches + " " + heightCm + " " + activityFactor + " " + maintenanceCalories + " " + decimalFormat.format(maintenanceCalories));

            if (goalInput.getLabelValue().equalsIgnoreCase(goalLoseLabel) ||
                    goalInput.getLabelValue().equalsIgnoreCase(goalGainLabel)) {

                if (goalInput.getLabelValue().equalsIgnoreCase(goalLoseLabel)) {
                    // Subtracted so the change stays positive for loss, and the gain branch below
                    // reverses the order.
                    weightChangeKg = (currentWeightInput.getDoubleValue() - targetWeightInput.getDoubleValue());
                } else if (goalInput.getLabelValue().equalsIgnoreCase(goalGainLabel)) {
                    weightChangeKg = (targetWeightInput.getDoubleValue() - currentWeightInput.getDoubleValue());
                }

                // For example a 10 kg change at 0.5 kg per week gives 10 / 0.5 × 7 = 140 days.
                durationDays = (weightChangeKg / weeklyRateKg * 7);
                // Converts kilograms to pounds: 10 kg gives 22.046 lb.
                totalPounds = weightChangeKg / 0.45359237;
                // Continuing the example, 22.046 × 454 × 7.7 gives about 77069 kcal in total.
                totalCalorieChange = totalPounds * 454 * 7.7;
                // 77069 / 140 days gives about 550.49 kcal per day to take off or add on.
                dailyCalorieChange = totalCalorieChange / durationDays;
                // Reset so that a goal label matching neither branch below leaves no stale target.
                dailyCalorieTarget = 0.0;
                CommonUtils.showViews(weightPlanLayout);
                CommonUtils.hideViews(calorieResultLabel, calorieResultValue);
                // Raw double concatenation, so 10 kg shows as "10.0 Kg".
                weightChangeText.setText(weightChangeKg + " Kg");
                weeklyRateText.setText(weeklyRateKg + " Kg");

                Calendar futureDate = Calendar.getInstance();
                // The day count is rounded before it is added, so 140.4 days moves the date 140
                // days ahead of today.
                futureDate.add(Calendar.DAY_OF_MONTH, (int) Math.round(durationDays));

                // This text is also sent as the target date in submitCalorieGoal.
                String formattedDate = CommonUtils.formatDate(futureDate.getTime(), "dd MMM yyyy");

                targetDateText.setText(formattedDate);
                durationText.setText((int) Math.round(durationDays) + "");
                targetWeightText.setText(targetWeightKg + " Kg");
                currentWeightText.setText(currentWeightKg + " Kg");

                if (goalInput.getLabelValue().equalsIgnoreCase(goalLoseLabel)) {
                    // Continuing the example, 2657.63 − 550.49 gives a target of 2107.14.
                    dailyCalorieTarget = (maintenanceCalories - dailyCalorieChange);
                    planTitle.setText("Weight loss plan");
                    totalChangeLabel.setText("Total weight loss");
                    weeklyChangeLabel.setText("Weekly weight loss");
                } else if (goalInput.getLabelValue().equalsIgnoreCase(goalGainLabel)) {
                    dailyCalorieTarget = (maintenanceCalories + dailyCalorieChange);
                    planTitle.setText("Weight gain plan");
                    totalChangeLabel.setText("Total weight gain");
                    weeklyChangeLabel.setText("Weekly weight gain");
                }

                // Filling this text marks a plan result, so the save handlers return this value.
                dailyCaloriesText.setText(decimalFormat.format(dailyCalorieTarget));

            } else if (goalInput.getLabelValue().equalsIgnoreCase(goalMaintainLabel)) {
                CommonUtils.hideViews(weightPlanLayout);
                CommonUtils.showViews(calorieResultLabel, calorieResultValue, calorieResultTitle);
                // Clearing it sends the save handlers to calorieResultValue; the cleared date text
                // is sent as an empty target date.
                dailyCaloriesText.setText("");
                targetDateText.setText("");
                dailyCalorieTarget = maintenanceCalories;
            }
            // The form is hidden in every mode; cancel and back bring it back.
            CommonUtils.hideViews(formLayout);
            // Client mode places the recommendation in resultsLayout next to BMI and BMR; the
            // other modes use goalResultLayout.
            if (screenType.equalsIgnoreCase("clientCalculate")) {
                CommonUtils.hideViews(goalResultLayout);
                CommonUtils.showViews(resultsLayout, caloriesCard);
                recommendedLabel.setText("Recommended Daily Calories Intake is");
                recommendedValue.setText(decimalFormat.format(dailyCalorieTarget));
                recommendedUnit.setText("KCal");
            } else {
                CommonUtils.showViews(goalResultLayout);
                CommonUtils.hideViews(resultsLayout);
            }
            // Set in every mode, even when hidden in a plan view, so the save fallback always has
            // text to read.
            calorieResultValue.setText(decimalFormat.format(dailyCalorieTarget));
            calorieResultLabel.setText("Daily calories target");
            AppLog.logError("Data  " + weightChangeKg + " " + durationDays + " " + totalPounds + " " + totalCalorieChange + " " + dailyCalorieChange + " " + dailyCalorieTarget);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    // =====================================================================
    // Submit Calorie Goal API Call
    // =====================================================================
    public final void submitCalorieGoal() {
        // The progress dialog is dismissed in onError or onBaseResponse.
        CommonUtils.showProgress(this);
        // A new repository per request with this screen as listener, so the reply is delivered to
        // the callbacks below.
        ProfileRepository profileRepository = new ProfileRepository(this);
        profileRepository.listener = this;
        // The first argument of the API call is taken from CalculatorConstants.authToken.
        String url = CalculatorConstants.authToken;
        String contentType = "application/x-www-form-urlencoded";

        String clientId = this.clientId;
        String selectedGoal = this.selectedGoalValue;
        // String.valueOf gives text such as "70.0" for 70 kg.
        String weightKg = String.valueOf(currentWeightKg);
        String goalWtKg = String.valueOf(targetWeightKg);
        String calories = String.valueOf(dailyCalorieTarget);
        String goalType = goalCode;
        String dietType = this.dietType;

        String dietPlanId = this.dietPlanId;
        String planName = this.dietPlanName;
        String planNotes = this.dietPlanNotes;

        String activeRate = String.valueOf(weeklyRateKg);
        // The displayed "dd MMM yyyy" date, or empty after a maintenance calculation.
        String targetDate = targetDateText.getText().toString().trim();

        AppPrefs pref = AppPrefs.getInstance();
        // Both trainer ids come from preferences and default to "0" when absent.
        String trainerUserId = pref.getString("TRAINER_USER_ID", "0");
        String trainerId = AppPrefs.getInstance().getString("TRAINER_ID", "0");

        // Arguments are positional, so their order must match the addDietGoalCalories declaration.
        Call<BaseResponseDO> baseResponseDOCall = ProfileRepository.profileApi.addDietGoalCalories(url,
                contentType,
                trainerId,
                trainerUserId,
                clientId,
                selectedGoal,
                weightKg,
                goalWtKg,
                calories,
                goalType,
                dietType,
                dietPlanId,
                planName,
                planNotes,
                activeRate,
                targetDate);

        // Sent asynchronously; the callback is handed the repository whose listener is this
        // screen, so the outcome comes back through onError or onBaseResponse.
        baseResponseDOCall.enqueue(new AddCalorieBudgetCallback(profileRepository));
    }

    // =====================================================================
    // API Callbacks
    // =====================================================================
    @Override
    public void onStringListLoaded(List<String> list) {
        // No implementation needed for this screen
    }

    @Override
    public void onDietPlanAnalysisLoaded(DietPlanAnalysisDO analysisDO) {
        // No implementation needed for this screen
    }

    @Override
    public void onWorkoutVolumeLoaded(WorkoutVolumeGraphDO data) {
        // No implementation needed for this screen
    }

    @Override
    public void onError(String message) {
        // The message is only the request's path ("add-calorie-budget/"), so a plain error is
        // shown; the save button stays for another try.
        CommonUtils.dismissProgress(this);
        CommonUtils.showErrorToast(this, "Something went wrong. Please try again.");
    }

    /**
     * The response body is not inspected; any reply that reaches here is treated as saved.
     */
    @Override
    public void onBaseResponse(BaseResponseDO responseDO) {
        // Dismissed before the dialog so the two do not overlap.
        CommonUtils.dismissProgress(this);
        try {
            CommonUtils.showConfirmDialog(this, "Calculated calories have been saved.", "Successful", "Ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    Intent intent = new Intent();
                    // Same choice as the save button: the plan text when present, else the result
                    // value.
                    if (!dailyCaloriesText.getText().toString().trim().equals("")) {
                        intent.putExtra("calories", dailyCaloriesText.getText().toString().trim());
                    } else {
                        intent.putExtra("calories", calorieResultValue.getText().toString().trim());
                    }

                    setResult(RESULT_OK, intent);
                    // Finishing here returns the calories to the caller even after an upload.
                    finish();
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Replaces the default back step and does not call super; the calculator modes first step back
     * from results to the form.
     */
    @Override
    public void onBackPressed() {
        if (screenType.equalsIgnoreCase("calculate")) {
            if (goalResultLayout.getVisibility() == View.VISIBLE) {
                CommonUtils.hideViews(goalResultLayout, resultsLayout);
                CommonUtils.showViews(formLayout);
            } else {
                finish();
            }
        } else if (screenType.equalsIgnoreCase("clientCalculate")) {
            // Client mode checks resultsLayout because calculateCalories shows that view, not
            // goalResultLayout, in this mode.
            if (resultsLayout.getVisibility() == View.VISIBLE) {
                CommonUtils.hideViews(resultsLayout, goalResultLayout);
                CommonUtils.showViews(formLayout);
            } else {
                finish();
            }
        } else {
            finish();
        }

    }

}
