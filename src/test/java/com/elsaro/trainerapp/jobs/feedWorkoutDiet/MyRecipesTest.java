/*
 * Covers the trainer's recipe screen against the backend's "food-items" table, where IsRecipe "1"
 * marks a recipe. The list shows only recipes, with quantity, unit and prep time, and a tap starts
 * the details screen with the item's MasterItemId as "recipeId". One test fills the shared table
 * to one row past a page boundary and drags the scroll view down to load each page of 20. Another
 * adds a recipe through the entry sheet, checks that quantity is required, then checks the stored
 * fields, the row and the details screen. toastShows is also used by the food-list tests to read
 * the app's toasts.
 */
package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.diet.MyRecipesActivity;
import com.elsaro.trainerapp.view.dashboard.diet.RecipeDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.diet.adapter.DietAdapter;
import com.elsaro.trainerapp.view.dashboard.diet.bottomsheets.FoodEntrySheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The trainer's recipe list; a recipe opens its details. */
@RunWith(RobolectricTestRunner.class)
public class MyRecipesTest {

    @Test
    public void recipesAreListedWithServingAndPrepTimeAndOpenTheirDetails() {
        String tag = Ui.unique();
        // The detail line joins Quantity, QuantityUnits and PrepTime, giving "1 bowl - 20".
        Map<String, String> recipe = Ui.rec("MasterItemId", Ui.newId(), "ItemName", "Dal soup " + tag, "IsRecipe", "1",
                "Quantity", "1", "QuantityUnits", "bowl", "PrepTime", "20", "Calories", "180");
        backend().table("food-items").add(0, recipe);
        backend().table("food-items").add(0, Ui.rec("MasterItemId", Ui.newId(), "ItemName", "Plain rice " + tag, "IsRecipe", "0"));
        AppHarness.nextStarted(AppHarness.signIn());

        // As the diet plans screen's recipes button starts it.
        MyRecipesActivity screen = AppHarness.launch(MyRecipesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyRecipesActivity.class));
        await(() -> Ui.row(screen.recipeRecycler, "Dal soup " + tag) != null);
        assertNull(Ui.row(screen.recipeRecycler, "Plain rice " + tag));   // a plain food is no recipe

        DietAdapter.FoodHolder row = (DietAdapter.FoodHolder) Ui.holder(screen.recipeRecycler, "Dal soup " + tag);
        assertEquals("1 bowl - 20", row.itemDetailText.getText().toString());
        row.itemView.performClick();
        // The tap only starts the details screen, so the started intent is read rather than a new
        // screen being driven.
        Intent next = AppHarness.nextStarted(screen);
        assertEquals(RecipeDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(recipe.get("MasterItemId"), next.getStringExtra("recipeId"));
    }

