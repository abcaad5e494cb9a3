/*
 * Forwards a tap on a meal row to MealPlanAdapter's ItemActionListener through onFilterApplied,
 * passing the tapped view, the meal's id and an empty string.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.view.View;

public class MealClickListener implements View.OnClickListener {

    public final MealPlanAdapter owner;

    public final int position;

    public MealClickListener(MealPlanAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // position was fixed at bind time, so mealPlans must still have an entry at that index
        // when the row is tapped.
        owner.callback.onFilterApplied(view, owner.mealPlans.get(this.position).getMealId(), "");
    }
}
