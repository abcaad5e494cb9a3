package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietMealListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * T37: a plan's meals with day totals (TrainerDietMealListActivity.calculateTotals). The stand-in
 * can't nest items in meals, so the reply of trainer-diet-plans-meals/ is handed to the screen as
 * its callback does (DietPlanMealListDO on the event bus). The totals are read before the looper
 * lays the meal rows out: under Robolectric the rows' font spans crash (see requests/trainersB.md 4).
 */
@RunWith(RobolectricTestRunner.class)
public class DietMealTotalsTest {

    @Test
    public void totalsSumEveryItemOfEveryMealAndSkipEmptyValues() {
        AppHarness.signIn();
        Intent i = new Intent(Ui.app(), TrainerDietMealListActivity.class);
        i.putExtra("dietPlanId", "630001");
        i.putExtra("dietPlanName", "Totals plan");
        i.putExtra("screenType", "home");
        TrainerDietMealListActivity a = AppHarness.launch(TrainerDietMealListActivity.class, i);
        AppHarness.await(() -> true);

        String item1 = "{\"ItemName\":\"Oats\",\"Calories\":\"120.5\",\"ProtiensInGms\":\"4\",\"CarbsInGms\":\"20\",\"FatsInGms\":\"2.5\",\"FibersInGms\":\"3\"}";
        String item2 = "{\"ItemName\":\"Milk\",\"Calories\":\"80\",\"ProtiensInGms\":\"6.25\",\"CarbsInGms\":\"\",\"FatsInGms\":\"4\"}";
        String item3 = "{\"ItemName\":\"Rice\",\"Calories\":\"200\",\"ProtiensInGms\":\"4\",\"CarbsInGms\":\"45\",\"FatsInGms\":\"0.5\",\"FibersInGms\":\"1.5\"}";
        String reply = "{\"DietPlanId\":\"630001\",\"TotalClients\":\"0\",\"DietPlanList\":["
                + "{\"MealId\":\"1\",\"MealName\":\"Breakfast\",\"MealItems\":[" + item1 + "," + item2 + "]},"
                + "{\"MealId\":\"2\",\"MealName\":\"Lunch\",\"MealItems\":[" + item3 + "]}]}";
        EventBus.getDefault().post(new com.google.gson.Gson().fromJson(reply, DietPlanMealListDO.class));

        assertEquals("400.5 Kcal", a.caloriesText.getText().toString());
        assertEquals("14.25 gm", a.proteinText.getText().toString());
        assertEquals("65 gm", a.carbsText.getText().toString());
        assertEquals("7 gm", a.fatsText.getText().toString());
        assertEquals("4.5 gm", a.fiberText.getText().toString());
    }
}
