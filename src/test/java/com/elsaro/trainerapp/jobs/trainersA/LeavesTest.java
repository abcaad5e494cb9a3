package com.elsaro.trainerapp.jobs.trainersA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.trainers.leaves.LeavesListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.leaves.RequestLeaveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

/** T12 the trainer's leaves and cancelling one; T13 requesting a leave. */
@RunWith(RobolectricTestRunner.class)
public class LeavesTest {

    static final DateTimeFormatter SENT = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    static Map<String, String> leave(String reason) {
        for (Map<String, String> r : AppHarness.backend().table("leaves")) {
            if (reason.equals(r.get("Reason"))) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void pendingLeaveIsListedAndCanBeCancelled() {
        Map<String, String> l = new LinkedHashMap<>();
        l.put("LeaveId", "912001");
        l.put("TrainerId", "1");
        l.put("TrainerUserId", "101");
        l.put("StartDate", "03/02/2027");
        l.put("EndDate", "05/02/2027");
        l.put("LeaveMode", "MORNING_HALF");
        l.put("LeaveType", "PAID");
        l.put("Reason", "T12 dentist");
        l.put("Status", "Pending");
        l.put("CanCancel", "1");
        l.put("isCancelled", "0");
        AppHarness.backend().table("leaves").add(0, l);   // first page
        Map<String, String> totals = new LinkedHashMap<>();
        totals.put("TrainerUserId", "101");
        totals.put("TotalLeaves", "9");
        totals.put("TotalPaidLeaves", "5");
        totals.put("TotalUnpaidLeaves", "3");
        totals.put("TotalPendingLeaves", "1");
        AppHarness.backend().table("leave-totals").add(totals);
        AppHarness.nextStarted(AppHarness.signIn());

        LeavesListActivity screen = AppHarness.launch(LeavesListActivity.class);
        RecyclerView list = screen.findViewById(R.id.leavesRecycler);
        AppHarness.await(() -> Ui.rowWithText(list, "T12 dentist") != null);
        View row = Ui.rowWithText(list, "T12 dentist");
        assertNotNull(Ui.findText(row, "03 Feb 2027 to 05 Feb 2027"));
        assertNotNull(Ui.findText(row, "Morning Half Day"));
        assertNotNull(Ui.findText(row, "Pending"));
        assertEquals("9", Ui.text(screen, R.id.totalLeavesText));
        assertEquals("5", Ui.text(screen, R.id.totalPaidLeavesText));
        assertEquals("3", Ui.text(screen, R.id.totalUnpaidLeavesText));
        assertEquals("1", Ui.text(screen, R.id.totalPendingLeavesText));

        row.findViewById(R.id.cancel_button).performClick();
        AppHarness.confirm();
        AppHarness.await(() -> "1".equals(leave("T12 dentist").get("isCancelled"))
                && Ui.rowWithText(list, "T12 dentist") != null
                && Ui.findText(Ui.rowWithText(list, "T12 dentist"), "Cancelled") != null);
        assertEquals(View.GONE, Ui.rowWithText(list, "T12 dentist").findViewById(R.id.cancel_button).getVisibility());
    }

    static RequestLeaveActivity openRequest() {
        AppHarness.nextStarted(AppHarness.signIn());
        LeavesListActivity list = AppHarness.launch(LeavesListActivity.class);
        list.findViewById(R.id.addLeaveButton).performClick();
        return AppHarness.launch(RequestLeaveActivity.class, AppHarness.nextStarted(list));
    }

    @Test
    public void leaveRequestIsSent() {
        RequestLeaveActivity screen = openRequest();
        LocalDate from = LocalDate.now().plusDays(10);
        LocalDate to = from.plusDays(2);
        ((Spinner) screen.findViewById(R.id.leaveTypeSpinner)).setSelection(1);
        ((EditText) screen.findViewById(R.id.reasonInput)).setText("T13 family visit");
        screen.findViewById(R.id.morningHalfRadio).performClick();
        screen.findViewById(R.id.startDateInput).performClick();
        Ui.pickDate(from);
        screen.findViewById(R.id.endDateInput).performClick();
        Ui.pickDate(to);
        screen.findViewById(R.id.submitButton).performClick();

        AppHarness.await(() -> leave("T13 family visit") != null && screen.isFinishing());
        Map<String, String> l = leave("T13 family visit");
        assertEquals(from.format(SENT), l.get("StartDate"));
        assertEquals(to.format(SENT), l.get("EndDate"));
        assertEquals("MORNING_HALF", l.get("LeaveMode"));
        assertEquals("PAID", l.get("LeaveType"));
        assertEquals("101", l.get("TrainerUserId"));
        assertEquals("Your leave request has been added successfully", AppHarness.toast());
    }

    @Test
    public void leaveNeedsReasonDurationAndAnEndNotBeforeTheStart() {
        RequestLeaveActivity screen = openRequest();
        ((Spinner) screen.findViewById(R.id.leaveTypeSpinner)).setSelection(2);
        screen.findViewById(R.id.submitButton).performClick();
        assertEquals("Enter some reason", ((EditText) screen.findViewById(R.id.reasonInput)).getError().toString());
        assertEquals("Select input", ((android.widget.RadioButton) screen.findViewById(R.id.fullDayRadio)).getError().toString());
        assertEquals("Select start date", ((EditText) screen.findViewById(R.id.startDateInput)).getError().toString());

        ((EditText) screen.findViewById(R.id.reasonInput)).setText("T13 backwards");
        screen.findViewById(R.id.fullDayRadio).performClick();
        LocalDate from = LocalDate.now().plusDays(20);
        screen.findViewById(R.id.startDateInput).performClick();
        Ui.pickDate(from);
        screen.findViewById(R.id.endDateInput).performClick();
        Ui.pickDate(from.minusDays(3));
        screen.findViewById(R.id.submitButton).performClick();
        assertEquals("Select appropriate End Date", ShadowToast.getTextOfLatestToast());
        AppHarness.await(() -> true);
        assertNull(leave("T13 backwards"));
    }

    @Test
    public void dateFilterNeedsAnEndNotBeforeTheStartAndShowsTheRange() {
        AppHarness.nextStarted(AppHarness.signIn());
        LeavesListActivity screen = AppHarness.launch(LeavesListActivity.class);
        AppHarness.await(() -> screen.leaveListResponse != null);
        screen.findViewById(R.id.filterButton).performClick();
        View sheet = Ui.lastSheet(screen);
        sheet.findViewById(R.id.start_date_edit).performClick();
        Ui.pickDate(LocalDate.of(2027, 1, 10));
        sheet.findViewById(R.id.end_date_edit).performClick();
        Ui.pickDate(LocalDate.of(2027, 1, 5));
        sheet.findViewById(R.id.submit_button).performClick();
        assertEquals("Select appropriate End Date", ShadowToast.getTextOfLatestToast());

        sheet.findViewById(R.id.end_date_edit).performClick();
        Ui.pickDate(LocalDate.of(2027, 1, 20));
        sheet.findViewById(R.id.submit_button).performClick();
        AppHarness.await(() -> screen.findViewById(R.id.dateRangeLayout).getVisibility() == View.VISIBLE);
        assertEquals("Showing from 10 Jan, 2027 to 20 Jan, 2027", Ui.text(screen, R.id.dateRangeText));

        screen.findViewById(R.id.clearFilterButton).performClick();
        AppHarness.await(() -> screen.findViewById(R.id.dateRangeLayout).getVisibility() == View.GONE);
    }
}
