package com.elsaro.trainerapp.view.dashboard.fitnessTools;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.android.material.snackbar.Snackbar;
import com.rd.PageIndicatorView;
import com.elsaro.trainerapp.BMIResultsActivity;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.generic.BlogsDO;
import com.elsaro.trainerapp.model.generic.SponsoredFeedDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CustomInputLayout;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.view.dashboard.calculators.CalorieGoalActivity;
import com.elsaro.trainerapp.view.dashboard.fitnessTools.fragments.ActivityLevelSheet;
import com.elsaro.trainerapp.view.dashboard.others.BlogsAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen that hosts several fitness calculators in one layout, picked by the "TOOL_TYPE" intent
 * extra. toolType drives which inputs are shown (updateToolLayout), which inputs are checked
 * (validateInputs) and which formula runs when computeButton is tapped. Results are shown in
 * place, except for BMI, which opens BMIResultsActivity.
 */
public class ToolActivity extends AppCompatActivity implements ActivityLevelSheet.ActivityLevelListener {

    public static final int defaultToolType = 0;

    /**
     * Callback from the activity-level sheet. The factor is kept as the multiplier for TDEE, and
     * the label is written into daysPerWeekInput. validateInputs treats an empty label as "not
     * chosen", so this call is what lets the TDEE tool pass validation.
     */
    @Override
    public void onLevelSelected(double factor, String label, double value) {
        activityFactor = factor;
        daysPerWeekInput.setLabelValue(label);
        daysPerWeekInput.setEdtValue(factor + "");
    }

    /**
     * Codes used by the switches below: 1 BMI, 2 BMR, 3 calorie intake, 4 ideal weight, 5 body
     * fat, 6 lean body mass, 7 RMR, 8 TDEE. The default of 0 matches no case, so it falls to the
     * "Page not found" alert.
     */
    public int toolType = defaultToolType;

    /**
     * Holds the last computed result. By position it is value, then unit or category, then hint or
     * description. An empty list means validation failed, and every caller returns early on it.
     */
    public ArrayList<String> resultList = new ArrayList<>();

    public CustomInputLayout heightFeetInput;
    public CustomInputLayout heightCmInput;
    public CustomInputLayout heightInchesInput;
    public CustomInputLayout weightInput;
    public RelativeLayout rootLayout;
    public CustomInputLayout ageInput;
    public ImageView maleIcon;
    public ImageView femaleIcon;
    public CardView femaleCard;
    public CardView maleCard;

    public RelativeLayout feedContainer;
    public RecyclerView feedRecycler;

    /**
     * Compared with "male" and "female" throughout. Any value other than "male" takes the female
     * branch of each formula.
     */
    public String gender = "male";
    public PageIndicatorView pageIndicator;
    public Button calorieGoalButton;
    public Button calculateButton;
    public Button infoButton;
    public TextView resultUnit;
    public TextView resultValue;
    public TextView resultTitle;
    public TextView titleText;
    public LinearLayout extraLayout;
    public TextView emptyText;
    public View loadingView;
    public Button computeButton;
    public ImageView toolIcon;
    public View dividerView;
    public LinearLayout resultLayout;
    public CardView detailCard;
    public TextView hintText;
    public Intent calorieGoalIntent;
    public LinearLayout calculatorLayout;
    public RelativeLayout infoLayout;
    public TextView infoTitle;
    public TextView infoDescription;
    public TextView calculatorTitle;
    public TextView resultHint;
    public CustomInputLayout daysPerWeekInput;

    public CustomInputLayout waistInput; // Waist
    public CustomInputLayout neckInput; // Neck
    public CustomInputLayout waistCmInput; // Waist
    public CustomInputLayout hipCmInput; // hipCmInput
    public CustomInputLayout neckCmInput; // neckCmInput
    public CustomInputLayout hipInput; // hipInput
    public CustomInputLayout hipInchesInput; // hipInchesInput
    public CustomInputLayout bodyFatInput;

    /**
     * Updated only by the TDEE tool. It stays 0 until that tool computes a result.
     */
    public double tdee = 0;
    /**
     * Stays 0 until onLevelSelected runs. A TDEE computed before then would come out as 0.
     */
    public double activityFactor = 0;

    // Initialize a DecimalFormat instance with the desired pattern
    public DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
    public List<BlogsDO> sponsoredFeed = new ArrayList<>();

    /**
     * Drives the sponsored-feed auto-scroll. onDestroy removes autoScrollTask from this handler,
     * so it does not run after the screen is gone.
     */
    public Handler handler = new Handler();
    public Runnable autoScrollTask;
    public int currentPage = 0;


    /**
     * Returns the value, unit and hint for BMR, or an empty list when inputs fail validation. The
     * height is read from whichever height input is visible. Either way it ends up in inches, and
     * it is multiplied by 2.54 to get centimetres in the formula. Example: a male, 70 kg, 68 in
     * (172.72 cm), age 30 gives 700 + 1079.5 - 150 + 5 = 1634.5 KCal/day.
     */
    public final ArrayList<String> calculateBmr() {

        if (!validateInputs()) return new ArrayList<>();

        double heightFeet = 0;
        // Only one height input is visible at a time, and the toggle listeners keep it that way.
        // Visibility therefore decides which unit the user typed in.
        if (heightInchesInput.getVisibility() == View.VISIBLE) {
            double heightInches = heightInchesInput.getInches();
            heightFeet = heightFeetInput.getDoubleValue() + heightInches;
        } else {
            heightFeet = heightCmInput.getCmToInches();
        }
        double weight = weightInput.getDoubleValue();
        double age = ageInput.getDoubleValue();

        ArrayList<String> response = new ArrayList<>();
        // This value is in inches, despite the variable name.
        double height = heightFeet;
        boolean isMale = gender.equals("male");
        double result = (10 * weight) + (6.25 * (height * 2.54)) - (5 * age);
        // The sex term is +5 for male and -161 otherwise. It is applied after the shared terms.
        result = isMale ? result + 5 : result - 161;
        // Formatted with "#.##", so at most two decimals, trimmed. The calorie-intake tool parses
        // this string back into a double, so the formatted text has to stay parseable by
        // Double.parseDouble.
        response.add("" + decimalFormat.format(result));
        response.add("KCal/day");
        // A third element makes the BMR branch show detailCard, which links to the calorie tool.
        response.add("Click here to calculate ideal daily calorie Intake");

        return response;
    }


