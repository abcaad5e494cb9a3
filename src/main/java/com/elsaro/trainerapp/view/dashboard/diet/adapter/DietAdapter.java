/*
 * RecyclerView adapter that binds DietList items into FoodHolder rows and sends every tap to a
 * ShareSender; which method is called depends on the tapped view and on mealId. Each bind shows
 * dashes for missing values, shows the primary source line only when one is present, and shows the
 * edit and delete icons only for self-added items. Listeners are set again on every bind and
 * capture that bind's item and position, so the host must notify after a removal for those
 * positions to match again.
 */
package com.elsaro.trainerapp.view.dashboard.diet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.diet.DietList;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ShareSender;

import java.util.ArrayList;

/**
 * Rows of the master food list. Tapping a row while a meal is being filled hands the row and the
 * meal's id to the host for adding (sendWorkoutDetails with isAssign true); the edit icon opens the item's form
 * (sendDietPlan) and the delete icon deletes a self-added item (sendProgress). The list is held by
 * reference, so the host notifies the adapter after changing it.
 */
public class DietAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Null or empty means the list is being browsed rather than filled for a meal; a row tap then
     * opens the edit form.
     */
    public String mealId;
    /**
     * The host's own list, not a copy; getItemCount reads it directly.
     */
    public ArrayList<DietList> items;
    /**
     * Must be non-null, because every click calls one of its methods without a check.
     */
    public ShareSender listener;

    public DietAdapter(Context context, String mealId, ArrayList<DietList> list, ShareSender listener) {
        this.context = context;
        this.mealId = mealId;
        this.items = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /** A row of the food-item layout; RecipeAdapter shows its recipes in the same rows. */
    public static class FoodHolder extends RecyclerView.ViewHolder {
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

        /**
         * Each view is looked up once per row. Only the name and the caption labels get the light
         * font; the value texts keep the layout's font.
         */
        public FoodHolder(View view) {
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
            this.deleteIcon = view.findViewById(R.id.imgDelete);
            this.editIcon = view.findViewById(R.id.imgEdit);
            CommonUtils.applyFontLight(view.getContext(), this.itemNameText, this.proteinLabel, this.caloriesLabel, this.fatsLabel, this.fibersLabel, this.carbsLabel);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type is not read, because one layout serves every row.
        return new FoodHolder(LayoutInflater.from(this.context).inflate(R.layout.row_diet_meal_item_detail, viewGroup, false));
    }

    /**
     * An empty value shows "--".
     */
    public static String valueOrDash(String value) {
        // Example: null or "" becomes "--", while " " is kept as it is because nothing is trimmed.
        return (value == null || value.equals("")) ? "--" : value;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        FoodHolder holder = (FoodHolder) viewHolder;
        // Copied into a final local so the click lambdas can capture it; it is the position at
        // bind time.
        final int position = i;
        try {
            final DietList item = this.items.get(i);
            holder.itemNameText.setText(item.getItemName());
            // Example: quantity "100" with units "g" gives "100 g"; a null quantity with null
            // units gives "-- " with a trailing space.
            String detail = valueOrDash(item.getQuantity()) + " " + (item.getQuantityUnits() == null ? "" : item.getQuantityUnits());
            // A row already added to the meal (isLogged "1") says so in its detail line.
            if ("1".equals(item.getIsLogged())) {
                detail = detail + " - Added";
            }
            holder.itemDetailText.setText(detail);
            holder.proteinText.setText(valueOrDash(item.getProtiensInGms()));
            holder.caloriesText.setText(valueOrDash(item.getCalories()));
            holder.fatsText.setText(valueOrDash(item.getFatsInGms()));
            holder.fibersText.setText(valueOrDash(item.getFibersInGms()));
            holder.carbsText.setText(valueOrDash(item.getCarbsInGms()));
            // Sources that are only whitespace count as empty here, unlike the nutrient values.
            if (item.getPrimarySource() == null || item.getPrimarySource().trim().equals("")) {
                holder.primarySourceText.setVisibility(View.GONE);
            } else {
                holder.primarySourceText.setVisibility(View.VISIBLE);
                holder.primarySourceText.setText("Primary Source : " + item.getPrimarySource());
            }
            // Only the trainer's own items can be edited or deleted.
            if ("1".equals(item.getIsSelfAdded())) {
                CommonUtils.showViews(holder.editIcon, holder.deleteIcon);
            } else {
                CommonUtils.hideViews(holder.editIcon, holder.deleteIcon);
            }
            // The edit tap passes both the item id and the whole DietList object.
            holder.editIcon.setOnClickListener(v -> listener.sendDietPlan(context, item.getItemId(), item));
            // The delete tap passes the bind position and the current list size; the listener is
            // set even when the icon is hidden.
            holder.deleteIcon.setOnClickListener(v -> listener.sendProgress(context, item.getItemId(), position, items.size()));
            // A row is handed over for adding only when the list was opened for a meal.
            holder.itemView.setOnClickListener(v -> {
                // With a meal, the row is offered for adding via sendWorkoutDetails with action
                // "assign", type "food", the item name, category and image, and the bind position;
                // the remaining arguments are fixed empty strings, true and 0.
                if (mealId != null && !mealId.equals("")) {
                    listener.sendWorkoutDetails(context, mealId, "assign", "food", item.getItemName(),
                            item.getCatergoryName(), "", "", "", item.getImage(), "", "", true, position, 0);
                } else {
                    // Without a meal, a row tap acts like the edit icon, even for items whose edit
                    // icon is hidden.
                    listener.sendDietPlan(context, item.getItemId(), item);
                }
            });
        } catch (Exception e) {
            // A bind failure is logged and leaves the holder showing whatever it showed before.
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
