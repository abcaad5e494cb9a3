/*
 * Creates a custom workout plan for a brand-new client through the plan sheet and its weekday
 * picker, then checks both the stored plan row and how the client's plan list shows it. The flow
 * runs from the new client's profile, through the workout card, to the plan list and its form
 * sheet, and finally to the days screen. clientPlans is used twice because confirming the save
 * closes the list and returns to the profile.
 */
package com.elsaro.trainerapp.jobs.trainersA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutDaysPlanListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** A custom workout plan made for a client through the plan form. */
@RunWith(RobolectricTestRunner.class)
public class CustomWorkoutPlanTest {

    @Test
    public void customPlanIsCreatedForTheClient() {
        // the new client's profile, as the add-client dialog opens it
        NewClientProfileActivity profile = com.elsaro.trainerapp.jobs.clientsB.ProfileRowsTest.profile(AppointmentsTest.word("Ira"));
        // The client's id is captured now so the stored plan can be checked as tied to this
        // client.
        String clientId = profile.clientId;
        // The dialog the new profile shows must be dismissed first so the later taps reach the
        // profile.
        AppHarness.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AppHarness.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));   // no app link now
        // A new client has no workout: the workout card opens the client's plans (Choose a Plan) itself.
        TrainerWorkoutPlanListActivity screen = clientPlans(profile);
        // The model being set shows the list has loaded, which must happen before the form is
        // opened.
        AppHarness.await(() -> screen.model != null);

        AppHarness.tap(screen.findViewById(R.id.selectWorkout));
        View form = Ui.lastSheet(screen);
        AppHarness.type(form.findViewById(R.id.et_plan_name), "T19 Custom");
        AppHarness.type(form.findViewById(R.id.et_total_days), "12");
        AppHarness.tap(form.findViewById(R.id.tv_cancel));   // "Pick days": on to the weekday picker
        // Running the main looper's pending work lets the weekday dialog be created before it is
        // fetched as the latest alert dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog days = ShadowAlertDialog.getLatestAlertDialog();
        AppHarness.tap(days.findViewById(R.id.mondayCheckbox));
        AppHarness.tap(days.findViewById(R.id.ThursdayCheckbox));
        // assignWorkoutTV confirms the two ticked days and hands them back to the sheet.
        AppHarness.tap(days.findViewById(R.id.assignWorkoutTV));

        // The sheet is fetched again so the checks read the one now shown.
        form = Ui.lastSheet(screen);
        // The sheet shows full weekday names, while the stored row keeps the short forms
        // "Mon,Thu".
        assertEquals("Monday,Thursday", ((android.widget.TextView) form.findViewById(R.id.tv_diet_days)).getText().toString());
        assertEquals("T19 Custom", ((EditText) form.findViewById(R.id.et_plan_name)).getText().toString());
        // this build fixes goal and level (workout_master_key): the form sends the configured ones
        assertEquals(View.GONE, form.findViewById(R.id.tv_goal).getVisibility());
        AppHarness.type(form.findViewById(R.id.et_notes), "Light first week");
        AppHarness.tap(form.findViewById(R.id.btn_submit));

        // The row appears only after the backend call completes, so the test waits before reading
        // it.
        AppHarness.await(() -> AppHarness.stored("workout-plans", "WorkoutPlanName", "T19 Custom") != null);
        Map<String, String> p = AppHarness.stored("workout-plans", "WorkoutPlanName", "T19 Custom");
        assertEquals(clientId, p.get("CustomerUserId"));
        // The 12 typed into total days is stored as entered, separately from the two weekdays.
        assertEquals("12", p.get("NumberOfDays"));
        assertEquals("Mon,Thu", p.get("WorkoutDays"));
        // Goal and level come from string resources, not from anything typed into the form.
        assertEquals(screen.getString(R.string.goal_id), p.get("GoalId"));
        assertEquals(screen.getString(R.string.level_id), p.get("LevelId"));
        assertEquals("Light first week", p.get("Notes"));

        // Its week has the two picked days (not the 12 days it lasts), as the client's plans show it.
        Ui.confirmWhenShown("Alert");   // Ok closes the list: back on the profile
        TrainerWorkoutPlanListActivity plans = clientPlans(profile);
        // Searching narrows the list to this plan, so its row gets bound even when many plans
        // exist.
        AppHarness.type(plans.searchBox, "T19 Custom");
        AppHarness.await(() -> Ui.rowWithText(plans.getWorkoutByPlanRecyclerList, "T19 Custom") != null);
        View row = Ui.rowWithText(plans.getWorkoutByPlanRecyclerList, "T19 Custom");
        assertNotNull(Ui.findText(row, "2 Days in Week"));
        assertNotNull(Ui.findText(row, "General Fitness"));   // goal id 1, the form's fixed goal
        assertNotNull(Ui.findText(row, "Created on " + WorkoutPlanListTest.TODAY));
        // a tap on its card opens its days, where its exercises are added
        AppHarness.tap(row.findViewById(R.id.cardParent));
        WorkoutDaysPlanListActivity week = AppHarness.launch(WorkoutDaysPlanListActivity.class, Ui.started(plans, WorkoutDaysPlanListActivity.class));
        // "Day 2" appears only if the plan's week has a second day, one for each picked weekday.
        AppHarness.await(() -> Ui.rowWithText(week.daysRecyclerView, "Day 2") != null);
    }

    /** Taps the profile's workout card and opens the plan list it starts. */
    private static TrainerWorkoutPlanListActivity clientPlans(NewClientProfileActivity profile) {
        AppHarness.tap(profile.workoutCard);
        Intent next = AppHarness.nextStarted(profile);
        assertEquals(TrainerWorkoutPlanListActivity.class.getName(), next.getComponent().getClassName());
        return AppHarness.launch(TrainerWorkoutPlanListActivity.class, next);
    }
}
