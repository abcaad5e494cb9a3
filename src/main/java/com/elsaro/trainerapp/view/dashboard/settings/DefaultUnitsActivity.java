/*
 * Settings screen where the user picks default units for weight, height and other measurements
 * from three spinners and saves them to app preferences. Each spinner list starts with a "Select
 * Units" placeholder at index 0, and on open the setup methods select the stored unit or fall back
 * to index 1. Saving first validates that no spinner is on the placeholder, marking each one that
 * is, then writes the selected display strings under three preference keys, shows a toast and
 * closes. Because the stored values are the same strings as the spinner entries, the setup methods
 * find them again by exact match.
 */
package com.elsaro.trainerapp.view.dashboard.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;

import com.elsaro.trainerapp.R;

public class DefaultUnitsActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView weightLabel, heightLabel, otherLabel, toolbarTitle;
    public Spinner weightSpinner, heightSpinner, otherUnitSpinner;
    public Button saveButton;
    public ImageButton backButton;
    /**
     * Each list is filled once by its setup method and backs its spinner's adapter directly.
     */
    public ArrayList<String> weightUnits = new ArrayList<>();
    public ArrayList<String> heightUnits = new ArrayList<>();
    public ArrayList<String> otherUnits = new ArrayList<>();
    public ArrayAdapter<String> weightAdapter, heightAdapter, otherAdapter;

    /**
     * getSelectedView can be null before the spinner is laid out, and only a TextView row can show
     * an error, so in either of those cases nothing happens.
     */
    public final void highlightError(Spinner spinner) {
        View v = spinner.getSelectedView();

        if (v != null) {
            if (v instanceof TextView) {
                spinner.requestFocus();
                TextView textViewSpinner = (TextView) v;
                textViewSpinner.setError("error");
                textViewSpinner.setTextColor(Color.RED);
            }
        }
    }

    public final void setupHeightSpinner() {
        try {
            heightUnits.add("Select Units");
            heightUnits.add("feet and inches");
            heightUnits.add("cm");

            heightAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, heightUnits);

            heightSpinner.setAdapter(heightAdapter);

            // With no stored unit, index 1 (feet and inches) is selected.
            if (AppPrefs.getInstance().getString("SELECTED_HEIGHT_UNIT", "").equalsIgnoreCase("")) {
                heightSpinner.setSelection(1);
            } else {
                // contains is case-sensitive while the empty check ignores case, so a stored "CM"
                // is not found and falls back to index 1.
                if (heightUnits.contains(AppPrefs.getInstance().getString("SELECTED_HEIGHT_UNIT", ""))) {
                    // For example, a stored "cm" gives index 2.
                    int index = heightUnits.indexOf(AppPrefs.getInstance().getString("SELECTED_HEIGHT_UNIT", ""));
                    heightSpinner.setSelection(index);
                } else {
                    heightSpinner.setSelection(1);
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public final void setupOtherUnitSpinner() {
        try {

            otherUnits.add("Select Units");
            otherUnits.add("inches");
            otherUnits.add("cm");

            otherAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, otherUnits);

            otherUnitSpinner.setAdapter(otherAdapter);

            if (AppPrefs.getInstance().getString("SELECTED_HEIGHT_UNIT", "").equalsIgnoreCase("")) {
                otherUnitSpinner.setSelection(1);
            } else {
                // A stored other unit that matches an entry is selected; any other value falls
                // back to index 1, inches.
                if (otherUnits.contains(AppPrefs.getInstance().getString("SELECTED_OTHER_UNIT", ""))) {
                    int index = otherUnits.indexOf(AppPrefs.getInstance().getString("SELECTED_OTHER_UNIT", ""));
                    otherUnitSpinner.setSelection(index);
                } else {
                    otherUnitSpinner.setSelection(1);
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    public final void setupWeightSpinner() {
        try {
            weightUnits.add("Select Units");
            weightUnits.add("kg");
            weightUnits.add("lbs");

            weightAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, weightUnits);

            weightSpinner.setAdapter(weightAdapter);

            // Same restore rule as height: a stored "lbs" selects index 2, and a missing or
            // unknown value selects kg at index 1.
            if (AppPrefs.getInstance().getString("SELECTED_WEIGHT_UNIT", "").equalsIgnoreCase("")) {
                weightSpinner.setSelection(1);
            } else {
                if (weightUnits.contains(AppPrefs.getInstance().getString("SELECTED_WEIGHT_UNIT", ""))) {
                    int index = weightUnits.indexOf(AppPrefs.getInstance().getString("SELECTED_WEIGHT_UNIT", ""));
                    weightSpinner.setSelection(index);
                } else {
                    weightSpinner.setSelection(1);
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Every spinner is checked even after one fails, so all that sit on the placeholder are
     * highlighted in one pass.
     */
    public final boolean validateSelections() {
        boolean valid = true;

        if (weightSpinner.getSelectedItem().toString().equals("Select Units")) {
            highlightError(weightSpinner);
            valid = false;
        }

        if (heightSpinner.getSelectedItem().toString().equals("Select Units")) {
            highlightError(heightSpinner);
            valid = false;
        }

        if (otherUnitSpinner.getSelectedItem().toString().equals("Select Units")) {
            highlightError(otherUnitSpinner);
            valid = false;
        }


        return valid;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.save_button:
                try {

                    // Nothing is written unless all three spinners pass, so this screen never
                    // stores the placeholder.
                    if (!validateSelections()) {
                        return;
                    }

                    AppPrefs.getInstance().putString("SELECTED_WEIGHT_UNIT", weightSpinner.getSelectedItem().toString());

                    AppPrefs.getInstance().putString("SELECTED_HEIGHT_UNIT", heightSpinner.getSelectedItem().toString());

                    AppPrefs.getInstance().putString("SELECTED_OTHER_UNIT", otherUnitSpinner.getSelectedItem().toString());

                    CommonUtils.showMessageToast(this, "Default units have been saved");

                    // Closes only after all three values are written and the toast is shown.
                    finish();
                } catch (Exception e) {
                    AppLog.logError(e.getLocalizedMessage());
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_units);

        // If any view lookup or setup step throws, the error is logged and the remaining steps are
        // skipped.
        try {
            backButton = findViewById(R.id.back_button);
            toolbarTitle = findViewById(R.id.toolbar_title);

            weightLabel = findViewById(R.id.weight_label);
            weightSpinner = findViewById(R.id.weight_spinner);

            heightLabel = findViewById(R.id.height_label);
            heightSpinner = findViewById(R.id.height_spinner);

            otherLabel = findViewById(R.id.other_unit_label);
            otherUnitSpinner = findViewById(R.id.other_unit_spinner);

            saveButton = findViewById(R.id.save_button);

            backButton.setOnClickListener(this);
            saveButton.setOnClickListener(this);

            toolbarTitle.setText(getString(R.string.default_units));

            toolbarTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            // Setup must run after the spinners are found, since each method sets its spinner's
            // adapter and selection.
            setupWeightSpinner();
            setupHeightSpinner();
            setupOtherUnitSpinner();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }
}
