/*
 * Builds an intent for WorkoutDaysPlanListActivity from the tapped plan row and starts it through
 * the adapter's context. The row position comes from the tag that
 * ClientWorkoutPlanAdapter.onBindViewHolder puts on the assign button. The intent is written into
 * the shared adapter.intent field, so that field always holds the intent from the most recent tap.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutDaysPlanListActivity;

/**
 * Opens the list of days for the tapped plan, in the same way as PlanCardClickListener.
 * Nothing happens in copyPlan mode.
 */
public class AssignPlanClickListener implements View.OnClickListener {

    /**
     * Shared with the row's other listeners; context, category and workoutPlans are read from it
     * and its intent field is overwritten on each tap.
     */
    public final ClientWorkoutPlanAdapter adapter;
    public final ClientWorkoutPlanAdapter.WorkoutPlanViewHolder holder;

    public AssignPlanClickListener(ClientWorkoutPlanAdapter adapter, ClientWorkoutPlanAdapter.WorkoutPlanViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // The tag must be an Integer index into adapter.workoutPlans that is still valid when the
        // click happens.
        int position = (int)v.getTag();

        // The category must not be null. The comparison ignores case.
        if (!adapter.category.equalsIgnoreCase("copyPlan")) {

            // Each tap replaces the intent stored on the adapter.
            adapter.intent = new Intent(adapter.context, WorkoutDaysPlanListActivity.class);
            adapter.intent.putExtra("operation", "showList");
            // Each extra reads adapter.workoutPlans.get(position) again, so the list must not
            // change while these lines run.
            adapter.intent.putExtra("workoutPlanId", adapter.workoutPlans.get(position).getWorkoutPlanId());
            adapter.intent.putExtra("workoutPlanName", adapter.workoutPlans.get(position).getWorkoutPlanName());
            adapter.intent.putExtra("workoutPlanDays", adapter.workoutPlans.get(position).getWorkoutPlanDaysInAWeek());
            // A null isPublic, requested-public or public text throws when it is trimmed.
            adapter.intent.putExtra("isPublic", adapter.workoutPlans.get(position).getIsPublic().trim());
            adapter.intent.putExtra("isRequested", adapter.workoutPlans.get(position).getRequestedPublic().trim());
            adapter.intent.putExtra("statusText", adapter.workoutPlans.get(position).getPublicText().trim());
            // The plan status is taken from the label shown in the row.
            adapter.intent.putExtra("planStatus", holder.statusLabel.getText().toString().trim());
            // Because the check above excludes "copyPlan" in any letter case, screenType here
            // never carries that value.
            adapter.intent.putExtra("screenType", adapter.category);
            adapter.context.startActivity(adapter.intent);
        }
    }
}
