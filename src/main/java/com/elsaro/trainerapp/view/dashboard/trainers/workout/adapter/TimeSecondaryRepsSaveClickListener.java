/*
 * Saves one time/secondary-time/reps row of ExerciseSetAdapter when its save view is clicked. The
 * tagged position selects the ExerciseSet in adapter.sets. Time, secondary time and reps are
 * checked in that order, and the first field that is blank or "0" shows a warning_red toast and
 * ends the click. Both time checks use the same "Enter valid time" message, so the toast alone
 * does not say which one failed.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import com.android.tools.r8.StringOps;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

/**
 * Validates three fields of a TimeSecondaryRepsViewHolder row, then saves it with the one-based set index.
 */
public class TimeSecondaryRepsSaveClickListener implements View.OnClickListener {
    public final ExerciseSetAdapter adapter;
    public final TimeSecondaryRepsViewHolder holder;

    public TimeSecondaryRepsSaveClickListener(ExerciseSetAdapter adapter, TimeSecondaryRepsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The unboxing cast throws if the tag is null or not an Integer.
        int position = (int) v.getTag();
        ExerciseSet exerciseSet = adapter.sets.get(position);
        // Each check rejects empty and "0"; the first failing field shows its toast and the save
        // stops.
        if (StringOps.trimmedTextEqualsIgnoreCase(holder.timeInput, "") || StringOps.trimmedTextEqualsIgnoreCase(holder.timeInput, "0")) {
            Context context = adapter.context;
            StringOps.showColoredToast(context, R.color.warning_red, context, "Enter valid time", Toast.LENGTH_SHORT);
            return;
        }

        // The secondary time is the weightEditText view of the holder, so this check reads that
        // input.
        if (StringOps.trimmedTextEqualsIgnoreCase(holder.secondaryTimeInput, "") || StringOps.trimmedTextEqualsIgnoreCase(holder.secondaryTimeInput, "0")) {
            Context context = adapter.context;
            StringOps.showColoredToast(context, R.color.warning_red, context, "Enter valid time", Toast.LENGTH_SHORT);
            return;
        }

        // After this last check, saveSet is called on adapter.clickListener without a cast. The 24
        // arguments carry reps in slot eight, time in slot ten, secondary time in slot twenty
        // (each time with "mins" in the next two slots), adapter.speedUnit in slot twenty-three
        // and an empty last slot.
        if (StringOps.trimmedTextEqualsIgnoreCase(holder.repsInput, "") || StringOps.trimmedTextEqualsIgnoreCase(holder.repsInput, "0")) {
            Context context = adapter.context;
            StringOps.showColoredToast(context, R.color.warning_red, context, "Enter valid set", Toast.LENGTH_SHORT);
            return;
        }

        // Set numbers are one-based, so position 0 is saved as set "1".
        int setIndex = position + 1;

        // Weight and reps texts go in separate argument slots, with "mins" as their units.
        adapter.clickListener.saveSet(adapter.context, position,
                exerciseSet.getRecordId() == null ? "" : exerciseSet.getRecordId(),
                exerciseSet.getRecordDate() == null ? "" : exerciseSet.getRecordDate(),
                String.valueOf(setIndex), "", "", holder.repsInput.getText().toString(),
                "", holder.timeInput.getText().toString(),"mins", "mins",
                "", "", "", "",
                 "", "", "", holder.secondaryTimeInput.getText().toString(),
                "mins","mins",adapter.speedUnit, "");
    }
}
