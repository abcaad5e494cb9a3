/*
 * Handles the confirm button of a delete dialog by passing the set's record id and list position
 * to the bottom sheet's deleteSet, along with the adapter's context.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

/**
 * Dialog confirm action that deletes a saved set, reaching the bottom sheet through
 * DistancePaceRepsDeleteClickListener's adapter.
 */
public class DeleteRecordClickListener2 implements DialogInterface.OnClickListener {

    /**
     * Its adapter's clickListener must be an AddSetBottomSheet, or the cast in onClick throws
     * ClassCastException.
     */
    public final DistancePaceRepsDeleteClickListener deleteListener;
    public final ExerciseSet exerciseSet;
    public final int position;

    public DeleteRecordClickListener2(DistancePaceRepsDeleteClickListener deleteListener, ExerciseSet exerciseSet, int position) {
        this.deleteListener = deleteListener;
        this.exerciseSet = exerciseSet;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A set without a record id gives deleteSet nothing to delete, so the click returns early.
        if (exerciseSet.getRecordId() == null)
            return;
        ((AddSetBottomSheet) deleteListener.adapter.clickListener).deleteSet(deleteListener.adapter.context, exerciseSet.getRecordId(), position);
    }
}
