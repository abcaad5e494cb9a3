package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.workout.CheckoutActivity;
import com.elsaro.trainerapp.view.dashboard.workout.log.TrackWOActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** W9: the session summary after a check-in: the gym's rules and tips, and the way on to the tracked workout. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Test
    public void theSummaryShowsTheGymsRulesAndTipsAndTrackOpensTheSessionsWorkout() {
        String client = Ui.newId();
        AppHarness.nextStarted(AppHarness.signIn());
        // The client was checked in (the request the app's check-in sends); the app keeps the id.
        @SuppressWarnings("unchecked")
        Map<String, String> checkIn = (Map<String, String>) backend().call("trainer-customer-checkin/",
                Ui.rec("CustomerUserId", client)).get("data");
        AppApplication.uploadVideoName = checkIn.get("CheckedInId");

        // As the exercises screen opens it when the client is checked out.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class)
                .putExtra("checkInID", AppApplication.uploadVideoName).putExtra("clientId", client)
                .putExtra("makeSilentCall", false);
        CheckoutActivity screen = AppHarness.launch(CheckoutActivity.class, open);
        await(() -> screen.checkoutDetails != null);

        assertEquals("Wipe the equipment after use.\nRack the weights after your set.", screen.rulesText.getText().toString());
        assertEquals("Drink water between sets.", screen.tipsText.getText().toString());
        assertEquals(View.VISIBLE, screen.tipsContainer.getVisibility());
        assertTrue(screen.statisticsButton.getVisibility() != View.VISIBLE);

        screen.trackButton.performClick();
        Intent next = AppHarness.nextStarted(screen);
        assertEquals(TrackWOActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(checkIn.get("CheckedInId"), next.getStringExtra("checkInID"));
        assertEquals(client, next.getStringExtra("clientId"));
    }
}
