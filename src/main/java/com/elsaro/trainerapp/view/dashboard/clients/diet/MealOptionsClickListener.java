/*
 * Opens the options popup for a meal row. The row position comes from the clicked view's tag, and
 * the meal is looked up in the adapter's dietPlans list. The menu_options popup is anchored on the
 * holder's expand icon and uses a MealMenuItemClickListener that carries the meal and its
 * position.
 */
package com.elsaro.trainerapp.view.dashboard.clients.diet;

import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.diet.CustomerDietPlanDO;

public class MealOptionsClickListener implements View.OnClickListener {
    public final DietPlanAdapter adapter;
    public final DietPlanAdapter.DietPlanViewHolder viewHolder;

    public MealOptionsClickListener(DietPlanAdapter adapter, DietPlanAdapter.DietPlanViewHolder holder) {
        this.adapter = adapter;
        this.viewHolder = holder;
    }

    public void onClick(View view) {
        // The cast unboxes the tag, so a tag that is missing or not an Integer throws here.
        final int position = (int) view.getTag();
        final CustomerDietPlanDO.DietPlanDO dietPlanItem = adapter.dietPlans.get(position);
        final PopupMenu mealOptionsPopup = new PopupMenu(adapter.context, viewHolder.expandIcon);
        mealOptionsPopup.inflate(R.menu.menu_options);
        mealOptionsPopup.setOnMenuItemClickListener(new MealMenuItemClickListener(this, dietPlanItem, position));
        mealOptionsPopup.show();
    }
}
