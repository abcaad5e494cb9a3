/*
 * Delete handler for time and distance rows. It opens a Yes/No CommonUtils dialog whose listener,
 * DeleteSetConfirmListener, receives this handler, the set and its position.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.CommonUtils;

/**
 * Shows the delete confirmation for the tapped row, binding the set and position at the moment of
 * the tap.
 */
public class TimeDistanceDeleteClickListener implements View.OnClickListener {
    public final ExerciseSetAdapter adapter;

    public TimeDistanceDeleteClickListener(ExerciseSetAdapter exerciseSetAdapter) {
        this.adapter = exerciseSetAdapter;
    }

    @Override
    public void onClick(View v) {

        // The position comes from the view tag, so the tag must be set when the row is bound.
        int position = (int) v.getTag();
        // An index outside adapter.sets throws here, so no dialog appears for that tap.
        ExerciseSet set = adapter.sets.get(position);

        CommonUtils.showConfirmDialog(adapter.context, "Are you sure?",
                "Delete Set", "Yes", "No", new DeleteSetConfirmListener(this, set, position));
    }
}
