/*
 * Produces real attendance records by driving the scanner screen, whose scans toggle the trainer
 * between checked in and checked out in the backend's "attendance" table. scan performs one such
 * toggle, while tapDay and findDay walk the view tree to press a calendar day the way a user
 * would. The first test checks that the calendar lists the in and out times of today's attendance.
 * The second plants a record 40 days old and checks that the attendance list's weekly filter drops
 * it while keeping today's.
 */
package com.elsaro.trainerapp.jobs.trainersA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.jobs.remaining.SessionLogTest;
import com.elsaro.trainerapp.view.dashboard.home.QRScanner;
import com.elsaro.trainerapp.view.dashboard.trainers.attendance.CheckInCalendarActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.attendance.TrainerCheckInListsActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** The trainer's own check-ins of a picked day, and of the attendance list's period (TrainerCheckInListsActivity). */
@RunWith(RobolectricTestRunner.class)
public class CheckInCalendarTest {

    /**
     * Matches the date label and row dates the screens show: a two-digit day, an abbreviated month
     * name in the default locale, and a four-digit year.
     */
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault());

    /** Scans the gym's code on the scanner screen (as the home's check-in opens it), as the camera would deliver it. */
    static void scan() {
        QRScanner scanner = AppHarness.launch(QRScanner.class);
        // Calls the decode callback directly in place of a camera frame; the Result carries only
        // the text "GYM-1", with no raw bytes or result points.
        scanner.codeScanner.getDecodeCallback().onDecoded(new Result("GYM-1", null, null, BarcodeFormat.QR_CODE));
        // The scanner finishing is taken as the sign that the scan has been handled, so the next
        // step sees the updated record.
        AppHarness.await(scanner::isFinishing);
    }

    /** Taps the calendar's cell of the day, as a user does. */
    static void tapDay(View root, LocalDate day) throws Exception {
        // The calendar's day here takes a month counted from zero, hence the minus one: a
        // LocalDate in month 3 becomes 2.
        CalendarDay wanted = CalendarDay.from(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        View cell = findDay(root, wanted);
        assertNotNull("no cell for " + day, cell);
        cell.performClick();
    }

    /**
     * Depth-first search that returns the first visible view whose class is named DayView and
     * whose date, read through the non-public getDate by reflection, equals the wanted day. It
     * returns null if none matches. Hidden cells are skipped, so the returned cell is one that is
     * actually on screen.
     */
    static View findDay(View v, CalendarDay wanted) throws Exception {
        if (v.getClass().getSimpleName().equals("DayView") && v.isShown()) {
            java.lang.reflect.Method getDate = v.getClass().getDeclaredMethod("getDate");
            getDate.setAccessible(true);
            if (wanted.equals(getDate.invoke(v))) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findDay(((ViewGroup) v).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pickedDayShowsTheTrainersCheckInAndOutOfThatDay() throws Exception {
        LocalDate today = LocalDate.now();
        AppHarness.nextStarted(AppHarness.signIn());
        scan();
        // If an attendance was still open from an earlier run, the first scan closed it and left
        // no open record, so a second scan opens a fresh one.
        if (AppHarness.stored("attendance", "IsCheckedIn", "1") == null) {
            scan();   // that scan closed an attendance still open from before
        }
        // The test keeps this stored row map and reads it again after the next scan. It relies on
        // the checkout updating this same row rather than adding a new one.
        Map<String, String> open = AppHarness.stored("attendance", "IsCheckedIn", "1");
        String in = open.get("CheckInTime");
        scan();
        String out = open.get("CheckOutTime");
        assertEquals("0", open.get("IsCheckedIn"));
        CheckInCalendarActivity screen = AppHarness.launch(CheckInCalendarActivity.class);   // as Settings opens it
        // Tapping before the screen's data has arrived could show an empty day, so the test waits
        // first.
        AppHarness.await(() -> screen.checkInData != null);

        tapDay(screen.findViewById(R.id.calendarView), today);
        RecyclerView logs = screen.findViewById(R.id.logList);
        // the row of this attendance (another of the day may share its check-in time)
        AppHarness.await(() -> java.util.stream.IntStream.range(0, logs.getChildCount()).mapToObj(logs::getChildAt)
                .anyMatch(row -> Ui.findText(row, "Check-In Time : " + in) != null && Ui.findText(row, "Check-Out Time : " + out) != null));
        // The date label must show the tapped day in the SHOWN format.
        assertEquals(today.format(SHOWN), Ui.text(screen, R.id.dateText));
        // Once today has a row, the empty-day label must be hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.noLogsText).getVisibility());
    }

    @Test
    public void theAttendanceListsFilterListsOnlyTheCheckInsOfItsWindow() {
        AppHarness.nextStarted(AppHarness.signIn());
        scan();
        String today = LocalDate.now().format(SHOWN);
        String before = LocalDate.now().minusDays(40).format(SHOWN);
        // Copying today's real record gives the planted row every field a real one has. The copy
        // is then given a date 40 days back and marked closed, and the original stays untouched.
        Map<String, String> old = new LinkedHashMap<>(AppHarness.stored("attendance", "CheckInDate", today));
        old.put("CheckInDate", before);   // a check-in 40 days ago
        old.put("IsCheckedIn", "0");
        AppHarness.backend().table("attendance").add(0, old);
        TrainerCheckInListsActivity screen = AppHarness.launch(TrainerCheckInListsActivity.class);
        // Seeing the old record in the unfiltered list first proves that the filter, not slow
        // loading, is what removes it later.
        AppHarness.await(() -> screen.attendanceLogs.stream().anyMatch(a -> before.equals(a.getCheckInDate())));

        AppHarness.tap(screen.filterButton);
        SessionLogTest.pick("This Week's Attendance");
        assertEquals("This Week's Attendance", Ui.text(screen, R.id.filterLabel));
        // Both conditions must hold together: today's check-in stays, and the one 40 days back,
        // which is always outside a week, is gone.
        AppHarness.await(() -> screen.attendanceLogs.stream().anyMatch(a -> today.equals(a.getCheckInDate()))
                && screen.attendanceLogs.stream().noneMatch(a -> before.equals(a.getCheckInDate())));
    }
}
