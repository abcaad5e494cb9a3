/*
 * Checks the diet analysis screen against a calorie goal saved through the calorie goal screen and
 * meals written straight into "diet-logs". The week view must show the goal, the week's
 * consumption, the deficit, the required daily intake, and meal and day counts, with one bar per
 * logged day. Highlighting a bar reloads the analysis for that day. The test spots the reload by a
 * new analysis object, then reads that day's macros in the pie chart while the week's deficit
 * stays the same.
 */
package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.model.clients.analysis.DietPlanAnalysisDO;
import com.elsaro.trainerapp.view.dashboard.calculators.CalorieGoalActivity;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.DietAnalysisActivity;

import com.github.mikephil.charting.highlight.Highlight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DietAnalysisTest {


    /** A meal the client logged in the client's own app (the trainer app never writes them). */
    private static void logged(String client, LocalDate day, String meal, String kcal, String protein, String carbs, String fats) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String[] f : new String[][]{{"CustomerUserId", client}, {"RecordDate", day.toString()}, {"MealName", meal}, {"ItemName", meal + " bowl"},
                {"Calories", kcal}, {"ProtiensInGms", protein}, {"CarbsInGms", carbs}, {"FatsInGms", fats}}) {
            m.put(f[0], f[1]);
        }
        AppHarness.backend().table("diet-logs").add(m);
    }

    @Test
    public void theWeekSetsTheClientsCalorieGoalAgainstTheLoggedMealsAndATappedDayShowsItsMacros() {
        String client = Shown.newClient("Dia").get("CustomerUserId");
        // The client's calorie goal, saved on the calorie goal screen as the client's diet plans open it.
        CalorieGoalActivity goal = AppHarness.launch(CalorieGoalActivity.class, new Intent(RuntimeEnvironment.getApplication(), CalorieGoalActivity.class)
                .putExtra("screenType", "calculate").putExtra("clientId", client).putExtra("weightKg", "60").putExtra("height", "5.8")
                .putExtra("age", "30").putExtra("gender", "female"));
        Shown.pick(goal, goal.activityLevelInput, "Moderately active");
        Shown.pick(goal, goal.goalInput, "Maintain Weight");
        AppHarness.tap(goal.submitButton);
        // Submit computes the goal and save stores it; the wait confirms the "calorie-budgets" row
        // exists before analysis opens.
        AppHarness.tap(goal.saveButton);
        AppHarness.await(() -> AppHarness.stored("calorie-budgets", "CustomerUserId", client) != null);
        LocalDate today = LocalDate.now();
        // Three meals over two days: 1000 + 600 + 900 = 2500 kcal.
        logged(client, today.minusDays(2), "Dinner", "1000", "35", "120", "40");
        logged(client, today.minusDays(1), "Breakfast", "600", "30", "80", "15");
        logged(client, today.minusDays(1), "Lunch", "900", "40", "100", "30");

        // As AssignDietPlanListActivity opens it: the week up to today.
        DietAnalysisActivity screen = AppHarness.launch(DietAnalysisActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DietAnalysisActivity.class).putExtra("customerUserId", client).putExtra("recordDate", ""));
        AppHarness.await(() -> screen.analysis != null);
        assertEquals("Maintain Weight", screen.goalText.getText().toString());
        assertEquals("2182 kcal", screen.dailyTargetCaloriesText.getText().toString());   // 2181.98
        assertEquals("2500 kcal", screen.caloriesConsumedText.getText().toString());
        assertEquals("Calories Deficit", screen.caloriesDiffLabel.getText().toString());
        assertEquals("12774 kcal", screen.caloriesDiffText.getText().toString());          // 2182 x 7 - 2500
        assertEquals("4006.86 kcal", screen.requiredCaloriesText.getText().toString());    // 2182 + 12774 / 7
        // Two distinct days are logged, so 7 − 2 = 5 days are missed.
        assertEquals("3", screen.mealsLoggedText.getText().toString());
        assertEquals("2", screen.daysLoggedText.getText().toString());
        assertEquals("5", screen.daysMissedText.getText().toString());
        assertEquals(2, screen.barChart.getBarData().getDataSetByIndex(0).getEntryCount());

        // The user taps yesterday's bar: that day's macros, the week's figures stay.
        DietPlanAnalysisDO week = screen.analysis;
        // Bar x-index 1 is yesterday, the later of the two logged days.
        screen.barChart.highlightValue(new Highlight(1, 0), true);
        // Waits for the analysis object to be replaced, which marks the day's reload.
        AppHarness.await(() -> screen.analysis != week);
        assertEquals("Selected date is " + today.minusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), screen.selectedDateText.getText().toString());
        assertEquals(View.VISIBLE, screen.caloriesPieChart.getVisibility());
        assertEquals("Carbs", screen.caloriesPieChart.getData().getXVals().get(1));
        // Yesterday's carbs are 80 + 100 = 180 g, at pie index 1.
        assertEquals(180f, screen.caloriesPieChart.getData().getDataSet().getEntryForXIndex(1).getVal(), 0.01f);
        // The day view leaves the week's deficit as it was.
        assertEquals("12774 kcal", screen.caloriesDiffText.getText().toString());
    }
}
