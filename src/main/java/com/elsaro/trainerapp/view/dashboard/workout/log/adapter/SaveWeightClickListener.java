/*
 * Handles a tap on a weight row's status icon. It reads the row position from the icon's tag and
 * checks the unit and then the reps. It shows a red toast for the first failure, or else sends
 * poundage, unit and reps, with the entry's record id and date, to the adapter's ShareSender
 * through sendContact.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log.adapter;

import android.view.View;
import android.widget.Toast;

import com.android.tools.r8.StringOps;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.workout.logs.SetLogDO;

/**
 * Click listener to save weight and reps of a set performed
 */
public class SaveWeightClickListener implements View.OnClickListener {

    public final WeightLogAdapter adapter;
    public final WeightLogAdapter.WeightViewHolder holder;

    public SaveWeightClickListener(WeightLogAdapter adapter, WeightLogAdapter.WeightViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tapped icon's tag, but the fields are read from the holder
        // captured at bind time.
        int position = (int) v.getTag();
        SetLogDO sldo = adapter.setLogs.get(position);
        // If poundage has any untrimmed text and the spinner shows "Select", the unit toast is
        // shown and reps are not checked. An empty poundage skips the unit check.
        if (!holder.poundageField.getText().toString().equals("") && StringOps.spinnerSelectionEquals(holder.unitSpinner, "Select")) {
            StringOps.showColoredToast(adapter.context, R.color.red, adapter.context, "Select a valid weight unit", Toast.LENGTH_SHORT);
        } else if (StringOps.trimmedTextEqualsIgnoreCase(holder.repsField, "") || StringOps.trimmedTextEqualsIgnoreCase(holder.repsField, "0")) {
            StringOps.showColoredToast(adapter.context, R.color.red, adapter.context, "Enter valid reps", Toast.LENGTH_SHORT);
        } else {
            // The unit sent is the spinner's selected item, converted to text and trimmed.
            // Poundage may be empty.
            adapter.setLogService.sendContact(adapter.context, StringOps.getTrimmedText(holder.poundageField),
                    holder.unitSpinner.getSelectedItem().toString().trim(),
                    StringOps.getTrimmedText(holder.repsField), sldo.getRecordId(), sldo.getRecordDate());
        }
    }
}
