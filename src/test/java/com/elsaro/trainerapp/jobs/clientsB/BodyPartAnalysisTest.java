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
}
