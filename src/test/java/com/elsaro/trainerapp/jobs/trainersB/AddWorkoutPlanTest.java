/*
 * Drives the workout-plan form that open() reaches from the trainer's plan list once the goals
 * have loaded. One test creates a plan, then checks the stored row, the extras handed to the days
 * screen, that screen's note and the plan's list card. Another adds a level of the trainer's own
 * through the level picker and deletes it from a second form. The last checks the order in which a
 * missing goal, missing days and a short name are refused, with nothing stored or started.
 * levelRow() opens the level sheet and finds a row in it.
 */
package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.InputBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.SelectOptionBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerAddWorkoutPlanActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutDaysPlanListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Map;

/** The trainer creates a workout plan (TrainerAddWorkoutPlanActivity, mode "add"). */
@RunWith(RobolectricTestRunner.class)
public class AddWorkoutPlanTest {

    /** Home → My Workout Plans → create plan. */
    private TrainerAddWorkoutPlanActivity open() {
        TrainerWorkoutPlanListActivity list = AppHarness.launch(TrainerWorkoutPlanListActivity.class, Plans.fromHome("My Workout Plans"));
        AppHarness.tap(list.selectWorkout);
        TrainerAddWorkoutPlanActivity a = AppHarness.launch(TrainerAddWorkoutPlanActivity.class,
                Ui.awaitStarted(list, TrainerAddWorkoutPlanActivity.class));
        // The form's pickers rely on the goals, so the form is treated as ready once they have
        // loaded.
        AppHarness.await(() -> a.workoutPlan.getWorkoutGoals() != null);
        return a;
    }

    /** Taps the form's level picker; returns the row of its sheet showing the text. */
    private View levelRow(TrainerAddWorkoutPlanActivity a, String text) {
        AppHarness.tap(a.levelText);
        AppHarness.await(() -> Ui.fragment(a, SelectOptionBottomSheet.class) != null);
        // awaitRow waits for the row, because the sheet's options may arrive after the sheet
        // appears.
        return Ui.awaitRow(Ui.fragment(a, SelectOptionBottomSheet.class).optionsList, text);
    }

    @Test
    public void createdPlanIsStoredAndItsDaysOpen() {
        TrainerAddWorkoutPlanActivity a = open();
        String name = Ui.unique("Strength");
        AppHarness.type(a.nameInput, name);
        // Goal index 1 shows Muscle gain and is stored as GoalId 2. Level index 2 is Advanced,
        // stored as LevelId 3. Days index 2 is "3 days in week", stored as NumberOfDays 3.
        Plans.pick(a, a.goalText, 1);
        Plans.pick(a, a.levelText, 2);
        assertEquals("Muscle gain", a.goalText.getText().toString());
        // The days picker shows Select until a value is picked.
        assertEquals("Select", a.daysText.getText().toString());
        Plans.pick(a, a.daysText, 2);
        assertEquals("3 days in week", a.daysText.getText().toString());
        AppHarness.type(a.notesInput, "Warm up first");
        AppHarness.tap(a.submitButton);   // below the form's fold, scrolled to

        AppHarness.await(() -> AppHarness.stored("workout-plans", "WorkoutPlanName", name) != null);
        Map<String, String> plan = AppHarness.stored("workout-plans", "WorkoutPlanName", name);
        assertEquals("3", plan.get("NumberOfDays"));
        assertEquals("101", plan.get("TrainerUserId"));
        assertEquals("Warm up first", plan.get("Notes"));
        assertEquals("2", plan.get("GoalId"));
        assertEquals("3", plan.get("LevelId"));

        // The days screen receives the stored plan id, the day count and the plan name.
        Intent next = Ui.awaitStarted(a, WorkoutDaysPlanListActivity.class);
        assertEquals(plan.get("WorkoutPlanId"), next.getStringExtra("workoutPlanId"));
        assertEquals("3", next.getStringExtra("workoutPlanDays"));
        assertEquals(name, next.getStringExtra("workoutPlanName"));
        WorkoutDaysPlanListActivity days = AppHarness.launch(WorkoutDaysPlanListActivity.class, next);
        // The notes come back on the days screen behind a "Note: " prefix.
        AppHarness.await(() -> "Note: Warm up first".equals(days.notePlanTxt.getText().toString()));

        // My Workout Plans' card names the plan's goal and level.
        View card = Plans.planRow(Plans.myWorkoutPlans(), name);
        assertEquals("Muscle gain", ((TextView) card.findViewById(R.id.workoutPlanGoal)).getText().toString());
        assertEquals("Advanced", ((TextView) card.findViewById(R.id.workoutPlanLevel)).getText().toString());
        assertTrue(Ui.shows(card, "Days in week: "));
        assertEquals("3", ((TextView) card.findViewById(R.id.daysInWeekValue)).getText().toString());
    }

