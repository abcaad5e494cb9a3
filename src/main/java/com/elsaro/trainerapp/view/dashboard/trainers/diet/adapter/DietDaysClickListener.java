package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.diet.DietPlanDaysDO;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.AssignDietPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietMealListActivity;

public class DietDaysClickListener implements View.OnClickListener {

    public final DietPlanDaysAdapter holder;

    public DietDaysClickListener(DietPlanDaysAdapter adapter) {
        this.holder = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag holds the day's index, and the same index is used to read dayNames below. Both
        // lists must line up.
        int intValue = ((Integer) view.getTag()).intValue();
        DietPlanDaysDO.DietPlanDays days = this.holder.dayList.get(intValue);
        // Without a client the day opens the plan's meal list; with one it depends on the client type
        if (this.holder.clientId == null || this.holder.clientId.equalsIgnoreCase("")) {
            String dietPlanId = this.holder.dietPlanId;
            if (dietPlanId != null && !dietPlanId.equalsIgnoreCase("")) {
                this.holder.intent = new Intent(this.holder.context, TrainerDietMealListActivity.class);
                this.holder.intent.putExtra("dietPlanId", this.holder.dietPlanId);
                this.holder.intent.putExtra("dietPlanName", this.holder.dietPlanName);
                this.holder.intent.putExtra("isPublic", "");
                this.holder.intent.putExtra("isRequested", "");
                this.holder.intent.putExtra("statusText", "");
                this.holder.intent.putExtra("planStatus", "");
                this.holder.intent.putExtra("screenType", this.holder.screenType);
                this.holder.intent.putExtra("dayId", days.getDayId());
                this.holder.intent.putExtra("dayCount", days.getDayCount());
                this.holder.intent.putExtra("dayName", days.getDayName());
                this.holder.intent.putExtra("dayNote", days.getDayNotes());
                this.holder.context.startActivity(this.holder.intent);
            }
        } else if (this.holder.clientType.equalsIgnoreCase("MPT")) {
            this.holder.intent = new Intent(this.holder.context, TrainerDietMealListActivity.class);
            this.holder.intent.putExtra("clientId", this.holder.clientId);
            this.holder.intent.putExtra("clientType", this.holder.clientType);
            this.holder.intent.putExtra("clientName", this.holder.clientName);
            this.holder.intent.putExtra("clientAge", this.holder.clientAge);
            this.holder.intent.putExtra("clientGender", this.holder.clientGender);
            this.holder.intent.putExtra("clientLevel", this.holder.clientLevel);
            this.holder.intent.putExtra("recommendedCal", this.holder.recommendedCal);
            this.holder.intent.putExtra("dayId", days.getDayId());
            this.holder.intent.putExtra("dayCount", days.getDayCount());
            this.holder.intent.putExtra("dayName", days.getDayName());
            this.holder.intent.putExtra("dayNote", days.getDayNotes());
            this.holder.intent.putExtra("recordDate", this.holder.weekDates.get(intValue));
            this.holder.context.startActivity(this.holder.intent);
        } else {
            this.holder.intent = new Intent(this.holder.context, AssignDietPlanListActivity.class);
            this.holder.intent.putExtra("clientId", this.holder.clientId);
            this.holder.intent.putExtra("clientType", this.holder.clientType);
            this.holder.intent.putExtra("clientName", this.holder.clientName);
            this.holder.intent.putExtra("clientAge", this.holder.clientAge);
            this.holder.intent.putExtra("clientGender", this.holder.clientGender);
            this.holder.intent.putExtra("clientLevel", this.holder.clientLevel);
            this.holder.intent.putExtra("recommendedCal", this.holder.recommendedCal);
            this.holder.intent.putExtra("dayId", days.getDayId());
            this.holder.intent.putExtra("dayCount", days.getDayCount());
            this.holder.intent.putExtra("dayName", days.getDayName());
            this.holder.intent.putExtra("dayNote", days.getDayNotes());
            this.holder.intent.putExtra("recordDate", this.holder.weekDates.get(intValue));
            this.holder.context.startActivity(this.holder.intent);
        }
    }
}
