package com.elsaro.trainerapp.jobs.remaining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.LinkedHashMap;
import java.util.Map;

/** T28: deleting one of the trainer's diet plans from TrainerDietPlanListActivity. */
@RunWith(RobolectricTestRunner.class)
public class DietPlanDeleteTest {

    private static void dietPlan(String id, String name) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("DietPlanId", id);
        p.put("TrainerUserId", "101");
        p.put("DietPlanName", name);
        p.put("DietPlanType", "DailyDiet");
        p.put("DietPlanLevel", "Beginner");
        p.put("DietPlanGoal", "Fat loss");
        p.put("DietPlanTotalDays", "7");
        p.put("CreatedDate", "01/12/2026");
        p.put("IsAssigned", "1");
        p.put("AssignClientCount", "2");
        p.put("IsPublic", "0");
        Ui.put("diet-plans", p);
    }

    /** A workout plan as the workout plan list shows it, at the end of its table. */
    private static void workoutPlan(String id, String name) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("WorkoutPlanId", id);
        p.put("TrainerUserId", "101");
        p.put("WorkoutPlanName", name);
        p.put("WorkoutPlanLevel", "Beginner");
        p.put("WorkoutPlanGoal", "Strength");
        p.put("WorkoutPlanDaysInAWeek", "3");
        p.put("WorkoutPlanTotalDays", "30");
        p.put("CreatedDate", "01/12/2026");
        p.put("IsAssigned", "1");
        p.put("AssignClientCount", "0");
        p.put("IsPublic", "0");
        p.put("RequestedPublic", "0");
        p.put("PublicText", "");
        synchronized (AppHarness.backend()) {
            AppHarness.backend().table("workout-plans").add(p);
        }
    }

    private static boolean listed(TrainerDietPlanListActivity screen, String name) {
        for (DietPlanListDO.DietPlanList p : screen.dietPlanItems) {
            if (name.equals(p.getDietPlanName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void confirmedDeleteRemovesTheDietPlanAndNotAWorkoutPlanOfTheSameId() {
        String id = String.valueOf(92800 + System.nanoTime() % 100);
        String name = Ui.unique("T28 Keto");
        String kept = Ui.unique("T28 Vegan");
        dietPlan(id + "1", kept);
        dietPlan(id, name);
        workoutPlan(id, name);   // the same id in the other kind of plan
        AppHarness.nextStarted(AppHarness.signIn());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TrainerDietPlanListActivity.class)
                .putExtra("screenType", "home");   // as Settings opens it
        TrainerDietPlanListActivity screen = AppHarness.launch(TrainerDietPlanListActivity.class, open);
        AppHarness.await(() -> listed(screen, name) && listed(screen, kept));

        int position = -1;
        for (int i = 0; i < screen.dietPlanItems.size(); i++) {
            if (name.equals(screen.dietPlanItems.get(i).getDietPlanName())) {
                position = i;
            }
        }
        Ui.row(screen.dietPlanRecycler, position).findViewById(R.id.imgMore).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(ask);
        assertTrue(String.valueOf(shadowOf(ask).getMessage()).contains("This diet has been assigned to 2 clients."));
        AppHarness.confirm();

        AppHarness.await(() -> AppHarness.stored("diet-plans", "DietPlanId", id) == null
                && listed(screen, kept) && !listed(screen, name));   // the list is loaded again
        assertEquals(name, AppHarness.stored("workout-plans", "WorkoutPlanId", id).get("WorkoutPlanName"));
    }
}
