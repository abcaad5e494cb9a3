/*
 * Marks male as the chosen gender on a ToolActivity, swapping card elevation and icons with the
 * female option; for tool type 5, the Body Fat tool, the hip input is hidden again.
 */
package com.elsaro.trainerapp.view.dashboard.fitnessTools;

import android.view.View;

import com.elsaro.trainerapp.utils.CommonUtils;

public class MaleClickListener implements View.OnClickListener {

    public final ToolActivity activity;

    public MaleClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gender = "male";
        activity.maleCard.setCardElevation(8);
        activity.femaleCard.setCardElevation(0);
        CommonUtils.showViews(activity.femaleIcon);
        CommonUtils.hideViews(activity.maleIcon);
        if(activity.toolType == 5) {
            CommonUtils.hideViews(activity.hipInput);
        }
    }
}
