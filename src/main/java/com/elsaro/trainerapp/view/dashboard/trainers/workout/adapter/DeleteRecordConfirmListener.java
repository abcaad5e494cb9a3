/*
 * Deletes one recorded exercise set after a confirmation dialog. It casts the adapter's click
 * listener to AddSetBottomSheet and calls deleteSet with the adapter's context, the set's record
 * id and the row position. The pressed button is not checked, so any button wired to this listener
 * starts the delete.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

public class DeleteRecordConfirmListener implements DialogInterface.OnClickListener {
    /**
     * The row index, passed unchanged to deleteSet so the matching list entry can be updated.
     */
    public final int position;
    public final ExerciseSet set;
    public final ExerciseNameTimeDeleteClickListener deleteListener;

    public DeleteRecordConfirmListener(ExerciseNameTimeDeleteClickListener deleteListener, ExerciseSet set, int position) {
        this.deleteListener = deleteListener;
        this.set = set;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // A set with no record id returns without any delete call.
        if (set.getRecordId() == null)
            return;

        ((AddSetBottomSheet) deleteListener.adapter.clickListener).deleteSet(deleteListener.adapter.context, set.getRecordId(), position);
    }
}
