/*
 * On a row tap, stores that set log's record id as the activity's setId and fills the activity's
 * input fields from the same log, using the position held in the view tag.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log;

import android.view.View;

public class LogWOSetClickListener implements View.OnClickListener{
    public final LogWOActivity.SetLogAdapter holder;
    public LogWOSetClickListener(LogWOActivity.SetLogAdapter holder) {
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        int position= (int)view.getTag();
        holder.activity.setId = holder.setLogs.get(position).getRecordId();
        holder.activity.fillInputs(holder.setLogs.get(position));
    }
}
