/*
 * Shows a popup menu for one plan row when its delete icon is tapped. Edit and copy are hidden for
 * scheduled history rows. The chosen item goes to WorkoutPlanMenuItemClickListener, which gets
 * this listener, the plan and the tapped view. The plan is read from the adapter's shared list by
 * the view's tag at tap time, so the menu acts on whichever plan holds that position then.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.TrainerWorkoutListDO;
import com.elsaro.trainerapp.utils.AppLog;

/**
 * Opens the per-plan popup menu, anchored on the row's delete icon.
 */
public class DeletePlanClickListener implements View.OnClickListener {
    public final ClientWorkoutPlanAdapter adapter;
    public final ClientWorkoutPlanAdapter.WorkoutPlanViewHolder holder;
    public DeletePlanClickListener(ClientWorkoutPlanAdapter adapter, ClientWorkoutPlanAdapter.WorkoutPlanViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // Any failure, such as a missing tag or a stale position, is logged and the menu is simply
        // not shown.
        try {
            int position = (int) v.getTag();
            TrainerWorkoutListDO.WorkoutPlanList plan = adapter.workoutPlans.get(position);
            // The menu is anchored to the holder's deleteIcon, which is the same view as v because
            // ClientWorkoutPlanAdapter attaches this listener to deleteIcon.
            PopupMenu popupMenu = new PopupMenu(adapter.context, holder.deleteIcon);
            popupMenu.inflate(R.menu.within_workout_plan_menu);

            // Scheduled history entries allow only delete, so edit and copy are hidden. This check
            // ignores case, while the menu handler's check does not.
            if (adapter.category.equalsIgnoreCase("history") && adapter.isScheduledView){
                popupMenu.getMenu().findItem(R.id.edit).setVisible(false);
                popupMenu.getMenu().findItem(R.id.copy_workout_plan).setVisible(false);
            }

            popupMenu.setOnMenuItemClickListener(new WorkoutPlanMenuItemClickListener(this, plan, v));

             popupMenu.show();
        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
