/*
 * Checks the distance, time and reps inputs of a DistanceTimeRepsViewHolder row, in that order,
 * and sends them to the AddSetBottomSheet that adapter.clickListener must be. The if-else chain
 * stops at the first failing field with a red toast, so only one message appears. On success, reps
 * are the 8th of 24 arguments and time fills the 10th with "mins" in the 11th and 12th. Distance
 * fills the 13th with "km" in the 14th and 15th, and adapter.speedUnit is the 23rd.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import com.android.tools.r8.StringOps;

import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

/**
 * Saves a distance-type set after checking that distance, time and set count are neither empty nor
 * "0".
 */
public class DistanceTimeRepsSaveClickListener implements View.OnClickListener {
    public final ExerciseSetAdapter adapter;
    public final DistanceTimeRepsViewHolder viewHolder;

    public DistanceTimeRepsSaveClickListener(ExerciseSetAdapter exerciseSetAdapter, DistanceTimeRepsViewHolder viewHolder) {
        this.adapter = exerciseSetAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {

        // The tag must be an Integer index within adapter.sets.
        int position = (int) v.getTag();

        // Read before validation. A null record id or date only matters on the save path, where it
        // becomes an empty string.
        ExerciseSet set = adapter.sets.get(position);

        if (StringOps.trimmedTextEqualsIgnoreCase(viewHolder.distanceInput, "") || StringOps.trimmedTextEqualsIgnoreCase(viewHolder.distanceInput, "0")) {
            StringOps.showColoredToast(adapter.context, R.color.Red, adapter.context, "Enter valid distance", Toast.LENGTH_SHORT);
        } else if (StringOps.trimmedTextEqualsIgnoreCase(viewHolder.timeInput, "") || StringOps.trimmedTextEqualsIgnoreCase(viewHolder.timeInput, "0")) {
            StringOps.showColoredToast(adapter.context, R.color.Red, adapter.context, "Enter valid time", Toast.LENGTH_SHORT);
        } else if (StringOps.trimmedTextEqualsIgnoreCase(viewHolder.repsInput, "") || StringOps.trimmedTextEqualsIgnoreCase(viewHolder.repsInput, "0")) {
            // A failed reps field is reported as "Enter valid set".
            StringOps.showColoredToast(adapter.context, R.color.Red, adapter.context, "Enter valid set", Toast.LENGTH_SHORT);
        } else {
            ((AddSetBottomSheet) adapter.clickListener).saveSet(adapter.context, position, set.getRecordId() == null ? "" : set.getRecordId(), set.getRecordDate() == null ? "" : set.getRecordDate(), String.valueOf(position + 1),
                    "", "", viewHolder.repsInput.getText().toString(), "",
                    viewHolder.timeInput.getText().toString(), "mins", "mins", viewHolder.distanceInput.getText().toString(), "km", "km",
                    "", "", "", "", "", "",
                    "", adapter.speedUnit, "");

        }

    }
}
