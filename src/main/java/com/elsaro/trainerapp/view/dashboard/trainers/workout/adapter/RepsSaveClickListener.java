/*
 * Save handler for a single-value reps row. It reads the row position from the view tag and
 * rejects an empty or "0" reps value with a warning toast. Otherwise it passes the reps text, the
 * row's record id and date, and a one-based set number to AddSetBottomSheet.saveSet.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import com.android.tools.r8.StringOps;

import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

/**
 * Saves a reps-only set after checking that the value is neither empty nor "0".
 */
public class RepsSaveClickListener implements View.OnClickListener {
    public final ExerciseSetAdapter adapter;
    public final RepsViewHolder row;
    public RepsSaveClickListener(ExerciseSetAdapter adapter, RepsViewHolder row) {
        this.adapter = adapter;
        this.row = row;
    }
    @Override
    public void onClick(View view) {
        // The tag also gives the set number sent on save, which is the position plus one, so the
        // row at position 2 is saved as set "3".
        int position = (int) view.getTag();
        // The set is fetched before validation. Its record id and date, or empty strings when they
        // are null, are what saveSet receives.
        ExerciseSet set = adapter.sets.get(position);
        // Only the exact texts "" and "0" are rejected, so values like "00" still pass.
        if (StringOps.trimmedTextEqualsIgnoreCase(row.repsInput, "") || StringOps.trimmedTextEqualsIgnoreCase(row.repsInput, "0")) {
            // A rejection ends the tap without saving. Otherwise adapter.clickListener is cast to
            // AddSetBottomSheet, so any other listener type throws ClassCastException.
            StringOps.showColoredToast(adapter.context, R.color.warning_red, adapter.context, "Enter valid reps", Toast.LENGTH_SHORT);
        } else {
            ((AddSetBottomSheet) adapter.clickListener).saveSet(
                    adapter.context,
                    position,
                    set.getRecordId() == null ? "" : set.getRecordId(),
                    set.getRecordDate() == null ? "" : set.getRecordDate(),
                    String.valueOf((position + 1)),
                    "",
                    "",
                    row.repsInput.getText().toString(),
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
                    "",
                    ""
            );
        }
    }
}
