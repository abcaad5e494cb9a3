/*
 * Handles a tap on one activity-level row: it reads the row position from the view tag, reports
 * the chosen level to the sheet's listener, then closes the sheet.
 */
package com.elsaro.trainerapp.view.dashboard.fitnessTools.fragments;

import android.view.View;

public class ActivityLevelClickListener implements View.OnClickListener{

    public final ActivityLevelSheet.ActivityLevelAdapter adapter;

    public ActivityLevelClickListener(ActivityLevelSheet.ActivityLevelAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // The factor comes from the static activityLevels list, and the name and value come from
        // the adapter's items. These are the same list, because onViewCreated builds the adapter
        // from activityLevels.
        this.adapter.sheet.listener.onLevelSelected(ActivityLevelSheet.activityLevels.get(position).getMultiplier(), this.adapter.items.get(position).getTitle(), this.adapter.items.get(position).getMultiplier());
        this.adapter.sheet.dismiss();
    }

}
