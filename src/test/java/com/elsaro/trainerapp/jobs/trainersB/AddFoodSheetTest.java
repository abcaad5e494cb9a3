package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.view.dashboard.diet.bottomsheets.AddFoodBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * T33: a food of a meal in NewDietPlanActivity's AddFoodBottomSheet: the macros follow the quantity
 * (AddFoodBottomSheet.updateNutrition). A meal and two foods are posted as the app posts them
 * (add-meal/, add-customer-meal-items/); the screen's trainer-diet-plans-meals/ reply brings them inside the
 * meal, and the sheet is opened with the food as the row's menu does (MealItemMenuClickListener →
 * onItemChosen). Native graphics: the meal rows' font spans need real typefaces.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddFoodSheetTest {

    @Test
    public void macrosOfAServedFoodScaleWithTheQuantity() throws Exception {
        AppHarness.signIn();
        String planId = String.valueOf(System.nanoTime());
        String mealId = DietMealTotalsTest.addMeal(planId, "", "Breakfast");
        NewDietPlanMacrosTest.addItem(mealId, "", "Oats", "380", "13", "7", "67", "10");
        NewDietPlanMacrosTest.addItem(mealId, "", "Milk", "60", "3.2", "3.3", "4.8", "0");

        Intent i = new Intent(Ui.app(), NewDietPlanActivity.class);
        i.putExtra("dietPlanId", planId);
        i.putExtra("dietPlanName", "Food plan");
        i.putExtra("multipleDay", true);
        i.putExtra("screenType", "home");
        i.putExtra("dietPlanType", "DailyDiet");
        NewDietPlanActivity a = AppHarness.launch(NewDietPlanActivity.class, i);
        AppHarness.await(() -> a.dietPlanMealList != null && a.dietPlanMealList.getDietPlanList() != null
                && a.dietPlanMealList.getDietPlanList().size() == 1);
        DietPlanMealListDO.DietPlanList meal = a.dietPlanMealList.getDietPlanList().get(0);
        assertEquals(2, meal.getMealItems().size());
        DietPlanMealListDO.DietPlanList.MealItem oats = meal.getMealItems().get(0);
        assertEquals("Oats", oats.getItemName());

        AddFoodBottomSheet.newInstance(oats, meal.getMealId(), 0, 0, "dietPlan", null)
                .show(a.getSupportFragmentManager(), "FILTER_SHEET");
        AppHarness.await(() -> Ui.fragment(a, AddFoodBottomSheet.class) != null
                && Ui.fragment(a, AddFoodBottomSheet.class).unitSpinner != null
                && Ui.fragment(a, AddFoodBottomSheet.class).unitSpinner.getAdapter() != null);
        AddFoodBottomSheet sheet = Ui.fragment(a, AddFoodBottomSheet.class);
        assertEquals(2, sheet.unitSpinner.getAdapter().getCount()); // prompt, the food's own unit

        // 150 g of a food served per 100 g: ×1.5.
        Ui.pick(sheet.unitSpinner, 1);
        sheet.quantityInput.setText("150");
        AppHarness.await(() -> true);
        assertEquals("570 Kcal", sheet.caloriesText.getText().toString());
        assertEquals("19.5 g", sheet.proteinText.getText().toString());
        assertEquals("100.5 g", sheet.carbsText.getText().toString());
        assertEquals("10.5 g", sheet.fatText.getText().toString());
        assertEquals("15 g", sheet.fiberText.getText().toString());
    }
}
