/*
 * Checks the trainer's own diet plan list as opened by Plans.myDietPlans. It covers the row
 * details of an incomplete and a complete plan, copying a plan from its row's popup menu, and
 * paged loading on a drag to the end. Plans are made through the app's screens via Plans, and
 * backend rows read with AppHarness.stored tie what is shown to what was posted. The search field
 * narrows the list to one name or prefix before each row is looked up.
 */
package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/** The trainer's diet plans (TrainerDietPlanListActivity, "home" as Settings opens it), made through its create and meal screens; a plan copied from its row's menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the meal rows' font styles
public class DietPlanListTest {

    @Test
    public void trainersDietPlansAreListedWithTheirDetailsAndCopiedFromTheirMenu() throws Exception {
        AppHarness.nextStarted(AppHarness.signIn());
        // Two plans created from My Diet Plans (as Settings opens it) through the create screen,
        // the second with a meal and its food.
        String name = Ui.unique("Keto");
        String other = Ui.unique("Paleo");
        // The food plan is made first and the 14-day plan second; each is found later by its
        // unique name.
        Plans.dietPlanWithFood(other, "", false);
        Plans.newDietPlan(name, "14");
        String planId = AppHarness.stored("diet-plans", "DietPlanName", name).get("DietPlanId");

        TrainerDietPlanListActivity a = Plans.myDietPlans();
        a.searchEdit.setText(name);

        // The plan's row shows its name, its length, its date and that it has no meals yet; a
        // plan without length shows "--".
        View row = Ui.awaitRow(a.dietPlanRecycler, name);
        assertTrue(Ui.shows(row, "14 Days"));
        assertTrue(Ui.shows(row, "Created on " + LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
        assertTrue(Ui.shows(row, "Plan is incomplete"));
        assertTrue(Ui.shows(row, "--"));   // no calories yet
        // The row also carries the plan's id as text, which must equal the stored DietPlanId.
        assertEquals(planId, ((android.widget.TextView) row.findViewById(2131364672)).getText().toString());
        // A plan whose every day has food is complete, with its calories, goal and level (the defaults).
        a.searchEdit.setText(other);
        View done = Ui.awaitRow(a.dietPlanRecycler, other);
        assertTrue(Ui.shows(done, "Plan is complete"));
        // 570 kcal comes from the food that dietPlanWithFood adds; the goal and level shown are
        // the ones set when none is given.
        assertTrue(Ui.shows(done, "570 kcal"));
        assertTrue(Ui.shows(done, "General fitness"));
        assertTrue(Ui.shows(done, "Beginner"));

        // Its menu's copy, confirmed, makes a new plan, listed on reload, that holds the same meal and food.
        String otherId = AppHarness.stored("diet-plans", "DietPlanName", other).get("DietPlanId");
        // The original's meal and food are read before copying, so the copy can be compared with
        // them.
        Map<String, String> meal = AppHarness.stored("meals", "DietPlanId", otherId);
        String food = AppHarness.stored("meal-items", "MealId", meal.get("MealId")).get("ItemName");
        AppHarness.tap(done.findViewById(R.id.imgMore));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.copy));
        // The first confirm accepts the copy prompt; awaitAnswers lets the copy call finish before
        // its success message is read.
        AppHarness.confirm();
        AppHarness.awaitAnswers();
        assertEquals("Plan has been copied successfully.", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        AppHarness.confirm();   // Ok loads the list again
        // Two items are expected, the original and its copy, because the search still holds the
        // original's name and the copy keeps that name.
        AppHarness.await(() -> a.dietPlanItems.size() == 2);
        // The copy is the plan whose id differs from the original's; get() fails the test if no
        // such plan is listed.
        String copyId = a.dietPlanItems.stream().map(p -> p.getDietPlanId()).filter(id -> !id.equals(otherId)).findFirst().get();
        View copy = Ui.awaitRow(a.dietPlanRecycler, copyId);
        assertTrue(Ui.shows(copy, other));
        assertTrue(Ui.shows(copy, "570 kcal"));
        AppHarness.tap(copy.findViewById(R.id.container));
        NewDietPlanActivity opened = AppHarness.launch(NewDietPlanActivity.class, Ui.awaitStarted(a, NewDietPlanActivity.class));
        // The editor opened on the copy must show the copied meal, with exactly the one food at
        // 100 gm.
        AppHarness.await(() -> Plans.mealRow(opened, meal.get("MealName")) != null);
        RecyclerView items = Plans.mealRow(opened, meal.get("MealName")).findViewById(R.id.itemsList);
        assertEquals(1, items.getAdapter().getItemCount());
        assertTrue(Ui.findText(Ui.row(items, 0), food + "\nQuantity: 100 gm") != null);
    }

    @Test
    public void aDragToTheEndOfTheListLoadsTheLastPlan() {
        AppHarness.nextStarted(AppHarness.signIn());
        // 21 plans of the trainer: one made here, 20 more as the trainer made them on another phone.
        String prefix = Ui.unique("Week set");
        Plans.newDietPlan(prefix + " 1", "");
        Map<String, String> made = AppHarness.stored("diet-plans", "DietPlanName", prefix + " 1");
        for (int k = 2; k <= 21; k++) {
            // Each copy keeps the first plan's fields but gets a new id and a number from 2 to 21.
            Map<String, String> plan = new java.util.LinkedHashMap<>(made);
            plan.put("DietPlanId", String.valueOf(System.nanoTime()));
            plan.put("DietPlanName", prefix + " " + k);
            Ui.put("diet-plans", plan);
        }

        TrainerDietPlanListActivity a = Plans.myDietPlans();
        a.searchEdit.setText(prefix);
        // Only 20 of the 21 show before the drag; dragging the scroll view to its end must bring
        // in the 21st.
        AppHarness.await(() -> a.dietPlanItems.size() == 20);
        AppHarness.dragToEnd(a.scrollView);
        AppHarness.await(() -> a.dietPlanItems.size() == 21);
        assertTrue(Ui.shows(Ui.awaitRow(a.dietPlanRecycler, prefix + " 21"), prefix + " 21"));
    }
}
