/*
 * Save handler for a time-and-distance row. On tap it reads the position from the view tag and
 * rejects an empty or "0" time, then an empty or "0" distance, each with its own warning toast.
 * Otherwise it calls AddSetBottomSheet.saveSet with the record id and date, set index "1", the
 * time and distance texts, and the adapter's time, reps, distance and pace units.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import com.android.tools.r8.StringOps;

import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

/**
 * Saves a time and distance set. Time is validated first, then distance, and each failure shows
 * its own message.
 */
public class TimeDistanceSaveClickListener implements View.OnClickListener {
    public final ExerciseSetAdapter adapter;
    public final TimeDistanceViewHolder row;

    public TimeDistanceSaveClickListener(ExerciseSetAdapter adapter, TimeDistanceViewHolder row) {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        // The set is fetched before validation. Its record id and date, or empty strings when they
        // are null, are what saveSet receives.
        ExerciseSet set = adapter.sets.get(position);
        // Only the exact texts "" and "0" are rejected.
        if (StringOps.trimmedTextEqualsIgnoreCase(row.timeInput, "") || StringOps.trimmedTextEqualsIgnoreCase(row.timeInput, "0")) {
            StringOps.showColoredToast(adapter.context, R.color.warning_red, adapter.context, "Enter valid time", Toast.LENGTH_SHORT);
            // The return stops a failed time check from also running the distance check, so only
            // one toast shows per tap.
            return;
        }
        // Like the time check, only the two exact values are refused, so "00" is saved as typed.
        if (StringOps.trimmedTextEqualsIgnoreCase(row.distanceInput, "") || StringOps.trimmedTextEqualsIgnoreCase(row.distanceInput, "0")) {
            // A rejection ends the handler without saving. On success, adapter.clickListener is
            // cast to AddSetBottomSheet, which throws ClassCastException for any other listener.
            StringOps.showColoredToast(adapter.context, R.color.warning_red, adapter.context, "Enter valid distance", Toast.LENGTH_SHORT);
        } else {
            ((AddSetBottomSheet) adapter.clickListener).saveSet(
                    adapter.context,
                    position,
                    set.getRecordId() == null ? "" : set.getRecordId(),
                    set.getRecordDate() == null ? "" : set.getRecordDate(),
                    "1",
                    "",
                    "",
                    "",
                    "",
                    row.timeInput.getText().toString(),
                    adapter.timeUnit,
                    adapter.repsUnit,
                    row.distanceInput.getText().toString(),
                    adapter.distanceUnit,
                    adapter.paceUnit,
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
