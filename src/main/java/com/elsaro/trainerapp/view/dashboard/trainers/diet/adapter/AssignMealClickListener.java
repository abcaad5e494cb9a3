/*
 * Opens the meal item details screen in "assign" mode for one meal row. It passes the meal id, the
 * title and time text currently shown in the row, the adapter's whole meal list, and the client's
 * id and name.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerMealItemDeatilsListActivity;

public class AssignMealClickListener implements View.OnClickListener {

    public final AssignMealAdapter adapter;
    public final int position;
    public final AssignMealAdapter.MealViewHolder holder;

    public AssignMealClickListener(AssignMealAdapter adapter, int position, AssignMealAdapter.MealViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.intent = new Intent(adapter.context, TrainerMealItemDeatilsListActivity.class);
        adapter.intent.putExtra("mealId", adapter.items.get(position).getMealId());
        // The title text already includes any calorie suffix and the meal time, because binding
        // builds them into one string.
        adapter.intent.putExtra("mealName", holder.mealTitle.getText().toString());
        // Binding hides this view and never sets its text, so this carries whatever the layout
        // holds.
        adapter.intent.putExtra("mealTime", holder.mealTime.getText().toString());
        adapter.intent.putExtra("dietPlanList", adapter.items);
        adapter.intent.putExtra("clientId", adapter.clientId);
        adapter.intent.putExtra("clientName", adapter.clientName);
        adapter.intent.putExtra("screenType", "assign");
        adapter.context.startActivity(adapter.intent);
    }
}
