package com.elsaro.trainerapp.jobs.trainersA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.trainers.attendance.CheckInCalendarActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** T11: the trainer's own check-ins of a picked day. */
@RunWith(RobolectricTestRunner.class)
public class CheckInCalendarTest {

    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault());

    static void log(LocalDate day, String in, String out) {
        Map<String, String> l = new LinkedHashMap<>();
        l.put("TrainerUserId", "101");
        l.put("CheckInDate", day.format(SHOWN));
        l.put("CheckInTime", in);
        l.put("CheckOutDate", day.format(SHOWN));
        l.put("CheckOutTime", out);
        AppHarness.backend().table("attendance").add(0, l);   // first page
    }

    /** Taps the calendar's cell of the day, as a user does. */
    static void tapDay(View root, LocalDate day) throws Exception {
        CalendarDay wanted = CalendarDay.from(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        View cell = findDay(root, wanted);
        assertNotNull("no cell for " + day, cell);
        cell.performClick();
    }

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
    public void pickedDayShowsThatDaysCheckIns() throws Exception {
        LocalDate today = LocalDate.now();
        log(today, "07:05 AM", "11:40 AM");
        log(today.minusDays(1), "06:00 AM", "06:55 AM");
        AppHarness.nextStarted(AppHarness.signIn());
        CheckInCalendarActivity screen = AppHarness.launch(CheckInCalendarActivity.class);   // as Settings opens it
        AppHarness.await(() -> screen.checkInData != null);

        tapDay(screen.findViewById(R.id.calendarView), today);
        RecyclerView logs = screen.findViewById(R.id.logList);
        AppHarness.await(() -> Ui.rowWithText(logs, "Check-In Time : 07:05 AM") != null);
        assertEquals(today.format(SHOWN), Ui.text(screen, R.id.dateText));
        assertNotNull(Ui.findText(Ui.rowWithText(logs, "Check-In Time : 07:05 AM"), "Check-Out Time : 11:40 AM"));
        assertNull(Ui.rowWithText(logs, "Check-In Time : 06:00 AM"));
        assertEquals(View.GONE, screen.findViewById(R.id.noLogsText).getVisibility());
    }
}
