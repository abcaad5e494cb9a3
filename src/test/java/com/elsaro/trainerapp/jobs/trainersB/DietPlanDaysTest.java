package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.DietPlanDaysActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** T36: a diet plan's days (DietPlanDaysActivity). */
@RunWith(RobolectricTestRunner.class)
public class DietPlanDaysTest {

    @Test
    public void planDaysAreListedUnderThePlanName() {
        AppHarness.signIn();
        String planId = String.valueOf(620000 + (System.nanoTime() % 90000));
        for (String day : new String[]{"1", "2", "3"}) {
            Ui.put("diet-days", Map.of("DietPlanId", planId, "DayCount", day, "Calories", "1800"));
        }

        Intent i = new Intent(Ui.app(), DietPlanDaysActivity.class);
        i.putExtra("dietPlanId", planId);
        i.putExtra("dietPlanName", "Cut phase");
        i.putExtra("screenType", "home");
        DietPlanDaysActivity a = AppHarness.launch(DietPlanDaysActivity.class, i);
        AppHarness.await(() -> a.daysRecycler.getAdapter() != null);
        assertEquals(3, a.daysRecycler.getAdapter().getItemCount());
        assertEquals("Cut phase", a.planNameText.getText().toString());

        // A plan without days says so.
        Intent empty = new Intent(Ui.app(), DietPlanDaysActivity.class);
        empty.putExtra("dietPlanId", planId + "9");
        empty.putExtra("screenType", "home");
        DietPlanDaysActivity b = AppHarness.launch(DietPlanDaysActivity.class, empty);
        AppHarness.await(() -> "No data available".equals(b.emptyText.getText().toString()));
        assertEquals("Diet plan", b.planNameText.getText().toString());
    }
}
