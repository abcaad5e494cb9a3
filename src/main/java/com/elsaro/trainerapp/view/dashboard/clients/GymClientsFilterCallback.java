/*
 * Reacts to a filter chosen in the clients filter dialog. It applies the filter to the activity,
 * reloads the client list from the first page with the activity's other current filters, then
 * closes the dialog. The other three callbacks of the interface are left empty, so toggles,
 * choices and advanced filters sent here have no effect.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.view.View;

import com.elsaro.trainerapp.utils.ItemActionListener;

public class GymClientsFilterCallback implements ItemActionListener {

    public final GymClientsActivity activity;

    public GymClientsFilterCallback(GymClientsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterApplied(View view, String filterName, String filterCode) {
        // The filter label shows the code, while the status line uses the readable name.
        activity.filterNameText.setText(filterCode);
        activity.filterStatusText.setText("Showing only "+filterName);
        activity.filterCode = filterCode;
        // The list is cleared and the page reset to 1 before loading, so results start fresh from
        // the first page with actionType emptied.
        activity.gymClients.clear();
        activity.pageNumber = 1;
        activity.actionType = "";
        activity.loadClients(activity.searchQuery, activity.pageNumber, activity.filterCode,
                activity.actionType, activity.planStatus, activity.selectedClientIds, activity.planId, activity.extraFilter,
                activity.planFilter, activity.scheduledDate, activity.batchId);
        // The dialog is closed only after the reload request has been made.
        activity.filterDialog.dismiss();
    }

    @Override
    public void onItemToggled(View view, String adapterTag, String itemValue, boolean isChecked) {

    }

    @Override
    public void onItemChosen(View view, int position, String selectedValue, int value) {

    }

    @Override
    public void onAdvancedFilter(View view, String firstValue, String secondValue, String thirdValue,
            String fourthValue, String fifthValue, String sixthValue, String seventhValue, String eighthValue,
            int position, String lastValue) {

    }
}
