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

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.RecordWorkoutExerciseActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.ShowRecordedWorkoutListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * T27 recording a client's sets for an exercise. The record list reads its exercise header from
 * an ExerciseDetails object the stand-in can't answer, so only the recording form is driven here.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordExerciseTest {

    static Map<String, String> record(String clientId) {
        for (Map<String, String> r : AppHarness.backend().table("exercise-records")) {
            if (clientId.equals(r.get("CustomerUserId"))) {
                return r;
            }
        }
        return null;
    }

    /** The record form, opened by the record list's add button for a checked-in client. */
    static RecordWorkoutExerciseActivity openForm(String clientId) {
        AppHarness.nextStarted(AppHarness.signIn());
        // as ExerciseListAdapter's edit button (OpenRecordedWorkoutListener) opens the list
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShowRecordedWorkoutListActivity.class)
                .putExtra("clientId", clientId).putExtra("clientName", "Dev T27").putExtra("exerciseId", "927")
                .putExtra("checkInID", clientId + "-c").putExtra("setType", "1");
        ShowRecordedWorkoutListActivity list = AppHarness.launch(ShowRecordedWorkoutListActivity.class, i);
        AppHarness.await(() -> list.exerciseData.getPoundageUnits() != null);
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

    @Test
    public void setIsRecordedWithItsWeightUnitForTheCheckedInClient() {
        RecordWorkoutExerciseActivity form = openForm("9270001");
        ((EditText) form.findViewById(R.id.repsInput)).setText("10");
        ((EditText) form.findViewById(R.id.poundageInput)).setText("20");
        Spinner units = form.findViewById(R.id.poundageSpinner);
        units.setSelection(2);   // Select Weight, kg, lbs
        submit(form);

        AppHarness.await(() -> record("9270001") != null && form.isFinishing());
        Map<String, String> r = record("9270001");
        assertEquals("10", r.get("Reps"));
        assertEquals("20", r.get("Poundage"));
        assertEquals("lbs", r.get("PoundageUnit"));
        assertEquals("9270001-c", r.get("CheckinId"));
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), r.get("RecordDate"));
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
        assertNull(record("9270002"));
        assertTrue(!form.isFinishing());
    }
}
