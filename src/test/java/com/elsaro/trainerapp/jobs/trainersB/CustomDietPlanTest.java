/*
 * Drives the client-mode diet plan list through its create sheet from start to finish. The list is
 * launched with the client's extras, and the sheet opens from the create layout. A name that is
 * too short is refused; a valid weekly plan is then stored for the client, and the activity
 * finishes with a result carrying the plan type and name. The same intent relaunches the list to
 * check the new row's date and empty total, and that tapping the row starts the plan editor with
 * the stored plan's id.
 */
package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.PlanFormBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** A custom diet plan for a client (TrainerDietPlanListActivity client mode + PlanFormBottomSheet). */
@RunWith(RobolectricTestRunner.class)
public class CustomDietPlanTest {

    @Test
    public void customWeeklyPlanIsCreatedForTheClientAndReturned() {
        AppHarness.signIn();
        // The client id is derived from the clock so one run never finds another run's stored
        // plan; for example, a remainder of 1234 gives 641234.
        String clientId = String.valueOf(640000 + (System.nanoTime() % 90000));
        // As the client profile opens it for a client who had a plan before.
        Intent i = new Intent(Ui.app(), TrainerDietPlanListActivity.class);
        i.putExtra("screenType", "client");
        i.putExtra("previousAssigned", true);
        i.putExtra("clientId", clientId);
        i.putExtra("clientName", "Meera S");
        TrainerDietPlanListActivity a = AppHarness.launch(TrainerDietPlanListActivity.class, i);
        // Waiting for goalLevelPlan means the screen's first load has answered before the create
        // layout is tapped.
        AppHarness.await(() -> a.goalLevelPlan != null);

        a.findViewById(R.id.createPlanLayout).performClick();
        // Both conditions are needed because the sheet can be attached before its view fields such
        // as submitButton are set.
        AppHarness.await(() -> Ui.fragment(a, PlanFormBottomSheet.class) != null
                && Ui.fragment(a, PlanFormBottomSheet.class).submitButton != null);
        PlanFormBottomSheet sheet = Ui.fragment(a, PlanFormBottomSheet.class);

        // A name under 3 characters is refused, nothing is sent.
        sheet.planNameInput.setText("Ve");
        // Weekly is chosen before the first submit, so the later valid submit only changes the
        // name; the stored NumberOfDays of 7 follows from this choice.
        sheet.weeklyDietButton.setChecked(true);
        sheet.submitButton.performClick();
        assertEquals("Enter Valid Plan Name", String.valueOf(sheet.planNameInput.getError()));
        // An empty await lets queued work run, so the null check below would catch a post sent
        // despite the field error.
        AppHarness.await(() -> true);
        assertNull(AppHarness.stored("diet-plans", "CustomerUserId", clientId));

        String name = Ui.unique("Veg week");
        sheet.planNameInput.setText(name);
        sheet.submitButton.performClick();
        // The lookup is by CustomerUserId, which shows the plan was stored for this client rather
        // than for the trainer.
        AppHarness.await(() -> AppHarness.stored("diet-plans", "CustomerUserId", clientId) != null);
        Map<String, String> plan = AppHarness.stored("diet-plans", "CustomerUserId", clientId);
        assertEquals(name, plan.get("DietPlanName"));
        assertEquals("7", plan.get("NumberOfDays"));

        // The activity finishes itself after the save, and only then are its result code and
        // result intent final.
        AppHarness.await(a::isFinishing);
        assertEquals(124, Shadows.shadowOf(a).getResultCode());
        Intent result = Shadows.shadowOf(a).getResultIntent();
        assertEquals("WeeklyDiet", result.getStringExtra("dietPlanType"));
        assertEquals(name, result.getStringExtra("dietPlanName"));

        // Back on the client's plan list, its row is dated today, has no total set and opens the plan.
        TrainerDietPlanListActivity list = AppHarness.launch(TrainerDietPlanListActivity.class, i);
        View row = Ui.awaitRow(list.dietPlanRecycler, name);
        assertEquals("Created on " + new SimpleDateFormat("dd/MM/yyyy").format(new Date()),
                ((TextView) row.findViewById(R.id.txtCreatedDate)).getText().toString());
        assertEquals("--", ((TextView) row.findViewById(R.id.txtTotalDays)).getText().toString());
        AppHarness.tap(row.findViewById(R.id.container));
        // The editor's dietPlanId must equal the stored DietPlanId, which shows the row is bound
        // to the plan that was posted.
        assertEquals(plan.get("DietPlanId"), Ui.awaitStarted(list, NewDietPlanActivity.class).getStringExtra("dietPlanId"));
    }
}
