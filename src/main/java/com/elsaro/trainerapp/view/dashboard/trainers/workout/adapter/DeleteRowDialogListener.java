/*
 * Dialog click handler built by RemoveSetDialogClickListener. With a non-null record id, it casts
 * that listener's adapter clickListener to AddSetBottomSheet and calls deleteSet with the adapter
 * context, the id and the row position captured when the dialog was shown.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

public class DeleteRowDialogListener implements DialogInterface.OnClickListener {

    public final RemoveSetDialogClickListener listener;
    public final ExerciseSet exerciseSet;
    public final int position;

    public DeleteRowDialogListener(RemoveSetDialogClickListener listener, ExerciseSet exerciseSet, int position) {
        this.listener = listener;
        this.exerciseSet = exerciseSet;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is not checked. With a null record id nothing is deleted and the
        // dialog's click simply returns.
        if (exerciseSet.getRecordId() == null) return;

        ((AddSetBottomSheet) listener.adapter.clickListener).deleteSet(listener.adapter.context, exerciseSet.getRecordId(), position);
    }
}
