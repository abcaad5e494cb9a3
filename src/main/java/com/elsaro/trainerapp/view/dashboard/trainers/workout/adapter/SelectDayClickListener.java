package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;

/**
 * Sends a plan action to the adapter callback. Which action depends on the adapter's category; any
 * other category does nothing.
 */
public class SelectDayClickListener implements View.OnClickListener {

    public final ClientWorkoutPlanAdapter fragment;

    public SelectDayClickListener(ClientWorkoutPlanAdapter fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        int position = (int) v.getTag();

        // A null category throws here, and the match ignores case.
        if (fragment.category.equalsIgnoreCase("copyPlan")){

            fragment.callback.onFilterApplied(v,fragment.workoutPlans.get(position).getWorkoutPlanId(),"copyPlan");

        }else if (fragment.category.equalsIgnoreCase("client")) {


            // The client branch always requests "delete" and passes empty strings and 0 for the
            // remaining arguments.
            fragment.callback.onAdvancedFilter(v,fragment.origin,fragment.workoutPlans.get(position).getWorkoutPlanId(),fragment.workoutPlans.get(position).getWorkoutPlanDaysInAWeek(),"delete","","","","",0,"");
        }

    }
}
