package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.DietPlanDaysActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietMealListActivity;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** T36: a diet plan's days (DietPlanDaysActivity). */
@RunWith(RobolectricTestRunner.class)
public class DietPlanDaysTest {

    @Test
    public void planDaysAreListedWithTheirCaloriesAndADayOpensItsMeals() throws Exception {
        AppHarness.signIn();
        // The plan is created as TrainerAddDietPlanActivity posts it; its days are the server's.
        String name = Ui.unique("Cut phase");
        TrainerDietPlanBO.dietPlanApi.addDietPlan(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), name, "", "", "3", "", "0", "3", "", "").execute();
        String planId = AppHarness.stored("diet-plans", "DietPlanName", name).get("DietPlanId");
        String[][] days = {{"1", "Day 1", "1800"}, {"2", "Day 2", "2100"}, {"3", "Day 3", ""}};
        for (String[] d : days) {
            Ui.put("diet-days", Map.of("DietPlanId", planId, "DayId", planId + "-" + d[0], "DayCount", d[0],
                    "DayName", d[1], "Calories", d[2]));
        }

        Intent i = new Intent(Ui.app(), DietPlanDaysActivity.class);
        i.putExtra("dietPlanId", planId);
        i.putExtra("dietPlanName", name);
        i.putExtra("screenType", "home");
        DietPlanDaysActivity a = AppHarness.launch(DietPlanDaysActivity.class, i);

        // Each day's row shows its name and its calories; a day without calories reads 0.
        assertTrue(Ui.shows(Ui.awaitRow(a.daysRecycler, "Day 1"), "Calories: 1800 Kcal"));
        assertTrue(Ui.shows(Ui.awaitRow(a.daysRecycler, "Day 3"), "Calories: 0 Kcal"));
        View day2 = Ui.awaitRow(a.daysRecycler, "Day 2");
        assertTrue(Ui.shows(day2, "Calories: 2100 Kcal"));
        assertEquals(3, a.daysRecycler.getAdapter().getItemCount());
        assertEquals(name, a.planNameText.getText().toString());

        // Pressing a day opens that day's meals of this plan.
        day2.findViewById(R.id.container).performClick();
        Intent meals = Ui.awaitStarted(a, TrainerDietMealListActivity.class);
        assertEquals(planId, meals.getStringExtra("dietPlanId"));
        assertEquals(name, meals.getStringExtra("dietPlanName"));
        assertEquals(planId + "-2", meals.getStringExtra("dayId"));
        assertEquals("2", meals.getStringExtra("dayCount"));
        assertEquals("Day 2", meals.getStringExtra("dayName"));

        // A plan without days says so.
        Intent empty = new Intent(Ui.app(), DietPlanDaysActivity.class);
        empty.putExtra("dietPlanId", planId + "9");
        empty.putExtra("screenType", "home");
        DietPlanDaysActivity b = AppHarness.launch(DietPlanDaysActivity.class, empty);
        AppHarness.await(() -> "No data available".equals(b.emptyText.getText().toString()));
        assertEquals("Diet plan", b.planNameText.getText().toString());
    }
}
