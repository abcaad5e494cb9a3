/*
 * Turns a tap on a set's delete control into a Yes/No dialog. The chosen set and its position are
 * handed to SetDeleteConfirmListenerTwo, along with this listener.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.CommonUtils;

/**
 * Reads the set at the tagged position and asks for confirmation before
 * SetDeleteConfirmListenerTwo deletes it.
 */
public class DistancePaceDeleteClickListener implements View.OnClickListener{
    /**
     * Read on each click for its sets list and context; nothing is cached, so the set is looked up
     * at tap time.
     */
    public final ExerciseSetAdapter adapter;


    public DistancePaceDeleteClickListener(ExerciseSetAdapter adapter){
        this.adapter= adapter;
    }

    @Override
    public void onClick(View v) {

        // The tag must be an Integer index into adapter.sets that is still valid when the click
        // happens.
        final int position = (int)v.getTag();
        ExerciseSet set = adapter.sets.get(position);
        CommonUtils.showConfirmDialog(adapter.context,"Are you sure?","Delete Set","Yes","No",new SetDeleteConfirmListenerTwo(this,set,position));
    }
}
