/*
 * Handles the choice made in an item list row's popup menu. Delete or edit is forwarded to the
 * adapter's action helper, together with that row's name, subtitle, list type, string id and
 * position.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.adapters;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;

public class ActionMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ActionMenuOpenListener openListener;
    public final View anchor;
    public final int position;

    public ActionMenuItemClickListener(ActionMenuOpenListener openListener, View anchor, int position) {
        this.openListener = openListener;
        this.anchor = anchor;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Menu ids other than delete and edit fall through without calling the helper.
        switch (item.getItemId()) {
            case R.id.action_delete:
                // Both cases pass the same arguments except the action word "delete" or "edit".
                // The remaining text arguments are sent empty, and the row position goes in as the
                // numeric argument.
                openListener.adapter.actionHelper.onAdvancedFilter(anchor,
                        openListener.adapter.names.get(position),
                        openListener.adapter.subtitles.get(position),
                        openListener.adapter.type, "delete",
                        openListener.adapter.stringIds.get(position),
                        "", "", "", position, "");
                break;
            case R.id.action_edit:
                openListener.adapter.actionHelper.onAdvancedFilter(anchor,
                        openListener.adapter.names.get(position),
                        openListener.adapter.subtitles.get(position),
                        openListener.adapter.type, "edit",
                        openListener.adapter.stringIds.get(position),
                        "", "", "", position, "");
                break;
        }
        // Returning false tells the popup menu the click was not consumed.
        return false;
    }
}
