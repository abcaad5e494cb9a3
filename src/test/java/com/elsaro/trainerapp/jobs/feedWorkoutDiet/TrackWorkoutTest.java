/*
 * Takes a checked-in client through an exercise session to the check-out summary, then presses the
 * summary's track-workout button twice. The first time, the tracking screen lists the client's
 * activities and closes once the Gym row is tapped. The second time, it lists the seeded body
 * parts; picking two and pressing log must store one log row tied to the client and to the
 * check-in captured before check-out. Each backend table is seeded before the screen that reads it
 * opens, and each step waits for the screen's fetch to land.
 */
package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.workout.CheckoutActivity;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;
import com.elsaro.trainerapp.view.dashboard.workout.log.TrackWOActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The next workout after a check-out: the client's activities, and logging the trained body parts against the check-in. */
@RunWith(RobolectricTestRunner.class)
public class TrackWorkoutTest {

    @Test
    public void pickedBodyPartsAreLoggedForTheCheckInAndTheScreenCloses() {
        String tag = Ui.unique();
        NewClientProfileActivity p = FitnessWorkoutTest.checkedIn(FitnessWorkoutTest.name("Sana"));
        String client = p.clientId;
        // Read right after check-in and before check-out, so the stored log can be matched against
        // this id.
        String checkIn = AppApplication.checkedInId;
        // Cleared first so the tracking screen reads only the single row added next, whatever
        // earlier tests left behind.
        backend().table("record-session-info").clear();
        backend().table("record-session-info").add(Ui.rec("ShowGymWorkout", "1"));
        // Body part ids 5 and 6 are what the stored log must join as "5,6".
        backend().table("record-seesion-n-bodypart").add(Ui.rec("CustomerUserId", client, "BodyPartId", "5", "BodyPartName", "Shoulders" + tag,
                "MaleBodyPartCheckIns", "0", "FemaleBodyPartCheckIns", "0", "OtherBodyPartCheckIns", "0"));
        backend().table("record-seesion-n-bodypart").add(Ui.rec("CustomerUserId", client, "BodyPartId", "6", "BodyPartName", "Arms" + tag,
                "MaleBodyPartCheckIns", "0", "FemaleBodyPartCheckIns", "0", "OtherBodyPartCheckIns", "0"));
        ExercisesActivity exercises = ExercisesTest.chestAndBack(p, tag);
        AppHarness.tap(exercises.checkoutButton);
        Ui.confirm();
        CheckoutActivity summary = FitnessWorkoutTest.follow(exercises, CheckoutActivity.class);
        // The summary loads its details asynchronously; its track button is only pressed once they
        // are set.
        await(() -> summary.checkoutDetails != null);

        // the summary's "track workout" button: the client's activities, one tapped loads its details and closes the screen
        AppHarness.tap(summary.trackButton);
        TrackWOActivity first = FitnessWorkoutTest.follow(summary, TrackWOActivity.class);
        await(() -> Ui.row(first.categoryList, "Yoga " + tag) != null);
        // Exactly three activity rows must be bound. The tagged names only prove that this run's
        // rows arrived.
        assertEquals(3, first.categoryList.getAdapter().getItemCount());
        assertEquals(View.GONE, first.noDataText.getVisibility());   // "No data" only where neither list shows
        // shown scrolls the Gym row into the window, so the tap lands on a view attached to the
        // list.
        AppHarness.tap(Ui.shown(first.categoryList, "Gym " + tag).findViewById(R.id.container));
        await(first::isFinishing);

        // The summary is still the activity that starts the screen, so its button can open a
        // second tracking screen.
        AppHarness.tap(summary.trackButton);
        TrackWOActivity screen = FitnessWorkoutTest.follow(summary, TrackWOActivity.class);
        await(() -> Ui.row(screen.bodyPartsList, "Arms" + tag) != null);
        assertEquals(View.GONE, screen.logButton.getVisibility());   // nothing to log before a pick

        // Shoulders is tapped before Arms, so the ids are expected in that order.
        AppHarness.tap(Ui.row(screen.bodyPartsList, "Shoulders" + tag).findViewById(R.id.checkImageContainer));
        AppHarness.tap(Ui.row(screen.bodyPartsList, "Arms" + tag).findViewById(R.id.checkImageContainer));
        assertEquals(View.VISIBLE, screen.logButton.getVisibility());
        AppHarness.tap(screen.logButton);

        await(screen::isFinishing);
        // LogDate only has to be non-empty; any value passes.
        assertTrue(backend().table("bodypart-logs").stream().anyMatch(l -> client.equals(l.get("CustomerUserId"))
                && checkIn.equals(l.get("CheckedInId")) && "5,6".equals(l.get("BodyPartId")) && !l.get("LogDate").isEmpty()));
    }
}
