/*
 * Drives the calorie goal activity through its calculate and clientCalculate modes, checking the
 * figures it shows, what it hands back to its caller and what it posts to the backend. Each test
 * builds the launching intent by hand, picks activity level, goal and rate, types a target weight
 * and taps submit. A save without a clientId finishes at once with the calories in the result
 * intent. With a clientId, the save stores a calorie-budgets row and confirms with a dialog first.
 */
package com.elsaro.trainerapp.jobs.toolsRecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.calculators.CalorieGoalActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

/** Calorie goal: calculate, save with a client, client calculation with BMI/BMR. */
@RunWith(RobolectricTestRunner.class)
public class CalorieGoalTest {

    @After
    public void leaveScreens() {
        Ui.closeAll();
    }

    /** The intent the fitness tools list builds for "Calorie Intake". */
    private static Intent fromToolsList(String weight, String gender) {
        // Height "5.8" and age "30" are fixed for every test that uses this helper, so only weight
        // and gender change the expected numbers.
        return new Intent(RuntimeEnvironment.getApplication(), CalorieGoalActivity.class)
                .putExtra("screenType", "calculate").putExtra("weightKg", weight).putExtra("height", "5.8")
                .putExtra("age", "30").putExtra("gender", gender);
    }

    @Test
    public void weightLossPlanGivesDailyTargetDateAndReturnsTheCalories() {
        CalorieGoalActivity c = Ui.launch(CalorieGoalActivity.class, fromToolsList("80", "male"));
        Tools.pickActivityLevel(c, c.activityLevelInput, "Sedentary");
        Tools.pickOption(c, c.goalInput, "Weight Loss");
        Tools.pickOption(c, c.rateInput, "Lose ½ kg per week");
        Tools.type(c.targetWeightInput, "70");
        AppHarness.tap(c.submitButton);

        assertTrue(c.goalResultLayout.isShown());
        assertEquals("1641.55", c.dailyCaloriesText.getText().toString());
        // 140 is the days needed for 10 kg (80 down to 70) at half a kilogram a week: 10 / 0.5 =
        // 20 weeks, and 20 × 7 = 140.
        assertEquals("140", c.durationText.getText().toString());
        assertEquals("10.0 Kg", c.weightChangeText.getText().toString());
        assertEquals("Weight loss plan", c.planTitle.getText().toString());
        // The target date is rebuilt as today plus those 140 days in dd MMM yyyy with the default
        // locale, so it matches only if the test and the screen read the same calendar day.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 140);
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(end.getTime()), c.targetDateText.getText().toString());

