/*
 * Binds the food items of one meal to RecyclerView rows. Each row shows the item name, a "name -
 * quantity units" line, five nutrient values and an optional primary source. onCreateViewHolder
 * inflates the row, and the holder applies light fonts once. onBindViewHolder reads mealItems at
 * the position and attaches new edit and delete listeners built with this adapter and that
 * position. The delete listener reads planStatus and calls actionHandler on this adapter.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.ArrayList;

public class MealItemsAdapter extends RecyclerView.Adapter {
    public Context context;
    public Intent intent;
    /**
     * planStatus is compared with "Public", ignoring case, when a delete is tapped, so it must not
     * be null by then.
     */
    public String mealId, mealName, mealTime, planName, planStatus;
    /**
     * The list is held by reference, not copied. getItemCount and every bind read it directly, so
     * the caller must notify the adapter after changing it.
     */
    public ArrayList<DietPlanMealListDO.DietPlanList.MealItem> mealItems;
    /**
     * Receives delete requests as onFilterApplied(view, itemId, "MealItem") from
     * MealItemDeleteClickListener.
     */
    public ItemActionListener actionHandler;

    public MealItemsAdapter(Context context, ArrayList<DietPlanMealListDO.DietPlanList.MealItem> mealItems, String mealId, String mealName, String mealTime, String planName, String planStatus, ItemActionListener actionListener){

        this.context=context;
        this.mealItems=mealItems;
        this.mealId=mealId;
        this.mealName=mealName;
        this.mealTime=mealTime;
        this.planName=planName;
        this.planStatus=planStatus;
        this.actionHandler = actionListener;

    }

    @Override
    public int getItemCount() {
        return mealItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder returns a MealItemViewHolder for every view
        // type.
        MealItemViewHolder mHolder=(MealItemViewHolder)holder;
        try{
            // A null nutrient or primary source value is treated the same as a blank one, so
            // every row is fully rebound with its own text and listeners.
            mHolder.itemName.setText(mealItems.get(position).getItemName());
            // For example, name "Oats", quantity "50" and units "g" give "Oats - 50 g". A null
            // part is printed as "null" by string concatenation.
            mHolder.itemDetails.setText(mealItems.get(position).getItemName()+" - "+mealItems.get(position).getQuantity()+" "+mealItems.get(position).getQuantityUnits());
            // Each nutrient is trimmed only for the emptiness test. A non-blank value such as " 12
            // " is shown untrimmed, while a null or whitespace-only value shows "--".
            if(mealItems.get(position).getProtiensInGms() != null && !mealItems.get(position).getProtiensInGms().trim().equalsIgnoreCase("")){
                mHolder.proteinValue.setText(mealItems.get(position).getProtiensInGms());
            } else {
                mHolder.proteinValue.setText("--");
            }
            if(mealItems.get(position).getCalories() != null && !mealItems.get(position).getCalories().trim().equalsIgnoreCase("")){
                mHolder.caloriesValue.setText(mealItems.get(position).getCalories());
            } else {
                mHolder.caloriesValue.setText("--");
            }
            if(mealItems.get(position).getFatsInGms() != null && !mealItems.get(position).getFatsInGms().trim().equalsIgnoreCase("")){
                mHolder.fatsValue.setText(mealItems.get(position).getFatsInGms());
            } else {
                mHolder.fatsValue.setText("--");
            }
            if(mealItems.get(position).getFibersInGms() != null && !mealItems.get(position).getFibersInGms().trim().equalsIgnoreCase("")){
                mHolder.fibersValue.setText(mealItems.get(position).getFibersInGms());
            } else {
                mHolder.fibersValue.setText("--");
            }
            if(mealItems.get(position).getCarbsInGms() != null && !mealItems.get(position).getCarbsInGms().trim().equalsIgnoreCase("")){
                mHolder.carbsValue.setText(mealItems.get(position).getCarbsInGms());
            } else {
                mHolder.carbsValue.setText("--");
            }
            if(mealItems.get(position).getPrimarySource() != null && !mealItems.get(position).getPrimarySource().trim().equalsIgnoreCase("")){
                // The non-blank check guarantees at least one character, so substring(0, 1) cannot
                // throw. For example, "EGGS" lowercases to "eggs" and becomes "Primary Source :
                // Eggs".
                String primarySource = mealItems.get(position).getPrimarySource().toLowerCase();
                String primarySourceText = "Primary Source : " + primarySource.substring(0, 1).toUpperCase() + primarySource.substring(1);
                mHolder.primarySourceText.setText(primarySourceText);
                // Visibility is set on both branches, so a recycled row that hid the source line
                // shows it again.
                mHolder.primarySourceText.setVisibility(View.VISIBLE);
            } else {
                mHolder.primarySourceText.setVisibility(View.GONE);
            }
            // New listeners are created on every bind, so each carries the position of this bind
            // rather than that of an earlier row that used the holder.
            mHolder.editIcon.setOnClickListener(new MealItemEditClickListener(this, position));
            mHolder.deleteIcon.setOnClickListener(new MealItemDeleteClickListener(this, position));
        } catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        LayoutInflater inflater= LayoutInflater.from(context);
        View view=inflater.inflate(R.layout.row_diet_meal_item_detail,viewGroup,false);
        MealItemViewHolder holder=new MealItemViewHolder(view);
        return holder;
    }

    /**
     * Looks up the row's views once per inflated layout. Within this adapter, the caption
     * TextViews are used only to receive the light font.
     */
    public class MealItemViewHolder extends RecyclerView.ViewHolder {
        public TextView itemName, itemDetails, proteinValue, primarySourceText, proteinLabel, caloriesValue, caloriesLabel, fatsValue, fatsLabel, fibersValue, fibersLabel, carbsValue, carbsLabel;
        public ImageView editIcon, deleteIcon;
        public MealItemViewHolder(View v){
            super(v);

            itemName = v.findViewById(R.id.txtMealItemName);
            itemDetails = v.findViewById(R.id.txtMealItemQuantity);
            proteinValue = v.findViewById(R.id.txtProtiens);
            primarySourceText = v.findViewById(R.id.txtMealPrimary);
            proteinLabel = v.findViewById(R.id.lblProteinCaption);
            caloriesValue = v.findViewById(R.id.txtCalories);
            caloriesLabel = v.findViewById(R.id.lblCaloriesCaption);
            fatsValue = v.findViewById(R.id.txtFats);
            fatsLabel = v.findViewById(R.id.lblFatsCaption);
            fibersValue = v.findViewById(R.id.txtFibers);
            fibersLabel = v.findViewById(R.id.lblFibersCaption);
            carbsValue = v.findViewById(R.id.txtCarbs);
            carbsLabel = v.findViewById(R.id.lblCarbsCaption);
            editIcon = v.findViewById(R.id.imgEdit);
            deleteIcon = v.findViewById(R.id.imgDelete);

            // Fonts are applied at creation rather than on bind because they are the same for
            // every row.
            CommonUtils.applyFontLight(context, itemName, proteinLabel, caloriesLabel, fatsLabel, fibersLabel, carbsLabel);
        }
    }


}
