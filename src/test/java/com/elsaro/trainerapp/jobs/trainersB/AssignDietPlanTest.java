package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import android.content.Intent;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet.DateSelectSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** T29: assign one of the trainer's diet plans to a client from a start date (TrainerDietPlanListActivity, client mode). */
@RunWith(RobolectricTestRunner.class)
public class AssignDietPlanTest {

    @Test
    public void chosenPlanIsAssignedToTheClientFromTheChosenDate() {
        AppHarness.signIn();
        Map<String, String> client = AppHarness.addClient(com.elsaro.trainerapp.jobs.trainersA.AppointmentsTest.word("Arjun"), "Kumar");
        String clientId = client.get("CustomerUserId");
        String planId = String.valueOf(650000 + (System.nanoTime() % 90000));
        Map<String, String> plan = new HashMap<>();
        plan.put("TrainerUserId", "101");
        plan.put("DietPlanId", planId);
        plan.put("DietPlanName", "Bulk " + planId);
        plan.put("DietPlanType", "WeeklyDiet");
        plan.put("DietPlanTotalDays", "");
        plan.put("DietPlanGoal", "General fitness");
        plan.put("DietPlanLevel", "Beginner");
        plan.put("IsPublic", "0");
        plan.put("RequestedPublic", "0");
        plan.put("PublicText", "");
        plan.put("CreatedDate", "");
        plan.put("IsAssigned", "0");
        Ui.put("diet-plans", plan);

        Intent i = new Intent(Ui.app(), TrainerDietPlanListActivity.class);
        i.putExtra("screenType", "client");
        i.putExtra("previousAssigned", false);
        i.putExtra("clientId", clientId);
        i.putExtra("clientName", "Arjun P");
        TrainerDietPlanListActivity a = AppHarness.launch(TrainerDietPlanListActivity.class, i);
        AppHarness.await(() -> index(a, planId) >= 0);

        Ui.clickRow(a.dietPlanRecycler, index(a, planId), 2131364571);
        AppHarness.await(() -> Ui.fragment(a, DateSelectSheet.class) != null
                && Ui.fragment(a, DateSelectSheet.class).submitButton != null);
        DateSelectSheet sheet = Ui.fragment(a, DateSelectSheet.class);
        String today = CommonUtils.formatDate(new Date(), "dd/MM/yyyy");
        assertEquals(today, sheet.dateInput.getText().toString());
        sheet.submitButton.performClick();

        AppHarness.await(() -> AppHarness.stored("diet-assignments", "CustomerUserId", clientId) != null);
        Map<String, String> assigned = AppHarness.stored("diet-assignments", "CustomerUserId", clientId);
        assertEquals(planId, assigned.get("DietPlanId"));
        assertEquals(today, assigned.get("StartDate"));
        // the server marks the client's diet assigned (the profile's diet card reads it) and counts the plan's clients
        assertEquals("1", AppHarness.stored("clients", "CustomerUserId", clientId).get("isDietAssigned"));
        assertEquals("1", AppHarness.stored("diet-plans", "DietPlanId", planId).get("IsAssigned"));
    }

    /**
     * T29: the client's diet history (opened as NewDietPlanActivity's "View Diet Plan History" does)
     * shows a plan scheduled for a later date under Scheduled with its date; its menu → Delete
     * removes the schedule on the server (delete-schedule-workout-diet-history/, Type diet), the
     * screen confirms it and the reloaded list no longer holds it.
     */
    @Test
    public void aScheduledPlanIsListedInTheHistoryAndItsDeletionRemovesIt() throws Exception {
        AppHarness.signIn();
        String clientId = String.valueOf(750000 + (System.nanoTime() % 90000));
        String planId = String.valueOf(Long.parseLong(clientId) + 1);
        Ui.put("diet-plans", Map.of("TrainerUserId", "101", "DietPlanId", planId, "DietPlanName", "Cut " + planId,
                "DietPlanType", "WeeklyDiet", "IsPublic", "0", "RequestedPublic", "0", "IsAssigned", "0", "DietPlanTotalDays", ""));
        // Scheduled as the date sheet's Submit sends it (see the test above), for a later date.
        TrainerDietPlanBO.dietPlanApi.assignClientDietPlan(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                clientId, planId, AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), "", "06/01/2031", "").execute();
        assertNotNull(AppHarness.stored("diet-assignments", "CustomerUserId", clientId));

        Intent i = new Intent(Ui.app(), TrainerDietPlanListActivity.class);
        i.putExtra("screenType", "history");
        i.putExtra("clientId", clientId);
        i.putExtra("isHistory", "1");
        TrainerDietPlanListActivity a = AppHarness.launch(TrainerDietPlanListActivity.class, i);
        AppHarness.await(() -> index(a, planId) >= 0);
        View row = Ui.row(a.dietPlanRecycler, index(a, planId));
        assertEquals("Cut " + planId, ((TextView) Ui.findText(row, "Cut " + planId)).getText().toString());
        TextView scheduled = row.findViewById(2131364574);
        assertEquals("Scheduled on 06/01/2031", scheduled.getText().toString());
        assertEquals(View.VISIBLE, scheduled.getVisibility());

        row.findViewById(2131363026).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu.getMenu().findItem(R.id.delete).isVisible());
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        AppHarness.await(() -> AppHarness.stored("diet-assignments", "CustomerUserId", clientId) == null);
        AppHarness.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Schedule has been deleted.".equals(String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.await(() -> "No schedule history of diet plans scheduled by you.".equals(a.emptyText.getText().toString())
                && a.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(-1, index(a, planId));
        assertNotNull(AppHarness.stored("diet-plans", "DietPlanId", planId));
    }

    private static int index(TrainerDietPlanListActivity a, String planId) {
        for (int k = 0; k < a.dietPlanItems.size(); k++) {
            DietPlanListDO.DietPlanList p = a.dietPlanItems.get(k);
            if (planId.equals(p.dietPlanId)) {
                return k;
            }
        }
        return -1;
    }
}
