/*
 * Handles the remove tap on a row with weight: the tag's position fetches the ExerciseSet from
 * adapter.sets, and a Yes/No dialog opens with a DeleteRecordClickListener3 holding this listener,
 * the set and that position. Nothing is removed here; the confirm listener acts on the answer.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.CommonUtils;

/**
 * Opens a delete confirmation for the set whose adapter position is stored in the clicked view's
 * tag.
 */
public class ExerciseRepsTimeWeightDeleteClickListener implements View.OnClickListener{
    public final ExerciseSetAdapter adapter;

    public ExerciseRepsTimeWeightDeleteClickListener(ExerciseSetAdapter adapter){
        this.adapter= adapter;
    }

    @Override
    public void onClick(View v) {

        // The tag must be an Integer that is a valid index into adapter.sets, or the cast or the
        // get throws.
        final int position = (int)v.getTag();
        ExerciseSet set = adapter.sets.get(position);
        CommonUtils.showConfirmDialog(adapter.context,"Are you sure?","Delete Set","Yes","No",new DeleteRecordClickListener3(this,set,position));
    }
}
