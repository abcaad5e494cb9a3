/*
 * Handles the confirm button of the client filter dialog. It reads the chosen subscription key and
 * search text from the sort adapter, updates the client list screen's search box, filter banner
 * and filter field, and reloads clients from page 1. The dialog is dismissed afterwards in both
 * cases.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import com.android.tools.r8.StringOps;

import android.app.AlertDialog;
import android.view.View;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppPrefs;

public class ApplyFilterClickListener implements View.OnClickListener {
    public final ClientsListActivity activity;
    public final com.elsaro.trainerapp.view.dashboard.clients.adapters.SortAdapter subscriptionFilter;
    public final AlertDialog dialog;

    public ApplyFilterClickListener(ClientsListActivity activity, com.elsaro.trainerapp.view.dashboard.clients.adapters.SortAdapter subscriptionFilter, AlertDialog dialog) {
        this.activity = activity;
        this.subscriptionFilter = subscriptionFilter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An empty sort key means no subscription was chosen, so the else branch removes any
        // filter; a non-empty key applies the adapter's search text as the filter.
        if (!subscriptionFilter.sortKey.equalsIgnoreCase("")) {
            activity.searchInput.setText(subscriptionFilter.searchText);
            activity.filterInfoText.setText("Showing only those " + activity.getApplicationContext().getResources().getString(R.string.menu_clients) + " whose subscription is " + subscriptionFilter.sortKey.toLowerCase());
            activity.filter = subscriptionFilter.searchText;
            activity.filterInfoLayout.setVisibility(View.VISIBLE);
            // Clearing the list and resetting to page 1 makes the reload start from scratch under
            // the new filter, rather than continuing from the current page.
            activity.clients.clear();
            activity.page = 1;
            // The trainer id comes from shared preferences and falls back to "0" if it is unset;
            // the query is the trimmed search box text just set above.
            activity.loadClients(AppPrefs.getInstance().getString("TRAINER_ID", "0"), activity.page,
                    StringOps.getTrimmedText(activity.searchInput), activity.searchTerm);
        } else {
            // Both the banner and the filter are cleared, and the list is reloaded from page 1
            // with an empty query.
            activity.filterInfoLayout.setVisibility(View.GONE);
            activity.clients.clear();
            activity.filter = "";
            activity.page = 1;
            activity.loadClients(AppPrefs.getInstance().getString("TRAINER_ID", "0"), activity.page, "", activity.searchTerm);
        }
        dialog.dismiss();
    }
}
