/*
 * Handles a tap on a meal item's text by sending the same details as the edit icon to the
 * adapter's ShareSender through sendWorkoutDetails. These are the item ids, quantity, units,
 * nutrient grams and calories, along with the meal id, meal position and item index.
 */
package com.elsaro.trainerapp.view.dashboard.clients.diet;

import android.view.View;

import com.elsaro.trainerapp.model.clients.diet.CustomerDietPlanDO;

public class MealItemLogClickListener implements View.OnClickListener {
    public final MealItemAdapter adapter;

    public MealItemLogClickListener(MealItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int mealItemIndex = (int) v.getTag();
        CustomerDietPlanDO.DietPlanDO.MealItem item = adapter.mealItems.get(mealItemIndex);

        // Here the boolean argument is true, the one value that differs from the edit icon's call.
        // Null record and master item ids again become empty strings.
        adapter.listener.sendWorkoutDetails(adapter.context, adapter.mealId, item.getItemId(), item.getQuantity(), item.getQuantityUnits(), item.getProtiensInGms(),
                item.getFatsInGms(), item.getCarbsInGms(), item.getFibersInGms(), item.getCalories(), item.getRecordId() == null ? "" : item.getRecordId(),
                item.getMasterItemId() != null ? item.getMasterItemId() : "", true, adapter.position, mealItemIndex);
    }
}
