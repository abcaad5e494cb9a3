/*
 * Builds a meal of two gym foods through the app's own flows, then opens one food's edit sheet
 * from its row menu. The test checks that the sheet refuses a zero quantity, scales the macros as
 * the quantity changes, and on save updates the same stored item and the screen's day totals. The
 * helpers read what the test asserts on. oats() and items() query the backend's meal-items table,
 * and foodRow() searches the laid-out meal list for a food row by its text.
 */
package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.diet.bottomsheets.AddFoodBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A food of a meal in NewDietPlanActivity's AddFoodBottomSheet: the macros follow the quantity
 * (AddFoodBottomSheet.updateNutrition). The plan (My Diet Plans), its meal (the add-meal form) and
 * its two foods (picked from the gym's list through the meal's food list) are made through the
 * app's screens; the sheet is opened from the food row's menu → Edit (MealItemMenuClickListener →
 * onItemChosen). Its Save posts the item again under its ItemId (NewDietPlanActivity.saveFoodEntry →
 * add-meal-items/) and the screen reloads the meals. Native graphics: the meal rows' font spans need real typefaces.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddFoodSheetTest {

    @Test
    public void aServedFoodsQuantityIsSavedWithItsScaledMacros() throws Exception {
        AppHarness.nextStarted(AppHarness.signIn());
        // Two foods of the gym's list: oats per 100 gm, milk per 100 ml.
        String tag = Ui.unique("");
        // Per 100 units, the oats carry 380 kcal, 13 protein, 7 fat, 67 carbs and 10 fiber, as the
        // ×1.5 figures below show. The milk carries 60, 3.2, 3.3, 4.8 and 0.
        Plans.gymFood("Oats" + tag, "100", "gm", "380", "13", "7", "67", "10");
        Plans.gymFood("Milk" + tag, "100", "ml", "60", "3.2", "3.3", "4.8", "0");
        // A daily plan from My Diet Plans; a meal through the add-meal form (as the plan's "add
        // meal" opens it); the foods picked from the meal's food list at 100 gm and 100 ml.
        Intent i = Plans.newDietPlan(Ui.unique("Food plan"), "");
        String meal = "Breakfast" + tag;
        // The meal id ties the backend lookups below to this meal only.
        String mealId = Plans.newMeal(i, meal);
        Plans.pickFood(i, meal, "Oats" + tag);
        Plans.pickFood(i, meal, "Milk" + tag);
        // The screen is launched only after the meal and both foods exist, so its first load
        // already lists them.
        NewDietPlanActivity a = AppHarness.launch(NewDietPlanActivity.class, i);

        // The meal's first food shows its name and quantity in the meal list.
        View[] oats = new View[1];
        // The one-slot array lets the lambda hand the found row out, because a lambda can capture
        // only effectively final locals.
        AppHarness.await(() -> (oats[0] = foodRow(a, "Oats" + tag + "\nQuantity: 100 gm")) != null);

        // The oats row's menu → Edit opens the food's sheet.
        oats[0].findViewById(R.id.menuButton).performClick();
        // The popup's click listener is called directly with the Edit item instead of through a
        // shown menu.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.edit));
        // The spinner and its adapter are set up after the fragment is attached, so all three are
        // awaited.
        AppHarness.await(() -> Ui.fragment(a, AddFoodBottomSheet.class) != null
                && Ui.fragment(a, AddFoodBottomSheet.class).unitSpinner != null
                && Ui.fragment(a, AddFoodBottomSheet.class).unitSpinner.getAdapter() != null);
        AddFoodBottomSheet sheet = Ui.fragment(a, AddFoodBottomSheet.class);
        assertEquals(2, sheet.unitSpinner.getAdapter().getCount()); // prompt, the food's own unit

        // A quantity of 0 is refused: nothing is sent, the sheet stays.
        Ui.pick(sheet.unitSpinner, 1);
        sheet.quantityInput.setText("0");
        sheet.addButton.performClick();
        // A zero quantity fails the check: the field shows the error and the stored Quantity stays
        // at 100.
        assertEquals("Enter valid quantity", String.valueOf(sheet.quantityInput.getError()));
        AppHarness.await(() -> true);
        assertEquals("100", oats(mealId, tag).get("Quantity"));

        // 150 g of a food served per 100 g: ×1.5.
        sheet.quantityInput.setText("150");
        // The macro texts follow the typed quantity; the await lets that update land before the
        // texts are read.
        AppHarness.await(() -> true);
        // Each value is the per-100 figure times 150/100: 380→570, 13→19.5, 67→100.5, 7→10.5 and
        // 10→15.
        assertEquals("570 Kcal", sheet.caloriesText.getText().toString());
        assertEquals("19.5 g", sheet.proteinText.getText().toString());
        assertEquals("100.5 g", sheet.carbsText.getText().toString());
        assertEquals("10.5 g", sheet.fatText.getText().toString());
        assertEquals("15 g", sheet.fiberText.getText().toString());

        // Save: the served item itself takes the new quantity and macros (add-meal-items/ by its ItemId),
        // the meal keeps its two items, and the reloaded meal list shows the row and the day totals.
        String itemId = oats(mealId, tag).get("ItemId");
        sheet.addButton.performClick();
        // The test waits for the new quantity, not for any change, so the row is not read before
        // the save lands.
        AppHarness.await(() -> "150".equals(oats(mealId, tag).get("Quantity")));
        Map<String, String> stored = oats(mealId, tag);
        assertEquals(itemId, stored.get("ItemId"));
        assertEquals("gm", stored.get("QuantityUnits"));
        assertEquals("150", stored.get("QuantityInGms"));
        assertEquals("570", stored.get("Calories"));
        assertEquals("19.5", stored.get("ProtiensInGms"));
        assertEquals("100.5", stored.get("CarbsInGms"));
        assertEquals("10.5", stored.get("FatsInGms"));
        assertEquals("15", stored.get("FibersInGms"));
        // The meal still has two items, so an update that added a third row would fail here.
        assertEquals(2, items(mealId));
        AppHarness.await(() -> foodRow(a, "Oats" + tag + "\nQuantity: 150 gm") != null);
        assertNull(foodRow(a, "Oats" + tag + "\nQuantity: 100 gm"));
        // The day totals add the edited oats and the untouched milk: 570+60=630, 19.5+3.2=22.7,
        // 100.5+4.8=105.3, 10.5+3.3=13.8 and 15+0=15.
        assertEquals("630 Kcal", a.caloriesText.getText().toString());
        assertEquals("22.7 gm", a.proteinText.getText().toString());
        assertEquals("105.3 gm", a.carbsText.getText().toString());
        assertEquals("13.8 gm", a.fatsText.getText().toString());
        assertEquals("15 gm", a.fibersText.getText().toString());
    }

    /** The stored Oats item of the meal. */
    private static Map<String, String> oats(String mealId, String tag) {
        // Reads the table while holding the backend's monitor and returns a copy, so the row being
        // asserted on cannot change under the caller.
        synchronized (AppHarness.backend()) {
            for (Map<String, String> r : AppHarness.backend().table("meal-items")) {
                if (mealId.equals(r.get("MealId")) && ("Oats" + tag).equals(r.get("ItemName"))) {
                    return new LinkedHashMap<>(r);
                }
            }
        }
        // Reached only when no row of this meal carries the Oats name.
        throw new AssertionError("Oats not stored");
    }

    /** How many items the backend holds for the meal. */
    private static int items(String mealId) {
        synchronized (AppHarness.backend()) {
            // Counts every item row of the meal, whatever its name.
            return (int) AppHarness.backend().table("meal-items").stream().filter(r -> mealId.equals(r.get("MealId"))).count();
        }
    }

    /** The laid-out food row showing this text in any meal of the screen's meal list, or null. */
    private static View foodRow(NewDietPlanActivity a, String text) {
        // Only the RecyclerView's current children are scanned, so a meal that is not laid out is
        // not searched.
        for (int k = 0; k < a.mealListRecycler.getChildCount(); k++) {
            RecyclerView items = a.mealListRecycler.getChildAt(k).findViewById(R.id.itemsList);
            // A meal row without an item list is skipped rather than failing.
            View row = items == null ? null : Ui.rowWithText(items, text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }
}
