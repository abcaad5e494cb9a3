/*
 * Binds the meals of a diet plan being assigned to a client, one row per meal, each row holding a
 * nested list of that meal's food items. Each meal row sums its items' nutrient strings into
 * totals and shows or hides the notes, image and nutrition sections. It also wires click listeners
 * that carry this adapter and the row position. The nested MealItemsAdapter binds the item rows
 * and reaches back through its outer field to the listener given to this adapter. The intent field
 * is shared: the assign and meal-image listeners replace it on each click before starting an
 * activity.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.dietplan.ClientAssignDietPlanDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.AssignDietPlanListActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AssignMealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Prints at most two decimals and drops trailing zeros, so 12.0 shows as "12" and 12.5 as
     * "12.5".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#.##");
    public Context context;
    public String clientId, clientName;
    /**
     * Shared by AssignMealClickListener and MealImageClickListener, which each store a new Intent
     * here on every click.
     */
    public Intent intent;
    public ArrayList<ClientAssignDietPlanDO.AssignDietPlanListDO> items;
    /**
     * Receives alternate-food clicks from item rows, reached through MealItemsAdapter.outer.
     */
    public AssignDietPlanListActivity.AlternateMealListener listener;

    public AssignMealAdapter(Context context,
                             ArrayList<ClientAssignDietPlanDO.AssignDietPlanListDO> items,
                             String clientName, String clientId,
                             AssignDietPlanListActivity.AlternateMealListener listener) {
        this.context = context;
        this.items = items;
        this.clientName = clientName;
        this.clientId = clientId;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Wraps text in a SpannableString that is scaled by sizeMultiplier over [start, end). Only the
     * loaded font's style flag is applied through StyleSpan, not the font face itself.
     */
    public static SpannableString applySpans(Context context, String text, int start, int end,
                                             int font, float sizeMultiplier) {
        SpannableString spannable = new SpannableString(text);
        Typeface typeface = ResourcesCompat.getFont(context, font);

        spannable.setSpan(
                new RelativeSizeSpan(sizeMultiplier),
                start,
                end,
                0);
        spannable.setSpan(
                new StyleSpan(typeface.getStyle()),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns MealViewHolder.
        final MealViewHolder mealholder = (MealViewHolder) holder;
        // Any exception while binding is logged and stops binding the rest of this row, including
        // a nutrient string that isn't a number. Views not yet set keep whatever a recycled holder
        // last showed.
        try {
            // Cleared first because the title is built by appending, and a recycled holder still
            // carries the previous meal's text.
            mealholder.mealTitle.setText("");

            String mealTitle = items.get(position).getMealName();
            SpannableString mealNameSpannable = applySpans(context, mealTitle, 0, mealTitle.length(),
                    R.font.lato_semi_bold, 1.3f);
            mealholder.mealTitle.append(mealNameSpannable);

            // Nutrition totals are shown only when this string resource equals "0", ignoring case;
            // any other value hides the section.
            if (context.getResources().getString(R.string.resource_trainer_enabled)
                    .equalsIgnoreCase("0")) {

                if (items.get(position).getMealItems() != null &&
                        items.get(position).getMealItems().size() > 0) {

                    CommonUtils.showViews(mealholder.nutritionLayout, mealholder.divider);

                    // Each nutrient is summed over every item, and null or empty strings are
                    // skipped. For example, calories "120" and "80.5" give 200.5, shown as "
                    // (200.5 KCal)".
                    double calories = 0.0;
                    double protein = 0.0, fiber = 0.0, carbs = 0.0, fat = 0.0;

                    for (int i = 0; i < items.get(position).getMealItems().size(); i++) {
                        if (items.get(position).getMealItems().get(i).getCalories() != null) {
                            if (!items.get(position).getMealItems().get(i).getCalories()
                                    .equalsIgnoreCase(""))
                                calories = calories + Double.parseDouble(items.get(position)
                                        .getMealItems().get(i).getCalories());
                        }

                        if (items.get(position).getMealItems().get(i).getProtiensInGms() != null) {
                            if (!items.get(position).getMealItems().get(i).getProtiensInGms()
                                    .equalsIgnoreCase("")) {
                                protein += Double.parseDouble(items.get(position).getMealItems().get(i)
                                        .getProtiensInGms());
                            }
                        }

                        if (items.get(position).getMealItems().get(i).getFibersInGms() != null) {
                            if (!items.get(position).getMealItems().get(i).getFibersInGms()
                                    .equalsIgnoreCase("")) {
                                fiber = fiber + Double.parseDouble(items.get(position).getMealItems().get(i)
                                        .getFibersInGms());
                            }
                        }

                        if (items.get(position).getMealItems().get(i).getCarbsInGms() != null) {
                            if (!items.get(position).getMealItems().get(i).getCarbsInGms()
                                    .equalsIgnoreCase("")) {
                                carbs = carbs + Double.parseDouble(items.get(position).getMealItems().get(i)
                                        .getCarbsInGms());
                            }
                        }

                        if (items.get(position).getMealItems().get(i).getFatsInGms() != null) {
                            if (!items.get(position).getMealItems().get(i).getFatsInGms()
                                    .equalsIgnoreCase("")) {
                                fat = fat + Double.parseDouble(items.get(position).getMealItems().get(i)
                                        .getFatsInGms());
                            }
                        }
                    }

                    mealholder.proteinText.setText(decimalFormat.format(protein) + " g");
                    mealholder.fibersText.setText(decimalFormat.format(fiber) + " g");
                    mealholder.carbsText.setText(decimalFormat.format(carbs) + " g");
                    mealholder.fatsText.setText(decimalFormat.format(fat) + " g");

                    // The calorie suffix is added only for a positive total, so a meal whose
                    // calorie fields are all empty shows none.
                    if (calories > 0.0) {
                        mealholder.mealTitle.append("  (" + decimalFormat.format(calories) + " KCal)");
                    }
                } else {
                    // The section is also hidden when the meal has no items, so recycled rows
                    // don't keep old totals.
                    CommonUtils.hideViews(mealholder.nutritionLayout, mealholder.divider);
                }
            } else {
                CommonUtils.hideViews(mealholder.nutritionLayout, mealholder.divider);
            }

            // The meal time follows the title and any calorie suffix in the same text view.
            String time = " " + items.get(position).getMealTime();
            SpannableString mealTimeSpannable = applySpans(context, time, 0, time.length(),
                    R.font.lato_regular, 0.0f);
            mealholder.mealTitle.append("  " + mealTimeSpannable);

            // The separate time view and the food header stay hidden because the time is already
            // shown in the title.
            CommonUtils.hideViews(mealholder.mealTime, mealholder.foodHeader);

            // Notes are shown only when non-null and non-empty. Otherwise the layout is hidden so
            // a recycled row can't show another meal's notes.
            if (items.get(position).getMealNotes() != null &&
                    !items.get(position).getMealNotes().equalsIgnoreCase("")) {
                CommonUtils.showViews(mealholder.mealNotesLayout);
                mealholder.mealNotesText.setText(items.get(position).getMealNotes());
            } else {
                CommonUtils.hideViews(mealholder.mealNotesLayout);
            }

            // Same rule for the client's own notes on this meal.
            if (items.get(position).getClientMealNotes() != null &&
                    !items.get(position).getClientMealNotes().equalsIgnoreCase("")) {
                CommonUtils.showViews(mealholder.clientNotesLayout);
                mealholder.clientNotesText.setText(items.get(position).getClientMealNotes());
            } else {
                CommonUtils.hideViews(mealholder.clientNotesLayout);
            }

            // The button and its listener are set only when an image exists. The listener looks up
            // the image URL by row position at click time.
            if (items.get(position).getMealImage() != null &&
                    !items.get(position).getMealImage().equalsIgnoreCase("")) {
                CommonUtils.showViews(mealholder.mealImageButton);
                mealholder.mealImageButton.setOnClickListener(new MealImageClickListener(AssignMealAdapter.this, position));
            } else {
                CommonUtils.hideViews(mealholder.mealImageButton);
            }

            // A null item list is treated the same as an empty one.
            if (items.get(position).getMealItems() != null &&
                    items.get(position).getMealItems().size() != 0) {
                CommonUtils.hideViews(mealholder.emptyFoodText);
                CommonUtils.showViews(mealholder.itemsList, mealholder.assignButton);

                // A new inner adapter is built on every bind. This row's index is its
                // mealPosition, which alternate-food clicks report back.
                MealItemsAdapter mealItemsAdapter = new MealItemsAdapter(context,
                        items.get(position).getMealItems(), position, clientId);

                mealholder.itemsList.setLayoutManager(new LinearLayoutManager(context));
                mealholder.itemsList.setHasFixedSize(true);
                mealholder.itemsList.setAdapter(mealItemsAdapter);
            } else {
                // The assign button is hidden only when there are no items; rows with items show
                // it again.
                CommonUtils.hideViews(mealholder.itemsList, mealholder.assignButton);
                CommonUtils.showViews(mealholder.emptyFoodText);
                mealholder.emptyFoodText.setText("No food found");
            }

            CommonUtils.hideViews(mealholder.itemsLabel, mealholder.iconOne, mealholder.iconTwo);

            // The listener is attached even when the button was hidden above for a meal without
            // items.
            mealholder.assignButton.setOnClickListener(new AssignMealClickListener(AssignMealAdapter.this,
                    position,
                    mealholder));

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.trainer_meal_layout_assign_diet_item, parent, false);
        return new MealViewHolder(view);
    }

    /**
     * Looks up the row's views once per inflated layout and applies light and regular fonts there,
     * so binding only sets text and visibility.
     */
    public class MealViewHolder extends RecyclerView.ViewHolder {
        public TextView mealTitle, mealTime, itemsLabel, assignButton, emptyFoodText,
                mealNotesText, clientNotesText, proteinText, carbsText, fatsText,
                fibersText, mealImageButton;
        public LinearLayout foodHeader, mealNotesLayout, clientNotesLayout, nutritionLayout;
        public RecyclerView itemsList;
        public ImageView iconOne, iconTwo;
        public View divider;

        public MealViewHolder(View holder) {
            super(holder);
            mealTitle = holder.findViewById(R.id.mealTitle);
            mealTime = holder.findViewById(R.id.mealTime);
            itemsList = holder.findViewById(R.id.itemsList);
            itemsLabel = holder.findViewById(R.id.itemsLabel);
            mealImageButton = holder.findViewById(R.id.mealImageBtn);
            assignButton = holder.findViewById(R.id.assignButton);
            iconOne = holder.findViewById(R.id.iconOne);
            iconTwo = holder.findViewById(R.id.iconTwo);
            foodHeader = holder.findViewById(R.id.foodHeader);
            emptyFoodText = holder.findViewById(R.id.emptyFoodText);

            mealNotesText = holder.findViewById(R.id.mealNotesText);
            mealNotesLayout = holder.findViewById(R.id.mealNotesLayout);
            clientNotesLayout = holder.findViewById(R.id.clientNotesLayout);
            clientNotesText = holder.findViewById(R.id.clientNotesText);
            nutritionLayout = holder.findViewById(R.id.nutritionLayout);
            proteinText = holder.findViewById(R.id.proteinText);
            carbsText = holder.findViewById(R.id.carbsText);
            fatsText = holder.findViewById(R.id.fatsText);
            fibersText = holder.findViewById(R.id.fibersText);
            divider = holder.findViewById(R.id.divider);

            CommonUtils.applyFontLight(context, itemsLabel, assignButton);
            CommonUtils.applyFontRegular(context, emptyFoodText);
        }
    }

    /**
     * Binds one meal's food items. As an inner class it keeps a link to the enclosing
     * AssignMealAdapter, exposed as outer for AlternateFoodsClickListener.
     */
    public class MealItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Enclosing adapter, used by the alternate foods click listener
        public final AssignMealAdapter outer = AssignMealAdapter.this;
        public Context context;
        public ArrayList<ClientAssignDietPlanDO.AssignDietPlanListDO.AssignMealItemDO> items;
        /**
         * Index of the owning meal in the outer adapter's items list, reported with alternate-food
         * clicks.
         */
        public int mealPosition;

        public MealItemsAdapter(Context context, ArrayList<ClientAssignDietPlanDO.AssignDietPlanListDO.AssignMealItemDO> items,
                                int mealPosition, String clientId) {
            this.context = context;
            this.items = items;
            this.mealPosition = mealPosition;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final MealItemViewHolder itemholder = (MealItemViewHolder) holder;
            try {
                // The status icon is always hidden in this screen.
                CommonUtils.hideViews(itemholder.statusIcon);
                // Name, then a second line such as "Quantity: 1 cup" built from quantity and
                // units; a null part prints as "null".
                itemholder.itemName.setText(items.get(position).getItemName() +
                        "\nQuantity: " + items.get(position).getQuantity() + " " +
                        items.get(position).getQuantityUnits());

                // The record icon is shown tinted green only when the item has a non-empty record
                // id.
                if (items.get(position).getRecordId() != null &&
                        !items.get(position).getRecordId().equalsIgnoreCase("")) {
                    itemholder.recordIcon.setColorFilter(
                            ContextCompat.getColor(context, R.color.yourgreen));
                    CommonUtils.showViews(itemholder.recordIcon);
                } else {
                    CommonUtils.hideViews(itemholder.recordIcon);
                }

                // The alternates button is visible only for items with at least one alternate
                // food.
                if (items.get(position).getAlternateFoods() != null &&
                        items.get(position).getAlternateFoods().size() > 0) {
                    CommonUtils.showViews(itemholder.alternateButton);
                    itemholder.alternateButton.setText("View alternate foods");
                } else {
                    CommonUtils.hideViews(itemholder.alternateButton);
                }

                // The tag carries this row index so the click listener can tell which item was
                // tapped.
                itemholder.alternateButton.setTag(position);
                itemholder.alternateButton.setOnClickListener(new AlternateFoodsClickListener(MealItemsAdapter.this,
                        position));

            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.trainer_meal_layout_meal_item, parent, false);
            return new MealItemViewHolder(view);
        }

        public class MealItemViewHolder extends RecyclerView.ViewHolder {
            public TextView itemName, alternateButton;
            public ImageView recordIcon, statusIcon;
            public View itemDivider;

            /**
             * Looks up the item row's views once per inflated layout.
             */
            public MealItemViewHolder(View holder) {
                super(holder);
                itemName = holder.findViewById(R.id.itemName);
                recordIcon = holder.findViewById(R.id.recordIcon);
                statusIcon = holder.findViewById(R.id.statusIcon);
                alternateButton = holder.findViewById(R.id.alternateBtn);
                itemDivider = holder.findViewById(R.id.itemDivider);
            }
        }
    }
}
