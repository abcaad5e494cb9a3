/*
 * Handles the remove tap on a name, reps and time row: the tapped view's tag gives the position,
 * that ExerciseSet is fetched from adapter.sets, and a Yes/No dialog opens through CommonUtils.
 * Only the DeleteSetConfirmListener2 built here acts on the answer, so this class removes nothing.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.CommonUtils;

/**
 * Opens a delete confirmation for the set whose adapter position is stored in the clicked view's
 * tag.
 */
public class ExerciseRepsTimeDeleteClickListener implements View.OnClickListener {
    public final ExerciseSetAdapter adapter;

    /**
     * Constructor for the ExerciseRepsTimeDeleteClickListener class.
     *
     * @param adapter The ExerciseSetAdapter instance.
     *
     */
    public ExerciseRepsTimeDeleteClickListener(ExerciseSetAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Asks for confirmation before deleting the clicked exercise set.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        // A tag past the end of adapter.sets throws here, before the dialog opens.
        ExerciseSet set = adapter.sets.get(position);
        // The set and position are captured now; if the list changes before the user answers, the
        // position passed on may be stale.
        CommonUtils.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new DeleteSetConfirmListener2(this, set, position));
    }
}
