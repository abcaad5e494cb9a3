package com.elsaro.trainerapp.jobs.trainersA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.AssignPlanClientListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** T14: a plan's assigned clients, each opening the client's profile. */
@RunWith(RobolectricTestRunner.class)
public class AssignedPlanClientsTest {

    static void assigned(String planId, String userId, String first, String last, String status) {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("WorkoutPlanId", planId);
        a.put("CustomerUserId", userId);
        a.put("CustomerId", "id-" + userId);
        a.put("CustomerFirstName", first);
        a.put("CustomerLastName", last);
        a.put("CustomerGoal", "fat loss");
        a.put("CustomerLevel", "");
        a.put("IsActive", status);
        a.put("IsCheckedIn", "0");
        a.put("CustomerProfilePic", "");
        AppHarness.backend().table("workout-assignments").add(a);
    }

    @Test
    public void plansClientsAreListedAndOpenTheirProfile() {
        assigned("914001", "9140011", "anya", "kapoor", "AC");
        assigned("914001", "9140012", "bo", "lind", "ABT_END");
        assigned("914099", "9149911", "cy", "other", "AC");
        AppHarness.nextStarted(AppHarness.signIn());
        // as WorkoutDaysPlanListActivity opens it
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AssignPlanClientListActivity.class)
                .putExtra("screenType", "Workout").putExtra("planId", "914001").putExtra("planName", "T14 Strength");
        AssignPlanClientListActivity screen = AppHarness.launch(AssignPlanClientListActivity.class, i);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        AppHarness.await(() -> list.getChildCount() == 2);

        assertEquals("Plan Name : T14 Strength", Ui.text(screen, R.id.plan_name_text));
        View anya = Ui.rowWithText(list, "Anya Kapoor");
        assertNotNull(Ui.findText(anya, "Active"));
        assertNotNull(Ui.findText(anya, "Fat loss"));
        assertNotNull(Ui.findText(anya, "--"));
        assertNotNull(Ui.findText(Ui.rowWithText(list, "Bo Lind"), "About to End"));
        assertNull(Ui.rowWithText(list, "Cy Other"));

        View card = anya.getId() == R.id.container ? anya : anya.findViewById(R.id.container);
        card.performClick();
        Intent next = Ui.started(screen, NewClientProfileActivity.class);
        assertEquals("9140011", next.getStringExtra("clientUserId"));
        assertEquals("AC", next.getStringExtra("clientMember"));
    }
}
