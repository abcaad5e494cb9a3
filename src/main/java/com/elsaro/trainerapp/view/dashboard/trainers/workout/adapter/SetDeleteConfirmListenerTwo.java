/*
 * On confirm, hands the set's record id and row index to AddSetBottomSheet.deleteSet, reaching the
 * bottom sheet through the owner's adapter, whose clickListener must be that type for the cast.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

/**
 * Confirms a set deletion like SetDeleteConfirmListener, but is created by
 * DistancePaceDeleteClickListener. A set without a record id is ignored.
 */
public class SetDeleteConfirmListenerTwo implements DialogInterface.OnClickListener {

    public final DistancePaceDeleteClickListener owner;
    public final ExerciseSet set;
    /**
     * Fixed at construction, so the index passed on is the one from when the dialog opened.
     */
    public final int position;

    public SetDeleteConfirmListenerTwo(DistancePaceDeleteClickListener owner, ExerciseSet set, int position){
        this.owner = owner;
        this.set = set;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The which argument is never read.
        if (set.getRecordId() == null) return;

        ((AddSetBottomSheet) owner.adapter.clickListener).deleteSet(owner.adapter.context,set.getRecordId(),position);
    }
}
