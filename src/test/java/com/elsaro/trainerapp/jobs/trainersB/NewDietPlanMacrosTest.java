package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * T32: a client's day in NewDietPlanActivity — consumed/target macros and the calorie progress
 * (computeMealMacros). The stand-in can't nest items in meals, so the reply of customer-diet-plan/
 * is handed to the screen as its callback does (DietPlanMealListDO on the event bus); the texts are
 * read before the looper lays the meal rows out (font spans crash under Robolectric, see
 * requests/trainersB.md 4).
 */
@RunWith(RobolectricTestRunner.class)
public class NewDietPlanMacrosTest {

    @Test
    public void consumedCountsLoggedItemsAndTargetCountsTrainerAndUnloggedItems() {
        AppHarness.signIn();
        Intent i = new Intent(Ui.app(), NewDietPlanActivity.class);
        i.putExtra("clientId", "670001");
        i.putExtra("clientName", "Kiran T");
        i.putExtra("dietPlanName", "Client day");
        i.putExtra("screenType", "client");
        i.putExtra("dietPlanType", "DailyDiet");
        NewDietPlanActivity a = AppHarness.launch(NewDietPlanActivity.class, i);
        AppHarness.await(() -> true);

        // Logged trainer item 300 kcal, unlogged item 200 kcal, item the client logged himself 100 kcal.
        String logged = "{\"ItemName\":\"Eggs\",\"RecordId\":\"r1\",\"IsAddedByTrainer\":\"1\",\"Calories\":\"300\",\"ProtiensInGms\":\"20\",\"CarbsInGms\":\"2\",\"FatsInGms\":\"22\",\"FibersInGms\":\"0\"}";
        String open = "{\"ItemName\":\"Rice\",\"RecordId\":\"\",\"IsAddedByTrainer\":\"1\",\"Calories\":\"200\",\"ProtiensInGms\":\"4\",\"CarbsInGms\":\"45\",\"FatsInGms\":\"0.5\",\"FibersInGms\":\"1.5\"}";
        String own = "{\"ItemName\":\"Apple\",\"RecordId\":\"r2\",\"IsAddedByTrainer\":\"0\",\"Calories\":\"100\",\"ProtiensInGms\":\"0.5\",\"CarbsInGms\":\"25\",\"FatsInGms\":\"0.3\",\"FibersInGms\":\"4\"}";
        String reply = "{\"IsAssignedByTrainer\":\"1\",\"TotalClients\":\"0\",\"DietPlanList\":["
                + "{\"MealId\":\"1\",\"MealName\":\"Breakfast\",\"MealItems\":[" + logged + "," + own + "]},"
                + "{\"MealId\":\"2\",\"MealName\":\"Lunch\",\"MealItems\":[" + open + "]}]}";
        EventBus.getDefault().post(new com.google.gson.Gson().fromJson(reply, DietPlanMealListDO.class));

        assertEquals("400/500 Kcal", a.caloriesText.getText().toString());
        assertEquals("20.5/24 gm", a.proteinText.getText().toString());
        assertEquals("27/47 gm", a.carbsText.getText().toString());
        assertEquals("22.3/22.5 gm", a.fatsText.getText().toString());
        assertEquals("4/1.5 gm", a.fibersText.getText().toString());
        assertEquals(80, a.macroProgressBar.getProgress());
    }
}
