/*
 * Uses ClientsListActivity as a picker in three modes: assigning a diet plan, assigning a workout
 * plan, and returning clients to a caller. openPicker signs in and launches the list with the
 * given extras. tapRow waits for a seeded client to load, brings its row on screen and taps it.
 * Each test seeds its own clients with unique names and then checks either the rows the backend
 * stored or the result intent the list sets before finishing.
 */
package com.elsaro.trainerapp.jobs.clientsA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet.DateSelectSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.Map;

/** ClientsList as a picker — assign a diet, assign a workout, pick clients for a caller. */
@RunWith(RobolectricTestRunner.class)
public class AssignClientsTest {

    private static ClientsListActivity openPicker(Intent extras) {
        Clients.signIn();
        // The extras are copied onto an explicit intent for the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientsListActivity.class).putExtras(extras);
        return AppHarness.launch(ClientsListActivity.class, intent);
    }

    /** Scrolls the client's row into view and taps it, as the user does. */
    private static void tapRow(ClientsListActivity list, Map<String, String> client) {
        String id = client.get("CustomerUserId");
        // Waits for the loaded list to contain the client; this also guarantees the search below
        // stops.
        AppHarness.await(() -> list.clients.stream().anyMatch(c -> id.equals(c.getClientUserId())));
        int pos = 0;
        while (!id.equals(list.clients.get(pos).getClientUserId())) {
            pos++;
        }
        // A RecyclerView binds only rows in view, and findViewHolderForAdapterPosition returns
        // null for any other row.
        list.clientsRecyclerView.scrollToPosition(pos);
        // Lets the scroll lay out the row before its holder is read.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.clientsRecyclerView.findViewHolderForAdapterPosition(pos).itemView;
        // Confirms the bound row shows this client's name before tapping it.
        assertNotNull(Clients.viewWithText(row, Clients.rowName(client)));
        row.findViewById(R.id.root_layout).performClick();
        // Runs whatever the click posted, such as finishing the picker or updating the selection.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dietPlanIsAssignedToTheTappedClientsFromTheChosenDate() {
        Map<String, String> a = Clients.seedClient(Clients.uniqueWord("dia"), Clients.uniqueWord("one"), "AC");
        Map<String, String> b = Clients.seedClient(Clients.uniqueWord("dib"), Clients.uniqueWord("two"), "AC");
        // A plan id that differs per run and stays within 0 to 999999; for example, nanoTime
        // 12345678901 gives "678901".
        String planId = String.valueOf(System.nanoTime() % 1000000);
        ClientsListActivity list = openPicker(new Intent().putExtra("screenType", "assignDiet").putExtra("planId", planId));

        tapRow(list, a);
        tapRow(list, b);
        // The submit button and the "(2 selected)" count appear only once clients are picked.
        assertEquals(View.VISIBLE, list.submitButton.getVisibility());
        assertTrue(list.selectionLabel.getText().toString().endsWith("(2 selected)"));
        list.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DateSelectSheet sheet = null;
        // The date sheet is found among the list's fragments; if there are several, the last match
        // is kept.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof DateSelectSheet) {
                sheet = (DateSelectSheet) f;
            }
        }
        assertNotNull(sheet);
        // Submitting the sheet as it opens uses its preset date, which is today, as the StartDate
        // check below shows.
        sheet.submitButton.performClick();

        AppHarness.await(() -> Clients.showingDialog() != null);
        assertEquals("Diet Plan assigned successfully.", Clients.dialogMessage(Clients.showingDialog()));
        // Each picked client gets its own assignment row with the same plan.
        Map<String, String> stored = AppHarness.stored("diet-assignments", "CustomerUserId", a.get("CustomerUserId"));
        assertEquals(planId, stored.get("DietPlanId"));
        assertEquals(planId, AppHarness.stored("diet-assignments", "CustomerUserId", b.get("CustomerUserId")).get("DietPlanId"));
        assertEquals(CommonUtils.formatDate(new Date(), "dd/MM/yyyy"), stored.get("StartDate"));
        // Confirming the success dialog closes the picker.
        Clients.tap(Clients.showingDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(list.isFinishing());
    }

    @Test
    public void workoutIsAssignedOnlyWhenAsManyDaysArePickedAsThePlanHas() {
        Map<String, String> a = Clients.seedClient(Clients.uniqueWord("woa"), Clients.uniqueWord("one"), "AC");
        Map<String, String> b = Clients.seedClient(Clients.uniqueWord("wob"), Clients.uniqueWord("two"), "AC");
        String planId = String.valueOf(System.nanoTime() % 1000000);
        // A plan of two days, so exactly two weekdays must be ticked before anything is sent.
        ClientsListActivity list = openPicker(new Intent().putExtra("screenType", "assignWorkout")
                .putExtra("planId", planId).putExtra("workoutPlanDays", "2"));

        tapRow(list, a);
        tapRow(list, b);
        list.submitButton.performClick();
        AlertDialog days = Clients.showingDialog();
        // The root view of any view inside the dialog reaches the day checkboxes and the done
        // button.
        View dialogView = days.findViewById(R.id.containerLayout).getRootView();
        ((CheckBox) dialogView.findViewById(R.id.cbMon)).setChecked(true);
        TextView done = dialogView.findViewById(R.id.doneButton);
        // With one day ticked out of the plan's two, done keeps the dialog open and nothing is
        // stored.
        done.performClick();
        assertTrue(days.isShowing());
        assertEquals(null, AppHarness.stored("workout-assignments", "WorkoutPlanId", planId));

        ((CheckBox) dialogView.findViewById(R.id.cbThu)).setChecked(true);
        // With Mon and Thu ticked, the days are stored as "Mon,Thu".
        done.performClick();
        AppHarness.await(() -> AppHarness.stored("workout-assignments", "WorkoutPlanId", planId) != null);
        // One assignment per picked client, each client's workout assigned.
        for (Map<String, String> c : java.util.List.of(a, b)) {
            Map<String, String> stored = AppHarness.stored("workout-assignments", "CustomerUserId", c.get("CustomerUserId"));
            assertEquals(planId, stored.get("WorkoutPlanId"));
            assertEquals("Mon,Thu", stored.get("WorkoutDays"));
            assertEquals(CommonUtils.formatDate(new Date(), "dd/MM/yyyy"), stored.get("StartDate"));
            // The assignment also flags the client record with isWorkoutAssigned "1".
            assertEquals("1", AppHarness.stored("clients", "CustomerUserId", c.get("CustomerUserId")).get("isWorkoutAssigned"));
        }
        // Waits for a new dialog that is not the days dialog, since that dialog may still be the
        // latest one shown.
        AppHarness.await(() -> Clients.showingDialog() != null && Clients.showingDialog() != days);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.workout_plan_assigned),
                Clients.dialogMessage(Clients.showingDialog()));
    }

    @Test
    public void appointmentPickerReturnsTheTappedClientOrTheMultiSelection() {
        Map<String, String> a = Clients.seedClient(Clients.uniqueWord("apa"), Clients.uniqueWord("one"), "AC");
        Map<String, String> b = Clients.seedClient(Clients.uniqueWord("apb"), Clients.uniqueWord("two"), "AC");
        // In APPOINTMENT mode a single tap picks the client, sets RESULT_OK and finishes the list.
        ClientsListActivity single = openPicker(new Intent().putExtra("screenType", "APPOINTMENT"));
        tapRow(single, a);
        assertTrue(single.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(single).getResultCode());
        Intent picked = shadowOf(single).getResultIntent();
        assertEquals(a.get("CustomerUserId"), picked.getStringExtra("clientId"));
        assertEquals(a.get("ClientFirstName") + " " + a.get("ClientLastName"), picked.getStringExtra("clientName"));

        // Launched without openPicker because the session from the first picker is still in place.
        ClientsListActivity multi = AppHarness.launch(ClientsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClientsListActivity.class)
                        .putExtra("screenType", "FOLLOW_UPS").putExtra("isMultiSelect", true));
        // Taps a, b, a, a select a, select b, drop a and then select a again. The selection order
        // is b then a, so the result lists b's id and name first.
        tapRow(multi, a);
        tapRow(multi, b);
        tapRow(multi, a);
        tapRow(multi, a);
        multi.submitButton.performClick();
        // Submitting joins the picked ids, and the picked names, each with commas in selection
        // order.
        Intent both = shadowOf(multi).getResultIntent();
        assertEquals(b.get("CustomerUserId") + "," + a.get("CustomerUserId"), both.getStringExtra("clientId"));
        assertEquals(b.get("ClientFirstName") + " " + b.get("ClientLastName") + ","
                + a.get("ClientFirstName") + " " + a.get("ClientLastName"), both.getStringExtra("clientName"));
    }
}
