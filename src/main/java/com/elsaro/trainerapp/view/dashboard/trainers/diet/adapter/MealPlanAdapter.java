/*
 * Lists the meals of a plan as tappable rows that show each meal's name and time. A tap goes
 * through MealClickListener to the ItemActionListener passed to the constructor, which receives
 * the tapped row's meal id. The row layout's edit icon is hidden on every bind.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.dietplan.MealPlanList;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.ArrayList;

public class MealPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ItemActionListener callback;
    public Context context;
    public ArrayList<MealPlanList> mealPlans;

    public class MealPlanHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView editIcon;
        public TextView mealNameText;
        public TextView mealTimeText;

        public MealPlanHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.mainView);
            this.mealNameText = view.findViewById(R.id.mealNameValueText);
            this.mealTimeText = view.findViewById(R.id.mealTimeValueText);
            this.editIcon = view.findViewById(R.id.imgView);
        }
    }

    public MealPlanAdapter(Context context, ArrayList<MealPlanList> mealPlans, ItemActionListener callback) {
        this.context = context;
        this.mealPlans = mealPlans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MealPlanHolder(LayoutInflater.from(this.context).inflate(R.layout.row_meal_plan_select, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.mealPlans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MealPlanHolder holder = (MealPlanHolder) viewHolder;
        try {
            // Hiding the icon on every bind keeps recycled rows the same; this adapter never shows
            // it.
            CommonUtils.hideViews(holder.editIcon);
            holder.mealNameText.setText(this.mealPlans.get(i).getMealName());
            holder.mealTimeText.setText(this.mealPlans.get(i).getMealTime());
            // A new listener is created on each bind so that it holds the current position i.
            // Reusing an older listener would report the meal of a previous row.
            holder.container.setOnClickListener(new MealClickListener(this, i));
        } catch (Exception e) {
            // A null entry or field is logged, and the row is left partly bound.
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
