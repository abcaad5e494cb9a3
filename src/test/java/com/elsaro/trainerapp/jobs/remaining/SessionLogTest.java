/*
 * Checks NewDetailedStatsActivity, a client's session log for one body part. The tests seed the
 * backend's exercisetype-bodyparts and bodypart-logs tables, log a session through the workout
 * helpers, and reach the screen from a checked-in client's profile. The third test instead
 * launches the screen directly with its extras. They then check the listed rows, the period
 * filter, which goes through pick(), and the intents the rows and the check-in tile start. pick()
 * is public, so other test classes can use it.
 */
package com.elsaro.trainerapp.jobs.remaining;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.jobs.feedWorkoutDiet.FitnessWorkoutTest;
import com.elsaro.trainerapp.jobs.feedWorkoutDiet.WorkoutBodyPartsTest;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.workout.NewDetailedStatsActivity;
import com.elsaro.trainerapp.view.dashboard.workout.OtherFitnessDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.workout.TotalCheckInsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** A client's session log of a body part (NewDetailedStatsActivity), its period filter and its way to the check-in calendar. */
@RunWith(RobolectricTestRunner.class)
public class SessionLogTest {

    /** Taps the item of the context menu on screen (the filter menus) with that title, as a user does. */
    public static void pick(String title) {
        // Takes the most recently shown dialog, so the filter menu must already be open when pick
        // is called.
        android.app.AlertDialog menu = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        android.widget.ListView items = menu.getListView();
        // Only the list's laid-out children are searched: an item scrolled out of view cannot be
        // picked. Every child whose text matches is clicked.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (Ui.findText(items.getChildAt(i), title) != null) {
                items.performItemClick(items.getChildAt(i), i, items.getItemIdAtPosition(i));
            }
        }
        // Waits for the reload that the chosen filter triggers, so that callers see the filtered
        // list.
        AppHarness.awaitAnswers();
    }

    @Test
    public void bodyPartLogListsTheClientsSessionsAndOpensTheCheckInCalendarForThatBodyPart() {
        // nanoTime modulo 100000000, written in base 36, gives a tag of at most six characters
        // that keeps this run's body part name unique.
        String tag = Long.toString(System.nanoTime() % 100000000L, 36);
        // The returned profile belongs to a client who is already checked in; later steps use its
        // clientId and its assessment entry.
        NewClientProfileActivity p = FitnessWorkoutTest.checkedIn(FitnessWorkoutTest.name("Ruth"));
        // the gym's assessment body part (its id is the app's assessment body part)
        AppHarness.backend().table("exercisetype-bodyparts").add(new LinkedHashMap<>(Map.of("CustomerUserId", p.clientId,
                "BodyPartId", AppApplication.assessmentBodyPartId, "BodyPartName", "Assessment" + tag, "MaleBodyPartCheckIns", "0",
                "FemaleBodyPartCheckIns", "0", "OtherBodyPartCheckIns", "0")));
        // Logging the exercises through the gym makes the server write the session to
        // bodypart-logs, which the next line waits for.
        WorkoutBodyPartsTest.exercises(WorkoutBodyPartsTest.gym(p, tag), "Assessment" + tag);
        AppHarness.await(() -> AppHarness.stored("bodypart-logs", "CustomerUserId", p.clientId) != null);
        // This LogDate is the text the session row is expected to show as its description.
        String logged = AppHarness.stored("bodypart-logs", "CustomerUserId", p.clientId).get("LogDate");
        // a session of the body part 40 days ago
        Map<String, String> old = new LinkedHashMap<>(AppHarness.stored("bodypart-logs", "CustomerUserId", p.clientId));
        // A copy of the stored session, moved 40 days back with the same date pattern, is added as
        // a second row that "This Week" must drop.
        old.put("LogDate", LocalDateTime.now().minusDays(40).format(DateTimeFormatter.ofPattern("EEEE dd MMM yyyy hh:mm a", Locale.getDefault())));
        AppHarness.backend().table("bodypart-logs").add(old);

        // the profile's body-part assessment entry
        p.assessmentLayout.performClick();
        // follow returns the activity that the profile's click started.
        NewDetailedStatsActivity screen = FitnessWorkoutTest.follow(p, NewDetailedStatsActivity.class);
        // A non-null stats value marks that the screen has loaded its data.
        AppHarness.await(() -> screen.stats != null);

        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
        // Two rows: the logged session and the 40-day copy. Row 0 is expected to be the recent
        // one, whose description equals logged.
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        View session = Ui.row(screen.recyclerView, 0);
        assertEquals("Assessment" + tag, Ui.text(session, R.id.title));
        assertEquals(logged, Ui.text(session, R.id.description));

        // the filter's "This Week": only this week's session
        AppHarness.tap(screen.filter_btn);
        pick("This Week");
        // With "This Week" picked, the 40-day copy is filtered out, so the count goes from 2 to 1.
        AppHarness.await(() -> screen.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(logged, Ui.text(Ui.row(screen.recyclerView, 0), R.id.description));

        // The lifetime check-ins tile opens the calendar, and its intent must carry this body part
        // and this client.
        screen.findViewById(R.id.layoutLifetimeCheckins).performClick();
        Intent calendar = Ui.awaitStarted(screen, TotalCheckInsActivity.class);
        assertEquals(AppApplication.assessmentBodyPartId, calendar.getStringExtra("bodyPartId"));
        assertEquals(p.clientId, calendar.getStringExtra("customerUserId"));
    }

    @Test
    public void aSessionWithoutATypeOpensItsOtherFitnessDetails() {
        String tag = Long.toString(System.nanoTime() % 100000000L, 36);
        NewClientProfileActivity p = FitnessWorkoutTest.checkedIn(FitnessWorkoutTest.name("Noor"));
        // The check-in id is taken right after the check-in; the session row must pass it on as
        // checkInID.
        String checkIn = AppApplication.checkedInId;
        AppHarness.backend().table("exercisetype-bodyparts").add(new LinkedHashMap<>(Map.of("CustomerUserId", p.clientId,
                "BodyPartId", AppApplication.assessmentBodyPartId, "BodyPartName", "Assessment" + tag, "MaleBodyPartCheckIns", "0",
                "FemaleBodyPartCheckIns", "0", "OtherBodyPartCheckIns", "0")));
        WorkoutBodyPartsTest.exercises(WorkoutBodyPartsTest.gym(p, tag), "Assessment" + tag);
        AppHarness.await(() -> AppHarness.stored("bodypart-logs", "CustomerUserId", p.clientId) != null);
        // the session as the server holds it with no type
        AppHarness.stored("bodypart-logs", "CustomerUserId", p.clientId).remove("Type");

        p.assessmentLayout.performClick();
        NewDetailedStatsActivity screen = FitnessWorkoutTest.follow(p, NewDetailedStatsActivity.class);
        // Waits for the data and for the row itself, since the list can fill after stats is set.
        AppHarness.await(() -> screen.stats != null && Ui.rowWithText(screen.recyclerView, "Assessment" + tag) != null);
        AppHarness.tap(Ui.rowWithText(screen.recyclerView, "Assessment" + tag).findViewById(R.id.container));
        Intent details = Ui.awaitStarted(screen, OtherFitnessDetailsActivity.class);
        assertEquals(checkIn, details.getStringExtra("checkInID"));
    }

    @Test
    public void aLogOpenedOnThisWeekListsAllSessionsWhenAllIsPicked() {
        // Signs in and consumes the intent that sign-in started; the client name is only a key in
        // the seeded rows.
        AppHarness.nextStarted(AppHarness.signIn());
        String client = FitnessWorkoutTest.name("c");
        // Two sessions for body part 299: one today and one 40 days ago.
        for (int daysAgo : new int[]{0, 40}) {
            AppHarness.backend().table("bodypart-logs").add(new LinkedHashMap<>(Map.of("CustomerUserId", client, "BodyPartId", "299", "Title", "Assessment",
                    "LogDate", LocalDateTime.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("EEEE dd MMM yyyy hh:mm a", Locale.getDefault())))));
        }
        // StatsParam CurrentWeek opens the screen already filtered, so only today's session shows
        // at first.
        NewDetailedStatsActivity screen = AppHarness.launch(NewDetailedStatsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                NewDetailedStatsActivity.class).putExtra("customerUserId", client).putExtra("bodyPartId", "299").putExtra("StatsParam", "CurrentWeek"));
        AppHarness.await(() -> screen.stats != null && screen.recyclerView.getAdapter().getItemCount() == 1);

        AppHarness.tap(screen.filter_btn);
        pick("All Sessions");
        // "All Sessions" lifts the filter, bringing back the 40-day session.
        AppHarness.await(() -> screen.recyclerView.getAdapter().getItemCount() == 2);
    }
}
