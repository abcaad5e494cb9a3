/*
 * Checks the list of clients whose workout plans expire soon. clientWithAPlanEndingInFiveDays sets
 * up data through the app's own screens: it adds a uniquely named client, seeds a five-day plan,
 * and assigns that plan from the gym clients screen in assignWorkout mode. It waits until the
 * assignment row exists before returning. The list's default range runs from today to seven days
 * ahead, so the plan's end falls inside it. The second test moves the range with the filter sheet
 * so that the client drops out.
 */
package com.elsaro.trainerapp.jobs.toolsRecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.clients.GymClientsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.expiringPlans.ExpiringPlanClientListActivity;
import com.elsaro.trainerapp.view.dashboard.expiringPlans.bottomSheet.ExpiringPlanBottomSheet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/** Clients with expiring plans. */
@RunWith(RobolectricTestRunner.class)
public class ExpiringPlansTest {

    @After
    public void leaveScreens() {
        Ui.closeAll();
    }

    /**
     * A client made through the add-client screen, given a five-day plan of the gym's library (the
     * gym admin's) through the members screen's assign action; returns the client's first name.
     */
    private static String clientWithAPlanEndingInFiveDays() {
        Ui.signIn();
        // The name is exp plus nanoTime in base-26 letters, lowest digit first; the search later
        // uses its first eight characters, and those lowest digits change fastest, so only this
        // client matches.
        StringBuilder first = new StringBuilder("exp");
        for (long n = System.nanoTime(); n > 0; n /= 26) {
            first.append((char) ('a' + n % 26));
        }
        String id = AppHarness.addClient(first.toString(), "Kumar").get("CustomerUserId");
        // The modulo keeps the id to at most eight digits; the row check later only looks for the
        // Strength prefix of the name.
        String planId = String.valueOf(System.nanoTime() % 100000000);
        Map<String, String> plan = new LinkedHashMap<>();
        plan.put("WorkoutPlanId", planId);
        plan.put("WorkoutPlanName", "Strength " + planId);
        plan.put("WorkoutPlanTotalDays", "5");
        AppHarness.backend().table("workout-plans").add(plan);

        GymClientsActivity gym = Ui.launch(GymClientsActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(),
                GymClientsActivity.class).putExtra("screenType", "assignWorkout").putExtra("planId", planId).putExtra("workoutPlanDays", "1"));
        gym.searchEdit.setText(first.toString());
        // The wait checks both that exactly one client is listed and that it is the new one, so
        // position 0 below is the right row.
        AppHarness.await(() -> gym.gymClients.size() == 1 && id.equals(gym.gymClients.get(0).getCustomerUserId()));
        Ui.idle();
        gym.clientsRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_client_item).performClick();
        gym.actionButton.performClick();
        // The assign button opens a day dialog; ticking Wednesday and clicking its assign text
        // sends the assignment, and the wait holds until a row for this plan is stored.
        android.app.AlertDialog days = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        View dialogView = days.findViewById(R.id.dialogRootLayout).getRootView();
        ((android.widget.CheckBox) dialogView.findViewById(R.id.wednesdayCheckBox)).setChecked(true);
        dialogView.findViewById(R.id.assignText).performClick();
        AppHarness.await(() -> AppHarness.stored("workout-assignments", "WorkoutPlanId", planId) != null);
        return first.toString();
    }

    private static ExpiringPlanClientListActivity open() {
        Ui.signIn();
        ExpiringPlanClientListActivity list = Ui.launch(ExpiringPlanClientListActivity.class);
        AppHarness.await(() -> list.recyclerView.getVisibility() == View.VISIBLE);
        return list;
    }

    private static void pickDate(TextView field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
    }

    @Test
    public void listShowsExpiringClientsForTheNextWeekFoundByNameAndOpensTheirProfile() {
        String first = clientWithAPlanEndingInFiveDays();
        ExpiringPlanClientListActivity list = open();

        // The range header uses dd MMM, yyyy with a comma, while the row's expiry uses dd MMM yyyy
        // without one.
        SimpleDateFormat shown = new SimpleDateFormat("dd MMM, yyyy");
        Calendar week = Calendar.getInstance();
        String today = shown.format(week.getTime());
        week.add(Calendar.DAY_OF_YEAR, 7);
        assertEquals("Showing from " + today + " to " + shown.format(week.getTime()), list.dateRangeText.getText().toString());

        list.searchEditText.setText(first.substring(0, 8));
        AppHarness.await(() -> list.clients.size() == 1);
        View row = Ui.row(list.recyclerView, first + " Kumar");
        assertNotNull(row);
        Calendar end = Calendar.getInstance();
        // Expiry is today plus five days, matching the plan's five total days.
        end.add(Calendar.DAY_OF_YEAR, 5);
        assertNotNull(Ui.textContaining(row, "Plan Name: Strength "));
        assertNotNull(Ui.textContaining(row, "Expiry Date: " + new SimpleDateFormat("dd MMM yyyy").format(end.getTime())));
        row.findViewById(R.id.container).performClick();
        android.content.Intent profile = AppHarness.nextStarted(list);
        assertEquals(NewClientProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen receives the listed client's id under clientUserId.
        assertEquals(list.clients.get(0).getCustomerUserId(), profile.getStringExtra("clientUserId"));
    }

    @Test
    public void dateFilterRejectsAnEndBeforeTheStartAndReloadsForAValidRange() {
        String first = clientWithAPlanEndingInFiveDays();
        ExpiringPlanClientListActivity list = open();
        // Waits until the unfiltered list holds the new client, so its later absence can only come
        // from the filter.
        AppHarness.await(() -> list.clients.stream().anyMatch(c -> first.equals(c.getClientFirstName())));
        list.filterButton.performClick();
        Ui.idle();
        ExpiringPlanBottomSheet sheet = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExpiringPlanBottomSheet) {
                sheet = (ExpiringPlanBottomSheet) f;
            }
        }
        assertNotNull(sheet);

        // Calendar months start at zero, so JANUARY is 0; an end of 5 January before a start of 10
        // January is refused with a toast.
        pickDate(sheet.startDateInput, 2027, Calendar.JANUARY, 10);
        pickDate(sheet.endDateInput, 2027, Calendar.JANUARY, 5);
        sheet.submitButton.performClick();
        assertEquals("Select appropriate End Date", Ui.lastToast());

        // With 20 January the sheet sets the list's startDate and endDate as yyyy-MM-dd and
        // reloads for that range.
        pickDate(sheet.endDateInput, 2027, Calendar.JANUARY, 20);
        sheet.submitButton.performClick();
        assertEquals("2027-01-10", list.startDate);
        assertEquals("2027-01-20", list.endDate);
        // The client's plan does not end in that range.
        AppHarness.await(() -> list.dateRangeText.getText().toString().equals("Showing from 10 Jan, 2027 to 20 Jan, 2027")
                && list.clients.stream().noneMatch(c -> first.equals(c.getClientFirstName())));
    }
}
