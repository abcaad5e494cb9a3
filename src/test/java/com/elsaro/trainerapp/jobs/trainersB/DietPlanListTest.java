package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerAddDietPlanActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** T28: the trainer's diet plans (TrainerDietPlanListActivity, "home" as Settings opens it); delete from a row's menu. */
@RunWith(RobolectricTestRunner.class)
public class DietPlanListTest {

    @Test
    public void trainersDietPlanIsListedWithItsDaysAndDeletedFromItsRowMenu() throws Exception {
        AppHarness.nextStarted(AppHarness.signIn());
        // Two plans created from My Diet Plans (as Settings opens it) through the create screen.
        String name = Ui.unique("Keto");
        String other = Ui.unique("Paleo");
        create(name, "14");
        create(other, "");
        String planId = AppHarness.stored("diet-plans", "DietPlanName", name).get("DietPlanId");

        TrainerDietPlanListActivity a = AppHarness.launch(TrainerDietPlanListActivity.class, home());
        a.searchEdit.setText(name);

        // The plan's row shows its name, its length, its date and that it has no meals yet.
        View row = Ui.awaitRow(a.dietPlanRecycler, name);
        assertTrue(Ui.shows(row, "14 Days"));
        assertTrue(Ui.shows(row, "Created on " + LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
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
        // The list is loaded again without it; the other plan, without length ("--"), is found.
        AppHarness.await(() -> Ui.rowWithText(a.dietPlanRecycler, name) == null);
        a.searchEdit.setText(other);
        assertTrue(Ui.shows(Ui.awaitRow(a.dietPlanRecycler, other), "--"));
        for (com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO.DietPlanList p : a.dietPlanItems) {
            assertTrue(!name.equals(p.dietPlanName));
        }
    }

    private static Intent home() {
        return new Intent(Ui.app(), TrainerDietPlanListActivity.class).putExtra("screenType", "home");
    }

    /** My Diet Plans → create plan → name, length (days), daily → submit. */
    private static void create(String name, String days) {
        TrainerDietPlanListActivity list = AppHarness.launch(TrainerDietPlanListActivity.class, home());
        list.createPlanLayout.performClick();
        TrainerAddDietPlanActivity form = AppHarness.launch(TrainerAddDietPlanActivity.class,
                Ui.awaitStarted(list, TrainerAddDietPlanActivity.class));
        AppHarness.await(() -> ((RadioButton) form.findViewById(R.id.daily_check_id)).isChecked());
        ((EditText) form.findViewById(R.id.name_et)).setText(name);
        ((EditText) form.findViewById(R.id.length_et)).setText(days);
        form.findViewById(R.id.submit_btn_id).performClick();
        AppHarness.await(() -> AppHarness.stored("diet-plans", "DietPlanName", name) != null);
    }
}
