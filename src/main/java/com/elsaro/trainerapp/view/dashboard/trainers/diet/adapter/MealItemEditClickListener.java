/*
 * Handles the edit tap on a meal item row of MealItemsAdapter. When the adapter's planStatus is
 * "Public", it shows a notice dialog whose Ok button only closes the dialog. Otherwise it opens
 * TrainerAddMealItemActivity in edit mode with the meal's details, the tapped item's id and the
 * whole item list.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerAddMealItemActivity;

public class MealItemEditClickListener implements View.OnClickListener {

    public final MealItemsAdapter adapter;

    public final int position;

    public MealItemEditClickListener(MealItemsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // planStatus must not be null because it is compared directly. The match ignores case.
        if (this.adapter.planStatus.equalsIgnoreCase("Public")) {
            CommonUtils.showConfirmDialogWithOptions(this.adapter.context, "Your Diet Plan is now Public. \n\nYou will require permission from gym management to edit meal item.", "Notice", "Ok", "", new DialogDismissListener(this), false, true);
            return;
        }
        this.adapter.intent = new Intent(this.adapter.context, TrainerAddMealItemActivity.class);
        this.adapter.intent.putExtra("mode", "edit");
        this.adapter.intent.putExtra("mealId", this.adapter.mealId);
        this.adapter.intent.putExtra("mealName", this.adapter.mealName);
        this.adapter.intent.putExtra("mealTime", this.adapter.mealTime);
        this.adapter.intent.putExtra("dietPlanName", this.adapter.planName);
        // position was fixed when this listener was created, so the item id refers to the row
        // bound at that time.
        this.adapter.intent.putExtra("itemId", this.adapter.mealItems.get(this.position).getItemId());
        this.adapter.intent.putExtra("itemData", this.adapter.mealItems);
        this.adapter.context.startActivity(this.adapter.intent);
    }
}
