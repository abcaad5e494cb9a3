/*
 * Shows a strip of days, one row per entry in dayDates, and highlights the row whose date equals
 * selectedDate. In "WeeklyDiet" view, home or history screens show a two-letter day label, and
 * other screens show a three-letter name with the day of the month parsed from the date. In any
 * other view both labels are hidden. Each bind tags the number label with its position and
 * attaches a DaySelectClickListener, which reads dayList, dayDates, dietPlanName and listener from
 * this adapter.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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
import java.util.Date;
import java.util.List;

import com.elsaro.trainerapp.R;

public class WeekDayAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * viewType and selectedDate are compared without null checks, so a null value sends every bind
     * into the catch block.
     */
    public String dietPlanName, screenType,selectedDate, viewType;
    public List<DietPlanDaysDO.DietPlanDays> dayList;
    /**
     * dayNames and dayDates are indexed by the same position. dayDates sets the row count, so
     * dayNames needs at least as many entries.
     */
    public ArrayList<String> dayDates,dayNames;
    /**
     * DaySelectClickListener casts this callback to NewDietPlanActivity, so a tap only works when
     * the callback is that activity.
     */
    public DayPickerCallback listener;

    public WeekDayAdapter(Context context, List<DietPlanDaysDO.DietPlanDays> data, String dietPlanId, String dietPlanName, String clientId, String clientType, String screenType, String clientName, String assignClientFlag, String clientAge, String clientGender, String recommendedCalories, ArrayList<String>dayNames, ArrayList<String>dayDates, String selectedDate, String viewType, DayPickerCallback dayPickerCallback) {

        this.context = context;
        this.dayList = data;
        this.dietPlanName = dietPlanName;
        this.screenType = screenType;
        this.dayDates = dayDates;
        this.dayNames = dayNames;
        this.dayDates = dayDates;
        this.selectedDate = selectedDate;
        this.viewType = viewType;
        this.listener = dayPickerCallback;

    }

    @Override
    public int getItemCount() {
        // The row count comes from dayDates, not dayList, so dayList needs an entry for each date,
        // or a tap on a later row fails.
        return dayDates.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        WeekDayViewHolder mHolder = (WeekDayViewHolder) holder;
        try {
            if (viewType.equalsIgnoreCase("WeeklyDiet")) {
                // For example, screenType "home" with the name "Monday" shows only "Mo" in the
                // number label, while the full name goes to the hidden name label.
                if (screenType != null && !screenType.equalsIgnoreCase("") && (screenType.equalsIgnoreCase("home") || screenType.equalsIgnoreCase("history"))) {
                    CommonUtils.showViews(mHolder.dayNumberText);
                    CommonUtils.hideViews(mHolder.dayNameText);
                    mHolder.dayNameText.setText(dayNames.get(position));
                    mHolder.dayNumberText.setText(dayNames.get(position).substring(0, 2));
                } else {
                    CommonUtils.showViews(mHolder.dayNameText, mHolder.dayNumberText);
                    // Names need at least three characters here, and two in the home/history
                    // branch, or substring throws into the catch. "Monday" shows as "Mon".
                    mHolder.dayNameText.setText(dayNames.get(position).substring(0,3));
                    // The date string must use the yyyy-MM-dd pattern. getDate then gives the day
                    // of the month, so the fifth shows as "5".
                    Date dayDate=CommonUtils.parseDate(dayDates.get(position),"yyyy-MM-dd");
                    mHolder.dayNumberText.setText(String.valueOf(dayDate.getDate()));
                }
            } else {
                CommonUtils.hideViews(mHolder.dayNameText, mHolder.dayNumberText);
            }


            // The selected day gets bold text in calendar_mark on a chart_line_color pill. Other
            // days get regular text in icon_dark on a calendar_mark pill, so the two states swap
            // colours.
            if(selectedDate.equals(dayDates.get(position))){
                CommonUtils.applyFontBold(context, mHolder.dayNumberText);
                mHolder.dayNumberText.setTextColor(context.getResources().getColor(R.color.calendar_mark));
                // The background is set on both branches before it is coloured. The cast requires
                // appointment_status_pill to inflate as a GradientDrawable; otherwise the
                // ClassCastException is caught and logged.
                mHolder.dayNumberText.setBackgroundResource(R.drawable.appointment_status_pill);
                // setPadding takes raw pixels, so the 20 is not scaled for screen density.
                mHolder.dayNumberText.setPadding(20,20,20,20);
                GradientDrawable drawable = (GradientDrawable) mHolder.dayNumberText.getBackground();
                drawable.setColor(context.getResources().getColor(R.color.chart_line_color));
            }
            else {
                CommonUtils.applyFontRegular(context, mHolder.dayNumberText);
                mHolder.dayNumberText.setTextColor(context.getResources().getColor(R.color.icon_dark));
                mHolder.dayNumberText.setBackgroundResource(R.drawable.appointment_status_pill);
                mHolder.dayNumberText.setPadding(20,20,20,20);
                GradientDrawable drawable = (GradientDrawable) mHolder.dayNumberText.getBackground();
                drawable.setColor(context.getResources().getColor(R.color.calendar_mark));
            }

            // DaySelectClickListener reads this tag back as an int to index dayList and dayDates.
            mHolder.dayNumberText.setTag(position);
            mHolder.dayNumberText.setOnClickListener(new DaySelectClickListener(this));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.row_week_day, viewGroup, false);
        WeekDayViewHolder holder = new WeekDayViewHolder(view);
        return holder;
    }

    public class WeekDayViewHolder extends RecyclerView.ViewHolder {
        public TextView dayNameText, dayNumberText;

        public WeekDayViewHolder(View v) {
            super(v);

            LinearLayout container = v.findViewById(R.id.container);
            dayNameText = v.findViewById(R.id.dayTitleLabel);
            dayNumberText = v.findViewById(R.id.dayNumberLabel);

        }
    }

    /**
     * The interface declares no methods; the tap handler depends on the implementer being a
     * NewDietPlanActivity, not on calls through this type.
     */
    public interface DayPickerCallback {
    }
}
