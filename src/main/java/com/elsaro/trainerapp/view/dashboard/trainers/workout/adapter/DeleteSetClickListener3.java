package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.CommonUtils;

/**
 * Asks for confirmation before deleting the set at the tagged row.
 */
public class DeleteSetClickListener3 implements View.OnClickListener {

    public final ExerciseSetAdapter holder;

    public DeleteSetClickListener3(ExerciseSetAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // Reads the tag at click time; the set is captured now and passed to the dialog, so later
        // list changes do not alter which set gets deleted.
        int position = (int) v.getTag();
        ExerciseSet set = holder.sets.get(position);

        CommonUtils.showConfirmDialog(holder.context, "Are you sure?", "Delete Set", "Yes", "No", new DeleteSetDialogListener(this, set, position));
    }

}
