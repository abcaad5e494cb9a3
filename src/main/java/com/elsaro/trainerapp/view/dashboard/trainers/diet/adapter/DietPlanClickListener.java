/*
 * On a click in the plan list, sends an advanced-filter callback with the plan id at the view's
 * tag index. On the "copydiet" screen the action is "copyDiet", with a flag of "true" or "false"
 * for whether the plan has day plans. On the "client" screen it is "assign", with the client id
 * and plan type. Other screen types do nothing.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.view.View;

public class DietPlanClickListener implements View.OnClickListener {

    public final DietPlanAdapter adapter;
    public final int position;

    public DietPlanClickListener(DietPlanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int pos = (int) v.getTag();
        // Screen types are matched ignoring case, so "CopyDiet" and "copydiet" take the same
        // branch.
        if (adapter.screenType.equalsIgnoreCase("copydiet")) {
            if (adapter.dietPlans.get(position).getDaysPlanList() != null &&
                    adapter.dietPlans.get(position).getDaysPlanList().size() > 0) {
                adapter.callback.onAdvancedFilter(v, "", adapter.dietPlans.get(pos).getDietPlanId(),
                        "copyDiet", "delete", "true", "",
                        "", "", 0, "");
            } else {
                adapter.callback.onAdvancedFilter(v, "", adapter.dietPlans.get(pos).getDietPlanId(),
                        "copyDiet", "delete", "false", "",
                        "", "", 0, "");
            }
        } else if (adapter.screenType.equalsIgnoreCase("client")) {
            adapter.callback.onAdvancedFilter(v, adapter.clientId, adapter.dietPlans.get(pos).getDietPlanId(),
                    "assign", "delete", "", adapter.dietPlans.get(position).getDietPlanType(),
                    "", "", 0, "");
        }
    }
}
