/*
 * Saves one time-based set row: the save button's tag gives the row's position in adapter.sets,
 * the row's spinner and time input are checked, and the values go to the adapter's clickListener,
 * which must be an AddSetBottomSheet or the cast throws ClassCastException. The adapter's sets,
 * extraOptions and context are read here, not changed.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import com.android.tools.r8.StringOps;

import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

public class SaveTimeClickListener implements View.OnClickListener {
    public final ExerciseSetAdapter adapter;
    public final TimeUnitViewHolder holder;

    /**
     * Constructor for the SaveTimeClickListener class.
     *
     * @param adapter The ExerciseSetAdapter instance.
     * @param holder ViewHolder object.
     *
     */
    public SaveTimeClickListener(ExerciseSetAdapter adapter, TimeUnitViewHolder holder) {
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        // The clicked view's tag must be an Integer row index set at bind time; a missing tag
        // fails when it is unboxed.
        int position = (int) view.getTag();
        ExerciseSet set = adapter.sets.get(position);

        // The placeholder selection stops the save with a red message, so saveSet never gets a
        // unit.
        if (StringOps.spinnerSelectionEquals(holder.timeUnitSpinner, "Select Time Unit")) {

            StringOps.showColoredToast(adapter.context, R.color.red, adapter.context, "Select a valid time unit", Toast.LENGTH_SHORT);
            return;
        }

        // Empty or "0" time input stops the save with a red message.
        if (StringOps.trimmedTextEqualsIgnoreCase(holder.timeInput, "") || StringOps.trimmedTextEqualsIgnoreCase(holder.timeInput, "0")) {

            StringOps.showColoredToast(adapter.context, R.color.red, adapter.context, "Enter valid time", Toast.LENGTH_SHORT);
            return;
        }

        int typeIndex = holder.timeUnitSpinner.getSelectedItemPosition();
        // extraOptions is read by the spinner's position, so it must line up with the spinner's
        // entries: position 2 sends extraOptions.get(2) as the unit value beside the spinner's
        // shown label.
        String typeValue = this.adapter.extraOptions.get(typeIndex);
        // A null record id or date is sent as an empty string, so saveSet always gets non-null
        // strings here.
        String recordId = set.getRecordId() == null ? "" : set.getRecordId();
        String recordDate = set.getRecordDate() == null ? "" : set.getRecordDate();
        String setNo = "1";
        String time = holder.timeInput.getText().toString();
        String timeUnit = holder.timeUnitSpinner.getSelectedItem().toString();
        String timeUnitValue = typeValue;

        ((AddSetBottomSheet) adapter.clickListener).saveSet(adapter.context, position, recordId, recordDate, setNo,
                "", "", "", "", time, timeUnit, timeUnitValue, "", "", "", "", "", "", "", "", "", "",
                "", "");
    }
}
