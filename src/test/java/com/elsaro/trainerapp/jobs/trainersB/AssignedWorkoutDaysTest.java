/*
 * Follows a client's assigned workout from the profile's workout card into
 * AssignWorkoutDayPlanListActivity, then into one day's exercises, then through notifying the
 * client and deleting the workout. Each step is checked both on the screens and on the backend
 * rows. The first test builds the plan and its exercises before the assignment, which names the
 * plan. The second test instead seeds one exercise row directly and opens the day screen for it.
 */
package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.AssignWorkoutDayPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.AssignWorkoutExerciseListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/**
 * A client's assigned workout days; open a day; notify the client; delete the workout
 * (AssignWorkoutDayPlanListActivity, opened from the client's profile). The plan, its exercises,
 * the client and the assignment are made through the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AssignedWorkoutDaysTest {

    @Test
    public void clientDaysAreShownTheClientNotifiedAndTheWorkoutDeleted() throws Exception {
        // the home that sign-in opens checks the gym's features (the profile shows its workout card by them)
        AppHarness.launch(com.elsaro.trainerapp.view.dashboard.AppHomePageActivity.class, AppHarness.nextStarted(AppHarness.signIn()));
        // The profile's workout card depends on this stored value, so the test waits until the
        // home screen has written it.
        AppHarness.await(() -> !com.elsaro.trainerapp.utils.AppPrefs.getInstance().getString("CHECKLIST", "").isEmpty());
        String name = Ui.unique("Split");
        Intent plan = Plans.newWorkoutPlan(name, 2);
        // Squat goes on day 1, and bench press and skull crusher on day 2, in the order the
        // Thursday row and the day's exercise list are checked.
        String squat = Plans.addExercise(plan, 1, Ui.unique("Squat"), "Legs");
        String bench = Plans.addExercise(plan, 2, Ui.unique("Bench press"), "Chest");
        String skull = Plans.addExercise(plan, 2, Ui.unique("Skull crusher"), "Triceps");
        Map<String, String> client = AppHarness.addClient(Ui.word("Ravi"), "Kumar");
        String clientId = client.get("CustomerUserId");
        // Day 1 on Monday, day 2 on Thursday, from today.
        Plans.assign(client, name, null, R.id.ThursdayCheckbox, R.id.mondayCheckbox);
        // Assigning ends in a dialog, which is confirmed before the profile is opened.
        AppHarness.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AppHarness.confirm();

        // The client's profile: its workout card now opens the client's days, not the plan picker.
        NewClientProfileActivity profile = AppHarness.launch(NewClientProfileActivity.class,
                new Intent(Ui.app(), NewClientProfileActivity.class).putExtra("clientUserId", clientId)
                        .putExtra("clientMember", client.get("IsActive")).putExtra("clientCheckIn", "0"));
        AppHarness.await(() -> profile.clientNameText.getText().toString().contains("Kumar"));
        AppHarness.tap(profile.workoutCard);
        AssignWorkoutDayPlanListActivity a = AppHarness.launch(AssignWorkoutDayPlanListActivity.class,
                Ui.awaitStarted(profile, AssignWorkoutDayPlanListActivity.class));

        // One row per weekday in week order, numbered, showing the day, its value (the weekday's
        // index) and the body parts of its exercises; the plan's name above them.
        View mon = Ui.awaitRow(a.daysRecyclerView, "Day 1 - Mon ");
        assertTrue(Ui.shows(mon, "Legs"));
        // Monday's value is 0 and Thursday's is 3: the weekday index counted from Monday.
        assertTrue(Ui.shows(mon, "0"));
        View thu = Ui.awaitRow(a.daysRecyclerView, "Day 2 - Thu ");
        assertTrue(Ui.shows(thu, "Chest, Triceps"));
        assertTrue(Ui.shows(thu, "3"));
        // Only the two chosen weekdays get rows.
        assertEquals(2, a.daysRecyclerView.getAdapter().getItemCount());
        assertEquals(name, a.planNameText.getText().toString());

        // Pressing a day opens that day's exercises for this client, and only those.
        AppHarness.tap(thu.findViewById(R.id.assignedPlanDayAdapterContainer));
        Intent dayIntent = Ui.awaitStarted(a, AssignWorkoutExerciseListActivity.class);
        assertEquals(clientId, dayIntent.getStringExtra("clientId"));
        // The day is passed by its weekday value, "3" for Thursday, not by its day number 2.
        assertEquals("3", dayIntent.getStringExtra("workoutDayValue"));
        AssignWorkoutExerciseListActivity day = AppHarness.launch(AssignWorkoutExerciseListActivity.class, dayIntent);
        AppHarness.await(() -> day.exercises.size() == 2);
        // Exercises come back in the order they were added; Squat, on day 1, is not among them.
        assertEquals(bench, day.exercises.get(0).getCustomerWorkoutExercise());
        assertEquals(skull, day.exercises.get(1).getCustomerWorkoutExercise());
        assertFalse(squat.equals(day.exercises.get(1).getCustomerWorkoutExercise()));

        // Every day has a workout, so the client can be notified about this plan; the screen stays.
        AppHarness.tap(a.notifyClientText);
        positive();
        AppHarness.await(() -> AppHarness.stored("plan-notices", "CustomerUserId", clientId) != null);
        // The notice is typed WORKOUT and carries the workout plan id from the intent the plan
        // helper returned.
        assertEquals("WORKOUT", AppHarness.stored("plan-notices", "CustomerUserId", clientId).get("Type"));
        assertEquals(plan.getStringExtra("workoutPlanId"), AppHarness.stored("plan-notices", "CustomerUserId", clientId).get("PlanId"));
        AppHarness.await(() -> true);
        // Notifying leaves the screen open, unlike deleting below.
        assertFalse(a.isFinishing());

        // Delete the client's workout: confirmed, its days are gone and the screen closes.
        AppHarness.tap(a.deleteButton);
        positive();
        // Both conditions are awaited together: the client's exercise rows are gone from the
        // backend, and the screen has closed itself.
        AppHarness.await(() -> AppHarness.stored("customer-workout-exercises", "CustomerUserId", clientId) == null && a.isFinishing());
        // The profile's workout card now offers the plans to pick from again.
        NewClientProfileActivity after = AppHarness.launch(NewClientProfileActivity.class, profile.getIntent());
        AppHarness.await(() -> after.clientNameText.getText().toString().contains("Kumar"));
        AppHarness.tap(after.workoutCard);
        Ui.awaitStarted(after, com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity.class);
    }

    /**
     * Presses Ok on the latest alert dialog, failing at once if none was shown, then waits once
     * more.
     */
    private static void positive() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(d);
        AppHarness.tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHarness.await(() -> true);
    }

    /**
     * Seeds one exercise row directly, with no ExerciseGif, and opens that client's day for it.
     */
    @Test
    public void dayExerciseWithoutImageIsShownAndOpensItsRecordedSets() {
        AppHarness.nextStarted(AppHarness.signIn());
        // For a non-negative nanoTime the id falls in 8100000–8189999; a remainder of 42 gives
        // "8100042".
        String clientId = String.valueOf(8100000 + (System.nanoTime() % 90000));
        String name = Ui.unique("Lunge");
        Map<String, String> ex = new java.util.HashMap<>();   // as the server holds it: no ExerciseGif
        ex.put("CustomerUserId", clientId);
        ex.put("CustomerWorkoutDayCount", "3");
        // The workout and exercise ids append a digit to the client id, e.g. "8100042" gives
        // "81000421" and "81000422".
        ex.put("CustomerWorkoutId", clientId + "1");
        ex.put("CustomerWorkoutExerciseId", clientId + "2");
        ex.put("CustomerWorkoutExercise", name);
        ex.put("SetType", "1");
        Ui.put("customer-workout-exercises", ex);

        // The intent's clientId and workoutDayValue "3" equal the seeded row's CustomerUserId and
        // CustomerWorkoutDayCount.
        AssignWorkoutExerciseListActivity day = AppHarness.launch(AssignWorkoutExerciseListActivity.class,
                new Intent(Ui.app(), AssignWorkoutExerciseListActivity.class).putExtra("clientId", clientId).putExtra("workoutDayValue", "3"));
        View row = Ui.awaitRow(day.exerciseRecyclerView, name);
        AppHarness.tap(row.findViewById(R.id.edit_button));
        // The recorded-sets screen is started with the seeded CustomerWorkoutExerciseId, which is
        // the client id plus "2".
        assertEquals(clientId + "2", Ui.awaitStarted(day, com.elsaro.trainerapp.view.dashboard.trainers.workout.ShowRecordedWorkoutListActivity.class)
                .getStringExtra("exerciseId"));
    }
}
