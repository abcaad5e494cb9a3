/*
 * Lists the food items of one assigned meal. Each row shows the item's name, its quantity with
 * units, five nutrient values and its primary source. Binding reads every value from the
 * AssignMealItemDO at the row position and writes "--" for nutrient strings that are exactly
 * empty. The edit and delete icons in the row layout are hidden on every bind, and no click
 * handlers are attached, so the rows are read-only.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.dietplan.ClientAssignDietPlanDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;

public class MealItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Must not be null because getItemCount returns its size. onBindViewHolder reads it directly
     * by row position.
     */
    public ArrayList<ClientAssignDietPlanDO.AssignDietPlanListDO.AssignMealItemDO> items;

    public MealItemAdapter(Context context, ArrayList<ClientAssignDietPlanDO.AssignDietPlanListDO.AssignMealItemDO> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class MealItemHolder extends RecyclerView.ViewHolder {
        public TextView caloriesLabel;
        public TextView caloriesText;
        public TextView carbsLabel;
        public TextView carbsText;
        public ImageView deleteIcon;
        public ImageView editIcon;
        public TextView fatsLabel;
        public TextView fatsText;
        public TextView fibersLabel;
        public TextView fibersText;
        public TextView itemDetailText;
        public TextView itemNameText;
        public TextView primarySourceText;
        public TextView proteinLabel;
        public TextView proteinText;

        public MealItemHolder(View view) {
            super(view);
            this.itemNameText = view.findViewById(R.id.txtMealItemName);
            this.itemDetailText = view.findViewById(R.id.txtMealItemQuantity);
            this.primarySourceText = view.findViewById(R.id.txtMealPrimary);
            this.proteinText = view.findViewById(R.id.txtProtiens);
            this.proteinLabel = view.findViewById(R.id.lblProteinCaption);
            this.caloriesText = view.findViewById(R.id.txtCalories);
            this.caloriesLabel = view.findViewById(R.id.lblCaloriesCaption);
            this.fatsText = view.findViewById(R.id.txtFats);
            this.fatsLabel = view.findViewById(R.id.lblFatsCaption);
            this.fibersText = view.findViewById(R.id.txtFibers);
            this.fibersLabel = view.findViewById(R.id.lblFibersCaption);
            this.carbsText = view.findViewById(R.id.txtCarbs);
            this.carbsLabel = view.findViewById(R.id.lblCarbsCaption);
            this.deleteIcon = view.findViewById(R.id.imgEdit);
            this.editIcon = view.findViewById(R.id.imgDelete);
            // Only the name and the five caption labels get the light font; the value texts keep
            // the layout's font.
            CommonUtils.applyFontLight(MealItemAdapter.this.context, this.itemNameText, this.proteinLabel, this.caloriesLabel, this.fatsLabel, this.fibersLabel, this.carbsLabel);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MealItemHolder(LayoutInflater.from(this.context).inflate(R.layout.row_diet_meal_item_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates MealItemHolder instances.
        MealItemHolder mealItemHolder = (MealItemHolder) viewHolder;
        try {
            // Setting View.GONE on every bind means edit and delete never appear in this list,
            // even on recycled rows.
            mealItemHolder.editIcon.setVisibility(View.GONE);
            mealItemHolder.deleteIcon.setVisibility(View.GONE);
            mealItemHolder.itemNameText.setText(this.items.get(i).getItemName());
            // Joins the name, quantity and units; for example, "Oats", "50" and "g" become "Oats -
            // 50 g". A null part is printed as "null".
            mealItemHolder.itemDetailText.setText(this.items.get(i).getItemName() + " - " + this.items.get(i).getQuantity() + " " + this.items.get(i).getQuantityUnits());
            // Each nutrient getter is compared directly, so only an exactly empty string becomes
            // "--". A null value throws, the catch logs it, and the remaining fields of the row
            // stay unbound.
            if (this.items.get(i).getProtiensInGms().equalsIgnoreCase("")) {
                mealItemHolder.proteinText.setText("--");
            } else {
                mealItemHolder.proteinText.setText(this.items.get(i).getProtiensInGms());
            }
            if (this.items.get(i).getCalories().equalsIgnoreCase("")) {
                mealItemHolder.caloriesText.setText("--");
            } else {
                mealItemHolder.caloriesText.setText(this.items.get(i).getCalories());
            }
            if (this.items.get(i).getFatsInGms().equalsIgnoreCase("")) {
                mealItemHolder.fatsText.setText("--");
            } else {
                mealItemHolder.fatsText.setText(this.items.get(i).getFatsInGms());
            }
            if (this.items.get(i).getFibersInGms().equalsIgnoreCase("")) {
                mealItemHolder.fibersText.setText("--");
            } else {
                mealItemHolder.fibersText.setText(this.items.get(i).getFibersInGms());
            }
            if (this.items.get(i).getCarbsInGms().equalsIgnoreCase("")) {
                mealItemHolder.carbsText.setText("--");
            } else {
                mealItemHolder.carbsText.setText(this.items.get(i).getCarbsInGms());
            }
            // A primary source made only of spaces counts as empty. In that case the view is
            // hidden and the bind returns early, because nothing after this point applies.
            if (this.items.get(i).getPrimarySource().trim().equalsIgnoreCase("")) {
                mealItemHolder.primarySourceText.setVisibility(View.GONE);
                return;
            }
            String primarySource = this.items.get(i).getPrimarySource();
            mealItemHolder.primarySourceText.setVisibility(View.VISIBLE);
            // Upper-cases the first character of the untrimmed value, so "vegetables" is shown as
            // "Primary Source : Vegetables". A one-character value also works, because
            // substring(1) then returns an empty string.
            mealItemHolder.primarySourceText.setText("Primary Source : " + (primarySource.substring(0, 1).toUpperCase() + primarySource.substring(1)));
        } catch (Exception e) {
            // A null getter result or other failure is logged, and the row keeps whatever it was
            // showing before.
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
