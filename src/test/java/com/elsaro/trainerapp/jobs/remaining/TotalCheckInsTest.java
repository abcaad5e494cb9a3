package com.elsaro.trainerapp.jobs.remaining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.workout.TotalCheckInsActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/** W10: the client's lifetime check-ins calendar (TotalCheckInsActivity) of a body part. */
@RunWith(RobolectricTestRunner.class)
public class TotalCheckInsTest {

    private static void log(String client, String date, String title, String description) {
        Map<String, String> l = new LinkedHashMap<>();
        l.put("CustomerUserId", client);
        l.put("BodyPartId", "31");
        l.put("LogDate", date);
        l.put("Title", title);
        l.put("Description", description);
        Ui.put("bodypart-logs", l);   // the last put is the first entry, the latest log
    }

    /** The shown day cell of the calendar for the given day, as a user sees it. */
    private static View dayCell(View root, CalendarDay day) throws Exception {
        if (root.getClass().getSimpleName().equals("DayView") && root.getVisibility() == View.VISIBLE) {
            Method getDate = root.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            return day.equals(getDate.invoke(root)) ? root : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = dayCell(((ViewGroup) root).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void calendarOpensOnTheLatestLogsMonthAndATappedDayListsItsSessions() throws Exception {
        String client = String.valueOf(9330000 + System.nanoTime() % 10000);
        String title = Ui.unique("Legs");
        log(client, "Saturday 20 Jun 2026 09:00 AM", "", "");
        log(client, "Thursday 02 Jul 2026 06:45 PM", "", "");
        log(client, "Tuesday 14 Jul 2026 07:00 AM", "", "");
        log(client, "Tuesday 14 Jul 2026 07:30 AM", title, "Squats 5x5");
        AppHarness.nextStarted(AppHarness.signIn());

        // As NewDetailedStatsActivity's "lifetime check-ins" entry builds it for a body part.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TotalCheckInsActivity.class)
                .putExtra("bodyPartId", "31").putExtra("displayName", "Legs")
                .putExtra("customerUserId", client).putExtra("userType", "GT");
        TotalCheckInsActivity screen = AppHarness.launch(TotalCheckInsActivity.class, open);
        AppHarness.await(() -> screen.detailedStats != null);

        CalendarDay shown = screen.calendarView.getCurrentDate();
        assertEquals(2026, shown.getYear());
        assertEquals(Calendar.JULY, shown.getMonth());

        View day = dayCell(screen.calendarView, CalendarDay.from(2026, Calendar.JULY, 14));
        assertNotNull(day);
        day.performClick();
        AppHarness.await(() -> screen.sessionsRecycler.getVisibility() == View.VISIBLE);

        assertEquals("14 Jul 2026", screen.dateLabel.getText().toString());
        assertEquals(2, screen.sessionsRecycler.getAdapter().getItemCount());
        View titled = Ui.row(screen.sessionsRecycler, 0);
        assertEquals(title, Ui.text(titled, R.id.title));
        assertEquals("Squats 5x5", Ui.text(titled, R.id.description));
        View untitled = Ui.row(screen.sessionsRecycler, 1);
        assertEquals(screen.getString(R.string.unrecorded), Ui.text(untitled, R.id.title));
        assertEquals("Tuesday 14 Jul 2026 07:00 AM", Ui.text(untitled, R.id.description));
    }
}
