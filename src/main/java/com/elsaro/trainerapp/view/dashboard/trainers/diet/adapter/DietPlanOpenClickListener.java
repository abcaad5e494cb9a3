package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity;

/**
 * Click listener to open diet plan details screen.
 * Launches NewDietPlanActivity for viewing or editing diet plan.
 * Passes all diet plan information through intent extras.
 */
public class DietPlanOpenClickListener implements View.OnClickListener {
    public final DietPlanAdapter adapter;
    public final DietPlanAdapter.DietPlanHolder holder;
    public DietPlanOpenClickListener(DietPlanAdapter adapter, DietPlanAdapter.DietPlanHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        // Row index comes from the tag on the clicked view.
        final int clickedPosition = ((Integer)view.getTag());

        // On the copy-diet screen the click does nothing.
        if(!adapter.screenType.equalsIgnoreCase("copyDiet")){
            // Same extras as the edit listener, less clientId, isHistory and dietHistoryId, so the
            // screen receives no history or client context.
            adapter.launchIntent = new Intent(adapter.context, NewDietPlanActivity.class);
            adapter.launchIntent.putExtra("dietPlanId", adapter.dietPlans.get(clickedPosition).getDietPlanId()); /** Add plan id **/
            adapter.launchIntent.putExtra("dietPlanName", adapter.dietPlans.get(clickedPosition).getDietPlanName()); /** Add plan name **/
            adapter.launchIntent.putExtra("isPublic", adapter.dietPlans.get(clickedPosition).getIsPublic()); /** Add plan public status **/
            adapter.launchIntent.putExtra("isRequested", adapter.dietPlans.get(clickedPosition).getRequestedPublic()); /** Add plan requested status **/
            adapter.launchIntent.putExtra("statusText", adapter.dietPlans.get(clickedPosition).getPublicText()); /** Add plan public text **/
            // Status is read from the button text shown on this holder at click time.
            adapter.launchIntent.putExtra("planStatus", holder.statusButton.getText().toString()); /** Add plan status text **/
            adapter.launchIntent.putExtra("assignClient", adapter.dietPlans.get(clickedPosition).getAssignClientCount()); /** Add assgin client count**/
            adapter.launchIntent.putExtra("screenType", adapter.screenType); /** Add screen type **/
            adapter.launchIntent.putExtra("dietPlanType", adapter.dietPlans.get(clickedPosition).getDietPlanType()); /** Add plan type **/
            adapter.context.startActivity(adapter.launchIntent);
        }
    }
}
