/*
 * When the delete dialog reports a click, sends a delete request for the set at the captured
 * position, using the adapter's client id and the shared auth token. It then shows a progress
 * indicator.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log;

import android.content.DialogInterface;

import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.workout.bo.GenericResponseCallback;
import com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutRepository;

public class LogWODeleteConfirmListener implements DialogInterface.OnClickListener {
    public final LogWODeleteClickListener clickListener;
    public final int position;

    public LogWODeleteConfirmListener(LogWODeleteClickListener clickListener, int position) {
        this.clickListener = clickListener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is not read. A row with no record id has nothing to send, so nothing
        // is queued.
        if(clickListener.adapter.setLogs.get(position).getRecordId() == null){
            return;
        }else{
            LogWOActivity.SetLogAdapter adapter = clickListener.adapter;
            LogWOActivity activity = adapter.activity;
            String recordId = adapter.setLogs.get(position).getRecordId();
            String clientId = clickListener.adapter.clientId;
            // The repository is built from the activity and its class name and passed to
            // GenericResponseCallback, which receives the queued call's reply.
            WorkoutRepository repository = new WorkoutRepository(activity, activity.getClass().getName());
            WorkoutRepository.workoutApi.deleteSet(CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientId, recordId)
                    .enqueue(new GenericResponseCallback(repository));
            CommonUtils.showProgress(activity);
        }
    }
}
