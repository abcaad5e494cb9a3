package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.view.View;

/**
 * Passes the tapped item's name as the sort key and its value as the search text to the adapter's
 * listener.
 */
public class FilterClickListener implements View.OnClickListener {
    public final SortAdapter adapter;

    public FilterClickListener(SortAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        // The tag must be an Integer position set on the view when it was bound.
        int position = (int) v.getTag();
        adapter.sortKey = adapter.items.get(position).getName();
        adapter.searchText = adapter.items.get(position).getValue();
        adapter.listener.onFilterApplied(v, adapter.sortKey, adapter.searchText);
    }
}
