/*
 * Saves a name, reps and time row when its save icon is tapped. The tag position selects the
 * ExerciseSet for record id and date, and the holder supplies the three inputs. An if/else chain
 * shows a red toast for the first failing field, or otherwise calls AddSetBottomSheet.saveSet.
 * Units come from the adapter and the set number is always "1".
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import com.android.tools.r8.StringOps;

import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

public class ExerciseRepsTimeSaveClickListener implements View.OnClickListener {
    public final ExerciseSetAdapter adapter;
    public final ExerciseRepsTimeViewHolder viewHolder;

    public ExerciseRepsTimeSaveClickListener(ExerciseSetAdapter adapter, ExerciseRepsTimeViewHolder viewHolder) {
        this.adapter = adapter;
        // The row's views come from this adapter, while the row position comes from the clicked
        // view's tag.
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {

        // A non-Integer tag throws ClassCastException, and a null tag throws NullPointerException
        // when it is unboxed.
        int position = (int) v.getTag();
        ExerciseSet set = adapter.sets.get(position);

        // Fields are checked in order and only the first failure is shown; the messages do not
        // match the field names used.
        if (StringOps.trimmedTextEqualsIgnoreCase(viewHolder.exerciseNameInput, "")) {
            StringOps.showColoredToast(adapter.context, R.color.Red, adapter.context, "Enter valid exercise name", Toast.LENGTH_SHORT);
        } else if (StringOps.trimmedTextEqualsIgnoreCase(viewHolder.repsInput, "") || StringOps.trimmedTextEqualsIgnoreCase(viewHolder.repsInput, "0")) {
            StringOps.showColoredToast(adapter.context, R.color.Red, adapter.context, "Enter valid reps", Toast.LENGTH_SHORT);
        } else if (StringOps.trimmedTextEqualsIgnoreCase(viewHolder.timeInput, "") || StringOps.trimmedTextEqualsIgnoreCase(viewHolder.timeInput, "0")) {
            StringOps.showColoredToast(adapter.context, R.color.Red, adapter.context, "Enter valid time", Toast.LENGTH_SHORT);
        } else {
            ((AddSetBottomSheet) adapter.clickListener).saveSet(adapter.context, position, set.getRecordId() == null ? "" : set.getRecordId(), set.getRecordDate() == null ? "" : set.getRecordDate(), "1",
                    "", "", viewHolder.repsInput.getText().toString(), "", viewHolder.timeInput.getText().toString(), adapter.timeUnit, adapter.repsUnit,
                    "", "", "", viewHolder.exerciseNameInput.getText().toString(), "", "", "", "", "",
                    "", "", "");
        }

    }
}
