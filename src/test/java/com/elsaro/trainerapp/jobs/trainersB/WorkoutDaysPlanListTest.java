/*
 * Drives the plan-days screen, WorkoutDaysPlanListActivity, under Robolectric and checks what it
 * shows, which screen it starts and what it stores. Each test first calls
 * AppHarness.nextStarted(AppHarness.signIn()). It then gets a plan Intent from
 * Plans.newWorkoutPlan and launches the activity with that same Intent, so the workoutPlanId extra
 * read back from it is the key for every later lookup. Exercises and notes are put in place
 * through Plans and Ui before or between launches. The screen's answer is read from its public
 * views and fields. AppHarness.stored fetches a record by table name and key field, and the tests
 * expect null from it until a matching record exists.
 */
package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.batches.bottomsheet.BatchSelectSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.InputBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutDaysPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutExerciseDayListsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** A plan's days; open a day; make it public; plan note and PDF (WorkoutDaysPlanListActivity). */
@RunWith(RobolectricTestRunner.class)
public class WorkoutDaysPlanListTest {

    @Test
    public void showsThePlanDaysOpensADayRequestsPublicAndSavesTheNote() throws Exception {
        AppHarness.nextStarted(AppHarness.signIn());
        // A 2-day plan made from My Workout Plans with a note and a PDF; the create screen opens its days.
        String name = Ui.unique("Days plan");
        Intent plan = Plans.newWorkoutPlan(name, 2, "Warm up first", "https://example.com/plan.pdf");
        // This first launch comes before any exercise exists, so the two rows come only from the
        // day count 2 given to newWorkoutPlan.
        WorkoutDaysPlanListActivity fresh = AppHarness.launch(WorkoutDaysPlanListActivity.class, plan);
        // A new plan has all its days, empty, each to be opened to take exercises.
        Ui.awaitRow(fresh.daysRecyclerView, "Day 2");
        assertEquals(2, fresh.daysRecyclerView.getAdapter().getItemCount());

        // Exercises of the gym's library added to the days through the day screens (day 2 first).
        Plans.addExercise(plan, 2, Ui.unique("Squat"), "Legs");
        // Day 1 gets Chest before Back, and its row must read "Chest, Back" in that order, so
        // swapping these two calls changes the expected row text.
        Plans.addExercise(plan, 1, Ui.unique("Bench press"), "Chest");
        Plans.addExercise(plan, 1, Ui.unique("Lat pulldown"), "Back");
        // The id is read from the same Intent object after the additions, and the opened day's
        // extras and the stored records are all checked against it.
        String planId = plan.getStringExtra("workoutPlanId");
        // Only this second launch, made after the exercises were added, is expected to show their
        // body parts; the first instance is left as it is.
        WorkoutDaysPlanListActivity a = AppHarness.launch(WorkoutDaysPlanListActivity.class, plan);

        // One row per day in day order, each showing its name and its exercises' body parts.
        View day1 = Ui.awaitRow(a.daysRecyclerView, "Day 1");
        assertTrue(Ui.shows(day1, "Chest, Back"));
        View day2 = Ui.awaitRow(a.daysRecyclerView, "Day 2");
        assertTrue(Ui.shows(day2, "Legs"));
        assertEquals(2, a.daysRecyclerView.getAdapter().getItemCount());
        // Day 2 got its exercise first, yet row 0 is Day 1: rows follow the day number, not the
        // order in which exercises were added.
        assertTrue(Ui.shows(Ui.row(a.daysRecyclerView, 0), "Day 1"));
        assertEquals(name, a.titleText.getText().toString());
        // The note is shown with a "Note: " prefix, the PDF row shows a fixed label, and the link
        // itself is kept in pdfLink.
        assertEquals("Note: Warm up first", a.notePlanTxt.getText().toString());
        assertEquals("View Plan Pdf", a.pdfPlanTxt.getText().toString());
        assertEquals("https://example.com/plan.pdf", a.pdfLink);

        // Pressing a day opens that day of this plan.
        day2.findViewById(R.id.list_container).performClick();
        Intent open = Ui.awaitStarted(a, WorkoutExerciseDayListsActivity.class);
        assertEquals("Day 2", open.getStringExtra("selectDay"));
        assertEquals("Legs", open.getStringExtra("bodyPart"));
        assertEquals(planId, open.getStringExtra("workoutPlanId"));
        assertEquals(name, open.getStringExtra("workoutPlanName"));
        // The status is still "Private" because the switch is only turned on in the next step;
        // moving that step above these checks would change the expected status.
        assertEquals("Private", open.getStringExtra("planStatus"));

        // Make public: the request is stored and the screen shows "requested".
        a.switchCompat.setChecked(true);
        AppHarness.await(() -> "1".equals(AppHarness.stored("workout-plans", "WorkoutPlanId", planId).get("RequestedPublic")));
        AppHarness.await(() -> "Requested".equals(a.planStatus));
        assertEquals(a.getString(R.string.workout_requested), a.tvPublic.getText().toString());

        // Plan note through the note sheet, which opens with the plan's note.
        AppHarness.tap(a.noteIc);
        // The inputField is checked as well, because a fragment can be attached before its view is
        // built.
        AppHarness.await(() -> Ui.fragment(a, InputBottomSheet.class) != null
                && Ui.fragment(a, InputBottomSheet.class).inputField != null);
        InputBottomSheet sheet = Ui.fragment(a, InputBottomSheet.class);
        assertEquals("Warm up first", sheet.inputField.getText().toString());
        // The spaces around the text are entered on purpose: the stored note must come back
        // trimmed as "Rest on Sunday".
        sheet.inputField.setText("  Rest on Sunday ");
        sheet.saveButton.performClick();
        // Notes have their own table keyed by WorkOutPlanId, with a capital O unlike WorkoutPlanId
        // in workout-plans; the lookup finds nothing unless the key name matches exactly.
        AppHarness.await(() -> AppHarness.stored("workout-day-notes", "WorkOutPlanId", planId) != null);
        assertEquals("Rest on Sunday", AppHarness.stored("workout-day-notes", "WorkOutPlanId", planId).get("Notes"));
        // The note line on the screen must change as well, without the screen being reopened.
        AppHarness.await(() -> a.notePlanTxt.getText().toString().equals("Note: Rest on Sunday"));

        // The PDF sheet opens from its icon with the plan's link.
        AppHarness.tap(a.pdfIc);
        AppHarness.await(() -> Ui.fragment(a, InputBottomSheet.class) != null
                && Ui.fragment(a, InputBottomSheet.class).inputField != null);
        assertEquals("https://example.com/plan.pdf", Ui.fragment(a, InputBottomSheet.class).inputField.getText().toString());
    }

