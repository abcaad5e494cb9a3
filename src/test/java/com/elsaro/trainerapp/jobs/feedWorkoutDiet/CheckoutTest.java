/*
 * Follows a checked-in client's session to the checkout summary. One bench press set is logged and
 * checking out opens the summary. The summary's rules, tips, totals, exercise rows and session
 * count are read. The track button must then pass the check-in id and the client id on to the
 * tracked workout screen.
 */
package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.workout.CheckoutActivity;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;
import com.elsaro.trainerapp.view.dashboard.workout.log.TrackWOActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The session summary after checking out: the session's exercises and totals, the gym's rules and tips, and the way on to the tracked workout. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Test
    public void theSummaryShowsTheSessionsSetsTotalsRulesAndTipsAndTrackOpensTheSessionsWorkout() {
        String tag = Ui.unique();
        NewClientProfileActivity p = FitnessWorkoutTest.checkedIn(FitnessWorkoutTest.name("Asha"));
        // Read now, while the client is checked in, to compare with what the track button sends.
        String checkIn = AppApplication.checkedInId;
        // one set of bench press, recorded in its log
        ExercisesActivity exercises = ExerciseLogTest.benchPressSet(p, tag, "40", "10");

        // checking out on the exercises screen opens the summary
        AppHarness.tap(exercises.checkoutButton);
        Ui.confirm();
        CheckoutActivity screen = FitnessWorkoutTest.follow(exercises, CheckoutActivity.class);
        await(() -> screen.checkoutDetails != null);
        // Lets three seconds of main-looper time pass so delayed work finishes before the views
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals("Wipe the equipment after use.\nRack the weights after your set.", screen.rulesText.getText().toString());
        assertEquals("Drink water between sets.", screen.tipsText.getText().toString());
        assertEquals(View.VISIBLE, screen.tipsContainer.getVisibility());
        assertEquals(View.VISIBLE, screen.statsLayout.getVisibility());
        assertTrue(screen.totalTimeText.getText().toString().endsWith(" min"));
        // The total load is weight times reps: 40 x 10 = 400 kg.
        assertEquals("400 kg", screen.totalKgText.getText().toString());
        assertEquals("1", screen.totalPrText.getText().toString());
        assertEquals(View.VISIBLE, screen.exerciseList.getVisibility());
        View row = Ui.row(screen.exerciseList, "Bench press " + tag);
        assertNotNull(row);
        assertNotNull(Ui.findText(row, "40 kg x 10"));
        // One session, the one just checked out.
        assertEquals("1", screen.sessionCountText.getText().toString());
        assertEquals(screen.getString(R.string.next_workout), screen.trackButton.getText().toString());

        AppHarness.tap(screen.trackButton);
        Intent next = AppHarness.nextStarted(screen);
        assertEquals(TrackWOActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(checkIn, next.getStringExtra("checkInID"));
        assertEquals(p.clientId, next.getStringExtra("clientId"));
    }
}
