package com.elsaro.trainerapp.jobs.trainersA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** T19: a custom workout plan made for a client through the plan form. */
@RunWith(RobolectricTestRunner.class)
public class CustomWorkoutPlanTest {

    @Test
    public void customPlanIsCreatedForTheClient() {
        AppHarness.nextStarted(AppHarness.signIn());
        String clientId = AppHarness.addClient(AppointmentsTest.word("Ira"), "Tnineteen").get("CustomerUserId");
        // as AssignWorkoutDayPlanListActivity opens it for a client with personal training
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TrainerWorkoutPlanListActivity.class)
                .putExtra("screenType", "client").putExtra("clientId", clientId).putExtra("clientName", "Ira T19")
                .putExtra("clientType", "MPT").putExtra("previousAssigned", true);
        TrainerWorkoutPlanListActivity screen = AppHarness.launch(TrainerWorkoutPlanListActivity.class, i);
        AppHarness.await(() -> screen.model != null);

        AppHarness.tap(screen.findViewById(R.id.selectWorkout));
        View form = Ui.lastSheet(screen);
        ((EditText) form.findViewById(R.id.et_plan_name)).setText("T19 Custom");
        ((EditText) form.findViewById(R.id.et_total_days)).setText("12");
        AppHarness.tap(form.findViewById(R.id.tv_cancel));   // "Pick days": on to the weekday picker
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog days = ShadowAlertDialog.getLatestAlertDialog();
        AppHarness.tap(days.findViewById(R.id.mondayCheckbox));
        AppHarness.tap(days.findViewById(R.id.ThursdayCheckbox));
        AppHarness.tap(days.findViewById(R.id.assignWorkoutTV));

        form = Ui.lastSheet(screen);
        assertEquals("Monday,Thursday", ((android.widget.TextView) form.findViewById(R.id.tv_diet_days)).getText().toString());
        assertEquals("T19 Custom", ((EditText) form.findViewById(R.id.et_plan_name)).getText().toString());
        // this build fixes goal and level (workout_master_key): the form sends the configured ones
        assertEquals(View.GONE, form.findViewById(R.id.tv_goal).getVisibility());
        AppHarness.type(form.findViewById(R.id.et_notes), "Light first week");
        AppHarness.tap(form.findViewById(R.id.btn_submit));

        AppHarness.await(() -> AppHarness.stored("workout-plans", "WorkoutPlanName", "T19 Custom") != null);
        Map<String, String> p = AppHarness.stored("workout-plans", "WorkoutPlanName", "T19 Custom");
        assertEquals(clientId, p.get("CustomerUserId"));
        assertEquals("12", p.get("NumberOfDays"));
        assertEquals("Mon,Thu", p.get("WorkoutDays"));
        assertEquals(screen.getString(R.string.goal_id), p.get("GoalId"));
        assertEquals(screen.getString(R.string.level_id), p.get("LevelId"));
        assertEquals("Light first week", p.get("Notes"));

        // Its week has the two picked days (not the 12 days it lasts), as the client's plans show it.
        TrainerWorkoutPlanListActivity plans = AppHarness.launch(TrainerWorkoutPlanListActivity.class, i);
        plans.searchBox.setText("T19 Custom");
        AppHarness.await(() -> Ui.rowWithText(plans.getWorkoutByPlanRecyclerList, "T19 Custom") != null);
        assertNotNull(Ui.findText(Ui.rowWithText(plans.getWorkoutByPlanRecyclerList, "T19 Custom"), "2 Days in Week"));
    }
}
