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

/**
 * T33: a food of a meal in NewDietPlanActivity's AddFoodBottomSheet: the macros follow quantity and
 * unit (AddFoodBottomSheet.updateNutrition). The stand-in can't nest items in meals, so the sheet
 * is opened with the item as the meal list's row does (DietMealsAdapter → onItemChosen).
 */
@RunWith(RobolectricTestRunner.class)
public class AddFoodSheetTest {

    @Test
    public void macrosScaleWithQuantityForGramsAndForAVariantUnit() {
        AppHarness.signIn();
        Intent i = new Intent(Ui.app(), NewDietPlanActivity.class);
        i.putExtra("dietPlanId", "77001");
        i.putExtra("dietPlanName", "Food plan");
        i.putExtra("multipleDay", true);
        i.putExtra("screenType", "home");
        i.putExtra("dietPlanType", "DailyDiet");
        NewDietPlanActivity a = AppHarness.launch(NewDietPlanActivity.class, i);

        DietPlanMealListDO.DietPlanList.MealItem oats = new com.google.gson.Gson().fromJson(
                "{\"ItemName\":\"Oats\",\"QuantityInGms\":\"100\",\"QuantityInMl\":\"\",\"Calories\":\"380\","
                        + "\"ProtiensInGms\":\"13\",\"CarbsInGms\":\"67\",\"FatsInGms\":\"7\",\"FibersInGms\":\"10\","
                        + "\"Variants\":[{\"QuantityUnits\":\"cup\",\"Quantity\":\"1\",\"Calories\":\"150\","
                        + "\"ProtiensInGms\":\"5\",\"CarbsInGms\":\"27\",\"FatsInGms\":\"2.5\",\"FibersInGms\":\"4\"}]}",
                DietPlanMealListDO.DietPlanList.MealItem.class);
        AddFoodBottomSheet.newInstance(oats, "breakfast", 0, 0, "dietPlan", null)
                .show(a.getSupportFragmentManager(), "FILTER_SHEET");
        AppHarness.await(() -> Ui.fragment(a, AddFoodBottomSheet.class) != null
                && Ui.fragment(a, AddFoodBottomSheet.class).unitSpinner != null
                && Ui.fragment(a, AddFoodBottomSheet.class).unitSpinner.getAdapter() != null);
        AddFoodBottomSheet sheet = Ui.fragment(a, AddFoodBottomSheet.class);
        assertEquals(3, sheet.unitSpinner.getAdapter().getCount()); // prompt, cup, grams

        // 150 g of an item given per 100 g: ×1.5.
        Ui.pick(sheet.unitSpinner, 2);
        sheet.quantityInput.setText("150");
        AppHarness.await(() -> true);
        assertEquals("570 Kcal", sheet.caloriesText.getText().toString());
        assertEquals("19.5 g", sheet.proteinText.getText().toString());
        assertEquals("100.5 g", sheet.carbsText.getText().toString());
        assertEquals("10.5 g", sheet.fatText.getText().toString());
        assertEquals("15 g", sheet.fiberText.getText().toString());

        // 2 cups, the variant given per 1 cup: ×2 of the cup's values.
        Ui.pick(sheet.unitSpinner, 1);
        sheet.quantityInput.setText("2");
        AppHarness.await(() -> true);
        assertEquals("300 Kcal", sheet.caloriesText.getText().toString());
        assertEquals("10 g", sheet.proteinText.getText().toString());
        assertEquals("54 g", sheet.carbsText.getText().toString());
        assertEquals("5 g", sheet.fatText.getText().toString());
        assertEquals("8 g", sheet.fiberText.getText().toString());
    }
}
