/*
 * Opens a delete confirmation for the set at the tapped position, but only when that set already
 * has a non-null, non-empty record id; otherwise the tap does nothing.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.CommonUtils;

/**
 * Asks for confirmation before deleting the set at the tapped row; the row position comes from the
 * view tag.
 */
public class DistancePaceRepsDeleteClickListener implements View.OnClickListener {
    public final ExerciseSetAdapter adapter;
    public final ExerciseSet set;

    public DistancePaceRepsDeleteClickListener(ExerciseSetAdapter adapter, ExerciseSet set) {
        this.adapter = adapter;
        this.set = set;
    }

    @Override
    public void onClick(View view) {
        // The tag must hold an Integer index that is still valid in adapter.sets, or the cast or
        // get throws.
        int position = (int) view.getTag();
        ExerciseSet item = adapter.sets.get(position);
        // Both checks are made on the tapped item.
        if (item.getRecordId() != null && !item.getRecordId().equalsIgnoreCase("")) {
            CommonUtils.showConfirmDialog(adapter.context,
                    "Are you sure?", "Delete Set", "Yes", "No",
                    new DeleteRecordClickListener2(this, item, position));
        }
    }
}
