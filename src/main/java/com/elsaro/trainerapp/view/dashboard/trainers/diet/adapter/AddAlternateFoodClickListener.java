/*
 * Handles a tap on a meal item's alternate-food label in one of three ways. If the owning meals
 * adapter's publicStatus equals "Public" in any letter case, it only shows a notice dialog, which
 * DismissDialogListener closes. Otherwise, if the item already has alternate foods, it passes the
 * meal position, tapped index, alternate list, item id and screen type to the meals adapter's
 * alternateFoodListener. If the item has none, it opens FoodItemListActivity for that meal and
 * item.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.diet.FoodItemListActivity;

/**
 * Handles adding or viewing alternate foods for a meal item.
 * Behavior differs based on diet public status and existing alternate foods.
 */
public class AddAlternateFoodClickListener implements View.OnClickListener {
    /**
     * Item adapter that supplies the context, items, meal position, screen type and outer meals
     * adapter read on each tap.
     */
    public final DietMealsAdapter.MealItemAdapter itemAdapter;
    public final int position;
    public AddAlternateFoodClickListener(DietMealsAdapter.MealItemAdapter itemAdapter, int position) {
        this.itemAdapter = itemAdapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // Row index from the view tag, which MealItemAdapter sets to the bound position before
        // attaching this listener.
        final int clickedPosition = ((Integer)view.getTag());

        if(itemAdapter.mealsAdapter.publicStatus.equalsIgnoreCase("Public")){
            CommonUtils.showConfirmDialogWithOptions(itemAdapter.context, "Your Diet Plan is now Public. \n\nYou will require permission from gym management to add new meal item.", "Notice", "Ok", "", new DismissDialogListener(this), false, true);
        }else {
            // A null alternate list and an empty one both fall through to opening the food list.
            if(itemAdapter.items.get(position).getAlternateFoods()!= null && itemAdapter.items.get(position).getAlternateFoods().size()>0){
                itemAdapter.mealsAdapter.alternateFoodListener.onAlternateSelected(itemAdapter.mealPosition, clickedPosition, itemAdapter.items.get(clickedPosition).getAlternateFoods(), itemAdapter.items.get(clickedPosition).getItemId(), itemAdapter.screenType);
            }else {
                // The intent is stored in the shared foodItemIntent field and then started;
                // "parentId" is the tapped item's id, and the client id is sent under both
                // "clientId" and "customerUserId".
                itemAdapter.mealsAdapter.foodItemIntent = new Intent(itemAdapter.context, FoodItemListActivity.class);
                itemAdapter.mealsAdapter.foodItemIntent.putExtra("mealId", itemAdapter.mealsAdapter.mealList.get(itemAdapter.mealPosition).getMealId());
                itemAdapter.mealsAdapter.foodItemIntent.putExtra("parentId", itemAdapter.items.get(clickedPosition).getItemId());
                itemAdapter.mealsAdapter.foodItemIntent.putExtra("clientId", itemAdapter.mealsAdapter.clientId);
                itemAdapter.mealsAdapter.foodItemIntent.putExtra("customerUserId", itemAdapter.mealsAdapter.clientId);
                itemAdapter.context.startActivity(itemAdapter.mealsAdapter.foodItemIntent);
            }
        }
    }
}
