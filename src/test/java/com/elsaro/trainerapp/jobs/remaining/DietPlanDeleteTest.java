/*
 * Creates a uniquely named diet plan, opens the trainer's plan list, filters it by search text,
 * and waits until the plan is listed. It then deletes the plan through the row's overflow menu and
 * a confirm dialog. position maps a plan name to its index in the screen's item list, so rows are
 * found by content rather than by order. The final wait needs three things at once: the backend
 * row is gone, the screen's type is no longer "delete", and the reloaded list lacks the plan.
 */
package com.elsaro.trainerapp.jobs.remaining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.jobs.trainersB.Plans;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Deleting one of the trainer's diet plans, made through its create screen, from TrainerDietPlanListActivity. */
@RunWith(RobolectricTestRunner.class)
public class DietPlanDeleteTest {

    private static int position(TrainerDietPlanListActivity screen, String name) {
        for (int i = 0; i < screen.dietPlanItems.size(); i++) {
            DietPlanListDO.DietPlanList p = screen.dietPlanItems.get(i);
            if (name.equals(p.getDietPlanName())) {
                return i;
            }
        }
        // Returning -1 instead of throwing lets the await conditions poll with ">= 0" and "< 0"
        // while the list is still loading or is reloading.
        return -1;
    }

    @Test
    public void confirmedDeleteRemovesTheDietPlan() {
        AppHarness.nextStarted(AppHarness.signIn());
        String name = Ui.unique("T28 Keto");
        String id = Plans.newDietPlan(name, "7").getStringExtra("dietPlanId");
        TrainerDietPlanListActivity screen = Plans.myDietPlans();   // as Settings opens it
        // Ui.unique appends a counter and a clock part after a space, so the fixed prefix plus
        // that space matches this test's plans and narrows the list.
        screen.searchEdit.setText("T28 ");
        AppHarness.await(() -> position(screen, name) >= 0);

        Ui.row(screen.dietPlanRecycler, position(screen, name)).findViewById(R.id.imgMore).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's listener is fired directly with the delete item, as a user's choice would be.
        // Idling the looper then lets the confirm dialog it posts appear.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(ask);
        assertEquals("Are you sure you want to delete this diet plan?", String.valueOf(shadowOf(ask).getMessage()));
        AppHarness.confirm();

        AppHarness.await(() -> AppHarness.stored("diet-plans", "DietPlanId", id) == null
                && !"delete".equals(screen.screenType) && position(screen, name) < 0);   // the list is loaded again
    }
}
