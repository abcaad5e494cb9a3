/*
 * Carries out a set deletion confirmed in the dialog shown by DeleteSetClickListener3, calling
 * deleteSet on the adapter's click listener, cast to ExerciseLogBottomSheet, with the adapter's
 * context, the set's record id and its row position.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.ExerciseLogBottomSheet;

public class DeleteSetDialogListener implements DialogInterface.OnClickListener {

    public final DeleteSetClickListener3 listener;
    public final ExerciseSet set;
    public final int position;

    public DeleteSetDialogListener(DeleteSetClickListener3 listener, ExerciseSet set, int position) {
        this.listener = listener;
        this.set = set;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // A set that has not yet been given a record id is skipped, and deleteSet is not called.
        if (set.getRecordId() == null) {
            return;
        }

        ((ExerciseLogBottomSheet) listener.adapter.clickListener).deleteSet(listener.adapter.context, set.getRecordId(), position);
    }
}
