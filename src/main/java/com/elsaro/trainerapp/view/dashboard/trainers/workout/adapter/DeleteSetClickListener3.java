/*
 * Asks for confirmation before a set is deleted: a click reads the row position from the view's
 * tag, looks up that set and shows a Yes/No dialog whose DeleteSetDialogListener carries both.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.CommonUtils;

public class DeleteSetClickListener3 implements View.OnClickListener {

    public final ExerciseSetAdapter adapter;

    public DeleteSetClickListener3(ExerciseSetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        // A missing tag fails when unboxed, with a NullPointerException.
        int position = (int) v.getTag();
        ExerciseSet set = adapter.sets.get(position);

        CommonUtils.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new DeleteSetDialogListener(this, set, position));
    }

}
