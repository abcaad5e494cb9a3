package com.elsaro.trainerapp.view.dashboard.workout.log;

import android.view.View;

import com.elsaro.trainerapp.utils.CommonUtils;

/**
 * Asks for confirmation before deleting a set. The view tag carries the set's adapter position.
 */
public class ExerciseLogDeleteClickListener implements View.OnClickListener{
    public final ExerciseLogActivity.SetLogAdapter holder;

    public ExerciseLogDeleteClickListener(ExerciseLogActivity.SetLogAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        CommonUtils.showConfirmDialog(holder.context, "Are you sure?",
                "Delete Set", "Yes", "No", new ExerciseLogDeleteConfirmListener(this, position));
    }
}
