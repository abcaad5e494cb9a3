/*
 * Binds a list of diet-plan days to RecyclerView rows, each showing the day name and a calorie
 * caption. onCreateViewHolder inflates the row layout, and the holder applies fonts once per
 * inflated view. onBindViewHolder fills the text from dayList at the given position, tags the row
 * container with that position and attaches a DietDaysClickListener built with this adapter. The
 * plan, client and week-date values are kept as public fields on the adapter.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.diet.DietPlanDaysDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import com.elsaro.trainerapp.R;

public class DietPlanDaysAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<DietPlanDaysDO.DietPlanDays> dayList;
    public String dietPlanId, dietPlanName, clientId, clientType, screenType, clientName, clientLevel, clientAge, clientGender, recommendedCal;
    public ArrayList<String> weekDates;
    public Intent intent;


    public DietPlanDaysAdapter(Context context, List<DietPlanDaysDO.DietPlanDays> data, String dietPlanId, String dietPlanName, String clientId, String clientType, String screenType, String clientName, String clientLevel, String clientAge, String clientGender, String recommendedCal, ArrayList<String> weekDates){

        this.context=context;
        this.dayList = data;
        this.dietPlanId=dietPlanId;
        this.dietPlanName=dietPlanName;
        this.clientId=clientId;
        this.clientType=clientType;
        this.screenType=screenType;
        this.clientName=clientName;
        this.clientLevel=clientLevel;
        this.clientAge=clientAge;
        this.clientGender=clientGender;
        this.recommendedCal=recommendedCal;
        this.weekDates = weekDates;

    }

    @Override
    public int getItemCount() {
        // The row count follows dayList directly, so the list must not be null. The list is held
        // by reference, so a change to the caller's list shows once the adapter is notified.
        return dayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder returns a PlanDayViewHolder for every view
        // type.
        PlanDayViewHolder mHolder=(PlanDayViewHolder)holder;
        try{
            DietPlanDaysDO.DietPlanDays dietPlanDays = dayList.get(position);
            mHolder.dayNameText.setText(dietPlanDays.getDayName());
            // Both branches make the caption visible. A null or empty calorie string shows
            // "Calories: 0 Kcal", while a value such as "450" shows "Calories: 450 Kcal".
            if(dietPlanDays.getCalories()!=null && !dietPlanDays.getCalories().equalsIgnoreCase("")){
                CommonUtils.showViews(mHolder.caloriesText);
                mHolder.caloriesText.setText("Calories: "+dietPlanDays.getCalories() + " Kcal");
            } else {
                CommonUtils.showViews(mHolder.caloriesText);
                mHolder.caloriesText.setText("Calories: 0 Kcal");
            }

            // The tag is reset on every bind, so when RecyclerView reuses this holder for another
            // row the tag carries that row's position.
            mHolder.container.setTag(position);
            mHolder.container.setOnClickListener(new DietDaysClickListener(this));
        } catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        LayoutInflater inflater= LayoutInflater.from(context);
        View view=inflater.inflate(R.layout.row_diet_plan_day,viewGroup,false);
        PlanDayViewHolder holder=new PlanDayViewHolder(view);
        return holder;
    }

    /**
     * Looks up the row's views once per inflated layout. Fonts are applied here rather than on
     * bind because they are the same for every row.
     */
    public class PlanDayViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView dayNameText, caloriesText;
        public PlanDayViewHolder(View v){
            super(v);

            container = v.findViewById(R.id.container);
            dayNameText = v.findViewById(R.id.dayNameLabel);
            caloriesText = v.findViewById(R.id.lblCaloriesCaption);

            CommonUtils.applyFontRegular(context, dayNameText);
            CommonUtils.applyFontMedium(context, caloriesText);

        }
    }


}
