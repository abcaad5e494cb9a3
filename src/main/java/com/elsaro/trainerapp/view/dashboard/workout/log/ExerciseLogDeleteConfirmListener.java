/*
 * Dialog-button listener created by ExerciseLogDeleteClickListener. It keeps the tapped row
 * position and reaches the adapter's logs through that click listener when a dialog button is
 * pressed.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log;

import android.content.DialogInterface;

public class ExerciseLogDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ExerciseLogDeleteClickListener clickListener;
    public final int position;

    public ExerciseLogDeleteConfirmListener(ExerciseLogDeleteClickListener clickListener, int position) {
        this.clickListener = clickListener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(clickListener.adapter.logs.get(position).getRecordId() == null){
        }
    }
}
