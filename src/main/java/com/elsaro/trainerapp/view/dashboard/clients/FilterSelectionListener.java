/*
 * Reacts to the filter choice made in an item list shown inside a dialog on the client list
 * screen. The chosen key and query update the search box, filter banner and filter field, then the
 * client list is cleared and reloaded from page 1. Only the filter callback of ItemActionListener
 * does anything here.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import com.android.tools.r8.StringOps;

import android.app.AlertDialog;
import android.view.View;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.ItemActionListener;

public class FilterSelectionListener implements ItemActionListener {
    public final ClientsListActivity activity;
    public final AlertDialog dialog;

    public FilterSelectionListener(ClientsListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The current query is used both as the visible search text and as the stored filter, and the
     * trimmed search box text becomes the query passed to loadClients.
     */
    @Override
    public void onFilterApplied(View view, String selectedKey, String currentQuery) {
        activity.searchInput.setText(currentQuery);
        activity.filterInfoText.setText("Showing " + activity.getApplicationContext().getResources().getString(R.string.menu_clients) + " those " + activity.getApplicationContext().getResources().getString(R.string.menu_clients) + " whose subscription is " + selectedKey);
        activity.filter = currentQuery;
        activity.filterInfoLayout.setVisibility(View.VISIBLE);
        // The list is cleared and the page reset before loading, so results of the new filter are
        // not mixed with earlier pages.
        activity.clients.clear();
        activity.page = 1;
        activity.loadClients(AppPrefs.getInstance().getString("TRAINER_ID", "0"), activity.page,
                StringOps.getTrimmedText(activity.searchInput), activity.searchTerm);
        dialog.dismiss();
    }

    /**
     * Item toggles, advanced filters and option choices are ignored by this listener.
     */
    @Override
    public void onItemToggled(View v, String itemId, String itemTitle, boolean isChecked) {

    }

    @Override
    public void onAdvancedFilter(View view, String name, String status, String image, String category,
                                 String id, String mobile, String email, String joiningDate, int position, String subscription) {

    }

    @Override
    public void onItemChosen(View view, int optionNumber, String optionValue, int position) {

    }

}
