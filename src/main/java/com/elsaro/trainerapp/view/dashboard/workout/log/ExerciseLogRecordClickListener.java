package com.elsaro.trainerapp.view.dashboard.workout.log;

import android.view.View;

/**
 * Stores the tapped set's record id on the activity. The view tag must hold the adapter position
 * as an Integer.
 */
public class ExerciseLogRecordClickListener implements View.OnClickListener{
    public final ExerciseLogActivity.SetLogAdapter holder;

    public ExerciseLogRecordClickListener(ExerciseLogActivity.SetLogAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position= (int)view.getTag();
        ((ExerciseLogActivity) holder.context).recordId = holder.logs.get(position).getRecordId();
    }
}
