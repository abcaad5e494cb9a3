/*
 * Asks for confirmation before deleting the set row whose position is in the clicked view's tag.
 * Only a set with a non-empty record id gets the "Delete Set" dialog. The answer goes to
 * DeleteRecordConfirmListener3, which receives this listener, the set and the position.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.CommonUtils;

/**
 * Delete handler for a set row that asks for confirmation before deleting.
 */
public class TimeSecondaryRepsDeleteClickListener implements View.OnClickListener {

    public final ExerciseSetAdapter adapter;
    public final ExerciseSet exerciseSet;

    public TimeSecondaryRepsDeleteClickListener(ExerciseSetAdapter adapter, ExerciseSet exerciseSet) {
        this.adapter = adapter;
        this.exerciseSet = exerciseSet;
    }

    @Override
    public void onClick(View v) {

        // The position comes from the view tag, and the set checked below is the one at that
        // position.
        int position = (int) v.getTag();
        ExerciseSet set = adapter.sets.get(position);
        // No confirmation is shown and nothing happens for a set without a record id.
        if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
            // Nothing is removed here. The set and position are passed on to
            // DeleteRecordConfirmListener3, and the method returns right after showing the dialog.
            CommonUtils.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new DeleteRecordConfirmListener3(this, set, position));
            return;
        }
    }
}
