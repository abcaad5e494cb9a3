/*
 * Drives NewDietPlanActivity under Robolectric against the AppHarness backend to check a client's
 * macro totals, deleting foods and meals, day notes, and copying meals from other plans. Each test
 * signs in and builds its data in one of two ways: by posting straight through
 * TrainerDietPlanBO.dietPlanApi, or by walking the app's screens through Plans. It then launches
 * the plan screen with the extras its callers send, and waits with AppHarness.await until the view
 * or a backend table reaches the expected state. The static helpers find meal and food rows by
 * walking the recycler views as bound, and they read or change backend rows under the backend's
 * lock. Ids come from System.nanoTime and names from Ui.unique or a shared tag, so rows already in
 * the backend cannot match.
 */
package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.view.dashboard.general.MealSelectBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.InputBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet.DaySelectSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet.DietOperationsSheet;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/**
 * A client's day in NewDietPlanActivity — consumed/target macros and the calorie progress
 * (computeMealMacros). The trainer assigns the plan, adds two meals of the client's day and three
 * items as the app posts them (assign-diet-plans/, change-meal-info/, add-customer-meal-items/);
 * the client then logs one item and adds one himself (his app, not this one: written into the
 * store as the server holds them). customer-diet-plan/ answers the meals with their items.
 * Native graphics: the meal rows' font spans need real typefaces.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewDietPlanMacrosTest {

    /**
     * Content type sent with every direct API call below.
     */
    static final String FORM = "application/x-www-form-urlencoded";

    /** Posts a meal of the client's day as TrainerAddMealPlanActivity.saveMealPlan does (client mode). */
    static String addMeal(String planId, String clientId, String name) throws Exception {
        // The response is not read; the new MealId is found afterwards by scanning the stored
        // meals table.
        TrainerDietPlanBO.dietPlanApi.addEditCustomMealSchedule(CalculatorConstants.authToken, FORM,
                planId, name, "08:00 AM", "", clientId, "", "", "", "1").execute();
        // A row must match both the client and the meal name; the first such row wins.
        for (Map<String, String> m : AppHarness.backend().table("meals")) {
            if (clientId.equals(m.get("CustomerUserId")) && name.equals(m.get("MealName"))) {
                return m.get("MealId");
            }
        }
        // Reached when the post stored nothing matching, so the test fails here instead of later
        // with a null id.
        throw new AssertionError("meal not stored");
    }

    /** Posts a food of a client's meal as TrainerDietPlanBO.addFoodToPlan does for a client. */
    static void addItem(String mealId, String clientId, String name, String cal, String prot, String fat, String carb, String fiber) throws Exception {
        // Every item is posted as 100 gm, so the macro strings passed are exactly what the screen
        // sums. The trainer id comes from the signed-in preferences, or "0" when none is stored.
        TrainerDietPlanBO.dietPlanApi.addFoodItemInCustomPlan(CalculatorConstants.authToken, FORM,
                AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), mealId, "", name, "100", "gm",
                cal, prot, fat, carb, fiber, "Veg", "1", "", "100", "", "", "", "", clientId, "1").execute();
    }

    /**
     * Expected totals, traced. Consumed adds the items carrying a RecordId: eggs 300 plus apple
     * 100 = 400 kcal, protein 20 + 0.5 = 20.5, carbs 2 + 25 = 27, fats 22 + 0.3 = 22.3, fibers 0 +
     * 4 = 4. Target adds the trainer's items: eggs 300 plus rice 200 = 500 kcal, protein 24, carbs
     * 47, fats 22.5, fibers 1.5.
     */
    @Test
    public void consumedCountsLoggedItemsAndTargetCountsTrainerAndUnloggedItems() throws Exception {
        AppHarness.signIn();
        // nanoTime gives ids that no other row of the backend holds. Adding one keeps the plan id
        // apart from the client id even if both reads return the same value.
        String clientId = String.valueOf(System.nanoTime());
        String planId = String.valueOf(System.nanoTime() + 1);
        // The plan is assigned to the client before any meal is posted against it.
        TrainerDietPlanBO.dietPlanApi.assignClientDietPlan(CalculatorConstants.authToken, FORM, clientId, planId,
                AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), "7", "2025-01-06", "").execute();
        String breakfast = addMeal(planId, clientId, "Breakfast");
        String lunch = addMeal(planId, clientId, "Lunch");
        // Eggs go to breakfast and rice to lunch, so marking breakfast's items below marks only
        // the eggs.
        addItem(breakfast, clientId, "Eggs", "300", "20", "22", "2", "0");
        addItem(lunch, clientId, "Rice", "200", "4", "0.5", "45", "1.5");
        // The client logs the eggs and adds an apple of his own (IsAddedByTrainer 0).
        synchronized (AppHarness.backend()) {
            for (Map<String, String> item : AppHarness.backend().table("meal-items")) {
                if (breakfast.equals(item.get("MealId"))) {
                    // A RecordId is what marks an item as logged here; the prefix and client id
                    // keep it unique.
                    item.put("RecordId", "log-" + clientId);
                }
            }
        }
        // Written straight into the store with IsAddedByTrainer 0 and a RecordId, so it counts
        // toward consumed but not toward the target.
        Ui.put("meal-items", Map.of("MealId", breakfast, "CustomerUserId", clientId, "ItemName", "Apple",
                "RecordId", "own-" + clientId, "IsAddedByTrainer", "0", "Calories", "100", "ProtiensInGms", "0.5",
                "CarbsInGms", "25", "FatsInGms", "0.3", "FibersInGms", "4"));

        Intent i = new Intent(Ui.app(), NewDietPlanActivity.class);
        i.putExtra("clientId", clientId);
        i.putExtra("clientName", "Kiran T");
        i.putExtra("dietPlanName", "Client day");
        // These extras open the screen on the client's day, for the clientId the data above was
        // posted under.
        i.putExtra("screenType", "client");
        i.putExtra("dietPlanType", "DailyDiet");
        NewDietPlanActivity a = AppHarness.launch(NewDietPlanActivity.class, i);
        // The macro texts hold a slash only once both sums are shown, so this waits out the load
        // before any value is read.
        AppHarness.await(() -> a.caloriesText.getText().toString().contains("/"));

        // Logged trainer item 300 kcal, unlogged item 200 kcal, the client's own item 100 kcal.
        assertEquals("400/500 Kcal", a.caloriesText.getText().toString());
        assertEquals("20.5/24 gm", a.proteinText.getText().toString());
        assertEquals("27/47 gm", a.carbsText.getText().toString());
        assertEquals("22.3/22.5 gm", a.fatsText.getText().toString());
        assertEquals("4/1.5 gm", a.fibersText.getText().toString());
        // 400 of 500 kcal is 80 percent; the bar follows calories only, while fibers may run past
        // their target (4 over 1.5).
        assertEquals(80, a.macroProgressBar.getProgress());
        // Each value stands under its caption.
        assertEquals("Calories", Ui.captionAbove(a.caloriesText));
        assertEquals("Protein", Ui.captionAbove(a.proteinText));
        assertEquals("Carbs", Ui.captionAbove(a.carbsText));
        assertEquals("Fats", Ui.captionAbove(a.fatsText));
        assertEquals("Fibers", Ui.captionAbove(a.fibersText));
    }

    /**
     * A plan's food is deleted from its row's menu (Delete → Yes), and a whole meal from its
     * row's delete icon (Yes): the backend no longer holds them (delete-workout-diet-plans/ with
     * TypePlan MealItem / Meal) and the reloaded list no longer shows them; the rest stays.
     */
    @Test
    public void aDeletedFoodAndADeletedMealLeaveThePlanAndTheList() throws Exception {
        // Takes and discards the intent that the sign-in starts.
        AppHarness.nextStarted(AppHarness.signIn());
        // A daily plan, two meals and three foods of the gym's list, through the app's screens.
        String tag = Ui.unique("");
        Plans.gymFood("Oats" + tag, "100", "gm", "380", "13", "7", "67", "10");
        Plans.gymFood("Milk" + tag, "100", "gm", "60", "3.2", "3.3", "4.8", "0");
        Plans.gymFood("Rice" + tag, "100", "gm", "200", "4", "0.5", "45", "1.5");
        Intent i = Plans.newDietPlan(Ui.unique("Delete plan"), "");
        String breakfast = Plans.newMeal(i, "Breakfast" + tag);
        String lunch = Plans.newMeal(i, "Lunch" + tag);
        Plans.pickFood(i, "Lunch" + tag, "Rice" + tag);
        Plans.pickFood(i, "Breakfast" + tag, "Oats" + tag);
        Plans.pickFood(i, "Breakfast" + tag, "Milk" + tag);
        NewDietPlanActivity a = AppHarness.launch(NewDietPlanActivity.class, i);
        // A one-element array lets the lambda hand the found row out, since a lambda cannot assign
        // a local variable.
        View[] milk = new View[1];
        // The row text joins name and quantity with a newline, as the item list binds it; waiting
        // for it also waits for the list to load.
        AppHarness.await(() -> (milk[0] = foodRow(a, "Milk" + tag + "\nQuantity: 100 gm")) != null);
        // Read once the row shows, when the item is stored; this id is what the delete must
        // remove.
        String milkId = item(breakfast, "Milk" + tag);
        // Both foods of breakfast are drawn in its row, each on screen once scrolled to.
        for (String food : new String[] {"Oats" + tag, "Milk" + tag}) {
            View shown = Ui.findText(a.mealListRecycler, food + "\nQuantity: 100 gm");
            // A row can be bound yet off screen, so it is scrolled into view before the on-screen
            // check.
            if (shown != null) {
                shown.requestRectangleOnScreen(new android.graphics.Rect(0, 0, shown.getWidth(), shown.getHeight()), true);
            }
            assertTrue(food + " not on screen", shown != null && Ui.onScreen(shown));
        }

        milk[0].findViewById(R.id.menuButton).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's listener is called directly with its delete item, as tapping that entry
        // would.
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        // The condition is already true, so the wait returns after its first check, before the
        // confirmation dialog is read.
        AppHarness.await(() -> true);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete this meal item?", Shadows.shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The backend must drop the item first. Then the reloaded list must lose milk yet keep
        // oats, so a list cleared entirely would not pass.
        AppHarness.await(() -> AppHarness.stored("meal-items", "ItemId", milkId) == null);
        AppHarness.await(() -> foodRow(a, "Milk" + tag + "\nQuantity: 100 gm") == null && foodRow(a, "Oats" + tag + "\nQuantity: 100 gm") != null);
        assertNotNull(item(breakfast, "Oats" + tag));

        // Lunch's delete icon → Yes removes the meal; breakfast stays.
        View lunchRow = mealRow(a, "Rice" + tag + "\nQuantity: 100 gm");
        lunchRow.findViewById(R.id.deleteIcon).performClick();
        AppHarness.await(() -> true);
        AlertDialog confirmMeal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete this diet schedule?", Shadows.shadowOf(confirmMeal).getMessage().toString());
        confirmMeal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.await(() -> AppHarness.stored("meals", "MealId", lunch) == null);
        AppHarness.await(() -> foodRow(a, "Rice" + tag + "\nQuantity: 100 gm") == null && foodRow(a, "Oats" + tag + "\nQuantity: 100 gm") != null);
        // Breakfast must survive the lunch delete and milk must stay gone, so each delete touched
        // only its own target.
        assertNotNull(AppHarness.stored("meals", "MealId", breakfast));
        assertNull(AppHarness.stored("meal-items", "ItemId", milkId));
    }

    /**
     * On a weekly plan the options' "Add/Edit Day Note" saves the note on today's day of the
     * plan (add-day-meal-notes/, today's DayId) and the screen shows it under the day.
     */
    @Test
    public void aDayNoteIsStoredOnTodaysDayAndShown() {
        AppHarness.nextStarted(AppHarness.signIn());
        // A weekly plan from My Diet Plans; its days are the server's, Monday to Sunday.
        Intent i = Plans.newDietPlan(Ui.unique("Week plan"), "", true);
        String planId = i.getStringExtra("dietPlanId");
        // Today's English day name, such as Monday, is how a diet-days row is matched to today;
        // the test runs on whatever day the clock gives.
        String todayName = java.time.LocalDate.now().getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH);
        String todayId = null;
        String otherId = null;
        // Splits the plan's days into today's and one other, the last non-today day seen; the end
        // checks that the other day gets no note.
        for (Map<String, String> d : AppHarness.backend().table("diet-days")) {
            if (planId.equals(d.get("DietPlanId"))) {
                if (todayName.equals(d.get("DayName"))) {
                    todayId = d.get("DayId");
                } else {
                    otherId = d.get("DayId");
                }
            }
        }
        // Copied into locals assigned once, so the lambdas below may capture them.
        String today = todayId;
        String other = otherId;
        NewDietPlanActivity a = AppHarness.launch(NewDietPlanActivity.class, i);
        AppHarness.await(() -> a.weeklyDietRecycler.getAdapter() != null);
        // The screen opens on today's day, and the note area stays hidden while the day has no
        // note.
        assertEquals(today, a.dayId);
        assertEquals(View.GONE, a.dayNotesLayout.getVisibility());

        operation(a, "Add/Edit Day Note");
        // The sheet can be found before its save button is set, hence both checks.
        AppHarness.await(() -> Ui.fragment(a, InputBottomSheet.class) != null && Ui.fragment(a, InputBottomSheet.class).saveButton != null);
        InputBottomSheet sheet = Ui.fragment(a, InputBottomSheet.class);
        sheet.inputField.setText("Drink 3 litres of water");
        sheet.saveButton.performClick();

        // Checks the stored row under today's DayId first, then the screen showing the note.
        AppHarness.await(() -> "Drink 3 litres of water".equals(AppHarness.stored("diet-days", "DayId", today).get("DayNotes")));
        AppHarness.await(() -> a.dayNotesLayout.getVisibility() == View.VISIBLE);
        assertEquals("Drink 3 litres of water", a.dayNoteText.getText().toString());
        // Another day of the same plan keeps an empty note, so the note went to one day only.
        assertEquals("", AppHarness.stored("diet-days", "DayId", other).get("DayNotes"));
    }

    /**
     * "Copy From Template" opens the trainer's plan list to copy from, into this plan: a
     * plan's "Select Plan" lists its meals that have food, and the meal tapped is copied with its
     * food into this plan. A public plan (public and requested) gets the gym notice instead, and
     * its meals cannot be deleted.
     */
    @Test
    public void copyFromTemplateCopiesAPickedMealAndAPublicPlanBlocksCopyAndDelete() throws Exception {
        // Takes and discards the intent that the sign-in starts.
        AppHarness.nextStarted(AppHarness.signIn());
        // A daily plan, its meal with a food of the gym's list and an empty meal, through the app's screens.
        String tag = Ui.unique("");
        Plans.gymFood("Oats" + tag, "100", "gm", "380", "13", "7", "67", "10");
        String source = Ui.unique("Copy plan");
        String planId = Plans.newDietPlan(source, "").getStringExtra("dietPlanId");
        // An intent for the source plan, built as the plan list builds it and marked private; its
        // meals and food are added through it.
        Intent made = plan(planId, "0");
        String breakfast = Plans.newMeal(made, "Breakfast" + tag);
        Plans.pickFood(made, "Breakfast" + tag, "Oats" + tag);
        // Lunch stays empty, so the meal picker must leave it out.
        Plans.newMeal(made, "Lunch" + tag);
        String target = Plans.newDietPlan(Ui.unique("Copy to"), "").getStringExtra("dietPlanId");

        NewDietPlanActivity a = AppHarness.launch(NewDietPlanActivity.class, plan(target, "0"));
        // Waits for the screen's pending requests to be answered before the options are used.
        AppHarness.awaitAnswers();
        operation(a, "Copy From Template");
        // The list must open in copy mode and be told which plan receives the copy and what it
        // copies from.
        Intent pick = Ui.awaitStarted(a, TrainerDietPlanListActivity.class);
        assertEquals("copyDiet", pick.getStringExtra("screenType"));
        assertEquals(target, pick.getStringExtra("copyToDietPlanId"));
        assertEquals("TEMPLATE", pick.getStringExtra("copyFrom"));
        TrainerDietPlanListActivity list = AppHarness.launch(TrainerDietPlanListActivity.class, pick);
        // Searching the unique name leaves one matching row to take Select Plan from.
        list.searchEdit.setText(source);
        AppHarness.tap(Ui.findText(Ui.awaitRow(list.dietPlanRecycler, source), "Select Plan"));
        MealSelectBottomSheet sheet = Ui.fragment(list, MealSelectBottomSheet.class);
        View meal = Ui.findText(Ui.awaitRow(sheet.recyclerView, "Breakfast" + tag), "Breakfast" + tag);
        // Lunch has no food, so the picker lists no row for it.
        assertNull(Ui.findText(sheet.recyclerView, "Lunch" + tag));
        // The text view may carry no click listener, so the loop climbs to the nearest parent that
        // does; it relies on such a parent existing.
        while (!meal.hasOnClickListeners()) {
            meal = (View) meal.getParent();
        }
        AppHarness.tap(meal);
        // Waits for the first copy's dialog and answers it before the weekly copy starts.
        copied();
        // A weekly plan's "Select Plan" lists its days with food; "Copy Day" copies that day's meals.
        String week = Ui.unique("Week plan");
        Intent weekly = Plans.newDietPlan(week, "", true);
        NewDietPlanActivity w = AppHarness.launch(NewDietPlanActivity.class, weekly);
        // A weekly plan's screen picks the day it shows; that DayId is needed before a meal can go
        // on the day.
        AppHarness.await(() -> !w.dayId.isEmpty());
        Plans.newMeal(weekly, "Dinner" + tag, w.dayId);
        Plans.gymFood("Rice" + tag, "100", "gm", "130", "3", "0", "28", "0");
        Plans.pickFood(weekly, "Dinner" + tag, "Rice" + tag);
        // The same copy intent opens the list again, now to copy from the weekly plan into the
        // same target.
        TrainerDietPlanListActivity days = AppHarness.launch(TrainerDietPlanListActivity.class, pick);
        days.searchEdit.setText(week);
        AppHarness.tap(Ui.findText(Ui.awaitRow(days.dietPlanRecycler, week), "Select Plan"));
        // The day's row is found by the stored name of the DayId the screen chose.
        View day = Ui.awaitRow(Ui.fragment(days, DaySelectSheet.class).recyclerView, AppHarness.stored("diet-days", "DayId", w.dayId).get("DayName"));
        AppHarness.tap(Ui.findText(day, "Copy Day"));
        copied();
        // A fresh screen of the target must now show both copied foods: the daily plan's oats and
        // the weekly day's rice.
        NewDietPlanActivity copies = AppHarness.launch(NewDietPlanActivity.class, plan(target, "0"));
        AppHarness.await(() -> foodRow(copies, "Oats" + tag + "\nQuantity: 100 gm") != null
                && foodRow(copies, "Rice" + tag + "\nQuantity: 100 gm") != null);

        // Reopened as public and requested, since plan() sets both extras from one flag.
        NewDietPlanActivity pub = AppHarness.launch(NewDietPlanActivity.class, plan(planId, "1"));
        AppHarness.await(() -> foodRow(pub, "Oats" + tag + "\nQuantity: 100 gm") != null);
        operation(pub, "Copy From Template");
        AppHarness.await(() -> true);
        assertEquals("Your Diet Plan is now Public. \n\nYou will require permission from gym management to copy diet schedule from another diet plan.",
                String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // The notice takes the list's place, and no copy screen is started.
        assertTrue(!Ui.started(pub, TrainerDietPlanListActivity.class));

        mealRow(pub, "Oats" + tag + "\nQuantity: 100 gm").findViewById(R.id.deleteIcon).performClick();
        AppHarness.await(() -> true);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your Diet Plan is now Public. \n\nYou will require permission from gym management to delete diet schedule.",
                String.valueOf(Shadows.shadowOf(notice).getMessage()));
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.await(() -> true);
        // Even after the notice is accepted the meal is still stored, so the delete icon removed
        // nothing.
        assertNotNull(AppHarness.stored("meals", "MealId", breakfast));
    }

    /** Waits for the plan list's "Meals have been copied" and answers it. */
    private static void copied() {
        // Matches the message as well, because the latest dialog may still be an earlier one;
        // String.valueOf keeps a null message from throwing.
        AppHarness.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "Meals have been copied".equals(String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        AppHarness.confirm();
    }

    /** The intent the trainer's plan list builds for one of its daily plans (DietPlanEditClickListener). */
    private static Intent plan(String planId, String isPublic) {
        // The name is always "Copy plan" whatever the plan; only the id and the flags differ, and
        // isRequested takes the same value as isPublic.
        Intent i = new Intent(Ui.app(), NewDietPlanActivity.class);
        i.putExtra("dietPlanId", planId);
        i.putExtra("dietPlanName", "Copy plan");
        i.putExtra("isPublic", isPublic);
        i.putExtra("isRequested", isPublic);
        i.putExtra("screenType", "home");
        i.putExtra("dietPlanType", "DailyDiet");
        return i;
    }

    /** Opens the options sheet from the screen's button and taps the operation with this label. */
    private static void operation(NewDietPlanActivity a, String label) {
        // The options sheet binds its list after it is shown, so the wait covers the fragment, its
        // recycler and its adapter.
        a.optionsFab.performClick();
        AppHarness.await(() -> Ui.fragment(a, DietOperationsSheet.class) != null
                && Ui.fragment(a, DietOperationsSheet.class).recyclerView != null
                && Ui.fragment(a, DietOperationsSheet.class).recyclerView.getAdapter() != null);
        RecyclerView list = Ui.fragment(a, DietOperationsSheet.class).recyclerView;
        // Rows are bound one by one through Ui.row and searched for the label; the click goes to
        // the row's container view.
        for (int k = 0; k < list.getAdapter().getItemCount(); k++) {
            View row = Ui.row(list, k);
            if (Ui.findText(row, label) != null) {
                row.findViewById(R.id.container).performClick();
                AppHarness.await(() -> true);
                return;
            }
        }
        // A missing label fails the test and names the label.
        throw new AssertionError("no operation " + label);
    }

    /** The ItemId of the meal's item of that name in the backend, or null. */
    private static String item(String mealId, String name) {
        // Reads under the same lock as the edit above; the first row matching both meal and name
        // wins.
        synchronized (AppHarness.backend()) {
            for (Map<String, String> r : AppHarness.backend().table("meal-items")) {
                if (mealId.equals(r.get("MealId")) && name.equals(r.get("ItemName"))) {
                    return r.get("ItemId");
                }
            }
        }
        return null;
    }

    /** The food row showing this text in any meal of the screen's meal list (bound as the lists bind it), or null. */
    private static View foodRow(NewDietPlanActivity a, String text) {
        // Finds the meal first, then searches only that meal's item list; returns null if either
        // is absent.
        View meal = mealRow(a, text);
        if (meal == null) {
            return null;
        }
        // No null check is needed here, because mealRow only returns rows whose item list has an
        // adapter.
        RecyclerView items = meal.findViewById(R.id.itemsList);
        for (int n = 0; n < items.getAdapter().getItemCount(); n++) {
            View row = Ui.row(items, n);
            if (Ui.findText(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    /** The meal row of the screen's meal list whose foods include one showing this text, or null. */
    private static View mealRow(NewDietPlanActivity a, String text) {
        RecyclerView meals = a.mealListRecycler;
        // A hidden or unbound list counts as empty, so the lookups return null rather than reading
        // stale rows.
        if (meals.getAdapter() == null || meals.getVisibility() != View.VISIBLE) {
            return null;
        }
        for (int k = 0; k < meals.getAdapter().getItemCount(); k++) {
            View meal = Ui.row(meals, k);
            RecyclerView items = meal.findViewById(R.id.itemsList);
            // Meal rows without a bound item list are skipped rather than failing.
            if (items == null || items.getAdapter() == null) {
                continue;
            }
            for (int n = 0; n < items.getAdapter().getItemCount(); n++) {
                if (Ui.findText(Ui.row(items, n), text) != null) {
                    return meal;
                }
            }
        }
        return null;
    }
}
