/*
 * Handles a tap on a meal item's edit icon: the view tag gives the item index. That item's ids,
 * quantity, units, protein, fat, carb and fiber grams and calories go to the adapter's ShareSender
 * through sendWorkoutDetails. The meal id, the parent meal position and the index go along with
 * them.
 */
package com.elsaro.trainerapp.view.dashboard.clients.diet;

import android.view.View;

import com.elsaro.trainerapp.model.clients.diet.CustomerDietPlanDO;

public class MealItemEditClickListener implements View.OnClickListener {
    public final MealItemAdapter adapter;

    public MealItemEditClickListener(MealItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int mealItemIndex = (int) v.getTag();
        CustomerDietPlanDO.DietPlanDO.MealItem item = adapter.mealItems.get(mealItemIndex);

        // Null record and master item ids are sent as empty strings. The false argument is the
        // only difference from the call made when the item text is tapped.
        adapter.listener.sendWorkoutDetails(adapter.context, adapter.mealId, item.getItemId(), item.getQuantity(), item.getQuantityUnits(), item.getProtiensInGms(),
                item.getFatsInGms(), item.getCarbsInGms(), item.getFibersInGms(), item.getCalories(), item.getRecordId() == null ? "" : item.getRecordId(),
                item.getMasterItemId() != null ? item.getMasterItemId() : "", false, adapter.position, mealItemIndex);
    }
}
