/*
 * Reacts to choices in a meal's options popup. For the menu_show_whats_next item, it forwards the
 * meal's id, name and time, plus the row position, to the adapter's ShareSender through
 * sendWorkout. Other items do nothing.
 */
package com.elsaro.trainerapp.view.dashboard.clients.diet;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.diet.CustomerDietPlanDO;

public class MealMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final MealOptionsClickListener optionsListener;
    public final CustomerDietPlanDO.DietPlanDO dietPlanItem;
    public final int position;

    public MealMenuItemClickListener(MealOptionsClickListener optionsListener, CustomerDietPlanDO.DietPlanDO dietPlan, int position) {
        this.optionsListener = optionsListener;
        this.dietPlanItem = dietPlan;
        this.position = position;
    }

    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_show_whats_next:
                // Id, name and time fill the workoutId, workoutDetails and recordDate slots; the
                // remaining strings are empty, and numberOfItems is 0.
                optionsListener.adapter.listener.sendWorkout(optionsListener.adapter.context, dietPlanItem.getMealId(),dietPlanItem.getMealName(),  dietPlanItem.getMealTime(),
                        "",
                        "", "",position,0);
                break;
        }
        // Returns false for every item, so the click is never reported as consumed.
        return false;
    }
}
