package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.view.View;

/**
 * Opens the alternate foods for one meal item.
 */
public class AlternateFoodsClickListener implements View.OnClickListener {

    public final AssignMealAdapter.MealItemsAdapter holder;
    public final int position;

    public AlternateFoodsClickListener(AssignMealAdapter.MealItemsAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The tag index chooses the item sent to the listener; the alternate foods check uses the
        // bound position.
        int pos = (int) v.getTag();

        // Nothing happens when the item has no alternate foods.
        if (holder.items.get(position).getAlternateFoods() != null &&
                holder.items.get(position).getAlternateFoods().size() > 0) {
            holder.outer.listener.onAlternateMealClick(
                    holder.mealPosition,
                    pos,
                    holder.items.get(pos).getAlternateFoods(),
                    holder.items.get(pos).getItemId(),
                    "clientAssign"
            );
        }
    }
}
