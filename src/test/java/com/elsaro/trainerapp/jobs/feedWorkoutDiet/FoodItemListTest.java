/*
 * Exercises the food item list of a meal under Robolectric: searching, filtering by category,
 * creating, editing and deleting the trainer's own foods, and adding a master food to a client's
 * meal with a scaled serving. Each test seeds the harness backend's tables with rows whose names
 * carry a unique tag. It then signs in, launches FoodItemListActivity with meal and client extras,
 * and waits for the asynchronous load before reading rows through Ui. The entry and serving sheets
 * are found by the tag "FILTER_SHEET", the category sheet by an empty tag. The last test recreates
 * the screen after clearing the serving sheet's statics, to mimic a killed process.
 */
package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.diet.FoodItemListActivity;
import com.elsaro.trainerapp.view.dashboard.diet.adapter.DietAdapter;
import com.elsaro.trainerapp.view.dashboard.diet.bottomsheets.AddFoodBottomSheet;
import com.elsaro.trainerapp.view.dashboard.diet.bottomsheets.FoodEntrySheet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.SelectOptionBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Map;

/** The food item list of a meal; searching, showing, editing and deleting master items (the trainer's own made with the add-food sheet). */
@RunWith(RobolectricTestRunner.class)
public class FoodItemListTest {

    /**
     * Casts the view holder that Ui finds for the row showing the name; rows of this list are
     * expected to be FoodHolders.
     */
    private static DietAdapter.FoodHolder holder(RecyclerView list, String name) {
        return (DietAdapter.FoodHolder) Ui.holder(list, name);
    }

    @Test
    public void foodsFoundBySearchShowTheirMacrosAndAnOwnItemCanBeDeleted() {
        // The tag makes every item name unique to this test, so a search for it matches only the
        // foods made here.
        String tag = Ui.unique();
        String client = Ui.newId();
        // A food of the gym's list, already in the meal.
        Map<String, String> oatsItem = Ui.rec("MasterItemId", Ui.newId(), "ItemName", "Oats " + tag, "Quantity", "40", "QuantityUnits", "gm",
                "Calories", "150", "ProtiensInGms", "5", "FatsInGms", "", "CarbsInGms", "27", "FibersInGms", "4",
                "IsLogged", "1", "IsSelfAdded", "0");
        // FatsInGms is empty to check the "--" placeholder; IsLogged 1 gives the "Added" suffix
        // and IsSelfAdded 0 hides the delete icon, all asserted below.
        backend().table("food-items").add(oatsItem);
        AppHarness.nextStarted(AppHarness.signIn());

        // As a meal's "add food" row of the diet plan starts it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FoodItemListActivity.class)
                .putExtra("mealId", "77").putExtra("clientId", client).putExtra("customerUserId", client);
        FoodItemListActivity screen = AppHarness.launch(FoodItemListActivity.class, open);
        RecyclerView list = screen.foodRecyclerView;
        // The loaded units and a shown add button are both awaited before the add-food flow is
        // started.
        await(() -> screen.mealItemUnits != null && screen.addImage.isShown());

        // The trainer's own food, made with the add-food sheet: a veg one.
        AppHarness.tap(screen.findViewById(R.id.addFoodImg));
        // The tap offers a choice that must be confirmed before the entry sheet appears.
        AppHarness.confirm();   // "Add Food"
        FoodEntrySheet entry = (FoodEntrySheet) screen.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET");
        AppHarness.type(entry.itemNameField, "Home shake " + tag);
        AppHarness.type(entry.quantityField, "1");
        AppHarness.type(entry.caloriesField, "220");
        AppHarness.type(entry.proteinField, "20");
        // Drags the sheet up so the veg box and the save button are shown when they are tapped.
        AppHarness.dragUp(entry);
        AppHarness.tap(entry.vegCheckBox);
        AppHarness.tap(entry.saveButton);
        // The save counts as done only when the result dialog shows and the store also holds the
        // new item; checking just one could race the other.
        await(() -> {
            android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && AppHarness.stored("food-items", "ItemName", "Home shake " + tag) != null;
        });
        Ui.confirm();

        // The search lists the foods that hold the searched text, and only those.
        screen.searchEdit.setText(tag);
        await(() -> Ui.row(list, "Oats " + tag) != null && Ui.row(list, "Home shake " + tag) != null);
        // Exactly the two tagged foods are listed, so the search returned nothing else.
        assertEquals(2, screen.dietList.size());

        DietAdapter.FoodHolder oats = holder(list, "Oats " + tag);
        assertEquals("40 gm - Added", oats.itemDetailText.getText().toString());
        assertEquals("--", oats.fatsText.getText().toString());
        // The gym's food, with IsSelfAdded 0, offers no delete.
        assertTrue(oats.deleteIcon.getVisibility() != View.VISIBLE);

        // Its pencil opens it with Veg ticked; an edit keeps it veg.
        AppHarness.tap(Ui.shown(list, "Home shake " + tag).findViewById(R.id.imgEdit));
        FoodEntrySheet edit = (FoodEntrySheet) screen.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET");
        assertTrue(edit.vegCheckBox.isChecked());
        AppHarness.type(edit.caloriesField, "230");
        AppHarness.dragUp(edit);
        AppHarness.tap(edit.saveButton);
        // Waits for the stored row to change, then checks that FoodType is still 1, so the veg
        // tick survived the edit.
        await(() -> "230".equals(AppHarness.stored("food-items", "ItemName", "Home shake " + tag).get("Calories")));
        assertEquals("1", AppHarness.stored("food-items", "ItemName", "Home shake " + tag).get("FoodType"));
        Ui.confirm();
        // The list reloads after the confirm, so the row is looked up again rather than reusing a
        // holder bound before the edit.
        await(() -> Ui.row(list, "Home shake " + tag) != null);

        DietAdapter.FoodHolder shakeRow = holder(list, "Home shake " + tag);
        // Unlike the gym's oats, the trainer's own food shows a delete icon.
        assertEquals(View.VISIBLE, shakeRow.deleteIcon.getVisibility());
        AppHarness.tap(shakeRow.itemView.findViewById(R.id.imgDelete));   // the row's delete picture
        await(() -> Ui.row(list, "Home shake " + tag) == null);
        // The delete removes both the row and the stored item.
        assertNull(AppHarness.stored("food-items", "ItemName", "Home shake " + tag));
    }

