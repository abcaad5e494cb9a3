/*
 * Drives the diet-plan form from the trainer's plan list the way a user would, then checks what
 * the harness backend stores and which screen starts next. open() is the shared entry point for
 * both tests: it walks from the list to the form and waits until the form is ready. The first test
 * follows a weekly plan from creation into its week screen, then back into that screen from the
 * plan's card in the list. The second test checks that a bad name and a bad PDF link are both
 * refused before anything is stored or started.
 */
package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerAddDietPlanActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The trainer creates a diet plan (TrainerAddDietPlanActivity, mode "add"), then its meals open (a weekly plan on its week). */
@RunWith(RobolectricTestRunner.class)
public class AddDietPlanTest {

    /** Home → My Diet Plans → create plan. */
    private TrainerAddDietPlanActivity open() {
        // The form is launched from the intent that the list's create button actually started, so
        // its extras are the ones the app itself passes.
        TrainerDietPlanListActivity list = AppHarness.launch(TrainerDietPlanListActivity.class, Plans.fromHome("My Diet Plans"));
        AppHarness.tap(list.createPlanLayout);
        TrainerAddDietPlanActivity a = AppHarness.launch(TrainerAddDietPlanActivity.class,
                Ui.awaitStarted(list, TrainerAddDietPlanActivity.class));
        // once the goals and levels are loaded, a new plan starts as a daily one
        AppHarness.await(() -> ((RadioButton) a.findViewById(R.id.daily_check_id)).isChecked());
        return a;
    }

    @Test
    public void weeklyPlanIsCreatedAndItsMealsOpen() {
        TrainerAddDietPlanActivity a = open();
        // A unique name lets the stored row, and later the list card, be found by name even when
        // earlier plans share the prefix.
        String name = Ui.unique("Lean week");
        AppHarness.type(a.findViewById(R.id.name_et), name);
        AppHarness.type(a.findViewById(R.id.notes_et), "High protein");
        ((RadioButton) a.findViewById(R.id.weekly_check_id)).setChecked(true);
        // Weekly is chosen before submitting, which is why the stored NumberOfDays is 7.
        a.findViewById(R.id.submit_btn_id).performClick();

        // The row is awaited before it is read, since the save finishes after the click returns.
        AppHarness.await(() -> AppHarness.stored("diet-plans", "DietPlanName", name) != null);
        Map<String, String> plan = AppHarness.stored("diet-plans", "DietPlanName", name);
        assertEquals("7", plan.get("NumberOfDays"));
        assertEquals("101", plan.get("TrainerUserId"));
        assertEquals("High protein", plan.get("Notes"));

        // The form hands over to the meal screen with the stored plan's DietPlanId and the type
        // WeeklyDiet.
        Intent next = Ui.awaitStarted(a, NewDietPlanActivity.class);
        assertEquals(plan.get("DietPlanId"), next.getStringExtra("dietPlanId"));
        assertEquals("WeeklyDiet", next.getStringExtra("dietPlanType"));

        // The new weekly plan opens on its week, Monday to Sunday, today's day chosen for meals.
        NewDietPlanActivity week = AppHarness.launch(NewDietPlanActivity.class, next);
        // An empty dayId means the screen has not yet chosen a day, and the DayName check below
        // needs that day.
        AppHarness.await(() -> week.weeklyDietRecycler.getAdapter() != null && !week.dayId.isEmpty());
        assertEquals(7, week.weeklyDietRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, week.weeklyDietLayout.getVisibility());
        // Today's English day name must equal the DayName of the diet-days row the screen chose.
        // For example, a run on a Wednesday expects "Wednesday".
        assertEquals(java.time.LocalDate.now().getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH),
                AppHarness.stored("diet-days", "DayId", week.dayId).get("DayName"));

        // The plan is stored as weekly: its card in My Diet Plans opens it on its week again.
        com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity list = Plans.myDietPlans();
        // Filtering by the unique name narrows the list to this plan's card before it is tapped.
        list.searchEdit.setText(name);
        AppHarness.tap(Ui.awaitRow(list.dietPlanRecycler, name).findViewById(R.id.container));
        assertEquals("WeeklyDiet", Ui.awaitStarted(list, NewDietPlanActivity.class).getStringExtra("dietPlanType"));
    }

    @Test
    public void shortNameOrBadPdfLinkIsRefused() {
        TrainerAddDietPlanActivity a = open();
        // The count is taken before submitting; the same count afterwards shows that nothing was
        // stored.
        int before = AppHarness.backend().table("diet-plans").size();
        EditText nameInput = a.findViewById(R.id.name_et);
        EditText pdfInput = a.findViewById(R.id.pdf_url_et);
        AppHarness.type(nameInput, "Ab");
        AppHarness.type(pdfInput, "not a link");
        ((RadioButton) a.findViewById(R.id.daily_check_id)).setChecked(true);
        a.findViewById(R.id.submit_btn_id).performClick();
        // Both errors come from one click, so the form checks every field rather than stopping at
        // the first bad one.
        assertEquals("Enter Minimum 3 Characters", String.valueOf(nameInput.getError()));
        assertEquals("Invalid pdf Link", String.valueOf(pdfInput.getError()));

        // Awaiting an always-true condition before the count gives any send queued by the click a
        // turn to reach the table.
        AppHarness.await(() -> true);
        assertEquals(before, AppHarness.backend().table("diet-plans").size());
        assertFalse(Ui.started(a, NewDietPlanActivity.class));
    }
}
