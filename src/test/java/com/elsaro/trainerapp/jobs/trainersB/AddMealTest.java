/*
 * Checks two diet-screen flows, each launched directly with the extras its caller passes. The
 * first fills the meal form for a fresh plan id. It checks that a short name is refused, then
 * checks the stored meal, the toast and the finished form. The second adds two items through the
 * item form, one of them after a refused attempt. It then opens the day's meal list and checks the
 * item rows and the totals summed from them. openItemForm and fill give both items the same launch
 * and entry steps, and stored rows are looked up through DietMealTotalsTest's helpers.
 */
package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerAddMealItemActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietMealListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerAddMealPlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/**
 * A meal of a diet plan day (TrainerAddMealPlanActivity, "add" as TrainerDietMealListActivity opens it) and
 * the items of a meal (TrainerAddMealItemActivity's form, add-meal-items/), listed by TrainerDietMealListActivity.
 * Native graphics: the meal rows' font spans need real typefaces.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddMealTest {

    @Test
    public void mealIsSavedForThePlanDayAndShortNamesAreRefused() {
        AppHarness.signIn();
        // A clock-derived plan id starting at 610000 keeps the null check below from finding a
        // meal stored under the same id by another run.
        String planId = String.valueOf(610000 + (System.nanoTime() % 90000));
        Intent i = new Intent(Ui.app(), TrainerAddMealPlanActivity.class);
        i.putExtra("mode", "add");
        i.putExtra("dietPlanId", planId);
        i.putExtra("dietPlanName", "Meal plan");
        i.putExtra("clientId", "");
        i.putExtra("recordDate", "");
        // The dayId passed here must come back as the meal's DayId.
        i.putExtra("dayId", "3");
        TrainerAddMealPlanActivity a = AppHarness.launch(TrainerAddMealPlanActivity.class, i);

        // " Br " is four characters including its spaces, yet it is refused, so the minimum of 3
        // counts only the letters.
        a.mealNameField.setText(" Br ");
        a.submitButton.performClick();
        assertEquals("Enter Minimum 3 Characters", String.valueOf(a.mealNameField.getError()));
        // The await before the null check gives any send the refused click may have queued a turn
        // to reach the backend.
        AppHarness.await(() -> true);
        assertNull(AppHarness.stored("meals", "DietPlanId", planId));

        a.mealNameField.setText("Breakfast");
        a.mealTimeField.setText("08:30 AM");
        a.mealNoteField.setText("Before training");
        a.submitButton.performClick();
        AppHarness.await(() -> AppHarness.stored("meals", "DietPlanId", planId) != null);
        Map<String, String> meal = AppHarness.stored("meals", "DietPlanId", planId);
        assertEquals("Breakfast", meal.get("MealName"));
        assertEquals("08:30 AM", meal.get("MealTime"));
        assertEquals("3", meal.get("DayId"));
        assertEquals("Before training", meal.get("Notes"));
        // The toast names the saved meal, and the form finishes once the meal is created.
        AppHarness.await(() -> "Breakfast has been created.".equals(AppHarness.toast()));
        assertTrue(a.isFinishing());
    }

    @Test
    public void itemsAddedThroughTheItemFormAreListedUnderTheMealWithTheirTotals() throws Exception {
        AppHarness.signIn();
        DietMealTotalsTest.applyTheGymsChecklist();
        // Plan and day ids come from the clock, with the day one past the plan, so this run's meal
        // list holds only what the run adds.
        String planId = String.valueOf(System.nanoTime());
        String dayId = String.valueOf(System.nanoTime() + 1);
        String mealId = DietMealTotalsTest.addMeal(planId, dayId, "Breakfast");

        // Mistake: no quantity; then the oats in gm.
        TrainerAddMealItemActivity oats = openItemForm(mealId);
        // In add mode the item form's title reads Add Meal, and the meal name comes from the
        // extras.
        assertEquals("Add Meal", oats.titleView.getText().toString());
        assertEquals("Meal Name : Breakfast", oats.mealNameView.getText().toString());
        oats.itemNameField.setText("Oats");
        // Unit index 1 is stored as gm and index 2 as ml, as the milk shows. A unit alone, with no
        // quantity, is still refused.
        Ui.pick(oats.unitsSpinner, 1);
        oats.submitButton.performClick();
        assertEquals("Enter Item Quantity", String.valueOf(oats.quantityField.getError()));
        AppHarness.await(() -> true);
        // Nothing is stored for Oats after the refusal.
        assertNull(DietMealTotalsTest.item(mealId, "Oats"));
        // The same form is filled again, since the error did not close it. The arguments run
        // quantity, unit, protein, fats, carbs, fibers, calories.
        fill(oats, "50", 1, "6.5", "3.5", "33", "5", "190");
        AppHarness.await(() -> DietMealTotalsTest.item(mealId, "Oats") != null);
        // The form closes after a successful save, so the next item needs a new form.
        AppHarness.await(oats::isFinishing);
        Map<String, String> stored = DietMealTotalsTest.item(mealId, "Oats");
        assertEquals("50", stored.get("Quantity"));
        assertEquals("gm", stored.get("QuantityUnits"));
        // Source index 1 is stored as Veg.
        assertEquals("Veg", stored.get("PrimarySource"));
        assertEquals("190", stored.get("Calories"));
        assertEquals("6.5", stored.get("ProtiensInGms"));
        assertEquals("3.5", stored.get("FatsInGms"));
        assertEquals("33", stored.get("CarbsInGms"));
        assertEquals("5", stored.get("FibersInGms"));

        TrainerAddMealItemActivity milk = openItemForm(mealId);
        milk.itemNameField.setText("Milk");
        // Milk leaves fibers empty; the totals below count that as no fiber.
        fill(milk, "200", 2, "6.4", "6.6", "9.6", "", "122");
        AppHarness.await(() -> DietMealTotalsTest.item(mealId, "Milk") != null);
        assertEquals("ml", DietMealTotalsTest.item(mealId, "Milk").get("QuantityUnits"));

        // The day's meal list (as DietPlanDaysActivity opens it) lists both under the meal, with the totals.
        Intent i = new Intent(Ui.app(), TrainerDietMealListActivity.class);
        i.putExtra("dietPlanId", planId);
        i.putExtra("dietPlanName", "Item plan");
        i.putExtra("dayId", dayId);
        i.putExtra("screenType", "home");
        TrainerDietMealListActivity list = AppHarness.launch(TrainerDietMealListActivity.class, i);
        View[] meal = new View[1];
        // Both the meal row and its two item rows are awaited before either is read.
        AppHarness.await(() -> (meal[0] = DietMealTotalsTest.mealRow(list, "Breakfast")) != null
                && DietMealTotalsTest.itemCount(meal[0]) == 2);
        RecyclerView items = meal[0].findViewById(R.id.itemsList);
        assertEquals("Oats\nQuantity: 50 gm", DietMealTotalsTest.text(Ui.row(items, 0), R.id.itemNameText));
        assertEquals("Milk\nQuantity: 200 ml", DietMealTotalsTest.text(Ui.row(items, 1), R.id.itemNameText));
        // The meal and screen totals sum the two items: 190+122=312 kcal, 6.5+6.4=12.9 protein,
        // 33+9.6=42.6 carbs and 3.5+6.6=10.1 fats. The fiber is 5 from the oats alone, since the
        // milk's is empty. The meal name spells it KCal, while the header spells it Kcal.
        assertTrue(DietMealTotalsTest.mealName(meal[0]).contains("(312 KCal)"));
        assertEquals("312 Kcal", list.caloriesText.getText().toString());
        assertEquals("12.9 gm", list.proteinText.getText().toString());
        assertEquals("42.6 gm", list.carbsText.getText().toString());
        assertEquals("10.1 gm", list.fatsText.getText().toString());
        assertEquals("5 gm", list.fiberText.getText().toString());
    }

    /**
     * TrainerAddMealItemActivity with the extras its caller (MealItemEditClickListener) gives, in
     * the form's "add" mode; waits for the unit and source lists.
     */
    private static TrainerAddMealItemActivity openItemForm(String mealId) {
        // The form needs the meal's id, name and time plus the plan name, and mode add makes the
        // entry a new item.
        Intent i = new Intent(Ui.app(), TrainerAddMealItemActivity.class);
        i.putExtra("mode", "add");
        i.putExtra("mealId", mealId);
        i.putExtra("mealName", "Breakfast");
        i.putExtra("mealTime", "08:00 AM");
        i.putExtra("dietPlanName", "Item plan");
        TrainerAddMealItemActivity a = AppHarness.launch(TrainerAddMealItemActivity.class, i);
        // Only the source adapter is awaited, since it is the list fill() picks from.
        AppHarness.await(() -> a.sourceSpinner.getAdapter() != null);
        return a;
    }

    /** Types the quantity and nutrients, picks the unit and the first source, and saves. */
    private static void fill(TrainerAddMealItemActivity a, String quantity, int unit, String protein, String fats,
                             String carbs, String fibers, String calories) {
        // Quantity comes first, then the unit and source by index, then the nutrient fields; an
        // empty string leaves a field blank.
        a.quantityField.setText(quantity);
        Ui.pick(a.unitsSpinner, unit);
        Ui.pick(a.sourceSpinner, 1);
        a.proteinField.setText(protein);
        a.fatsField.setText(fats);
        a.carbsField.setText(carbs);
        a.fibersField.setText(fibers);
        a.caloriesField.setText(calories);
        // The click saves, and callers await the stored row themselves.
        a.submitButton.performClick();
    }
}
