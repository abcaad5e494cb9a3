/*
 * Implements ItemActionListener with four empty callbacks, so it can be handed to an adapter
 * wherever item events must be accepted but ignored. Toggles, chosen items, advanced filter
 * details and filter labels that reach it cause no view change, request or state update.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.view.View;

import com.elsaro.trainerapp.utils.ItemActionListener;

public class AssignDietPlanNoOpListener implements ItemActionListener {

        public AssignDietPlanNoOpListener(AssignDietPlanListActivity.AlternateMealListener assignDietPlanClickHandler) {
        }

        @Override
        public void onItemToggled(View view, String weight, String itemName, boolean isDescription) {

        }

        @Override
        public void onItemChosen(View v, int position, String action, int mealPosition) {

        }

        @Override
        public void onAdvancedFilter(View view, String itemId, String genericId, String edquLable, String productLabel, String edquDsc, String proDataId, String serving, String total, int position, String foodName) {

        }

        @Override
        public void onFilterApplied(View v, String itemId, String label) {

        }
    }
