/*
 * Handles the delete tap on a row in MealItemsAdapter. A plan whose planStatus is "Public" gets a
 * notice dialog. Otherwise the item id at the stored position goes to the adapter's actionHandler
 * with the "MealItem" type.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.view.View;

import com.elsaro.trainerapp.utils.CommonUtils;

public class MealItemDeleteClickListener implements View.OnClickListener {
    public final MealItemsAdapter parent;
    public final int position;
    // constructor
    public MealItemDeleteClickListener(MealItemsAdapter mealItemsAdapter, int position) {
        this.parent = mealItemsAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (parent.planStatus.equalsIgnoreCase("Public")) {
            CommonUtils.showConfirmDialogWithOptions(parent.context,
                    "Your Diet Plan is now Public. \n\nYou will require permission from gym management to delete meal item.",
                    "Notice",
                    "Ok",
                    "", new MealItemDeleteNoticeListener(this),
                    false, true);
        } else {
            // The position was fixed when MealItemsAdapter bound the row, and actionHandler must
            // be set for the call to run.
            parent.actionHandler.onFilterApplied(v, parent.mealItems.get(position).getItemId(), "MealItem");
        }
    }
}
