/*
 * Opens the edit/delete popup menu for a meal item row, anchored on that row's edit button, and
 * passes the chosen item and row index to a MealItemMenuListener.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet;

import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;

public class MealItemMenuOpener implements View.OnClickListener {

    public final MealItemListFragment.MealItemAdapter adapter;
    public final MealItemListFragment.MealItemAdapter.MealItemViewHolder viewHolder;

    public MealItemMenuOpener(MealItemListFragment.MealItemAdapter mealItemAdapter, MealItemListFragment.MealItemAdapter.MealItemViewHolder holder) {
        adapter = mealItemAdapter;
        viewHolder = holder;
    }

    @Override
    public void onClick(View view) {
        // The index comes from the tag set at bind time and is captured now, so the menu acts on
        // this row.
        final int position = (int) view.getTag();
        PopupMenu popupMenu = new PopupMenu(adapter.context, viewHolder.editButton);
        popupMenu.inflate(R.menu.edit_delete_menu);
        popupMenu.setOnMenuItemClickListener(new MealItemMenuListener(this, view, position));
        popupMenu.show();
    }
}
