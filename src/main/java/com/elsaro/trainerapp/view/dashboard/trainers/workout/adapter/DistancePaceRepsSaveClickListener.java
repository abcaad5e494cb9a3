/*
 * Validates the distance, pace and reps inputs of a DistancePaceRepsViewHolder row when its save
 * icon is clicked, then passes the values to the bottom sheet. The click's view tag gives the row
 * index. That index selects the ExerciseSet in adapter.sets and also sets the set number. The
 * holder's EditTexts supply the text. The checks run distance, then pace, then reps, and a failed
 * check shows a red toast through StringOps.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import com.android.tools.r8.StringOps;

import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

/**
 * Saves a distance row: distance, pace and a duration value, each refused when empty or exactly
 * "0".
 */
public class DistancePaceRepsSaveClickListener implements View.OnClickListener {

    /**
     * Supplies the context for toasts, the sets list and the click listener. That listener must be
     * an AddSetBottomSheet, or the cast in the save branch throws ClassCastException.
     */
    public final ExerciseSetAdapter adapter;
    /**
     * The holder whose three EditTexts are read on every click.
     */
    public final DistancePaceRepsViewHolder holder;

    /**
     * Constructor.
     *
     * @param adapter    The adapter instance.
     * @param holder     The view holder instance.
     *
     */
    public DistancePaceRepsSaveClickListener(ExerciseSetAdapter adapter, DistancePaceRepsViewHolder holder) {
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
        // The tag must be an Integer row index. A null tag fails on unboxing, and the index must
        // exist in adapter.sets.
        int position = (int) view.getTag();
        ExerciseSet set = adapter.sets.get(position);

        // Each field is compared through StringOps against "" and then "0". Any other text, such
        // as "0.0", moves on to the next check.
        if (StringOps.trimmedTextEqualsIgnoreCase(holder.distanceInput, "") || StringOps.trimmedTextEqualsIgnoreCase(holder.distanceInput, "0")) {
            StringOps.showColoredToast(adapter.context, R.color.red, adapter.context, "Enter valid distance", Toast.LENGTH_SHORT);
        } else if (StringOps.trimmedTextEqualsIgnoreCase(holder.paceInput, "") || StringOps.trimmedTextEqualsIgnoreCase(holder.paceInput, "0")) {
            StringOps.showColoredToast(adapter.context, R.color.red, adapter.context, "Enter valid pace", Toast.LENGTH_SHORT);
        } else if (StringOps.trimmedTextEqualsIgnoreCase(holder.repsInput, "") || StringOps.trimmedTextEqualsIgnoreCase(holder.repsInput, "0")) {
            // A failed reps field is reported with the message "Enter valid set".
            StringOps.showColoredToast(adapter.context, R.color.red, adapter.context, "Enter valid set", Toast.LENGTH_SHORT);
        } else {

            // Only this final branch saves; every failed check shows one toast and stops.
            String recordId = set.getRecordId() == null ? "" : set.getRecordId();
            String recordDate = set.getRecordDate() == null ? "" : set.getRecordDate();
            // The count is the one-based row number, so position 2 is sent as "3".
            String setNo = String.valueOf(position + 1);
            // Field text is sent exactly as typed. Nothing here trims it or parses it as a number.
            String reps = holder.repsInput.getText().toString();
            String distance = holder.distanceInput.getText().toString();
            // The unit is fixed to kilometres for both unit fields.
            String distanceUnit = "km";
            String distanceUnitValue = "km";
            // Reps go in the 8th of 24 arguments, and distance with its two "km" units in the 13th
            // to 15th. Pace is the last argument, and every other slot after the set number is an
            // empty string.
            String pace = holder.paceInput.getText().toString();

            ((AddSetBottomSheet) adapter.clickListener).saveSet(adapter.context, position, recordId, recordDate,
                    setNo, "", "", reps, "", "", "", "", distance, distanceUnit, distanceUnitValue,
                    "", "", "", "", "", "", "", "", pace);
        }
    }
}
