/*
 * Shows a Yes/No delete confirmation for the tapped row and hands RemoveRecordClickListener this
 * listener, the set and the position. It opens the dialog for every set, saved or not, with no
 * record-id check.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.CommonUtils;

public class DistanceTimeDeleteClickListener implements View.OnClickListener {

    public final ExerciseSetAdapter adapter;

    public DistanceTimeDeleteClickListener(ExerciseSetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer index inside adapter.sets, or the click throws before any
        // dialog appears.
        int position = (int) v.getTag();
        // The set is looked up by the position in the view tag when the click happens. The dialog
        // keeps this set and position even if the list changes before confirming.
        final ExerciseSet set = adapter.sets.get(position);
        CommonUtils.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new RemoveRecordClickListener(this, set, position));
    }
}
