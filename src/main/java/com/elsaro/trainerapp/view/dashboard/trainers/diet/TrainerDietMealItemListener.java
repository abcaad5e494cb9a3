package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.view.View;

import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.diet.bottomsheets.AddFoodBottomSheet;

/**
 * The same as NewDietPlanMealItemListener, but for TrainerDietMealListActivity. The item id is
 * stored in pendingMealId and the units come from mealItemUnits.
 */
public class TrainerDietMealItemListener implements ItemActionListener {

        public final TrainerDietMealListActivity.TrainerDietMealHandler handler;
        public final int mealIndex;

        public TrainerDietMealItemListener(TrainerDietMealListActivity.TrainerDietMealHandler handler, int mealIndex) {
            this.handler = handler;
            this.mealIndex = mealIndex;
        }

        @Override
        public void onItemDetailsClick(View view, String weight, String itemName, boolean isDescription) {

        }

        @Override
        public void onAlternateFoodClick(View v, int position, String action, int mealPosition) {
            // position selects the plan entry and mealIndex the item. An index out of range throws
            // before the sheet opens.
            handler.activity.pendingMealId = handler.activity.dietPlanMealList.getDietPlanList()
                    .get(position).getMealItems().get(mealIndex).getItemId();
            AddFoodBottomSheet.newInstance(handler.activity.dietPlanMealList.getDietPlanList().
                    get(position).getMealItems().get(mealIndex).getAlternateFoods().
                    get(mealPosition), action, position, mealPosition, "dietPlan",
                    handler.activity.mealItemUnits).show(handler.activity.getSupportFragmentManager(),
                    "FILTER_SHEET");
        }

        @Override
        public void onFoodItemClick(View view, String itemId, String genericId, String edquLable, String productLabel, String edquDsc, String proDataId, String serving, String total, int position, String foodName) {

        }

        /**
         * Only the labels "Meal" and "MealItem" act. A null label throws.
         */
        @Override
        public void onDeleteClick(View v, String itemId, String lable) {
            if (lable.equalsIgnoreCase("Meal")) {
                TrainerDietMealListActivity.confirmDeleteMeal(handler.activity, itemId);
            } else if (lable.equalsIgnoreCase("MealItem")) {
                TrainerDietMealListActivity.confirmDeleteMealItem(handler.activity, itemId);
            }
        }
    }
