/*
 * Seeds one diet category, opens the food list for a meal, and enters a custom food through the
 * sheet that the add button opens. A first save without calories must set an error and store
 * nothing. A second save must store every field as typed, along with the unit and category picked.
 * After the success dialog the food is searched and picked for the meal, and its serving sheet
 * must scale calories and protein from the stored base quantity.
 */
package com.elsaro.trainerapp.jobs.remaining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.diet.FoodItemListActivity;
import com.elsaro.trainerapp.view.dashboard.diet.bottomsheets.AddFoodBottomSheet;
import com.elsaro.trainerapp.view.dashboard.diet.bottomsheets.FoodEntrySheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/** A custom food (name, quantity, unit, macros) entered through FoodEntrySheet joins the master list and scales from its base quantity in a meal. */
@RunWith(RobolectricTestRunner.class)
public class CustomFoodEntryTest {

    /**
     * Returns the position of the first item that matches the predicate; a list without one fails
     * the test. The spinners are set by these positions, so they must show the lists in the same
     * order.
     */
    private static int indexOf(java.util.List<?> items, java.util.function.Predicate<Object> p) {
        for (int i = 0; i < items.size(); i++) {
            if (p.test(items.get(i))) {
                return i;
            }
        }
        throw new AssertionError("not offered");
    }

    @Test
    public void customFoodNeedsCaloriesAndIsStoredWithItsUnitCategoryAndMacros() {
        String tag = Ui.unique("d2");
        Map<String, String> category = new LinkedHashMap<>();
        category.put("DietCategoryId", "cat-" + tag);
        category.put("DietCategoryName", "Shakes " + tag);
        // Seeded before sign-in so the category is already there when the screen loads its list.
        Ui.put("diet-categories", category);
        AppHarness.nextStarted(AppHarness.signIn());

        // As a meal's "add food" row of the diet plan starts it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FoodItemListActivity.class)
                .putExtra("mealId", "77");
        FoodItemListActivity screen = AppHarness.launch(FoodItemListActivity.class, open);
        // Waits for both units and categories, since the spinners below are set by index into
        // these loaded lists.
        AppHarness.await(() -> screen.mealItemUnits != null && screen.dietCategory != null && screen.addImage.isShown());

        AppHarness.tap(screen.findViewById(R.id.addFoodImg));
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing the dialog's positive choice opens the entry sheet under the tag that is read
        // next.
        AppHarness.confirm();   // "Add Food"
        FoodEntrySheet sheet = (FoodEntrySheet) screen.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET");
        assertNotNull(sheet);
        assertEquals("Add Food Item", sheet.titleView.getText().toString());

        String name = "Whey " + tag;
        sheet.itemNameField.setText(name);
        sheet.quantityField.setText("100");
        // The unit is picked by its value "ml", which must be among the loaded meal units.
        sheet.unitsSpinner.setSelection(indexOf(screen.mealItemUnits.getMealUnits(),
                u -> "ml".equals(((com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO.MealUnit) u).getValue())));
        sheet.categorySpinner.setSelection(indexOf(screen.dietCategory.getDietCategory(),
                c -> ("cat-" + tag).equals(((com.elsaro.trainerapp.model.trainer.dietplan.DietCategory) c).getDietCategoryId())));
        sheet.vegCheckBox.setChecked(true);
        sheet.proteinField.setText("24");
        sheet.fatsField.setText("1.5");
        sheet.carbsField.setText("3");
        sheet.fibersField.setText("0");
        AppHarness.dragUp(sheet);
        // Every field but calories is filled, so the error can only come from calories.
        AppHarness.tap(sheet.saveButton);   // no calories yet
        AppHarness.await(() -> true);
        assertEquals("Enter calories", String.valueOf(sheet.caloriesField.getError()));
        // A failed validation must store nothing.
        assertNull(AppHarness.stored("food-items", "ItemName", name));

        sheet.caloriesField.setText("60");
        AppHarness.tap(sheet.saveButton);
        AppHarness.await(() -> {
            android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing()
                    && "Food item added successfully.".equals(String.valueOf(shadowOf(d).getMessage()));
        });
        Map<String, String> food = AppHarness.stored("food-items", "ItemName", name);
        assertEquals("101", food.get("TrainerUserId"));
        assertEquals("100", food.get("Quantity"));
        assertEquals("ml", food.get("QuantityUnits"));
        assertEquals("60", food.get("Calories"));
        assertEquals("24", food.get("ProtiensInGms"));
        assertEquals("1.5", food.get("FatsInGms"));
        assertEquals("3", food.get("CarbsInGms"));
        assertEquals("0", food.get("FibersInGms"));
        assertEquals("cat-" + tag, food.get("DietCategoryId"));
        // With the veg box checked, FoodType is expected to be stored as 1, and IsRecipe as 0 for
        // a plain food.
        assertEquals("1", food.get("FoodType"));
        assertEquals("0", food.get("IsRecipe"));

        // Ok reloads the list; the new food, searched and picked for the meal, scales from its
        // 100 ml: 200 ml are 120 kcal and 48 g protein.
        AppHarness.confirm();
        screen.searchEdit.setText(name);
        AppHarness.await(() -> Ui.rowWithText(screen.foodRecyclerView, name) != null);
        AppHarness.tap(Ui.rowWithText(screen.foodRecyclerView, name));
        shadowOf(Looper.getMainLooper()).idle();
        AddFoodBottomSheet serving = (AddFoodBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET");
        // The serving sheet opens on the unit the food was stored with.
        assertEquals("ml", serving.unitSpinner.getSelectedItem().toString());
        serving.quantityInput.setText("200");
        // The calorie text follows the quantity field as soon as its text changes, with no tap
        // needed.
        assertEquals("120 Kcal", serving.caloriesText.getText().toString());
        AppHarness.dragUp(serving);
        AppHarness.tap(serving.addButton);
        AppHarness.await(() -> AppHarness.stored("meal-items", "ItemName", name) != null);
        // The meal item stores whole numbers, "120" and not "120.0".
        assertEquals("120", AppHarness.stored("meal-items", "ItemName", name).get("Calories"));
        assertEquals("48", AppHarness.stored("meal-items", "ItemName", name).get("ProtiensInGms"));
    }
}
