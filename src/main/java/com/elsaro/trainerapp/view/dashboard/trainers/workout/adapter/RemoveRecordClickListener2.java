/*
 * Confirm-button handler for a delete dialog opened from a distance row. It forwards the set's
 * record id and list position through the owner's adapter to the adapter's click listener, whose
 * deleteSet does the removal.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class RemoveRecordClickListener2 implements DialogInterface.OnClickListener {
    public final DistanceSecondaryRepsDeleteClickListener owner;
    public final ExerciseSet exerciseSet;
    public final int position;

    public RemoveRecordClickListener2(DistanceSecondaryRepsDeleteClickListener owner, ExerciseSet exerciseSet, int position) {
        this.owner = owner;
        this.exerciseSet = exerciseSet;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Sets without a record id are skipped, so deleteSet is only called with a non-null id.
        if (exerciseSet.getRecordId() == null) return;
        owner.adapter.clickListener.deleteSet(owner.adapter.context, exerciseSet.getRecordId(), position);
    }
}
