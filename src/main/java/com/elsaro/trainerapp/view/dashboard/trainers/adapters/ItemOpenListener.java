/*
 * Forwards a label tap in the item list to the adapter's action helper with the row's name,
 * subtitle and list type. The action and id are empty, and position 0 is passed rather than the
 * tapped row's position.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.adapters;

import android.view.View;

public class ItemOpenListener implements View.OnClickListener {
    public final ItemListAdapter adapter;

    public ItemOpenListener(ItemListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        adapter.actionHelper.onAdvancedFilter(view, adapter.names.get(position),
                adapter.subtitles.get(position),
                adapter.type, "",
                "",
                "", "", "", 0, "");
    }
}
