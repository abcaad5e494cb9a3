/*
 * Confirms deletion of a set row from a dialog. When the chosen set has a record id, it has the
 * AddSetBottomSheet delete that record at the stored row position. It reaches the sheet as the
 * clickListener of the adapter held by the RepsDeleteClickListener.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

public class DeleteRowConfirmListener implements DialogInterface.OnClickListener {

    public final RepsDeleteClickListener listener;
    public final ExerciseSet exerciseSet;
    public final int position;

    public DeleteRowConfirmListener(RepsDeleteClickListener listener, ExerciseSet exerciseSet, int position) {
        this.listener = listener;
        this.exerciseSet = exerciseSet;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is ignored. A set whose record id is null makes the click do nothing,
        // so deleteSet only ever gets a non-null id.
        if (exerciseSet.getRecordId() == null) return;

        ((AddSetBottomSheet) listener.adapter.clickListener).deleteSet(listener.adapter.context, exerciseSet.getRecordId(), position);
    }
}
