/*
 * Robolectric tests that drive the set sheet through real screens, asserting on records the
 * harness stored under "workout-exercises" and "sets". Each test first calls addExerciseWithSets,
 * which signs in, stores one custom exercise, builds a one-day plan, searches that day for the
 * exercise and taps its edit button. The helper leaves the search screen, the exercise id and the
 * plan intent in fields that position() and the tests read later, so it must run before either of
 * them. Each check polls with AppHarness.await rather than reading once, and tests then type into
 * rows of the sheet's sets list.
 */
package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.SearchAddExerciseActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutDaysPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutExerciseDayListsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

/** The sets of an added exercise (AddSetBottomSheet + ExerciseSetAdapter), opened from SearchAddExercise of a plan's day. */
@RunWith(RobolectricTestRunner.class)
public class AddSetSheetTest {

    /**
     * Search screen reached by the helper; position() and the tests read its exerciseItems and
     * customerWorkoutId.
     */
    private SearchAddExerciseActivity a;
    /**
     * Set by the helper for each run; position() matches it against each row's
     * CustomerWorkoutExerciseId.
     */
    private String exerciseId;
    /**
     * Kept so a test can relaunch this plan's day list after the sheet is closed.
     */
    private Intent plan;

    private AddSetBottomSheet addExerciseWithSets() {
        AppHarness.nextStarted(AppHarness.signIn());
        // An exercise of the gym's library done in sets, added to day 1 of a new plan through the
        // day's search screen.
        String name = Ui.unique("Bench press");
        // A per-run id: for a nanoTime of 123456789, the remainder 123456789 % 90000 is 66789, so
        // the id is "566789".
        exerciseId = String.valueOf(500000 + (System.nanoTime() % 90000));
        Map<String, String> ex = new HashMap<>();
        ex.put("ExerciseId", exerciseId);
        // Both id keys carry exerciseId, and position() looks for it under
        // CustomerWorkoutExerciseId.
        ex.put("CustomerWorkoutExerciseId", exerciseId);
        ex.put("CustomerWorkoutExercise", name);
        ex.put("CustomerWorkoutExerciseBodyPart", "Chest");
        ex.put("ExerciseGif", "");
        ex.put("IsSingleExercise", "1");
        Ui.put("custom-exercises", ex);
        plan = Plans.newWorkoutPlan(Ui.unique("Push plan"), 1);
        a = Plans.search(Plans.openDay(AppHarness.launch(WorkoutDaysPlanListActivity.class, plan), 1), name);
        AppHarness.await(() -> a.weightTimeRounds != null);
        // position() gives this run's row index, so the tap hits this exercise even when other
        // exercises are listed.
        Ui.tapRow(a.exerciseList, position(), R.id.editButton);
        // Waiting for the spinner as well as the fragment means the sheet's views exist before the
        // caller picks a set type.
        AppHarness.await(() -> Ui.fragment(a, AddSetBottomSheet.class) != null
                && Ui.fragment(a, AddSetBottomSheet.class).setTypeSpinner != null);
        return Ui.fragment(a, AddSetBottomSheet.class);
    }

    /**
     * Linear scan of a.exerciseItems that returns the first index whose CustomerWorkoutExerciseId
     * equals exerciseId, or -1 when no row matches.
     */
    private int position() {
        for (int p = 0; p < a.exerciseItems.size(); p++) {
            BodyPartCategoryExerciseListDO.ExerciseList e = a.exerciseItems.get(p);
            if (exerciseId.equals(e.getCustomerWorkoutExerciseId())) {
                return p;
            }
        }
        return -1;
    }

    @Test
    public void weightAndRepsSetIsSavedThenTheExerciseSubmitted() {
        AddSetBottomSheet sheet = addExerciseWithSets();
        String customerWorkoutId = a.customerWorkoutId;
        // The exercise is already stored for this workout when the sheet opens, before any set
        // exists.
        assertNotNull(AppHarness.stored("workout-exercises", "CustomerWorkoutId", customerWorkoutId));

        // Saving without a set type is refused (the sheet opens half way: the user drags it up).
        AppHarness.dragUp(sheet);
        AppHarness.tap(sheet.saveButton);
        AppHarness.await(() -> "Select set type".equals(AppHarness.toast()));

        Ui.pick(sheet.setTypeSpinner, 1); // "Weight & Reps"
        // Row 0 is fetched only once its view type is 1, the weight-and-reps row layout.
        AppHarness.await(() -> sheet.setsList.getAdapter() != null && sheet.setsList.getAdapter().getItemViewType(0) == 1);

        // A set with reps 0 is refused; reps 12 at 20 kg is stored for this exercise.
        View row = Ui.shownRow(sheet.setsList, 0);
        ((EditText) row.findViewById(R.id.timeInput)).setText("0");
        // In this row layout timeInput takes reps and repsInput takes weight, as the stored Weight
        // 20 and Reps 12 below show, and reps 0 is refused with a toast.
        AppHarness.tap(row.findViewById(R.id.saveIcon));
        AppHarness.await(() -> "Enter valid reps".equals(AppHarness.toast()));

        Ui.pick(row.findViewById(R.id.unitSpinner), 1);
        ((EditText) row.findViewById(R.id.repsInput)).setText("20");
        ((EditText) row.findViewById(R.id.timeInput)).setText("12");
        AppHarness.tap(row.findViewById(R.id.saveIcon));
        AppHarness.await(() -> AppHarness.stored("sets", "CustomerWorkoutId", customerWorkoutId) != null);
        Map<String, String> set = AppHarness.stored("sets", "CustomerWorkoutId", customerWorkoutId);
        assertEquals("1", set.get("SetNo"));
        assertEquals("20", set.get("Weight"));
        assertEquals("12", set.get("Reps"));
        // exerciseSets is static on AddSetBottomSheet, and its first set must end up with the
        // RecordId just stored.
        AppHarness.await(() -> set.get("RecordId").equals(AddSetBottomSheet.exerciseSets.get(0).getRecordId()));

        // Save: the exercise goes again with its set count and set type.
        AppHarness.tap(sheet.saveButton);
        // Both fields become "1": one saved set, and type code 1 from spinner position 1.
        AppHarness.await(() -> "1".equals(AppHarness.stored("workout-exercises", "CustomerWorkoutId", customerWorkoutId).get("Sets"))
                && "1".equals(AppHarness.stored("workout-exercises", "CustomerWorkoutId", customerWorkoutId).get("SetType")));
    }

