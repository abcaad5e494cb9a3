package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** T28: the trainer's diet plans (TrainerDietPlanListActivity, "home" as Settings opens it); delete from a row's menu. */
@RunWith(RobolectricTestRunner.class)
public class DietPlanListTest {

    @Test
    public void trainersDietPlanIsListedWithItsDaysAndDeletedFromItsRowMenu() throws Exception {
        AppHarness.nextStarted(AppHarness.signIn());
        // Created as TrainerAddDietPlanActivity posts a 14-day plan.
        String name = Ui.unique("Keto");
        TrainerDietPlanBO.dietPlanApi.addDietPlan(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), name, "", "", "14", "", "0", "7", "", "").execute();
        String planId = AppHarness.stored("diet-plans", "DietPlanName", name).get("DietPlanId");
        String other = Ui.unique("Paleo");
        TrainerDietPlanBO.dietPlanApi.addDietPlan(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), other, "", "", "", "", "0", "7", "", "").execute();

        Intent i = new Intent(Ui.app(), TrainerDietPlanListActivity.class);
        i.putExtra("screenType", "home");
        TrainerDietPlanListActivity a = AppHarness.launch(TrainerDietPlanListActivity.class, i);

        // The plan's row shows its name, its length and that it has no meals yet.
        View row = Ui.awaitRow(a.dietPlanRecycler, name);
        assertTrue(Ui.shows(row, "14 Days"));
        assertTrue(Ui.shows(row, "Plan is incomplete"));
        assertTrue(Ui.shows(row, "--"));   // no calories yet
        assertEquals(planId, ((android.widget.TextView) row.findViewById(2131364672)).getText().toString());

        // Its menu → Delete → confirm: the plan is deleted and its row is gone.
        row.findViewById(2131363026).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        org.robolectric.Shadows.shadowOf(menu).getOnMenuItemClickListener()
                .onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        AppHarness.await(() -> true);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete this diet plan?",
                org.robolectric.Shadows.shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.await(() -> AppHarness.stored("diet-plans", "DietPlanId", planId) == null);
        AppHarness.await(() -> !"delete".equals(a.screenType));
        // The list is loaded again: the other plan is there, without length ("--"), the deleted one is not.
        assertTrue(Ui.shows(Ui.awaitRow(a.dietPlanRecycler, other), "--"));
        assertNull(Ui.rowWithText(a.dietPlanRecycler, name));
        for (com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO.DietPlanList p : a.dietPlanItems) {
            assertTrue(!name.equals(p.dietPlanName));
        }
    }
}
