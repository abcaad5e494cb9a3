/*
 * Handles a delete tap on a set row of ExerciseLogActivity's adapter. It reads the row position
 * from the view tag, which must hold an Integer, and opens a confirm dialog whose listener carries
 * that position.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log;

import android.view.View;

import com.elsaro.trainerapp.utils.CommonUtils;

public class ExerciseLogDeleteClickListener implements View.OnClickListener{
    public final ExerciseLogActivity.SetLogAdapter adapter;

    public ExerciseLogDeleteClickListener(ExerciseLogActivity.SetLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        CommonUtils.showConfirmDialog(adapter.context, "Are you sure?",
                "Delete Set", "Yes", "No", new ExerciseLogDeleteConfirmListener(this, position));
    }
}
