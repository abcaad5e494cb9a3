package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;

/**
 * Click listener for the menu button of a food item within a meal.
 * Builds a PopupMenu anchored to the button, handled by MealItemMenuClickListener, and shows it.
 */
public class FoodItemMenuClickListener implements View.OnClickListener {
    public final DietMealsAdapter.MealItemAdapter mealItemAdapter;
    public final DietMealsAdapter.MealItemAdapter.MealItemViewHolder viewHolder;
    public final int position;
    public FoodItemMenuClickListener(DietMealsAdapter.MealItemAdapter mealItemAdapter, DietMealsAdapter.MealItemAdapter.MealItemViewHolder viewHolder, int position) {
        this.mealItemAdapter = mealItemAdapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // The clicked row comes from the view tag set at bind time, not from the stored position
        // field, so it reflects the row bound last.
        final int clickedPosition = ((Integer)view.getTag());
        // The popup is anchored to this holder's menu button, so it appears beside the row that
        // was tapped.
        PopupMenu popup = new PopupMenu(mealItemAdapter.context, viewHolder.menuButton);
        popup.inflate(R.menu.menu_meal_item);
        // The popup's item handler gets this listener, the clicked view and the tagged row index.
        popup.setOnMenuItemClickListener(new MealItemMenuClickListener(this, view, clickedPosition));
        popup.show();
    }
}
