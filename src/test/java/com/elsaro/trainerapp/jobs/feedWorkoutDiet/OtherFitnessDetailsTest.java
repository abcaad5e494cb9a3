/*
 * Seeds an other-fitness category in the backend and drives its screen for a client. Without a
 * check-in, only the check-in card shows. Mid-session, the test covers the screen texts, the
 * category's workout list, a timer logged to "other-fitness-logs", a set logged through the
 * workout's card, and check-out leading to the summary. yoga and afterTheGym are shared with the
 * log tests, which reach the yoga screen the same way. The check-in id read from
 * AppApplication.checkedInId is expected in the screen, the timer log, the set record and the
 * summary intent alike.
 */
package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.workout.CheckoutActivity;
import com.elsaro.trainerapp.view.dashboard.workout.FitnessWorkoutFragment;
import com.elsaro.trainerapp.view.dashboard.workout.OtherFitnessDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.workout.log.LogWOActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Map;

/** An other-fitness category (yoga ...) for the client's check-in, and its timer. */
@RunWith(RobolectricTestRunner.class)
public class OtherFitnessDetailsTest {

    /** The gym's yoga screen texts and one yoga workout of the category (what the gym admin set up). */
    static void yoga(String tag) {
        // The info table is cleared so the screen can only show this test's title and schedule.
        // The workout is appended instead, with a tagged name so it stays unique.
        backend().table("other-fitness-info").clear();
        backend().table("other-fitness-info").add(Ui.rec("ScreenTitle", "Yoga session " + tag, "NextScheduleTitle", "Next",
                "NextSchedule", "Tomorrow 7 AM", "FeedTitle", ""));
        backend().table("other-fitness").add(Ui.rec("CategoryId", "3", "CustomerWorkoutExerciseId", "61" + tag,
                "CustomerWorkoutExercise", "Sun salutation " + tag, "CustomerWorkoutExerciseType", "Yoga"));
    }

    /** A checked-in client's yoga, opened from its fitness tab after a round of gym exercises. */
    static OtherFitnessDetailsActivity afterTheGym(NewClientProfileActivity p, String tag) {
        // Runs a gym round first and waits until a body-part log for the client is stored, so the
        // yoga screen opens after gym work in the same session.
        yoga(tag);
        FitnessWorkoutTest.activities(p.clientId, tag);
        FitnessWorkoutFragment tab = FitnessWorkoutTest.fitness(p);
        ExercisesTest.library(tag);
        WorkoutBodyPartsTest.exercises(WorkoutBodyPartsTest.gym(tab, p.clientId, tag), "Chest" + tag);
        await(() -> backend().table("bodypart-logs").stream().anyMatch(l -> p.clientId.equals(l.get("CustomerUserId"))));
        return FitnessWorkoutTest.open(tab, "Yoga " + tag, OtherFitnessDetailsActivity.class);
    }

    @Test
    public void withoutACheckInOnlyTheCheckInCardShows() {
        String tag = Ui.unique();
        yoga(tag);
        // profile rather than checkedIn, so the client has no open check-in.
        NewClientProfileActivity p = FitnessWorkoutTest.profile(FitnessWorkoutTest.name("Lina"));
        FitnessWorkoutTest.activities(p.clientId, tag);
        OtherFitnessDetailsActivity notIn = FitnessWorkoutTest.open(FitnessWorkoutTest.fitness(p), "Yoga " + tag, OtherFitnessDetailsActivity.class);
        assertEquals(View.VISIBLE, notIn.findViewById(R.id.checkInView).getVisibility());
    }

    @Test
    public void midSessionTheDetailsLoadForTheCheckInTheTimerIsLoggedAndCheckOutOpensTheSummary() throws Exception {
        String tag = Ui.unique();
        NewClientProfileActivity p = FitnessWorkoutTest.checkedIn(FitnessWorkoutTest.name("Yusuf"));
        // The id of the open check-in, read right after checking in.
        String checkIn = AppApplication.checkedInId;
        OtherFitnessDetailsActivity in = afterTheGym(p, tag);

        await(() -> ("Yoga session " + tag).equals(((TextView) in.findViewById(R.id.screenTitle)).getText().toString()));
        assertTrue(((TextView) in.findViewById(R.id.nextSchedule)).getText().toString().contains("Tomorrow 7 AM"));
        assertTrue(in.findViewById(R.id.checkInView).getVisibility() != View.VISIBLE);
        // Once the client is checked in, the card is hidden and the screen holds that check-in's
        // id.
        assertEquals(checkIn, in.checkInId);
        assertTrue(Ui.row(in.workoutList, "Sun salutation " + tag) != null);

        // a 1 h 15 min timer is logged for the check-in, from now on
        in.hoursInput.setText("1");
        in.minutesInput.setText("15");
        AppHarness.tap(in.timerButton);
        // The wait ends when the screen has an end date; the log is then found by the check-in id
        // stored in CheckedInId.
        await(() -> in.workoutData.getTimerEndDate() != null);
        Map<String, String> log = backend().table("other-fitness-logs").stream().filter(l -> checkIn.equals(l.get("CheckedInId")))
                .findFirst().get();
        // The log carries the category id the workout was stored with.
        assertEquals("3", log.get("CategoryId"));
        SimpleDateFormat f = new SimpleDateFormat("yyyy:MM:dd:HH:mm");
        // 1 h 15 min is 75 min, so end minus start must be 75 × 60000 = 4,500,000 ms. The
        // minute-precision format drops seconds on both ends.
        assertEquals(75 * 60000L, f.parse(log.get("EndTime")).getTime() - f.parse(log.get("StartTime")).getTime());
        assertEquals(log.get("EndTime"), in.workoutData.getTimerEndDate());
        // The hours field is emptied once the timer is set.
        assertEquals("", in.hoursInput.getText().toString());

        // a set of the yoga workout, logged from its card
        AppHarness.tap(Ui.shown(in.workoutList, "Sun salutation " + tag).findViewById(R.id.logBtn));
        LogWOActivity sets = FitnessWorkoutTest.follow(in, LogWOActivity.class);
        // The log screen asks for a check-in too; its button carries on with the client's open
        // check-in.
        AppHarness.tap(sets.clientButton);
        await(() -> sets.exerciseLog != null && sets.currentLogsLayout.getVisibility() == View.VISIBLE);
        sets.repsInput.setText("12");
        AppHarness.tap(sets.submitButton);
        // The set record is found by the check-in id in CheckinId.
        await(() -> backend().table("exercise-records").stream().anyMatch(r -> checkIn.equals(r.get("CheckinId"))));

        // the client's open check-in is checked out here too, and the summary of it opens, naming the yoga workout of the set
        AppHarness.tap(in.checkoutButton);
        // Check-out asks for confirmation first. After it, the check-in row is marked CheckedOut
        // "1", and the summary receives the id as "checkInID".
        Ui.confirm();
        CheckoutActivity summary = FitnessWorkoutTest.follow(in, CheckoutActivity.class);
        assertEquals(checkIn, summary.getIntent().getStringExtra("checkInID"));
        assertEquals("1", FitnessWorkoutTest.checkIns(p.clientId).get(0).get("CheckedOut"));
        await(() -> summary.checkoutDetails != null);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));   // its list shows after 3 s
        assertTrue(Ui.row(summary.exerciseList, "Sun salutation " + tag) != null);
    }
}
