/*
 * Opens NewDietPlanActivity for the plan at the list position stored in the tapped view's tag.
 * When the adapter's screenType is "copyDiet", the tap does nothing. Plan fields come from
 * adapter.dietPlans at that position. planStatus is the holder's current status-button text, and
 * clientId, screenType and isHistory come from the adapter.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity;

/**
 * Click listener to open existing diet plan for editing.
 * Opens NewDietPlanActivity with pre-filled diet plan data.
 */
public class DietPlanEditClickListener implements View.OnClickListener {
    public final DietPlanAdapter adapter;
    public final DietPlanAdapter.DietPlanHolder holder;
    public DietPlanEditClickListener(DietPlanAdapter adapter, DietPlanAdapter.DietPlanHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        // The tag must hold an Integer row index; the holder is used only for the status-button
        // text.
        final int clickedPosition = ((Integer)view.getTag());
        if(!adapter.screenType.equalsIgnoreCase("copyDiet")){
            // The intent is kept in the adapter's launchIntent field and then started. Unlike a
            // plain open, it also carries clientId, isHistory and dietHistoryId.
            adapter.launchIntent = new Intent(adapter.context, NewDietPlanActivity.class);
            adapter.launchIntent.putExtra("clientId", adapter.clientId);
            adapter.launchIntent.putExtra("dietPlanId", adapter.dietPlans.get(clickedPosition).getDietPlanId()); /** Add dietplan id **/
            adapter.launchIntent.putExtra("dietPlanName", adapter.dietPlans.get(clickedPosition).getDietPlanName());
            adapter.launchIntent.putExtra("isPublic", adapter.dietPlans.get(clickedPosition).getIsPublic());
            adapter.launchIntent.putExtra("isRequested", adapter.dietPlans.get(clickedPosition).getRequestedPublic());
            adapter.launchIntent.putExtra("statusText", adapter.dietPlans.get(clickedPosition).getPublicText());
            adapter.launchIntent.putExtra("planStatus", holder.statusButton.getText().toString());
            adapter.launchIntent.putExtra("assignClient", adapter.dietPlans.get(clickedPosition).getAssignClientCount());
            adapter.launchIntent.putExtra("screenType", adapter.screenType);
            adapter.launchIntent.putExtra("dietPlanType", adapter.dietPlans.get(clickedPosition).getDietPlanType());
            adapter.launchIntent.putExtra("isHistory", adapter.isHistory);
            adapter.launchIntent.putExtra("dietHistoryId", adapter.dietPlans.get(clickedPosition).getDietHistoryId());
            adapter.context.startActivity(adapter.launchIntent);
        }
    }
}
