/*
 * Exercises the set log of a yoga workout for a checked-in client. Sets are typed into reps,
 * weight or time fields with a unit spinner, submitted, and then checked both in the list on
 * screen and in the backend's "exercise-records" rows for that client. openCheckedIn walks the
 * whole path: checked-in client, gym round, yoga screen, then the workout's log button. It then
 * taps the log screen's check-in, after which the log and the current-logs panel load. The tests
 * log, edit, delete or refuse sets from there. The last test submits before that load to show the
 * set is still kept.
 */
package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.workout.OtherFitnessDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.workout.log.LogWOActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The log of a workout opened from the yoga screen: log, edit and delete this session's sets. */
@RunWith(RobolectricTestRunner.class)
public class LogWOTest {

    /**
     * A checked-in client's yoga workout log, as its card's log button opens it mid-session; the
     * log screen asks to check in, and its CHECK IN goes on with the client's check-in.
     */
    private static LogWOActivity openCheckedIn(String first) {
        // A fresh tag makes the yoga workout's name unique to this call.
        String tag = Ui.unique();
        NewClientProfileActivity p = FitnessWorkoutTest.checkedIn(FitnessWorkoutTest.name(first));
        OtherFitnessDetailsActivity yoga = OtherFitnessDetailsTest.afterTheGym(p, tag);
        await(() -> Ui.row(yoga.workoutList, "Sun salutation " + tag) != null);
        AppHarness.tap(Ui.shown(yoga.workoutList, "Sun salutation " + tag).findViewById(R.id.logBtn));
        LogWOActivity screen = FitnessWorkoutTest.follow(yoga, LogWOActivity.class);
        // A visible header means the screen is asking for a check-in.
        assertEquals(View.VISIBLE, screen.headerLayout.getVisibility());
        AppHarness.tap(screen.clientButton);
        // Waits for the log to load and for the current-logs panel to show before any set is
        // entered.
        await(() -> screen.exerciseLog != null && screen.currentLogsLayout.getVisibility() == View.VISIBLE);
        assertTrue(!screen.clientButton.isShown());   // "Check in" leaves with the header once checked in
        return screen;
    }

    /**
     * The unit is a spinner position; the callers pass 1 for kg and 2 for lbs.
     */
    private static void logSet(LogWOActivity screen, String reps, String weight, int unit) {
        AppHarness.type(screen.repsInput, reps);
        AppHarness.type(screen.poundageInput, weight);
        screen.poundageSpinner.setSelection(unit);
        AppHarness.tap(screen.submitButton);
    }

    /**
     * Records are matched by client id, which is new in each test, so records from other tests
     * never count.
     */
    private static List<Map<String, String>> stored(String client) {
        return backend().table("exercise-records").stream().filter(r -> client.equals(r.get("CustomerUserId")))
                .collect(Collectors.toList());
    }

    @Test
    public void setsAreLoggedEditedAndDeletedForTheClientsOneCheckIn() {
        LogWOActivity screen = openCheckedIn("Kiran");
        String client = screen.clientId;
        String checkIn = screen.checkInId;
        // The client has exactly one check-in, and the log screen holds its id.
        assertEquals(1, FitnessWorkoutTest.checkIns(client).size());
        assertEquals(checkIn, FitnessWorkoutTest.checkIns(client).get(0).get("CheckInId"));

        logSet(screen, "10", "40", 1);  // kg
        await(() -> Ui.row(screen.setLogList, "40 kg") != null);
        AppHarness.tap(screen.toggleButton);
        logSet(screen, "8", "90", 2);  // lbs
        await(() -> Ui.row(screen.setLogList, "90 lbs") != null);
        assertEquals(2, stored(client).size());
        // Both sets carry that check-in's id in CheckinId.
        assertEquals(2, stored(client).stream().filter(r -> checkIn.equals(r.get("CheckinId"))).count());

        // The edit button loads the set back into the form, and the next submit replaces it. The
        // 42.5 kg row takes the 40 kg row's place with its 10 reps, and the stored count stays at
        // 2.
        AppHarness.tap(Ui.shown(screen.setLogList, "40 kg").findViewById(R.id.editButton));
        assertEquals("40", screen.poundageInput.getText().toString());
        logSet(screen, "10", "42.5", 1);
        await(() -> Ui.row(screen.setLogList, "42.5 kg") != null);
        assertEquals("10", ((TextView) Ui.row(screen.setLogList, "42.5 kg").findViewById(R.id.repsText)).getText().toString());
        assertNull(Ui.row(screen.setLogList, "40 kg"));
        assertEquals(2, stored(client).size());

        // Deleting drops the row and its record, leaving only the edited set.
        AppHarness.tap(Ui.shown(screen.setLogList, "90 lbs").findViewById(R.id.deleteButton));
        await(() -> Ui.row(screen.setLogList, "90 lbs") == null);
        assertEquals(1, screen.setLogList.getAdapter().getItemCount());
        assertTrue(stored(client).stream().noneMatch(r -> "90".equals(r.get("Poundage"))));
    }

    @Test
    public void aTimeWithoutItsUnitIsRefusedWithAMessage() {
        LogWOActivity screen = openCheckedIn("Meera");
        String client = screen.clientId;

        // A time with no unit picked shows "Select Time Unit" and stores nothing.
        AppHarness.type(screen.repsInput, "1");
        AppHarness.type(screen.timeInput, "45");
        AppHarness.tap(screen.submitButton);
        await(() -> Ui.findText(screen.getWindow().getDecorView(), "Select Time Unit") != null);
        assertTrue(stored(client).isEmpty());

        // With sec picked, the same form goes through and one record is stored.
        screen.timeSpinner.setSelection(1);  // sec
        AppHarness.tap(screen.submitButton);
        await(() -> Ui.row(screen.setLogList, "45 sec") != null);
        assertEquals(1, stored(client).size());
    }

    @Test
    public void repsSentBeforeTheLogHasLoadedAreLogged() {
        String tag = Ui.unique();
        NewClientProfileActivity p = FitnessWorkoutTest.checkedIn(FitnessWorkoutTest.name("Tara"));
        OtherFitnessDetailsActivity yoga = OtherFitnessDetailsTest.afterTheGym(p, tag);
        await(() -> Ui.row(yoga.workoutList, "Sun salutation " + tag) != null);
        AppHarness.tap(Ui.shown(yoga.workoutList, "Sun salutation " + tag).findViewById(R.id.logBtn));
        LogWOActivity screen = FitnessWorkoutTest.follow(yoga, LogWOActivity.class);

        // Reps are sent before the check-in is tapped and before the log has loaded. The log still
        // loads, and exactly one record with the 12 reps is stored.
        AppHarness.type(screen.repsInput, "12");
        AppHarness.tap(screen.submitButton);
        await(() -> screen.exerciseLog != null && screen.currentLogsLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, stored(screen.clientId).size());
        assertEquals("12", stored(screen.clientId).get(0).get("Reps"));
    }
}
