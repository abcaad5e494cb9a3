/*
 * Handles a tap on one row of the diet type list. A row named "Custom" opens CustomMacrosDialog on
 * the calculator activity. Any other row copies that diet's label and its carb, fat and protein
 * values into the activity and recalculates. In both cases the list dialog is then dismissed.
 */
package com.elsaro.trainerapp.view.dashboard.fitnessTools;

import android.view.View;

import com.elsaro.trainerapp.utils.AppLog;

public class DietTypeClickListener implements View.OnClickListener {

    public final int position;
    public final DietTypeListDialog.DietTypeAdapter adapter;

    public DietTypeClickListener(DietTypeListDialog.DietTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The tag is the row position set at bind time; it indexes the activity's dietTypes, while
        // the Custom check reads the adapter's own list.
        int dietType = (int)v.getTag();

        if(adapter.dietTypes.get(position).getDietType().equalsIgnoreCase("Custom")){
            MacrosCalculatorActivity activity = (MacrosCalculatorActivity) adapter.dialog.listener;
            try {
                new CustomMacrosDialog().show(activity.getSupportFragmentManager(), "");
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }else{
            MacrosCalculatorActivity activity = (MacrosCalculatorActivity) adapter.dialog.listener;
            try {
                // A diet with a null or empty name sets the button back to "Select" and clears the
                // results instead of recalculating.
                if (activity.dietTypes.get(dietType).getDietType() != null && !activity.dietTypes.get(dietType).getDietType().equalsIgnoreCase("")) {
                    activity.dietTypeButton.setText(activity.dietTypes.get(dietType).getDietType());
                    activity.carbPercent = activity.dietTypes.get(dietType).getCarbs();
                    activity.fatPercent = activity.dietTypes.get(dietType).getFat();
                    activity.proteinPercent = activity.dietTypes.get(dietType).getProtein();
                    activity.recalculate();
                } else {
                    activity.dietTypeButton.setText("Select");
                    activity.clearResults();
                }
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }
        adapter.dialog.dismiss();
    }
}
