/*
 * Opens the options popup for one diet plan card, anchored on that card's menu button. The plan is
 * taken from the adapter's dietPlans at the index stored in the clicked view's tag. The chosen
 * menu item is handled by DietPlanMenuListener, which receives this listener, the plan and the
 * clicked view.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;
import com.elsaro.trainerapp.utils.AppLog;

public class DietPlanMenuClickListener implements View.OnClickListener {

    public final DietPlanAdapter adapter;

    public final DietPlanAdapter.DietPlanHolder holder;

    public final int position;

    public DietPlanMenuClickListener(DietPlanAdapter adapter, DietPlanAdapter.DietPlanHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // The plan is chosen by the view's tag, not by the position field, so the tag must be
            // the Integer index set during binding.
            int taggedPosition = ((Integer) view.getTag()).intValue();
            DietPlanListDO.DietPlanList dietPlan = this.adapter.dietPlans.get(taggedPosition);
            PopupMenu popupMenu = new PopupMenu(this.adapter.context, this.holder.menuButton);
            popupMenu.inflate(R.menu.menu_diet_plan_options);
            // Scheduled plans in the history screen cannot be reassigned or edited
            if (this.adapter.screenType.equalsIgnoreCase("history") && this.adapter.isHistoryView) {
                popupMenu.getMenu().findItem(R.id.edit).setVisible(false);
                popupMenu.getMenu().findItem(R.id.copy).setVisible(false);
            }
            // The plan object is looked up once here, so the menu listener works on the plan as it
            // was when the popup opened.
            popupMenu.setOnMenuItemClickListener(new DietPlanMenuListener(this, dietPlan, view));
            popupMenu.show();
        } catch (Exception e) {
            // A bad tag, a missing menu item or any other failure is logged, and no popup is
            // shown.
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
