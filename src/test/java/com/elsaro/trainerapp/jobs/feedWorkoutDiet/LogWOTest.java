package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.workout.log.LogWOActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** W6: the log of a custom exercise for a client: log, edit and delete this session's sets. */
@RunWith(RobolectricTestRunner.class)
public class LogWOTest {

    /** As the custom exercise list's "log" link starts it (ShowCustomExercise's LogWorkoutClickListener). */
    private static LogWOActivity open(String client, String exercise) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LogWOActivity.class)
                .putExtra("excerciseId", exercise).putExtra("title", "Cable row")
                .putExtra("checkInID", AppApplication.uploadVideoName).putExtra("clientId", client)
                .putExtra("makeSilentCall", false);
        return AppHarness.launch(LogWOActivity.class, open);
    }

    /** Opens the screen for a client not yet checked in and checks the client in from its header. */
    private static LogWOActivity openCheckedIn(String client, String exercise) {
        AppHarness.nextStarted(AppHarness.signIn());
        AppApplication.uploadVideoName = "";
        // Nothing in the app sets this flag (no checklist field or screen does): the trainer may edit logs.
        AppApplication.canEditLogs = true;
        LogWOActivity screen = open(client, exercise);
        assertEquals(View.VISIBLE, screen.headerLayout.getVisibility());
        screen.clientButton.performClick();
        await(() -> screen.exerciseLog != null && screen.currentLogsLayout.getVisibility() == View.VISIBLE);
        return screen;
    }

    private static void logSet(LogWOActivity screen, String reps, String weight, int unit) {
        screen.repsInput.setText(reps);
        screen.poundageInput.setText(weight);
        screen.poundageSpinner.setSelection(unit);
        screen.submitButton.performClick();
    }

    private static List<Map<String, String>> stored(String client) {
        return backend().table("exercise-records").stream().filter(r -> client.equals(r.get("CustomerUserId")))
                .collect(Collectors.toList());
    }

    @Test
    public void setsAreLoggedEditedAndDeletedForTheCheckInBesideTheEarlierSession() {
        String client = Ui.newId();
        String exercise = Ui.newId();
        backend().table("exercise-records").add(Ui.rec("CustomerUserId", client, "ExerciseId", exercise, "CheckinId", "9" + client,
                "Reps", "12", "Poundage", "30", "PoundageUnit", "kg", "Time", "", "TimeUnit", "", "RecordDate", ""));
        LogWOActivity screen = openCheckedIn(client, exercise);
        String checkIn = screen.checkInId;
        assertTrue(backend().table("checkins").stream().anyMatch(c -> client.equals(c.get("CustomerUserId")) && checkIn.equals(c.get("CheckedInId"))));
        assertNotNull(Ui.row(screen.previousLogList, "30 kg"));

        logSet(screen, "10", "40", 1);  // kg
        await(() -> Ui.row(screen.setLogList, "40 kg") != null);
        screen.toggleButton.performClick();
        logSet(screen, "8", "90", 2);  // lbs
        await(() -> Ui.row(screen.setLogList, "90 lbs") != null);
        assertEquals(3, stored(client).size());
        assertEquals(2, stored(client).stream().filter(r -> checkIn.equals(r.get("CheckinId"))).count());
        assertNull(Ui.row(screen.setLogList, "30 kg"));

        View first = Ui.row(screen.setLogList, "40 kg");
        first.findViewById(R.id.editButton).performClick();
        assertEquals("40", screen.poundageInput.getText().toString());
        logSet(screen, "10", "42.5", 1);
        await(() -> Ui.row(screen.setLogList, "42.5 kg") != null);
        assertEquals("10", ((TextView) Ui.row(screen.setLogList, "42.5 kg").findViewById(R.id.repsText)).getText().toString());
        assertNull(Ui.row(screen.setLogList, "40 kg"));
        assertEquals(3, stored(client).size());

        Ui.row(screen.setLogList, "90 lbs").findViewById(R.id.deleteButton).performClick();
        await(() -> Ui.row(screen.setLogList, "90 lbs") == null);
        assertEquals(1, screen.setLogList.getAdapter().getItemCount());
        assertTrue(stored(client).stream().noneMatch(r -> "90".equals(r.get("Poundage"))));
    }

    @Test
    public void aTimeWithoutItsUnitIsRefusedWithAMessage() {
        String client = Ui.newId();
        LogWOActivity screen = openCheckedIn(client, Ui.newId());

        screen.repsInput.setText("1");
        screen.timeInput.setText("45");
        screen.submitButton.performClick();
        await(() -> Ui.findText(screen.getWindow().getDecorView(), "Select Time Unit") != null);
        assertTrue(stored(client).isEmpty());

        screen.timeSpinner.setSelection(1);  // sec
        screen.submitButton.performClick();
        await(() -> Ui.row(screen.setLogList, "45 sec") != null);
        assertEquals(1, stored(client).size());
    }
}
