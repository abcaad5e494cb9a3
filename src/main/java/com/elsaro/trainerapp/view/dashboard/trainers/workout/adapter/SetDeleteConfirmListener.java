/*
 * Runs the deletion once the user confirms, forwarding the set's record id and the captured row
 * index to the adapter's click listener.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

public class SetDeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteSetClickListenerTwo owner;
    public final ExerciseSet set;
    public final int position;

    public SetDeleteConfirmListener(DeleteSetClickListenerTwo owner, ExerciseSet set, int position){
        this.owner = owner;
        this.set = set;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Without a record id nothing is passed to deleteSet; otherwise the adapter's
        // clickListener must be an AddSetBottomSheet for the cast to succeed.
        if (set.getRecordId() == null) return;

        ((AddSetBottomSheet) owner.adapter.clickListener).deleteSet(owner.adapter.context,set.getRecordId(),position);
    }
}
