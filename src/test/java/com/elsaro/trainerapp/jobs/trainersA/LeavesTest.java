/*
 * Robolectric tests of the trainer's leaves: the list screen with its four totals and per-row
 * cancel, the request form and its validation, the list's date filter, and a cancel whose request
 * fails. Tests read and seed the backend's "leaves" table directly through leave() and stored(),
 * then drive screens opened after AppHarness.signIn(). Each record is found by its reason string,
 * which is often made unique with System.nanoTime() so that rows left by other runs are not
 * matched. Dates travel in the SENT pattern and appear in list rows as day, short English month
 * and year.
 */
package com.elsaro.trainerapp.jobs.trainersA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/** The trainer's leaves with their totals and cancelling one; requesting a leave. */
@RunWith(RobolectricTestRunner.class)
public class LeavesTest {

    /**
     * This is the pattern of the StartDate and EndDate values the request form stores: day and
     * month zero-padded and separated by slashes. stored() seeds rows in the same form.
     */
    static final DateTimeFormatter SENT = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /**
     * Scans the leaves table and returns the first row whose Reason equals the argument, or null
     * when none does. Unique reasons make the first match the intended one.
     */
    static Map<String, String> leave(String reason) {
        for (Map<String, String> r : AppHarness.backend().table("leaves")) {
            if (reason.equals(r.get("Reason"))) {
                return r;
            }
        }
        return null;
    }

    /**
     * Parses the total's text as a double, so a blank or non-numeric text throws and fails the
     * test. Totals are then compared with a delta of 0.
     */
    static double total(LeavesListActivity screen, int id) {
        return Double.parseDouble(Ui.text(screen, id));
    }

    @Test
    public void requestedLeaveIsListedPendingInTheTotalsAndCanBeCancelled() {
        // The intent that sign-in starts is fetched and dropped; the test builds the list screen
        // itself.
        AppHarness.nextStarted(AppHarness.signIn());
        // as Settings' "Apply For Leave" opens it
        ActivityController<LeavesListActivity> shown = Robolectric.buildActivity(LeavesListActivity.class).setup();
        LeavesListActivity screen = shown.get();
        // The totals are captured only after the list response has arrived and serve as baselines,
        // because existing leaves can make them nonzero.
        AppHarness.await(() -> screen.leaveListResponse != null);
        double all = total(screen, R.id.totalLeavesText);
        double paid = total(screen, R.id.totalPaidLeavesText);
        double unpaid = total(screen, R.id.totalUnpaidLeavesText);
        double pending = total(screen, R.id.totalPendingLeavesText);

        AppHarness.tap(screen.findViewById(R.id.addLeaveButton));
        RequestLeaveActivity form = AppHarness.launch(RequestLeaveActivity.class, AppHarness.nextStarted(screen));
        assertEquals("Start date End date Reason", ((EditText) form.findViewById(R.id.startDateInput)).getHint() + " "
                + ((EditText) form.findViewById(R.id.endDateInput)).getHint() + " " + ((EditText) form.findViewById(R.id.reasonInput)).getHint());
        // System.nanoTime() makes the reason unique in the shared table, since leave() returns the
        // first match.
        String reason = "T12 dentist " + System.nanoTime();
        // The leave starts 30 days ahead and ends 2 days later, so a full-day leave covers three
        // calendar days; that is the 3 added to the totals below.
        LocalDate from = LocalDate.now().plusDays(30);
        ((Spinner) form.findViewById(R.id.leaveTypeSpinner)).setSelection(1);
        // Spinner position 1 is the paid type, as the PAID LeaveType stored in leaveRequestIsSent
        // shows, so the paid total grows and the unpaid total does not.
        AppHarness.type(form.findViewById(R.id.reasonInput), reason);
        AppHarness.tap(form.findViewById(R.id.fullDayRadio));
        AppHarness.tap(form.findViewById(R.id.startDateInput));
        Ui.pickDate(from);
        AppHarness.tap(form.findViewById(R.id.endDateInput));
        Ui.pickDate(from.plusDays(2));
        AppHarness.tap(form.findViewById(R.id.submitButton));
        // The wait needs both the stored row and the form finishing, so the list is resumed only
        // after the request has been accepted.
        AppHarness.await(() -> leave(reason) != null && form.isFinishing());

        // back on the list: the leave, pending, and three more days in the totals
        shown.pause().resume();
        // pause().resume() on the controller above stands for returning from the form, and the
        // rows and totals are read after it.
        RecyclerView list = screen.findViewById(R.id.leavesRecycler);
        AppHarness.await(() -> Ui.rowWithText(list, reason) != null);
        View row = Ui.rowWithText(list, reason);
        DateTimeFormatter shownDate = DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH);
        // An English locale fixes the month abbreviations regardless of the machine default; the
        // row shows the start, the word "to" and the end.
        assertNotNull(Ui.findText(row, from.format(shownDate) + " to " + from.plusDays(2).format(shownDate)));
        assertNotNull(Ui.findText(row, "Full Day"));
        assertNotNull(Ui.findText(row, "Pending"));
        // Against their baselines, the total, paid and pending counts each grow by the three days,
        // while the unpaid count is unchanged.
        assertEquals(all + 3, total(screen, R.id.totalLeavesText), 0);
        assertEquals(paid + 3, total(screen, R.id.totalPaidLeavesText), 0);
        assertEquals(unpaid, total(screen, R.id.totalUnpaidLeavesText), 0);
        assertEquals(pending + 3, total(screen, R.id.totalPendingLeavesText), 0);

