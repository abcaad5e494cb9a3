/*
 * Tests the trainer's workout-plan list under Robolectric. Each test signs in and builds plans,
 * exercises and clients through the Plans and AppHarness helpers. It then opens
 * TrainerWorkoutPlanListActivity in one of its modes: the trainer's own list, copy mode from a
 * plan day, assigning for a client, or a client's history. It acts on rows, their popup menus and
 * dialogs, and checks both the screen and the records stored in the harness backend. Names are
 * made unique per call so one test's rows and records cannot be mistaken for another's, and rows
 * are always looked up by name or id.
 */
package com.elsaro.trainerapp.jobs.trainersA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.jobs.trainersB.Plans;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.AssignWorkoutDayPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutDaysPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutExerciseDayListsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * The plan list; assigning a plan to a client; deleting a plan, copying a plan's day and a whole plan; a client's plan history.
 * Plans, their exercises and clients are made through the app's screens (My Workout Plans as Settings opens it).
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutPlanListTest {

    /**
     * Dates are compared in the form the rows and stored records carry: two-digit day and month
     * and a four-digit year, separated by slashes.
     */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /**
     * Fixed when the class loads and used as the expected creation and start date.
     */
    static final String TODAY = LocalDate.now().format(DAY);

    /**
     * Appends the last eight decimal digits of nanoTime written in base 36, so 12345678 becomes
     * 7clzi and names differ from call to call.
     */
    static String unique(String prefix) {
        return prefix + " " + Long.toString(System.nanoTime() % 100000000L, 36);
    }

    /** A one-word name the add-client form takes (letters only). */
    static String word(String prefix) {
        // 308,915,776 is 26 to the sixth power, so the remainder fits six base-26 digits. Each
        // pass appends the lowest digit as a letter and divides by 26, so n = 27 gives bbaaaa. The
        // loop stops on length, so exactly six letters are added.
        StringBuilder s = new StringBuilder(prefix);
        for (long n = System.nanoTime() % 308915776L; s.length() < prefix.length() + 6; n /= 26) {
            s.append((char) ('a' + n % 26));
        }
        return s.toString();
    }

    static void menu(int item) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's item listener is called directly with the chosen item, as a tap on it would
        // do, then the looper is idled so the listener's work runs.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newPlanIsListedWithItsDetailsAndOpensItsDays() {
        AppHarness.nextStarted(AppHarness.signIn());
        String name = unique("T15 Power Base");
        // The new-plan flow's intent carries the stored plan id that the checks below compare
        // against.
        String planId = Plans.newWorkoutPlan(name, 3).getStringExtra("workoutPlanId");
        TrainerWorkoutPlanListActivity screen = Plans.myWorkoutPlans();
        View row = Plans.planRow(screen, name);
        // A fresh plan has no exercises, so its row reports it as incomplete, next to its day
        // count and today's creation date.
        assertNotNull(Ui.findText(row, "3 Days in Week"));
        assertNotNull(Ui.findText(row, "Created on " + TODAY));
        assertNotNull(Ui.findText(row, "Plan is incomplete"));

        // Tapping the card starts the day list with the plan id and its day count as the string 3.
        row.findViewById(R.id.cardParent).performClick();
        Intent days = Ui.started(screen, WorkoutDaysPlanListActivity.class);
        assertEquals(planId, days.getStringExtra("workoutPlanId"));
        assertEquals("3", days.getStringExtra("workoutPlanDays"));
    }

    @Test
    public void deletingAPlanRemovesItFromTheList() {
        AppHarness.nextStarted(AppHarness.signIn());
        String name = unique("T17 Old Plan");
        String planId = Plans.newWorkoutPlan(name, 2).getStringExtra("workoutPlanId");
        TrainerWorkoutPlanListActivity screen = Plans.myWorkoutPlans();
        // The delete icon opens the row's popup menu; choosing delete then asks for confirmation
        // before anything is removed.
        Plans.planRow(screen, name).findViewById(R.id.deletePlanIcon).performClick();
        menu(R.id.delete);
        AppHarness.confirm();
        RecyclerView list = screen.findViewById(R.id.getPlanListByGoal);
        // The wait ends only when both the backend record and the list row are gone, so a removal
        // on only one side times out.
        AppHarness.await(() -> AppHarness.stored("workout-plans", "WorkoutPlanId", planId) == null
                && Ui.rowWithText(list, name) == null);
    }

    @Test
    public void aDayOfAPlanIsCopiedIntoTheChosenDayAndThePlanAsANewPlan() {
        AppHarness.nextStarted(AppHarness.signIn());
        // the source plan: day 2 has an exercise, day 1 none
        String source = unique("T17 Copy Source");
        Intent sourcePlan = Plans.newWorkoutPlan(source, 2);
        // The returned exercise name is what the target's day list is later searched for.
        String squat = Plans.addExercise(sourcePlan, 2, unique("Squat"), "Legs");
        // day 2 of the target plan: its "copy" button opens the plan list in copy mode
        Intent target = Plans.newWorkoutPlan(unique("T17 Copy Target"), 2);
        WorkoutExerciseDayListsActivity day = Plans.openDay(AppHarness.launch(WorkoutDaysPlanListActivity.class, target), 2);
        day.checkInText.performClick();
        // The plan list is launched with the very intent the day screen started, so it opens in
        // the copy mode that intent sets.
        TrainerWorkoutPlanListActivity screen = AppHarness.launch(TrainerWorkoutPlanListActivity.class,
                Ui.started(day, TrainerWorkoutPlanListActivity.class));
        Plans.planRow(screen, source).findViewById(R.id.selectDayLabel).performClick();
        View sheet = Ui.lastSheet(screen);
        RecyclerView days = sheet.findViewById(R.id.dayRecycler);
        AppHarness.await(() -> days.getChildCount() > 0);
        assertEquals(1, days.getChildCount());   // only the day with exercises can be copied
        View day2 = Ui.rowWithText(days, "Day 2");
        assertNotNull(Ui.findText(day2, "Legs"));
        // The day row's first action copies that day into the day the copy mode came from; the
        // stored copy record names source plan and day and target plan and day.
        day2.findViewById(R.id.first_action_text).performClick();

        String sourceId = sourcePlan.getStringExtra("workoutPlanId");
        // Waiting for the copy record first keeps the reads below from running ahead of the
        // request.
        AppHarness.await(() -> AppHarness.stored("workout-copies", "CopyFromWorkoutId", sourceId) != null);
        Map<String, String> c = AppHarness.stored("workout-copies", "CopyFromWorkoutId", sourceId);
        assertEquals("2", c.get("CopyFromDay"));
        assertEquals(target.getStringExtra("workoutPlanId"), c.get("CopyToWorkoutId"));
        assertEquals("2", c.get("CopyToDay"));
        Ui.confirmWhenShown("Exercise has been copied.");   // Ok closes the list
        assertEquals(true, screen.isFinishing());
        // the target's day 2, opened again, lists the copied exercise
        WorkoutExerciseDayListsActivity copied = Plans.openDay(AppHarness.launch(WorkoutDaysPlanListActivity.class, target), 2);
        AppHarness.await(() -> Ui.rowWithText(copied.recyclerView, squat) != null);

        // the source row's menu copies the whole plan: a new plan, listed on reload, whose day 2 lists the exercise
        TrainerWorkoutPlanListActivity mine = Plans.myWorkoutPlans();
        AppHarness.tap(Plans.planRow(mine, source).findViewById(R.id.deletePlanIcon));
        menu(R.id.copy_workout_plan);
        AppHarness.confirm();
        Ui.confirmWhenShown("Plan has been copied successfully.");   // Ok loads the list again
        AppHarness.await(() -> mine.workoutPlanList.size() == 2);
        // The copy's id is the one in the reloaded list that differs from the source's.
        String copyId = mine.workoutPlanList.stream().map(p -> p.getWorkoutPlanId()).filter(id -> !id.equals(sourceId)).findFirst().get();
        AppHarness.await(() -> Ui.rowWithText(mine.getWorkoutByPlanRecyclerList, copyId) != null);
        // The copy carries the source's name, so its row is found by its id text and then checked
        // for the name.
        View copy = Ui.rowWithText(mine.getWorkoutByPlanRecyclerList, copyId);
        assertNotNull(Ui.findText(copy, source));
        AppHarness.tap(copy.findViewById(R.id.cardParent));
        // The copy's day 2 must list the same exercise, which shows the whole plan's exercises
        // were copied.
        WorkoutExerciseDayListsActivity whole = Plans.openDay(AppHarness.launch(WorkoutDaysPlanListActivity.class,
                Ui.started(mine, WorkoutDaysPlanListActivity.class)), 2);
        AppHarness.await(() -> Ui.rowWithText(whole.recyclerView, squat) != null);
    }

    @Test
    public void planIsAssignedToTheClientOnThePickedWeekdays() {
        AppHarness.nextStarted(AppHarness.signIn());
        String name = unique("T16 Two Day");
        String planId = Plans.completePlan(name, 2).getStringExtra("workoutPlanId");
        Map<String, String> client = AppHarness.addClient(word("Dev"), "Tsixteen");
        String clientId = client.get("CustomerUserId");
        // Weekdays are picked Friday first yet stored as Mon,Fri, so the saved order follows the
        // week and not the picks; a null start date means today.
        TrainerWorkoutPlanListActivity screen = Plans.assign(client, name, null, R.id.FridayCheckbox, R.id.mondayCheckbox);

        Map<String, String> a = AppHarness.stored("workout-assignments", "CustomerUserId", clientId);
        assertEquals(planId, a.get("WorkoutPlanId"));
        assertEquals("Mon,Fri", a.get("WorkoutDays"));
        assertEquals(TODAY, a.get("StartDate"));
        Ui.confirmWhenShown("Successful");   // Ok: today's plan opens the client's days
        // The days screen opens for the same client the plan was assigned to.
        Intent next = Ui.started(screen, AssignWorkoutDayPlanListActivity.class);
        assertEquals(clientId, next.getStringExtra("clientId"));
    }

    @Test
    public void planScheduledForALaterDateClosesWithoutOpeningTheDays() {
        AppHarness.nextStarted(AppHarness.signIn());
        String name = unique("T16 Later");
        Plans.completePlan(name, 1);
        Map<String, String> client = AppHarness.addClient(word("Eva"), "Tsixteen");
        LocalDate later = LocalDate.now().plusDays(7);
        // A start seven days ahead is stored as given. After Ok the list closes without starting
        // the client's day screen, which only a plan starting today opens.
        TrainerWorkoutPlanListActivity screen = Plans.assign(client, name, later, R.id.SaturdayCheckbox);

        assertEquals(later.format(DAY),
                AppHarness.stored("workout-assignments", "CustomerUserId", client.get("CustomerUserId")).get("StartDate"));
        Ui.confirmWhenShown("Successful");
        assertNull(Ui.started(screen, AssignWorkoutDayPlanListActivity.class));
        assertEquals(true, screen.isFinishing());
    }

    @Test
    public void assigningNeedsAsManyWeekdaysAsThePlanHas() {
        AppHarness.nextStarted(AppHarness.signIn());
        String name = unique("T16 Two Day");
        Plans.completePlan(name, 2);
        Map<String, String> client = AppHarness.addClient(word("Fay"), "Tsixteen");
        // The plan has two days, and only Monday stays checked once Tuesday is toggled off, so
        // assigning must be refused.
        AlertDialog days = Plans.weekdayPicker(Plans.clientPlans(client), name);
        ((CheckBox) days.findViewById(R.id.mondayCheckbox)).setChecked(true);
        ((CheckBox) days.findViewById(R.id.TuesdayCheckbox)).setChecked(true);
        ((CheckBox) days.findViewById(R.id.TuesdayCheckbox)).setChecked(false);
        AppHarness.tap(days.findViewById(R.id.assignWorkoutTV));
        AppHarness.await(() -> true);
        // The refusal text is searched from the root of the dialog's window, and no assignment is
        // stored for the client.
        assertNotNull(Ui.findText(days.findViewById(R.id.selectLayout).getRootView(), "Select 2 Workout Days"));
        assertNull(AppHarness.stored("workout-assignments", "CustomerUserId", client.get("CustomerUserId")));
    }

    @Test
    public void clientsScheduledPlanIsShownAndCanBeDeleted() {
        AppHarness.nextStarted(AppHarness.signIn());
        String name = unique("T18 Next Month");
        Plans.completePlan(name, 1);
        Map<String, String> client = AppHarness.addClient(word("Gus"), "Teighteen");
        String clientId = client.get("CustomerUserId");
        LocalDate later = LocalDate.now().plusDays(30);
        // The first plan is scheduled 30 days ahead and the second starts today, so the history
        // shows them on different tabs.
        Plans.assign(client, name, later, R.id.mondayCheckbox);
        Ui.confirmWhenShown("Successful");
        // another plan, started today
        String other = unique("T18 Today");
        Plans.completePlan(other, 1);
        Plans.assign(client, other, null, R.id.mondayCheckbox);
        AppHarness.await(() -> AppHarness.stored("workout-assignments", "WorkoutPlanName", other) != null);
        // as AssignWorkoutDayPlanListActivity's history button opens it
        TrainerWorkoutPlanListActivity screen = AppHarness.launch(TrainerWorkoutPlanListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainerWorkoutPlanListActivity.class)
                        .putExtra("screenType", "history").putExtra("clientId", clientId));
        // In history mode, tab 0 lists the client's scheduled plan with its start date.
        RecyclerView list = screen.findViewById(R.id.getPlanListByGoal);
        AppHarness.await(() -> Ui.rowWithText(list, name) != null);
        View row = Ui.rowWithText(list, name);
        assertNotNull(Ui.findText(row, "Scheduled on " + later.format(DAY)));
        // The search keeps the plans of that name: the other plan's name leaves this one out.
        screen.searchBox.setText(other);
        // Searching for the other plan's name hides this one and leaves tab 0 with its own
        // no-results text.
        AppHarness.await(() -> "No client plans found.".equals(Ui.text(screen, R.id.emptyData)));
        assertNull(Ui.rowWithText(list, name));
        // The other tab, the client's plans so far, lists the other plan; this one, not started yet, is not found.
        screen.plansTabLayout.getTabAt(1).select();
        AppHarness.await(() -> Ui.rowWithText(list, other) != null);
        // Searching the first plan's name on tab 1 hides the other plan as well, and the empty
        // text there differs from tab 0's.
        screen.searchBox.setText(name);
        AppHarness.await(() -> "No organization plans found.".equals(Ui.text(screen, R.id.emptyData)));
        assertNull(Ui.rowWithText(list, name));
        assertNull(Ui.rowWithText(list, other));
        // Back on tab 0 the search box still holds this plan's name, which matches, so its row
        // returns.
        screen.plansTabLayout.getTabAt(0).select();
        AppHarness.await(() -> Ui.rowWithText(list, name) != null);
        row = Ui.rowWithText(list, name);

        // Deleting from the history row removes the assignment without the confirm step the
        // trainer's own list asks for.
        row.findViewById(R.id.deletePlanIcon).performClick();
        menu(R.id.delete);
        AppHarness.await(() -> AppHarness.stored("workout-assignments", "WorkoutPlanName", name) == null);
        Ui.confirmWhenShown("Schedule has been deleted.");   // Ok reloads
        // After Ok the list reloads without the row, and tab 0 shows its empty text.
        AppHarness.await(() -> Ui.rowWithText(list, name) == null
                && "No client plans found.".equals(Ui.text(screen, R.id.emptyData)));
    }

    @Test
    public void leavingAndReturningAfterAssigningDoesNotAssignAgain() {
        AppHarness.nextStarted(AppHarness.signIn());
        String name = unique("T16 Return");
        Plans.completePlan(name, 1);
        String clientId = AppHarness.addClient(word("Hal"), "Tsixteen").get("CustomerUserId");
        // The controller is built by hand instead of through AppHarness.launch, so the test can
        // drive pause, stop, restart and resume itself.
        ActivityController<TrainerWorkoutPlanListActivity> shown = Robolectric.buildActivity(TrainerWorkoutPlanListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainerWorkoutPlanListActivity.class)
                        .putExtra("screenType", "client").putExtra("clientId", clientId)).setup();
        AlertDialog days = Plans.weekdayPicker(shown.get(), name);
        // A one-day plan needs only Monday.
        AppHarness.tap(days.findViewById(R.id.mondayCheckbox));
        AppHarness.tap(days.findViewById(R.id.assignWorkoutTV));
        AppHarness.await(() -> AppHarness.stored("workout-assignments", "CustomerUserId", clientId) != null);
        // The trainer leaves the app before pressing Ok and comes back: the plan is not assigned again.
        shown.pause().stop().restart().resume();
        // Waits until the backend has answered whatever the return to the screen sent, then counts
        // the client's assignments, which must still be one.
        AppHarness.awaitAnswers();
        assertEquals(1, AppHarness.backend().table("workout-assignments").stream()
                .filter(r -> clientId.equals(r.get("CustomerUserId"))).count());
    }
}
