package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.TrainerWorkoutListDO;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerAddWorkoutPlanActivity;

/**
 * Handles the overflow menu of a workout plan row: delete, edit and copy.
 */
public class WorkoutPlanMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final DeletePlanClickListener holder;
    public final TrainerWorkoutListDO.WorkoutPlanList plan;
    public final View anchorView;
    public WorkoutPlanMenuItemClickListener(DeletePlanClickListener holder, TrainerWorkoutListDO.WorkoutPlanList plan, View anchorView) {
        this.holder = holder;
        this.plan = plan;
        this.anchorView = anchorView;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()){
            case R.id.delete:
                Context mContext = holder.holderAdapter.context;
                // Scheduled history entries are deleted by schedule id, not plan id, and skip the
                // Public check entirely.
                if (holder.holderAdapter.category.equals("history") && holder.holderAdapter.isScheduledView){
                    holder.holderAdapter.callback.onFilterApplied(anchorView, plan.getScheduleId(), "deleteScheduledWorkoutHistory");
                    break;
                }
                // Public plans cannot be deleted from here. This is decided from the row label's
                // text, compared ignoring case after trimming, so a renamed label changes the
                // behaviour.
                if (holder.holder.statusLabel.getText().toString().trim().equalsIgnoreCase("Public")){
                    CommonUtils.showConfirmDialogWithOptions(mContext, mContext.getResources().getString(2131886698), "Notice", "Ok", "", new DismissOnlyListener(this), false, true);
                }
                else {
                    // The third argument is the assigned client count here, while the history
                    // branch passes an action name string in the same slot.
                    holder.holderAdapter.callback.onFilterApplied(anchorView, plan.getWorkoutPlanId(), plan.getAssignClientCount());
                }
                break;
            case R.id.edit:
                Context mContext1 = holder.holderAdapter.context;
                // The same Public-label guard as delete blocks editing and shows only a notice.
                if (holder.holder.statusLabel.getText().toString().trim().equalsIgnoreCase("Public")){
                    CommonUtils.showConfirmDialogWithOptions(mContext1, mContext1.getResources().getString(2131886698), "Notice", "Ok", "", new DismissDialogListener(this), false, true);
                }
                else {
                    // The intent is stored on the adapter field, replacing any earlier one. Its
                    // extras carry every plan field the edit screen reads, under these keys.
                    holder.holderAdapter.intent = new Intent(holder.holderAdapter.context, TrainerAddWorkoutPlanActivity.class);
                    holder.holderAdapter.intent.putExtra("mode", "edit");
                    holder.holderAdapter.intent.putExtra("workoutPlanId", plan.getWorkoutPlanId());
                    holder.holderAdapter.intent.putExtra("workoutPlanName", plan.getWorkoutPlanName());
                    holder.holderAdapter.intent.putExtra("workoutPlanGoalId", plan.getWorkoutPlanGoalId());
                    holder.holderAdapter.intent.putExtra("workoutPlanLevelId", plan.getWorkoutPlanLevelId());
                    holder.holderAdapter.intent.putExtra("workoutPlanLevel", plan.getWorkoutPlanLevel());
                    holder.holderAdapter.intent.putExtra("workoutPlanGoal", plan.getWorkoutPlanGoal());
                    holder.holderAdapter.intent.putExtra("daysInWeek", plan.getWorkoutPlanDaysInAWeek());
                    holder.holderAdapter.intent.putExtra("totalDays", plan.getWorkoutPlanTotalDays());
                    holder.holderAdapter.intent.putExtra("isDeleteAfterTotalDays", plan.getIsDeleteAfterTotalDays());
                    holder.holderAdapter.intent.putExtra("notes", plan.getNotes());
                    holder.holderAdapter.intent.putExtra("pdfLink", plan.getPdfLink());
                    holder.holderAdapter.context.startActivity(holder.holderAdapter.intent);
                }
                break;
            case R.id.copy_workout_plan:
                // A null name is shown as empty text in the prompt instead of the word null.
                String mWorkoutPlanName = plan.getWorkoutPlanName() == null ? "" : plan.getWorkoutPlanName();
                CommonUtils.showConfirmDialogWithOptions(
                        holder.holderAdapter.context,
                        "Are you sure you want to copy this '" + mWorkoutPlanName + "' plan?",
                        "Copy Plan",
                        "Ok",
                        "",
                        new CopyWorkoutPlanListener(this),
                        false,
                        true
                );
                break;
        }
        // Returning false reports the menu click as not consumed, on every path.
        return false;
    }
}
