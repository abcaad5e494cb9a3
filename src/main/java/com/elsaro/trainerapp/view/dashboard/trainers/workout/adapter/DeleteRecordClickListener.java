package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.ExerciseSetBottomSheet;

// Confirms deletion of a saved set record
public class DeleteRecordClickListener implements DialogInterface.OnClickListener {
    /**
     * deleteListener gives access to the adapter's listener and context when the dialog button is
     * pressed.
     */
    public final ExerciseRepsDeleteClickListener deleteListener;
    public final ExerciseSet set;
    public final int position;
    
    public DeleteRecordClickListener(ExerciseRepsDeleteClickListener deleteListener, ExerciseSet set, int position) {
        this.deleteListener = deleteListener;
        this.set = set;
        this.position = position;
    }
    
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // A set with no record id has nothing stored to delete, so confirming does nothing.
        if (set.getRecordId() == null) {
            return;
        }
        // If recordId exists, delete the record
        ((ExerciseSetBottomSheet) deleteListener.adapter.clickListener).deleteSet(
                deleteListener.adapter.context,
                set.getRecordId(),
                position
        );
    }
}
