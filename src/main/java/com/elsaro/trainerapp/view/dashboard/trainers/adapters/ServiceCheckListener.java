/*
 * Keeps the adapter's selected service names and ids in step with one row's checkbox. It adds the
 * row's name and id text on check and removes them on uncheck, then refreshes the bracketed string
 * copies.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.adapters;

import android.widget.CompoundButton;

public class ServiceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ServiceListAdapter.ServiceViewHolder holder;
    public final ServiceListAdapter serviceAdapter;

    public ServiceCheckListener(ServiceListAdapter serviceAdapter, ServiceListAdapter.ServiceViewHolder holder) {
        this.serviceAdapter = serviceAdapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The holder's checkbox state is read in place of isChecked. toString on the lists yields
        // text such as "[3, 7]" for ids 3 and 7, and remove drops only the first matching entry.
        if (holder.checkBox.isChecked()) {
            serviceAdapter.selectedNames.add(holder.nameText.getText().toString());
            serviceAdapter.selectedIds.add(holder.idText.getText().toString());
            serviceAdapter.selectedNamesText = serviceAdapter.selectedNames.toString();
            serviceAdapter.selectedIdsText = serviceAdapter.selectedIds.toString();
        } else {
            serviceAdapter.selectedNames.remove(holder.nameText.getText().toString());
            serviceAdapter.selectedIds.remove(holder.idText.getText().toString());
            serviceAdapter.selectedNamesText = serviceAdapter.selectedNames.toString();
            serviceAdapter.selectedIdsText = serviceAdapter.selectedIds.toString();
        }
    }
}
