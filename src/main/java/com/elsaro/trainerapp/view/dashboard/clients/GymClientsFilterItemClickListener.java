/*
 * Applies or clears a sort/filter entry from the clients filter dialog. It updates the activity's
 * filter state and label visibility, reloads the clients from page 1, and always closes the
 * dialog.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.view.View;

import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.adapters.SortAdapter;

public class GymClientsFilterItemClickListener implements View.OnClickListener {
    public final GymClientsActivity activity;
    public final SortAdapter item;

    public GymClientsFilterItemClickListener(GymClientsActivity activity, SortAdapter item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // An empty key clears the filter
        if (!item.sortKey.equalsIgnoreCase("")) {
            // The label gets the entry's searchText, while the status line gets its sortKey, and
            // searchText becomes the filter code sent to loadClients.
            activity.filterNameText.setText(item.searchText);
            activity.filterStatusText.setText("Showing only " + item.sortKey);
            activity.filterCode = item.searchText;
            CommonUtils.showViews(activity.filterLayout);
            activity.gymClients.clear();
            activity.actionType = "";
            activity.pageNumber = 1;
            activity.loadClients(activity.searchQuery, activity.pageNumber, activity.filterCode, activity.actionType,
                    activity.planStatus, activity.selectedClientIds, activity.planId, activity.extraFilter,
                    activity.planFilter, activity.scheduledDate, activity.batchId);
        } else {
            // The clear branch hides the filter bar and empties filterCode. Like the other branch,
            // it resets the list, actionType and page before reloading.
            CommonUtils.hideViews(activity.filterLayout);
            activity.gymClients.clear();
            activity.filterCode = "";
            activity.actionType = "";
            activity.pageNumber = 1;
            activity.loadClients(activity.searchQuery, activity.pageNumber, activity.filterCode, activity.actionType,
                    activity.planStatus, activity.selectedClientIds, activity.planId, activity.extraFilter,
                    activity.planFilter, activity.scheduledDate, activity.batchId);
        }
        // Reached from both branches, so the dialog closes whether a filter was set or cleared.
        activity.filterDialog.dismiss();
    }
}
