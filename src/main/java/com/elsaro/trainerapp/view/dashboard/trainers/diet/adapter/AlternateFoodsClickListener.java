/*
 * Opens the alternate-foods view for one meal item. On click it checks whether the item at the
 * stored position has any alternates. If it does, it passes the meal position, the tapped item
 * index, that item's alternates and its item id to the outer adapter's listener, tagged
 * "clientAssign".
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.view.View;

public class AlternateFoodsClickListener implements View.OnClickListener {

    public final AssignMealAdapter.MealItemsAdapter adapter;
    public final int position;

    public AlternateFoodsClickListener(AssignMealAdapter.MealItemsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The tag is set to the same row index during binding, so pos equals position for a
        // freshly bound row.
        int pos = (int) v.getTag();

        if (adapter.items.get(position).getAlternateFoods() != null &&
                adapter.items.get(position).getAlternateFoods().size() > 0) {
            adapter.outer.listener.onAlternateMealClick(
                    adapter.mealPosition,
                    pos,
                    adapter.items.get(pos).getAlternateFoods(),
                    adapter.items.get(pos).getItemId(),
                    "clientAssign"
            );
        }
    }
}
