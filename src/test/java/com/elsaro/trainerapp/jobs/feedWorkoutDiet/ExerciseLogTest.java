/*
 * Drives the exercise log screen under Robolectric: open and benchPressSet reach it by tapping the
 * bench press row on the Chest and Back exercises screen that ExercisesTest.chestAndBack builds,
 * then launching the intent that screen started. setRow hands back a bound row of the log list,
 * enterSet fills and submits one row, and stored and earlierSession read and seed the backend's
 * exercise-records and checkins tables. The tests share the static AppApplication.checkedInId with
 * the app, so the test that sets it to null restores it in a finally block.
 */
package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;
import com.elsaro.trainerapp.view.dashboard.workout.log.ExerciseLogActivity;
import com.elsaro.trainerapp.view.dashboard.workout.log.adapter.WeightLogAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/** An exercise's log, opened from the exercises to log: a check-in prompt when not checked in; the last session and the record; recording and deleting this session's sets. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseLogTest {

    /** The log of the bench press, as its row in the exercises of Chest and Back opens it. */
    private static ExerciseLogActivity open(NewClientProfileActivity p, String tag) {
        // chestAndBack seeds the library under this tag, so the bench press row label below
        // carries the same suffix.
        ExercisesActivity exercises = ExercisesTest.chestAndBack(p, tag);
        Ui.clickText(exercises.workoutsRecycler, "Bench press " + tag);
        // follow fails unless the started intent targets ExerciseLogActivity, then launches it
        // with that intent.
        return FitnessWorkoutTest.follow(exercises, ExerciseLogActivity.class);
    }

    /** Records one set of bench press in its log, opened from a checked-in client's exercises of Chest and Back; returns the exercises. */
    public static ExercisesActivity benchPressSet(NewClientProfileActivity p, String tag, String weight, String reps) {
        // Other tests call this to leave one saved set behind; it expects the client to be checked
        // in already, since the prompt card is never handled here.
        ExercisesActivity exercises = ExercisesTest.chestAndBack(p, tag);
        Ui.clickText(exercises.workoutsRecycler, "Bench press " + tag);
        ExerciseLogActivity log = FitnessWorkoutTest.follow(exercises, ExerciseLogActivity.class);
        // A fresh log shows one blank row for the next set; entering before the weight adapter
        // replaces whatever the screen shows first would target the wrong list.
        await(() -> log.logRecycler.getAdapter() instanceof WeightLogAdapter && log.logRecycler.getAdapter().getItemCount() == 1);
        enterSet(setRow(log, 0), weight, "kg", reps);
        // A saved set keeps its row and a new blank row is added below it, so a count of two means
        // the set was accepted.
        await(() -> log.logRecycler.getAdapter().getItemCount() == 2);
        return exercises;
    }

    @Test
    public void withoutACheckInThePromptChecksTheClientInAndTheSetsCanBeEntered() {
        // profile stops at CHECK IN, so there is no check-in and the log should open on its prompt
        // card.
        NewClientProfileActivity p = FitnessWorkoutTest.profile(FitnessWorkoutTest.name("Omar"));
        ExerciseLogActivity screen = open(p, Ui.unique());
        await(() -> screen.emptyStateCard.getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.emptyStateButton).performClick();

        // Both conditions are needed: the card hiding alone does not prove the set list has been
        // bound yet.
        await(() -> screen.emptyStateCard.getVisibility() != View.VISIBLE && screen.logRecycler.getAdapter() instanceof WeightLogAdapter);
        assertEquals(1, FitnessWorkoutTest.checkIns(p.clientId).size());
        // The prompt makes exactly one check-in, and its id becomes the shared checkedInId.
        assertEquals(AppApplication.checkedInId, FitnessWorkoutTest.checkIns(p.clientId).get(0).get("CheckInId"));
        assertEquals("", setRow(screen, 0).poundageField.getText().toString());
    }

    /** The current list's row at a position, as bound by the screen's own adapter. */
    @SuppressWarnings("unchecked")
    private static WeightLogAdapter.WeightViewHolder setRow(ExerciseLogActivity screen, int position) {
        Ui.layout(screen.logRecycler);
        // findViewHolderForAdapterPosition returns null for a position that has no attached
        // holder.
        RecyclerView.ViewHolder h = screen.logRecycler.findViewHolderForAdapterPosition(position);
        if (h == null) {
            // getAdapter returns Adapter<?>, which cannot take createViewHolder or bindViewHolder
            // calls, so it is cast through the raw wildcard to a ViewHolder-typed adapter.
            RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) (RecyclerView.Adapter<?>) screen.logRecycler.getAdapter();
            // The fallback builds a detached holder bound through the same adapter, so its fields
            // show the adapter's data for that position.
            h = a.createViewHolder(screen.logRecycler, a.getItemViewType(position));
            a.bindViewHolder(h, position);
        }
        // This cast throws ClassCastException unless the adapter is a WeightLogAdapter, which is
        // why callers first await that adapter type.
        return (WeightLogAdapter.WeightViewHolder) h;
    }

    private static void enterSet(WeightLogAdapter.WeightViewHolder row, String weight, String unit, String reps) {
        row.poundageField.setText(weight);
        // Scans every spinner entry for one equal to unit. An unknown unit leaves the current
        // selection, which for a new row is kg.
        for (int i = 0; i < row.unitSpinner.getCount(); i++) {
            if (unit.equals(row.unitSpinner.getItemAtPosition(i))) {
                row.unitSpinner.setSelection(i);
            }
        }
        row.repsField.setText(reps);
        // Tapping the status icon submits the row; with blank reps the screen answers with a toast
        // instead of saving.
        row.statusIcon.performClick();
    }

    private static List<Map<String, String>> stored(String client) {
        // The backend is shared across tests, so rows are filtered by client to keep counts per
        // test.
        return backend().table("exercise-records").stream().filter(r -> client.equals(r.get("CustomerUserId")))
                .collect(Collectors.toList());
    }

    private static String shown(WeightLogAdapter.WeightViewHolder row) {
        // Renders a row as it reads on screen, e.g. "40 kg x 10".
        return row.poundageField.getText() + " " + row.unitSpinner.getSelectedItem() + " x " + row.repsField.getText();
    }

    /** A session of the exercise the client logged in the client app days ago (weight, reps pairs in kg): its check-in and sets; returns its day. */
    private static String earlierSession(String client, String exercise, int daysAgo, String... weightReps) {
        // Backdates the session by daysAgo days from now, time of day included.
        LocalDateTime at = LocalDateTime.now().minusDays(daysAgo);
        String checkIn = Ui.newId();
        // The check-in is stored already closed (IsCheckedIn 0, CheckedOut 1), like a finished
        // visit, and CheckInId and CheckedInId carry the same id.
        backend().table("checkins").add(Ui.rec("CheckInId", checkIn, "CheckedInId", checkIn, "CustomerUserId", client, "IsCheckedIn", "0",
                "CheckedOut", "1", "CheckInTime", at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        // weightReps alternates weight and reps, so an odd count throws
        // ArrayIndexOutOfBoundsException at i + 1.
        for (int i = 0; i < weightReps.length; i += 2) {
            // RecordDate uses the same default-locale "dd/MM/yyyy h:mm a" pattern the recording
            // test parses back.
            backend().table("exercise-records").add(Ui.rec("RecordId", Ui.newId(), "CustomerUserId", client, "ExerciseId", exercise,
                    "CheckinId", checkIn, "CheckedInId", checkIn, "Poundage", weightReps[i], "PoundageUnit", "kg", "Reps", weightReps[i + 1],
                    "Time", "", "TimeUnit", "", "RecordDate", at.format(DateTimeFormatter.ofPattern("dd/MM/yyyy h:mm a", Locale.getDefault()))));
        }
        // The day is returned as dd/MM/yyyy, the form the screen's date texts are compared
        // against.
        return at.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    @Test
    public void theLastSessionShowsWithItsDateAndTheBestSessionOnTheRecordCard() {
        NewClientProfileActivity p = FitnessWorkoutTest.checkedIn(FitnessWorkoutTest.name("Ravi"));
        String tag = Ui.unique();
        // The best session is 60x8 + 60x6 = 480 + 360 = 840 kg over 14 reps.
        String best = earlierSession(p.clientId, "41" + tag, 10, "60", "8", "60", "6");
        // The latest earlier session, 50x5 = 250, is lighter and so is the last session but not
        // the record.
        String last = earlierSession(p.clientId, "41" + tag, 3, "50", "5");
        ExerciseLogActivity screen = open(p, tag);
        await(() -> screen.logRecycler.getAdapter() instanceof WeightLogAdapter && screen.recordedCard.getVisibility() == View.VISIBLE);

        // the previous session's day and sets (only that session's)
        assertEquals(last, screen.lastDateText.getText().toString());
        // The previous sets list is behind this tap, so it is expanded before it is counted.
        AppHarness.tap(screen.previousLogsLayout);
        assertEquals(1, screen.previousLogsRecycler.getAdapter().getItemCount());
        assertTrue(Ui.shown(screen.previousLogsRecycler, "50 kg") != null);
        // the session that lifted the most: its day, its reps and its weight x reps summed
        assertEquals("Recorded on " + best, screen.recordedOnText.getText().toString());
        assertEquals("14", screen.totalRmText.getText().toString());
        assertEquals("840", screen.totalWeightText.getText().toString());

        // a heavier session today takes the record
        enterSet(setRow(screen, 0), "100", "kg", "10");
        // Today's 100x10 = 1000 beats 840, so the record card moves to today with 10 reps. The
        // last-session date stays three days back because today's sets are the current session.
        await(() -> screen.totalWeightText.getText().toString().equals("1000"));
        assertEquals("Recorded on " + LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), screen.recordedOnText.getText().toString());
        assertEquals("10", screen.totalRmText.getText().toString());
        assertEquals(last, screen.lastDateText.getText().toString());
    }

    @Test
    public void setsAreRecordedForTheCheckInWithTheirUnitsAndDateAndOneIsDeleted() {
        // checkedIn ends after the profile shows CHECK OUT, so checkedInId holds this client's
        // check-in when it is read below.
        NewClientProfileActivity p = FitnessWorkoutTest.checkedIn(FitnessWorkoutTest.name("Noor"));
        String client = p.clientId;
        String checkIn = AppApplication.checkedInId;
        ExerciseLogActivity screen = open(p, Ui.unique());
        // One item means only the blank entry row; no earlier sets exist for this client.
        await(() -> screen.logRecycler.getAdapter() instanceof WeightLogAdapter && screen.logRecycler.getAdapter().getItemCount() == 1);
        assertTrue(screen.emptyStateCard.getVisibility() != View.VISIBLE);
        assertEquals("kg", setRow(screen, 0).unitSpinner.getSelectedItem());  // a new set starts on the first unit

        // A weight without reps is refused with a message and nothing is sent.
        enterSet(setRow(screen, 0), "40", "kg", "");
        Toast refused = ShadowToast.getLatestToast();
        // The refusal shows only as a toast, and the store stays empty.
        assertTrue(refused != null && Ui.findText(refused.getView(), "Enter valid reps") != null);
        assertEquals(0, stored(client).size());

        enterSet(setRow(screen, 0), "40", "kg", "10");
        // Waiting for row 0 to show its weight makes sure the next entry lands on the new blank
        // row at position 1.
        await(() -> screen.logRecycler.getAdapter().getItemCount() == 2 && setRow(screen, 0).poundageField.length() > 0);
        // A second unit checks that the unit is saved with each set, not taken from the first set.
        enterSet(setRow(screen, 1), "90", "lbs", "8");
        await(() -> screen.logRecycler.getAdapter().getItemCount() == 3 && setRow(screen, 1).poundageField.length() > 0);

        // Keeps only sets tied to the current check-in, read from the CheckinId field.
        List<Map<String, String>> sets = stored(client).stream().filter(r -> checkIn.equals(r.get("CheckinId")))
                .collect(Collectors.toList());
        assertEquals(2, sets.size());
        // the server dates each new set
        assertEquals(LocalDate.now(), LocalDate.parse(sets.get(0).get("RecordDate"), DateTimeFormatter.ofPattern("dd/MM/yyyy h:mm a", Locale.getDefault())));
        // The assertion compares both stored sets in insertion order, as weight, unit and reps for
        // each.
        assertEquals("40|kg|10|90|lbs|8", sets.get(0).get("Poundage") + "|" + sets.get(0).get("PoundageUnit") + "|" + sets.get(0).get("Reps")
                + "|" + sets.get(1).get("Poundage") + "|" + sets.get(1).get("PoundageUnit") + "|" + sets.get(1).get("Reps"));
        assertEquals("40 kg x 10", shown(setRow(screen, 0)));
        assertEquals("90 lbs x 8", shown(setRow(screen, 1)));
        assertEquals("", setRow(screen, 2).poundageField.getText().toString());  // a blank row for the next set

        // Deleting asks for confirmation before the record is removed.
        setRow(screen, 1).deleteIcon.performClick();
        Ui.confirm();
        // After the delete, the saved 40 kg row and the blank entry row remain.
        await(() -> screen.logRecycler.getAdapter().getItemCount() == 2);
        assertEquals("40 kg x 10", shown(setRow(screen, 0)));
        assertEquals("", setRow(screen, 1).poundageField.getText().toString());
        assertTrue(stored(client).stream().noneMatch(r -> "90".equals(r.get("Poundage"))));
        // Only the 40 kg set remains stored for this client.
        assertEquals(1, stored(client).size());
    }

    @Test
    public void withNoSharedCheckInIdYetTheLogOpensOnTheCheckInPrompt() {
        NewClientProfileActivity p = FitnessWorkoutTest.profile(FitnessWorkoutTest.name("Sara"));
        String tag = Ui.unique();
        ExercisesActivity exercises = ExercisesTest.chestAndBack(p, tag);
        // A null shared id must still send the log to the check-in prompt.
        AppApplication.checkedInId = null;  // as a profile whose answer carries no check-in id leaves it
        try {
            Ui.clickText(exercises.workoutsRecycler, "Bench press " + tag);
            ExerciseLogActivity screen = FitnessWorkoutTest.follow(exercises, ExerciseLogActivity.class);
            await(() -> screen.emptyStateCard.getVisibility() == View.VISIBLE);
        } finally {
            AppApplication.checkedInId = "";
        }
    }
}
