/*
 * Sets up the session tests' starting point: sign in, add a client through the add-client screen,
 * open its profile with the intent that screen would build, and optionally tap CHECK IN. follow
 * turns the last intent a screen started into the next launched screen, which is how every helper
 * moves onward. The tests cover the fitness tab's activities and announcements, checkout from the
 * tab, and reloading when the tab comes back to the front. AppApplication.checkedInId is shared
 * static state: check-in sets it and checkout empties it.
 */
package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.clients.ClientSelectActivity;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;
import com.elsaro.trainerapp.view.dashboard.workout.FitnessWorkoutFragment;
import com.elsaro.trainerapp.view.dashboard.workout.OtherFitnessDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.workout.WorkoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A client's fitness tab (activities, announcements, last workout) and checking the client out. The
 * session tests start here: a client added through the add-client screen, its profile (as that
 * screen opens it), the profile's CHECK IN, and the screens the app opens onward.
 */
@RunWith(RobolectricTestRunner.class)
public class FitnessWorkoutTest {

    /** A new client's name (letters only, as the add-client form takes it). */
    public static String name(String prefix) {
        // Keeps only the letters a-f of a random UUID, so the name stays letters only; for
        // example, the UUID fragment "3f9a-b1" leaves "fab".
        return prefix + java.util.UUID.randomUUID().toString().replaceAll("[^a-f]", "");
    }