    @Test
    public void aLevelOfTheTrainersOwnIsStoredAsALevelAndDeleted() {
        TrainerAddWorkoutPlanActivity a = open();
        String level = Ui.unique("Pro");
        // The "+ Add Level" row opens an input sheet for a new level name.
        AppHarness.tap(levelRow(a, "+ Add Level").findViewById(R.id.item_label));
        InputBottomSheet input = Ui.fragment(a, InputBottomSheet.class);
        AppHarness.type(input.inputField, level);
        AppHarness.tap(input.saveButton);
        AppHarness.await(() -> AppHarness.stored("workout-levels", "WorkoutLevelName", level) != null);
        // The trainer's level goes into workout-levels, not goal-levels.
        assertNull(AppHarness.stored("goal-levels", "WorkoutGoalName", level));

        // A new form lists it among the levels; its row's menu deletes it.
        AppHarness.forgetEarlierScreens();
        // A second form is launched with the first form's own intent, so it lists the levels
        // afresh, new one included.
        TrainerAddWorkoutPlanActivity b = AppHarness.launch(TrainerAddWorkoutPlanActivity.class, a.getIntent());
        // more_view opens the row's popup, whose delete item is clicked through the shadow's
        // listener.
        AppHarness.tap(levelRow(b, level).findViewById(R.id.more_view));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_delete));
        AppHarness.await(() -> AppHarness.stored("workout-levels", "WorkoutLevelName", level) == null);
    }

    @Test
    public void shortNameOrNoGoalOrDaysIsRefusedWithoutSending() {
        TrainerAddWorkoutPlanActivity a = open();
        // The count is taken before any submit; it must be unchanged at the end.
        int before = AppHarness.backend().table("workout-plans").size();

        AppHarness.type(a.nameInput, Ui.unique("Cardio"));
        // The name is valid but no goal is picked, so the goal is reported first, by toast.
        a.submitButton.performClick();
        AppHarness.await(() -> "Select Goal".equals(AppHarness.toast()));
        Plans.pick(a, a.goalText, 0);
        Plans.pick(a, a.levelText, 0);
        // Goal and level are now set, with the days still missing.
        a.submitButton.performClick();
        AppHarness.await(() -> "Select No of Days in Week".equals(AppHarness.toast()));

        // A two-letter name now fails, and unlike goal and days it is shown as a field error
        // rather than a toast.
        AppHarness.type(a.nameInput, "Ab");
        Plans.pick(a, a.daysText, 0);
        a.submitButton.performClick();
        assertEquals("Enter Minimum 3 Character", String.valueOf(a.nameInput.getError()));

        // Awaiting an always-true condition gives any send queued by the clicks a turn to reach
        // the table before it is counted.
        AppHarness.await(() -> true);
        assertEquals(before, AppHarness.backend().table("workout-plans").size());
        assertFalse(Ui.started(a, WorkoutDaysPlanListActivity.class));
    }
}
