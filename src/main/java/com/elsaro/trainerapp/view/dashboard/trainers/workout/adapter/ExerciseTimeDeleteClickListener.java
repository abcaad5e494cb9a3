/*
 * Delete button handler for set rows. On tap it resolves the row's ExerciseSet from adapter.sets
 * by the view's tag and opens a Yes/No confirmation through CommonUtils.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.CommonUtils;

public class ExerciseTimeDeleteClickListener implements View.OnClickListener {

    public final ExerciseSetAdapter adapter;

    public ExerciseTimeDeleteClickListener(ExerciseSetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The view's tag must be an Integer row position set at bind time, or this cast throws.
        int position = (int) view.getTag();
        // An out-of-range position throws here, before any dialog is shown.
        ExerciseSet deleteItem = adapter.sets.get(position);

        // Nothing is removed here. The set and its position go to the dialog listener, which acts
        // only if the user confirms.
        CommonUtils.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new DeleteRecordDialogListener2(this, deleteItem, position));
    }
}
