package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.clients.performance.ProfileStatisticsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfileStatisticsTest {

    @Before
    public void setUp() {
        Shown.forgetEarlierScreens();
    }

    @Test
    public void aClientsCheckInsHoursAndAnalysisAreShown() {
        AppHarness.nextStarted(AppHarness.signIn());
        Map<String, String> s = new LinkedHashMap<>();
        s.put("CustomerUserId", "68100");
        s.put("TotalCheckins", "24");
        s.put("TotalMissedSessions", "3");
        s.put("TotalRecordedSessions", "21");
        s.put("FormattedWorkoutHrs", "36 Hrs 10 Mins");
        s.put("IsOtherFitness", "1");
        s.put("AvgWorkoutHrs", "1 Hr 30 Mins");
        s.put("WorkoutStartDate", "01 Jan 2026");
        AppHarness.backend().table("profile-summary").add(s);
        AppHarness.backend().table("profile-stats").add(new LinkedHashMap<>(Map.of(
                "CustomerUserId", "68100", "Analysis", "Ahead of 70% of members")));

        // As NewClientProfileActivity opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileStatisticsActivity.class);
        intent.putExtra("clientId", "68100");
        intent.putExtra("clientName", "Lee M");
        ProfileStatisticsActivity screen = AppHarness.launch(ProfileStatisticsActivity.class, intent);
        AppHarness.await(() -> screen.mainLayout.getVisibility() == View.VISIBLE);

        assertEquals("24", screen.totalCheckinsText.getText().toString());
        assertEquals("3", screen.missedWorkouts.getText().toString());
        assertEquals("21", screen.recordedWorkouts.getText().toString());
        assertEquals("36 Hrs 10 Mins", screen.workoutHrsText.getText().toString());
        assertEquals("1 Hr 30 Mins", screen.workoutHrsTitle.getText().toString());
        assertEquals("Total Hours of Fitness Activity", screen.totalHrs.getText().toString());
        assertEquals("Ahead of 70% of members", screen.competitiveAnalysisText.getText().toString());
        assertEquals(View.GONE, screen.filter.getVisibility());   // no body-part sessions
    }
}
