/*
 * Handles the edit, delete and copy items of a diet plan's popup menu. It reaches the adapter and
 * the row holder through the DietPlanMenuClickListener it was given. Whether a plan is public is
 * judged from the text of the row's plan-type label, not from the plan object. Edit launches the
 * add-plan screen in edit mode, delete goes to the adapter's callback, and copy asks for
 * confirmation through CopyPlanDialogListener. That dialog listener later reads this object's
 * anchorView, plan and menuClickListener fields.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerAddDietPlanActivity;

public class DietPlanMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * The view the popup was anchored to, passed on to every adapter callback, including from the
     * copy dialog.
     */
    public final View anchorView;
    public final DietPlanMenuClickListener menuClickListener;
    public final DietPlanListDO.DietPlanList plan;

    public DietPlanMenuListener(DietPlanMenuClickListener menuClickListener, DietPlanListDO.DietPlanList plan, View anchorView) {
        this.menuClickListener = menuClickListener;
        this.plan = plan;
        this.anchorView = anchorView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edit:
                // A label reading "Public", ignoring case, only produces a notice whose Ok button
                // dismisses it; the edit screen is not opened.
                if (menuClickListener.holder.planTypeLabel.getText().toString().equalsIgnoreCase("Public")) {
                    CommonUtils.showConfirmDialogWithOptions(
                            menuClickListener.adapter.context,
                            "Your Diet Plan is now Public. \n\nYou will require permission from gym management to modify this diet plan.",
                            "Notice",
                            "Ok",
                            "",
                            new EditNoticeDialogListener(this),
                            false,
                            true);
                } else {
                    // Stored on the adapter's launchIntent field and replaced on each edit. The
                    // plan's fields are copied into extras so the edit screen starts prefilled.
                    menuClickListener.adapter.launchIntent = new Intent(menuClickListener.adapter.context, TrainerAddDietPlanActivity.class);
                    menuClickListener.adapter.launchIntent.putExtra("mode", "edit");
                    menuClickListener.adapter.launchIntent.putExtra("dietPlanId", plan.getDietPlanId());
                    menuClickListener.adapter.launchIntent.putExtra("dietPlanTitle", plan.getDietPlanName());
                    menuClickListener.adapter.launchIntent.putExtra("dietPlanGoalId", plan.getDietPlanGoalId());
                    menuClickListener.adapter.launchIntent.putExtra("dietPlanLevelId", plan.getDietPlanLevelId());
                    menuClickListener.adapter.launchIntent.putExtra("dietPlanLevel", plan.getDietPlanLevel());
                    menuClickListener.adapter.launchIntent.putExtra("dietPlanGoal", plan.getDietPlanGoal());
                    menuClickListener.adapter.launchIntent.putExtra("dietPlanTotalDays", plan.getDietPlanTotalDays());
                    menuClickListener.adapter.launchIntent.putExtra("daysInWeek", plan.getDietPlanDaysInAWeek());
                    menuClickListener.adapter.launchIntent.putExtra("isDeleteAfterTotalDays", plan.getIsDeleteAfterTotalDays());
                    menuClickListener.adapter.launchIntent.putExtra("notes", plan.getNotes());
                    menuClickListener.adapter.launchIntent.putExtra("pdfUrl", plan.getPdfUrl());
                    menuClickListener.adapter.launchIntent.putExtra("dietPlanType", plan.getDietPlanType());
                    menuClickListener.adapter.context.startActivity(menuClickListener.adapter.launchIntent);
                }
                break;
            case R.id.delete:
                // In history view, delete removes the scheduled entry by its schedule id and
                // returns at once, skipping the public-plan check.
                if (menuClickListener.adapter.screenType.equals("history") && menuClickListener.adapter.isHistoryView) {
                    menuClickListener.adapter.callback.onFilterApplied(anchorView,
                            plan.getScheduleId(),
                            "deleteScheduledDietHistory");
                    return false;
                }

                // Same public-plan rule as edit: a public plan gets only a notice and no delete
                // callback.
                if (menuClickListener.holder.planTypeLabel.getText().toString().equalsIgnoreCase("Public")) {
                    CommonUtils.showConfirmDialogWithOptions(
                            menuClickListener.adapter.context,
                            "Your Diet Plan is now Public. \n\nYou will require permission from gym management to delete this diet plan.",
                            "Notice",
                            "Ok",
                            "",
                            new DeleteNoticeDialogListener(this),
                            false,
                            true);
                } else {
                    // The third argument is the plan's assigned client count, read by the menuClickListener's
                    // position, not an action name.
                    menuClickListener.adapter.callback.onFilterApplied(
                            anchorView,
                            plan.getDietPlanId(),
                            menuClickListener.adapter.dietPlans.get(menuClickListener.position).getAssignClientCount());
                }
                break;
            case R.id.copy:
                // A null name becomes an empty string, so the message reads "copy this '' plan?"
                // rather than containing "null".
                String planTitle =
                        (plan.getDietPlanName() == null) ? "" : plan.getDietPlanName();
                CommonUtils.showConfirmDialogWithOptions(
                        menuClickListener.adapter.context,
                        "Are you sure you want to copy this '" + planTitle + "' plan?",
                        "Copy Plan",
                        "Ok",
                        "",
                        new CopyPlanDialogListener(this),
                        false,
                        true);
                break;
        }
        return false;
    }
}
