/*
 * Routes item events from one meal row of TrainerDietMealListActivity, where mealIndex picks the
 * meal item inside a plan entry. Choosing an alternate food stores the item's id in pendingMealId
 * and opens AddFoodBottomSheet with that food and mealItemUnits. Filter events labelled Meal or
 * MealItem open the matching delete confirmation.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.view.View;

import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.diet.bottomsheets.AddFoodBottomSheet;

public class TrainerDietMealItemListener implements ItemActionListener {

        public final TrainerDietMealListActivity handler;
        public final int mealIndex;

        public TrainerDietMealItemListener(TrainerDietMealListActivity handler, int mealIndex) {
            this.handler = handler;
            this.mealIndex = mealIndex;
        }

        @Override
        public void onItemToggled(View view, String weight, String itemName, boolean isDescription) {

        }

        @Override
        public void onItemChosen(View v, int position, String action, int mealPosition) {
            // The index chain is position → plan entry, mealIndex → item and mealPosition →
            // alternate. For example, position 0, mealIndex 1 and mealPosition 0 reaches the first
            // alternate of the second item in the first entry.
            handler.pendingMealId = handler.dietPlanMealList.getDietPlanList()
                    .get(position).getMealItems().get(mealIndex).getItemId();
            AddFoodBottomSheet.newInstance(handler.dietPlanMealList.getDietPlanList().
                    get(position).getMealItems().get(mealIndex).getAlternateFoods().
                    get(mealPosition), action, position, mealPosition, "dietPlan",
                    handler.mealItemUnits).show(handler.getSupportFragmentManager(),
                    "FILTER_SHEET");
        }

        @Override
        public void onAdvancedFilter(View view, String itemId, String genericId, String edquLable, String productLabel, String edquDsc, String proDataId, String serving, String total, int position, String foodName) {

        }

        @Override
        public void onFilterApplied(View v, String itemId, String label) {
            // The label test ignores case, and any other label does nothing.
            if (label.equalsIgnoreCase("Meal")) {
                TrainerDietMealListActivity.confirmDeleteMeal(handler, itemId);
            } else if (label.equalsIgnoreCase("MealItem")) {
                TrainerDietMealListActivity.confirmDeleteMealItem(handler, itemId);
            }
        }
    }
