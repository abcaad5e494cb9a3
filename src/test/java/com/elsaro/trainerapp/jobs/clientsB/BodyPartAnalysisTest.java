/*
 * Checks the body-part analysis screen in two modes, chosen by the "screen" extra. In "wtAnalysis"
 * mode, one logged bench press set must yield the session, set, rep and volume figures, and the
 * exercise graph screen's volume graph for that exercise. In "cardioAnalysis" mode, cardio logs
 * posted to "record-exercise/" are summed for calories, time and distance, first over all time and
 * then over a date range passed to onDateRangeSelected. Names carry a time-based tag so rows left
 * in the shared backend tables by other tests are not confused with these.
 */
package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.jobs.feedWorkoutDiet.ExerciseLogTest;
import com.elsaro.trainerapp.jobs.feedWorkoutDiet.FitnessWorkoutTest;
import com.elsaro.trainerapp.model.clients.WorkoutVolumeGraphDO;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.BodyPartAnalysisActivity;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.ExerciseGraphActivity;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.adapter.WorkoutVolumeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BodyPartAnalysisTest {


    /** The analysis as the analysis menu (AnalysisMenuClickListener) opens it. */
    private static BodyPartAnalysisActivity open(String client, String screen) {
        // BodyPartsOnly and clientType are always the same here; only the screen value and the
        // client change between tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyPartAnalysisActivity.class)
                .putExtra("customerUserId", client).putExtra("BodyPartsOnly", true).putExtra("screen", screen).putExtra("clientType", "MPT");
        return AppHarness.launch(BodyPartAnalysisActivity.class, intent);
    }

    @Test
    public void weightTrainingAndTheVolumeGraphAreWorkedOutFromTheRecordedSets() {
        // Takes nanoTime mod 100,000,000 and writes it in base 36, giving a suffix of at most six
        // characters for unique exercise and check-in names.
        String tag = Long.toString(System.nanoTime() % 100000000L, 36);
        NewClientProfileActivity p = FitnessWorkoutTest.checkedIn(FitnessWorkoutTest.name("Ravi"));
        // One set of 40 kg × 10 reps; every figure below follows from this single set.
        ExerciseLogTest.benchPressSet(p, tag, "40", "10");

        BodyPartAnalysisActivity screen = open(p.clientId, "wtAnalysis");
        // The session count turns to "1" once the analysis has loaded, so the later fields are
        // read only after that.
        AppHarness.await(() -> "1".equals(screen.sessionCountText.getText().toString()));
        assertEquals("1.0", screen.secondValueText.getText().toString());
        assertEquals("10.0", screen.thirdValueText.getText().toString());
        // Volume is weight times reps: 40 × 10 = 400.
        assertEquals("400.0 Kg", screen.fourthValueText.getText().toString());

        ExerciseGraphActivity graphs = AppHarness.launch(ExerciseGraphActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ExerciseGraphActivity.class).putExtra("customerUserId", p.clientId));
        AppHarness.await(() -> graphs.graphList.getAdapter() != null);
        // With a single exercise logged, its graph is the first entry in the adapter's list.
        WorkoutVolumeGraphDO.VolumeGraph graph = ((WorkoutVolumeAdapter) graphs.graphList.getAdapter()).volumeGraphs.get(0);
        assertEquals("Bench press " + tag, graph.getName());
        assertEquals("40 kg x 10", graph.getPr());
        // The graph point holds the set's weight (40), not the volume.
        assertEquals(Integer.valueOf(40), graph.getVolumeGraphValues().get(0).getValue());
    }

    /** A cardio log of the client's own app, posted as that app posts a timed set (record-exercise/). */
    private static void cardio(String client, String machine, String checkIn, String date, String minutes, String km, String kcal) {
        // Reps and poundage are blank and time, distance and calories are filled, matching a timed
        // set. The RecordDate gets a fixed 7:00 AM after a dd/MM/yyyy day.
        Map<String, String> m = new LinkedHashMap<>();
        for (String[] f : new String[][]{{"CustomerUserId", client}, {"ExerciseId", machine}, {"RecordId", ""}, {"Reps", ""}, {"Poundage", ""},
                {"Time", minutes}, {"TimeUnit", "min"}, {"CheckinId", checkIn}, {"RecordDate", date + " 7:00 AM"}, {"PoundageUnit", ""},
                {"Distance", km}, {"DistanceUnits", "km"}, {"Calories", kcal}, {"CaloriesUnits", "kcal"}}) {
            m.put(f[0], f[1]);
        }
        // The row goes through the backend call, as the client's app posts it, rather than
        // straight into a table.
        AppHarness.backend().call("record-exercise/", m);
    }

    @Test
    public void cardioForAPickedRangeAddsCaloriesTimeAndDistanceOfTheMachinesUsed() {
        String client = Shown.newClient("Cara").get("CustomerUserId");
        String tag = Long.toString(System.nanoTime() % 100000000L, 36);
        // The gym's machines (its library) and the client's logs on them.
        AppHarness.backend().table("exercise-library").add(new LinkedHashMap<>(Map.of("CustomerWorkoutExerciseId", "tm" + tag, "CustomerWorkoutExercise", "Treadmill")));
        AppHarness.backend().table("exercise-library").add(new LinkedHashMap<>(Map.of("CustomerWorkoutExerciseId", "cy" + tag, "CustomerWorkoutExercise", "Cycle")));
        cardio(client, "tm" + tag, "c1" + tag, "03/02/2026", "30", "3", "200");
        // Two machines share check-in c2, yet the counts below rise by one per log, so sessions
        // are counted per log and not per check-in.
        cardio(client, "tm" + tag, "c2" + tag, "10/02/2026", "60", "6.5", "220");
        cardio(client, "cy" + tag, "c2" + tag, "10/02/2026", "60", "20", "300");
        cardio(client, "cy" + tag, "c3" + tag, "02/03/2026", "45", "15", "250");   // after the range

        BodyPartAnalysisActivity screen = open(client, "cardioAnalysis");
        // With no range chosen, all four logs count, and the range row stays hidden.
        AppHarness.await(() -> "4".equals(screen.sessionCountText.getText().toString()));
        assertEquals("Cardio Analysis", screen.titleText.getText().toString());
        assertEquals(android.view.View.GONE, screen.dateRangeLayout.getVisibility());

        // The range the date sheet hands back: the screen asks again and labels the range.
        screen.onDateRangeSelected("2026-02-01", "2026-02-28", true);
        // The February range drops the March log, leaving 3. Calories 200 + 220 + 300 = 720, time
        // 30 + 60 + 60 = 150 min = 2.5 hr, distance 3 + 6.5 + 20 = 29.5 km.
        AppHarness.await(() -> "3".equals(screen.sessionCountText.getText().toString()));
        assertEquals("2026-02-01 to 2026-02-28", screen.dateRangeText.getText().toString());
        assertEquals("720.0 kcal", screen.secondValueText.getText().toString());
        assertEquals("2.5 hr", screen.thirdValueText.getText().toString());
        assertEquals("29.5 km", screen.fourthValueText.getText().toString());
    }
}
