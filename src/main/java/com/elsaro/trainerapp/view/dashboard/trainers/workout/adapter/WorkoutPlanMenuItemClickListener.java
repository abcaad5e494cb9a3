/*
 * Handles the overflow menu of a workout plan row, for the delete, edit and copy items. Every
 * branch works through the DeletePlanClickListener it holds: it uses that listener's adapter for
 * the context, category, isScheduledView, callback and shared intent field, and its holder for the
 * row's status label. Plans labelled "Public" cannot be deleted or edited here and only get a
 * notice, while scheduled history entries are deleted by schedule id. Copying always asks for
 * confirmation first.
 */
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

public class WorkoutPlanMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final DeletePlanClickListener deleteListener;
    public final TrainerWorkoutListDO.WorkoutPlanList plan;
    public final View anchorView;
    public WorkoutPlanMenuItemClickListener(DeletePlanClickListener deleteListener, TrainerWorkoutListDO.WorkoutPlanList plan, View anchorView) {
        this.deleteListener = deleteListener;
        this.plan = plan;
        this.anchorView = anchorView;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Item ids outside these three cases fall through the switch without any action.
        switch (item.getItemId()){
            case R.id.delete:
                Context deleteContext = deleteListener.adapter.context;
                // A scheduled entry in the "history" category is deleted by its schedule id, and
                // the "deleteScheduledWorkoutHistory" action tag tells the callback which delete
                // this is. The break skips the public-plan check below.
                if (deleteListener.adapter.category.equals("history") && deleteListener.adapter.isScheduledView){
                    deleteListener.adapter.callback.onFilterApplied(anchorView, plan.getScheduleId(), "deleteScheduledWorkoutHistory");
                    break;
                }
                // The status label is trimmed and compared ignoring case, so " PUBLIC " also
                // counts as public and gets the notice instead of a delete.
                if (deleteListener.holder.statusLabel.getText().toString().trim().equalsIgnoreCase("Public")){
                    CommonUtils.showConfirmDialogWithOptions(deleteContext, deleteContext.getResources().getString(R.string.lbl_workout_plan_public), "Notice", "Ok", "", new DismissOnlyListener(this), false, true);
                }
                else {
                    // The assigned client count is passed along with the plan id so the callback
                    // can act on plans that have clients.
                    deleteListener.adapter.callback.onFilterApplied(anchorView, plan.getWorkoutPlanId(), plan.getAssignClientCount());
                }
                break;
            case R.id.edit:
                Context editContext = deleteListener.adapter.context;
                // Editing uses the same public-plan guard as deleting, with a notice dialog in
                // place of the editor.
                if (deleteListener.holder.statusLabel.getText().toString().trim().equalsIgnoreCase("Public")){
                    CommonUtils.showConfirmDialogWithOptions(editContext, editContext.getResources().getString(R.string.lbl_workout_plan_public), "Notice", "Ok", "", new DismissDialogListener(this), false, true);
                }
                else {
                    // The Intent is stored on the adapter's shared intent field, which replaces
                    // any earlier value. The extras below carry the plan's current values into
                    // TrainerAddWorkoutPlanActivity in edit mode.
                    deleteListener.adapter.intent = new Intent(deleteListener.adapter.context, TrainerAddWorkoutPlanActivity.class);
                    deleteListener.adapter.intent.putExtra("mode", "edit");
                    deleteListener.adapter.intent.putExtra("workoutPlanId", plan.getWorkoutPlanId());
                    deleteListener.adapter.intent.putExtra("workoutPlanName", plan.getWorkoutPlanName());
                    deleteListener.adapter.intent.putExtra("workoutPlanGoalId", plan.getWorkoutPlanGoalId());
                    deleteListener.adapter.intent.putExtra("workoutPlanLevelId", plan.getWorkoutPlanLevelId());
                    deleteListener.adapter.intent.putExtra("workoutPlanLevel", plan.getWorkoutPlanLevel());
                    deleteListener.adapter.intent.putExtra("workoutPlanGoal", plan.getWorkoutPlanGoal());
                    deleteListener.adapter.intent.putExtra("daysInWeek", plan.getWorkoutPlanDaysInAWeek());
                    deleteListener.adapter.intent.putExtra("totalDays", plan.getWorkoutPlanTotalDays());
                    deleteListener.adapter.intent.putExtra("isDeleteAfterTotalDays", plan.getIsDeleteAfterTotalDays());
                    deleteListener.adapter.intent.putExtra("notes", plan.getNotes());
                    deleteListener.adapter.intent.putExtra("pdfLink", plan.getPdfLink());
                    deleteListener.adapter.context.startActivity(deleteListener.adapter.intent);
                }
                break;
            case R.id.copy_workout_plan:
                // A null plan name is shown as an empty string, so the prompt then reads "copy
                // this '' plan?" and does not contain "null".
                String planName = plan.getWorkoutPlanName() == null ? "" : plan.getWorkoutPlanName();
                CommonUtils.showConfirmDialogWithOptions(
                        deleteListener.adapter.context,
                        "Are you sure you want to copy this '" + planName + "' plan?",
                        "Copy Plan",
                        "Ok",
                        "",
                        new CopyWorkoutPlanListener(this),
                        false,
                        true
                );
                break;
        }
        // Every item, handled or not, reports the click as not consumed to the PopupMenu.
        return false;
    }
}
