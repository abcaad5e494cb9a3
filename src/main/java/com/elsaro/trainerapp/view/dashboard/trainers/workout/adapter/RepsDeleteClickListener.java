/*
 * Delete handler for reps rows. It takes the row position from the tapped view's tag, fetches that
 * ExerciseSet from adapter.sets and hands both to a DeleteRowConfirmListener, shown through a
 * Yes/No CommonUtils dialog.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.CommonUtils;

/**
 * Always shows the delete confirmation, whether or not the set has a record id.
 */
public class RepsDeleteClickListener implements View.OnClickListener {

    public final ExerciseSetAdapter adapter;

    public RepsDeleteClickListener(ExerciseSetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The row index has to be stored as the view tag during binding for this cast to work.
        int position = (int) view.getTag();
        // This method removes nothing itself; the set and position go to the dialog listener.
        ExerciseSet item = adapter.sets.get(position);
        CommonUtils.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set",
                "Yes", "No", new DeleteRowConfirmListener(RepsDeleteClickListener.this, item, position));
    }
}
