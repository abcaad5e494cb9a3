/*
 * On the copy confirmation's positive button, asks the diet plan adapter's callback to copy the
 * whole plan. It passes the menu's anchor view, the plan id and the action "fullPlanCopy", then
 * dismisses the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.DialogInterface;

public class CopyPlanDialogListener implements DialogInterface.OnClickListener {

    public final DietPlanMenuListener handler;

    public CopyPlanDialogListener(DietPlanMenuListener handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            handler.menuClickListener.adapter.callback.onFilterApplied(handler.anchorView,
                    handler.plan.getDietPlanId(),
                    "fullPlanCopy");
            dialog.dismiss();
        }
    }
}
