package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** T28: the trainer's diet plans (TrainerDietPlanListActivity, "home" as Settings opens it), made through its create and meal screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the meal rows' font styles
public class DietPlanListTest {

    @Test
    public void trainersDietPlansAreListedWithTheirDetails() throws Exception {
        AppHarness.nextStarted(AppHarness.signIn());
        // Two plans created from My Diet Plans (as Settings opens it) through the create screen,
        // the second with a meal and its food.
        String name = Ui.unique("Keto");
        String other = Ui.unique("Paleo");
        Plans.dietPlanWithFood(other, "", false);
        Plans.newDietPlan(name, "14");
        String planId = AppHarness.stored("diet-plans", "DietPlanName", name).get("DietPlanId");

        TrainerDietPlanListActivity a = Plans.myDietPlans();
        a.searchEdit.setText(name);

        // The plan's row shows its name, its length, its date and that it has no meals yet; a
        // plan without length shows "--".
        View row = Ui.awaitRow(a.dietPlanRecycler, name);
        assertTrue(Ui.shows(row, "14 Days"));
        assertTrue(Ui.shows(row, "Created on " + LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
        assertTrue(Ui.shows(row, "Plan is incomplete"));
        assertTrue(Ui.shows(row, "--"));   // no calories yet
        assertEquals(planId, ((android.widget.TextView) row.findViewById(2131364672)).getText().toString());
        // A plan whose every day has food is complete, with its calories, goal and level (the defaults).
        a.searchEdit.setText(other);
        View done = Ui.awaitRow(a.dietPlanRecycler, other);
        assertTrue(Ui.shows(done, "Plan is complete"));
        assertTrue(Ui.shows(done, "570 kcal"));
        assertTrue(Ui.shows(done, "General fitness"));
        assertTrue(Ui.shows(done, "Beginner"));
    }
}
