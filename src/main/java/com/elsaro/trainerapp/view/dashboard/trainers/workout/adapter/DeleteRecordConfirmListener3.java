package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.AddSetBottomSheet;

/**
 * Runs the delete started from TimeSecondaryRepsDeleteClickListener once the dialog button is pressed.
 */
public class DeleteRecordConfirmListener3 implements DialogInterface.OnClickListener {
    public final TimeSecondaryRepsDeleteClickListener deleteListener;
    public final ExerciseSet set;
    public final int position;

    /**
     * This is a constructor for DeleteRecordConfirmListener3
     *
     * @param deleteListener the click listener that opened the dialog
     * @param set            the exercise set object
     * @param position       position in recyclerview
     */
    public DeleteRecordConfirmListener3(TimeSecondaryRepsDeleteClickListener deleteListener, ExerciseSet set, int position) {
        this.deleteListener = deleteListener;
        this.set = set;
        this.position = position;
    }

    /**
     * Deletes the specified exercise set.
     *
     * @param dialog the alert dialog
     * @param which  which button was clicked
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        // If recordId is null ignore
        if (this.set.getRecordId() == null)
            return;
        // else do process to delete the record
        ((AddSetBottomSheet) this.deleteListener.adapter.clickListener).deleteSet(deleteListener.adapter.context, this.set.getRecordId(), position);

    }
}
