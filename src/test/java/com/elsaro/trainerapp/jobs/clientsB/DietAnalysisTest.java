package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.DietAnalysisActivity;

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
}
