package com.elsaro.trainerapp.view.dashboard.trainers.adapters;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;

/**
 * Handles the row's popup menu and forwards delete or edit to the list's action listener, with the
 * row's name, subtitle, list type and id.
 */
public class ActionMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ActionMenuOpenListener adapter;
    public final View anchor;
    public final int position;

    public ActionMenuItemClickListener(ActionMenuOpenListener adapter, View anchor, int position) {
        this.adapter = adapter;
        this.anchor = anchor;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                // The three empty strings and the final empty string are passed unused for these
                // actions; the position lets the listener find the row.
                adapter.adapter.actionHelper.onAdvancedFilter(anchor,
                        adapter.adapter.names.get(position),
                        adapter.adapter.subtitles.get(position),
                        adapter.adapter.type, "delete",
                        adapter.adapter.stringIds.get(position),
                        "", "", "", position, "");
                break;
            case R.id.action_edit:
                adapter.adapter.actionHelper.onAdvancedFilter(anchor,
                        adapter.adapter.names.get(position),
                        adapter.adapter.subtitles.get(position),
                        adapter.adapter.type, "edit",
                        adapter.adapter.stringIds.get(position),
                        "", "", "", position, "");
                break;
        }
        // Returning false does not mark the menu event as handled.
        return false;
    }
}
