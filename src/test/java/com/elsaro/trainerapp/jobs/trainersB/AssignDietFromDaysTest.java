/*
 * Drives DietPlanDaysActivity through both of its launch modes under Robolectric. In plan mode
 * ("home", with a plan id), the assign button must start ClientsListActivity in assignDiet mode
 * with the plan id. In client mode ("client", with a client id), pressing notify on a plan the
 * server does not report complete must show a toast and store no notice for that client.
 */
package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.DietPlanDaysActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** From a diet plan's days, assign it to clients; notifying a client needs a complete plan (DietPlanDaysActivity). */
@RunWith(RobolectricTestRunner.class)
public class AssignDietFromDaysTest {

    @Test
    public void assignOpensTheClientPickerAndAnIncompletePlanIsNotNotified() {
        AppHarness.signIn();
        // For a non-negative nanoTime the remainder is 0 to 89999, so the id falls in
        // 660000–749999; a remainder of 12345 gives "672345".
        String planId = String.valueOf(660000 + (System.nanoTime() % 90000));
        Ui.put("diet-days", Map.of("DietPlanId", planId, "DayCount", "1"));

        Intent i = new Intent(Ui.app(), DietPlanDaysActivity.class);
        i.putExtra("dietPlanId", planId);
        i.putExtra("dietPlanName", "Assign plan");
        i.putExtra("screenType", "home");
        DietPlanDaysActivity a = AppHarness.launch(DietPlanDaysActivity.class, i);
        // The days load asynchronously; the click below waits until the recycler has an adapter.
        AppHarness.await(() -> a.daysRecycler.getAdapter() != null);

        // Without gym member subscriptions the plan is assigned from the trainer's client list.
        com.elsaro.trainerapp.application.AppApplication.gymMemberSubscriptionAllowed = false;
        a.findViewById(R.id.assign_btn).performClick();
        Intent pick = Ui.awaitStarted(a, ClientsListActivity.class);
        assertEquals("assignDiet", pick.getStringExtra("screenType"));
        assertEquals(planId, pick.getStringExtra("planId"));

        // A client's plan that the server does not report complete is not notified.
        String clientId = String.valueOf(Long.parseLong(planId) + 1);
        // The client id is the plan id plus one, e.g. "672345" gives "672346".
        Intent c = new Intent(Ui.app(), DietPlanDaysActivity.class);
        c.putExtra("clientId", clientId);
        c.putExtra("clientName", "Nisha R");
        c.putExtra("screenType", "client");
        DietPlanDaysActivity b = AppHarness.launch(DietPlanDaysActivity.class, c);
        // Notify is pressed only after the screen has loaded its plan.
        AppHarness.await(() -> b.dietPlan != null);
        b.findViewById(R.id.notify_client).performClick();
        AppHarness.await(() -> "Please complete your plan before trying to notify your client".equals(AppHarness.toast()));
        // The lookup by this client's id must find no notice row: the refusal stopped before any
        // notice was stored.
        assertNull(AppHarness.stored("plan-notices", "CustomerUserId", clientId));
    }
}
