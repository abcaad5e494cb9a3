/*
 * Handles the delete and edit choices in a meal item's popup menu. Both first check the public
 * status held by menuHolder.mealItemAdapter.mealsAdapter, and a "Public" plan gets a notice
 * dialog. Otherwise, delete sends the item id at this listener's position to the item adapter's
 * helper as "MealItem". Edit passes the meal position, the meal id and the menu holder's position
 * to helper.onItemChosen. Any other menu item does nothing.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.CommonUtils;

public class MealItemMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final FoodItemMenuClickListener menuHolder;
    public final View anchorView;
    public final int position;
    // constructor
    public MealItemMenuClickListener(FoodItemMenuClickListener foodItemMenuClickListener, View anchorView, int position) {
        this.menuHolder = foodItemMenuClickListener;
        this.anchorView = anchorView;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.delete:
                // The status is read from the enclosing meals adapter rather than from the item
                // adapter, so the same status governs each item of that meal.
                if (menuHolder.mealItemAdapter.mealsAdapter.publicStatus.equalsIgnoreCase("Public")) {
                    CommonUtils.showConfirmDialogWithOptions(menuHolder.mealItemAdapter.context,
                            "Your Diet Plan is now Public. \n\nYou will require permission from gym management to delete meal item.",
                            "Notice",
                            "Ok",
                            "", new MealItemMenuDeleteNoticeListener(this),
                            false, true);
                } else {
                    // The anchor view passed on is the one the popup was opened from, not a view
                    // inside the menu.
                    menuHolder.mealItemAdapter.helper.onFilterApplied(anchorView, menuHolder.mealItemAdapter.items.get(position).getItemId(), "MealItem");
                }
                break;
            case R.id.edit:
                if (menuHolder.mealItemAdapter.mealsAdapter.publicStatus.equalsIgnoreCase("Public")) {
                    CommonUtils.showConfirmDialogWithOptions(menuHolder.mealItemAdapter.context,
                            "Your Diet Plan is now Public. \n\nYou will require permission from gym management to edit meal item.",
                            "Notice",
                            "Ok",
                            "", new EditMealItemNoticeListener(this),
                            false, true);
                } else {
                    // Edit identifies the item by menuHolder.position, whereas delete uses this
                    // listener's own position field.
                    menuHolder.mealItemAdapter.helper.onItemChosen(anchorView, menuHolder.mealItemAdapter.mealPosition, menuHolder.mealItemAdapter.mealId, menuHolder.position);
                }
                break;
        }

        // Returning false tells PopupMenu the click was not consumed; this happens for every menu
        // item.
        return false;
    }
}
