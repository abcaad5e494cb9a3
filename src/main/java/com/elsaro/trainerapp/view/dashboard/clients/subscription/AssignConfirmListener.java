/*
 * Dialog click handler that, for any button pressed, opens the subscription list for the
 * activity's clientId and then closes the assigning screen.
 */
package com.elsaro.trainerapp.view.dashboard.clients.subscription;

import android.content.DialogInterface;
import android.content.Intent;

public class AssignConfirmListener implements DialogInterface.OnClickListener {
    public final AssignSubscriptionActivity activity;

    public AssignConfirmListener(AssignSubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        Intent intent = new Intent(activity, UserSubscriptionsActivity.class);
        intent.putExtra("clientId",activity.clientId);
        activity.startActivity(intent);
        // Finishing here removes the assigning screen from the back stack, so Back from the list
        // does not return to it.
        activity.finish();
    }
}
