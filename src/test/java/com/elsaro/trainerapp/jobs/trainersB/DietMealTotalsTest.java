package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietMealListActivity;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * T37: a plan's meals with day totals (TrainerDietMealListActivity.calculateTotals). Two meals and
 * their items are posted as the app posts them (add-meal/, add-meal-items/ of TrainerAddMealPlan and
 * TrainerAddMealItem); trainer-diet-plans-meals/ answers them with the items inside the meals.
 * Native graphics: the meal rows' font spans need real typefaces.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DietMealTotalsTest {

    static final String FORM = "application/x-www-form-urlencoded";

    /** Posts a meal of the plan day as TrainerAddMealPlanActivity.saveMealPlan does; returns its MealId. */
    static String addMeal(String planId, String dayId, String name) throws Exception {
        TrainerDietPlanBO.dietPlanApi.addMealPlan(CalculatorConstants.authToken, FORM,
                planId, name, "08:00 AM", "", dayId, "", "1").execute();
        for (java.util.Map<String, String> m : AppHarness.backend().table("meals")) {
            if (planId.equals(m.get("DietPlanId")) && name.equals(m.get("MealName"))) {
                return m.get("MealId");
            }
        }
        throw new AssertionError("meal not stored");
    }

    /** Posts an item of a meal as TrainerAddMealItemActivity.saveMealItem does. */
    static void addItem(String mealId, String name, String cal, String prot, String fat, String carb, String fiber) throws Exception {
        TrainerDietPlanBO.dietPlanApi.addAddDietMealItem(CalculatorConstants.authToken, FORM,
                mealId, "", name, "100", "gm", prot, fat, carb, fiber, cal, "Veg").execute();
    }

    @Test
    public void totalsSumEveryItemOfEveryMealAndSkipEmptyValues() throws Exception {
        AppHarness.signIn();
        String planId = String.valueOf(System.nanoTime());
        String dayId = String.valueOf(System.nanoTime() + 1);
        String breakfast = addMeal(planId, dayId, "Breakfast");
        String lunch = addMeal(planId, dayId, "Lunch");
        addItem(breakfast, "Oats", "120.5", "4", "2.5", "20", "3");
        addItem(breakfast, "Milk", "80", "6.25", "4", "", "");
        addItem(lunch, "Rice", "200", "4", "0.5", "45", "1.5");

        Intent i = new Intent(Ui.app(), TrainerDietMealListActivity.class);
        i.putExtra("dietPlanId", planId);
        i.putExtra("dietPlanName", "Totals plan");
        i.putExtra("dayId", dayId);
        i.putExtra("screenType", "home");
        TrainerDietMealListActivity a = AppHarness.launch(TrainerDietMealListActivity.class, i);
        AppHarness.await(() -> a.caloriesText.getText().toString().endsWith("Kcal"));

        assertEquals("400.5 Kcal", a.caloriesText.getText().toString());
        assertEquals("14.25 gm", a.proteinText.getText().toString());
        assertEquals("65 gm", a.carbsText.getText().toString());
        assertEquals("7 gm", a.fatsText.getText().toString());
        assertEquals("4.5 gm", a.fiberText.getText().toString());
    }
}
