/*
 * Turns a tap on a day row of the picker sheet into a day choice reported to the sheet's host,
 * then closes the sheet.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet;

import android.view.View;

import com.elsaro.trainerapp.model.diet.DietPlanDaysDO;

public class DayClickListener implements View.OnClickListener {

    public final MealPlanPickerSheet.DayListAdapter adapter;

    public DayClickListener(MealPlanPickerSheet.DayListAdapter dayListAdapter) {
        adapter = dayListAdapter;
    }

    @Override
    public void onClick(View view) {
        // The tag holds the row index set at bind time, and it indexes the adapter's day list.
        int position = (int) view.getTag();
        DietPlanDaysDO.DietPlanDays days = adapter.dietPlanDays.getDietPlanDays().get(position);
        adapter.sheet.host.onDaySelected(adapter.parentId, days.getDayId(), adapter.parentId, adapter.clientId);
        adapter.sheet.dismiss();
    }
}
