/*
 * Saves one time/pace/reps row of ExerciseSetAdapter when its save icon is tapped. The clicked
 * view's tag gives the row's position in adapter.sets. The holder's time, pace and reps inputs are
 * then checked in that order, and the first one that is blank or "0" shows an error_dark toast and
 * ends the click. When all three pass, the texts go to the AddSetBottomSheet held as the adapter's
 * clickListener, together with the set's record id and date (null becomes "") and the one-based
 * set number.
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
 * Save handler for a time/pace/set row. Fields are checked as time, then pace, then set count, and
 * the first failure shows a toast and stops.
 */
public class TimePaceRepsSaveClickListener implements View.OnClickListener {

    public final ExerciseSetAdapter adapter;
    public final TimePaceRepsViewHolder holder;

    public TimePaceRepsSaveClickListener(ExerciseSetAdapter adapter, TimePaceRepsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The tag must hold the row's Integer position, because the unboxing cast throws on null
        // or on any other type.
        int pos = (int) view.getTag();
        ExerciseSet exerciseSet = adapter.sets.get(pos);
        // Only exact "" and "0" fail, so "0.0" or "00" are accepted.
        if (StringOps.trimmedTextEqualsIgnoreCase(holder.timeInput, "") || StringOps.trimmedTextEqualsIgnoreCase(holder.timeInput, "0")) {
            Context context = adapter.context;
            StringOps.showColoredToast(context, R.color.error_dark, context, "Enter valid time", Toast.LENGTH_SHORT);
            return;
        }

        if (StringOps.trimmedTextEqualsIgnoreCase(holder.paceInput, "") || StringOps.trimmedTextEqualsIgnoreCase(holder.paceInput, "0")) {
            Context context = adapter.context;
            StringOps.showColoredToast(context, R.color.error_dark, context, "Enter valid pace", Toast.LENGTH_SHORT);
            return;
        }

        // Passing this last check reaches the save. Reps text goes in the eighth argument, time
        // goes in the tenth with "mins" in the next two slots, and pace goes last. Position 0 is
        // sent as set "1".
        if (StringOps.trimmedTextEqualsIgnoreCase(holder.repsInput, "") || StringOps.trimmedTextEqualsIgnoreCase(holder.repsInput, "0")) {
            Context context = adapter.context;
            StringOps.showColoredToast(context, R.color.error_dark, context, "Enter valid set", Toast.LENGTH_SHORT);
            return;
        }

        ((AddSetBottomSheet) adapter.clickListener).saveSet(adapter.context, pos, exerciseSet.getRecordId() == null ? "" : exerciseSet.getRecordId(),
                exerciseSet.getRecordDate() == null ? "" : exerciseSet.getRecordDate(),
                String.valueOf(pos + 1), "", "", holder.repsInput.getText().toString(), "", holder.timeInput.getText().toString(), "mins", "mins", "", "", "", "", "", "", "", "", "", "", "", holder.paceInput.getText().toString());

    }
}
