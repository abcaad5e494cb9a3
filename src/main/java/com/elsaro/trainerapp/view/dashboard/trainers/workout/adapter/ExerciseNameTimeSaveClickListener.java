/*
 * Saves a name, reps and time row when its save icon is tapped. The tag position picks the
 * ExerciseSet in adapter.sets for its record id and date, while the values come from the holder's
 * three inputs. Checks run name, then reps, then time. On success everything goes to
 * AddSetBottomSheet.saveSet, so adapter.clickListener must be that bottom sheet or the cast throws
 * ClassCastException.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import com.android.tools.r8.StringOps;

import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

/**
 * Saves a set row bound through ExerciseNameTimeViewHolder after checking its three inputs.
 */
public class ExerciseNameTimeSaveClickListener implements View.OnClickListener {

    /**
     * Read at click time for context, sets, units and the click listener.
     */
    public final ExerciseSetAdapter adapter;
    /**
     * Inputs are read from this holder while the record comes from the tagged position, so both
     * must describe the same row.
     */
    public final ExerciseNameTimeViewHolder viewHolder;

    /**
     * Constructor for the ExerciseNameTimeSaveClickListener class.
     *
     * @param adapter       Adapter object.
     * @param viewHolder    ViewHolder object.
     *
     */
    public ExerciseNameTimeSaveClickListener(ExerciseSetAdapter adapter, ExerciseNameTimeViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        // The tag must hold the adapter position as an Integer; a missing or non-Integer tag
        // throws before any check runs.
        int position = (int) view.getTag();
        ExerciseSet set = adapter.sets.get(position);

        // Checks stop at the first failure, so only one toast is shown per click and nothing is
        // saved until every field passes.
        if (StringOps.trimmedTextEqualsIgnoreCase(viewHolder.exerciseNameInput, "")) {
            StringOps.showColoredToast(adapter.context, R.color.red, adapter.context, "Enter valid exercise name", Toast.LENGTH_SHORT);
            return;
        }

        // A value of exactly "0" is refused here, but "00" or "0.0" would pass this text
        // comparison.
        if (StringOps.trimmedTextEqualsIgnoreCase(viewHolder.repsInput, "") || StringOps.trimmedTextEqualsIgnoreCase(viewHolder.repsInput, "0")) {
            StringOps.showColoredToast(adapter.context, R.color.red, adapter.context, "Enter valid reps", Toast.LENGTH_SHORT);
            return;
        }

        if (StringOps.trimmedTextEqualsIgnoreCase(viewHolder.timeInput, "") || StringOps.trimmedTextEqualsIgnoreCase(viewHolder.timeInput, "0")) {
            StringOps.showColoredToast(adapter.context, R.color.red, adapter.context, "Enter valid time", Toast.LENGTH_SHORT);
            return;
        }

        // A null record id or date is sent as an empty string rather than null.
        String recordId = set.getRecordId() == null ? "" : set.getRecordId();
        String recordDate = set.getRecordDate() == null ? "" : set.getRecordDate();
        // The count is always "1" for this row type, unlike the distance listener, which sends the
        // position plus one.
        String setNo = "1";
        // Reps and time are sent as typed, without trimming.
        String reps = viewHolder.repsInput.getText().toString();
        String time = viewHolder.timeInput.getText().toString();
        // Units come from the adapter, so every row of this adapter is saved with the same time
        // and reps units.
        String timeUnit = adapter.timeUnit;
        String repsUnit = adapter.repsUnit;
        String exerciseName = viewHolder.exerciseNameInput.getText().toString();

        ((AddSetBottomSheet) adapter.clickListener).saveSet(adapter.context, position, recordId, recordDate, setNo,
                "", "", reps, "", time, timeUnit, repsUnit, "", "", "", exerciseName,
                "", "", "", "", "", "", "", "");
    }
}
