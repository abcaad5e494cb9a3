/*
 * Marks female as the chosen gender on a ToolActivity, swapping card elevation and icons with the
 * male option; for tool type 5, which the tool menu sends for Body Fat, the hip input appears.
 */
package com.elsaro.trainerapp.view.dashboard.fitnessTools;

import android.view.View;

import com.elsaro.trainerapp.utils.CommonUtils;

public class FemaleClickListener implements View.OnClickListener {

    public final ToolActivity activity;

    public FemaleClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gender = "female";
        activity.femaleCard.setCardElevation(8);
        activity.maleCard.setCardElevation(0);
        CommonUtils.hideViews(activity.femaleIcon);
        CommonUtils.showViews(activity.maleIcon);
        if(activity.toolType == 5) {
            CommonUtils.showViews(activity.hipInput);
        }
    }
}
