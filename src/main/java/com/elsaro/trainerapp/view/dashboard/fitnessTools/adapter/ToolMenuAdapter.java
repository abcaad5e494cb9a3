/*
 * Shows the fitness tool menu as rows of label and icon and attaches a ToolItemClickListener to
 * each row. The label list and the user's weight, height, age and gender strings come in through
 * the constructor. They stay in public fields that the click listener reads when a row is tapped.
 * The label decides both the icon here and the target screen in the listener.
 */
package com.elsaro.trainerapp.view.dashboard.fitnessTools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.List;

import com.elsaro.trainerapp.R;

public class ToolMenuAdapter extends RecyclerView.Adapter<ToolMenuAdapter.ToolMenuViewHolder> {

    public Context context;
    public List<String> items;
    public String weightKg;
    public String height;
    public String age;
    /**
     * Profile values are kept as strings and passed on as string extras without parsing.
     */
    public String gender;

    public ToolMenuAdapter(List<String> items, Context context, String weightKg, String height, String age, String gender) {
        this.items = items;
        this.context = context;
        this.weightKg = weightKg;
        this.height = height;
        this.age = age;
        this.gender = gender;
    }

    @NonNull
    @Override
    public ToolMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fitness_tool, parent, false);
        return new ToolMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ToolMenuViewHolder holder, int position) {
        try {

            holder.label.setText(items.get(position));
            // A label with no case loads no icon, so a recycled row keeps the icon it had before.
            switch (items.get(position)){
                case "Macros Calculator":
                case "Calorie Intake":
                case "TDEE":
                case "Ideal Weight":
                case "Body Fat":
                case "Lean Body Mass":
                    CommonUtils.loadImageResource(context, holder.icon, R.drawable.calculator_icon);
                    break;
                case "Body Mass Index (BMI)":
                    CommonUtils.loadImageResource(context, holder.icon, R.drawable.bmi_icon);
                    break;
                case "Basal Metabolic Rate (BMR)":
                case "Resting Metabolic Rate (RMR)":
                    CommonUtils.loadImageResource(context, holder.icon, R.drawable.bmr_icon);
                    break;
            }

            // The tag records the position so the listener can look up the label; a new listener
            // is made on every bind.
            holder.container.setTag(position);
            holder.container.setOnClickListener(new ToolItemClickListener(this));
        } catch (Exception e){
            // Binding errors are only logged, leaving the row as far as it got.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ToolMenuViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public ImageView icon;
        public TextView label;

        public ToolMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            icon = itemView.findViewById(R.id.icon);
            label = itemView.findViewById(R.id.label);
            // Uses the outer adapter's context; the font is applied once per created holder, not
            // on every bind.
            CommonUtils.applyFontMedium(context, label);
        }
    }
}
