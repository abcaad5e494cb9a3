/*
 * Handles the add-meal-item tap for one meal row. A "Public" plan gets a notice dialog. Otherwise
 * it opens FoodItemListActivity with the meal id at the stored position and the client id. The
 * intent is kept in the adapter's foodItemIntent field, which other click listeners in this
 * package also overwrite.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.diet.FoodItemListActivity;

public class FoodItemOpenClickListener implements View.OnClickListener {
    public final DietMealsAdapter parent;
    public final int position;
    // constructor
    public FoodItemOpenClickListener(DietMealsAdapter dietMealsAdapter, int position) {
        this.parent = dietMealsAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (parent.publicStatus.equalsIgnoreCase("Public")) {


            CommonUtils.showConfirmDialogWithOptions(parent.context,
                    "Your Diet Plan is now Public. \n\nYou will require permission from gym management to add new meal item.",
                    "Notice",
                    "Ok",
                    "", new AddMealItemNoticeListener(this),
                    false, true);
        } else {
            parent.foodItemIntent = new Intent(parent.context, FoodItemListActivity.class);
            // The position is fixed when the listener is created, so mealList must still hold that
            // meal at that index when the tap happens.
            parent.foodItemIntent.putExtra("mealId", parent.mealList.get(position).getMealId());
            parent.foodItemIntent.putExtra("clientId", parent.clientId);
            // The same clientId value is sent under both the "clientId" and the "customerUserId"
            // keys.
            parent.foodItemIntent.putExtra("customerUserId", parent.clientId);
            parent.context.startActivity(parent.foodItemIntent);
        }
    }
}
