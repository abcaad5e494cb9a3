/*
 * Validates the distance field and then the time field of a DistanceTimeViewHolder row on a save
 * click, and sends both to the AddSetBottomSheet that adapter.clickListener must be. The click
 * view's tag indexes adapter.sets for the record id and date. The first failing field shows a red
 * toast instead of saving. The time text is the 10th of 24 arguments with "mins" twice, the
 * distance is the 13th with "km" twice, and every other slot after the set number is empty,
 * including the speed-unit slot.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import com.android.tools.r8.StringOps;

import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

public class DistanceTimeSaveClickListener implements View.OnClickListener {

    /**
     * Supplies the context, the sets list and the listener that is cast to AddSetBottomSheet on
     * save.
     */
    public final ExerciseSetAdapter adapter;
    public final DistanceTimeViewHolder inputHolder;

    public DistanceTimeSaveClickListener(ExerciseSetAdapter adapter, DistanceTimeViewHolder inputHolder) {
        this.adapter = adapter;
        this.inputHolder = inputHolder;
    }


    @Override
    public void onClick(View v) {
        // The tag must be an Integer index within adapter.sets; a null tag throws on unboxing.
        int position = (int) v.getTag();
        ExerciseSet set = adapter.sets.get(position);

        // Only text matching "" or "0" is refused; other values, including "0.0", reach the time
        // check.
        if (StringOps.trimmedTextEqualsIgnoreCase(inputHolder.distanceInput, "") ||
                StringOps.trimmedTextEqualsIgnoreCase(inputHolder.distanceInput, "0")) {
            StringOps.showColoredToast(adapter.context, R.color.red, adapter.context, "Enter valid distance", Toast.LENGTH_SHORT);
        } else if (StringOps.trimmedTextEqualsIgnoreCase(inputHolder.timeInput, "") ||
                StringOps.trimmedTextEqualsIgnoreCase(inputHolder.timeInput, "0")) {
            // Time is refused on the same "" or "0" test. A passing time leads straight to the
            // save.
            StringOps.showColoredToast(adapter.context, R.color.red, adapter.context, "Enter valid time", Toast.LENGTH_SHORT);
        } else {
            ((AddSetBottomSheet) adapter.clickListener).saveSet(adapter.context, position,
                    set.getRecordId() == null ? "" : set.getRecordId(),
                    set.getRecordDate() == null ? "" : set.getRecordDate(),
                    String.valueOf(position + 1), "",

                    "",
                    "",
                    "",
                    inputHolder.timeInput.getText().toString(),

                    "mins",
                    "mins",
                    inputHolder.distanceInput.getText().toString(),
                    "km",
                    "km",

                    "",

                    "",
                    "",
                    "",
                    "", "", "", "", "");
        }
    }
}
