/*
 * Works like the recorded-set confirmation, but reaches the adapter through a
 * TimePaceDeleteClickListener. On a click it calls the AddSetBottomSheet's deleteSet with the
 * adapter context, the set's record id and the row position, and only does so when that id is
 * present.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

public class ConfirmDeleteSetDialogListener implements DialogInterface.OnClickListener {
    public final TimePaceDeleteClickListener deleteListener;
    public final ExerciseSet set;
    public final int position;
    public ConfirmDeleteSetDialogListener(TimePaceDeleteClickListener deleteListener, ExerciseSet set, int position) {
        this.deleteListener = deleteListener;
        this.set = set;
        this.position = position;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no record id there is nothing for deleteSet to key on, so the click is ignored.
        // Past this point the adapter's clickListener must be an AddSetBottomSheet for the cast to
        // succeed.
        if (set.getRecordId() == null) {
            return;
        }
        ((AddSetBottomSheet) deleteListener.adapter.clickListener).deleteSet(
                deleteListener.adapter.context,
                set.getRecordId(),
                position
        );
    }
}