    /**
     * Returns a single formatted ideal weight in kg, or an empty list on failed validation. The
     * base is 52 kg for male and 49 otherwise. For each inch above 60, 1.9 or 1.7 is added.
     * Example: a male at 68 in gives 52 + 8 × 1.9 = 67.2.
     */
    public final ArrayList<String> calculateIdealWeight() {

        if (!validateInputs()) {
            return new ArrayList<>();
        }

        double heightFeet = 0;
        if (heightInchesInput.getVisibility() == View.VISIBLE) {
            double heightInches = heightInchesInput.getInches();
            heightFeet = heightFeetInput.getDoubleValue() + heightInches;
        } else {
            heightFeet = heightCmInput.getCmToInches();
        }
        double w = 0;
        if (gender.equals("male")) {
            w = 52;
        } else {
            w = 49;
        }
        // Heights at or below 60 in get the base weight only. No amount is subtracted for shorter
        // heights.
        if (heightFeet > 60) {

            double current = heightFeet - 60;
            if (gender.equals("male")) {
                w = w + (current * 1.9);
            } else {
                w = w + (current * 1.7);
            }

        }

        ArrayList<String> response = new ArrayList<>();

        response.add("" + decimalFormat.format(w));
        return response;
    }


    /**
     * Wires every click handler. It must run after all views are bound in onCreate, because each
     * listener touches fields found there.
     */
    public final void setupListeners() {

        // Unit toggles. Each pair swaps which of two inputs is visible. Validation and the
        // formulas read whichever one is visible, so switching units also switches the field whose
        // value is used.
        heightInchesInput.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.showViews(heightCmInput);
                CommonUtils.hideViews(heightInchesInput);
            }
        });
        heightCmInput.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideViews(heightCmInput);
                CommonUtils.showViews(heightInchesInput);
            }
        });

        waistInput.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.showViews(waistCmInput);
                CommonUtils.hideViews(waistInput);
            }
        });
        waistCmInput.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideViews(waistCmInput);
                CommonUtils.showViews(waistInput);
            }
        });


        neckInput.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.showViews(neckCmInput);
                CommonUtils.hideViews(neckInput);
            }
        });
        neckCmInput.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideViews(neckCmInput);
                CommonUtils.showViews(neckInput);

            }
        });

        daysPerWeekInput.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before the sheet opens. A failure here is only logged,
                // so the sheet still opens.
                try {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    AppLog.logDebug(e.getLocalizedMessage());
                }
                ActivityLevelSheet.newInstance().show(getSupportFragmentManager(), "DAYS_SHEET");
            }
        });


        // Runs the selected tool. Each case either returns early on an empty resultList, which
        // keeps the calculator visible with its errors, or falls through to the code after the
        // switch that shows the result panel.
        computeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (toolType) {

                    case 2: // BMR
                        // The assignment and the size check happen in one expression. resultList
                        // is updated even when the check then returns.
                        if ((resultList = calculateBmr()).size() == 0) return;
                        resultTitle.setText("BMR Score is");
                        resultValue.setText(resultList.get(0));
                        resultUnit.setText(resultList.get(1));
                        if (resultList.size() > 2) {
                            hintText.setText(resultList.get(2));
                            CommonUtils.showViews(detailCard);
                            // This only runs when calculateBmr added its hint. That is the case
                            // whenever validation passed.
                            detailCard.setOnClickListener(new OpenToolClickListener(ToolActivity.this));
                        }
                        break;
                    case 4: // Ideal weight
                        if ((resultList = calculateIdealWeight()).size() == 0) return;
                        resultTitle.setText("Ideal body weight is");
                        resultValue.setText(resultList.get(0));
                        resultUnit.setText("Kgs");
                        break;

                    // The result is BMR multiplied by the value held in daysPerWeekInput. That
                    // field is filled with the factor from onLevelSelected. Example: a BMR of
                    // 1634.5 × 1.55 = 2533.48 Kcal/day.
                    case 3: // Calorie intake

                        if (!validateInputs()) {
                            resultList = new ArrayList<>();
                        } else {

                            resultList = new ArrayList<>();
                            double result = 0;
                            // calculateBmr runs validateInputs again. Validation already passed
                            // here, so the list is not empty and get(0) is present.
                            double bmr = Double.parseDouble(calculateBmr().get(0));
                            double intake = daysPerWeekInput.getDoubleValue();
                            result = bmr * intake;
                            resultList.add("" + decimalFormat.format(result));
                            resultList.add("Kcal/day");

                        }

                        if (resultList.size() == 0) {
                            return;
                        }

                        resultTitle.setText("Recommended daily calorie intake is");
                        resultValue.setText(resultList.get(0));
                        resultUnit.setText(resultList.get(1));
                        break;

                    // Computes BMI, picks a category and builds a description, then hands off to
                    // BMIResultsActivity. It returns before the shared result-panel code, so this
                    // screen keeps its calculator layout.
                    case 1: { // BMI

                        if (!validateInputs()) {
                            resultList = new ArrayList<>();
                        } else {

                            double heightFeet = 0;
                            if (heightInchesInput.getVisibility() == View.VISIBLE) {
                                double heightInches = heightInchesInput.getInches();
                                heightFeet = heightFeetInput.getDoubleValue() + heightInches;
                            } else {
                                heightFeet = heightCmInput.getCmToInches();
                            }
                            double weight = weightInput.getDoubleValue();
                            double height = heightFeet;

                            double result = 00;

                            // Converts inches to metres. Example: 68 in is 1.7272 m, and 70 kg /
                            // 2.9832 m² gives BMI 23.46.
                            height = height * 0.0254;

                            result = weight / (height * height);

                            // Rounds to two decimals before the category checks, so a value like
                            // 24.994 is compared as 24.99.
                            result = Math.round(result * 100.0) / 100.0;

                            resultList = new ArrayList<>();
                            resultList.add("" + decimalFormat.format(result));

                            String idealWeight = "";
                            ArrayList<String> idealWeightList = calculateIdealWeight();
                            if (idealWeightList.size() > 0) {
                                idealWeight = idealWeightList.get(0);
                            }

                            // The category bounds are: below 18.5, 18.5–24.99, 25.0–29.99,
                            // 30.0–35.0, and anything above.
                            if (result < 18.5) {
                                resultList.add("Underweight");
                                double weightDifference = Double.parseDouble(idealWeight) - weightInput.getDoubleValue();
                                // The underweight description is added only when the ideal weight
                                // is not below the current weight.
                                if (!(weightDifference < 0)) {
                                    resultList.add("Your ideal weight should be " + idealWeight + ". You need to gain " + decimalFormat.format(weightDifference) + " Kgs to become healthy\n\nBelow are some Health Risks\n\n1. Malnutrition\n2. Osteoporosis\n3. Menstrual Irregularities (For Women)\n4. Weak Immune System\n5. Muscle Atrophy\n6. Nutrient Deficiency");
                                }
                            } else if (result >= 18.5 && result <= 24.99) {
                                resultList.add("Normal");
                                // A blank description is added so that index 2 exists for the "BMI
                                // DESCRIPTION" extra.
                                resultList.add(" ");
                            } else if (result >= 25.0 && result <= 29.99) {
                                resultList.add("Over weight");
                                double weightDifference = weightInput.getDoubleValue() - Double.parseDouble(idealWeight);
                                resultList.add("Your ideal weight should be " + idealWeight + ". You need to lose " + decimalFormat.format(weightDifference) + " Kgs to become healthy\n\nBelow are some Health Risks\n\n1. Obesity\n2. Cardiovascular Disease\n3. Type 2 Diabetes\n4. High BP\n5. Fatty Liver\n6. Joint Problems\n7. Reproductive Issues\n8. Increased Mortality");
                            } else if (result >= 30.0 && result <= 35.0) {
                                resultList.add("Obesity");
                                double weightDifference = weightInput.getDoubleValue() - Double.parseDouble(idealWeight);
                                resultList.add("Your ideal weight should be " + idealWeight + ". You need to lose " + decimalFormat.format(weightDifference) + " Kgs to become healthy\n\nBelow are some Health Risks\n\n1. Obesity\n2. Cardiovascular Disease\n3. Type 2 Diabetes\n4. High BP\n5. Fatty Liver\n6. Joint Problems\n7. Reproductive Issues\n8. Increased Mortality");
                            } else {
                                resultList.add("Severe Obesity");
                                double weightDifference = weightInput.getDoubleValue() - Double.parseDouble(idealWeight);
                                resultList.add("Your ideal weight should be " + idealWeight + ". You need to lose " + decimalFormat.format(weightDifference) + " Kgs to become healthy\n\nBelow are some Health Risks\n\n1. Obesity\n2. Cardiovascular Disease\n3. Type 2 Diabetes\n4. High BP\n5. Fatty Liver\n6. Joint Problems\n7. Reproductive Issues\n8. Increased Mortality");
                            }
                        }

                        if (resultList.size() == 0) {
                            return;
                        }

                        // Builds the height text for the results screen. From inches input it is
                        // passed as typed. From cm it becomes "feet.inches", where inches are
                        // rounded up. Example: 175 cm is 68.9 in, which gives 5 ft with 8.9
                        // rounded to 9, so "5.9".
                        String height = null;
                        if (heightInchesInput.getVisibility() == View.VISIBLE) {
                            height = heightInchesInput.getValue();
                        } else {
                            String heightInCmTxt = heightCmInput.getValue();
                            int feet = 0, inches = 0;
                            if (!TextUtils.isEmpty(heightInCmTxt)) {
                                double val = (Double.valueOf(heightInCmTxt) / 2.54);
                                feet = (int) Math.floor(val / 12.0);
                                System.out.println(val - (feet * 12));
                                inches = (int) Math.ceil(val - (feet * 12));
                            }
                            height = feet + "." + inches;
                        }
                        // Tells the results screen which unit the user chose. It is derived from
                        // the same visibility check as the height text.
                        boolean isHeightInCm = heightInchesInput.getVisibility() != View.VISIBLE;


                        System.out.println("HEIGHT 01 : " + heightFeetInput.getDoubleValue());
                        System.out.println("HEIGHT 02 : " + heightFeetInput.getInches());
                        System.out.println("HEIGHT 03 : " + heightFeetInput.getCmToInches());
                        System.out.println("HEIGHT 04 : " + heightCmInput.getValue());
                        System.out.println("HEIGHT 05 : " + heightFeetInput.getValue());
                        System.out.println("HEIGHT 06 : " + heightInchesInput.getValue());


                        double weight = weightInput.getDoubleValue();
                        double age = ageInput.getDoubleValue();


                        // The extra keys include spaces. BMIResultsActivity must read exactly
                        // these names.
                        Intent intent = new Intent(ToolActivity.this, BMIResultsActivity.class);
                        intent.putExtra("BMI SCORE", resultList.get(0));
                        intent.putExtra("BMI UNIT", resultList.get(1));
                        intent.putExtra("HEIGHT", height);
                        intent.putExtra("WEIGHT", String.valueOf(weight));
                        intent.putExtra("AGE", String.valueOf(age));
                        intent.putExtra("GENDER", gender);
                        intent.putExtra("IS CENTIMETER", isHeightInCm);
                        intent.putExtra("BMI DESCRIPTION", resultList.get(2));
                        startActivity(intent);

                        return;
                    }

                    // Uses the log10 body-density formula, with all lengths in centimetres. Values
                    // from inches inputs are multiplied by 2.54. The male form uses waist − neck.
                    // The other form uses waist + hip − neck. The density is then turned into a
                    // percentage by 495 / density − 450.
                    case 5: // Body fat

                        if (!validateInputs()) {
                            resultList = new ArrayList<>();
                        } else {

                            double heightFeet = 0;
                            if (heightInchesInput.getVisibility() == View.VISIBLE) {
                                double heightInches = heightInchesInput.getInches();
                                // This variable holds centimetres here, despite its name.
                                heightFeet = 2.54 * (heightFeetInput.getDoubleValue() + heightInches);
                            } else {
                                heightFeet = heightCmInput.getDoubleValue();
                            }
                            double waist = waistInput.getVisibility() == View.VISIBLE ? waistInput.getDoubleValue() * 2.54 : waistCmInput.getDoubleValue();
                            double neck = neckInput.getVisibility() == View.VISIBLE ? neckInput.getDoubleValue() * 2.54 : neckCmInput.getDoubleValue();
                            double weight = weightInput.getDoubleValue();
                            double height = heightFeet;

                            // hipInput is read as-is, with no unit conversion. It is shown only
                            // for female users.
                            double hip = hipInput.getDoubleValue();

                            double result = 0;

                            /*
                            Variables:
                             a= going to be the constant
                             b= solution to the logarithm equation that will subtract the neck from the waist
                             c= solution to the logarithm equation that will use the height in the equations
                             */
                            double a, b, c;
                            if (gender.equals("male")) {
                                a = 1.0324;
                                b = 0.19077;
                                c = 0.15456;
                                double logItemOne = b * Math.log10(waist - neck);
                                double logItemTwo = c * Math.log10(height);
                                result = a - logItemOne + logItemTwo;
                            } else {
                                a = 1.29579;
                                b = 0.35004;
                                c = 0.221;
                                double logItemOne = b * Math.log10(waist + hip - neck);
                                double logItemTwo = c * Math.log10(height);
                                result = a - logItemOne + logItemTwo;
                            }

                            // Example: a density of 1.06 gives 495 / 1.06 − 450 ≈ 16.98%.
                            result = (495 / result) - 450;

                            AppLog.logError("Body Fat " + result + "--" + waist + "--" + neck + "--" + Math.log10(waist - neck) + "--" + Math.log10(height) + "--" + height);
                            AppLog.logError("Body Fat1 " + heightInchesInput.getInches() + "--" + heightFeetInput.getDoubleValue() + "--" + (heightFeetInput.getDoubleValue() + heightInchesInput.getInches()));

                            resultList = new ArrayList<>();
                            resultList.add("" + decimalFormat.format(result));
                        }

                        if (resultList.size() == 0) return;

                        resultTitle.setText("Your body fat is");
                        // A log of a non-positive length produces NaN. DecimalFormat renders NaN
                        // as a text that this check treats as "NAN". In that case, and for
                        // non-positive results, the display is clamped to 0%.
                        if (resultList.get(0) != null && !resultList.get(0).toUpperCase().equalsIgnoreCase("NAN")) {
                            if (Double.parseDouble(resultList.get(0)) > 0) {
                                resultValue.setText(resultList.get(0) + "%");
                            } else {
                                resultValue.setText("0%");
                            }
                        } else {
                            resultValue.setText("0%");
                        }
                        resultUnit.setText("");
                        break;

                    // Lean body mass is linear in kg and cm. Example: a male, 70 kg, 172.72 cm
                    // gives 28.49 + 46.12 − 19.2 = 55.41.
                    case 6: // Lean body mass

                        if (!validateInputs()) {
                            resultList = new ArrayList<>();
                        } else {

                            double heightFeet = 0;
                            double heightCm = 0;
                            if (heightInchesInput.getVisibility() == View.VISIBLE) {
                                double heightInches = heightInchesInput.getInches();
                                // In this branch heightCm holds inches and heightFeet holds the
                                // centimetre value, which is what the formula uses.
                                heightCm = heightFeetInput.getDoubleValue() + heightInches;
                                heightFeet = 2.54 * heightCm;
                            } else {
                                heightFeet = heightCmInput.getDoubleValue();
                            }
                            double weight = weightInput.getDoubleValue();
                            double height = heightFeet;

                            double result = 0;

                            if (gender.equals("male")) {
                                result = (0.407 * weight) + (0.267 * height) - 19.2;
                            } else {
                                result = (0.252 * weight) + (0.473 * height) - 48.3;
                            }
                            AppLog.logError("Height " + heightFeet + "--" + heightCm);
                            AppLog.logError("Lean Body Mass " + result);

                            resultList = new ArrayList<>();
                            resultList.add("" + decimalFormat.format(result));
                        }

                        if (resultList.size() == 0) return;

                        resultTitle.setText("Your Lean Body Mass is");
                        resultValue.setText(resultList.get(0));
                        resultUnit.setText("");
                        break;

                    // RMR uses per-sex coefficients on kg, cm and years. Example: a male, 70 kg,
                    // 172.72 cm, age 30 gives 1026.15 + 828.88 − 170.31 ≈ 1684.72 Kcal/day.
                    case 7: // RMR

                        if (!validateInputs()) {
                            resultList = new ArrayList<>();
                        } else {

                            double heightFeet = 0;
                            double heightCm = 0;
                            if (heightInchesInput.getVisibility() == View.VISIBLE) {
                                double heightInches = heightInchesInput.getInches();
                                heightCm = heightFeetInput.getDoubleValue() + heightInches;
                                heightFeet = 2.54 * heightCm;
                            } else {
                                heightFeet = heightCmInput.getDoubleValue();
                            }
                            double weight = weightInput.getDoubleValue();
                            double age = ageInput.getDoubleValue();
                            double height = heightFeet;

                            double result = 0;

                            if (gender.equals("male")) {
                                result = (13.397 * weight + 88.362) + (4.799 * height) - (5.677 * age);
                            } else {
                                result = (9.247 * weight + 447.593) + (3.098 * height) - (4.330 * age);
                            }

                            AppLog.logError("Height " + heightFeet + "--" + heightCm);
                            AppLog.logError("Resting Metabolic Rate " + result);

                            resultList = new ArrayList<>();
                            resultList.add("" + decimalFormat.format(result));
                            resultList.add("Kcal/day");
                        }

                        if (resultList.size() == 0) return;

                        resultTitle.setText("Resting Metabolic Rate is");
                        resultValue.setText(resultList.get(0));
                        resultUnit.setText(resultList.get(1));
                        break;


                    // TDEE is lean mass from weight and body fat %, then 21.6 × lean + 370,
                    // multiplied by activityFactor. Height and age are read but not used. Example:
                    // 70 kg at 20% gives 56 kg lean, a BMR of 1579.6, and with factor 1.55 a TDEE
                    // of 2448.38.
                    case 8: // TDEE

                        if (!validateInputs()) {
                            resultList = new ArrayList<>();
                        } else {

                            if (heightInchesInput.getVisibility() == View.VISIBLE) {
                                heightInchesInput.getInches();
                                heightFeetInput.getDoubleValue();
                            } else {
                                heightCmInput.getDoubleValue();
                            }
                            double weight = weightInput.getDoubleValue();
                            ageInput.getDoubleValue();

                            double leanDoubt = 100 - bodyFatInput.getDoubleValue();
                            leanDoubt = leanDoubt * weight;
                            leanDoubt = leanDoubt / 100;

                            AppLog.logError("Data LBM " + leanDoubt);

                            double bmr = (21.6 * leanDoubt) + 370;

                            AppLog.logError("Data BMR " + bmr);

                            tdee = bmr * activityFactor;

                            AppLog.logError("Data TDEE " + tdee);

                            resultList = new ArrayList<>();
                            resultList.add("" + decimalFormat.format(tdee));
                            // An empty unit keeps index 1 present for the resultUnit text.
                            resultList.add("");
                        }

                        if (resultList.size() == 0) return;

                        resultTitle.setText("TDEE is");
                        resultValue.setText(resultList.get(0));
                        resultUnit.setText(resultList.get(1));
                        break;

                    default:
                        CommonUtils.showAlert(ToolActivity.this, "Page not found", "Alert");
                        break;
                }


                // Shared tail for the tools shown in place. It swaps the calculator for the result
                // panel and the feed, then closes the keyboard.
                CommonUtils.hideViews(calculatorLayout);
                CommonUtils.showViews(resultLayout, feedContainer);
                sponsoredFeed.size();
                CommonUtils.hideKeyboard(ToolActivity.this, rootLayout);
            }
        });


        // Returns from the result panel to the calculator. It also hides detailCard, so a stale
        // BMR hint is not shown for the next result.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideViews(resultLayout, detailCard, feedContainer);
                CommonUtils.showViews(calculatorLayout);
                if (toolType == 1) {
                    CommonUtils.hideViews(resultHint, infoButton);
                }
            }
        });


        calorieGoalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calorieGoalIntent = new Intent(getApplicationContext(), CalorieGoalActivity.class);
                calorieGoalIntent.putExtra("screenType", "clientCalculate");
                startActivity(calorieGoalIntent);
            }
        });


        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    /**
     * Shows only the inputs the current tool needs. It reads gender for the hip input, so it must
     * run after gender is set in onCreate. Tapping a gender card later does not run this method
     * again, as far as this code shows.
     */
    public final void updateToolLayout() {
        switch (toolType) {

            case 3: // Calorie intake
                CommonUtils.loadImageResource(this, toolIcon, R.drawable.tool_icon_calories);
                CommonUtils.hideViews(infoButton, waistInput, neckInput, hipInput, bodyFatInput);
                calculatorTitle.setText("Calorie Intake Calculator");
                break;

            case 1: // BMI
                // BMI needs only height, weight, age and gender, so the activity-level,
                // measurement and body-fat inputs are hidden.
                CommonUtils.hideViews(daysPerWeekInput, extraLayout, resultUnit, resultHint, waistInput, neckInput, hipInput, bodyFatInput);
                CommonUtils.showViews(infoLayout, titleText);
                CommonUtils.hideViews(infoButton);
                CommonUtils.loadImageResource(this, toolIcon, R.drawable.tool_icon_scale);
                infoTitle.setText("What is BMI?");
                infoDescription.setText("BMI(Body Mass Index) is a measure that adults and children can use to see if they are a healthy weight for their height.");
                calculatorTitle.setText("BMI Calculator");
                break;


            case 7: // RMR
                CommonUtils.loadImageResource(this, toolIcon, R.drawable.tool_icon_metabolism);
                CommonUtils.showViews(infoLayout);
                CommonUtils.hideViews(infoButton, daysPerWeekInput, waistInput, neckInput, hipInput, bodyFatInput);
                infoTitle.setText("What is RMR?");
                infoDescription.setText("RMR is the abbreviation of resting metabolic rate. This parameter tells how many calories are required " +
                        "by your body to perform the most basic functions (to keep itself alive) while resting.");
                calculatorTitle.setText("RMR Calculator");
                break;

            case 2: // BMR
                CommonUtils.loadImageResource(this, toolIcon, R.drawable.tool_icon_metabolism);
                CommonUtils.showViews(infoLayout);
                CommonUtils.hideViews(infoButton, daysPerWeekInput, waistInput, neckInput, hipInput, bodyFatInput);
                infoTitle.setText("What is BMR?");
                infoDescription.setText("Basal metabolic rate is the number of calories your body needs to accomplish its most basic " +
                        "(basal) life-sustaining functions.");
                calculatorTitle.setText("BMR Calculator");
                break;

            case 4: // Ideal weight
                CommonUtils.loadImageResource(this, toolIcon, R.drawable.tool_icon_scale);
                CommonUtils.hideViews(infoButton);
                CommonUtils.hideViews(daysPerWeekInput, waistInput, neckInput, hipInput, bodyFatInput);
                calculatorTitle.setText("Ideal Weight Calculator");
                break;

            case 8: // TDEE
                CommonUtils.loadImageResource(this, toolIcon, R.drawable.tool_icon_scale);
                // TDEE is the only tool that shows both the activity-level picker and the body-fat
                // input.
                CommonUtils.showViews(daysPerWeekInput, bodyFatInput);
                CommonUtils.hideViews(infoButton, waistInput, neckInput, hipInput);
                calculatorTitle.setText("TDEE Calculator");
                break;

            case 5: // Body fat
                CommonUtils.loadImageResource(this, toolIcon, R.drawable.tool_icon_calories);
                CommonUtils.hideViews(infoButton, daysPerWeekInput, bodyFatInput);
                CommonUtils.showViews(waistInput, neckInput);
                // The hip measurement is used only in the female body-fat formula.
                if (gender.equalsIgnoreCase("female")) {
                    CommonUtils.showViews(hipInput);
                } else {
                    CommonUtils.hideViews(hipInput);
                }
                calculatorTitle.setText("Body Fat Calculator");
                break;

            case 6: // Lean body mass
                CommonUtils.loadImageResource(this, toolIcon, R.drawable.tool_icon_calories);
                CommonUtils.hideViews(infoButton, daysPerWeekInput, waistInput, neckInput, hipInput, bodyFatInput);
                calculatorTitle.setText("Lean Body Mass Calculator");
                break;

            default:
                CommonUtils.showAlert(this, "Page not found", "Alert");
                break;

        }
    }


    /**
     * Marks each visible required field with an error, and clears errors on fields that pass. It
     * checks every field instead of stopping at the first failure, so all errors show at once.
     * Zero counts as missing.
     */
    public final boolean validateInputs() {
        boolean shouldAllow = true;

        // A height input only counts when visible, so the hidden unit's empty field does not block
        // the calculation.
        if (heightInchesInput.getVisibility() == View.VISIBLE && heightInchesInput.getInches() == 0) {
            heightInchesInput.showError("Invalid input");
            shouldAllow = false;
        } else {
            heightInchesInput.clearError();
        }

        if (heightCmInput.getVisibility() == View.VISIBLE && heightCmInput.getCmToInches() == 0) {
            heightCmInput.showError("Invalid input");
            shouldAllow = false;
        } else {
            heightCmInput.clearError();
        }

        if (weightInput.getDoubleValue() == 0) {
            weightInput.showError("Invalid input");
            shouldAllow = false;
        } else {
            weightInput.clearError();
        }

        if (ageInput.getDoubleValue() == 0) {
            ageInput.showError("Invalid input");
            shouldAllow = false;
        } else {
            ageInput.clearError();
        }


        // The activity level is required only where daysPerWeekInput is visible. It is judged by
        // its label, which onLevelSelected sets.
        if (daysPerWeekInput.getLabelValue().equals("") && daysPerWeekInput.getVisibility() == View.VISIBLE) {
            daysPerWeekInput.showError("Invalid input");
            shouldAllow = false;
        } else {
            daysPerWeekInput.clearError();
        }

        // A body-fat value of 0 is rejected only when the field is visible and has no label.
        if (bodyFatInput.getLabelValue().equals("") && bodyFatInput.getVisibility() == View.VISIBLE) {
            if (bodyFatInput.getDoubleValue() == 0) {
                bodyFatInput.showError("Invalid input");
                shouldAllow = false;
            } else {
                bodyFatInput.clearError();
            }
        } else {
            bodyFatInput.clearError();
        }


        if (gender.equals("")) {
            CommonUtils.showAlert(this, "Select your gender", "Error");
            return true;
        } else {


            // Neck, waist and hip are checked only for the body-fat tool. The other tools return
            // before these checks.
            if (toolType != 5) {
                return shouldAllow;
            }

            if (neckInput.getVisibility() == View.VISIBLE && neckInput.getInches() == 0) {
                neckInput.showError("Invalid input");
                shouldAllow = false;
            } else {
                neckInput.clearError();
            }

            if (neckCmInput.getVisibility() == View.VISIBLE && neckCmInput.getCmToInches() == 0) {
                neckCmInput.showError("Invalid input");
                shouldAllow = false;
            } else {
                neckCmInput.clearError();
            }


            if (waistInput.getVisibility() == View.VISIBLE && waistInput.getInches() == 0) {
                waistInput.showError("Invalid input");
                shouldAllow = false;
            } else {
                waistInput.clearError();
            }

            if (waistCmInput.getVisibility() == View.VISIBLE && waistCmInput.getCmToInches() == 0) {
                waistCmInput.showError("Invalid input");
                shouldAllow = false;
            } else {
                waistCmInput.clearError();
            }


            // Hip is required only for female users, matching the inputs used by the body-fat
            // formula.
            if (gender.equalsIgnoreCase("female")) {
                if (hipInput.getDoubleValue() == 0) {
                    hipInput.showError("Invalid input");
                    shouldAllow = false;
                } else {
                    hipInput.clearError();
                }
            }
        }
        return shouldAllow;
    }

    /**
     * Binds views, reads the intent and configures the screen. The order matters: toolType and
     * gender must be set before updateToolLayout, and every field must be bound before
     * setupListeners. Any exception is only logged, which leaves the screen partly set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and recent-apps previews in live builds.
        if (AppApplication.isLiveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_tool);

        try {
            heightCmInput = findViewById(R.id.height_cm_layout);
            heightFeetInput = findViewById(R.id.height_feet_layout);
            rootLayout = findViewById(R.id.root_layout);
            feedContainer = findViewById(R.id.sponsored_feed_container);
            feedRecycler = findViewById(R.id.sponsored_feed_recycler);
            pageIndicator = findViewById(R.id.pageIndicatorView);
            Button feedLabelTxt = findViewById(R.id.ad_label_txt);
            titleText = findViewById(R.id.title_txt);
            extraLayout = findViewById(R.id.extra_layout);
            emptyText = findViewById(R.id.empty_text);
            loadingView = findViewById(R.id.loading_view);
            detailCard = findViewById(R.id.detail_card);
            computeButton = findViewById(R.id.btn);
            resultLayout = findViewById(R.id.result_layout);
            hintText = findViewById(R.id.hint_txt);
            ImageView detailArrow = findViewById(R.id.arrow_icon);
            calculateButton = findViewById(R.id.btn_1);
            calorieGoalButton = findViewById(R.id.btn_3);
            infoButton = findViewById(R.id.btn_2);
            resultUnit = findViewById(R.id.result_unit_txt);
            resultValue = findViewById(R.id.result_txt);
            resultTitle = findViewById(R.id.result_title);
            toolIcon = findViewById(R.id.tool_icon);
            dividerView = findViewById(R.id.divider);
            maleIcon = findViewById(R.id.male_img);
            ImageView maleTxt = findViewById(R.id.male_txt);
            femaleIcon = findViewById(R.id.female_img);
            ImageView femaleTxt = findViewById(R.id.female_txt);
            femaleCard = findViewById(R.id.female_card);
            maleCard = findViewById(R.id.male_card);
            ageInput = findViewById(R.id.age_layout);
            weightInput = findViewById(R.id.weight_layout);
            heightInchesInput = findViewById(R.id.height_inches_layout);
            calculatorLayout = findViewById(R.id.calculator_layout);
            daysPerWeekInput = findViewById(R.id.days_per_week_layout);
            infoLayout = findViewById(R.id.info_layout);
            infoDescription = findViewById(R.id.info_description);
            infoTitle = findViewById(R.id.info_title);
            ImageView calculatorCircle = findViewById(R.id.calculator_circle);
            calculatorTitle = findViewById(R.id.calculator_title);
            resultHint = findViewById(R.id.result_hint);
            waistInput = findViewById(R.id.waist_layout);
            hipInchesInput = findViewById(R.id.hip_inches_layout);
            waistCmInput = findViewById(R.id.waist_cm_layout);
            neckInput = findViewById(R.id.neck_layout);
            hipCmInput = findViewById(R.id.hip_cm_layout);
            neckCmInput = findViewById(R.id.neck_cm_layout);
            hipInput = findViewById(R.id.hip_layout);
            bodyFatInput = findViewById(R.id.body_fat_layout);

            CommonUtils.applyFontBold(this, calculatorTitle, infoTitle, computeButton, resultValue, resultTitle, resultHint);
            CommonUtils.applyFontMedium(this, infoDescription, resultUnit);
            CommonUtils.applyFontRegular(this, calculateButton, hintText);
            CommonUtils.applyFontRegular(this, calorieGoalButton, hintText);

            // Starts with the result panel and the optional inputs hidden. updateToolLayout then
            // shows what the chosen tool needs.
            CommonUtils.hideViews(infoLayout, resultLayout, detailCard, extraLayout, resultHint, waistInput, neckInput, hipInput);

            ImageButton backButton = findViewById(R.id.back_button);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            toolType = getIntent().getIntExtra("TOOL_TYPE", defaultToolType);
            daysPerWeekInput.showLabelMode();
            daysPerWeekInput.disableHintClick();


            heightCmInput.setChangeBtnTxt("Change to feet");
            heightInchesInput.setChangeBtnTxt("Change to cm");
            heightInchesInput.setEdtHintTxt("0.0");
            // The inches input is the default unit for height, and cm starts hidden.
            CommonUtils.hideViews(heightCmInput);

            waistCmInput.setChangeBtnTxt("Change to inches");

            waistInput.setChangeBtnTxt("Change to cm");
            waistInput.setEdtHintTxt("0.0");
            CommonUtils.hideViews(hipInchesInput);


            neckCmInput.setChangeBtnTxt("Change to inches");

            neckInput.setChangeBtnTxt("Change to cm");
            neckInput.setEdtHintTxt("0.0");
            CommonUtils.hideViews(hipCmInput);

            // Optional prefill values from the caller. Empty or missing extras leave the inputs
            // untouched.
            if (getIntent().getStringExtra("weightKg") != null && !getIntent().getStringExtra("weightKg").equalsIgnoreCase("")) {
                weightInput.setEdtValue(getIntent().getStringExtra("weightKg"));
            }

            if (getIntent().getStringExtra("height") != null && !getIntent().getStringExtra("height").equalsIgnoreCase("")) {
                // The prefilled height always goes into the inches input, since that is the one
                // visible at start.
                heightInchesInput.setEdtValue(getIntent().getStringExtra("height"));
            }

            if (getIntent().getStringExtra("age") != null && !getIntent().getStringExtra("age").equalsIgnoreCase("")) {
                ageInput.setEdtValue(getIntent().getStringExtra("age"));
            }

            // An absent gender extra keeps the default "male". Any value other than "female"
            // selects male.
            if (getIntent().getStringExtra("gender") != null && !getIntent().getStringExtra("gender").equalsIgnoreCase("")) {
                if (getIntent().getStringExtra("gender").equalsIgnoreCase("female")) {
                    gender = "female";
                    femaleCard.setCardElevation(8f);
                    maleCard.setCardElevation(0f);
                    CommonUtils.hideViews(femaleIcon);
                    CommonUtils.showViews(maleIcon);
                } else {
                    gender = "male";
                    maleCard.setCardElevation(8f);
                    femaleCard.setCardElevation(0f);
                    CommonUtils.hideViews(maleIcon);
                    CommonUtils.showViews(femaleIcon);
                }
            }

            updateToolLayout();

            maleCard.setOnClickListener(new MaleClickListener(this));
            femaleCard.setOnClickListener(new FemaleClickListener(this));
            setupListeners();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    /**
     * Stops the auto-scroll callback so it does not fire after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(this);
        if (autoScrollTask != null) {
            handler.removeCallbacks(autoScrollTask);
        }
    }

    /**
     * Error events are shared across screens. Only those tagged with this class name are handled
     * here.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse res) {
        if (res.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbar(rootLayout, "Failed to load data", Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregistration in onStop, so events are received only
        // while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills the sponsored feed. Responses for other screens are ignored, apart from dismissing the
     * progress indicator. An empty or null feed hides the container.
     */
    @Subscribe
    public void onSuccessEvent(SponsoredFeedDO res) {
        try {
            CommonUtils.dismissProgress(this);
            if (!res.getScreenName().equals("FitnessTools")) {
                return;
            }
            sponsoredFeed.clear();
            if (res.getSponsoredFeed() == null || res.getSponsoredFeed().size() <= 0) {
                CommonUtils.hideViews(feedContainer);
            } else {
                sponsoredFeed = res.getSponsoredFeed();
                CommonUtils.showViews(feedContainer);
                feedRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                BlogsAdapter adapter = new BlogsAdapter(this, res.getSponsoredFeed(), true, 0, false, "", "");
                feedRecycler.setAdapter(adapter);
                // The page indicator, snapping and auto-scroll are set up only when there is more
                // than one item to page through.
                if (res.getSponsoredFeed().size() > 1) {
                    CommonUtils.showViews(pageIndicator);

                    feedRecycler.setItemAnimator(new DefaultItemAnimator());
                    new PagerSnapHelper().attachToRecyclerView(feedRecycler);
                    pageIndicator.setCount(adapter.getItemCount());

                    feedRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                            // If scroll state becomes IDLE, update page indicator
                            if (newState == 0) {
                                currentPage = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                pageIndicator.setSelection(currentPage);
                            }
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            currentPage = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            pageIndicator.setSelection(currentPage);
                        }
                    });

                    // Any pending run is removed before reposting, so repeated feed events keep a
                    // single scheduled task instead of stacking them.
                    if (autoScrollTask != null) {
                        handler.removeCallbacks(autoScrollTask);
                    }

                    if (autoScrollTask == null) {
                        autoScrollTask = new AutoScrollRunnable(this);
                    }
                    // The first auto-scroll step fires after 3000 ms.
                    handler.postDelayed(autoScrollTask, 3000);
                } else {
                    CommonUtils.hideViews(pageIndicator);
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }
}
