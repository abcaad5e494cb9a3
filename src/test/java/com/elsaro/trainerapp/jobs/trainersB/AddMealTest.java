package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerAddMealPlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** T35: a meal of a diet plan day (TrainerAddMealPlanActivity, "add" as TrainerDietMealListActivity opens it). */
@RunWith(RobolectricTestRunner.class)
public class AddMealTest {

    @Test
    public void mealIsSavedForThePlanDayAndShortNamesAreRefused() {
        AppHarness.signIn();
        String planId = String.valueOf(610000 + (System.nanoTime() % 90000));
        Intent i = new Intent(Ui.app(), TrainerAddMealPlanActivity.class);
        i.putExtra("mode", "add");
        i.putExtra("dietPlanId", planId);
        i.putExtra("dietPlanName", "Meal plan");
        i.putExtra("clientId", "");
        i.putExtra("recordDate", "");
        i.putExtra("dayId", "3");
        TrainerAddMealPlanActivity a = AppHarness.launch(TrainerAddMealPlanActivity.class, i);

        a.mealNameField.setText(" Br ");
        a.submitButton.performClick();
        assertEquals("Enter Minimum 3 Characters", String.valueOf(a.mealNameField.getError()));
        AppHarness.await(() -> true);
        assertNull(Ui.find("meals", "DietPlanId", planId));

        a.mealNameField.setText("Breakfast");
        a.mealTimeField.setText("08:30 AM");
        a.mealNoteField.setText("Before training");
        a.submitButton.performClick();
        AppHarness.await(() -> Ui.find("meals", "DietPlanId", planId) != null);
        Map<String, String> meal = Ui.find("meals", "DietPlanId", planId);
        assertEquals("Breakfast", meal.get("MealName"));
        assertEquals("08:30 AM", meal.get("MealTime"));
        assertEquals("3", meal.get("DayId"));
        assertEquals("Before training", meal.get("Notes"));
        AppHarness.await(() -> "Breakfast has been created.".equals(Ui.toast()));
        assertTrue(a.isFinishing());
    }
}
