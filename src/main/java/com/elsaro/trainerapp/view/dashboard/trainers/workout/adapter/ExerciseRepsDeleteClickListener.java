/*
 * Handles the remove tap on a two-field set row: the tapped view's tag gives the position, that
 * ExerciseSet is fetched from adapter.sets, and a Yes/No dialog opens. Deletion is left to the
 * DeleteRecordClickListener passed to the dialog, which receives this listener, the set and its
 * position.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.CommonUtils;

public class ExerciseRepsDeleteClickListener implements View.OnClickListener {
    public final ExerciseSetAdapter adapter;

    public ExerciseRepsDeleteClickListener(ExerciseSetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // The tag must hold the adapter position set at bind time. A stale tag after a list change
        // selects a different set or throws.
        final ExerciseSet set = adapter.sets.get(position);
        CommonUtils.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new DeleteRecordClickListener(this, set, position));
    }
}
