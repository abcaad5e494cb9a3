/*
 * Card tap handler for ClientWorkoutPlanAdapter. It reads the plan index from the view tag. Unless
 * the adapter's category is copyPlan, it builds an Intent for WorkoutDaysPlanListActivity. The
 * Intent carries the plan's id, name, days, public flags and status text, plus the category as
 * screenType, and is started from adapter.context. The holder is used only to read the status
 * label shown on the card.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutDaysPlanListActivity;

/**
 * Opens the list of days for the tapped workout plan. Nothing happens in copyPlan mode, where taps
 * do not navigate.
 */
public class PlanCardClickListener implements View.OnClickListener {

    public final ClientWorkoutPlanAdapter adapter;
    public final ClientWorkoutPlanAdapter.WorkoutPlanViewHolder holder;

    /**
     * The holder is kept so that the status label on this card can be read at tap time.
     */
    public PlanCardClickListener(ClientWorkoutPlanAdapter adapter, ClientWorkoutPlanAdapter.WorkoutPlanViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // The tag must be an Integer index into adapter.workoutPlans.
        int position = (int)v.getTag();

        // A null category throws here, and the match ignores case.
        if (!adapter.category.equalsIgnoreCase("copyPlan")) {

            // The intent is stored on the adapter, so the field is overwritten on every tap.
            adapter.intent = new Intent(adapter.context, WorkoutDaysPlanListActivity.class);
            adapter.intent.putExtra("operation", "showList");
            // The plan is looked up again for each extra; an index outside workoutPlans throws on
            // the first lookup, before the activity starts.
            adapter.intent.putExtra("workoutPlanId", adapter.workoutPlans.get(position).getWorkoutPlanId());
            adapter.intent.putExtra("workoutPlanName", adapter.workoutPlans.get(position).getWorkoutPlanName());
            adapter.intent.putExtra("workoutPlanDays", adapter.workoutPlans.get(position).getWorkoutPlanDaysInAWeek());
            // The trim calls throw if isPublic, requested-public or public text is null, so these
            // values must be present.
            adapter.intent.putExtra("isPublic", adapter.workoutPlans.get(position).getIsPublic().trim());
            adapter.intent.putExtra("isRequested", adapter.workoutPlans.get(position).getRequestedPublic().trim());
            adapter.intent.putExtra("statusText", adapter.workoutPlans.get(position).getPublicText().trim());
            // The status is read from the label currently on screen, not from the plan model.
            adapter.intent.putExtra("planStatus", holder.statusLabel.getText().toString().trim());
            // The category is forwarded unchanged, case included, even though the check above
            // ignored case.
            adapter.intent.putExtra("screenType", adapter.category);
            // The started intent stays stored in adapter.intent until the next tap replaces it.
            adapter.context.startActivity(adapter.intent);
        }
    }
}