    @Test
    public void aCategoryFilterHoldsThroughASearchAndAPickedFoodJoinsTheClientsMeal() {
        String tag = Ui.unique();
        String client = Ui.newId();
        String mealId = Ui.newId();
        String cereals = Ui.newId();
        String drinks = Ui.newId();
        // Two gym categories (IsSelf 0), one for each food, so that a filter can show one food and
        // hide the other.
        backend().table("diet-categories").add(Ui.rec("DietCategoryId", cereals, "DietCategoryName", "Cereals " + tag, "IsSelf", "0"));
        backend().table("diet-categories").add(Ui.rec("DietCategoryId", drinks, "DietCategoryName", "Drinks " + tag, "IsSelf", "0"));
        Map<String, String> oats = Ui.rec("MasterItemId", Ui.newId(), "ItemName", "Oats " + tag, "Quantity", "40", "QuantityUnits", "gm",
                "QuantityInGms", "40", "Calories", "150", "ProtiensInGms", "5", "FatsInGms", "3", "CarbsInGms", "27", "FibersInGms", "4",
                "IsVeg", "1", "PrimarySource", "Veg", "DietCategoryId", cereals, "CatergoryId", cereals, "CatergoryName", "Cereals " + tag,
                "IsLogged", "0", "IsSelfAdded", "0");
        Map<String, String> juice = Ui.rec("MasterItemId", Ui.newId(), "ItemName", "Orange juice " + tag, "Quantity", "1", "QuantityUnits", "glass",
                "Calories", "110", "DietCategoryId", drinks, "CatergoryId", drinks, "IsLogged", "0", "IsSelfAdded", "0");
        backend().table("food-items").add(0, oats);
        backend().table("food-items").add(0, juice);
        AppHarness.nextStarted(AppHarness.signIn());

        // As the "add food" row of a client's meal starts it (FoodItemOpenClickListener).
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FoodItemListActivity.class)
                .putExtra("mealId", mealId).putExtra("clientId", client).putExtra("customerUserId", client);
        FoodItemListActivity screen = AppHarness.launch(FoodItemListActivity.class, open);
        RecyclerView list = screen.foodRecyclerView;
        // The screen's categories must be loaded as well, because the filter sheet below lists
        // them.
        await(() -> screen.dietCategory != null && Ui.row(list, "Oats " + tag) != null && Ui.row(list, "Orange juice " + tag) != null);

        // The filter icon offers the categories; picking one reloads the list for it.
        screen.filterImage.performClick();
        // Lets the sheet's show transaction commit so the fragment can be found.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        SelectOptionBottomSheet categories = (SelectOptionBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("");
        Ui.clickText(categories.optionsList, "Cereals " + tag);
        await(() -> Ui.row(list, "Oats " + tag) != null);
        assertEquals("Selected Category Cereals " + tag, screen.selectedCategoryText.getText().toString());
        assertEquals(View.VISIBLE, screen.mainFilterRelative.getVisibility());
        // The drinks food is filtered out.
        assertNull(Ui.row(list, "Orange juice " + tag));

