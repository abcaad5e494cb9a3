/*
 * Checks the recorded-workout counts screen, reached from the workout tab's last-session card, and
 * the yoga screen's own copy of it. The FitnessWorkoutTest and WorkoutBodyPartsTest helpers check
 * a client in, set up tagged activities and log a chest workout. Once the "bodypart-logs" row
 * exists, a reopened gym tab shows the last session, and its card opens the stats screen. The test
 * then copies the stored check-in and log into an earlier, checked-out yoga session, to prove the
 * yoga stats count only their own category.
 */
package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.jobs.feedWorkoutDiet.FitnessWorkoutTest;
import com.elsaro.trainerapp.jobs.feedWorkoutDiet.WorkoutBodyPartsTest;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.clients.performance.BodyStatsDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.workout.FitnessWorkoutFragment;
import com.elsaro.trainerapp.view.dashboard.workout.OtherFitnessDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.workout.WorkoutFragment;
import com.elsaro.trainerapp.view.dashboard.workout.TotalCheckInsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** The client's recorded workouts by week and month, from the workout tab's last session; a category's (yoga) own. */
@RunWith(RobolectricTestRunner.class)
public class BodyStatsDetailsTest {


    @Test
    public void theWorkoutTabsLastSessionOpensTheRecordedWorkoutCountsAndAPeriodsLog() {
        String tag = Long.toString(System.nanoTime() % 100000000L, 36);
        NewClientProfileActivity p = FitnessWorkoutTest.checkedIn(FitnessWorkoutTest.name("Farah"));
        FitnessWorkoutTest.activities(p.clientId, tag);
        FitnessWorkoutFragment fitness = FitnessWorkoutTest.fitness(p);
        // The first gym tab opens before any workout is logged, so no last session can show yet.
        WorkoutFragment first = WorkoutBodyPartsTest.gym(fitness, p.clientId, tag);
        assertEquals(View.GONE, first.lastSessionCard.getVisibility());
        WorkoutBodyPartsTest.exercises(first, "Chest" + tag);
        // The logging is asynchronous, so the test waits for the stored log before reopening the
        // tab.
        AppHarness.await(() -> AppHarness.stored("bodypart-logs", "CustomerUserId", p.clientId) != null);

        // the workout tab, opened again, shows the last session
        WorkoutFragment tab = WorkoutBodyPartsTest.gym(fitness, p.clientId, tag);
        AppHarness.await(() -> tab.lastSessionCard.getVisibility() == View.VISIBLE);
        assertEquals("Chest" + tag, tab.lastWorkoutName.getText().toString());
        tab.lastSessionCard.performClick();
        BodyStatsDetailsActivity screen = FitnessWorkoutTest.follow(tab.getActivity(), BodyStatsDetailsActivity.class);
        AppHarness.await(() -> "1".equals(screen.totalCount.getText().toString()));

        // The one workout logged just now falls in the current week and month and in neither
        // earlier period.
        assertEquals("1", screen.currentWeekCount.getText().toString());
        assertEquals("1", screen.currentMonthCount.getText().toString());
        assertEquals("0", screen.lastWeekCount.getText().toString());
        assertEquals("0", screen.lastMonthCount.getText().toString());

        screen.lastMonthCard.performClick();
        // The card only starts the check-ins screen; the test checks the intent and does not
        // launch it.
        Intent next = AppHarness.nextStarted(screen);
        assertEquals(TotalCheckInsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("LastMonth", next.getStringExtra("StatsParam"));
        assertEquals("RECORDED_WORKOUTS", next.getStringExtra("type"));
        assertEquals(p.clientId, next.getStringExtra("customerUserId"));

        // the yoga screen's body stats count yoga's sessions only: a yoga session of an earlier check-in, not the gym one
        Map<String, String> earlier = new LinkedHashMap<>(AppHarness.stored("checkins", "CustomerUserId", p.clientId));
        earlier.put("CheckInId", "Y" + tag);
        earlier.put("CheckedOut", "1");
        Map<String, String> yogaLog = new LinkedHashMap<>(AppHarness.stored("bodypart-logs", "CustomerUserId", p.clientId));
        yogaLog.put("CheckedInId", "Y" + tag);
        // The copied log is moved to the new check-in and to category 3.
        yogaLog.put("CategoryId", "3");
        AppHarness.backend().table("checkins").add(earlier);
        AppHarness.backend().table("bodypart-logs").add(yogaLog);
        OtherFitnessDetailsActivity yoga = FitnessWorkoutTest.open(fitness, "Yoga " + tag, OtherFitnessDetailsActivity.class);
        AppHarness.tap(yoga.bodyStatsCard);
        BodyStatsDetailsActivity yogaStats = FitnessWorkoutTest.follow(yoga, BodyStatsDetailsActivity.class);
        // The client now has two logs, yet the yoga total is 1, so the gym log is excluded.
        AppHarness.await(() -> "1".equals(yogaStats.totalCount.getText().toString()));
        assertEquals("1", yogaStats.currentWeekCount.getText().toString());
    }
}
