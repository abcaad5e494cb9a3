package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** T28: the trainer's diet plans (TrainerDietPlanListActivity, "home" as Settings opens it). */
@RunWith(RobolectricTestRunner.class)
public class DietPlanListTest {

    @Test
    public void trainersDietPlansAreListed() {
        AppHarness.nextStarted(AppHarness.signIn());
        String id = String.valueOf(100000 + (System.nanoTime() % 90000));
        Map<String, String> plan = new HashMap<>();
        plan.put("TrainerUserId", "101");
        plan.put("DietPlanId", id);
        plan.put("DietPlanName", "Keto " + id);
        plan.put("DietPlanType", "DailyDiet");
        Ui.put("diet-plans", plan);

        Intent i = new Intent(Ui.app(), TrainerDietPlanListActivity.class);
        i.putExtra("screenType", "home");
        TrainerDietPlanListActivity a = AppHarness.launch(TrainerDietPlanListActivity.class, i);
        AppHarness.await(() -> names(a).contains("Keto " + id));
        assertTrue(a.dietPlanRecycler.getAdapter().getItemCount() >= 1);
    }

    private static java.util.List<String> names(TrainerDietPlanListActivity a) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (DietPlanListDO.DietPlanList p : a.dietPlanItems) {
            out.add(p.dietPlanName);
        }
        return out;
    }
}