        // A search reloads the list and keeps the category.
        screen.searchEdit.setText("Oa");
        // After the reload the oats still show and the juice stays hidden, so the search kept the
        // category.
        await(() -> Ui.row(list, "Oats " + tag) != null);
        assertNull(Ui.row(list, "Orange juice " + tag));

        // Tapping the food opens its serving sheet; 80 gm instead of its 40 gm doubles the macros.
        holder(list, "Oats " + tag).itemView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AddFoodBottomSheet sheet = (AddFoodBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET");
        assertEquals("Oats " + tag, sheet.itemNameText.getText().toString());
        assertEquals("gm", sheet.unitSpinner.getSelectedItem().toString());
        // Macros scale by the entered quantity over the food's 40 gm: 80 / 40 = 2, so 150 Kcal
        // becomes 300.
        sheet.quantityInput.setText("80");
        assertEquals("300 Kcal", sheet.caloriesText.getText().toString());
        sheet.addButton.performClick();
        // The list row keeps the master item's 40 gm; only the meal item gets the 80 gm serving.
        await(() -> MyRecipesTest.toastShows("Food item added successfully.")
                && holder(list, "Oats " + tag).itemDetailText.getText().toString().equals("40 gm - Added"));

        // The added meal item is found by the client id, which is new for this test.
        Map<String, String> item = backend().table("meal-items").stream()
                .filter(m -> client.equals(m.get("CustomerUserId"))).findFirst().orElseThrow();
        assertEquals(mealId, item.get("MealId"));
        assertEquals(oats.get("MasterItemId"), item.get("MasterItemId"));
        assertEquals("Oats " + tag, item.get("ItemName"));
        assertEquals("80", item.get("Quantity"));
        assertEquals("gm", item.get("QuantityUnits"));
        assertEquals("80", item.get("QuantityInGms"));
        // Each macro is the master value times 2: calories 150 to 300, protein 5 to 10, fats 3 to
        // 6, carbs 27 to 54, fibre 4 to 8.
        assertEquals("300", item.get("Calories"));
        assertEquals("10", item.get("ProtiensInGms"));
        assertEquals("6", item.get("FatsInGms"));
        assertEquals("54", item.get("CarbsInGms"));
        assertEquals("8", item.get("FibersInGms"));
        // The meal item carries the master food's category and is marked as added by the trainer.
        assertEquals(cereals, item.get("DietCategoryId"));
        assertEquals("1", item.get("IsAddedByTrainer"));
    }

    @Test
    public void aServingSheetRestoredAfterTheProcessWasKilledClosesAndTheFoodCanBeOpenedAgain() {
        String tag = Ui.unique();
        String client = Ui.newId();
        backend().table("food-items").add(0, Ui.rec("MasterItemId", Ui.newId(), "ItemName", "Rice " + tag, "Quantity", "100", "QuantityUnits", "gm",
                "QuantityInGms", "100", "Calories", "130", "ProtiensInGms", "3", "FatsInGms", "0", "CarbsInGms", "28", "FibersInGms", "0",
                "IsLogged", "0", "IsSelfAdded", "0"));
        AppHarness.nextStarted(AppHarness.signIn());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FoodItemListActivity.class)
                .putExtra("mealId", Ui.newId()).putExtra("clientId", client).putExtra("customerUserId", client);
        // A controller is used so the screen can be recreated from its saved state.
        org.robolectric.android.controller.ActivityController<FoodItemListActivity> controller =
                org.robolectric.Robolectric.buildActivity(FoodItemListActivity.class, open).setup();
        await(() -> Ui.row(controller.get().foodRecyclerView, "Rice " + tag) != null);
        holder(controller.get().foodRecyclerView, "Rice " + tag).itemView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The tap opened the serving sheet under its tag before the process is killed.
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("FILTER_SHEET") instanceof AddFoodBottomSheet);

        // The process dies with the sheet open; the system restores the list and its sheet.
        AddFoodBottomSheet.dietItem = null;
        AddFoodBottomSheet.mealItem = null;
        AddFoodBottomSheet.sessionId = null;
        AddFoodBottomSheet.sourceType = null;
        controller.recreate();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        FoodItemListActivity screen = controller.get();
        // The restored sheet has no food to show and is expected to be gone rather than left open.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET"));
        await(() -> Ui.row(screen.foodRecyclerView, "Rice " + tag) != null);
        // The food can still be opened after the restore, and the fresh sheet shows its name.
        holder(screen.foodRecyclerView, "Rice " + tag).itemView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AddFoodBottomSheet sheet = (AddFoodBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET");
        assertEquals("Rice " + tag, sheet.itemNameText.getText().toString());
    }
}
