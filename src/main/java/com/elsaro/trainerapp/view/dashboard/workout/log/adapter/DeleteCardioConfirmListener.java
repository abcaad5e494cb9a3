/*
 * Runs when the cardio delete confirmation dialog is clicked and passes the entry's record id to
 * the adapter's ShareSender through sendMessage. The SetLogDO is captured when the dialog opens,
 * so rebinding the row afterwards does not change which entry is sent.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.workout.logs.SetLogDO;

/**
 * Listener class on click yes in dialog of confirm delete
 */
public class DeleteCardioConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteCardioClickListener parent;
    public final SetLogDO setLog;

    public DeleteCardioConfirmListener(DeleteCardioClickListener clickListener, SetLogDO setLog) {
        this.parent = clickListener;
        this.setLog = setLog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // A null record id ends the click here without calling the ShareSender.
        if (setLog.getRecordId() == null) {
            return;
        }
        parent.adapter.setLogService.sendMessage(parent.adapter.context, setLog.getRecordId());
    }
}
