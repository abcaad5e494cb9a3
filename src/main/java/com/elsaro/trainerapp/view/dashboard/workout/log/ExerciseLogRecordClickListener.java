/*
 * On a row tap, copies that set log's record id into the hosting ExerciseLogActivity's recordId;
 * the adapter's context must be that activity, or the cast throws ClassCastException.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log;

import android.view.View;

public class ExerciseLogRecordClickListener implements View.OnClickListener{
    public final ExerciseLogActivity.SetLogAdapter adapter;

    public ExerciseLogRecordClickListener(ExerciseLogActivity.SetLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position= (int)view.getTag();
        ((ExerciseLogActivity) adapter.context).recordId = adapter.logs.get(position).getRecordId();
    }
}