        // With no clientId the save finishes the activity straight away with RESULT_OK and the
        // shown calories as the string extra calories.
        AppHarness.tap(c.saveButton);
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertEquals("1641.55", shadowOf(c).getResultIntent().getStringExtra("calories"));
    }

    @Test
    public void maintainForAFemaleClientIsSavedOnTheServer() {
        Ui.signIn();
        // A nanoTime suffix makes the client id unique, so the later lookup by CustomerUserId can
        // only find this run's budget row.
        String clientId = "C" + System.nanoTime();
        // As TrainerDietPlanListActivity opens it for a client; the gender comes as an extra.
        CalorieGoalActivity c = Ui.launch(CalorieGoalActivity.class, fromToolsList("60", "female")
                .putExtra("clientId", clientId));
        Tools.pickActivityLevel(c, c.activityLevelInput, "Moderately active");
        Tools.pickOption(c, c.goalInput, "Maintain Weight");
        assertEquals(View.GONE, c.targetWeightInput.getVisibility());
        AppHarness.tap(c.submitButton);
        assertEquals("2181.98", c.calorieResultValue.getText().toString());

        AppHarness.tap(c.saveButton);
        // The save completes asynchronously; the wait needs both the stored row and a showing
        // dialog, otherwise reading either could race the request.
        AppHarness.await(() -> AppHarness.stored("calorie-budgets", "CustomerUserId", clientId) != null && Ui.lastDialog() != null
                && Ui.lastDialog().isShowing());
        Map<String, String> stored = AppHarness.stored("calorie-budgets", "CustomerUserId", clientId);
        assertEquals("6", stored.get("GoalId"));
        assertEquals("101", stored.get("TrainerUserId"));
        // CurrentWeight comes back as 60.0 from the "60" extra, and the total budget is compared
        // as a number within 0.01 rather than as text.
        assertEquals("60.0", stored.get("CurrentWeight"));
        assertEquals(2181.98, Double.parseDouble(stored.get("TotalCalorieBudget")), 0.01);
        AlertDialog done = Ui.lastDialog();
        assertEquals("Calculated calories have been saved.", Ui.dialogMessage(done));
        // Accepting the dialog ends the flow, and the result then carries the same 2181.98 shown
        // on screen.
        AppHarness.tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertEquals("2181.98", shadowOf(c).getResultIntent().getStringExtra("calories"));
    }

    @Test
    public void gainNeedsATargetAboveTheCurrentWeightAndAddsTheDailySurplus() {
        CalorieGoalActivity c = Ui.launch(CalorieGoalActivity.class, fromToolsList("60", "male"));
        Tools.pickActivityLevel(c, c.activityLevelInput, "Sedentary");
        Tools.pickOption(c, c.goalInput, "Weight Gain");
        Tools.pickOption(c, c.rateInput, "Gain 1 kg per week");
        // 55 is below the current 60, which a gain goal rejects: the result layout stays gone and
        // the error is set on the field's inner edit text.
        Tools.type(c.targetWeightInput, "55");
        AppHarness.tap(c.submitButton);
        assertEquals(View.GONE, c.goalResultLayout.getVisibility());
        assertEquals("Current weight is greater than target weight", c.targetWeightInput.editText.getError().toString());

        // With 65 the 5 kg gain at 1 kg a week takes 5 weeks, the 35 days asserted below.
        Tools.type(c.targetWeightInput, "65");
        AppHarness.tap(c.submitButton);
        assertEquals("2963.03", c.dailyCaloriesText.getText().toString());
        assertEquals("35", c.durationText.getText().toString());
        assertEquals("Weight gain plan", c.planTitle.getText().toString());
    }

    @Test
    public void lossRejectsATargetAboveTheCurrentWeightAndAMissingActivityLevel() {
        CalorieGoalActivity c = Ui.launch(CalorieGoalActivity.class, fromToolsList("70", "male"));
        // No activity level is picked, and a single submit must report both the target weight
        // error and the activity level error.
        Tools.pickOption(c, c.goalInput, "Weight Loss");
        Tools.pickOption(c, c.rateInput, "Lose 1 kg per week");
        Tools.type(c.targetWeightInput, "75");
        AppHarness.tap(c.submitButton);
        assertEquals("Target weight is greater than current weight", c.targetWeightInput.editText.getError().toString());
        assertEquals("Invalid input", c.activityLevelInput.editText.getError().toString());
        assertEquals(View.GONE, c.goalResultLayout.getVisibility());
    }

    @Test
    public void clientCalculationFromBmiResultsShowsBmiBmrAndRecommendedCalories() {
        // clientCalculate mode gets a decimal age "30.0" and a height of 5.8 with isCentimeter
        // false, and its title reads Fitness Tool.
        Intent fromResults = new Intent(RuntimeEnvironment.getApplication(), CalorieGoalActivity.class)
                .putExtra("screenType", "clientCalculate").putExtra("height", "5.8").putExtra("weightKg", "70.0")
                .putExtra("age", "30.0").putExtra("gender", "male").putExtra("isCentimeter", false);
        CalorieGoalActivity c = Ui.launch(CalorieGoalActivity.class, fromResults);
        assertEquals("Fitness Tool", c.titleText.getText().toString());
        Tools.pickActivityLevel(c, c.activityLevelInput, "Sedentary");
        Tools.pickOption(c, c.goalInput, "Maintain Weight");
        AppHarness.tap(c.submitButton);

        assertTrue(c.resultsLayout.isShown());
        // 23.46 equals 70 / 1.7272², where 1.7272 m is five feet eight inches; that value falls in
        // the Normal band of the usual BMI categories.
        assertEquals("23.46", c.bmiValue.getText().toString());
        assertEquals("Normal", c.bmiCategory.getText().toString());
        assertEquals("1634.5", c.bmrValue.getText().toString());
        assertEquals("2027.04", c.recommendedValue.getText().toString());
        assertNotNull(c.recommendedLabel.getText());
    }
}
