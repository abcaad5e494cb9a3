/*
 * Opens TrainerMealItemDeatilsListActivity for one meal row, with no public-status check. The meal
 * id comes from the adapter's list at the stored position. The name and time are read back,
 * trimmed, from the holder's text views as currently shown. The whole mealList and the plan status
 * are sent as extras, and screenType is always "display".
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerMealItemDeatilsListActivity;

public class MealItemDetailsClickListener implements View.OnClickListener {
    public final DietMealsAdapter parent;
    public final int position;
    public final DietMealsAdapter.MealViewHolder holder;
    // constructor
    public MealItemDetailsClickListener(DietMealsAdapter dietMealsAdapter, int position, DietMealsAdapter.MealViewHolder holder) {
        this.parent = dietMealsAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        parent.foodItemIntent = new Intent(parent.context, TrainerMealItemDeatilsListActivity.class);
        parent.foodItemIntent.putExtra("mealId", parent.mealList.get(position).getMealId());
        // The holder must be the one bound to this position, because the name and time come from
        // its views rather than from mealList.
        parent.foodItemIntent.putExtra("mealName", holder.mealNameText.getText().toString().trim());
        parent.foodItemIntent.putExtra("mealTime", holder.headerText.getText().toString().trim());
        parent.foodItemIntent.putExtra("dietPlanId", parent.dietPlanId);
        parent.foodItemIntent.putExtra("dietPlanName", parent.dietPlanName);
        parent.foodItemIntent.putExtra("dietPlanList", parent.mealList);
        parent.foodItemIntent.putExtra("planStatus", parent.publicStatus);
        parent.foodItemIntent.putExtra("screenType", "display");
        parent.context.startActivity(parent.foodItemIntent);
    }
}
