package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.model.clients.analysis.DietPlanAnalysisDO;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.DietAnalysisActivity;

import com.github.mikephil.charting.highlight.Highlight;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DietAnalysisTest {

    @Before
    public void setUp() {
        Shown.forgetEarlierScreens();
    }

    private static DietAnalysisActivity week(String client, String dailyTarget, String consumed) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("CustomerUserId", client);
        m.put("CustomerGoal", "Fat loss");
        m.put("DailyTargetCalories", dailyTarget);
        m.put("CaloriesConsumed", consumed);
        AppHarness.backend().table("diet-analysis-summary").add(m);
        // As AssignDietPlanListActivity opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DietAnalysisActivity.class);
        intent.putExtra("customerUserId", client);
        intent.putExtra("recordDate", "");
        DietAnalysisActivity screen = AppHarness.launch(DietAnalysisActivity.class, intent);
        AppHarness.await(() -> screen.analysis != null);
        return screen;
    }

    @Test
    public void theWeeksDeficitOrSurplusSetsTheCaloriesRequiredPerDay() {
        AppHarness.nextStarted(AppHarness.signIn());
        DietAnalysisActivity under = week("71100", "2000", "12600");
        assertEquals("2000 kcal", under.dailyTargetCaloriesText.getText().toString());
        assertEquals("14000.0 kcal", under.weeklyTargetCaloriesText.getText().toString());
        assertEquals("Calories Deficit", under.caloriesDiffLabel.getText().toString());
        assertEquals("1400 kcal", under.caloriesDiffText.getText().toString());
        assertEquals("2200 kcal", under.requiredCaloriesText.getText().toString());   // 2000 + 1400 / 7

        DietAnalysisActivity over = week("71200", "2000", "16100");
        assertEquals("Calories Surplus", over.caloriesDiffLabel.getText().toString());
        assertEquals("2100 kcal", over.caloriesDiffText.getText().toString());
        assertEquals("1700 kcal", over.requiredCaloriesText.getText().toString());    // 2000 - 2100 / 7
    }

    @Test
    public void aTappedDaysBarShowsThatDaysBreakdownAndKeepsTheWeeksFigures() {
        AppHarness.nextStarted(AppHarness.signIn());
        String client = "71300";
        // What the server holds from the client's own diet log (the trainer app never writes it):
        // the week's summary, one bar per logged day and the macro breakdown of 12 Mar 2026.
        Map<String, String> m = new LinkedHashMap<>();
        m.put("CustomerUserId", client);
        m.put("DailyTargetCalories", "1800");
        m.put("CaloriesConsumed", "11900");
        AppHarness.backend().table("diet-analysis-summary").add(m);
        for (String[] d : new String[][]{{"2026-03-11", "1650"}, {"2026-03-12", "1720"}}) {
            AppHarness.backend().table("diet-daily-intake").add(new LinkedHashMap<>(Map.of(
                    "CustomerUserId", client, "Date", d[0], "DailyEarnedCalories", d[1])));
        }
        for (String[] b : new String[][]{{"Protein", "95"}, {"Carbs", "210"}, {"Fats", "48"}}) {
            AppHarness.backend().table("diet-plan-analysis").add(new LinkedHashMap<>(Map.of(
                    "CustomerUserId", client, "RecordDate", "2026-03-12", "Name", b[0], "Value", b[1])));
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DietAnalysisActivity.class);
        intent.putExtra("customerUserId", client);
        intent.putExtra("recordDate", "2026/03/14");
        DietAnalysisActivity screen = AppHarness.launch(DietAnalysisActivity.class, intent);
        AppHarness.await(() -> screen.analysis != null);
        assertEquals("08 Mar 2026 to 14 Mar 2026", screen.dateRangeText.getText().toString());
        assertEquals("No data found", screen.noDataText.getText().toString());   // nothing logged on the 14th
        assertEquals(2, screen.barChart.getBarData().getDataSetByIndex(0).getEntryCount());

        // The user taps the second bar (12 Mar): the day is asked for as its own range.
        DietPlanAnalysisDO week = screen.analysis;
        screen.barChart.highlightValue(new Highlight(1, 0), true);
        AppHarness.await(() -> screen.analysis != week);

        assertEquals("2026-03-12", screen.selectedRecordDate);
        assertEquals(View.VISIBLE, screen.selectedDateLayout.getVisibility());
        assertEquals("Selected date is 12-03-2026", screen.selectedDateText.getText().toString());
        assertEquals(View.VISIBLE, screen.caloriesPieChart.getVisibility());
        assertEquals(View.GONE, screen.noDataText.getVisibility());
        assertEquals(3, screen.caloriesPieChart.getData().getYValCount());
        assertEquals("Carbs", screen.caloriesPieChart.getData().getXVals().get(1));
        // The week's figures stay: 1800 x 7 - 11900 = 700 deficit, 1800 + 700 / 7 = 1900 a day.
        assertEquals("700 kcal", screen.caloriesDiffText.getText().toString());
        assertEquals("1900 kcal", screen.requiredCaloriesText.getText().toString());

        screen.resetButton.performClick();
        AppHarness.await(() -> screen.selectedDateLayout.getVisibility() == View.GONE);
        assertEquals("No data found", screen.noDataText.getText().toString());
    }
}