    @Test
    public void setsEditedFromTheDayKeepTheExerciseOnThatDay() {
        AddSetBottomSheet sheet = addExerciseWithSets();
        String customerWorkoutId = a.customerWorkoutId;
        // Name read while the search screen is current; it finds the exercise's row in the day
        // list later.
        String name = a.exerciseItems.get(position()).getCustomerWorkoutExercise();
        AppHarness.dragUp(sheet);
        Ui.pick(sheet.setTypeSpinner, 1); // "Weight & Reps"
        AppHarness.await(() -> sheet.setsList.getAdapter() != null && sheet.setsList.getAdapter().getItemViewType(0) == 1);
        View row = Ui.shownRow(sheet.setsList, 0);
        Ui.pick(row.findViewById(R.id.unitSpinner), 1);
        ((EditText) row.findViewById(R.id.repsInput)).setText("20");
        ((EditText) row.findViewById(R.id.timeInput)).setText("12");
        AppHarness.tap(row.findViewById(R.id.saveIcon));
        AppHarness.await(() -> AppHarness.stored("sets", "CustomerWorkoutId", customerWorkoutId) != null);
        AppHarness.tap(sheet.saveButton);
        AppHarness.await(() -> "1".equals(AppHarness.stored("workout-exercises", "CustomerWorkoutId", customerWorkoutId).get("Sets")));

        // From day 1's list the exercise's sets open again; a new sequence number is saved for it on day 1.
        WorkoutExerciseDayListsActivity day = Plans.openDay(AppHarness.launch(WorkoutDaysPlanListActivity.class, plan), 1);
        // icon_primary on the day-list row opens the same sheet type, now with
        // sequenceNumberInput.
        AppHarness.tap(Ui.awaitRow(day.recyclerView, name).findViewById(R.id.icon_primary));
        AppHarness.await(() -> Ui.fragment(day, AddSetBottomSheet.class) != null
                && Ui.fragment(day, AddSetBottomSheet.class).sequenceNumberInput != null);
        AddSetBottomSheet edit = Ui.fragment(day, AddSetBottomSheet.class);
        AppHarness.dragUp(edit);
        AppHarness.type(edit.sequenceNumberInput, "2");
        AppHarness.tap(edit.saveButton);
        AppHarness.await(() -> "2".equals(AppHarness.stored("workout-exercises", "CustomerWorkoutId", customerWorkoutId).get("CustomerWorkoutSequence")));
        // Only the sequence was edited, so the day must still be "1".
        assertEquals("1", AppHarness.stored("workout-exercises", "CustomerWorkoutId", customerWorkoutId).get("CustomerWorkoutDay"));
    }

    @Test
    public void eachSavedDistanceTimeSetCanBeDeleted() {
        AddSetBottomSheet sheet = addExerciseWithSets();
        AppHarness.dragUp(sheet);
        Ui.pick(sheet.setTypeSpinner, 13); // "Distance, Time, Speed & Sets"
        // The speed unit is picked once on the sheet, not per row.
        Ui.pick(sheet.speedSpinner, 1);
        for (int p = 0; p < 2; p++) {
            View row = Ui.shownRow(sheet.setsList, p);
            ((EditText) row.findViewById(R.id.repsInput)).setText("5");      // distance
            ((EditText) row.findViewById(R.id.minutesInput)).setText("30");  // time
            ((EditText) row.findViewById(R.id.weightInput)).setText("1");    // sets
            AppHarness.tap(row.findViewById(R.id.firstIcon));
            // The lambda below needs an effectively final copy of the loop index.
            int saved = p;
            // Each row gets its RecordId before the next is filled, so index p in exerciseSets
            // matches row p.
            AppHarness.await(() -> AddSetBottomSheet.exerciseSets.get(saved).getRecordId() != null);
        }

        // The second saved set shows its delete button, which removes it.
        String recordId = AddSetBottomSheet.exerciseSets.get(1).getRecordId();
        // secondIcon on a saved row starts the delete; AppHarness.confirm accepts the prompt that
        // follows.
        Ui.tapRow(sheet.setsList, 1, R.id.secondIcon);
        AppHarness.confirm();
        // The delete is proven by the stored set with that RecordId being gone.
        AppHarness.await(() -> AppHarness.stored("sets", "RecordId", recordId) == null);
    }

    @Test
    public void cancellingASetTypeChangeKeepsTheOldType() {
        AddSetBottomSheet sheet = addExerciseWithSets();
        AppHarness.dragUp(sheet);
        Ui.pick(sheet.setTypeSpinner, 1); // "Weight & Reps"
        Ui.pick(sheet.setTypeSpinner, 3); // "Only Reps", then "No" in the alert
        // Switching away from a chosen type raises an alert, and its negative button declines the
        // switch.
        AppHarness.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        AppHarness.await(() -> true);
        // selectedSetType keeps code "1" from the first pick, and the spinner shows that type's
        // label again.
        assertEquals("1", sheet.selectedSetType);
        assertEquals("Weight & Reps", sheet.setTypeSpinner.getSelectedItem());
    }
}
