/*
 * Tests the client's lifetime check-ins calendar. The first test logs one bench-press set, reopens
 * the fitness tab and checks the last-workout card. It then follows the card to the calendar,
 * which must open on the current month. Tapping today's cell must list the session, and the
 * session must open its exercises. The second test launches the calendar directly while holding
 * the backend's monitor, so the check-ins cannot have arrived when today is tapped. It expects the
 * day to be shown, and the empty message once data lands. dayCell walks the view tree by
 * reflection to find the visible cell for a date.
 */
package com.elsaro.trainerapp.jobs.remaining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.jobs.feedWorkoutDiet.ExerciseLogTest;
import com.elsaro.trainerapp.jobs.feedWorkoutDiet.FitnessWorkoutTest;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;
import com.elsaro.trainerapp.view.dashboard.workout.FitnessWorkoutFragment;
import com.elsaro.trainerapp.view.dashboard.workout.TotalCheckInsActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The client's lifetime check-ins calendar (TotalCheckInsActivity), from the fitness tab's last-workout card. */
@RunWith(RobolectricTestRunner.class)
public class TotalCheckInsTest {

    /** The shown day cell of the calendar for the given day, as a user sees it. */
    private static View dayCell(View root, CalendarDay day) throws Exception {
        // The calendar library's day cell is matched by simple class name and its date is read by
        // reflection. Only visible cells count, so a hidden cell with the same date is never
        // returned.
        if (root.getClass().getSimpleName().equals("DayView") && root.getVisibility() == View.VISIBLE) {
            Method getDate = root.getClass().getMethod("getDate");
            // setAccessible lets the reflective call go through even where the class or method is
            // not public.
            getDate.setAccessible(true);
            // A visible DayView ends the search down this branch whether or not its date matches;
            // its children are not searched.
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
    public void theLastWorkoutCardOpensTheCalendarOnTheSessionsDayAndTheDayListsItAndOpensItsExercises() throws Exception {
        String tag = Long.toString(System.nanoTime() % 100000000L, 36);
        NewClientProfileActivity p = FitnessWorkoutTest.checkedIn(FitnessWorkoutTest.name("Zoya"));
        ExerciseLogTest.benchPressSet(p, tag, "40", "10");   // Chest and Back, one set of bench press
        AppHarness.await(() -> AppHarness.stored("bodypart-logs", "CustomerUserId", p.clientId) != null);

        // the fitness tab, opened again, shows the last workout
        FitnessWorkoutFragment tab = FitnessWorkoutTest.fitness(p);
        AppHarness.await(() -> tab.lastWorkoutCard.getVisibility() == View.VISIBLE);
        assertEquals("Chest" + tag + ", Back" + tag, tab.lastWorkoutNameText.getText().toString());
        assertEquals("Today", tab.lastSessionText.getText().toString());
        LocalDate today = LocalDate.now();
        assertEquals(today.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())), tab.lastWorkoutDateText.getText().toString());

        tab.lastWorkoutCard.performClick();
        TotalCheckInsActivity screen = FitnessWorkoutTest.follow(tab.getActivity(), TotalCheckInsActivity.class);
        AppHarness.await(() -> screen.detailedStats != null);
        CalendarDay shown = screen.calendarView.getCurrentDate();
        assertEquals(today.getYear(), shown.getYear());
        // CalendarDay months are zero-based while java.time's are one-based, hence the minus one:
        // March is 3 in LocalDate and 2 in the calendar.
        assertEquals(today.getMonthValue() - 1, shown.getMonth());

        View day = dayCell(screen.calendarView, CalendarDay.from(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth()));
        assertNotNull(day);
        day.performClick();
        AppHarness.await(() -> screen.sessionsRecycler.getVisibility() == View.VISIBLE);
        assertEquals(today.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())), screen.dateLabel.getText().toString());
        assertEquals(1, screen.sessionsRecycler.getAdapter().getItemCount());
        View session = Ui.row(screen.sessionsRecycler, 0);
        assertEquals("Chest" + tag + ", Back" + tag, Ui.text(session, R.id.title));
        // Only the start is compared: the description must begin with today's date in the long
        // form that adds the weekday.
        assertTrue(Ui.text(session, R.id.description).startsWith(today.format(DateTimeFormatter.ofPattern("EEEE dd MMM yyyy", Locale.getDefault()))));

        // the session opens to the exercises done in it
        AppHarness.tap(Ui.rowWithText(screen.sessionsRecycler, "Chest" + tag + ", Back" + tag).findViewById(R.id.container));
        ExercisesActivity done = FitnessWorkoutTest.follow(screen, ExercisesActivity.class);
        AppHarness.await(() -> done.exercisesData != null);
        assertNotNull(Ui.findText(done.exercisesRecycler, "Bench press " + tag));
        // The cable row of this tag must be absent, because the session opens only the exercises
        // done in it.
        assertNull(Ui.findText(done.exercisesRecycler, "Cable row " + tag));
    }

    @Test
    public void aDayTappedBeforeTheCheckInsHaveArrivedShowsThatDay() throws Exception {
        AppHarness.nextStarted(AppHarness.signIn());
        String clientId = AppHarness.addClient(FitnessWorkoutTest.name("Mira"), "Shah").get("CustomerUserId");
        android.content.Intent open = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), TotalCheckInsActivity.class)
                .putExtra("title", "").putExtra("type", "RECORDED_WORKOUTS").putExtra("customerUserId", clientId);
        LocalDate today = LocalDate.now();
        TotalCheckInsActivity screen;
        // a slow backend: the calendar is up, and tapped, before its check-ins have come
        synchronized (AppHarness.backend()) {
            // The launch, the cell lookup and the tap all happen while this thread holds the
            // backend's monitor, so any backend answer that needs that monitor is held back until
            // the tap is done.
            screen = AppHarness.launch(TotalCheckInsActivity.class, open);
            View day = dayCell(screen.calendarView, CalendarDay.from(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth()));
            // This shows the precondition holds: there are no stats yet at the moment of the tap.
            assertNull(screen.detailedStats);
            day.performClick();
        }
        // The label is checked before waiting for the stats, so it comes from the tap alone.
        assertEquals(today.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())), screen.dateLabel.getText().toString());
        AppHarness.await(() -> screen.detailedStats != null);
        // The client has no check-ins, so once the stats arrive the tapped day shows the empty
        // message.
        assertEquals(View.VISIBLE, screen.emptyMessage.getVisibility());
    }
}
