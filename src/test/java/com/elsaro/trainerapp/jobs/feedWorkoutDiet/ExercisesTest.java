package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.workout.CheckoutActivity;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** W4: the exercises of the picked body parts; the body parts are logged against the check-in; checking out hands on the gym's rules and tips. */
@RunWith(RobolectricTestRunner.class)
public class ExercisesTest {

    /** As the workout tab's start button starts it for the picked body parts. */
    private static ExercisesActivity open(String client) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ExercisesActivity.class)
                .putExtra("ids", "3,7").putExtra("makeSilentCall", true).putExtra("checkInID", "")
                .putExtra("title", "Chest,Back").putExtra("categoryId", "1").putExtra("bodyPartWiseFlow", true)
                .putExtra("clientId", client).putExtra("performanceFlow", false).putExtra("clientType", "PT");
        return AppHarness.launch(ExercisesActivity.class, open);
    }

    @Test
    public void pickedBodyPartsShowTheirExercisesAndAreLoggedAgainstTheCheckIn() {
        String client = Ui.newId();
        String tag = Ui.unique();
        backend().table("exercise").add(Ui.rec("CustomerUserId", client, "CustomerWorkoutExerciseId", "41",
                "CustomerWorkoutExercise", "Bench press " + tag, "CustomerWorkoutExerciseType", "Chest",
                "CustomerWorkoutExerciseSets", "3", "CustomerWorkoutExerciseReps", "10", "CustomerWorkoutExerciseTime", ""));
        AppHarness.nextStarted(AppHarness.signIn());
        AppApplication.uploadVideoName = "CHK" + client;  // the client was checked in on the profile

        ExercisesActivity screen = open(client);
        await(() -> Ui.row(screen.exercisesRecycler, "Bench press " + tag) != null);

        await(() -> backend().table("bodypart-logs").stream().anyMatch(l -> client.equals(l.get("CustomerUserId"))
                && ("CHK" + client).equals(l.get("CheckedInId")) && "3,7".equals(l.get("BodyPartId")) && "1".equals(l.get("CategoryId"))));
    }

    @Test
    public void checkingOutOpensTheSummaryWithTheGymsRulesAndTips() {
        String client = Ui.newId();
        AppHarness.nextStarted(AppHarness.signIn());
        AppApplication.uploadVideoName = "CHK" + client;
        ExercisesActivity screen = open(client);
        await(() -> screen.exercisesData != null);

        screen.checkoutButton.performClick();
        Ui.confirm();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent summary = AppHarness.nextStarted(screen);
        assertEquals(CheckoutActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(client, summary.getStringExtra("clientId"));
        assertEquals("Wipe the equipment after use.\nRack the weights after your set.", summary.getStringExtra("rules"));
        assertEquals("Drink water between sets.", summary.getStringExtra("tips"));
        await(() -> backend().table("attendance").stream().anyMatch(a -> client.equals(a.get("CustomerUserId"))));
    }
}