    @Test
    public void dragsToTheEndOfTheListShowTheLastRecipe() {
        AppHarness.nextStarted(AppHarness.signIn());
        String tag = Ui.unique();
        // One recipe more than whole pages of 20, so the last one is alone on its page.
        int total;
        // The count and the additions hold the backend's lock, so code that also synchronizes on
        // it cannot change the table between them and throw off the page arithmetic.
        synchronized (backend()) {
            int have = (int) backend().table("food-items").stream().filter(r -> "1".equals(r.get("IsRecipe"))).count();
            // Rounds up past the recipes already stored to whole pages plus one. With 45 present,
            // total = (45 / 20 + 1) × 20 + 1 = 61, so the loop adds 16 and the last page holds a
            // single row.
            total = (have / 20 + 1) * 20 + 1;
            for (int i = have; i < total; i++) {
                backend().table("food-items").add(Ui.rec("MasterItemId", Ui.newId(), "ItemName", "Soup " + i + " " + tag, "IsRecipe", "1"));
            }
        }
        try {
            MyRecipesActivity screen = AppHarness.launch(MyRecipesActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MyRecipesActivity.class));
            // Each page must be in before a drag asks for the next. For 61 the waits fall at 20,
            // 40 and 60 rows, each followed by a drag, and then the final wait for all 61.
            for (int loaded = 20; loaded < total; loaded += 20) {
                int rows = loaded;
                await(() -> screen.recipeRecycler.getAdapter().getItemCount() == rows);
                AppHarness.dragToEnd(screen.scrollView);
            }
            int all = total;
            await(() -> screen.recipeRecycler.getAdapter().getItemCount() == all);
        } finally {
            // The food list is shared with the other food screens' tests.
            synchronized (backend()) {
                // Removes every item whose name ends with this test's tag, and runs even if the
                // test fails midway.
                backend().table("food-items").removeIf(r -> String.valueOf(r.get("ItemName")).endsWith(" " + tag));
            }
        }
    }

    /** The app's toasts carry their text in their own view. */
    static boolean toastShows(String message) {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // A toast without its own view has no text to search, so it counts as not shown.
        return t != null && t.getView() != null && Ui.findText(t.getView(), message) != null;
    }

    private static String text(Activity a, int id) {
        // Reads a TextView's text by id, for the details screen's fields.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aRecipeEnteredInTheFormNeedsItsQuantityThenIsStoredListedAndShownInDetail() {
        String tag = Ui.unique();
        String categoryId = Ui.newId();
        backend().table("diet-categories").add(Ui.rec("DietCategoryId", categoryId, "DietCategoryName", "Soups " + tag, "IsSelf", "0"));
        // The trainer allows photos and camera when the form asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        AppHarness.nextStarted(AppHarness.signIn());

        MyRecipesActivity screen = AppHarness.launch(MyRecipesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyRecipesActivity.class));
        // Units and categories must load first, because the sheet's spinners are set by positions
        // in those lists.
        await(() -> screen.mealItemUnits != null && screen.dietCategory != null);
        AppHarness.tap(screen.addButton);
        // The add button opens the same entry sheet used for foods, here titled "Add Recipe" with
        // the recipe-only fields shown.
        FoodEntrySheet sheet = (FoodEntrySheet) screen.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET");
        assertEquals("Add Recipe", sheet.titleView.getText().toString());
        assertEquals(View.VISIBLE, sheet.recipeLayout.getVisibility());

        String name = "Tomato soup " + tag;
        sheet.itemNameField.setText(name);
        // Spinner positions follow the order of the loaded lists, so the index of "piece" in the
        // unit values, and of the new category's id, selects each one.
        sheet.unitsSpinner.setSelection(screen.mealItemUnits.getMealUnits().stream()
                .map(u -> u.getValue()).collect(Collectors.toList()).indexOf("piece"));
        List<String> categories = screen.dietCategory.getDietCategory().stream()
                .map(c -> c.getDietCategoryId()).collect(Collectors.toList());
        sheet.categorySpinner.setSelection(categories.indexOf(categoryId));
        sheet.vegCheckBox.setChecked(true);
        sheet.caloriesField.setText("310");
        sheet.proteinField.setText("9");
        // Fats are left blank; the details screen later shows them as "0 gm".
        sheet.fatsField.setText("");
        sheet.carbsField.setText("41");
        sheet.fibersField.setText("6");
        sheet.prepTimeField.setText("25");
        sheet.notesField.setText("Blend while hot.");
        AppHarness.dragUp(sheet);
        AppHarness.tap(sheet.saveButton);   // no quantity yet
        // Without a quantity, the save sets an error on that field and stores nothing.
        assertEquals("Enter quantity", String.valueOf(sheet.quantityField.getError()));
        assertTrue(backend().table("food-items").stream().noneMatch(f -> name.equals(f.get("ItemName"))));

        sheet.quantityField.setText("2");
        AppHarness.tap(sheet.saveButton);
        await(() -> toastShows("Recipe added successfully")
                && Ui.row(screen.recipeRecycler, name) != null);

        Map<String, String> stored = backend().table("food-items").stream()
                .filter(f -> name.equals(f.get("ItemName"))).findFirst().orElseThrow();
        assertEquals("1", stored.get("IsRecipe"));
        assertEquals("101", stored.get("TrainerUserId"));
        assertEquals("2", stored.get("Quantity"));
        assertEquals("piece", stored.get("QuantityUnits"));
        assertEquals("310", stored.get("Calories"));
        assertEquals("41", stored.get("CarbsInGms"));
        // The ticked veg box is stored as FoodType "1"; the other fields are stored as the form
        // held them.
        assertEquals("1", stored.get("FoodType"));
        assertEquals(categoryId, stored.get("DietCategoryId"));
        assertEquals("25", stored.get("PrepTime"));
        assertEquals("Blend while hot.", stored.get("Notes"));

        DietAdapter.FoodHolder row = (DietAdapter.FoodHolder) Ui.holder(screen.recipeRecycler, name);
        // The row shows quantity, unit and prep time, "2 piece - 25", plus the calories.
        assertEquals("2 piece - 25", row.itemDetailText.getText().toString());
        assertEquals("310", row.caloriesText.getText().toString());
        row.itemView.performClick();
        Intent next = AppHarness.nextStarted(screen);
        assertEquals(stored.get("MasterItemId"), next.getStringExtra("recipeId"));

        // The started intent is launched, to check that the details screen loads the stored recipe
        // by that id.
        RecipeDetailsActivity details = AppHarness.launch(RecipeDetailsActivity.class, next);
        await(() -> text(details, R.id.tvRecipeName).equals(name));
        assertEquals("Preparation time: 25 Mins", text(details, R.id.tvPrepTime));
        assertEquals("310 Kcal", text(details, R.id.tvCalories));
        assertEquals("41 gm", text(details, R.id.tvCarbs));
        assertEquals("0 gm", text(details, R.id.tvFats));
        assertEquals("Blend while hot.", text(details, R.id.tvNotesValue));
    }
}
