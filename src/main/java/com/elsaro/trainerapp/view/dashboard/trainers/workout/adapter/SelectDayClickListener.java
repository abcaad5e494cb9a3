/*
 * Click handler on a plan row. It reads the plan index from the view tag and reports to
 * adapter.callback. In copy mode it calls onFilterApplied with the plan id and "copyPlan". In
 * client mode it calls onAdvancedFilter with the client id, plan id, day count and "delete".
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

/**
 * Sends a plan action to the adapter callback. Which action depends on the adapter's category; any
 * other category does nothing.
 */
public class SelectDayClickListener implements View.OnClickListener {

    public final ClientWorkoutPlanAdapter adapter;

    public SelectDayClickListener(ClientWorkoutPlanAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        // The position is read before the category check, so the tag must be an Integer even for
        // categories that do nothing.
        int position = (int) v.getTag();

        // A null category throws here, and the match ignores case.
        if (adapter.category.equalsIgnoreCase("copyPlan")){

            // Only the plan id is sent in copy mode; the client id and day count are not passed.
            adapter.callback.onFilterApplied(v,adapter.workoutPlans.get(position).getWorkoutPlanId(),"copyPlan");

        }else if (adapter.category.equalsIgnoreCase("client")) {


            // The client branch always requests "delete" and passes empty strings and 0 for the
            // remaining arguments.
            adapter.callback.onAdvancedFilter(v,adapter.clientId,adapter.workoutPlans.get(position).getWorkoutPlanId(),adapter.workoutPlans.get(position).getWorkoutPlanDaysInAWeek(),"delete","","","","",0,"");
        }

    }
}
