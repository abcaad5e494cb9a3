/*
 * Routes item events from one meal row of NewDietPlanActivity, where mealIndex fixes which meal
 * item inside a plan entry the row stands for. Choosing an alternate food opens AddFoodBottomSheet
 * for that food, and a filter event labelled Meal or MealItem starts the matching delete
 * confirmation.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.view.View;

import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.diet.bottomsheets.AddFoodBottomSheet;

public class NewDietPlanMealItemListener implements ItemActionListener {

        public final NewDietPlanActivity handler;
        public final int mealIndex;

        public NewDietPlanMealItemListener(NewDietPlanActivity handler, int mealIndex) {
            this.handler = handler;
            this.mealIndex = mealIndex;
        }

        @Override
        public void onItemToggled(View view, String weight, String itemName, boolean isDescription) {

        }

        @Override
        public void onItemChosen(View v, int position, String action, int mealPosition) {
            // position selects the plan entry, mealIndex selects the item in it and mealPosition
            // selects the alternate food. For example, position 2, mealIndex 0 and mealPosition 1
            // opens the second alternate of the first item in the third entry. The item's id is
            // stored on the activity before the sheet is shown.
            handler.mealId = handler.dietPlanMealList.getDietPlanList().
                    get(position).getMealItems().get(mealIndex).getItemId();
            AddFoodBottomSheet.newInstance(handler.dietPlanMealList.getDietPlanList().
                    get(position).getMealItems().get(mealIndex).getAlternateFoods().
                    get(mealPosition), action, position, mealPosition, "dietPlan",
                    handler.selectedMealItemUnits).show(
                    handler.getSupportFragmentManager(), "FILTER_SHEET");
        }

        @Override
        public void onAdvancedFilter(View view, String itemId, String genericId, String edquLable, String productLabel, String edquDsc, String proDataId, String serving, String total, int position, String foodName) {

        }

        @Override
        public void onFilterApplied(View v, String itemId, String label) {
            // Labels are compared ignoring case, and any label other than these two is ignored.
            if (label.equalsIgnoreCase("Meal")) {
                NewDietPlanActivity.confirmDeleteDiet(handler, itemId);
            } else if (label.equalsIgnoreCase("MealItem")) {
                NewDietPlanActivity.confirmDeleteMealItem(handler, itemId);
            }
        }
    }
