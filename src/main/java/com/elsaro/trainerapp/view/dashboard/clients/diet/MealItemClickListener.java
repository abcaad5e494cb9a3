/*
 * Handles a tap on a meal row. It reads the row position from the clicked view's tag, which must
 * hold an Integer, and fetches that entry from the adapter's dietPlans list.
 */
package com.elsaro.trainerapp.view.dashboard.clients.diet;

import android.view.View;

import com.elsaro.trainerapp.model.clients.diet.CustomerDietPlanDO;

public class MealItemClickListener implements View.OnClickListener {
    public final DietPlanAdapter adapter;

    public MealItemClickListener(DietPlanAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        final int position = (int) view.getTag();
        final CustomerDietPlanDO.DietPlanDO mealItem = adapter.dietPlans.get(position);
    }
}
