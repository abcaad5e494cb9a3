/*
 * Seeds the gym's exercise library and drives the exercises screen reached through
 * WorkoutBodyPartsTest with Chest and Back picked. chestAndBack is the entry point the log tests
 * reuse. The tests check that only the picked body parts' exercises are listed and that the filter
 * sheet narrows them. They also check that the pick is logged against the current check-in and
 * that checkout starts CheckoutActivity with that check-in. Every name and id gets the test's tag,
 * so lookups in the shared backend match only this test's rows.
 */
package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.general.ExerciseSearchFragment;
import com.elsaro.trainerapp.view.dashboard.workout.CheckoutActivity;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The exercises of the picked body parts; the body parts are logged against the check-in; checking out hands on the session. */
@RunWith(RobolectricTestRunner.class)
public class ExercisesTest {

    /** The gym's exercise library (what the gym admin keeps): one exercise of Chest (3), Back (7) and Legs (9). */
    public static void library(String tag) {
        // The ids are "41", "42" and "43" plus the tag; ExerciseLogTest stores bench press sets
        // under "41" + tag.
        backend().table("exercise-library").add(Ui.rec("CustomerWorkoutExerciseId", "41" + tag, "CustomerWorkoutExercise", "Bench press " + tag,
                "CustomerWorkoutExerciseType", "Chest", "BodyPartId", "3", "CustomerWorkoutExerciseSets", "3", "CustomerWorkoutExerciseReps", "10"));
        backend().table("exercise-library").add(Ui.rec("CustomerWorkoutExerciseId", "42" + tag, "CustomerWorkoutExercise", "Cable row " + tag,
                "CustomerWorkoutExerciseType", "Back", "BodyPartId", "7", "CustomerWorkoutExerciseSets", "3", "CustomerWorkoutExerciseReps", "12"));
        // Squat belongs to Legs (9), which is never picked, so its row must never appear.
        backend().table("exercise-library").add(Ui.rec("CustomerWorkoutExerciseId", "43" + tag, "CustomerWorkoutExercise", "Squat " + tag,
                "CustomerWorkoutExerciseType", "Legs", "BodyPartId", "9", "CustomerWorkoutExerciseSets", "5", "CustomerWorkoutExerciseReps", "5"));
    }

    /** A checked-in client's exercises of Chest and Back, opened from the workout tab. */
    public static ExercisesActivity chestAndBack(NewClientProfileActivity p, String tag) {
        // The library has to exist before the screen loads its exercises.
        library(tag);
        // The body part names carry the tag, matching the names that gym seeds for this test.
        ExercisesActivity screen = WorkoutBodyPartsTest.exercises(WorkoutBodyPartsTest.gym(p, tag), "Chest" + tag, "Back" + tag);
        // A non-null exercisesData marks that the exercises have loaded.
        await(() -> screen.exercisesData != null);
        return screen;
    }

    @Test
    public void pickedBodyPartsListTheirExercisesToLogAndAreLoggedAgainstTheCheckIn() {
        String tag = Ui.unique();
        NewClientProfileActivity p = FitnessWorkoutTest.checkedIn(FitnessWorkoutTest.name("Dev"));
        // Read right after check-in, while it holds this client's id.
        String checkIn = AppApplication.checkedInId;
        ExercisesActivity screen = chestAndBack(p, tag);

        // the exercises of the picked body parts only, in the list that opens each one's log
        assertEquals(View.VISIBLE, screen.verticalCard.getVisibility());
        assertNotNull(Ui.row(screen.workoutsRecycler, "Bench press " + tag));
        assertNotNull(Ui.row(screen.workoutsRecycler, "Cable row " + tag));
        assertNull(Ui.row(screen.workoutsRecycler, "Squat " + tag));

        // the filter offers their body parts (the performance view's log buttons stay hidden); one picked leaves its exercises
        assertEquals(View.VISIBLE, screen.filterButton.getVisibility());
        assertEquals(View.GONE, screen.logButtonLayout.getVisibility());
        AppHarness.tap(screen.filterButton);
        // The filter sheet is found by the "FILTER_SHEET" fragment tag.
        ExerciseSearchFragment sheet = (ExerciseSearchFragment) screen.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET");
        AppHarness.tap(Ui.shown(sheet.recyclerView, "Chest" + tag).findViewById(R.id.container));
        AppHarness.tap(sheet.applyButton);
        // After only Chest is applied, Cable row (Back) leaves the list while Bench press stays.
        await(() -> Ui.row(screen.workoutsRecycler, "Cable row " + tag) == null);
        assertNotNull(Ui.row(screen.workoutsRecycler, "Bench press " + tag));

        // The pick is logged asynchronously, so the test waits for it. BodyPartId "3,7" is the
        // Chest and Back ids joined by a comma, and CategoryId is "1".
        await(() -> backend().table("bodypart-logs").stream().anyMatch(l -> p.clientId.equals(l.get("CustomerUserId"))
                && checkIn.equals(l.get("CheckedInId")) && "3,7".equals(l.get("BodyPartId")) && "1".equals(l.get("CategoryId"))));
    }

    @Test
    public void checkingOutOpensTheSummaryOfThatCheckInWithTheGymsRulesAndTips() {
        String tag = Ui.unique();
        NewClientProfileActivity p = FitnessWorkoutTest.checkedIn(FitnessWorkoutTest.name("Ila"));
        String checkIn = AppApplication.checkedInId;
        ExercisesActivity screen = chestAndBack(p, tag);

        AppHarness.tap(screen.checkoutButton);
        // Checkout goes through a confirmation dialog before anything is sent.
        Ui.confirm();
        await(() -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        Intent summary = AppHarness.nextStarted(screen);
        assertEquals(CheckoutActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(checkIn, summary.getStringExtra("checkInID"));
        assertEquals(p.clientId, summary.getStringExtra("clientId"));
        // Both rules arrive in one extra, joined by a newline.
        assertEquals("Wipe the equipment after use.\nRack the weights after your set.", summary.getStringExtra("rules"));
        assertEquals("Drink water between sets.", summary.getStringExtra("tips"));
        // The client's check-in is closed in the backend as well.
        assertEquals("1", FitnessWorkoutTest.checkIns(p.clientId).get(0).get("CheckedOut"));
    }
}
