package com.elsaro.trainerapp.jobs.trainersA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.AssignWorkoutDayPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

/** T15 the plan list; T16 assigning a plan to a client; T17 deleting a plan, copying a plan's day; T18 a client's plan history. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutPlanListTest {

    static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

    static Map<String, String> plan(String id, String name, String days) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("WorkoutPlanId", id);
        p.put("TrainerUserId", "101");
        p.put("WorkoutPlanName", name);
        p.put("WorkoutPlanLevel", "Beginner");
        p.put("WorkoutPlanGoal", "Strength");
        p.put("WorkoutPlanDaysInAWeek", days);
        p.put("WorkoutPlanTotalDays", "30");
        p.put("CreatedDate", "01/12/2026");
        p.put("IsAssigned", "1");
        p.put("AssignClientCount", "0");
        p.put("IsPublic", "0");
        p.put("RequestedPublic", "0");
        p.put("PublicText", "");
        // first in the table, so it is on the first page
        AppHarness.backend().table("workout-plans").add(0, p);
        return p;
    }

    static TrainerWorkoutPlanListActivity open(Intent i) {
        AppHarness.nextStarted(AppHarness.signIn());
        return AppHarness.launch(TrainerWorkoutPlanListActivity.class, i);
    }

    static Intent intent(String screenType) {
        return new Intent(RuntimeEnvironment.getApplication(), TrainerWorkoutPlanListActivity.class)
                .putExtra("screenType", screenType);
    }

    static View row(TrainerWorkoutPlanListActivity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.getPlanListByGoal);
        AppHarness.await(() -> Ui.rowWithText(list, name) != null);
        return Ui.rowWithText(list, name);
    }

    static void menu(int item) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void trainersPlansAreListedWithTheirDetails() {
        plan("915001", "T15 Power Base", "3");
        TrainerWorkoutPlanListActivity screen = open(intent("home"));   // as Settings opens it
        View row = row(screen, "T15 Power Base");
        assertNotNull(Ui.findText(row, "3 Days in Week"));
        assertNotNull(Ui.findText(row, "30 Days"));
        assertNotNull(Ui.findText(row, "Beginner"));
        assertNotNull(Ui.findText(row, "Strength"));
        assertNotNull(Ui.findText(row, "Plan is complete"));
    }

    @Test
    public void deletingAPlanRemovesItFromTheList() {
        plan("917001", "T17 Old Plan", "2");
        TrainerWorkoutPlanListActivity screen = open(intent("home"));
        row(screen, "T17 Old Plan").findViewById(R.id.deletePlanIcon).performClick();
        menu(R.id.delete);
        AppHarness.confirm();
        RecyclerView list = screen.findViewById(R.id.getPlanListByGoal);
        AppHarness.await(() -> AppHarness.stored("workout-plans", "WorkoutPlanId", "917001") == null
                && list.getChildCount() > 0 && Ui.rowWithText(list, "T17 Old Plan") == null);
    }

    @Test
    public void aDayOfAPlanIsCopiedIntoTheChosenDay() {
        plan("917101", "T17 Copy Source", "3");
        // the source plan's days as the backend keeps them: day 2 has exercises, day 1 none
        Map<String, String> d1 = new LinkedHashMap<>();
        d1.put("WorkoutPlanId", "917101");
        d1.put("CustomerWorkoutDay", "Day 1");
        d1.put("TotalBodyPart", "");
        Map<String, String> d2 = new LinkedHashMap<>(d1);
        d2.put("CustomerWorkoutDay", "Day 2");
        d2.put("TotalBodyPart", "Legs");
        AppHarness.backend().table("workout-exercises").add(d1);
        AppHarness.backend().table("workout-exercises").add(d2);
        // as WorkoutExerciseDayListsActivity's copy button opens it for day 4 of plan 917102
        TrainerWorkoutPlanListActivity screen = open(intent("copyPlan").putExtra("copyToWorkoutPlan", "917102")
                .putExtra("copyToDay", "4"));
        row(screen, "T17 Copy Source").findViewById(R.id.selectDayLabel).performClick();
        View sheet = Ui.lastSheet(screen);
        RecyclerView days = sheet.findViewById(R.id.dayRecycler);
        AppHarness.await(() -> days.getChildCount() > 0);
        assertEquals(1, days.getChildCount());   // only the day with exercises can be copied
        View day2 = Ui.rowWithText(days, "Day 2");
        assertNotNull(Ui.findText(day2, "Legs"));
        day2.findViewById(R.id.first_action_text).performClick();

        AppHarness.await(() -> AppHarness.stored("workout-copies", "CopyFromWorkoutId", "917101") != null);
        Map<String, String> c = AppHarness.stored("workout-copies", "CopyFromWorkoutId", "917101");
        assertEquals("2", c.get("CopyFromDay"));
        assertEquals("917102", c.get("CopyToWorkoutId"));
        assertEquals("4", c.get("CopyToDay"));
        Ui.confirmWhenShown("Exercise has been copied.");   // Ok closes the list
        assertEquals(true, screen.isFinishing());
    }

    static TrainerWorkoutPlanListActivity openForClient(String clientId) {
        // as AssignWorkoutDayPlanListActivity opens it
        return open(intent("client").putExtra("clientId", clientId).putExtra("clientName", "Dev T16")
                .putExtra("clientAge", "30").putExtra("clientGender", "Male").putExtra("clientLevel", "Beginner")
                .putExtra("clientType", "GT"));
    }

    static AlertDialog daysDialog(View row) {
        row.findViewById(R.id.selectDayLabel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void planIsAssignedToTheClientOnThePickedWeekdays() {
        plan("916001", "T16 Three Day", "3");
        TrainerWorkoutPlanListActivity screen = openForClient("9160001");
        AlertDialog days = daysDialog(row(screen, "T16 Three Day"));
        ((CheckBox) days.findViewById(R.id.FridayCheckbox)).setChecked(true);
        ((CheckBox) days.findViewById(R.id.mondayCheckbox)).setChecked(true);
        ((CheckBox) days.findViewById(R.id.WednesdayCheckbox)).setChecked(true);
        days.findViewById(R.id.assignWorkoutTV).performClick();

        AppHarness.await(() -> AppHarness.stored("workout-assignments", "CustomerUserId", "9160001") != null);
        Map<String, String> a = AppHarness.stored("workout-assignments", "CustomerUserId", "9160001");
        assertEquals("916001", a.get("WorkoutPlanId"));
        assertEquals("Mon,Wed,Fri", a.get("WorkoutDays"));
        assertEquals(TODAY, a.get("StartDate"));
        Ui.confirmWhenShown("Successful");   // Ok: today's plan opens the client's days
        Intent next = Ui.started(screen, AssignWorkoutDayPlanListActivity.class);
        assertEquals("9160001", next.getStringExtra("clientId"));
    }

    @Test
    public void planScheduledForALaterDateClosesWithoutOpeningTheDays() {
        plan("916003", "T16 Later", "1");
        TrainerWorkoutPlanListActivity screen = openForClient("9160003");
        AlertDialog days = daysDialog(row(screen, "T16 Later"));
        ((CheckBox) days.findViewById(R.id.SaturdayCheckbox)).setChecked(true);
        LocalDate later = LocalDate.now().plusDays(7);
        days.findViewById(R.id.selectedDate).performClick();
        Ui.pickDate(later);
        days.findViewById(R.id.assignWorkoutTV).performClick();

        AppHarness.await(() -> AppHarness.stored("workout-assignments", "CustomerUserId", "9160003") != null);
        assertEquals(later.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                AppHarness.stored("workout-assignments", "CustomerUserId", "9160003").get("StartDate"));
        Ui.confirmWhenShown("Successful");
        assertNull(Ui.started(screen, AssignWorkoutDayPlanListActivity.class));
        assertEquals(true, screen.isFinishing());
    }

    @Test
    public void assigningNeedsAsManyWeekdaysAsThePlanHas() {
        plan("916002", "T16 Four Day", "4");
        TrainerWorkoutPlanListActivity screen = openForClient("9160002");
        AlertDialog days = daysDialog(row(screen, "T16 Four Day"));
        ((CheckBox) days.findViewById(R.id.mondayCheckbox)).setChecked(true);
        ((CheckBox) days.findViewById(R.id.TuesdayCheckbox)).setChecked(true);
        ((CheckBox) days.findViewById(R.id.TuesdayCheckbox)).setChecked(false);
        ((CheckBox) days.findViewById(R.id.ThursdayCheckbox)).setChecked(true);
        days.findViewById(R.id.assignWorkoutTV).performClick();
        AppHarness.await(() -> true);
        assertNotNull(Ui.findText(days.findViewById(R.id.selectLayout).getRootView(), "Select 4 Workout Days"));
        assertNull(AppHarness.stored("workout-assignments", "CustomerUserId", "9160002"));
    }

    @Test
    public void clientsScheduledPlanIsShownAndCanBeDeleted() {
        Map<String, String> s = new LinkedHashMap<>();
        s.putAll(plan("918001", "T18 Next Month", "3"));
        AppHarness.backend().table("workout-plans").remove(0);
        s.put("CustomerUserId", "9180001");
        s.put("ScheduleId", "9180001-s");
        s.put("AssignedDate", "05/01/2027");
        AppHarness.backend().table("workout-assignments").add(s);
        // as AssignWorkoutDayPlanListActivity's history button opens it
        TrainerWorkoutPlanListActivity screen = open(intent("history").putExtra("clientId", "9180001"));
        View row = row(screen, "T18 Next Month");
        assertNotNull(Ui.findText(row, "Scheduled on 05/01/2027"));

        row.findViewById(R.id.deletePlanIcon).performClick();
        menu(R.id.delete);
        AppHarness.await(() -> AppHarness.stored("workout-assignments", "ScheduleId", "9180001-s") == null);
        Ui.confirmWhenShown("Schedule has been deleted.");   // Ok reloads
        RecyclerView list = screen.findViewById(R.id.getPlanListByGoal);
        AppHarness.await(() -> Ui.rowWithText(list, "T18 Next Month") == null
                && "No client plans found.".equals(Ui.text(screen, R.id.emptyData)));
    }
}
