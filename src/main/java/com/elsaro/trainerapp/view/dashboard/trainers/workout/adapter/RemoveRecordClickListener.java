/*
 * Runs the delete step when a button in a confirmation dialog for a distance/time set is pressed.
 * It keeps the set and its list position, then asks the adapter's click listener, cast to
 * ExerciseSetBottomSheet, to delete that set's stored record.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.ExerciseSetBottomSheet;

// Confirms deletion of a saved set record
public class RemoveRecordClickListener implements DialogInterface.OnClickListener {
    /**
     * deleteListener gives access to the adapter's listener and context when the dialog button is
     * pressed.
     */
    public final DistanceTimeDeleteClickListener deleteListener;
    public final ExerciseSet set;
    public final int position;
    
    /**
     * The deleteListener's adapter must have an ExerciseSetBottomSheet as its clickListener, or
     * the cast in onClick throws.
     */
    public RemoveRecordClickListener(DistanceTimeDeleteClickListener deleteListener, ExerciseSet set, int position) {
        this.deleteListener = deleteListener;
        this.set = set;
        this.position = position;
    }
    
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // A set with no record id has no saved record, so pressing the button does nothing.
        if (set.getRecordId() == null) {
            return;
        }
        ((ExerciseSetBottomSheet) deleteListener.adapter.clickListener).deleteSet(
                deleteListener.adapter.context,
                set.getRecordId(),
                position
        );
    }
}
