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
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.expiringPlans.ExpiringPlanClientListActivity;
import com.elsaro.trainerapp.view.dashboard.expiringPlans.bottomSheet.ExpiringPlanBottomSheet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/** J24 clients with expiring plans. */
@RunWith(RobolectricTestRunner.class)
public class ExpiringPlansTest {

    @After
    public void leaveScreens() {
        Ui.closeAll();
    }

    private static String seedClient() {
        String id = "EP" + System.nanoTime();
        Map<String, String> c = new LinkedHashMap<>();
        c.put("CustomerUserId", id);
        c.put("ClientFirstName", "Ravi" + id);
        c.put("ClientLastName", "Kumar");
        c.put("CurrentPlanName", "Strength 4 weeks");
        c.put("AssignmentDate", "01 Dec 2026");
        c.put("ExpiryDate", "15 Dec 2026");
        c.put("ClientProfilePic", "");
        // First in the table, so it is on the first page whatever other tests stored before.
        AppHarness.backend().table("clients").add(0, c);
        return id;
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
    public void listShowsExpiringClientsForTheNextWeekAndOpensTheirProfile() {
        String id = seedClient();
        ExpiringPlanClientListActivity list = open();

        SimpleDateFormat shown = new SimpleDateFormat("dd MMM, yyyy");
        Calendar week = Calendar.getInstance();
        String today = shown.format(week.getTime());
        week.add(Calendar.DAY_OF_YEAR, 7);
        assertEquals("Showing from " + today + " to " + shown.format(week.getTime()), list.dateRangeText.getText().toString());

        View row = Ui.row(list.recyclerView, "Ravi" + id + " Kumar");
        assertNotNull(row);
        assertNotNull(Ui.textContaining(row, "Plan Name: Strength 4 weeks"));
        assertNotNull(Ui.textContaining(row, "Expiry Date: 15 Dec 2026"));
        row.findViewById(R.id.container).performClick();
        android.content.Intent profile = AppHarness.nextStarted(list);
        assertEquals(NewClientProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(id, profile.getStringExtra("clientUserId"));
    }

    @Test
    public void dateFilterRejectsAnEndBeforeTheStartAndReloadsForAValidRange() {
        seedClient();
        ExpiringPlanClientListActivity list = open();
        list.filterButton.performClick();
        Ui.idle();
        ExpiringPlanBottomSheet sheet = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExpiringPlanBottomSheet) {
                sheet = (ExpiringPlanBottomSheet) f;
            }
        }
        assertNotNull(sheet);

        pickDate(sheet.startDateInput, 2027, Calendar.JANUARY, 10);
        pickDate(sheet.endDateInput, 2027, Calendar.JANUARY, 5);
        sheet.submitButton.performClick();
        assertEquals("Select appropriate End Date", Ui.lastToast());

        pickDate(sheet.endDateInput, 2027, Calendar.JANUARY, 20);
        sheet.submitButton.performClick();
        assertEquals("2027-01-10", list.startDate);
        assertEquals("2027-01-20", list.endDate);
        AppHarness.await(() -> list.dateRangeText.getText().toString().equals("Showing from 10 Jan, 2027 to 20 Jan, 2027"));
        assertTrue(list.clients.size() > 0);
    }
}
