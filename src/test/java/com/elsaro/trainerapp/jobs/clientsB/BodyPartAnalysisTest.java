package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.BodyPartAnalysisActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BodyPartAnalysisTest {

    @Before
    public void setUp() {
        Shown.forgetEarlierScreens();
    }

    private static void bodyPart(String client, String name, String sessions, String reps, String sets, String volume) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("CustomerUserId", client);
        m.put("BodyPartName", name);
        m.put("BodyPartId", name.toLowerCase());
        m.put("CustomerSessions", sessions);
        m.put("TotalReps", reps);
        m.put("TotalSets", sets);
        m.put("TotalVolume", volume);
        AppHarness.backend().table("body-part-stats").add(m);
    }

    @Test
    public void weightTrainingTotalsAddUpTheBodyPartsThatHaveSessions() {
        AppHarness.nextStarted(AppHarness.signIn());
        bodyPart("70100", "Chest", "4", "100", "10", "1500");
        bodyPart("70100", "Back", "0", "50", "5", "700");     // no sessions: left out
        bodyPart("70100", "Legs", "2", "40", "4", "600");

        // As AssignWorkoutDayPlanListActivity's analysis menu opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyPartAnalysisActivity.class);
        intent.putExtra("customerUserId", "70100");
        intent.putExtra("BodyPartsOnly", true);
        intent.putExtra("screen", "wtAnalysis");
        intent.putExtra("clientType", "MPT");
        BodyPartAnalysisActivity screen = AppHarness.launch(BodyPartAnalysisActivity.class, intent);
        AppHarness.await(() -> "6".equals(screen.sessionCountText.getText().toString()));

        assertEquals("14.0", screen.secondValueText.getText().toString());
        assertEquals("140.0", screen.thirdValueText.getText().toString());
        assertEquals("2100.0 Kg", screen.fourthValueText.getText().toString());
    }

    @Test
    public void cardioForAPickedRangeAddsCaloriesTimeAndDistanceOfTheMachinesUsed() {
        AppHarness.nextStarted(AppHarness.signIn());
        // The client's cardio logs as the server sums them per machine (the trainer app never writes them).
        String[][] machines = {{"Treadmill", "3", "1.5", "420", "9.5"}, {"Rower", "0", "0", "0", "0"},
                {"Cycle", "2", "1", "300", "20"}};
        for (String[] c : machines) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("CustomerUserId", "70200");
            m.put("EqiupmentName", c[0]);
            m.put("TotalSessions", c[1]);
            m.put("TotalTime", c[2]);
            m.put("TotalCalories", c[3]);
            m.put("TotalDistance", c[4]);
            AppHarness.backend().table("cardio-stats").add(m);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyPartAnalysisActivity.class);
        intent.putExtra("customerUserId", "70200");
        intent.putExtra("screen", "cardioAnalysis");
        BodyPartAnalysisActivity screen = AppHarness.launch(BodyPartAnalysisActivity.class, intent);
        AppHarness.await(() -> "5".equals(screen.sessionCountText.getText().toString()));
        assertEquals("Cardio Analysis", screen.titleText.getText().toString());
        assertEquals(android.view.View.GONE, screen.dateRangeLayout.getVisibility());

        // The range the date sheet hands back: the screen asks again and labels the range.
        screen.sessionCountText.setText("");
        screen.onDateRangeSelected("2026-02-01", "2026-02-28", true);
        AppHarness.await(() -> "5".equals(screen.sessionCountText.getText().toString()));
        assertEquals("2026-02-01 to 2026-02-28", screen.dateRangeText.getText().toString());
        assertEquals(android.view.View.VISIBLE, screen.dateRangeLayout.getVisibility());
        assertEquals("Calories Burned", screen.secondLabelText.getText().toString());
        assertEquals("720.0 kcal", screen.secondValueText.getText().toString());
        assertEquals("2.5 hr", screen.thirdValueText.getText().toString());
        assertEquals("29.5 km", screen.fourthValueText.getText().toString());   // the unused rower left out
    }
}
