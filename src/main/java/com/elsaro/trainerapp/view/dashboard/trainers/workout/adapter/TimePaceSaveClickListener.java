/*
 * Saves one time/pace row of ExerciseSetAdapter from its save icon. It checks timeInput, which its
 * toast calls a distance, and then paceInput; the if/else-if chain means only the first failure
 * shows a warning_red toast and nothing is saved. On success it calls saveSet on the adapter's
 * clickListener, cast to ExerciseSetBottomSheet, passing the record id and date (null becomes ""),
 * the one-based set number, the timeInput text with "km" in the next two slots, and the paceInput
 * text as the last argument. All other slots are empty strings.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import com.android.tools.r8.StringOps;

import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.ExerciseSetBottomSheet;

// Validates distance and pace, then saves the set
public class TimePaceSaveClickListener implements View.OnClickListener {
    /**
     * Provides the context, the sets list and the clickListener. The row holder below provides the
     * inputs, read at click time, so the saved text is whatever the row shows when tapped.
     */
    public final ExerciseSetAdapter adapterHolder;
    public final TimePaceViewHolder rowHolder;
    
    public TimePaceSaveClickListener(ExerciseSetAdapter adapter, TimePaceViewHolder holder) {
        this.adapterHolder = adapter;
        this.rowHolder = holder;
    }
    
    @Override
    public void onClick(View view) {
        // The tag holds the row index; it doubles as the set number sent below, index plus one, so
        // row 0 saves as set "1".
        int idx = (int) view.getTag();
        // idx must be a valid index into adapter.sets, or get throws before any check runs.
        ExerciseSet current = adapterHolder.sets.get(idx);
        
        // The distance is read from timeInput and the pace from repsInput, which matches the toast
        // messages but not the field names.
        if(StringOps.trimmedTextEqualsIgnoreCase(rowHolder.timeInput, "") || StringOps.trimmedTextEqualsIgnoreCase(rowHolder.timeInput, "0")){
            
            // Blank or "0" inputs show a toast and do not save, but values like "0.0" still get
            // through.
            StringOps.showColoredToast(
                    adapterHolder.context, R.color.warning_red, adapterHolder.context, "Enter valid distance", Toast.LENGTH_SHORT);
            
        } else if(StringOps.trimmedTextEqualsIgnoreCase(rowHolder.paceInput, "") || StringOps.trimmedTextEqualsIgnoreCase(rowHolder.paceInput, "0")){
            
            // The else-if chain acts as an early return: a failed pace check skips the save
            // branch.
            StringOps.showColoredToast(
                    adapterHolder.context, R.color.warning_red, adapterHolder.context, "Enter valid pace", Toast.LENGTH_SHORT);
            
        } else {
            
            ((ExerciseSetBottomSheet) adapterHolder.clickListener).saveSet(
                    adapterHolder.context,
                    idx,
                    (current.getRecordId() == null) ? "" : current.getRecordId(),
                    (current.getRecordDate() == null) ? "" : current.getRecordDate(),
                    String.valueOf(idx + 1),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    rowHolder.timeInput.getText().toString(),
                    "km",
                    "km",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    rowHolder.paceInput.getText().toString()
            );
        }
    }
}
