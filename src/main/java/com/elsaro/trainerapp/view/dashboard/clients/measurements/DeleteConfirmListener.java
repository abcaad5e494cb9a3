package com.elsaro.trainerapp.view.dashboard.clients.measurements;

import android.content.DialogInterface;

/**
 * Dialog button handler for the delete confirmation; it acts on the measurement list activity
 * through host.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener
{

    public final ClientShowMeasurementListActivity host;

    public DeleteConfirmListener(ClientShowMeasurementListActivity activity)
    {
        host = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Only the positive button deletes: loadMeasurements is called in "delete" mode with the
        // selected id. Any other button just closes the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE)
        {

            host.listMode = "delete";
            host.loadMeasurements(host.clientId, host.page, "delete", host.selectedMeasurementId);
        }
        else
        {
            dialog.dismiss();
        }
    }
}
