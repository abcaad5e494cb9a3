/*
 * Turns a tap on a set row's delete control into a Yes/No dialog, passing the tapped ExerciseSet
 * and its position to DeleteRecordConfirmListener2, which handles the answer.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.CommonUtils;

/**
 * Opens a delete confirmation for a time set whose adapter position is in the view's tag.
 */
public class DistanceDeleteClickListener implements View.OnClickListener {

    /**
     * Supplies the sets list and the context, both read fresh on each click.
     */
    public final ExerciseSetAdapter adapter;

    /**
     * Constructor for the DistanceDeleteClickListener class.
     *
     * @param adapter The ExerciseSetAdapter instance.
     *
     */
    public DistanceDeleteClickListener(ExerciseSetAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Asks for confirmation before deleting the clicked exercise set.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        // A missing or non-Integer tag throws on the cast, and an index past the end of sets
        // throws in get.
        int position = (int) view.getTag();
        ExerciseSet set = adapter.sets.get(position);
        // The set and position are captured now and used when the user answers.
        CommonUtils.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new DeleteRecordConfirmListener2(this, set, position));
    }
}
