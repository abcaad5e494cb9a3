package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.clients.performance.BodyStatsDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.workout.TotalCheckInsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BodyStatsDetailsTest {

    @Before
    public void setUp() {
        Shown.forgetEarlierScreens();
    }

    @Test
    public void recordedWorkoutCountsByPeriodOpenThatPeriodsLog() {
        AppHarness.nextStarted(AppHarness.signIn());
        Map<String, String> s = new LinkedHashMap<>();
        s.put("CustomerUserId", "69100");
        s.put("CustomerSessions", "40");
        s.put("CurrentWeekCustomerSessions", "2");
        s.put("CurrentMonthCustomerSessions", "9");
        s.put("LastWeekCustomerSessions", "3");
        s.put("LasttMonthCustomerSessions", "11");
        AppHarness.backend().table("workout-date-logs").add(s);

        // As WorkoutFragment opens it for recorded workouts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyStatsDetailsActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("type", "RECORDED_WORKOUTS");
        intent.putExtra("clientId", "69100");
        intent.putExtra("checkInID", "");
        intent.putExtra("makeSilentCall", false);
        BodyStatsDetailsActivity screen = AppHarness.launch(BodyStatsDetailsActivity.class, intent);
        AppHarness.await(() -> "40".equals(screen.totalCount.getText().toString()));

        assertEquals("2", screen.currentWeekCount.getText().toString());
        assertEquals("9", screen.currentMonthCount.getText().toString());
        assertEquals("3", screen.lastWeekCount.getText().toString());
        assertEquals("11", screen.lastMonthCount.getText().toString());

        screen.lastMonthCard.performClick();
        Intent next = AppHarness.nextStarted(screen);
        assertEquals(TotalCheckInsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("LastMonth", next.getStringExtra("StatsParam"));
        assertEquals("RECORDED_WORKOUTS", next.getStringExtra("type"));
        assertEquals("69100", next.getStringExtra("customerUserId"));
    }
}
