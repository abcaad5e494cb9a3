package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.jobs.feedWorkoutDiet.ExerciseLogTest;
import com.elsaro.trainerapp.jobs.feedWorkoutDiet.FitnessWorkoutTest;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.clients.performance.ProfileStatisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        ExerciseLogTest.benchPressSet(p, Long.toString(System.nanoTime() % 100000000L, 36), "40", "10");
        checkOut(p);
        AppHarness.tap(p.checkInCard);
        AppHarness.await(() -> "CHECK OUT".contentEquals(p.checkInTitleText.getText()));
        checkOut(p);

        // As the profile's performance row opens it (hidden for this MPT client, so not tapped).
        ProfileStatisticsActivity screen = AppHarness.launch(ProfileStatisticsActivity.class, new Intent(p, ProfileStatisticsActivity.class)
                .putExtra("clientId", p.clientId).putExtra("clientName", "Lee Das").putExtra("checkInID", ""));
        AppHarness.await(() -> screen.mainLayout.getVisibility() == View.VISIBLE);
        assertEquals("2", screen.totalCheckinsText.getText().toString());
        assertEquals("1", screen.recordedWorkouts.getText().toString());
        assertEquals("1", screen.missedWorkouts.getText().toString());
        assertEquals("0 Hrs 0 Mins", screen.workoutHrsText.getText().toString());
        assertTrue(screen.competitiveAnalysisText.getText().toString().startsWith("Ahead of "));
        assertEquals(View.VISIBLE, screen.filter.getVisibility());   // the chest and back sessions
        assertNotNull("the back button has no picture", screen.backButton.getDrawable());
    }
}
