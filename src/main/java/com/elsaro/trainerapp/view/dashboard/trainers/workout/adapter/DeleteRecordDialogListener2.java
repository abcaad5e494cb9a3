/*
 * Handles a click in a set-deletion dialog raised through ExerciseTimeDeleteClickListener by
 * passing the adapter's context, the set's record id and the row position to deleteSet on the
 * adapter's click listener, cast to ExerciseLogBottomSheet; a listener of any other type throws
 * ClassCastException.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.ExerciseLogBottomSheet;

public class DeleteRecordDialogListener2 implements DialogInterface.OnClickListener {

    public final ExerciseTimeDeleteClickListener listener;
    public final ExerciseSet set;
    public final int position;

    public DeleteRecordDialogListener2(ExerciseTimeDeleteClickListener listener, ExerciseSet set, int position) {
        this.listener = listener;
        this.set = set;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Without a record id nothing is deleted and the click has no effect.
        if (set.getRecordId() == null) {
            return;
        }

        ((ExerciseLogBottomSheet) listener.adapter.clickListener).deleteSet(listener.adapter.context, set.getRecordId(), position);
    }
}
