package com.elsaro.trainerapp.view.dashboard.clients.measurements;

import android.content.DialogInterface;

/**
 * Dialog button handler for the delete confirmation; it acts on the measurement list activity
 * through host.activity.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener
{

    public final ClientShowMeasurementListActivity.DeleteClickListener host;

    public DeleteConfirmListener(ClientShowMeasurementListActivity.DeleteClickListener safeDispatchOnClickListener)
    {
        host = safeDispatchOnClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Only the positive button deletes: loadMeasurements is called in "delete" mode with the
        // selected id. Any other button just closes the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE)
        {

            host.activity.listMode = "delete";
            host.activity.loadMeasurements(host.activity.clientId, host.activity.page, "delete", host.activity.selectedMeasurementId);
        }
        else
        {
            dialog.dismiss();
        }
    }
}
