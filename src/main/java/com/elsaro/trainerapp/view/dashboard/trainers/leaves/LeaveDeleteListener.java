/*
 * Handles the buttons of a confirm dialog for cancelling one leave. Only the positive button acts:
 * it asks the activity's trainerBO to cancel the leave with the stored id and shows the activity's
 * progress indicator, which LeavesListActivity dismisses in onLeaveCancelled or onRequestFailed.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.leaves;

import android.content.DialogInterface;

import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.AppLog;

public class LeaveDeleteListener implements DialogInterface.OnClickListener {

    public final LeavesListActivity activity;
    public final String leaveId;

    public LeaveDeleteListener(LeavesListActivity activity, String leaveId) {
        this.activity = activity;
        this.leaveId = leaveId;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            try {
                activity.trainerBO.cancelLeave(leaveId);
                CommonUtils.showProgress(activity);
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }
    }
}
