/*
 * Handles the delete icon of a row. It reads the row index from the clicked view's tag and looks
 * up that set in adapter.sets. When the set has a non-empty record id, it shows a Yes/No dialog
 * whose confirm handler is a RemoveRecordClickListener2, given this listener, the set and the
 * position.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.CommonUtils;

/**
 * Opens a delete confirmation only for a set that has a saved record id.
 */
public class DistanceSecondaryRepsDeleteClickListener implements View.OnClickListener{
    /**
     * Source of the context for the dialog and of the sets list indexed by the tag.
     */
    public final ExerciseSetAdapter adapter;
    public final ExerciseSet set;


    public DistanceSecondaryRepsDeleteClickListener(ExerciseSetAdapter adapter,ExerciseSet set){
        this.adapter= adapter;
        this.set = set;
    }

    @Override
    public void onClick(View v) {

        // The position comes from the view tag. The set looked up here shadows the field set.
        final int position = (int)v.getTag();
        ExerciseSet set = adapter.sets.get(position);

        // Only offer deletion for sets that already have a record id
        if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase(""))
            CommonUtils.showConfirmDialog(adapter.context,"Are you sure?","Delete Set","Yes","No",new RemoveRecordClickListener2(this,set,position));
    }
}
