/*
 * On click, reads the row position from the view's tag and takes that set from the
 * ExerciseSetAdapter's list. It then shows a Yes/No "Delete Set" dialog whose listener gets this
 * object, the set and the position.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.CommonUtils;

public class RemoveSetAltClickListener implements View.OnClickListener {

    public final ExerciseSetAdapter adapter;

    public RemoveSetAltClickListener(ExerciseSetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag must hold an Integer set during binding, or the cast fails.
        int position = (int) view.getTag();

        ExerciseSet item = adapter.sets.get(position);

        CommonUtils.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set",
                "Yes", "No", new ConfirmDeleteRecordedSetDialogListener(RemoveSetAltClickListener.this, item, position));
    }
}
