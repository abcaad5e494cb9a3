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
 * T27 recording a client's sets for an exercise (RecordWorkoutExerciseActivity) and listing them
 * (ShowRecordedWorkoutListActivity), for an exercise the trainer put on the client's day.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordExerciseTest {

    /**
     * The record list as ExerciseListAdapter's edit button (OpenRecordedWorkoutListener) opens it:
     * the row's exercise id (CustomerWorkoutExerciseId) and set type, the day's check-in.
     */
    static ShowRecordedWorkoutListActivity openList(String clientId, String exerciseId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShowRecordedWorkoutListActivity.class)
                .putExtra("clientId", clientId).putExtra("clientName", "Dev T27").putExtra("exerciseId", exerciseId)
                .putExtra("checkInID", clientId + "-c").putExtra("setType", "1");
        ShowRecordedWorkoutListActivity list = AppHarness.launch(ShowRecordedWorkoutListActivity.class, i);
        AppHarness.await(() -> list.exerciseData.getPoundageUnits() != null);
        return list;
    }

    /** The record form, opened by the record list's add button for a checked-in client. */
    static RecordWorkoutExerciseActivity openForm(String clientId) {
        AppHarness.nextStarted(AppHarness.signIn());
        return openForm(openList(clientId, "927"));
    }

    static RecordWorkoutExerciseActivity openForm(ShowRecordedWorkoutListActivity list) {
        // the add button is hidden by the screen (onCreate); its click builds the form's intent
        list.findViewById(R.id.btn_add_record).performClick();
        Intent form = Ui.started(list, RecordWorkoutExerciseActivity.class);
        assertNotNull(form);
        return AppHarness.launch(RecordWorkoutExerciseActivity.class, form);
    }

    static void submit(RecordWorkoutExerciseActivity form) {
        form.findViewById(R.id.submitText).performClick();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills and sends the form: reps, weight and the weight unit's spinner row (Select Weight, kg, lbs). */
    static void recordSet(RecordWorkoutExerciseActivity form, String reps, String weight, int unit) {
        ((EditText) form.findViewById(R.id.repsInput)).setText(reps);
        ((EditText) form.findViewById(R.id.poundageInput)).setText(weight);
        ((Spinner) form.findViewById(R.id.poundageSpinner)).setSelection(unit);
        submit(form);
        AppHarness.await(form::isFinishing);
    }

    @Test
    public void setsAreRecordedWithTheirWeightUnitForTheCheckedInClientAndListedUnderTheExercise() {
        String clientId = "9270001";
        String name = "Cable Row T27 " + System.nanoTime();
        AppHarness.nextStarted(AppHarness.signIn());
        // an exercise of the library the backend holds, put on the client's Monday as
        // SearchAddExerciseActivity.addExerciseToPlan sends it
        String exerciseId = String.valueOf(9270000 + System.nanoTime() % 9999);
        AppHarness.backend().table("custom-exercises").add(new java.util.LinkedHashMap<>(
                Map.of("ExerciseId", exerciseId, "ExerciseName", name, "ExerciseImage", "")));
        new TrainerWorkoutBo(RuntimeEnvironment.getApplication()).addTrainerWorkoutExercise("", exerciseId, "0", "3", "", "",
                "1", "1", "", "", "", "", "", "3 sets", clientId, "Monday", "1", "");
        AppHarness.await(() -> AppHarness.stored("customer-workout-exercises", "CustomerUserId", clientId) != null);
        // the day's row shows the exercise's id as the list's caller reads it
        String rowExerciseId = AppHarness.stored("customer-workout-exercises", "CustomerUserId", clientId).get("CustomerWorkoutExerciseId");

        ShowRecordedWorkoutListActivity list = openList(clientId, rowExerciseId);
        AppHarness.await(() -> "No record found".equals(Ui.text(list, R.id.txt_message)));
        assertEquals(name, Ui.text(list, R.id.txt_exercises_name));
        recordSet(openForm(list), "10", "20", 2);
        recordSet(openForm(list), "8", "25", 1);

        Map<String, String> r = AppHarness.stored("exercise-records", "CustomerUserId", clientId);
        assertEquals("10", r.get("Reps"));
        assertEquals("20", r.get("Poundage"));
        assertEquals("lbs", r.get("PoundageUnit"));
        assertEquals("9270001-c", r.get("CheckinId"));
        assertEquals(exerciseId, r.get("ExerciseId"));
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), r.get("RecordDate"));

        // back on the list, as the user reopens it: today's date row, tapped open, holds both sets
        ShowRecordedWorkoutListActivity again = openList(clientId, rowExerciseId);
        AppHarness.await(() -> again.adapter != null);
        assertEquals(name, Ui.text(again, R.id.txt_exercises_name));
        assertEquals(1, again.adapter.getItemCount());
        RecyclerView dates = again.recordsRecyclerView;
        dates.measure(0, 0);
        dates.layout(0, 0, 1000, 2000);
        dates.getChildAt(0).findViewById(R.id.header_layout).performClick();
        dates.measure(0, 0);
        dates.layout(0, 0, 1000, 2000);
        RecyclerView sets = dates.getChildAt(0).findViewById(R.id.record_list);
        sets.measure(0, 0);
        sets.layout(0, 0, 1000, 2000);
        assertEquals(2, sets.getAdapter().getItemCount());
        assertNotNull(Ui.rowWithText(sets, "20 lbs"));
        assertTrue(Ui.holdsText(Ui.rowWithText(sets, "20 lbs"), "10"));
        assertNotNull(Ui.rowWithText(sets, "25 kg"));
        assertTrue(Ui.holdsText(Ui.rowWithText(sets, "25 kg"), "8"));
    }

    @Test
    public void formRefusesMissingOrZeroRepsAndAWeightWithoutUnit() {
        RecordWorkoutExerciseActivity form = openForm("9270002");
        EditText reps = form.findViewById(R.id.repsInput);
        submit(form);
        assertEquals("Enter Reps", String.valueOf(reps.getError()));

        reps.setText("0");
        submit(form);
        assertEquals("Reps Not contains 0", String.valueOf(reps.getError()));

        reps.setText("8");
        ((EditText) form.findViewById(R.id.poundageInput)).setText("15");
        submit(form);
        View root = form.getWindow().getDecorView();
        assertNotNull(Ui.findText(root, "Select Weight Unit"));
        AppHarness.await(() -> true);
        assertNull(AppHarness.stored("exercise-records", "CustomerUserId", "9270002"));
        assertTrue(!form.isFinishing());
    }
}