        // The cancel is confirmed in a dialog. The wait needs the stored isCancelled flag to be
        // "1" and the row to read Cancelled.
        row.findViewById(R.id.cancel_button).performClick();
        AppHarness.confirm();
        AppHarness.await(() -> "1".equals(leave(reason).get("isCancelled"))
                && Ui.rowWithText(list, reason) != null
                && Ui.findText(Ui.rowWithText(list, reason), "Cancelled") != null);
        // A cancelled row hides its cancel button, and the total and pending counts fall back to
        // their baselines.
        assertEquals(View.GONE, Ui.rowWithText(list, reason).findViewById(R.id.cancel_button).getVisibility());
        assertEquals(all, total(screen, R.id.totalLeavesText), 0);
        assertEquals(pending, total(screen, R.id.totalPendingLeavesText), 0);
    }

    /**
     * Signs in, launches the leaves list, clicks its add button and launches the request form with
     * the intent that click started.
     */
    static RequestLeaveActivity openRequest() {
        AppHarness.nextStarted(AppHarness.signIn());
        LeavesListActivity list = AppHarness.launch(LeavesListActivity.class);
        list.findViewById(R.id.addLeaveButton).performClick();
        return AppHarness.launch(RequestLeaveActivity.class, AppHarness.nextStarted(list));
    }

    @Test
    public void leaveRequestIsSent() {
        RequestLeaveActivity screen = openRequest();
        // The start is 10 days ahead and the end 2 days after it, and both must come back in SENT
        // form.
        LocalDate from = LocalDate.now().plusDays(10);
        LocalDate to = from.plusDays(2);
        ((Spinner) screen.findViewById(R.id.leaveTypeSpinner)).setSelection(1);
        ((EditText) screen.findViewById(R.id.reasonInput)).setText("T13 family visit");
        // The morning-half choice is stored as LeaveMode MORNING_HALF, and spinner position 1 as
        // LeaveType PAID.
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
        // TrainerUserId is the id of the signed-in trainer, the same "101" that stored() seeds.
        assertEquals("101", l.get("TrainerUserId"));
        assertEquals("Your leave request has been added successfully", AppHarness.toast());
    }

    @Test
    public void leaveNeedsReasonDurationAndAnEndNotBeforeTheStart() {
        RequestLeaveActivity screen = openRequest();
        ((Spinner) screen.findViewById(R.id.leaveTypeSpinner)).setSelection(2);
        // A single submit of the empty form sets errors on the reason, the duration radio and the
        // start date together, so validation does not stop at the first empty field.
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
        // The end is three days before the start. This fails with a toast instead of a field
        // error, and no row is stored.
        Ui.pickDate(from.minusDays(3));
        screen.findViewById(R.id.submitButton).performClick();
        assertEquals("Select appropriate End Date", ShadowToast.getTextOfLatestToast());
        AppHarness.await(() -> true);
        assertNull(leave("T13 backwards"));
    }

    @Test
    public void dateFilterNeedsAnEndNotBeforeTheStartAndShowsTheRange() {
        // Two seeded leaves are used: the first lies within the filter range chosen below, and the
        // second ends on the filter's end day... rather, both ends of the second fall before the
        // filter's start day.
        String in = "T12 in range " + System.nanoTime();
        String out = "T12 out of range " + System.nanoTime();
        stored(in, "18/01/2027", "22/01/2027");
        stored(out, "02/01/2027", "05/01/2027");
        AppHarness.nextStarted(AppHarness.signIn());
        LeavesListActivity screen = AppHarness.launch(LeavesListActivity.class);
        RecyclerView list = screen.findViewById(R.id.leavesRecycler);
        // Waiting for the out-of-range row shows that the unfiltered list holds it before the
        // filter is applied.
        AppHarness.await(() -> Ui.rowWithText(list, out) != null);
        screen.findViewById(R.id.filterButton).performClick();
        View sheet = Ui.lastSheet(screen);
        sheet.findViewById(R.id.start_date_edit).performClick();
        Ui.pickDate(LocalDate.of(2027, 1, 10));
        sheet.findViewById(R.id.end_date_edit).performClick();
        // The filter's end is five days before its start, and the sheet refuses it with the same
        // toast the request form uses.
        Ui.pickDate(LocalDate.of(2027, 1, 5));
        sheet.findViewById(R.id.submit_button).performClick();
        assertEquals("Select appropriate End Date", ShadowToast.getTextOfLatestToast());

        // Only the end is picked again; the start chosen earlier stays in the sheet.
        sheet.findViewById(R.id.end_date_edit).performClick();
        Ui.pickDate(LocalDate.of(2027, 1, 20));
        sheet.findViewById(R.id.submit_button).performClick();
        AppHarness.await(() -> screen.findViewById(R.id.dateRangeLayout).getVisibility() == View.VISIBLE);
        assertEquals("Showing from 10 Jan, 2027 to 20 Jan, 2027", Ui.text(screen, R.id.dateRangeText));
        // only the leaves overlapping the range are listed
        AppHarness.await(() -> Ui.rowWithText(list, in) != null);
        // This is checked after the in-range row has appeared, so the filtered list has already
        // been bound.
        assertNull(Ui.rowWithText(list, out));

        screen.findViewById(R.id.clearFilterButton).performClick();
        AppHarness.await(() -> screen.findViewById(R.id.dateRangeLayout).getVisibility() == View.GONE);
    }

    @Test
    public void aCancelThatFailsEndsTheWaitAndKeepsTheLeave() {
        String reason = "T12 failed cancel " + System.nanoTime();
        // The seeded leave is pending and cancellable, so its row offers the cancel button.
        stored(reason, "18/02/2027", "19/02/2027");
        AppHarness.nextStarted(AppHarness.signIn());
        LeavesListActivity screen = AppHarness.launch(LeavesListActivity.class);
        RecyclerView list = screen.findViewById(R.id.leavesRecycler);
        AppHarness.await(() -> Ui.rowWithText(list, reason) != null);
        // the cancel is sent where every path answers 404 with no body (the stand-in's files/)
        com.elsaro.trainerapp.viewmodel.trainer.interfaces.TrainerInterface api = TrainerBO.trainerService;
        // The original service is kept in api and restored in finally, because trainerService is a
        // static field that other tests use as well; without the restore, later tests would get
        // the failing service.
        TrainerBO.trainerService = AppHarness.failing(com.elsaro.trainerapp.viewmodel.trainer.interfaces.TrainerInterface.class);
        try {
            AppHarness.tap(Ui.rowWithText(list, reason).findViewById(R.id.cancel_button));
            AppHarness.confirm();
            // The wait stays inside the try, so the cancel's answer arrives while the failing
            // service is still installed.
            AppHarness.awaitAnswers();
        } finally {
            TrainerBO.trainerService = api;
        }
        // After the failure, the waiting state must be over, the generic error toast shown and the
        // row's isCancelled still "0".
        assertFalse("still waiting", AppHarness.waiting());
        assertEquals("Something went wrong", AppHarness.toast());
        assertEquals("0", leave(reason).get("isCancelled"));
    }

    /** A leave of the signed-in trainer as add-trainer-leave/ stores it. */
    static void stored(String reason, String start, String end) {
        // Seeds a pending, cancellable, full-day paid leave with a nanoTime id. Map.of is
        // immutable, so it is copied into a HashMap so that the row can be changed later.
        AppHarness.backend().table("leaves").add(new java.util.HashMap<>(Map.of("LeaveId", String.valueOf(System.nanoTime()), "TrainerUserId", "101",
                "Reason", reason, "StartDate", start, "EndDate", end, "LeaveMode", "FULL", "LeaveType", "PAID", "Status", "Pending",
                "CanCancel", "1", "isCancelled", "0")));
    }
}
