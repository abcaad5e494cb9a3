/*
 * Checks the macros calculator, where a calorie figure typed on the screen plus a diet ratio
 * picked from a dialog gives grams of carbs, protein and fat. Helpers open the screen in
 * calculator mode, find the dialog fragments it shows, and click a diet row. The expected grams
 * trace to 4 kcal per gram for carbs and protein and 9 for fat.
 */
package com.elsaro.trainerapp.jobs.toolsRecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.fitnessTools.CustomMacrosDialog;
import com.elsaro.trainerapp.view.dashboard.fitnessTools.DietTypeListDialog;
import com.elsaro.trainerapp.view.dashboard.fitnessTools.MacrosCalculatorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Macros calculator. */
@RunWith(RobolectricTestRunner.class)
public class MacrosTest {

    @After
    public void leaveScreens() {
        Ui.closeAll();
    }

    /**
     * The "calculator" screen type is the mode in which the save button stays hidden.
     */
    private static MacrosCalculatorActivity open() {
        return Ui.launch(MacrosCalculatorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MacrosCalculatorActivity.class).putExtra("screenType", "calculator"));
    }

    /**
     * Idles first so pending fragment transactions have run. It keeps the last matching fragment
     * that is not being removed, the most recently added one, and fails the test when none is
     * showing.
     */
    private static <T extends Fragment> T shown(MacrosCalculatorActivity m, Class<T> type) {
        Ui.idle();
        T found = null;
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isRemoving()) {
                found = type.cast(f);
            }
        }
        assertNotNull(found);
        return found;
    }

    /**
     * The click goes to the row's container view; idling afterwards lets the dialog close and the
     * main screen update.
     */
    private static void chooseDiet(MacrosCalculatorActivity m, String label) {
        m.dietTypeButton.performClick();
        DietTypeListDialog list = shown(m, DietTypeListDialog.class);
        Ui.row(list.recyclerView, label).findViewById(R.id.container).performClick();
        Ui.idle();
    }

    @Test
    public void caloriesAndADietTypeGiveGramsOfEachMacroAndAChart() {
        MacrosCalculatorActivity m = open();
        assertEquals(View.GONE, m.saveButton.getVisibility());
        // The calories go in weightInput, and the grams update as the text changes with no button
        // to press.
        m.weightInput.setText("2000");
        chooseDiet(m, "Zone Diet (40 C : 30 P : 30 F)");

        assertEquals("Zone Diet (40 C : 30 P : 30 F)", m.dietTypeButton.getText().toString());
        // 2000 kcal at 40 : 30 : 30 gives 800 / 4 = 200 g carbs, 600 / 4 = 150 g protein and 600 /
        // 9 = 66.67 g fat.
        assertEquals("200 gm", m.carbsText.getText().toString());
        assertEquals("150 gm", m.proteinText.getText().toString());
        assertEquals("66.67 gm", m.fatsText.getText().toString());
        assertEquals(View.VISIBLE, m.macrosChart.getVisibility());

        // Clearing the calories resets the grams to 0 and hides the chart.
        m.weightInput.setText("");
        assertEquals("0 gm", m.carbsText.getText().toString());
        assertEquals(View.GONE, m.macrosChart.getVisibility());
    }

    @Test
    public void customMacrosNeedAllThreeValuesAndThenDriveTheGrams() {
        MacrosCalculatorActivity m = open();
        m.weightInput.setText("2000");
        chooseDiet(m, "Custom");
        // Picking Custom opens a second dialog for the three percentages; saving with none filled
        // flags each field.
        CustomMacrosDialog custom = shown(m, CustomMacrosDialog.class);
        custom.saveButton.performClick();
        assertEquals("Enter valid Carbs", custom.carbsInput.getError().toString());
        assertEquals("Enter valid Protein", custom.proteinInput.getError().toString());
        assertEquals("Enter valid Fats", custom.fatsInput.getError().toString());

        custom.carbsInput.setText("50");
        custom.proteinInput.setText("25");
        custom.fatsInput.setText("25");
        custom.saveButton.performClick();
        Ui.idle();
        // 50 : 25 : 25 of 2000 kcal gives 1000 / 4 = 250 g, 500 / 4 = 125 g and 500 / 9 = 55.56 g.
        assertEquals("Custom (50 C : 25 P : 25 F)", m.dietTypeButton.getText().toString());
        assertEquals("250 gm", m.carbsText.getText().toString());
        assertEquals("125 gm", m.proteinText.getText().toString());
        assertEquals("55.56 gm", m.fatsText.getText().toString());
    }
}
