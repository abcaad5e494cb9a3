/*
 * Turns a tap on a meal row of the picker sheet into a meal choice reported to the sheet's host,
 * then closes the sheet.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;

public class MealClickListener implements View.OnClickListener {

    public final MealPlanPickerSheet.MealListAdapter adapter;

    public MealClickListener(MealPlanPickerSheet.MealListAdapter mealListAdapter) {
        adapter = mealListAdapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        DietPlanMealListDO.DietPlanList meal = adapter.mealPlan.getDietPlanList().get(position);
        // Plan and day ids come from the sheet's static fields, so they hold whatever the latest
        // newInstance call stored.
        adapter.sheet.host.onMealSelected(adapter.parentId, adapter.clientId,
                MealPlanPickerSheet.planId, MealPlanPickerSheet.dayId, meal.getMealId());
        adapter.sheet.dismiss();
    }
}
