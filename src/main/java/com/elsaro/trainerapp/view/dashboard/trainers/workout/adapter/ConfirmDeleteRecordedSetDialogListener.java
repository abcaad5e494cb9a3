/*
 * Confirms deletion of a recorded set. When the dialog is clicked and the set has a record id, it
 * reaches the set adapter through the stored RemoveSetAltClickListener. It then hands the adapter
 * context, that id and the row position to the bottom sheet's deleteSet.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

public class ConfirmDeleteRecordedSetDialogListener implements DialogInterface.OnClickListener {
    public final RemoveSetAltClickListener deleteListener;
    public final ExerciseSet set;
    public final int position;
    public ConfirmDeleteRecordedSetDialogListener(RemoveSetAltClickListener deleteListener, ExerciseSet set, int position) {
        this.deleteListener = deleteListener;
        this.set = set;
        this.position = position;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Sets without a record id are skipped, because deleteSet is keyed by that id. The
        // adapter's clickListener must be an AddSetBottomSheet, or the cast below throws
        // ClassCastException.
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
