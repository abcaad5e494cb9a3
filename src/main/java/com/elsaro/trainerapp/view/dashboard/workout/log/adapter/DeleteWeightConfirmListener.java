/*
 * Runs when the weight delete confirmation dialog is clicked and passes the entry's record id to
 * the adapter's ShareSender through sendMessage. The SetLogDO is captured when the dialog opens,
 * so rebinding the row afterwards does not change which entry is sent.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.workout.logs.SetLogDO;

/**
 * Listener class on click yes in dialog of confirm delete
 */
public class DeleteWeightConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteWeightClickListener parent;
    public final SetLogDO setLog;

    public DeleteWeightConfirmListener(DeleteWeightClickListener parent, SetLogDO setLog) {
        this.parent = parent;
        this.setLog = setLog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null record id ends the click here without calling the ShareSender.
        if (setLog.getRecordId() == null) {
            return;
        }
        parent.adapter.setLogService.sendMessage(parent.adapter.context, setLog.getRecordId());
    }
}
