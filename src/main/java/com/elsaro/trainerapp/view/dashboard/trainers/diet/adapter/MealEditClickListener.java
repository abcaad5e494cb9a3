/*
 * Handles the edit tap on a meal schedule row. It reads the row position from the view's tag. For
 * a plan that is not "Public" it opens TrainerAddMealPlanActivity in "edit" mode, passing the plan
 * id and name, the meal's id, name, time, notes and visibility flag, the client id and the day id.
 * A "Public" plan only gets a notice dialog.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerAddMealPlanActivity;

public class MealEditClickListener implements View.OnClickListener {
    public final DietMealsAdapter parent;
    // constructor
    public MealEditClickListener(DietMealsAdapter dietMealsAdapter) {
        this.parent = dietMealsAdapter;
    }

    @Override
    public void onClick(View v) {
        // Unlike the listeners built with a fixed position, this one reads the position from the
        // tag at tap time. The tag must therefore be an Integer set on the tapped view.
        int mealPos = (int) v.getTag();
        // The meal is fetched before the status check, so an out-of-range tag throws even when the
        // plan is public.
        DietPlanMealListDO.DietPlanList dietPlanList = parent.mealList.get(mealPos);
        if (parent.publicStatus.equalsIgnoreCase("Public")) {
            CommonUtils.showConfirmDialogWithOptions(parent.context,
                    "Your Diet Plan is now Public. \n\nYou will require permission from gym management to edit diet schedule.",
                    "Notice",
                    "Ok",
                    "", new EditScheduleNoticeListener(this),
                    false, true);
        } else {
            // The extras are keyed by fixed strings, and the receiving activity must read them
            // under the same names.
            parent.foodItemIntent = new Intent(parent.context, TrainerAddMealPlanActivity.class);
            parent.foodItemIntent.putExtra("mode", "edit");
            parent.foodItemIntent.putExtra("dietPlanId", parent.dietPlanId);
            parent.foodItemIntent.putExtra("dietPlanName", parent.dietPlanName);
            parent.foodItemIntent.putExtra("mealId", dietPlanList.getMealId());
            parent.foodItemIntent.putExtra("mealName", dietPlanList.getMealName());
            parent.foodItemIntent.putExtra("mealTime", dietPlanList.getMealTime());
            parent.foodItemIntent.putExtra("mealNote", dietPlanList.getMealNotes());
            parent.foodItemIntent.putExtra("showMealToCustomer", dietPlanList.getShowMealToCustomer());
            parent.foodItemIntent.putExtra("clientId", parent.clientId);
            parent.foodItemIntent.putExtra("dayId", parent.dayId);
            parent.context.startActivity(parent.foodItemIntent);
        }
    }
}
