/*
 * Saves a row with name, weight, reps and time when its save icon is tapped. The tag position
 * picks the ExerciseSet for record id and date, and an if/else chain shows a red toast for the
 * first failing input. When all pass, AddSetBottomSheet.saveSet receives the values, so
 * adapter.clickListener must be that sheet or the cast throws.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import com.android.tools.r8.StringOps;

import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

public class ExerciseRepsTimeWeightSaveClickListener implements View.OnClickListener {
    public final ExerciseSetAdapter adapter;
    /**
     * The tapped row's holder; all four inputs are read from it at click time.
     */
    public final ExerciseRepsTimeWeightViewHolder viewHolder;

    public ExerciseRepsTimeWeightSaveClickListener(ExerciseSetAdapter adapter, ExerciseRepsTimeWeightViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {

        // The position is read from the tag at click time; a stale tag picks the wrong set.
        int position = (int) v.getTag();
        ExerciseSet set = adapter.sets.get(position);

        // The first failing check wins; fields equal to "0" are rejected, except the first field,
        // which only must be non-empty.
        if (StringOps.trimmedTextEqualsIgnoreCase(viewHolder.exerciseNameInput, "")) {
            StringOps.showColoredToast(adapter.context, R.color.Red, adapter.context, "Enter valid exercise name", Toast.LENGTH_SHORT);
        } else if (StringOps.trimmedTextEqualsIgnoreCase(viewHolder.repsInput, "") || StringOps.trimmedTextEqualsIgnoreCase(viewHolder.repsInput, "0")) {
            StringOps.showColoredToast(adapter.context, R.color.Red, adapter.context, "Enter valid reps", Toast.LENGTH_SHORT);
        } else if (StringOps.trimmedTextEqualsIgnoreCase(viewHolder.timeInput, "") || StringOps.trimmedTextEqualsIgnoreCase(viewHolder.timeInput, "0")) {
            StringOps.showColoredToast(adapter.context, R.color.Red, adapter.context, "Enter valid time", Toast.LENGTH_SHORT);
        } else {
            ((AddSetBottomSheet) adapter.clickListener).saveSet(adapter.context, position, set.getRecordId() == null ? "" : set.getRecordId(), set.getRecordDate() == null ? "" : set.getRecordDate(), "1",
                    viewHolder.weightInput.getText().toString(), adapter.weightUnit, viewHolder.repsInput.getText().toString(), adapter.secondaryUnit, viewHolder.timeInput.getText().toString(), adapter.timeUnit, adapter.repsUnit,
                    "", "", "", viewHolder.exerciseNameInput.getText().toString(), "", "", "", "", "",
                    "", "", "");
        }

    }
}