    /** Signs in, adds the client through the add-client screen and opens its profile as that screen does. */
    public static NewClientProfileActivity profile(String first) {
        // The screen started after sign-in is taken off the queue, so the next follow sees only
        // later intents.
        AppHarness.nextStarted(AppHarness.signIn());
        Map<String, String> c = AppHarness.addClient(first, "Das");
        NewClientProfileActivity p = AppHarness.launch(NewClientProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                NewClientProfileActivity.class).putExtra("clientUserId", c.get("CustomerUserId")).putExtra("showSendAppLink", true));
        // The CHECK IN title shows that the profile has loaded for a client who is not checked in.
        await(() -> "CHECK IN".contentEquals(p.checkInTitleText.getText()));
        return p;
    }

    /** The profile of a new client checked in with the profile's CHECK IN. */
    public static NewClientProfileActivity checkedIn(String first) {
        NewClientProfileActivity p = profile(first);
        p.checkInCard.performClick();
        // The title turns to CHECK OUT once the check-in is recorded and the shared id is set.
        await(() -> "CHECK OUT".contentEquals(p.checkInTitleText.getText()));
        return p;
    }

    /** Launches the screen the given one started last, with the intent it built. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Screens start their next activity asynchronously, so the test waits until an intent is
        // queued.
        await(() -> org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null);
        Intent next = AppHarness.nextStarted(from);
        // The assertion fails fast if the screen opened something other than the expected type.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return AppHarness.launch(type, next);
    }

    /** The gym's activities for the client (what the gym admin set up): Gym, Cardio, Yoga. */
    public static void activities(String client, String tag) {
        // Gym is the workout activity (IsWorkout 1) and opens WorkoutActivity.
        backend().table("fitness-home-screen-api").add(Ui.rec("CustomerUserId", client, "Id", "1", "Title", "Gym " + tag, "IsWorkout", "1", "BodyPartId", ""));
        // Cardio is not a workout but carries BodyPartId 14, which ExercisesActivity receives as
        // its ids extra.
        backend().table("fitness-home-screen-api").add(Ui.rec("CustomerUserId", client, "Id", "2", "Title", "Cardio " + tag, "IsWorkout", "0", "BodyPartId", "14"));
        // Yoga has neither, so it opens OtherFitnessDetailsActivity with its Id "3" as categoryId.
        backend().table("fitness-home-screen-api").add(Ui.rec("CustomerUserId", client, "Id", "3", "Title", "Yoga " + tag, "IsWorkout", "0", "BodyPartId", ""));
    }

    /** The profile's workout button opens the client's fitness tab. */
    public static FitnessWorkoutFragment fitness(NewClientProfileActivity p) {
        p.performTaskCard.performClick();
        return fragment(follow(p, ClientSelectActivity.class));
    }

    static FitnessWorkoutFragment fragment(ClientSelectActivity a) {
        // The fragment attaches after the activity starts, so the test waits for it before
        // casting.
        await(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FitnessWorkoutFragment));
        FitnessWorkoutFragment f = (FitnessWorkoutFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof FitnessWorkoutFragment).findFirst().get();
        // A set adapter marks that the activities have been bound.
        await(() -> f.activitiesRecycler.getAdapter() != null);
        return f;
    }

    /** Taps an activity of the fitness tab and opens the screen it starts. */
    public static <T extends Activity> T open(FitnessWorkoutFragment tab, String title, Class<T> type) {
        // The click goes to the row's container view, where the row listens for taps.
        Ui.row(tab.activitiesRecycler, title).findViewById(R.id.container).performClick();
        return follow(tab.getActivity(), type);
    }

    static List<Map<String, String>> checkIns(String client) {
        return backend().table("checkins").stream().filter(c -> client.equals(c.get("CustomerUserId"))).collect(Collectors.toList());
    }

    @Test
    public void activitiesAreListedAndOpenTheWorkoutExercisesOrOtherFitnessScreens() {
        String tag = Ui.unique();
        NewClientProfileActivity p = checkedIn(name("Mira"));
        activities(p.clientId, tag);
        // an announcement of the gym's for this client (the admin's, not the app's)
        backend().table("announcements").add(Ui.rec("CustomerUserId", p.clientId, "BlogTitle", "Pool " + tag,
                "BlogSubTitle", "News", "BlogShortDescription", "Lanes 1-4", "BlogImage", "", "BlogGif", ""));

        FitnessWorkoutFragment tab = fitness(p);
        await(() -> Ui.row(tab.activitiesRecycler, "Yoga " + tag) != null);
        // the client's active categories, in the reply's order, under the tab's title; with no
        // workout recorded for the client the last-workout card stays hidden
        assertEquals("Select Activity", tab.titleText.getText().toString());
        // The tab lists all three seeded activities.
        assertEquals(3, tab.activitiesRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab.contentScroll.getVisibility());
        assertEquals(View.GONE, tab.lastWorkoutCard.getVisibility());
        assertEquals(View.VISIBLE, tab.sponsoredContainer.getVisibility());
        assertTrue(Ui.shown(tab.sponsoredRecycler, "Pool " + tag).getHeight() > 0);

        // Each open consumes the intent it follows, so the three taps can run one after another.
        assertEquals(p.clientId, open(tab, "Gym " + tag, WorkoutActivity.class).getIntent().getStringExtra("clientId"));
        assertEquals("14", open(tab, "Cardio " + tag, ExercisesActivity.class).getIntent().getStringExtra("ids"));
        assertEquals("3", open(tab, "Yoga " + tag, OtherFitnessDetailsActivity.class).getIntent().getStringExtra("categoryId"));
    }

    @Test
    public void checkingTheClientOutClosesItsCheckInAndTheProfileOffersCheckInAgain() {
        NewClientProfileActivity p = checkedIn(name("Ravi"));
        String checkIn = AppApplication.checkedInId;
        FitnessWorkoutFragment tab = fitness(p);
        await(() -> tab.checkoutButton.getVisibility() == View.VISIBLE);
        tab.checkoutButton.performClick();

        await(() -> tab.checkoutButton.getVisibility() != View.VISIBLE);
        // Checkout clears the shared id to an empty string.
        assertEquals("", AppApplication.checkedInId);
        // the client's one check-in is closed, no other record is made
        assertEquals(1, checkIns(p.clientId).size());
        assertEquals(checkIn, checkIns(p.clientId).get(0).get("CheckInId"));
        assertEquals("1", checkIns(p.clientId).get(0).get("CheckedOut"));
        // the profile, opened again, offers CHECK IN
        NewClientProfileActivity again = AppHarness.launch(NewClientProfileActivity.class, p.getIntent());
        await(() -> "CHECK IN".contentEquals(again.checkInTitleText.getText()));
        assertTrue(checkIns(p.clientId).stream().noneMatch(c -> "1".equals(c.get("IsCheckedIn"))));
    }

    @Test
    public void comingBackToTheTabWithTwoAnnouncementsShowsTheActivitiesAddedMeanwhile() {
        String tag = Ui.unique();
        NewClientProfileActivity p = checkedIn(name("Omar"));
        for (String pool : new String[] {"Pool " + tag, "Sauna " + tag}) {
            backend().table("announcements").add(Ui.rec("CustomerUserId", p.clientId, "BlogTitle", pool,
                    "BlogSubTitle", "News", "BlogShortDescription", "Open", "BlogImage", "", "BlogGif", ""));
        }
        p.performTaskCard.performClick();
        await(() -> org.robolectric.Shadows.shadowOf(p).peekNextStartedActivity() != null);
        org.robolectric.android.controller.ActivityController<ClientSelectActivity> screen =
                org.robolectric.Robolectric.buildActivity(ClientSelectActivity.class, AppHarness.nextStarted(p)).setup();
        FitnessWorkoutFragment tab = fragment(screen.get());

        // the gym adds the client's activities while the trainer is on another screen; back on the tab they show
        screen.pause().stop();
        activities(p.clientId, tag);
        screen.restart().resume();
        await(() -> Ui.row(tab.activitiesRecycler, "Yoga " + tag) != null);
        // Both announcements are still listed after the return.
        assertEquals(2, tab.sponsoredRecycler.getAdapter().getItemCount());
    }
}
