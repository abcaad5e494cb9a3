/*
 * Builds a plan, gives it one exercise day and two new clients, and assigns the plan to each
 * client on a different weekday. It then follows the screens a trainer would use: the plan's days
 * screen, then its assigned-clients list, then a client's profile. Each screen is launched from
 * the intent the previous one started, so the steps must run in this order. All data lives in the
 * harness backend that the app's screens write to.
 */
package com.elsaro.trainerapp.jobs.trainersA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.jobs.trainersB.Plans;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.AssignPlanClientListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutDaysPlanListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** A plan's assigned clients, each opening the client's profile. */
@RunWith(RobolectricTestRunner.class)
public class AssignedPlanClientsTest {

    @Test
    public void plansClientsAreListedAndOpenTheirProfile() {
        AppHarness.nextStarted(AppHarness.signIn());
        // A plan, its exercise and two clients made through the app's screens; the plan is
        // assigned to both from their plan picker.
        String name = WorkoutPlanListTest.unique("T14 Strength");
        Intent plan = Plans.completePlan(name, 1);
        Map<String, String> anya = AppHarness.addClient(WorkoutPlanListTest.word("Anya"), "Kapoor");
        Map<String, String> bo = AppHarness.addClient(WorkoutPlanListTest.word("Bo"), "Lind");
        Plans.assign(anya, name, null, R.id.mondayCheckbox);
        Plans.assign(bo, name, null, R.id.FridayCheckbox);

        // The plan's days count its clients; that line opens them.
        WorkoutDaysPlanListActivity days = AppHarness.launch(WorkoutDaysPlanListActivity.class, plan);
        // The count comes from the backend after the screen loads, so the test waits for it; it
        // reads 2 because exactly the two assignments above were made.
        AppHarness.await(() -> "Assigned to 2 customers.".equals(days.assignedTxt.getText().toString()));
        days.assignClients.performClick();
        AssignPlanClientListActivity screen = AppHarness.launch(AssignPlanClientListActivity.class,
                Ui.started(days, AssignPlanClientListActivity.class));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waiting until both rows are bound matters because rowWithText looks only at child views
        // that are already laid out.
        AppHarness.await(() -> list.getChildCount() == 2);

        assertEquals("Plan Name : " + name, Ui.text(screen, R.id.plan_name_text));
        // The list shows first names with a capital first letter, so the expected text goes
        // through capitalized; a stored first name "bo" is matched as "Bo Lind".
        View first = Ui.rowWithText(list, capitalized(anya) + " Kapoor");
        assertNotNull(first);
        assertNotNull(Ui.rowWithText(list, capitalized(bo) + " Lind"));

        // The row's root may itself be the clickable container or may hold it, and the click must
        // land on the view that has the listener.
        View card = first.getId() == R.id.container ? first : first.findViewById(R.id.container);
        card.performClick();
        Intent next = Ui.started(screen, NewClientProfileActivity.class);
        assertEquals(anya.get("CustomerUserId"), next.getStringExtra("clientUserId"));
    }

    /**
     * Upper-cases only the first character and leaves the rest as stored; an empty first name
     * would throw at charAt(0).
     */
    private static String capitalized(Map<String, String> client) {
        String first = client.get("FirstName");
        return Character.toUpperCase(first.charAt(0)) + first.substring(1);
    }
}
