package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

/**
 * Deletes a recorded set after the dialog; a set with no record id has nothing stored, so the
 * handler returns.
 */
public class DeleteRecordConfirmListener implements DialogInterface.OnClickListener {
    public final int position;
    public final ExerciseSet set;
    public final ExerciseNameTimeDeleteClickListener holder;

    public DeleteRecordConfirmListener(ExerciseNameTimeDeleteClickListener holder, ExerciseSet set, int position) {
        this.holder = holder;
        this.set = set;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The button index is not checked; with a record id, any button press deletes.
        if (set.getRecordId() == null)
            return;

        ((AddSetBottomSheet) holder.adapter.clickListener).deleteSet(holder.adapter.context, set.getRecordId(), position);
    }
}
