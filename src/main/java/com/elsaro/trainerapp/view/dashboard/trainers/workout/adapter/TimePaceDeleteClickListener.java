/*
 * Delete handler for time and pace rows. On tap it resolves the ExerciseSet at the tag position
 * and opens a Yes/No CommonUtils dialog. The dialog's ConfirmDeleteSetDialogListener gets this
 * handler, the set and its position.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.CommonUtils;

/**
 * Remove button handler that asks for confirmation before deleting the set at the tapped position.
 */
public class TimePaceDeleteClickListener implements View.OnClickListener {
    public final ExerciseSetAdapter adapter;
    public TimePaceDeleteClickListener(ExerciseSetAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {
        // The tag must be an Integer holding the adapter position, and the set is read at click
        // time.
        int position = (int) view.getTag();
        ExerciseSet set = adapter.sets.get(position);
        // Nothing is removed here; any removal depends on the dialog listener after the user
        // answers.
        CommonUtils.showConfirmDialog(
                adapter.context,
                "Are you sure?",
                "Delete Set",
                "Yes",
                "No",
                new ConfirmDeleteSetDialogListener(this, set, position)
        );
    }
}
