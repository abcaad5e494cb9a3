/*
 * Performs the user steps the calculator tests share: typing into the app's CustomInputLayout
 * fields and choosing an entry from the bottom sheets those fields open. Both pickers tap the
 * field's label, find the sheet among the activity's fragments, and tap the matching row's
 * container view.
 */
package com.elsaro.trainerapp.jobs.toolsRecords;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.CustomInputLayout;
import com.elsaro.trainerapp.view.dashboard.calculators.CalculatorOptionSheet;
import com.elsaro.trainerapp.view.dashboard.fitnessTools.fragments.ActivityLevelSheet;

/** User steps shared by the calculator screens. */
final class Tools {

    private Tools() {
    }

    static void type(CustomInputLayout input, String text) {
        // Sets the text on the inner EditText directly: text watchers fire, but no focus or key
        // events happen.
        input.editText.setText(text);
    }

    /** Opens the activity-level sheet from the given field and picks the level with that title. */
    static void pickActivityLevel(AppCompatActivity activity, CustomInputLayout field, String level) {
        AppHarness.tap(field.labelText);
        ActivityLevelSheet sheet = null;
        // The last added sheet that is attached and not being removed wins, so a sheet still
        // closing from an earlier pick is skipped.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActivityLevelSheet && f.isAdded() && !f.isRemoving()) {
                sheet = (ActivityLevelSheet) f;
            }
        }
        assertNotNull(sheet);
        // Ui.row finds the row by its text, laying the list out tall if a normal layout left it
        // unbound.
        View row = Ui.row(sheet.recyclerView, level);
        assertNotNull(row);
        row.getRootView().requestLayout();  // back to the sheet's own layout (Ui.row laid the list out tall)
        AppHarness.tap(row.findViewById(R.id.container));
    }

    /** Opens a goal/speed option sheet from the given field and picks the option with that label. */
    static void pickOption(AppCompatActivity activity, CustomInputLayout field, String label) {
        AppHarness.tap(field.labelText);
        // Same search as pickActivityLevel, but for a CalculatorOptionSheet and its optionsList.
        CalculatorOptionSheet sheet = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CalculatorOptionSheet && f.isAdded() && !f.isRemoving()) {
                sheet = (CalculatorOptionSheet) f;
            }
        }
        assertNotNull(sheet);
        View row = Ui.row(sheet.optionsList, label);
        assertNotNull(row);
        row.getRootView().requestLayout();  // back to the sheet's own layout (Ui.row laid the list out tall)
        AppHarness.tap(row.findViewById(R.id.container));
    }
}
