/*
 * Validates the distance, secondary distance and reps inputs of a DistanceSecondaryRepsViewHolder
 * row, in that order. If all pass, it calls saveSet on the AddSetBottomSheet that
 * adapter.clickListener must be. The first failing field shows an error_dark toast through
 * StringOps and returns. On save, distance is the 13th argument and secondary distance the 17th,
 * each followed by "km" twice. Reps is the 8th, adapter.speedUnit the 23rd, and the set number is
 * the position plus one.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import com.android.tools.r8.StringOps;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

/**
 * Save handler for a set row with three numeric fields. It checks each field in turn, shows an
 * error toast and stops at the first one that fails, and calls saveSet only when all three pass.
 */
public class DistanceSecondaryRepsSaveClickListener implements View.OnClickListener {

    /**
     * Context, sets list, speedUnit and click listener are all read from this adapter at click
     * time, so a changed speedUnit reaches the next save.
     */
    public final ExerciseSetAdapter adapter;
    public final DistanceSecondaryRepsViewHolder holder;

    public DistanceSecondaryRepsSaveClickListener(ExerciseSetAdapter adapter, DistanceSecondaryRepsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The clicked view must carry its row index as an Integer tag. A missing tag throws on
        // unboxing, and a stale index reads the wrong set from adapter.sets.
        int pos = (int) view.getTag();
        // Read before any check, so an index outside adapter.sets throws even when a field is
        // empty.
        ExerciseSet exerciseSet = adapter.sets.get(pos);
        // Only an exact "" or "0" is rejected, so values like "00" or " " get through. The reps
        // field is checked first, so its message is the one shown when several fields are empty.
        if (StringOps.trimmedTextEqualsIgnoreCase(holder.distanceInput, "") || StringOps.trimmedTextEqualsIgnoreCase(holder.distanceInput, "0")) {
            Context context = adapter.context;
            StringOps.showColoredToast(context, R.color.error_dark, context, "Enter valid distance", Toast.LENGTH_SHORT);
            // Each failure returns at once, so a click shows at most one toast.
            return;
        }

        // This check reuses the distance message, so the user sees the same text for an empty reps
        // field and an empty weight field.
        if (StringOps.trimmedTextEqualsIgnoreCase(holder.secondaryDistanceInput, "") || StringOps.trimmedTextEqualsIgnoreCase(holder.secondaryDistanceInput, "0")) {
            Context context = adapter.context;
            StringOps.showColoredToast(context, R.color.error_dark, context, "Enter valid distance", Toast.LENGTH_SHORT);
            return;
        }

        // A failed reps field is reported with the message "Enter valid set".
        if (StringOps.trimmedTextEqualsIgnoreCase(holder.repsInput, "") || StringOps.trimmedTextEqualsIgnoreCase(holder.repsInput, "0")) {
            Context context = adapter.context;
            StringOps.showColoredToast(context, R.color.error_dark, context, "Enter valid set", Toast.LENGTH_SHORT);
            return;
        }

        ((AddSetBottomSheet) adapter.clickListener).saveSet(adapter.context, pos, exerciseSet.getRecordId() == null ? "" : exerciseSet.getRecordId(),
                exerciseSet.getRecordDate() == null ? "" : exerciseSet.getRecordDate(),
                String.valueOf(pos + 1), "", "", holder.repsInput.getText().toString(), "", "", "", "", holder.distanceInput.getText().toString(), "km", "km", "", holder.secondaryDistanceInput.getText().toString(), "km", "km", "", "", "", adapter.speedUnit, "");

    }
}
