package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/**
 * T32: a client's day in NewDietPlanActivity — consumed/target macros and the calorie progress
 * (computeMealMacros). The trainer assigns the plan, adds two meals of the client's day and three
 * items as the app posts them (assign-diet-plans/, change-meal-info/, add-customer-meal-items/);
 * the client then logs one item and adds one himself (his app, not this one: written into the
 * store as the server holds them). customer-diet-plan/ answers the meals with their items.
 * Native graphics: the meal rows' font spans need real typefaces.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewDietPlanMacrosTest {

    static final String FORM = "application/x-www-form-urlencoded";

    /** Posts a meal of the client's day as TrainerAddMealPlanActivity.saveMealPlan does (client mode). */
    static String addMeal(String planId, String clientId, String name) throws Exception {
        TrainerDietPlanBO.dietPlanApi.addEditCustomMealSchedule(CalculatorConstants.authToken, FORM,
                planId, name, "08:00 AM", "", clientId, "", "", "", "1").execute();
        for (Map<String, String> m : AppHarness.backend().table("meals")) {
            if (clientId.equals(m.get("CustomerUserId")) && name.equals(m.get("MealName"))) {
                return m.get("MealId");
            }
        }
        throw new AssertionError("meal not stored");
    }

    /** Posts a food of a client's meal as TrainerDietPlanBO.addFoodToPlan does for a client. */
    static void addItem(String mealId, String clientId, String name, String cal, String prot, String fat, String carb, String fiber) throws Exception {
        TrainerDietPlanBO.dietPlanApi.addFoodItemInCustomPlan(CalculatorConstants.authToken, FORM,
                AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), mealId, "", name, "100", "gm",
                cal, prot, fat, carb, fiber, "Veg", "1", "", "100", "", "", "", "", clientId, "1").execute();
    }

    @Test
    public void consumedCountsLoggedItemsAndTargetCountsTrainerAndUnloggedItems() throws Exception {
        AppHarness.signIn();
        String clientId = String.valueOf(System.nanoTime());
        String planId = String.valueOf(System.nanoTime() + 1);
        TrainerDietPlanBO.dietPlanApi.assignClientDietPlan(CalculatorConstants.authToken, FORM, clientId, planId,
                AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), "7", "2025-01-06", "").execute();
        String breakfast = addMeal(planId, clientId, "Breakfast");
        String lunch = addMeal(planId, clientId, "Lunch");
        addItem(breakfast, clientId, "Eggs", "300", "20", "22", "2", "0");
        addItem(lunch, clientId, "Rice", "200", "4", "0.5", "45", "1.5");
        // The client logs the eggs and adds an apple of his own (IsAddedByTrainer 0).
        synchronized (AppHarness.backend()) {
            for (Map<String, String> item : AppHarness.backend().table("meal-items")) {
                if (breakfast.equals(item.get("MealId"))) {
                    item.put("RecordId", "log-" + clientId);
                }
            }
        }
        Ui.put("meal-items", Map.of("MealId", breakfast, "CustomerUserId", clientId, "ItemName", "Apple",
                "RecordId", "own-" + clientId, "IsAddedByTrainer", "0", "Calories", "100", "ProtiensInGms", "0.5",
                "CarbsInGms", "25", "FatsInGms", "0.3", "FibersInGms", "4"));

        Intent i = new Intent(Ui.app(), NewDietPlanActivity.class);
        i.putExtra("clientId", clientId);
        i.putExtra("clientName", "Kiran T");
        i.putExtra("dietPlanName", "Client day");
        i.putExtra("screenType", "client");
        i.putExtra("dietPlanType", "DailyDiet");
        NewDietPlanActivity a = AppHarness.launch(NewDietPlanActivity.class, i);
        AppHarness.await(() -> a.caloriesText.getText().toString().contains("/"));

        // Logged trainer item 300 kcal, unlogged item 200 kcal, the client's own item 100 kcal.
        assertEquals("400/500 Kcal", a.caloriesText.getText().toString());
        assertEquals("20.5/24 gm", a.proteinText.getText().toString());
        assertEquals("27/47 gm", a.carbsText.getText().toString());
        assertEquals("22.3/22.5 gm", a.fatsText.getText().toString());
        assertEquals("4/1.5 gm", a.fibersText.getText().toString());
        assertEquals(80, a.macroProgressBar.getProgress());
    }
}
