/*
 * Robolectric tests for the record list and record form of an exercise placed on a client's day,
 * run against the harness backend. openList launches the list with the extras the exercise list's
 * edit button sends and waits until its data has loaded. openForm presses the list's add button
 * and launches the intent that click started. recordSet fills the form, submits it and waits for
 * it to close. The first test seeds a library exercise and a session set, adds the exercise to the
 * client's Monday, records a second set, and then checks the grouped list and the stored rows. The
 * other two tests cover the form's checks and an exercise image name that has no extension.
 */
package com.elsaro.trainerapp.jobs.trainersA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.jobs.feedWorkoutDiet.ExerciseLogTest;
import com.elsaro.trainerapp.jobs.feedWorkoutDiet.FitnessWorkoutTest;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.RecordWorkoutExerciseActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.ShowRecordedWorkoutListActivity;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * Recording a client's sets for an exercise (RecordWorkoutExerciseActivity) and listing them
 * (ShowRecordedWorkoutListActivity), for an exercise the trainer put on the client's day.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordExerciseTest {

    /**
     * The record list as ExerciseListAdapter's edit button (OpenRecordedWorkoutListener) opens it:
     * the row's exercise id (CustomerWorkoutExerciseId) and set type, the day's check-in.
     */
    static ShowRecordedWorkoutListActivity openList(String clientId, String exerciseId) {
        // Without an explicit check-in the id is the client id plus "-c"; for client "9270002"
        // that is "9270002-c".
        return openList(clientId, exerciseId, clientId + "-c");
    }

    static ShowRecordedWorkoutListActivity openList(String clientId, String exerciseId, String checkIn) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShowRecordedWorkoutListActivity.class)
                .putExtra("clientId", clientId).putExtra("clientName", "Dev T27").putExtra("exerciseId", exerciseId)
                .putExtra("checkInID", checkIn).putExtra("setType", "1");
        // The extras are the ones the list reads: client, exercise row id, check-in and set type
        // "1".
        ShowRecordedWorkoutListActivity list = AppHarness.launch(ShowRecordedWorkoutListActivity.class, i);
        // Poundage units are filled only once the list's data has arrived, so the caller gets a
        // loaded screen.
        AppHarness.await(() -> list.exerciseData.getPoundageUnits() != null);
        return list;
    }

    /** The record form, opened by the record list's add button for a checked-in client. */
    static RecordWorkoutExerciseActivity openForm(String clientId) {
        // Signs in first; the intent the sign-in started is taken and dropped before the list is
        // opened for exercise "927".
        AppHarness.nextStarted(AppHarness.signIn());
        return openForm(openList(clientId, "927"));
    }

    static RecordWorkoutExerciseActivity openForm(ShowRecordedWorkoutListActivity list) {
        // the add button is hidden by the screen (onCreate); its click builds the form's intent
        list.findViewById(R.id.btn_add_record).performClick();
        // Reads the form intent the click started; the assertion fails the test if the list
        // started none.
        Intent form = Ui.started(list, RecordWorkoutExerciseActivity.class);
        assertNotNull(form);
        return AppHarness.launch(RecordWorkoutExerciseActivity.class, form);
    }

    static void submit(RecordWorkoutExerciseActivity form) {
        form.findViewById(R.id.submitText).performClick();
        // Idles the main looper so the form's click handler and any validation it posts have run
        // before the caller checks errors.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills and sends the form: reps, weight and the weight unit's spinner row (Select Weight, kg, lbs). */
    static void recordSet(RecordWorkoutExerciseActivity form, String reps, String weight, int unit) {
        ((EditText) form.findViewById(R.id.repsInput)).setText(reps);
        ((EditText) form.findViewById(R.id.poundageInput)).setText(weight);
        ((Spinner) form.findViewById(R.id.poundageSpinner)).setSelection(unit);
        // The unit is a spinner position: 0 is the "Select Weight" prompt, 1 is kg and 2 is lbs.
        submit(form);
        // The form finishes only when a submit succeeds, so this wait is what confirms the set was
        // accepted.
        AppHarness.await(form::isFinishing);
    }

    @Test
    public void setsLoggedInTheSessionAndRecordedHereAreListedUnderTheirDayForTheExercise() {
        // A short per-run tag, for example nanoTime % 100000000 = 123456 gives "2n9c", so ids and
        // names stay unique across runs sharing one backend.
        String tag = Long.toString(System.nanoTime() % 100000000L, 36);
        NewClientProfileActivity p = FitnessWorkoutTest.checkedIn(FitnessWorkoutTest.name("Vik"));
        String clientId = p.clientId;
        String checkIn = AppApplication.checkedInId;
        // The library exercise id is "41" followed by the tag, which keeps it apart from the other
        // tests' exercises.
        String exerciseId = "41" + tag;
        // the gym's library as the trainer's exercise search lists it (the session's library holds the same exercise)
        AppHarness.backend().table("custom-exercises").add(new java.util.LinkedHashMap<>(
                Map.of("ExerciseId", exerciseId, "ExerciseName", "Bench press " + tag, "ExerciseImage", "")));
        // a set of bench press logged in the client's session (its log posts no date)
        ExerciseLogTest.benchPressSet(p, tag, "20", "10");
        // Waits until the session's set reaches the backend's record table before the plan row is
        // added.
        AppHarness.await(() -> AppHarness.stored("exercise-records", "CustomerUserId", clientId) != null);

        // the exercise put on the client's Monday as SearchAddExerciseActivity.addExerciseToPlan sends it
        new TrainerWorkoutBo(RuntimeEnvironment.getApplication()).addTrainerWorkoutExercise("", exerciseId, "0", "3", "", "",
                "1", "1", "", "", "", "", "", "3 sets", clientId, "Monday", "1", "");
        AppHarness.await(() -> AppHarness.stored("customer-workout-exercises", "CustomerUserId", clientId) != null);
        // The list is keyed by the plan row's CustomerWorkoutExerciseId, not by the library
        // exercise id, so the new row's id is read back from the store.
        String rowExerciseId = AppHarness.stored("customer-workout-exercises", "CustomerUserId", clientId).get("CustomerWorkoutExerciseId");

        ShowRecordedWorkoutListActivity list = openList(clientId, rowExerciseId, checkIn);
        AppHarness.await(() -> list.adapter != null);
        // The list header shows the library exercise's name, which proves the plan row was joined
        // to the library entry.
        assertEquals("Bench press " + tag, Ui.text(list, R.id.txt_exercises_name));
        // Records 8 reps at 25 in kg (spinner row 1).
        recordSet(openForm(list), "8", "25", 1);
        // the open list reloads on the record's answer (the bus hands its answer to every list shown): let it land first
        AppHarness.await(() -> list.exerciseData.getRecordLogs() != null && list.exerciseData.getRecordLogs().size() == 2);

        // as the user reopens it: today's date row, tapped open, holds both sets
        ShowRecordedWorkoutListActivity again = openList(clientId, rowExerciseId, checkIn);
        AppHarness.await(() -> again.adapter != null);
        // Both sets were logged today, so the list groups them under a single date row.
        assertEquals(1, again.adapter.getItemCount());
        RecyclerView dates = again.recordsRecyclerView;
        // Robolectric runs no layout pass of its own, so the list is measured and laid out here;
        // without this getChildAt(0) has no row to return.
        dates.measure(0, 0);
        dates.layout(0, 0, 1000, 2000);
        // The date row shows today in dd/MM/yyyy.
        assertNotNull(Ui.findText(dates.getChildAt(0), LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
        // Tapping the row's header expands it, which fills its inner list of sets.
        AppHarness.tap(dates.getChildAt(0).findViewById(R.id.header_layout));
        RecyclerView sets = dates.getChildAt(0).findViewById(R.id.record_list);
        assertEquals(2, sets.getAdapter().getItemCount());
        assertNotNull(Ui.rowWithText(sets, "20 kg"));
        // The first set was logged at 20 kg with 10 reps; the second, recorded here, at 25 kg with
        // 8.
        assertTrue(Ui.holdsText(Ui.rowWithText(sets, "20 kg"), "10"));
        assertNotNull(Ui.rowWithText(sets, "25 kg"));
        assertTrue(Ui.holdsText(Ui.rowWithText(sets, "25 kg"), "8"));
        // the first set's row carries the headers; its weight stands under "Weight"
        int[] header = new int[2], value = new int[2];
        sets.getChildAt(0).findViewById(R.id.label_6_text).getLocationInWindow(header);
        sets.getChildAt(0).findViewById(R.id.value_6_text).getLocationInWindow(value);
        // Equal x positions in the window mean the weight value sits straight under its "Weight"
        // header.
        assertEquals(header[0], value[0]);
        // The backend holds exactly two records for this client and check-in: the session's and
        // the one recorded here.
        assertEquals(2, AppHarness.backend().table("exercise-records").stream()
                .filter(r -> clientId.equals(r.get("CustomerUserId")) && checkIn.equals(r.get("CheckinId"))).count());
    }

    @Test
    public void formRefusesMissingOrZeroRepsAndAWeightWithoutUnit() {
        // Opens the form for a fixed client id with no check-in of its own, so a wrongly accepted
        // submit would show up as a stored record.
        RecordWorkoutExerciseActivity form = openForm("9270002");
        EditText reps = form.findViewById(R.id.repsInput);
        submit(form);
        // An empty reps field is refused first, with the error on the reps input.
        assertEquals("Enter Reps", String.valueOf(reps.getError()));

        reps.setText("0");
        submit(form);
        // Zero reps gets its own error message, different from the one for an empty field.
        assertEquals("Reps Not contains 0", String.valueOf(reps.getError()));

        reps.setText("8");
        ((EditText) form.findViewById(R.id.poundageInput)).setText("15");
        // Reps and weight are now set, but the spinner is still on the "Select Weight" prompt.
        submit(form);
        View root = form.getWindow().getDecorView();
        // The missing unit is reported as text shown in the form's window, not as an error on a
        // field.
        assertNotNull(Ui.findText(root, "Select Weight Unit"));
        // Waits on a condition that already holds before the store is checked.
        AppHarness.await(() -> true);
        assertNull(AppHarness.stored("exercise-records", "CustomerUserId", "9270002"));
        // Since every submit was refused, the form stays open.
        assertTrue(!form.isFinishing());
    }

    @Test
    public void theFormShowsAnExerciseWhoseImageHasNoExtension() {
        AppHarness.nextStarted(AppHarness.signIn());
        String tag = Long.toString(System.nanoTime() % 100000000L, 36);
        // Both the client id and the exercise id carry the tag, so this test's plan row is the
        // only one stored for this client.
        String clientId = "927" + tag, exerciseId = "42" + tag;
        AppHarness.backend().table("custom-exercises").add(new java.util.LinkedHashMap<>(
                Map.of("ExerciseId", exerciseId, "ExerciseName", "Plank " + tag, "ExerciseImage", "plank")));
        new TrainerWorkoutBo(RuntimeEnvironment.getApplication()).addTrainerWorkoutExercise("", exerciseId, "0", "3", "", "",
                "1", "1", "", "", "", "", "", "3 sets", clientId, "Monday", "1", "");
        AppHarness.await(() -> AppHarness.stored("customer-workout-exercises", "CustomerUserId", clientId) != null);
        String rowExerciseId = AppHarness.stored("customer-workout-exercises", "CustomerUserId", clientId).get("CustomerWorkoutExerciseId");

        RecordWorkoutExerciseActivity form = openForm(openList(clientId, rowExerciseId));
        // The form shows the exercise name, so loading the form did not stop on the image name.
        assertEquals("Plank " + tag, Ui.text(form, R.id.exerciseNameText));
    }
}
