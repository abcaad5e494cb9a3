/*
 * Drives the client profile under Robolectric. The profile helper signs in, waits for the home
 * screen's settings, adds a client and opens that client's profile, then drains earlier started
 * intents so each test sees only what its own click starts. Two tests click a profile row and
 * check the intent it starts, following it into the analysis screen in the second. The third opens
 * the diet plan list as the profile's diet card would, fills the plan form sheet and checks the
 * record the backend stores.
 */
package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.clients.FollowUpsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.clients.adapters.ExerciseMenuAdapter;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.BodyPartAnalysisActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.PlanFormBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** A client added through the add-client screen: its profile's follow-ups and analysis rows, a custom diet plan. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRowsTest {


    /** Signs in, adds a client and opens the profile as the add-client dialog does. */
    public static NewClientProfileActivity profile(String first) {
        // The home, as the sign-in opens it, applies the gym's features.
        AppHarness.launch(AppHomePageActivity.class, AppHarness.nextStarted(AppHarness.signIn()));
        // Blocks until the home screen has stored a non-empty CHECKLIST preference, so the client
        // is added and the profile opened only after that write.
        AppHarness.await(() -> !AppPrefs.getInstance().getString("CHECKLIST", "").isEmpty());
        // The returned map is the stored client row; its CustomerUserId is the key the profile is
        // opened with.
        Map<String, String> c = AppHarness.addClient(first, "Rowe");
        NewClientProfileActivity p = AppHarness.launch(NewClientProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewClientProfileActivity.class)
                        .putExtra("clientUserId", c.get("CustomerUserId")).putExtra("showSendAppLink", true));
        // Waiting for the name shows the profile has loaded this client, not just been created;
        // startsWith allows the last name after the first.
        AppHarness.await(() -> p.clientNameText.getText().toString().startsWith(first));
        // Each call takes one started intent and gives null once none is left, so the loop empties
        // the queue and a test's later nextStarted returns only what its own click started.
        while (AppHarness.nextStarted(p) != null) {
            // screens started before this profile (the add-client dialog's own)
        }
        return p;
    }

    @Test
    public void theFollowUpsRowShowsAndOpensTheClientsFollowUps() {
        NewClientProfileActivity p = profile("Fola");
        assertEquals(View.VISIBLE, p.followUpsLayout.getVisibility());
        p.followUpsLayout.performClick();
        Intent next = AppHarness.nextStarted(p);
        assertEquals(FollowUpsActivity.class.getName(), next.getComponent().getClassName());
        // The follow-ups screen gets the profile's own clientId, so it opens on this client.
        assertEquals(p.clientId, next.getStringExtra("clientId"));
    }

    @Test
    public void theWorkoutAnalysisRowOpensTheBodyPartAnalysis() {
        NewClientProfileActivity p = profile("Anya");
        RecyclerView grid = p.analysisRecyclerView;
        // Laying the grid out binds its rows; before that getChildCount is zero, the loop clicks
        // nothing and nextStarted has no intent to return.
        Shown.layout(grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            ExerciseMenuAdapter.ExerciseMenuViewHolder h =
                    (ExerciseMenuAdapter.ExerciseMenuViewHolder) grid.getChildViewHolder(grid.getChildAt(i));
            // The row is matched by its label text, not by position, so a change in the grid's
            // order does not affect which row is clicked.
            if (h.labelView.getText().toString().equals(p.getString(R.string.lbl_workout_analysis))) {
                h.container.performClick();
            }
        }
        Intent next = AppHarness.nextStarted(p);
        assertEquals(BodyPartAnalysisActivity.class.getName(), next.getComponent().getClassName());
        BodyPartAnalysisActivity analysis = AppHarness.launch(BodyPartAnalysisActivity.class, next);
        assertEquals("Weight Training Analysis", analysis.titleText.getText().toString());
    }

    @Test
    public void aCustomDietPlanForTheClientPostsItsTypeGoalAndLevel() {
        AppHarness.nextStarted(AppHarness.signIn());
        String client = AppHarness.addClient("Dina", "Rowe").get("CustomerUserId");
        // As the profile's diet card opens it for a client without a diet plan.
        TrainerDietPlanListActivity plans = AppHarness.launch(TrainerDietPlanListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainerDietPlanListActivity.class).putExtra("screenType", "client")
                        .putExtra("previousAssigned", false).putExtra("clientId", client).putExtra("clientName", "Dina Rowe"));
        // Waits for the screen's goal and level data to load before opening the form.
        AppHarness.await(() -> plans.goalLevelPlan != null);
        plans.findViewById(R.id.createPlanLayout).performClick();
        // The sheet is usable only once its submit button is bound; checking its type as well as
        // the button keeps the casts below from failing on another fragment under that tag.
        AppHarness.await(() -> plans.getSupportFragmentManager().findFragmentByTag("") instanceof PlanFormBottomSheet
                && ((PlanFormBottomSheet) plans.getSupportFragmentManager().findFragmentByTag("")).submitButton != null);
        PlanFormBottomSheet sheet = (PlanFormBottomSheet) plans.getSupportFragmentManager().findFragmentByTag("");
        sheet.planNameInput.setText("Dina week");
        sheet.weeklyDietButton.setChecked(true);
        sheet.submitButton.performClick();
        // The record is found in the store by the plan name this test typed, so the wait ends only
        // when this submit's record exists.
        AppHarness.await(() -> AppHarness.stored("diet-plans", "DietPlanName", "Dina week") != null);
        Map<String, String> plan = AppHarness.stored("diet-plans", "DietPlanName", "Dina week");
        assertEquals(client, plan.get("CustomerUserId"));
        assertEquals("WeeklyDiet", plan.get("DietDays"));
        assertEquals("1", plan.get("GoalId"));
        assertEquals("1", plan.get("LevelId"));
    }
}
