/*
 * Handles the keyboard action on a weight row's reps field, and acts only for the last row and the
 * IME "next" action. It checks the unit and then the reps, shows a red toast for the first
 * failure, and otherwise sends poundage, unit and reps, with the entry's record id and date, to
 * the adapter's ShareSender through sendContact. This is the same check and call as
 * SaveWeightClickListener.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log.adapter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.android.tools.r8.StringOps;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.workout.logs.SetLogDO;

/**
 * Listener class to listen the enter click on input field of reps of workout set adapter
 */
public class RepsEditorActionListener implements TextView.OnEditorActionListener {

    public final WeightLogAdapter adapter;
    public final WeightLogAdapter.WeightViewHolder holder;

    public RepsEditorActionListener(WeightLogAdapter adapter, WeightLogAdapter.WeightViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int position = (int) v.getTag();
        // Example: with 4 entries, only the field tagged 3 qualifies. Any other row or action
        // returns false, so the default handling for the action still runs.
        if (adapter.setLogs.size() == position + 1 && actionId == EditorInfo.IME_ACTION_NEXT) {
            SetLogDO sldo = adapter.setLogs.get(position);
            // A weight needs a unit: if poundage has any text and the spinner shows "Select", only
            // the unit toast is shown. Poundage is not trimmed here, so a lone space counts as
            // text. An empty poundage skips the unit check.
            if (!holder.poundageField.getText().toString().equals("") && StringOps.spinnerSelectionEquals(holder.unitSpinner, "Select")) {
                StringOps.showColoredToast(adapter.context, R.color.red, adapter.context, "Select a valid weight unit", Toast.LENGTH_SHORT);
            } else if (StringOps.trimmedTextEqualsIgnoreCase(holder.repsField, "") || StringOps.trimmedTextEqualsIgnoreCase(holder.repsField, "0")) {
                StringOps.showColoredToast(adapter.context, R.color.red, adapter.context, "Enter valid reps", Toast.LENGTH_SHORT);
            } else {
                // The unit sent is the spinner's selected item, converted to text and trimmed.
                // Poundage may be empty here.
                adapter.setLogService.sendContact(adapter.context, StringOps.getTrimmedText(holder.poundageField),
                        holder.unitSpinner.getSelectedItem().toString().trim(),
                        StringOps.getTrimmedText(holder.repsField), sldo.getRecordId(), sldo.getRecordDate());
            }
            // True is returned even after a toast, so the action is consumed on this row whether
            // or not anything is sent.
            return true;
        }
        return false;
    }
}
