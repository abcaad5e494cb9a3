/*
 * Checks the day totals and per-meal sums of TrainerDietMealListActivity against known item
 * values, and that deleting one item lowers both. Meals and items are posted directly through the
 * app's Retrofit APIs instead of its screens. addMeal reads the new MealId back from the harness
 * backend. The gym checklist is applied before the screen opens because it switches the per-meal
 * sums on. mealRow, itemCount, mealName and text read the laid-out rows, while item reads the
 * backend table under its lock.
 */
package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.home.FeaturesDO;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietMealListActivity;
import com.elsaro.trainerapp.viewmodel.home.bo.HomeBo;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plan's meals with day totals (TrainerDietMealListActivity.calculateTotals). Two meals and
 * their items are posted as the app posts them (add-meal/, add-meal-items/ of TrainerAddMealPlan and
 * TrainerAddMealItem); trainer-diet-plans-meals/ answers them with the items inside the meals.
 * An item is deleted from its row's menu (MealItemMenuClickListener → onFilterApplied "MealItem" →
 * delete-workout-diet-plans/ with TypePlan MealItem); the screen reloads the meals and their totals.
 * Native graphics: the meal rows' font spans need real typefaces.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DietMealTotalsTest {

    /**
     * The content type sent with every post, passed as the parameter that each API method takes
     * for it.
     */
    static final String FORM = "application/x-www-form-urlencoded";

    /** Posts a meal of the plan day as TrainerAddMealPlanActivity.saveMealPlan does; returns its MealId. */
    static String addMeal(String planId, String dayId, String name) throws Exception {
        // execute() runs the call synchronously, so the meal row exists before the table is
        // scanned; only the plan id, name and day id vary between calls.
        TrainerDietPlanBO.dietPlanApi.addMealPlan(CalculatorConstants.authToken, FORM,
                planId, name, "08:00 AM", "", dayId, "", "1").execute();
        // The response body is not read; the MealId is found by matching plan and name in the
        // meals table, so meal names must be unique within a plan.
        for (java.util.Map<String, String> m : AppHarness.backend().table("meals")) {
            if (planId.equals(m.get("DietPlanId")) && name.equals(m.get("MealName"))) {
                return m.get("MealId");
            }
        }
        // Setup fails here when the post left no matching row.
        throw new AssertionError("meal not stored");
    }

    /** Posts an item of a meal as TrainerAddMealItemActivity.saveMealItem does. */
    static void addItem(String mealId, String name, String cal, String prot, String fat, String carb, String fiber) throws Exception {
        // Every item is 100 gm; an empty nutrient string is posted as it is, and the totals skip
        // it.
        TrainerDietPlanBO.dietPlanApi.addAddDietMealItem(CalculatorConstants.authToken, FORM,
                mealId, "", name, "100", "gm", prot, fat, carb, fiber, cal, "Veg").execute();
    }

    @Test
    public void totalsSumEveryItemAndDropByADeletedItem() throws Exception {
        AppHarness.signIn();
        // Applied before the screen opens, so meal rows are built with the calories breakdown.
        applyTheGymsChecklist();
        // Ids come from the clock so each run's meals stay apart; dayId adds 1 so the two ids
        // differ even if both calls read the same nanoTime.
        String planId = String.valueOf(System.nanoTime());
        String dayId = String.valueOf(System.nanoTime() + 1);
        String breakfast = addMeal(planId, dayId, "Breakfast");
        String lunch = addMeal(planId, dayId, "Lunch");
        // Expected day totals: calories 120.5+80+200=400.5, protein 4+6.25+4=14.25, carbs
        // 20+45=65, fats 2.5+4+0.5=7, fibre 3+1.5=4.5.
        addItem(breakfast, "Oats", "120.5", "4", "2.5", "20", "3");
        addItem(breakfast, "Milk", "80", "6.25", "4", "", "");
        addItem(lunch, "Rice", "200", "4", "0.5", "45", "1.5");

        Intent i = new Intent(Ui.app(), TrainerDietMealListActivity.class);
        i.putExtra("dietPlanId", planId);
        i.putExtra("dietPlanName", "Totals plan");
        i.putExtra("dayId", dayId);
        i.putExtra("screenType", "home");
        TrainerDietMealListActivity a = AppHarness.launch(TrainerDietMealListActivity.class, i);
        // The calories text ends with Kcal only once the totals are written, so the assertions
        // below read finished values.
        AppHarness.await(() -> a.caloriesText.getText().toString().endsWith("Kcal"));

        // Day totals skip empty values (Milk has no carbs or fibre).
        assertEquals("400.5 Kcal", a.caloriesText.getText().toString());
        assertEquals("14.25 gm", a.proteinText.getText().toString());
        // Whole results show without a decimal, for example 65 rather than 65.0.
        assertEquals("65 gm", a.carbsText.getText().toString());
        assertEquals("7 gm", a.fatsText.getText().toString());
        assertEquals("4.5 gm", a.fiberText.getText().toString());
        // Per-meal sums (shown where the gym's checklist has the calories breakdown).
        View[] meal = new View[1];
        AppHarness.await(() -> (meal[0] = mealRow(a, "Breakfast")) != null);
        // Breakfast alone: 120.5+80=200.5 KCal, protein 4+6.25=10.25, fats 2.5+4=6.5, carbs 20
        // (Milk's empty carbs add nothing).
        assertTrue(mealName(meal[0]).contains("(200.5 KCal)"));
        assertEquals("10.25 g", text(meal[0], R.id.proteinText));
        assertEquals("6.5 g", text(meal[0], R.id.fatsText));
        assertEquals("20 g", text(meal[0], R.id.carbsText));
        assertEquals("Protein", Ui.captionAbove(meal[0].findViewById(R.id.proteinText)));
        assertEquals("Carbs", Ui.captionAbove(meal[0].findViewById(R.id.carbsText)));
        assertEquals("Fats", Ui.captionAbove(meal[0].findViewById(R.id.fatsText)));
        assertEquals("Fibers", Ui.captionAbove(meal[0].findViewById(R.id.fiberText)));

        // Milk's menu → Delete → Yes: the item leaves the backend and the totals drop by its values.
        String milkId = item(breakfast, "Milk").get("ItemId");
        assertEquals(2, itemCount(meal[0]));
        // Milk is expected at index 1, after Oats, which was posted first.
        View milk = Ui.row(meal[0].findViewById(R.id.itemsList), 1);
        assertEquals("Milk\nQuantity: 100 gm", text(milk, R.id.itemNameText));
        milk.findViewById(R.id.menuButton).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's listener is called directly with the delete entry instead of tapping the
        // popup.
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        // An empty await lets the confirmation dialog be shown before it is fetched.
        AppHarness.await(() -> true);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete this meal item?", Shadows.shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The backend wait shows the delete was posted; the screen's reload is awaited separately
        // after it.
        AppHarness.await(() -> AppHarness.stored("meal-items", "ItemId", milkId) == null);
        assertNotNull(item(breakfast, "Oats"));
        // Without Milk: 400.5-80=320.5 Kcal, protein 14.25-6.25=8, fats 7-4=3; carbs and fibre
        // stay at 65 and 4.5 because Milk added none.
        AppHarness.await(() -> "320.5 Kcal".equals(a.caloriesText.getText().toString()));
        assertEquals("8 gm", a.proteinText.getText().toString());
        assertEquals("65 gm", a.carbsText.getText().toString());
        assertEquals("3 gm", a.fatsText.getText().toString());
        assertEquals("4.5 gm", a.fiberText.getText().toString());
        AppHarness.await(() -> mealRow(a, "Breakfast") != null && mealName(mealRow(a, "Breakfast")).contains("(120.5 KCal)"));
        // The row is fetched again instead of reusing meal[0], since the reload can bind new row
        // views.
        View after = mealRow(a, "Breakfast");
        assertEquals("4 g", text(after, R.id.proteinText));
        assertEquals(1, itemCount(after));
        assertEquals("Oats\nQuantity: 100 gm", text(Ui.row(after.findViewById(R.id.itemsList), 0), R.id.itemNameText));
    }

    /**
     * Applies the gym's checklist (check-trainer-features/) as the home page does after sign-in; it
     * decides whether meal rows show their own sums.
     */
    static void applyTheGymsChecklist() throws Exception {
        // The call uses the saved TRAINER_ID, or 0 when none is saved, together with the app type
        // string resource.
        Object data = HomeBo.homeApi.featuresCheck(CalculatorConstants.authToken, FORM,
                AppPrefs.getInstance().getString("TRAINER_ID", "0"), "", Ui.app().getString(R.string.AppType))
                .execute().body().getData();
        // The response data is untyped, so it is turned back into JSON and parsed as FeaturesDO to
        // reach its checklist.
        Gson gson = new Gson();
        AppApplication.applyChecklist(gson.fromJson(gson.toJson(data), FeaturesDO.class).getCheckList());
    }

    /** The laid-out meal row whose name starts with this meal's name, or null. */
    static View mealRow(TrainerDietMealListActivity a, String name) {
        // Only laid-out children are searched, so a meal scrolled out of view gives null;
        // startsWith is used because the name text also carries the KCal suffix.
        for (int k = 0; k < a.mealRecyclerView.getChildCount(); k++) {
            View row = a.mealRecyclerView.getChildAt(k);
            if (mealName(row).startsWith(name)) {
                return row;
            }
        }
        return null;
    }

    /** How many items the meal row's item list holds. */
    static int itemCount(View mealRow) {
        RecyclerView items = mealRow.findViewById(R.id.itemsList);
        // A meal row whose item list has no adapter yet counts as zero items.
        return items.getAdapter() == null ? 0 : items.getAdapter().getItemCount();
    }

    static String mealName(View mealRow) {
        return text(mealRow, R.id.mealNameText);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The stored item of the meal with this name, or null. */
    static Map<String, String> item(String mealId, String name) {
        // The scan runs while holding the backend's lock, and the match is copied into a new map
        // so callers read it outside the lock.
        synchronized (AppHarness.backend()) {
            for (Map<String, String> r : AppHarness.backend().table("meal-items")) {
                if (mealId.equals(r.get("MealId")) && name.equals(r.get("ItemName"))) {
                    return new LinkedHashMap<>(r);
                }
            }
        }
        return null;
    }
}
