/*
 * Robolectric tests of one plan day's screen, run against the backend stub. The long test creates
 * a 3-day plan through Plans and works on day 3: it sends a note, opens the add and copy screens,
 * adds exercises, opens their details, renames the day and turns on auto play. Each step is
 * checked by the row stored in the matching stub table and by the day screen's views. openDay3
 * reopens the day through the days screen, so reloaded state is what gets checked. The second test
 * binds one view holder to two positions to check that a reused row does not keep the first row's
 * note.
 */
package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.general.DayNameBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.InputBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.SearchAddExerciseActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.ShowCustomExerciseActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutDaysPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutExerciseDayListsActivity;
import com.elsaro.trainerapp.view.dashboard.workout.WorkoutDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** One day of a plan (WorkoutExerciseDayListsActivity): empty day, day note, add and copy targets, the day's exercises and their details, its name, its auto play. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutDayExercisesTest {

    @Test
    public void emptyDayTakesANoteOpensAddAndCopyThenListsTheExercisesAddedAndTakesANameAndAutoPlay() throws Exception {
        // The intent started by sign-in is taken and dropped, so the awaitStarted calls below see
        // only this test's screens.
        AppHarness.nextStarted(AppHarness.signIn());
        // A new 3-day plan from My Workout Plans; day 3 opened from its days screen.
        Intent plan = Plans.newWorkoutPlan(Ui.unique("Day plan"), 3);
        String planId = plan.getStringExtra("workoutPlanId");
        WorkoutExerciseDayListsActivity a = openDay3(plan);
        // These texts are what an empty day shows before any exercise or note exists.
        AppHarness.await(() -> "Add exercises using below options".equals(a.emptyText.getText().toString()));
        assertEquals("No note available", a.noteText.getText().toString());

        // Day note: sent for this plan and day number 3.
        a.noteIcon.performClick();
        // The wait covers both the fragment and its inputField, which is null until the sheet's
        // view exists.
        AppHarness.await(() -> Ui.fragment(a, InputBottomSheet.class) != null
                && Ui.fragment(a, InputBottomSheet.class).inputField != null);
        InputBottomSheet sheet = Ui.fragment(a, InputBottomSheet.class);
        sheet.inputField.setText("Stretch after");
        sheet.saveButton.performClick();
        AppHarness.await(() -> AppHarness.stored("workout-day-notes", "WorkOutPlanId", planId) != null);
        Map<String, String> note = AppHarness.stored("workout-day-notes", "WorkOutPlanId", planId);
        assertEquals("Stretch after", note.get("Notes"));
        // The day number is sent as a plain "3".
        assertEquals("3", note.get("DaysCount"));

        // Add exercises: the search screen for this plan and day.
        a.copyPlanText.performClick();
        // awaitStarted skips any other screens started before the search screen.
        Intent add = Ui.awaitStarted(a, SearchAddExerciseActivity.class);
        assertEquals(planId, add.getStringExtra("workoutPlanId"));
        assertEquals("Day 3", add.getStringExtra("selectDay"));

        // Copy a day into this one: the entry says so (none says check-out), and opens the plan list in copy mode, targeting day 3.
        assertEquals("Copy From Plan", a.checkInText.getText().toString());
        assertEquals(false, a.checkOutText.isShown());
        AppHarness.tap(a.checkInText);
        Intent copy = Ui.awaitStarted(a, TrainerWorkoutPlanListActivity.class);
        // copyToDay is the bare number "3", while the add screen's selectDay above reads "Day 3".
        assertEquals("copyPlan", copy.getStringExtra("screenType"));
        assertEquals(planId, copy.getStringExtra("copyToWorkoutPlan"));
        assertEquals("3", copy.getStringExtra("copyToDay"));

        // Exercises added to days 3 and 1 through the day and search screens (the first the trainer's own, made
        // with a description on the custom exercises screen; the others of the gym's library): day 3, opened
        // again, lists its own exercises in order with their body parts.
        String bench = Ui.unique("Bench press");
        // This description is what the details screen must show later for this exercise.
        CustomExercisesTest.add(AppHarness.launch(ShowCustomExerciseActivity.class), bench, "Chest", "Lower the bar to the chest");
        // Passing no body part uses the exercise already made on the custom exercises screen. The
        // Squat goes to day 1, so day 3 must still count only two exercises.
        Plans.addExercise(plan, 3, bench);
        Plans.addExercise(plan, 1, Ui.unique("Squat"), "Legs");
        String dips = Plans.addExercise(plan, 3, Ui.unique("Dips"), "Triceps");
        WorkoutExerciseDayListsActivity again = openDay3(plan);
        AppHarness.await(() -> "2 Exercises".equals(again.exerciseCountText.getText().toString()));
        // The day name joins the body parts of the day's exercises in sequence order, so Chest
        // then Triceps.
        assertEquals("Day Name : Chest, Triceps", again.dayNameText.getText().toString());
        AppHarness.awaitAnswers();   // the day's list, reloaded as it opens, settles before a finger taps its row
        View first = Ui.awaitRow(again.recyclerView, bench);
        assertTrue(Ui.shows(first, "Chest"));
        assertTrue(Ui.shows(first, "Sequence No : 1"));
        View second = Ui.awaitRow(again.recyclerView, dips);
        assertTrue(Ui.shows(second, "Triceps"));
        assertTrue(Ui.shows(second, "Sequence No : 2"));

        // A tap on the first row opens its details: its name, body part and description.
        AppHarness.tap(first.findViewById(R.id.single_row_container));
        // Robolectric only records a started intent, so the details activity is launched here from
        // the intent the day screen started.
        View details = AppHarness.launch(WorkoutDetailsActivity.class, Ui.awaitStarted(again, WorkoutDetailsActivity.class)).getWindow().getDecorView();
        AppHarness.await(() -> Ui.shows(details, bench));
        assertTrue(Ui.shows(details, "Chest"));
        assertTrue(Ui.shows(details, "Lower the bar to the chest"));
        // The second row's, of the gym's library, show its name too.
        AppHarness.tap(second.findViewById(R.id.single_row_container));
        View libraryDetails = AppHarness.launch(WorkoutDetailsActivity.class, Ui.awaitStarted(again, WorkoutDetailsActivity.class)).getWindow().getDecorView();
        AppHarness.await(() -> Ui.shows(libraryDetails, dips));

        // Rename the day from its name (the sheet shows it): sent for this plan and day number; the
        // day, reloaded, goes by the new name.
        AppHarness.tap(again.historyImage);
        AppHarness.await(() -> Ui.fragment(again, DayNameBottomSheet.class) != null
                && Ui.fragment(again, DayNameBottomSheet.class).nameInput != null);
        DayNameBottomSheet rename = Ui.fragment(again, DayNameBottomSheet.class);
        // The rename sheet is filled with the current, derived day name.
        assertEquals("Chest, Triceps", rename.nameInput.getText().toString());
        rename.nameInput.setText(" Push day ");
        AppHarness.tap(rename.saveView);
        AppHarness.await(() -> AppHarness.stored("workout-day-names", "WorkOutPlanId", planId) != null);
        Map<String, String> dayName = AppHarness.stored("workout-day-names", "WorkOutPlanId", planId);
        // The surrounding spaces are dropped, so " Push day " is stored as "Push day". This
        // table's key is DayCount, not DaysCount.
        assertEquals("Push day", dayName.get("SecondaryName"));
        assertEquals("3", dayName.get("DayCount"));
        AppHarness.await(() -> "Day Name : Push day".equals(again.dayNameText.getText().toString()));

        // Auto play on for the day (below its two exercises, scrolled to): sent for this plan and day 3;
        // the day, opened again, has it on and it stays on.
        AppHarness.tap(again.autoPlaySwitch);
        AppHarness.await(() -> AppHarness.stored("workout-auto-play", "WorkOutPlanId", planId) != null);
        assertEquals("3", AppHarness.stored("workout-auto-play", "WorkOutPlanId", planId).get("DaysCount"));
        WorkoutExerciseDayListsActivity reopened = openDay3(plan);
        AppHarness.awaitAnswers();
        assertTrue(reopened.autoPlaySwitch.isChecked());
        // Every auto-play row for this plan must have CanAutoPlay "1", so no later row turned it
        // off. The wait above ensures at least one row exists.
        assertTrue(AppHarness.backend().table("workout-auto-play").stream()
                .filter(r -> planId.equals(r.get("WorkOutPlanId"))).allMatch(r -> "1".equals(r.get("CanAutoPlay"))));
    }

    /** Day 3 of the plan, opened from its row on the plan's days screen. */
    private static WorkoutExerciseDayListsActivity openDay3(Intent plan) {
        // The days screen is launched with the plan's intent, and Plans.openDay opens its day 3.
        return Plans.openDay(AppHarness.launch(WorkoutDaysPlanListActivity.class, plan), 3);
    }

    @Test
    public void aRowReusedForAnExerciseWithoutANoteShowsNoNote() throws Exception {
        AppHarness.nextStarted(AppHarness.signIn());
        Intent plan = Plans.newWorkoutPlan(Ui.unique("Noted plan"), 3);
        String squat = Plans.addExercise(plan, 3, Ui.unique("Squat"), "Legs");
        Plans.addExercise(plan, 3, Ui.unique("Lunge"), "Legs");
        // The note is written straight onto the stored squat row under the stub's lock, so the day
        // loads it from the stub.
        synchronized (AppHarness.backend()) {   // the squat of this plan holds the trainer's note
            AppHarness.stored("workout-exercises", "CustomerWorkoutExercise", squat).put("ExerciseNotes", "Knees out");
        }
        WorkoutExerciseDayListsActivity day = openDay3(plan);
        AppHarness.await(() -> "2 Exercises".equals(day.exerciseCountText.getText().toString()));
        // the list shows the squat's row, then reuses it for the lunge as it scrolls
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> rows = day.recyclerView.getAdapter();
        // One holder bound to position 0 and then to 1 acts as the list does when it recycles a
        // row while scrolling.
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = rows.createViewHolder(day.recyclerView, rows.getItemViewType(0));
        rows.bindViewHolder(row, 0);
        assertTrue(Ui.shows(row.itemView, "Note: Knees out"));
        rows.bindViewHolder(row, 1);
        // Binding the lunge, which has no note, must hide or replace the squat's note text.
        assertFalse(Ui.shows(row.itemView, "Note: Knees out"));
    }
}
