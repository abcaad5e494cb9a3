/*
 * Drives the fitness-tool screens under Robolectric and checks the numbers they produce. Each test
 * builds the intent the tools list would send and launches ToolActivity through Ui.launch. It then
 * types or picks inputs with Tools, presses compute, and reads either the result text or, for BMI,
 * the intent that opens BMIResultsActivity. The TOOL_TYPE values used are 1 BMI, 2 BMR, 3 calorie
 * intake, 4 ideal weight, 5 body fat, 6 lean body mass, 7 RMR and 8 TDEE. Heights are feet.inches
 * strings, so "5.8" is 5 ft 8 in, 172.72 cm, and the expected values below trace from that.
 */
package com.elsaro.trainerapp.jobs.toolsRecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.BMIResultsActivity;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.calculators.CalorieGoalActivity;
import com.elsaro.trainerapp.view.dashboard.fitnessTools.FitnessToolsListActivity;
import com.elsaro.trainerapp.view.dashboard.fitnessTools.MacrosCalculatorActivity;
import com.elsaro.trainerapp.view.dashboard.fitnessTools.ToolActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Fitness tools list, ToolActivity calculations, BMI results. */
@RunWith(RobolectricTestRunner.class)
public class FitnessToolsTest {

    /**
     * Ui keeps launched controllers in a static list, so this must run after every test or screens
     * would carry over into the next one.
     */
    @After
    public void leaveScreens() {
        Ui.closeAll();
    }

    /** The intent ToolItemClickListener builds for a tool. */
    private static Intent tool(int type, String weight, String height, String age, String gender) {
        // Weight, height and age go in as strings, the form the tools list sends them in; an empty
        // string leaves that field blank for the test to type into.
        return new Intent(RuntimeEnvironment.getApplication(), ToolActivity.class)
                .putExtra("TOOL_TYPE", type).putExtra("weightKg", weight).putExtra("height", height)
                .putExtra("age", age).putExtra("gender", gender);
    }

    /**
     * Presses compute and idles the main looper so posted updates land before the result text is
     * read.
     */
    private static String compute(ToolActivity t) {
        t.computeButton.performClick();
        Ui.idle();
        return t.resultValue.getText().toString();
    }

    /**
     * Launches BMI for a 30-year-old male of 5 ft 8 in with the given weight and returns the
     * intent it starts for BMIResultsActivity; the score, band and advice travel as extras on it.
     */
    private static Intent bmi(String weight) {
        ToolActivity t = Ui.launch(ToolActivity.class, tool(1, weight, "5.8", "30", "male"));
        t.computeButton.performClick();
        return AppHarness.nextStarted(t);
    }

