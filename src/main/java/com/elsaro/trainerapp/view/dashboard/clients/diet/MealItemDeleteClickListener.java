/*
 * Handles a tap on a meal item's delete icon: it reads the item index from the view's tag. It then
 * passes the item's record id, the parent meal position and that index to the adapter's
 * ShareSender through sendProgress.
 */
package com.elsaro.trainerapp.view.dashboard.clients.diet;

import android.view.View;

import com.elsaro.trainerapp.model.clients.diet.CustomerDietPlanDO;

public class MealItemDeleteClickListener implements View.OnClickListener {
    public final MealItemAdapter adapter;

    public MealItemDeleteClickListener(MealItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int mealItemIndex = (int) v.getTag();
        CustomerDietPlanDO.DietPlanDO.MealItem item = adapter.mealItems.get(mealItemIndex);
        adapter.listener.sendProgress(adapter.context, item.getRecordId(), adapter.position,mealItemIndex);
    }
}
