/*
 * Handles the delete tap on a meal schedule row. A plan whose status is "Public", in any letter
 * case, gets a notice dialog instead; otherwise the meal id at the stored position goes to the
 * adapter's helper with the "Meal" type.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.view.View;

import com.elsaro.trainerapp.utils.CommonUtils;

public class DeleteScheduleClickListener implements View.OnClickListener {
    public final DietMealsAdapter parent;
    public final int position;
    // constructor
    public DeleteScheduleClickListener(DietMealsAdapter dietMealsAdapter, int position) {
        this.parent = dietMealsAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // publicStatus must not be null; any other status, including empty, takes the delete path.
        if (parent.publicStatus.equalsIgnoreCase("Public")) {
            CommonUtils.showConfirmDialogWithOptions(parent.context,
                    "Your Diet Plan is now Public. \n\nYou will require permission from gym management to delete diet schedule.",
                    "Notice",
                    "Ok",
                    "", new DeleteScheduleNoticeListener(this),
                    false, true);
        } else {
            String mealId = parent.mealList.get(position).getMealId();
            parent.helper.onFilterApplied(v, mealId, "Meal");
        }
    }
}
