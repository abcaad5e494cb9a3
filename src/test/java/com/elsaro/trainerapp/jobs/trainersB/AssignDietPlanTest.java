package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet.DateSelectSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** T29: assign one of the trainer's diet plans to a client from a start date (TrainerDietPlanListActivity, client mode). */
@RunWith(RobolectricTestRunner.class)
public class AssignDietPlanTest {

    @Test
    public void chosenPlanIsAssignedToTheClientFromTheChosenDate() {
        AppHarness.signIn();
        String clientId = String.valueOf(650000 + (System.nanoTime() % 90000));
        String planId = String.valueOf(Long.parseLong(clientId) + 1);
        Map<String, String> plan = new HashMap<>();
        plan.put("TrainerUserId", "101");
        plan.put("DietPlanId", planId);
        plan.put("DietPlanName", "Bulk " + planId);
        plan.put("DietPlanType", "WeeklyDiet");
        plan.put("DietPlanTotalDays", "");
        plan.put("DietPlanGoal", "General fitness");
        plan.put("DietPlanLevel", "Beginner");
        plan.put("IsPublic", "0");
        plan.put("RequestedPublic", "0");
        plan.put("PublicText", "");
        plan.put("CreatedDate", "");
        plan.put("IsAssigned", "0");
        Ui.put("diet-plans", plan);

        Intent i = new Intent(Ui.app(), TrainerDietPlanListActivity.class);
        i.putExtra("screenType", "client");
        i.putExtra("previousAssigned", false);
        i.putExtra("clientId", clientId);
        i.putExtra("clientName", "Arjun P");
        TrainerDietPlanListActivity a = AppHarness.launch(TrainerDietPlanListActivity.class, i);
        AppHarness.await(() -> index(a, planId) >= 0);

        Ui.clickRow(a.dietPlanRecycler, index(a, planId), 2131364571);
        AppHarness.await(() -> Ui.fragment(a, DateSelectSheet.class) != null
                && Ui.fragment(a, DateSelectSheet.class).submitButton != null);
        DateSelectSheet sheet = Ui.fragment(a, DateSelectSheet.class);
        String today = CommonUtils.formatDate(new Date(), "dd/MM/yyyy");
        assertEquals(today, sheet.dateInput.getText().toString());
        sheet.submitButton.performClick();

        AppHarness.await(() -> Ui.find("diet-assignments", "CustomerUserId", clientId) != null);
        Map<String, String> assigned = Ui.find("diet-assignments", "CustomerUserId", clientId);
        assertEquals(planId, assigned.get("DietPlanId"));
        assertEquals(today, assigned.get("StartDate"));
    }

    private static int index(TrainerDietPlanListActivity a, String planId) {
        for (int k = 0; k < a.dietPlanItems.size(); k++) {
            DietPlanListDO.DietPlanList p = a.dietPlanItems.get(k);
            if (planId.equals(p.dietPlanId)) {
                return k;
            }
        }
        return -1;
    }
}
