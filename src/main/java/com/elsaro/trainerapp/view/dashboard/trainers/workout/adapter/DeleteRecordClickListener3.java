/*
 * Confirm-button handler for a delete dialog. When pressed, it passes the set's record id and list
 * position through the owning listener's adapter to that adapter's click listener, which performs
 * the deletion.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class DeleteRecordClickListener3 implements DialogInterface.OnClickListener {
    public final ExerciseRepsTimeWeightDeleteClickListener owner;
    public final ExerciseSet exerciseSet;
    public final int position;

    public DeleteRecordClickListener3(ExerciseRepsTimeWeightDeleteClickListener owner, ExerciseSet exerciseSet, int position) {
        this.owner = owner;
        this.exerciseSet = exerciseSet;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A set with no record id is skipped, so deleteSet only ever receives a non-null id.
        if (exerciseSet.getRecordId() == null) return;
        owner.adapter.clickListener.deleteSet(owner.adapter.context, exerciseSet.getRecordId(), position);
    }
}
