package com.elsaro.trainerapp.view.dashboard.workout.log;

import android.content.DialogInterface;

public class ExerciseLogDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ExerciseLogDeleteClickListener holder;
    public final int position;

    public ExerciseLogDeleteConfirmListener(ExerciseLogDeleteClickListener holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    /**
     * A null record id matches the empty branch, so confirming this dialog does nothing either
     * way.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(holder.holder.logs.get(position).getRecordId() == null){
        }
    }
}
