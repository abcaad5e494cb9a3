/*
 * Opens the edit/delete popup menu for one item list row, anchored at that holder's more icon. It
 * hands the row position to ActionMenuItemClickListener, which performs the chosen action.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.adapters;

import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;

public class ActionMenuOpenListener implements View.OnClickListener {
    public final ItemListAdapter adapter;
    public final ItemListAdapter.ItemViewHolder holder;

    public ActionMenuOpenListener(ItemListAdapter adapter, ItemListAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read from the tag set during binding, so it matches the row this icon
        // was last bound to.
        int position = (Integer) view.getTag();
        PopupMenu popup = new PopupMenu(adapter.context, holder.moreIcon);
        popup.inflate(R.menu.menu_item_edit);
        // The clicked view, not the menu anchor, is what later reaches the action helper as the
        // anchor view.
        popup.setOnMenuItemClickListener(new ActionMenuItemClickListener(this, view, position));
        popup.show();
    }
}
