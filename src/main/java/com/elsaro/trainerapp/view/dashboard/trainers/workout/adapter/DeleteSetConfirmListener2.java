/*
 * Confirms deletion of one exercise set from a dialog. A set with a null record id is skipped;
 * otherwise the record id and list position go to the bottom sheet held as the owning adapter's
 * click listener.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.ExerciseSetsBottomSheet;

public class DeleteSetConfirmListener2 implements DialogInterface.OnClickListener {
    public final ExerciseRepsTimeDeleteClickListener deleteListener;
    public final ExerciseSet set;
    public final int position;

    public DeleteSetConfirmListener2(ExerciseRepsTimeDeleteClickListener deleteListener, ExerciseSet set,
                                     int position) {
        this.deleteListener = deleteListener;
        this.set = set;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The cast below requires that click listener to be an ExerciseSetsBottomSheet.
        if (set.getRecordId() == null) { return; }
        ((ExerciseSetsBottomSheet) deleteListener.adapter.clickListener).deleteSet(deleteListener.adapter.context, set.getRecordId(), position);
    }
}
