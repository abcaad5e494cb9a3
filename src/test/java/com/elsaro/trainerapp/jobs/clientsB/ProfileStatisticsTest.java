/*
 * Builds a client history through the profile's own controls: two check-ins, where only the first
 * has a logged set, plus a stored announcement. It then opens the statistics screen directly and
 * checks its counts, chart layout and announcement carousel. checkOut is the shared step; it taps
 * the check-in card, confirms and waits until the card offers CHECK IN again, so the next tap
 * starts a new session.
 */
package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.jobs.feedWorkoutDiet.ExerciseLogTest;
import com.elsaro.trainerapp.jobs.feedWorkoutDiet.FitnessWorkoutTest;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.clients.performance.ProfileStatisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProfileStatisticsTest {


    /** The profile's CHECK OUT, confirmed. */
    private static void checkOut(NewClientProfileActivity p) {
        AppHarness.tap(p.checkInCard);
        AppHarness.confirm();
        AppHarness.await(() -> "CHECK IN".contentEquals(p.checkInTitleText.getText()));
    }

    @Test
    public void aClientsCheckInsRecordedAndMissedSessionsAndHoursAreShown() {
        // One session with a set of bench press recorded, one checked in and out with nothing recorded.
        NewClientProfileActivity p = FitnessWorkoutTest.checkedIn(FitnessWorkoutTest.name("Lee"));
        // The base-36 text of the nanosecond clock modulo 100000000 gives a short name that
        // differs between runs; the set is logged during the first session only.
        ExerciseLogTest.benchPressSet(p, Long.toString(System.nanoTime() % 100000000L, 36), "40", "10");
        checkOut(p);
        AppHarness.tap(p.checkInCard);
        // Waiting for CHECK OUT confirms the second session has started before it is closed.
        AppHarness.await(() -> "CHECK OUT".contentEquals(p.checkInTitleText.getText()));
        checkOut(p);

        // An announcement of the gym's for this client, for the carousel.
        AppHarness.backend().table("announcements").add(new java.util.HashMap<>(java.util.Map.of("CustomerUserId", p.clientId,
                "BlogTitle", "Pool opens Monday", "BlogSubTitle", "News", "BlogShortDescription", "Lanes 1-4", "BlogImage", "", "BlogGif", "")));

        // As the profile's performance row opens it (hidden for this MPT client, so not tapped).
        ProfileStatisticsActivity screen = AppHarness.launch(ProfileStatisticsActivity.class, new Intent(p, ProfileStatisticsActivity.class)
                .putExtra("clientId", p.clientId).putExtra("clientName", "Lee Das").putExtra("checkInID", ""));
        AppHarness.await(() -> screen.mainLayout.getVisibility() == View.VISIBLE);
        // Two sessions in total: the one with the bench press set counts as recorded and the empty
        // one as missed.
        assertEquals("2", screen.totalCheckinsText.getText().toString());
        assertEquals("1", screen.recordedWorkouts.getText().toString());
        assertEquals("1", screen.missedWorkouts.getText().toString());
        // Both sessions opened and closed within this test, so the expected time is zero hours and
        // zero minutes.
        assertEquals("0 Hrs 0 Mins", screen.workoutHrsText.getText().toString());
        assertTrue(screen.competitiveAnalysisText.getText().toString().startsWith("Ahead of "));
        assertEquals(View.VISIBLE, screen.filter.getVisibility());   // the chest and back sessions
        assertNotNull("the back button has no picture", screen.backButton.getDrawable());

        // The charts and the carousel fill from later answers; idling 17 ms lets one frame measure
        // them, since heights stay 0 until a layout pass.
        AppHarness.awaitAnswers();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));   // a frame lays the answers out
        assertTrue("the body-part chart is 0 px tall", screen.barChart.getHeight() > 0);
        // Position 6 is the seventh and last day of the week in the activity graph; it must be
        // laid out and end inside the list's width.
        View saturday = screen.listActivityGraph.getLayoutManager().findViewByPosition(6);
        assertTrue("the week's last day is off screen", saturday != null && saturday.getRight() <= screen.listActivityGraph.getWidth());
        assertEquals(View.VISIBLE, screen.sponsoredFeed_parent.getVisibility());
        // The announcement stored for this client must appear in the carousel under its title.
        assertNotNull(Shown.find(screen.sponsoredFeedList, "Pool opens Monday"));
    }
}
