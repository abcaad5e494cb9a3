/*
 * Seeds today's workout and three body parts, opens the gym's workout tab from the client's
 * fitness tab, and checks what picking body parts hands to the exercises screen. Other tests reuse
 * the public methods to reach the same state. gym seeds the backend and waits until the last
 * seeded row is bound. pick taps each name's check box and then start. exercises follows the
 * started intent to the exercises screen. The test checks the summed member count on a row and
 * that a name tapped twice drops out of the picked ids.
 */
package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;
import com.elsaro.trainerapp.view.dashboard.workout.FitnessWorkoutFragment;
import com.elsaro.trainerapp.view.dashboard.workout.WorkoutActivity;
import com.elsaro.trainerapp.view.dashboard.workout.WorkoutFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The workout tab's body parts; the picked ones start the exercises. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutBodyPartsTest {

    /**
     * The gym's body parts for the client (Chest 3, Back 7, Legs 9, named with the tag; the gym's
     * counts of members doing each) and its activities; the fitness tab's Gym opens the workout tab.
     */
    public static WorkoutFragment gym(NewClientProfileActivity p, String tag) {
        // The client's activities are seeded first, so the fitness tab can offer the Gym row that
        // opens the workout tab.
        FitnessWorkoutTest.activities(p.clientId, tag);
        return gym(FitnessWorkoutTest.fitness(p), p.clientId, tag);
    }

    /** The same from the client's fitness tab. */
    public static WorkoutFragment gym(FitnessWorkoutFragment fitness, String client, String tag) {
        // Cleared so exactly one today row exists: not personalised, not a rest day, and with no
        // body part set.
        backend().table("workout-today").clear();
        backend().table("workout-today").add(Ui.rec("isPersonlized", "0", "IsRestDay", "0", "TodaysBodyPartWorkout", ""));
        // Chest's counts are 2, 3 and 1, so its row sums them to 6; Back and Legs have no members.
        backend().table("exercisetype-bodyparts").add(Ui.rec("CustomerUserId", client, "BodyPartId", "3", "BodyPartName", "Chest" + tag,
                "MaleBodyPartCheckIns", "2", "FemaleBodyPartCheckIns", "3", "OtherBodyPartCheckIns", "1"));
        backend().table("exercisetype-bodyparts").add(Ui.rec("CustomerUserId", client, "BodyPartId", "7", "BodyPartName", "Back" + tag,
                "MaleBodyPartCheckIns", "0", "FemaleBodyPartCheckIns", "0", "OtherBodyPartCheckIns", "0"));
        backend().table("exercisetype-bodyparts").add(Ui.rec("CustomerUserId", client, "BodyPartId", "9", "BodyPartName", "Legs" + tag,
                "MaleBodyPartCheckIns", "0", "FemaleBodyPartCheckIns", "0", "OtherBodyPartCheckIns", "0"));
        WorkoutActivity screen = FitnessWorkoutTest.open(fitness, "Gym " + tag, WorkoutActivity.class);
        WorkoutFragment tab = (WorkoutFragment) screen.getSupportFragmentManager().findFragmentByTag("111");
        // Legs is added last, so once its row is bound the fetch has answered with all three rows.
        await(() -> Ui.row(tab.recyclerView, "Legs" + tag) != null);
        return tab;
    }

    /** Picks the named body parts and starts them. */
    public static void pick(WorkoutFragment tab, String... names) {
        for (String n : names) {
            // Every name must match a row, or this throws. A second tap on the same name toggles
            // its check off again.
            Ui.row(tab.recyclerView, n).findViewById(R.id.checkImageContainer).performClick();
        }
        tab.startButton.performClick();
    }

    /** The exercises of the picked body parts, as the start button opens them. */
    public static ExercisesActivity exercises(WorkoutFragment tab, String... names) {
        pick(tab, names);
        // Follows the intent that the start button started from the tab's activity.
        return FitnessWorkoutTest.follow(tab.getActivity(), ExercisesActivity.class);
    }

    @Test
    public void pickedBodyPartsStartTheirExercisesAndTheGymCountIsSummed() {
        String tag = Ui.unique();
        NewClientProfileActivity p = FitnessWorkoutTest.checkedIn(FitnessWorkoutTest.name("Tara"));
        WorkoutFragment tab = gym(p, tag);

        assertEquals("Total 6 are doing Chest" + tag + " yoga",
                ((TextView) Ui.row(tab.recyclerView, "Chest" + tag).findViewById(R.id.summaryView)).getText().toString());

        // Legs is tapped twice, so only Chest and Back stay picked.
        pick(tab, "Chest" + tag, "Legs" + tag, "Back" + tag, "Legs" + tag);
        Intent next = AppHarness.nextStarted(tab.getActivity());
        assertEquals(ExercisesActivity.class.getName(), next.getComponent().getClassName());
        // Ids follow the list's order, Chest 3 then Back 7, not the order of the taps.
        assertEquals("3,7", next.getStringExtra("ids"));
        assertEquals("Chest" + tag + ",Back" + tag, next.getStringExtra("title"));
        assertEquals(p.clientId, next.getStringExtra("clientId"));
    }
}
