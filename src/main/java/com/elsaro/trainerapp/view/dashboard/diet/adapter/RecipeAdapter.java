package com.elsaro.trainerapp.view.dashboard.diet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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

    public class RecipeHolder extends RecyclerView.ViewHolder {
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

        public RecipeHolder(View view) {
            super(view);
            this.itemNameText = (TextView) view.findViewById(2131364773);
            this.itemDetailText = (TextView) view.findViewById(2131364774);
            this.primarySourceText = (TextView) view.findViewById(2131364777);
            this.proteinText = (TextView) view.findViewById(2131364837);
            this.proteinLabel = (TextView) view.findViewById(2131363374);
            this.caloriesText = (TextView) view.findViewById(2131364595);
            this.caloriesLabel = (TextView) view.findViewById(2131363208);
            this.fatsText = (TextView) view.findViewById(2131364696);
            this.fatsLabel = (TextView) view.findViewById(2131363275);
            this.fibersText = (TextView) view.findViewById(2131364698);
            this.fibersLabel = (TextView) view.findViewById(2131363278);
            this.carbsText = (TextView) view.findViewById(2131364598);
            this.carbsLabel = (TextView) view.findViewById(2131363211);
            this.deleteIcon = (ImageView) view.findViewById(2131363006);
            this.editIcon = (ImageView) view.findViewById(2131363001);
            CommonUtils.applyFontLight(RecipeAdapter.this.context, this.itemNameText, this.proteinLabel, this.caloriesLabel, this.fatsLabel, this.fibersLabel, this.carbsLabel);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RecipeHolder(LayoutInflater.from(this.context).inflate(2131558870, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        RecipeHolder holder = (RecipeHolder) viewHolder;
        try {
            final DietList recipe = this.recipes.get(i);
            CommonUtils.hideViews(holder.editIcon, holder.deleteIcon, holder.primarySourceText);
            holder.itemNameText.setText(recipe.getItemName());
            String prepTime = recipe.getPrepTime();
            holder.itemDetailText.setText(DietAdapter.valueOrDash(recipe.getQuantity()) + " "
                    + (recipe.getQuantityUnits() == null ? "" : recipe.getQuantityUnits())
                    + ((prepTime == null || prepTime.equals("")) ? "" : " - " + prepTime));
            holder.proteinText.setText(DietAdapter.valueOrDash(recipe.getProtiensInGms()));
            holder.caloriesText.setText(DietAdapter.valueOrDash(recipe.getCalories()));
            holder.fatsText.setText(DietAdapter.valueOrDash(recipe.getFatsInGms()));
            holder.fibersText.setText(DietAdapter.valueOrDash(recipe.getFibersInGms()));
            holder.carbsText.setText(DietAdapter.valueOrDash(recipe.getCarbsInGms()));
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, RecipeDetailsActivity.class);
                intent.putExtra("recipeId", recipe.getItemId());
                context.startActivity(intent);
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
