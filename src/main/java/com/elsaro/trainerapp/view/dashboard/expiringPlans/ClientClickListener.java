/*
 * Opens a client's profile screen when an expiring-plan row is tapped, finding the client by the
 * position stored in the row's tag.
 */
package com.elsaro.trainerapp.view.dashboard.expiringPlans;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.clients.ExpiringPlanClientListDO;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;

public class ClientClickListener implements View.OnClickListener {

    public final ExpiringPlanClientAdapter adapter;


    public ClientClickListener(ExpiringPlanClientAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position set when the row was bound, and the client's user id is
        // passed as the "clientUserId" extra.
        int position =  (int) v.getTag();
        final ExpiringPlanClientListDO.TrainerClient client = adapter.clients.get(position);
        Intent intent = new Intent(adapter.context, NewClientProfileActivity.class);
        intent.putExtra("clientUserId", client.getCustomerUserId());
        adapter.context.startActivity(intent);
    }
}
