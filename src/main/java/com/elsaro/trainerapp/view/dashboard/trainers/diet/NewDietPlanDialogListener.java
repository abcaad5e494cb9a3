/*
 * Handles a three-way choice about one meal in NewDietPlanActivity, using the meal id, plan id,
 * meal name and meal type captured when the dialog was built. The positive button copies the plan
 * through loadDietData. Any other button either opens MealPlanPickerSheet at once or first reloads
 * the plan, depending on whether mealType matches the activity's current dayId.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet.MealPlanPickerSheet;

public class NewDietPlanDialogListener implements DialogInterface.OnClickListener {

        public final NewDietPlanActivity activity;
        public final String mealId, planId, mealName, mealType;

        public NewDietPlanDialogListener(NewDietPlanActivity activity, String mealId, String planId,
                                  String mealName, String mealType) {
            this.activity = activity;
            this.mealId = mealId;
            this.planId = planId;
            this.mealName = mealName;
            this.mealType = mealType;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The branch order is fixed: positive always copies; otherwise a case-insensitive
            // mealType/dayId test decides. For example, mealType "monday" with dayId "Monday"
            // opens the sheet directly.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                activity.pendingAction = "copyPlan";
                // Unlike the other reloads, mealId goes in the plan-id slot, and mealSearchText,
                // planId, mealName and mealType fill the filter and day slots.
                activity.loadDietData(mealId, activity.deleteDietId, "copyPlan",
                        activity.isRequested, activity.mealSearchText, planId, activity.mealFilter,
                        activity.selectedDate, activity.clientId, mealName, mealType,
                        activity.mealSubType, activity.pageOffset);

            } else if (mealType.equalsIgnoreCase(activity.dayId)) {
                // same day: show the meal picker sheet directly
                activity.activeSheet = MealPlanPickerSheet.newInstance(
                        "showMeal", mealId, activity.weekDayNames, activity.dietPlanDays,
                        activity.dietPlanMealList, mealName, planId, mealType);
                // The sheet is kept in activeSheet on the activity and shown with an empty tag.
                activity.activeSheet.show(activity.getSupportFragmentManager(), "");

            } else {
                // other day: reload the plan first, the sheet is shown once data arrives
                activity.showMealSheetPending = true;
                // Both pendingAction and the action argument are emptied, so this reload is a
                // plain fetch, not a copy or a delete.
                activity.pendingAction = "";
                activity.loadDietData(planId, activity.deleteDietId, "", activity.isRequested,
                        activity.mealTypeFilter, activity.dayFilter, activity.mealFilter,
                        activity.selectedDate, activity.clientId, mealType, activity.dietSubType,
                        activity.mealSubType, activity.pageOffset);
            }
        }
    }
