/*
 * Click handler for a day row's Copy Day button: it looks up the bound row's day id and reports
 * it, with the sheet's static dietPlanId, to the adapter's listener as a non-meal toggle.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet;

import android.view.View;

public class CopyDayClickListener implements View.OnClickListener {

    public final DaySelectSheet.DayAdapter adapter;
    public final int position;

    public CopyDayClickListener(DaySelectSheet.DayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemToggled(v, adapter.days.get(position).getDayId(), DaySelectSheet.dietPlanId, false);
    }
}
