/*
 * Binds the trainer's recipe list to rows that reuse DietAdapter.FoodHolder and the meal-item
 * detail layout, hiding the holder's edit, delete and source controls, which recipe rows don't
 * use. Each bind fills the name, a quantity, unit and prep-time line, and the five nutrition
 * values through DietAdapter.valueOrDash. It also wires a row tap that starts
 * RecipeDetailsActivity with the recipe's item id under "recipeId". The adapter keeps the caller's
 * list itself, so the caller must notify the adapter after changing it.
 */
package com.elsaro.trainerapp.view.dashboard.diet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.diet.DietList;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.diet.DietItemListener;
import com.elsaro.trainerapp.view.dashboard.diet.RecipeDetailsActivity;

import java.util.ArrayList;

/**
 * Rows of the trainer's recipes. A tap opens RecipeDetailsActivity for the recipe, by id as
 * AddFoodBottomSheet does. The listener has no methods, so it is only kept.
 */
public class RecipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Holds the list the caller passed, not a copy; getItemCount reads its size on every call.
     */
    public ArrayList<DietList> recipes;
    public DietItemListener listener;

    public RecipeAdapter(Context context, ArrayList<DietList> list, DietItemListener listener) {
        this.context = context;
        this.recipes = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.recipes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every holder is a DietAdapter.FoodHolder, because onBindViewHolder casts to it; adding a
        // second view type would need a matching branch there.
        return new DietAdapter.FoodHolder(LayoutInflater.from(this.context).inflate(R.layout.row_diet_meal_item_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        DietAdapter.FoodHolder holder = (DietAdapter.FoodHolder) viewHolder;
        try {
            final DietList recipe = this.recipes.get(i);
            // These views are hidden on every bind because recycled holders keep whatever
            // visibility they had before.
            CommonUtils.hideViews(holder.editIcon, holder.deleteIcon, holder.primarySourceText);
            holder.itemNameText.setText(recipe.getItemName());
            String prepTime = recipe.getPrepTime();
            // With units "cups" and prep time "15 min", this appends " cups - 15 min" after the
            // quantity text; null units and an empty prep time leave only the quantity text and a
            // trailing space.
            holder.itemDetailText.setText(DietAdapter.valueOrDash(recipe.getQuantity()) + " "
                    + (recipe.getQuantityUnits() == null ? "" : recipe.getQuantityUnits())
                    + ((prepTime == null || prepTime.equals("")) ? "" : " - " + prepTime));
            holder.proteinText.setText(DietAdapter.valueOrDash(recipe.getProtiensInGms()));
            holder.caloriesText.setText(DietAdapter.valueOrDash(recipe.getCalories()));
            holder.fatsText.setText(DietAdapter.valueOrDash(recipe.getFatsInGms()));
            holder.fibersText.setText(DietAdapter.valueOrDash(recipe.getFibersInGms()));
            holder.carbsText.setText(DietAdapter.valueOrDash(recipe.getCarbsInGms()));
            // The lambda captures this position's recipe, and each rebind replaces the listener,
            // so a tap always opens the item last bound to this holder.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, RecipeDetailsActivity.class);
                intent.putExtra("recipeId", recipe.getItemId());
                context.startActivity(intent);
            });
        } catch (Exception e) {
            // A failure while binding is only logged, and the row keeps whatever the holder showed
            // before.
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
