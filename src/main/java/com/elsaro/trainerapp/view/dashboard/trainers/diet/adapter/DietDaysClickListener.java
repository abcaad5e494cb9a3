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
        if (this.holder.planStatus == null || this.holder.planStatus.equalsIgnoreCase("")) {
            String dietPlanId = this.holder.dietPlanId;
            if (dietPlanId != null && !dietPlanId.equalsIgnoreCase("")) {
                this.holder.intent = new Intent(this.holder.context, TrainerDietMealListActivity.class);
                this.holder.intent.putExtra("dietPlanId", this.holder.dietPlanId);
                this.holder.intent.putExtra("dietPlanName", this.holder.dietPlanName);
                this.holder.intent.putExtra("isPublic", "");
                this.holder.intent.putExtra("isRequested", "");
                this.holder.intent.putExtra("statusText", "");
                this.holder.intent.putExtra("planStatus", "");
                this.holder.intent.putExtra("screenType", this.holder.dayName);
                this.holder.intent.putExtra("dayId", days.getDayId());
                this.holder.intent.putExtra("dayCount", days.getDayCount());
                this.holder.intent.putExtra("dayName", days.getDayName());
                this.holder.intent.putExtra("dayNote", days.getDayNotes());
                this.holder.context.startActivity(this.holder.intent);
            }
        } else if (this.holder.clientId.equalsIgnoreCase("MPT")) {
            this.holder.intent = new Intent(this.holder.context, TrainerDietMealListActivity.class);
            // Adapter fields go into differently named extras, for example planStatus into
            // "clientId" and pendingIntent into "clientAge". The receiving screens read the extras
            // by these keys.
            this.holder.intent.putExtra("clientId", this.holder.planStatus);
            this.holder.intent.putExtra("clientType", this.holder.clientId);
            this.holder.intent.putExtra("clientName", this.holder.mealName);
            this.holder.intent.putExtra("clientAge", this.holder.pendingIntent);
            this.holder.intent.putExtra("clientGender", this.holder.dietPlanNotes);
            this.holder.intent.putExtra("clientLevel", this.holder.mealTime);
            this.holder.intent.putExtra("recommendedCal", this.holder.dayId);
            this.holder.intent.putExtra("dayId", days.getDayId());
            this.holder.intent.putExtra("dayCount", days.getDayCount());
            this.holder.intent.putExtra("dayName", days.getDayName());
            this.holder.intent.putExtra("dayNote", days.getDayNotes());
            this.holder.intent.putExtra("recordDate", this.holder.dayNames.get(intValue));
            this.holder.context.startActivity(this.holder.intent);
        } else {
            this.holder.intent = new Intent(this.holder.context, AssignDietPlanListActivity.class);
            this.holder.intent.putExtra("clientId", this.holder.planStatus);
            this.holder.intent.putExtra("clientType", this.holder.clientId);
            this.holder.intent.putExtra("clientName", this.holder.mealName);
            this.holder.intent.putExtra("clientAge", this.holder.pendingIntent);
            this.holder.intent.putExtra("clientGender", this.holder.dietPlanNotes);
            this.holder.intent.putExtra("clientLevel", this.holder.mealTime);
            this.holder.intent.putExtra("recommendedCal", this.holder.dayId);
            this.holder.intent.putExtra("dayId", days.getDayId());
            this.holder.intent.putExtra("dayCount", days.getDayCount());
            this.holder.intent.putExtra("dayName", days.getDayName());
            this.holder.intent.putExtra("dayNote", days.getDayNotes());
            this.holder.intent.putExtra("recordDate", this.holder.dayNames.get(intValue));
            this.holder.context.startActivity(this.holder.intent);
        }
    }
}
