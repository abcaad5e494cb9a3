/*
 * Opens a delete confirmation for a LogWOActivity set row. The row position comes from the view
 * tag, which must hold an Integer, and is handed to the confirm listener.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log;

import android.view.View;

import com.elsaro.trainerapp.utils.CommonUtils;

public class LogWODeleteClickListener implements View.OnClickListener {
    public final LogWOActivity.SetLogAdapter adapter;
    public LogWODeleteClickListener(LogWOActivity.SetLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position= (int)view.getTag();
        CommonUtils.showConfirmDialog(adapter.context, "Are you sure?",
                "Delete Set", "Yes", "No", new LogWODeleteConfirmListener(this, position));
    }
}
