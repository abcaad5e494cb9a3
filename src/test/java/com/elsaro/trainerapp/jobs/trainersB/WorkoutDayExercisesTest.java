package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.general.DayNameBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.InputBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.SearchAddExerciseActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutExerciseDayListsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** T22: one day of a plan (WorkoutExerciseDayListsActivity): empty day, day note, add and copy targets, the day's exercises. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutDayExercisesTest {

    @Test
    public void emptyDayTakesANoteAndANameOpensAddAndCopyThenListsTheExercisesAdded() throws Exception {
        AppHarness.nextStarted(AppHarness.signIn());
        String planId = String.valueOf(800000 + (System.nanoTime() % 90000));
        WorkoutExerciseDayListsActivity a = openDay3(planId);
        AppHarness.await(() -> "Add exercises using below options".equals(a.emptyText.getText().toString()));
        assertEquals("No note available", a.noteText.getText().toString());

        // Day note: sent for this plan and day number 3.
        a.noteIcon.performClick();
        AppHarness.await(() -> Ui.fragment(a, InputBottomSheet.class) != null
                && Ui.fragment(a, InputBottomSheet.class).inputField != null);
        InputBottomSheet sheet = Ui.fragment(a, InputBottomSheet.class);
        sheet.inputField.setText("Stretch after");
        sheet.saveButton.performClick();
        AppHarness.await(() -> AppHarness.stored("workout-day-notes", "WorkOutPlanId", planId) != null);
        Map<String, String> note = AppHarness.stored("workout-day-notes", "WorkOutPlanId", planId);
        assertEquals("Stretch after", note.get("Notes"));
        assertEquals("3", note.get("DaysCount"));

        // Rename the day: the secondary name goes for this plan and day number.
        a.historyImage.performClick();
        AppHarness.await(() -> Ui.fragment(a, DayNameBottomSheet.class) != null
                && Ui.fragment(a, DayNameBottomSheet.class).nameInput != null);
        DayNameBottomSheet rename = Ui.fragment(a, DayNameBottomSheet.class);
        rename.nameInput.setText(" Push day ");
        rename.saveView.performClick();
        AppHarness.await(() -> AppHarness.stored("workout-day-names", "WorkOutPlanId", planId) != null);
        Map<String, String> dayName = AppHarness.stored("workout-day-names", "WorkOutPlanId", planId);
        assertEquals("Push day", dayName.get("SecondaryName"));
        assertEquals("3", dayName.get("DayCount"));

        // Add exercises: the search screen for this plan and day.
        a.copyPlanText.performClick();
        Intent add = Ui.awaitStarted(a, SearchAddExerciseActivity.class);
        assertEquals(planId, add.getStringExtra("workoutPlanId"));
        assertEquals("Day 3", add.getStringExtra("selectDay"));

        // Copy a day into this one: the plan list in copy mode, targeting day 3.
        a.checkInText.performClick();
        Intent copy = Ui.awaitStarted(a, TrainerWorkoutPlanListActivity.class);
        assertEquals("copyPlan", copy.getStringExtra("screenType"));
        assertEquals(planId, copy.getStringExtra("copyToWorkoutPlan"));
        assertEquals("3", copy.getStringExtra("copyToDay"));

        // Library exercises added to days 3 and 1 as SearchAddExerciseActivity adds them: the day,
        // opened again, lists its own exercises in order with their body parts.
        String bench = Ui.unique("Bench press");
        String dips = Ui.unique("Dips");
        Ui.addToPlanDay(planId, Ui.libraryExercise(bench, "Chest"), 3, 1);
        Ui.addToPlanDay(planId, Ui.libraryExercise(Ui.unique("Squat"), "Legs"), 1, 1);
        Ui.addToPlanDay(planId, Ui.libraryExercise(dips, "Triceps"), 3, 2);
        WorkoutExerciseDayListsActivity again = openDay3(planId);
        AppHarness.await(() -> "2 Exercises".equals(again.exerciseCountText.getText().toString()));
        assertEquals("Day Name : Chest, Triceps", again.dayNameText.getText().toString());
        View first = Ui.awaitRow(again.recyclerView, bench);
        assertTrue(Ui.shows(first, "Chest"));
        assertTrue(Ui.shows(first, "Sequence No : 1"));
        View second = Ui.awaitRow(again.recyclerView, dips);
        assertTrue(Ui.shows(second, "Triceps"));
        assertTrue(Ui.shows(second, "Sequence No : 2"));
    }

    /** Day 3 of the plan, as the day row of WorkoutDaysPlanListActivity (OpenDayListClickListener) opens it. */
    private static WorkoutExerciseDayListsActivity openDay3(String planId) {
        Intent i = new Intent(Ui.app(), WorkoutExerciseDayListsActivity.class);
        i.putExtra("operation", "ShowList");
        i.putExtra("selectDay", "Day 3");
        i.putExtra("bodyPart", "");
        i.putExtra("workoutPlanName", "Day plan");
        i.putExtra("workoutPlanId", planId);
        i.putExtra("planStatus", "Private");
        i.putExtra("screenType", "");
        return AppHarness.launch(WorkoutExerciseDayListsActivity.class, i);
    }
}