    @Test
    public void batchAssignmentNeedsExactlyThePlansNumberOfDays() throws Exception {
        AppHarness.nextStarted(AppHarness.signIn());
        Intent plan = Plans.newWorkoutPlan(Ui.unique("Batch plan"), 2);
        Plans.addExercise(plan, 1, Ui.unique("Push up"), "Chest");
        Plans.addExercise(plan, 2, Ui.unique("Lunge"), "Legs");
        String planId = plan.getStringExtra("workoutPlanId");
        // This is 910000 plus nanoTime modulo 80000; for example, nanoTime 123456789 leaves 16789,
        // which gives "926789". A fresh id keeps the row search below from matching some other
        // batch already in the store.
        String batchId = String.valueOf(910000 + (System.nanoTime() % 80000));
        // The batch is stored with TrainerUserId "101" before launch, so it is already there when
        // the batch sheet lists batches.
        Ui.put("batches", Map.of("TrainerUserId", "101", "BatchId", batchId, "BatchName", "Morning " + batchId, "TotalEnrolled", "6"));

        WorkoutDaysPlanListActivity a = AppHarness.launch(WorkoutDaysPlanListActivity.class, plan);
        // Only the adapter's presence is awaited, because this test checks no day rows.
        AppHarness.await(() -> a.daysRecyclerView.getAdapter() != null);

        // "Select a batch" → the trainer's batches → pick this one.
        a.clientSelection.performClick();
        android.app.AlertDialog choose = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The negative button of the first dialog is the choice the test relies on to reach the
        // batch sheet awaited next.
        choose.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHarness.await(() -> Ui.fragment(a, BatchSelectSheet.class) != null
                && Ui.fragment(a, BatchSelectSheet.class).recyclerView != null
                && Ui.fragment(a, BatchSelectSheet.class).recyclerView.getAdapter() != null);
        BatchSelectSheet batches = Ui.fragment(a, BatchSelectSheet.class);
        // row stays -1 when no row names batchId; when several rows do, the last one wins.
        int row = -1;
        for (int k = 0; k < batches.recyclerView.getAdapter().getItemCount(); k++) {
            android.widget.TextView name = Ui.row(batches.recyclerView, k).findViewById(R.id.name_text);
            if (name.getText().toString().contains(batchId)) {
                row = k;
            }
        }
        Ui.clickRow(batches.recyclerView, row, R.id.container);
        AppHarness.await(() -> true);

        // The plan has 2 days a week: one ticked day is refused, two are sent as day numbers.
        android.app.AlertDialog days = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.CheckBox) days.findViewById(R.id.checkBox)).setChecked(true);
        // One ticked day against a plan of 2 days is refused, so nothing is stored under this
        // batchId yet.
        days.findViewById(R.id.txt_ok).performClick();
        AppHarness.await(() -> true);
        assertNull(AppHarness.stored("workout-assignments", "BatchId", batchId));

        ((android.widget.CheckBox) days.findViewById(R.id.checkBox3)).setChecked(true);
        days.findViewById(R.id.txt_ok).performClick();
        AppHarness.await(() -> AppHarness.stored("workout-assignments", "BatchId", batchId) != null);
        Map<String, String> assigned = AppHarness.stored("workout-assignments", "BatchId", batchId);
        assertEquals(planId, assigned.get("WorkoutPlanId"));
        assertEquals("1,3", assigned.get("WorkoutDays"));
    }

    @Test
    public void aPlanOpenedAsRequestedReloadsItsDaysOnReturn() throws Exception {
        AppHarness.nextStarted(AppHarness.signIn());
        Intent plan = Plans.newWorkoutPlan(Ui.unique("Requested plan"), 1);
        String planId = plan.getStringExtra("workoutPlanId");
        WorkoutDaysPlanListActivity first = AppHarness.launch(WorkoutDaysPlanListActivity.class, plan);
        Ui.awaitRow(first.daysRecyclerView, "Day 1");
        first.switchCompat.setChecked(true);
        // The first instance makes the request, so the plan is already requested when the second
        // instance is built.
        AppHarness.await(() -> "1".equals(AppHarness.stored("workout-plans", "WorkoutPlanId", planId).get("RequestedPublic")));

        // Opened again as the plan list opens a requested plan; the trainer adds an exercise to
        // day 1 (this screen stopped meanwhile) and comes back: the day shows it.
        plan.putExtra("isRequested", "1");
        // setup() takes the activity through create, start and resume; the controller is kept so
        // this one instance can later be paused, stopped, restarted and resumed.
        ActivityController<WorkoutDaysPlanListActivity> shown = Robolectric.buildActivity(WorkoutDaysPlanListActivity.class, plan).setup();
        WorkoutDaysPlanListActivity a = shown.get();
        AppHarness.await(() -> "Requested".equals(a.planStatus) && Ui.rowWithText(a.daysRecyclerView, "Day 1") != null);
        // The screen is stopped before the exercise is added, so only the restart and resume path
        // can bring "Core" into the row.
        shown.pause().stop();
        Plans.addExercise(plan, 1, Ui.unique("Plank"), "Core");
        AppHarness.forgetEarlierScreens();
        shown.restart().resume();
        AppHarness.await(() -> Ui.rowWithText(a.daysRecyclerView, "Day 1") != null
                && Ui.shows(Ui.rowWithText(a.daysRecyclerView, "Day 1"), "Core"));
    }

    @Test
    public void aDaysNoteIsShownOnItsRow() throws Exception {
        AppHarness.nextStarted(AppHarness.signIn());
        Intent plan = Plans.newWorkoutPlan(Ui.unique("Noted plan"), 2);
        // The note is stored before launch, and its DaysCount "2" goes with the Day 2 row that is
        // checked for it.
        Ui.put("workout-day-notes", Map.of("WorkOutPlanId", plan.getStringExtra("workoutPlanId"), "DaysCount", "2", "Notes", "Light day"));
        WorkoutDaysPlanListActivity a = AppHarness.launch(WorkoutDaysPlanListActivity.class, plan);
        assertTrue(Ui.shows(Ui.awaitRow(a.daysRecyclerView, "Day 2"), "Note: Light day"));
    }
}
