package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.clients.ClientSelectActivity;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;
import com.elsaro.trainerapp.view.dashboard.workout.FitnessWorkoutFragment;
import com.elsaro.trainerapp.view.dashboard.workout.OtherFitnessDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.workout.WorkoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** W1-W2: a client's fitness tab (activities, last workout) and checking the client out. */
@RunWith(RobolectricTestRunner.class)
public class FitnessWorkoutTest {

    /** As the client profile's workout button starts it. */
    static ClientSelectActivity openFitness(String clientId) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClientSelectActivity.class)
                .putExtra("clientId", clientId).putExtra("clientName", "Mira Das")
                .putExtra("checkInID", AppApplication.uploadVideoName).putExtra("makeSilentCall", false)
                .putExtra("performanceFlow", false).putExtra("clientType", "PT");
        return AppHarness.launch(ClientSelectActivity.class, open);
    }

    static FitnessWorkoutFragment fragment(ClientSelectActivity a) {
        await(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FitnessWorkoutFragment));
        return (FitnessWorkoutFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FitnessWorkoutFragment).findFirst().get();
    }

    private static String startedBy(ClientSelectActivity a, FitnessWorkoutFragment f, String title) {
        Ui.row(f.activitiesRecycler, title).findViewById(R.id.container).performClick();
        Intent next = AppHarness.nextStarted(a);
        return next.getComponent().getClassName();
    }

    @Test
    public void activitiesAreListedAndOpenTheWorkoutExercisesOrOtherFitnessScreens() {
        String tag = Ui.unique();
        String client = Ui.newId();
        backend().table("fitness-home-screen-api").add(Ui.rec("CustomerUserId", client, "Id", "1", "Title", "Gym " + tag, "IsWorkout", "1", "BodyPartId", ""));
        backend().table("fitness-home-screen-api").add(Ui.rec("CustomerUserId", client, "Id", "2", "Title", "Cardio " + tag, "IsWorkout", "0", "BodyPartId", "14"));
        backend().table("fitness-home-screen-api").add(Ui.rec("CustomerUserId", client, "Id", "3", "Title", "Yoga " + tag, "IsWorkout", "0", "BodyPartId", ""));
        AppHarness.nextStarted(AppHarness.signIn());

        ClientSelectActivity screen = openFitness(client);
        FitnessWorkoutFragment tab = fragment(screen);
        await(() -> Ui.row(tab.activitiesRecycler, "Yoga " + tag) != null);
        // the client's active categories, in the reply's order, under the tab's title; with no
        // workout recorded for the client the reply names none and the last-workout card stays hidden
        assertEquals("Select Activity", tab.titleText.getText().toString());
        assertEquals(3, tab.activitiesRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab.contentScroll.getVisibility());
        assertEquals(View.GONE, tab.lastWorkoutCard.getVisibility());

        assertEquals(WorkoutActivity.class.getName(), startedBy(screen, tab, "Gym " + tag));
        assertEquals(ExercisesActivity.class.getName(), startedBy(screen, tab, "Cardio " + tag));
        assertEquals(OtherFitnessDetailsActivity.class.getName(), startedBy(screen, tab, "Yoga " + tag));
    }

    @Test
    public void checkingTheClientOutTellsTheServerAndHidesTheButton() {
        String client = Ui.newId();
        AppHarness.nextStarted(AppHarness.signIn());
        AppApplication.uploadVideoName = "CHK" + client;  // the client was checked in on the profile

        ClientSelectActivity screen = openFitness(client);
        FitnessWorkoutFragment tab = fragment(screen);
        await(() -> tab.checkoutButton.getVisibility() == View.VISIBLE);
        tab.checkoutButton.performClick();

        await(() -> tab.checkoutButton.getVisibility() != View.VISIBLE);
        assertEquals("", AppApplication.uploadVideoName);
        assertTrue(backend().table("checkins").stream().anyMatch(c -> client.equals(c.get("CustomerUserId")) && "1".equals(c.get("CheckedOut"))));
    }
}