    @Test
    public void toolsListStripsUnitsAndOpensTheChosenToolWithTheClientsMeasures() {
        // The profile sends values with units attached, and the list must strip them before
        // passing them on: "72 Kg" becomes "72" and "5.8 ft" becomes "5.8".
        Intent fromProfile = new Intent(RuntimeEnvironment.getApplication(), FitnessToolsListActivity.class)
                .putExtra("weightKg", "72 Kg").putExtra("height", "5.8 ft").putExtra("age", "31").putExtra("gender", "female");
        FitnessToolsListActivity list = Ui.launch(FitnessToolsListActivity.class, fromProfile);
        // rowTexts lays the list out tall so every row is bound; a normal-height layout could
        // leave later tools unbound and missing from the list.
        List<String> shown = Ui.rowTexts(list.recyclerView);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Body Mass Index (BMI)", "Basal Metabolic Rate (BMR)", "Calorie Intake",
                "Ideal Weight", "Body Fat", "Lean Body Mass", "Macros Calculator", "Resting Metabolic Rate (RMR)")));
        // TDEE (type 8) is reachable by intent, as a later test does, but is not offered in this
        // list.
        assertFalse(shown.contains("TDEE"));

        Ui.row(list.recyclerView, "Body Mass Index (BMI)").performClick();
        Intent bmi = AppHarness.nextStarted(list);
        assertEquals(ToolActivity.class.getName(), bmi.getComponent().getClassName());
        assertEquals(1, bmi.getIntExtra("TOOL_TYPE", 0));
        assertEquals("72", bmi.getStringExtra("weightKg"));
        assertEquals("5.8", bmi.getStringExtra("height"));
        assertEquals("31", bmi.getStringExtra("age"));
        assertEquals("female", bmi.getStringExtra("gender"));

        // Calorie Intake goes to CalorieGoalActivity in its "calculate" mode rather than to
        // ToolActivity type 3.
        Ui.row(list.recyclerView, "Calorie Intake").performClick();
        Intent calories = AppHarness.nextStarted(list);
        assertEquals(CalorieGoalActivity.class.getName(), calories.getComponent().getClassName());
        assertEquals("calculate", calories.getStringExtra("screenType"));

        Ui.row(list.recyclerView, "Macros Calculator").performClick();
        assertEquals(MacrosCalculatorActivity.class.getName(), AppHarness.nextStarted(list).getComponent().getClassName());
    }

    @Test
    public void bmiComputesTheScoreAndOpensResultsThatOfferTheCalorieCalculator() {
        ToolActivity t = Ui.launch(ToolActivity.class, tool(1, "70", "5.8", "30", "male"));
        assertEquals("BMI Calculator", t.calculatorTitle.getText().toString());
        // BMI shows no result on this screen; compute starts the results screen instead.
        t.computeButton.performClick();

        Intent toResults = AppHarness.nextStarted(t);
        assertEquals(BMIResultsActivity.class.getName(), toResults.getComponent().getClassName());
        BMIResultsActivity results = Ui.launch(BMIResultsActivity.class, toResults);
        // 70 / 1.7272² = 23.46, inside the Normal band, which is shown in dark green with the card
        // hidden.
        assertEquals("23.46", results.bmiValueView.getText().toString());
        assertEquals("Normal", results.categoryView.getText().toString());
        assertEquals(results.getResources().getColor(R.color.md_green_900), results.categoryView.getCurrentTextColor());
        assertEquals(View.GONE, results.cardView.getVisibility());

        // Weight and age come back as "70.0" and "30.0", so they pass through a floating-point
        // value; height keeps its "5.8" text and the unit flag says feet.
        results.findViewById(R.id.start_calorie_calculator).performClick();
        Intent toCalories = AppHarness.nextStarted(results);
        assertEquals(CalorieGoalActivity.class.getName(), toCalories.getComponent().getClassName());
        assertEquals("clientCalculate", toCalories.getStringExtra("screenType"));
        assertEquals("5.8", toCalories.getStringExtra("height"));
        assertEquals("70.0", toCalories.getStringExtra("weightKg"));
        assertEquals("30.0", toCalories.getStringExtra("age"));
        assertEquals("male", toCalories.getStringExtra("gender"));
        assertFalse(toCalories.getBooleanExtra("isCentimeter", true));

        results.findViewById(R.id.start_macros_calculator).performClick();
        Intent again = AppHarness.nextStarted(results);
        assertEquals(ToolActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("TOOL_TYPE", 0));
    }

    @Test
    public void bmiBandsGiveTheCategoryColourAndTheKilosToGainOrLose() {
        // Ideal weight for 5 ft 8 in is 52 + 8 × 1.9 = 67.2 kg, and the advice gives the gap to
        // it: 67.2 − 50 = 17.2 to gain here, 80 − 67.2 = 12.8 to lose below.
        Intent under = bmi("50");
        assertEquals("16.76", under.getStringExtra("BMI SCORE"));
        assertEquals("Underweight", under.getStringExtra("BMI UNIT"));
        assertTrue(under.getStringExtra("BMI DESCRIPTION").startsWith("Your ideal weight should be 67.2. You need to gain 17.2 Kgs"));

        Intent over = bmi("80");
        assertEquals("Over weight", over.getStringExtra("BMI UNIT"));
        assertTrue(over.getStringExtra("BMI DESCRIPTION").startsWith("Your ideal weight should be 67.2. You need to lose 12.8 Kgs"));

        // 95 / 2.9832 = 31.84 falls in Obesity; the results screen colours the score red and
        // repeats the 27.8 kg to lose in its description.
        Intent obese = bmi("95");
        assertEquals("31.84", obese.getStringExtra("BMI SCORE"));
        assertEquals("Obesity", obese.getStringExtra("BMI UNIT"));
        BMIResultsActivity shown = Ui.launch(BMIResultsActivity.class, obese);
        assertEquals(shown.getResources().getColor(R.color.md_red_700), shown.bmiValueView.getCurrentTextColor());
        assertTrue(shown.descriptionView.getText().toString().contains("You need to lose 27.8 Kgs"));

        // 120 − 67.2 = 52.8 kg to lose.
        Intent severe = bmi("120");
        assertEquals("Severe Obesity", severe.getStringExtra("BMI UNIT"));
        assertTrue(severe.getStringExtra("BMI DESCRIPTION").contains("You need to lose 52.8 Kgs"));
    }

    @Test
    public void bmiFromCentimetresPassesFeetDotInchesAndTheUnit() {
        ToolActivity t = Ui.launch(ToolActivity.class, tool(1, "70", "", "30", "male"));
        // changeButton switches the height field from feet.inches to centimetres.
        t.heightInchesInput.changeButton.performClick();
        Tools.type(t.heightCmInput, "175");
        t.computeButton.performClick();
        Intent toResults = AppHarness.nextStarted(t);
        // 70 / 1.75² = 22.857…, expected as "22.85", so the score is cut, not rounded, to two
        // places. HEIGHT is 175 cm turned back into feet.inches: 68.9 in rounds to 69, shown as
        // "5.9".
        assertEquals("22.85", toResults.getStringExtra("BMI SCORE"));
        assertEquals("5.9", toResults.getStringExtra("HEIGHT"));
        assertTrue(toResults.getBooleanExtra("IS CENTIMETER", false));
    }

    @Test
    public void bmrAndIdealWeightFollowTheSexSpecificFormulas() {
        ToolActivity male = Ui.launch(ToolActivity.class, tool(2, "70", "5.8", "30", "male"));
        // BMR matches 10 × kg + 6.25 × cm − 5 × age, then + 5 for a male: 700 + 1079.5 − 150 + 5 =
        // 1634.5. The female case takes 161 off instead, giving 1468.5.
        assertEquals("1634.5", compute(male));
        assertEquals("KCal/day", male.resultUnit.getText().toString());
        assertEquals(View.VISIBLE, male.detailCard.getVisibility());
        // The detail card under the BMR result opens the calorie intake tool, type 3.
        male.detailCard.performClick();
        Intent intake = AppHarness.nextStarted(male);
        assertEquals(ToolActivity.class.getName(), intake.getComponent().getClassName());
        assertEquals(3, intake.getIntExtra("TOOL_TYPE", 0));

        ToolActivity female = Ui.launch(ToolActivity.class, tool(2, "70", "5.8", "30", "female"));
        assertEquals("1468.5", compute(female));

        // Ideal weight adds 1.9 kg per inch over five feet to 52 for males, and 1.7 kg to 49 for
        // females; 8 in gives 67.2 and 62.6.
        assertEquals("67.2", compute(Ui.launch(ToolActivity.class, tool(4, "70", "5.8", "30", "male"))));
        assertEquals("62.6", compute(Ui.launch(ToolActivity.class, tool(4, "70", "5.8", "30", "female"))));
        // 4 ft 11 in is under five feet, and the expected result is the bare male base of 52 with
        // nothing taken off.
        assertEquals("52", compute(Ui.launch(ToolActivity.class, tool(4, "70", "4.11", "30", "male"))));
    }

    @Test
    public void idealWeightReadsBothInchDigitsOfATypedHeight() {
        ToolActivity t = Ui.launch(ToolActivity.class, tool(4, "70", "", "30", "male"));
        // The intent's height was empty, so the height is typed into the field instead.
        Tools.type(t.heightInchesInput, "5.11");
        // 5 ft 11 in is 71 in: 52 + 11 × 1.9.
        assertEquals("72.9", compute(t));
    }

    @Test
    public void calorieIntakeMultipliesTheBmrByTheChosenActivityLevel() {
        ToolActivity t = Ui.launch(ToolActivity.class, tool(3, "70", "5.8", "30", "male"));
        // With no activity level picked, compute must refuse: the result stays hidden and the
        // level field shows the error.
        t.computeButton.performClick();
        assertEquals(View.GONE, t.resultLayout.getVisibility());
        assertEquals("Invalid input", t.daysPerWeekInput.editText.getError().toString());

        Tools.pickActivityLevel(t, t.daysPerWeekInput, "Lightly active");
        assertEquals("Lightly active", t.daysPerWeekInput.getLabelValue());
        // 1634.5 × 1.375 for lightly active = 2247.4375, shown as 2247.44.
        assertEquals("2247.44", compute(t));
        assertEquals("Recommended daily calorie intake is", t.resultTitle.getText().toString());
    }

    @Test
    public void bodyFatUsesTheLogDensityFormulaAndShowsZeroForImpossibleMeasures() {
        ToolActivity male = Ui.launch(ToolActivity.class, tool(5, "70", "5.8", "30", "male"));
        // The male measure uses waist minus neck, 19 in here, with height; the female one also
        // needs the hip field, which the female screen shows.
        Tools.type(male.waistInput, "34");
        Tools.type(male.neckInput, "15");
        assertEquals("18.3%", compute(male));

        ToolActivity female = Ui.launch(ToolActivity.class, tool(5, "60", "5.8", "30", "female"));
        assertEquals(View.VISIBLE, female.hipInput.getVisibility());
        Tools.type(female.waistInput, "30");
        Tools.type(female.neckInput, "13");
        Tools.type(female.hipInput, "95");
        assertEquals("25.5%", compute(female));

        // A waist smaller than the neck gives a negative difference with no real logarithm, and
        // the screen is expected to show 0% instead of a number.
        ToolActivity impossible = Ui.launch(ToolActivity.class, tool(5, "70", "5.8", "30", "male"));
        Tools.type(impossible.waistInput, "14");
        Tools.type(impossible.neckInput, "15");
        assertEquals("0%", compute(impossible));
    }

    @Test
    public void leanMassAndRmrUseHeightInCentimetresForEachSex() {
        // Lean mass for the male: 0.407 × 70 + 0.267 × 172.72 − 19.2 = 55.41. For the 60 kg
        // female: 0.252 × 60 + 0.473 × 172.72 − 48.3 = 48.52.
        assertEquals("55.41", compute(Ui.launch(ToolActivity.class, tool(6, "70", "5.8", "30", "male"))));
        assertEquals("48.52", compute(Ui.launch(ToolActivity.class, tool(6, "60", "5.8", "30", "female"))));
        // RMR for the male: 88.362 + 13.397 × 70 + 4.799 × 172.72 − 5.677 × 30 = 1684.73. The 60
        // kg female gives 1407.6.
        assertEquals("1684.73", compute(Ui.launch(ToolActivity.class, tool(7, "70", "5.8", "30", "male"))));
        assertEquals("1407.6", compute(Ui.launch(ToolActivity.class, tool(7, "60", "5.8", "30", "female"))));

        // With 175 cm typed, the height term becomes 4.799 × 175, which raises the male RMR to
        // 1695.67.
        ToolActivity cm = Ui.launch(ToolActivity.class, tool(7, "70", "", "30", "male"));
        cm.heightInchesInput.changeButton.performClick();
        Tools.type(cm.heightCmInput, "175");
        assertEquals("1695.67", compute(cm));
    }

    @Test
    public void tdeeUsesLeanMassFromBodyFatAndTheActivityLevel() {
        ToolActivity t = Ui.launch(ToolActivity.class, tool(8, "70", "5.8", "30", "male"));
        // 20% fat of 70 kg leaves 56 kg lean. 370 + 21.6 × 56 = 1579.6, and × 1.55 for moderately
        // active = 2448.38.
        Tools.type(t.bodyFatInput, "20");
        Tools.pickActivityLevel(t, t.daysPerWeekInput, "Moderately active");
        assertEquals("2448.38", compute(t));
    }

    @Test
    public void zeroOrMissingInputsBlockEveryResult() {
        // Weight 0 and an empty age are both flagged in one press, so every field is checked
        // rather than stopping at the first bad one.
        ToolActivity t = Ui.launch(ToolActivity.class, tool(2, "0", "5.8", "", "male"));
        t.computeButton.performClick();
        assertEquals(View.GONE, t.resultLayout.getVisibility());
        assertEquals("Invalid input", t.weightInput.editText.getError().toString());
        assertEquals("Invalid input", t.ageInput.editText.getError().toString());

        // A zero height makes BMI start no screen at all.
        ToolActivity bmi = Ui.launch(ToolActivity.class, tool(1, "70", "0", "30", "male"));
        bmi.computeButton.performClick();
        assertNull(AppHarness.nextStarted(bmi));

        // Female body fat needs a hip value; without one, compute shows the hip error and no
        // result.
        ToolActivity fat = Ui.launch(ToolActivity.class, tool(5, "60", "5.8", "30", "female"));
        Tools.type(fat.waistInput, "30");
        Tools.type(fat.neckInput, "13");
        fat.computeButton.performClick();
        assertEquals("Invalid input", fat.hipInput.editText.getError().toString());
        assertEquals(View.GONE, fat.resultLayout.getVisibility());
    }
}
