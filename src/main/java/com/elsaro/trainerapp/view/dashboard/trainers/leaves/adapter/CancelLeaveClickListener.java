/*
 * Handles a tap on a leave row's cancel button: it takes the row position from the button's tag,
 * finds that leave in the adapter's list, and opens a Yes/No confirmation dialog whose answer goes
 * to a LeaveDeleteListener built from the host activity and the leave id.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.leaves.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.TrainerLeaveListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.leaves.LeaveDeleteListener;
import com.elsaro.trainerapp.view.dashboard.trainers.leaves.LeavesListActivity;

public class CancelLeaveClickListener implements View.OnClickListener {
    public final LeavesAdapter owner;

    public CancelLeaveClickListener(LeavesAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The tag is the position that LeavesAdapter.onBindViewHolder stored on this button.
        int position = (Integer) v.getTag();
        TrainerLeaveListDO.Leaves leave = owner.leaves.get(position);
        LeavesAdapter.LeaveActionListener listener = owner.listener;
        String leaveId = leave.getLeaveId();
        // The adapter's listener must be the LeavesListActivity, or this cast throws
        // ClassCastException before the try below.
        LeavesListActivity activity = (LeavesListActivity) listener;
        // Ask for confirmation before cancelling the leave
        try {
            CommonUtils.showConfirmDialog(activity, "Are you sure you want to cancel this requested leave?", "Cancel", "Yes", "No",
                    new LeaveDeleteListener(activity, leaveId));
        } catch (Exception e) {
            // If the dialog can't be shown, the error is only logged and the leave stays as it is.
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
