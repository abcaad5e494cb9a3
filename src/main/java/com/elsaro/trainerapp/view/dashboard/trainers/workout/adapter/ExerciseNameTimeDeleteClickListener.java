/*
 * Handles the remove tap on a set row: the tapped view's tag gives the position, that ExerciseSet
 * is fetched from adapter.sets, and a Yes/No dialog opens through CommonUtils. A
 * DeleteRecordConfirmListener built with this listener, the set and the position receives the
 * answer, so this class itself never removes anything.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.CommonUtils;

/**
 * Click handler for a set row's remove button. It shows a confirmation dialog and hands the tapped
 * set and its position to the dialog listener.
 */
public class ExerciseNameTimeDeleteClickListener implements View.OnClickListener {
    public final ExerciseSetAdapter adapter;
    public ExerciseNameTimeDeleteClickListener(ExerciseSetAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {
        // The view tag must hold the row's adapter position as an Integer, or the cast fails. The
        // position is read when the click happens, not when the listener was bound.
        int position = (int) view.getTag();
        // A tag past the end of adapter.sets throws IndexOutOfBoundsException here, before any
        // dialog is shown.
        ExerciseSet set = adapter.sets.get(position);
        CommonUtils.showConfirmDialog(
                adapter.context,
                "Are you sure?",
                "Delete Set",
                "Yes",
                "No",
                new DeleteRecordConfirmListener(this, set, position)
        );
    }
}
