/*
 * Runs the delete for a set row once its confirmation dialog is clicked. It reaches the
 * AddSetBottomSheet through the DistanceTimeRepsDeleteClickListener's adapter and passes it the
 * adapter context, the set's record id and the position fixed at construction.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

public class DeleteSetConfirmListener3 implements DialogInterface.OnClickListener {

    public final DistanceTimeRepsDeleteClickListener listener;
    public final ExerciseSet exerciseSet;
    public final int position;

    public DeleteSetConfirmListener3(DistanceTimeRepsDeleteClickListener listener, ExerciseSet exerciseSet, int position) {
        this.listener = listener;
        this.exerciseSet = exerciseSet;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is unused. A set lacking a record id is skipped, so deleteSet never
        // receives a null id.
        if (exerciseSet.getRecordId() == null) return;

        ((AddSetBottomSheet) listener.adapter.clickListener).deleteSet(listener.adapter.context, exerciseSet.getRecordId(), position);
    }
}
