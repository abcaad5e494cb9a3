package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.AssignWorkoutDayPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.AssignWorkoutExerciseListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** T25: a client's assigned workout days; open a day; notify the client; delete the workout (AssignWorkoutDayPlanListActivity). */
@RunWith(RobolectricTestRunner.class)
public class AssignedWorkoutDaysTest {

    @Test
    public void clientDaysAreShownTheClientNotifiedAndTheWorkoutDeleted() throws Exception {
        AppHarness.nextStarted(AppHarness.signIn());
        String clientId = String.valueOf(300000 + (System.nanoTime() % 90000));
        // Library exercises put on the client's weekdays as SearchAddExerciseActivity adds them for a
        // client (Thursday first); the days are the server's, built from them.
        Ui.addToClientDay(clientId, Ui.libraryExercise(Ui.unique("Squat"), "Legs"), "Thu", 1);
        Ui.addToClientDay(clientId, Ui.libraryExercise(Ui.unique("Bench press"), "Chest"), "Mon", 1);
        Ui.addToClientDay(clientId, Ui.libraryExercise(Ui.unique("Skull crusher"), "Triceps"), "Mon", 2);
        Ui.addToClientDay(clientId, Ui.libraryExercise(Ui.unique("Fly"), "Chest"), "Mon", 3);

        Intent i = new Intent(Ui.app(), AssignWorkoutDayPlanListActivity.class);
        i.putExtra("clientId", clientId);
        i.putExtra("clientName", "Ravi K");
        i.putExtra("clientType", "MPT");
        AssignWorkoutDayPlanListActivity a = AppHarness.launch(AssignWorkoutDayPlanListActivity.class, i);

        // One row per weekday in week order, numbered, showing the day, its value (the weekday's
        // index the app posted) and the body parts of its exercises.
        View mon = Ui.awaitRow(a.daysRecyclerView, "Day 1 - Mon ");
        assertTrue(Ui.shows(mon, "Chest, Triceps"));
        assertTrue(Ui.shows(mon, "0"));
        View thu = Ui.awaitRow(a.daysRecyclerView, "Day 2 - Thu ");
        assertTrue(Ui.shows(thu, "Legs"));
        assertTrue(Ui.shows(thu, "3"));
        assertEquals(2, a.daysRecyclerView.getAdapter().getItemCount());
        assertEquals("Ravi K", a.clientNameText.getText().toString());

        // Pressing a day opens that day's exercises for this client.
        thu.findViewById(R.id.assignedPlanDayAdapterContainer).performClick();
        Intent day = Ui.awaitStarted(a, AssignWorkoutExerciseListActivity.class);
        assertEquals(clientId, day.getStringExtra("clientId"));
        assertEquals("Ravi K", day.getStringExtra("clientName"));
        assertEquals("Day 2 - Thu ", day.getStringExtra("workoutDay"));
        assertEquals("3", day.getStringExtra("workoutDayValue"));
        assertEquals("MPT", day.getStringExtra("clientType"));

        // Every day has a workout, so the client can be notified.
        a.notifyClientText.performClick();
        positive();
        AppHarness.await(() -> AppHarness.stored("plan-notices", "CustomerUserId", clientId) != null);
        assertEquals("WORKOUT", AppHarness.stored("plan-notices", "CustomerUserId", clientId).get("Type"));

        // Delete the client's workout: confirmed, its days are gone.
        AppHarness.await(() -> true);
        a.deleteButton.performClick();
        positive();
        AppHarness.await(() -> AppHarness.stored("customer-workout-exercises", "CustomerUserId", clientId) == null);
    }

    private static void positive() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(d);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.await(() -> true);
    }
}
