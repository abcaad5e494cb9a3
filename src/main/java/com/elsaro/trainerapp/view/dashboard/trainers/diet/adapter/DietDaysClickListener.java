/*
 * Handles a tap on one day row of DietPlanDaysAdapter by reading the row index from the view's tag
 * and opening the next screen for that day. The adapter's clientId, clientType and dietPlanId
 * decide where the tap goes. With no client it opens the plan's meal list. For clientType "MPT" it
 * opens the meal list with client details, and for any other client type it opens
 * AssignDietPlanListActivity. The Intent is stored in the adapter's intent field before the
 * activity starts, so the adapter always holds the last one launched.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.diet.DietPlanDaysDO;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.AssignDietPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietMealListActivity;

public class DietDaysClickListener implements View.OnClickListener {

    public final DietPlanDaysAdapter adapter;

    public DietDaysClickListener(DietPlanDaysAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer row index set when the row was bound. A missing tag throws
        // NullPointerException and a non-Integer tag throws ClassCastException, and nothing here
        // catches either.
        int position = ((Integer) view.getTag()).intValue();
        // The same index picks the day here and, in both client branches, the record date from
        // weekDates.
        DietPlanDaysDO.DietPlanDays days = this.adapter.dayList.get(position);
        // Without a client the day opens the plan's meal list; with one it depends on the client type
        if (this.adapter.clientId == null || this.adapter.clientId.equalsIgnoreCase("")) {
            String dietPlanId = this.adapter.dietPlanId;
            // With no client and no plan id (null or empty), the tap does nothing.
            if (dietPlanId != null && !dietPlanId.equalsIgnoreCase("")) {
                this.adapter.intent = new Intent(this.adapter.context, TrainerDietMealListActivity.class);
                this.adapter.intent.putExtra("dietPlanId", this.adapter.dietPlanId);
                this.adapter.intent.putExtra("dietPlanName", this.adapter.dietPlanName);
                // On this path these four plan status extras are always sent as empty strings.
                this.adapter.intent.putExtra("isPublic", "");
                this.adapter.intent.putExtra("isRequested", "");
                this.adapter.intent.putExtra("statusText", "");
                this.adapter.intent.putExtra("planStatus", "");
                this.adapter.intent.putExtra("screenType", this.adapter.screenType);
                this.adapter.intent.putExtra("dayId", days.getDayId());
                this.adapter.intent.putExtra("dayCount", days.getDayCount());
                this.adapter.intent.putExtra("dayName", days.getDayName());
                this.adapter.intent.putExtra("dayNote", days.getDayNotes());
                this.adapter.context.startActivity(this.adapter.intent);
            }
        } else if (this.adapter.clientType.equalsIgnoreCase("MPT")) {
            this.adapter.intent = new Intent(this.adapter.context, TrainerDietMealListActivity.class);
            this.adapter.intent.putExtra("clientId", this.adapter.clientId);
            this.adapter.intent.putExtra("clientType", this.adapter.clientType);
            this.adapter.intent.putExtra("clientName", this.adapter.clientName);
            this.adapter.intent.putExtra("clientAge", this.adapter.clientAge);
            this.adapter.intent.putExtra("clientGender", this.adapter.clientGender);
            this.adapter.intent.putExtra("clientLevel", this.adapter.clientLevel);
            this.adapter.intent.putExtra("recommendedCal", this.adapter.recommendedCal);
            this.adapter.intent.putExtra("dayId", days.getDayId());
            this.adapter.intent.putExtra("dayCount", days.getDayCount());
            this.adapter.intent.putExtra("dayName", days.getDayName());
            this.adapter.intent.putExtra("dayNote", days.getDayNotes());
            // weekDates must hold at least as many entries as dayList, because both are read with
            // the same row position. For example, the third day (index 2) sends weekDates.get(2).
            this.adapter.intent.putExtra("recordDate", this.adapter.weekDates.get(position));
            this.adapter.context.startActivity(this.adapter.intent);
        } else {
            // Any client type other than "MPT" goes to the assignment list with the same extras as
            // the MPT branch.
            this.adapter.intent = new Intent(this.adapter.context, AssignDietPlanListActivity.class);
            this.adapter.intent.putExtra("clientId", this.adapter.clientId);
            this.adapter.intent.putExtra("clientType", this.adapter.clientType);
            this.adapter.intent.putExtra("clientName", this.adapter.clientName);
            this.adapter.intent.putExtra("clientAge", this.adapter.clientAge);
            this.adapter.intent.putExtra("clientGender", this.adapter.clientGender);
            this.adapter.intent.putExtra("clientLevel", this.adapter.clientLevel);
            this.adapter.intent.putExtra("recommendedCal", this.adapter.recommendedCal);
            this.adapter.intent.putExtra("dayId", days.getDayId());
            this.adapter.intent.putExtra("dayCount", days.getDayCount());
            this.adapter.intent.putExtra("dayName", days.getDayName());
            this.adapter.intent.putExtra("dayNote", days.getDayNotes());
            this.adapter.intent.putExtra("recordDate", this.adapter.weekDates.get(position));
            this.adapter.context.startActivity(this.adapter.intent);
        }
    }
}
