package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.SelectOptionBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerAddWorkoutPlanActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutDaysPlanListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** T20: the trainer creates a workout plan (TrainerAddWorkoutPlanActivity, mode "add"). */
@RunWith(RobolectricTestRunner.class)
public class AddWorkoutPlanTest {

    /** Home → My Workout Plans → create plan. */
    private TrainerAddWorkoutPlanActivity open() {
        TrainerWorkoutPlanListActivity list = AppHarness.launch(TrainerWorkoutPlanListActivity.class, Plans.fromHome("My Workout Plans"));
        AppHarness.tap(list.selectWorkout);
        TrainerAddWorkoutPlanActivity a = AppHarness.launch(TrainerAddWorkoutPlanActivity.class,
                Ui.awaitStarted(list, TrainerAddWorkoutPlanActivity.class));
        AppHarness.await(() -> a.workoutPlan.getWorkoutGoals() != null);
        return a;
    }

    private void pickDays(TrainerAddWorkoutPlanActivity a, int row) {
        a.daysText.performClick();
        AppHarness.await(() -> Ui.fragment(a, SelectOptionBottomSheet.class) != null
                && Ui.fragment(a, SelectOptionBottomSheet.class).optionsList.getAdapter() != null);
        SelectOptionBottomSheet sheet = Ui.fragment(a, SelectOptionBottomSheet.class);
        Ui.clickRow(sheet.optionsList, row, R.id.item_label);
    }

    @Test
    public void createdPlanIsStoredAndItsDaysOpen() {
        TrainerAddWorkoutPlanActivity a = open();
        String name = Ui.unique("Strength");
        AppHarness.type(a.nameInput, name);
        pickDays(a, 2);
        assertEquals("3 days in week", a.daysText.getText().toString());
        AppHarness.type(a.notesInput, "Warm up first");
        a.submitButton.performClick();

        AppHarness.await(() -> AppHarness.stored("workout-plans", "WorkoutPlanName", name) != null);
        Map<String, String> plan = AppHarness.stored("workout-plans", "WorkoutPlanName", name);
        assertEquals("3", plan.get("NumberOfDays"));
        assertEquals("101", plan.get("TrainerUserId"));
        assertEquals("Warm up first", plan.get("Notes"));

        Intent next = Ui.awaitStarted(a, WorkoutDaysPlanListActivity.class);
        assertEquals(plan.get("WorkoutPlanId"), next.getStringExtra("workoutPlanId"));
        assertEquals("3", next.getStringExtra("workoutPlanDays"));
        assertEquals(name, next.getStringExtra("workoutPlanName"));
        WorkoutDaysPlanListActivity days = AppHarness.launch(WorkoutDaysPlanListActivity.class, next);
        AppHarness.await(() -> "Note: Warm up first".equals(days.notePlanTxt.getText().toString()));
    }

    @Test
    public void shortNameOrNoDaysIsRefusedWithoutSending() {
        TrainerAddWorkoutPlanActivity a = open();
        int before = AppHarness.backend().table("workout-plans").size();

        AppHarness.type(a.nameInput, Ui.unique("Cardio"));
        a.submitButton.performClick();
        AppHarness.await(() -> "Select No of Days in Week".equals(AppHarness.toast()));

        AppHarness.type(a.nameInput, "Ab");
        pickDays(a, 0);
        a.submitButton.performClick();
        assertEquals("Enter Minimum 3 Character", String.valueOf(a.nameInput.getError()));

        AppHarness.await(() -> true);
        assertEquals(before, AppHarness.backend().table("workout-plans").size());
        assertFalse(Ui.started(a, WorkoutDaysPlanListActivity.class));
    }
}
