/*
 * Validates and saves one weight set row. It reads the row index from the clicked view's tag and
 * checks the weight unit and reps inputs. It then maps the unit spinner position to a formula from
 * the adapter's distanceUnits and passes the values to the AddSetBottomSheet's saveSet, with every
 * trailing field left empty.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import com.android.tools.r8.StringOps;

import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

public class SaveWeightSetClickListener implements View.OnClickListener {
    public final ExerciseSetAdapter adapter;
    public final WeightSetViewHolder row;

    public SaveWeightSetClickListener(ExerciseSetAdapter adapter, WeightSetViewHolder row) {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer index into adapter.sets, set by the adapter when it binds the
        // row.
        int position = (int) view.getTag();
        ExerciseSet set = adapter.sets.get(position);
        // A weight may be left blank, but once one is typed the spinner must not still be on its
        // "Select Weight Unit" prompt. Otherwise a warning toast is shown and nothing is saved.
        if (!row.weightInput.getText().toString().equals("") && StringOps.spinnerSelectionEquals(row.weightUnitSpinner, "Select Weight Unit")) {
            StringOps.showColoredToast(adapter.context, R.color.warning_red, adapter.context, "Select a valid weight unit", Toast.LENGTH_SHORT);
            return;
        }
        // Blank reps and a plain "0" are both rejected. A value such as "00" is not equal to "0",
        // so it passes this check.
        if (StringOps.trimmedTextEqualsIgnoreCase(row.repsInput, "") || StringOps.trimmedTextEqualsIgnoreCase(row.repsInput, "0")) {
            StringOps.showColoredToast(adapter.context, R.color.warning_red, adapter.context, "Enter valid reps", Toast.LENGTH_SHORT);
            return;
        }
        // The spinner position indexes distanceUnits directly, so that list must follow the
        // spinner's entry order. Null record id and date are sent as "", and the set number is
        // position + 1, so row 0 is saved as set "1".
        int spinnerPosition = row.weightUnitSpinner.getSelectedItemPosition();
        String formula = adapter.distanceUnits.get(spinnerPosition);
        ((AddSetBottomSheet) adapter.clickListener).saveSet(
                adapter.context,
                position,
                set.getRecordId() == null ? "" : set.getRecordId(),
                set.getRecordDate() == null ? "" : set.getRecordDate(),
                String.valueOf((position + 1)),
                row.weightInput.getText().toString(),
                row.weightUnitSpinner.getSelectedItem().toString(),
                row.repsInput.getText().toString(),
                formula,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
        );
    }
}
