/*
 * Binds a diet plan's meals into a RecyclerView, where each meal row holds a nested list of its
 * food items. For each meal, onBindViewHolder builds a styled title and can sum the items'
 * nutrients into a breakdown with a calorie total. It also shows or hides the notes, image link
 * and customer-visibility label, and gives the nested list a fresh MealItemAdapter. The inner
 * adapter shows each item's name, quantity, record icon, badge and alternate-food label. Through
 * mealsAdapter it gives click listeners access to publicStatus, clientId, mealList,
 * alternateFoodListener and the shared foodItemIntent. Screen type "history" hides the editing
 * controls at both levels.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Adapter to show and manage diet meals inside a diet plan.
 * Handles meal-level operations, nested meal items, alternate foods,
 * nutrition details, notes, images, and meal actions.
 */
public class DietMealsAdapter extends RecyclerView.Adapter{
    public Context context;
    public ArrayList<DietPlanMealListDO.DietPlanList> mealList;
    public String dietPlanId;
    public String dietPlanName;
    public ItemActionListener helper;
    /**
     * Holds the last intent built by a click listener; AddAlternateFoodClickListener replaces it
     * each time it opens the food list.
     */
    public Intent foodItemIntent;
    /**
     * AddAlternateFoodClickListener compares this with "Public", ignoring case, to block adding
     * items to a public plan.
     */
    public String publicStatus;
    public String clientId;
    /**
     * The constructor replaces this default. The value must be non-null, because both adapters
     * call equalsIgnoreCase on it when binding.
     */
    public String screenType = "";
    public String dayId;
    /**
     * Receives taps on items that already have alternate foods, forwarded by
     * AddAlternateFoodClickListener.
     */
    public NewDietPlanActivity.AlternateSheetCallback alternateFoodListener;

    /**
     * Shows at most two decimal places and drops trailing zeros; for example 12.0 appears as "12"
     * and 7.456 as "7.46".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Constructor
     */
    public DietMealsAdapter(Context context, ArrayList<DietPlanMealListDO.DietPlanList> mealList, String dietPlanId, String dietPlanName, String publicStatus, String clientId, String screenType, String dayId, ItemActionListener helper, NewDietPlanActivity.AlternateSheetCallback alternateFoodListener) {
        this.context = context;
        // Only the reference is stored, so this adapter reads the caller's own list object rather
        // than a copy.
        this.mealList = mealList;
        this.dietPlanId = dietPlanId;
        this.dietPlanName = dietPlanName;
        this.helper = helper;
        this.publicStatus = publicStatus;
        this. alternateFoodListener = alternateFoodListener;
        this.clientId = clientId;
        this.screenType = screenType;
        this.dayId = dayId;
    }


    /**
     * ViewHolder for meals.
     */
    public class MealViewHolder extends RecyclerView.ViewHolder{
        public TextView mealNameText, headerText, editButton, mealImageLink, showToCustomerText, addItemButton, mealNotesText, clientNotesText, proteinText, carbsText, fatsText, fiberText;
        public ImageView expandIcon, deleteIcon;
        public RecyclerView itemsList;
        public View nutritionDivider;
        public LinearLayout mealNotesLayout, clientNotesLayout, nutritionLayout;
        /**
         * All row views are looked up once per holder, and the bold font on the edit and add-item
         * buttons is applied here, not on every bind.
         */
        public MealViewHolder(View view) {
            super(view);
            mealNameText = view.findViewById(R.id.mealNameText);
            headerText = view.findViewById(R.id.headerText);
            itemsList = view.findViewById(R.id.itemsList);
            editButton = view.findViewById(R.id.editButton);
            mealImageLink = view.findViewById(R.id.mealImageLink);
            mealNotesLayout = view.findViewById(R.id.mealNotesLayout);
            clientNotesLayout = view.findViewById(R.id.clientNotesLayout);
            clientNotesText = view.findViewById(R.id.clientNotesText);
            addItemButton = view.findViewById(R.id.addItemButton);
            expandIcon = view.findViewById(R.id.expandIcon);
            deleteIcon = view.findViewById(R.id.deleteIcon);
            mealNotesText = view.findViewById(R.id.mealNotesText);
            nutritionLayout = view.findViewById(R.id.nutritionLayout);
            proteinText = view.findViewById(R.id.proteinText);
            carbsText = view.findViewById(R.id.carbsText);
            fatsText = view.findViewById(R.id.fatsText);
            fiberText = view.findViewById(R.id.fiberText);
            nutritionDivider = view.findViewById(R.id.nutritionDivider);
            showToCustomerText = view.findViewById(R.id.showToCustomerText);

            /** Apply fonts **/
            CommonUtils.applyFontBold(context, editButton, addItemButton);
        }
    }

    /**
     * Responsible to show meals list
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.row_meals_list, parent, false);
        return new MealViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count follows mealList, which must be non-null.
        return mealList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MealViewHolder.
        MealViewHolder viewHolder = (MealViewHolder)holder;
        // If an exception is thrown, such as a nutrient string that Double.parseDouble rejects or
        // a null item list, it is logged and the rest of this row's bind is skipped. A recycled
        // holder then keeps whatever the skipped steps last set.
        try{
            // The title is built with append calls, so it is cleared first; otherwise a recycled
            // row would keep the previous meal's text.
            viewHolder.mealNameText.setText("");

            String mealTypeText = mealList.get(position).getMealName();
            // The whole meal name is drawn 1.3 times the normal size, with the style of the
            // semi-bold font resource.
            SpannableString mealTypeSpannable = createStyledText(context, mealTypeText, 0, mealTypeText.length(), R.font.nunito_semi_bold, 1.3f);
            viewHolder.mealNameText.append(mealTypeSpannable);

            // The breakdown depends on the app-wide showCaloriesBreakdown flag. When the flag is
            // off, or when the meal has no items, the nutrition layout and its divider are hidden.
            if(AppApplication.showCaloriesBreakdown){
                if(mealList.get(position).getMealItems() != null && mealList.get(position).getMealItems().size()>0){

                    CommonUtils.showViews(viewHolder.nutritionLayout, viewHolder.nutritionDivider);

                    // Each nutrient is summed over the meal's items, skipping null or empty
                    // strings. For example, calories "120", "" and "80.5" give 200.5.
                    double totalCalsDouble = 0, totalProtienDouble = 0, totalFibersDouble = 0, totalCarbsDouble = 0, totalFatsDouble = 0;
                    for(int l = 0; l<mealList.get(position).getMealItems().size(); l++){
                        if(mealList.get(position).getMealItems().get(l).getCalories() != null && !mealList.get(position).getMealItems().get(l).getCalories().equalsIgnoreCase("")){
                            totalCalsDouble = totalCalsDouble + Double.parseDouble(mealList.get(position).getMealItems().get(l).getCalories());
                        }

                        if(mealList.get(position).getMealItems().get(l).getProtiensInGms() != null && !mealList.get(position).getMealItems().get(l).getProtiensInGms().equalsIgnoreCase("")){
                            totalProtienDouble = totalProtienDouble + Double.parseDouble(mealList.get(position).getMealItems().get(l).getProtiensInGms());
                        }

                        if(mealList.get(position).getMealItems().get(l).getFibersInGms() != null && !mealList.get(position).getMealItems().get(l).getFibersInGms().equalsIgnoreCase("")){
                            totalFibersDouble = totalFibersDouble + Double.parseDouble(mealList.get(position).getMealItems().get(l).getFibersInGms());
                        }

                        if(mealList.get(position).getMealItems().get(l).getCarbsInGms() != null && !mealList.get(position).getMealItems().get(l).getCarbsInGms().equalsIgnoreCase("")){
                            totalCarbsDouble = totalCarbsDouble + Double.parseDouble(mealList.get(position).getMealItems().get(l).getCarbsInGms());
                        }

                        if(mealList.get(position).getMealItems().get(l).getFatsInGms() != null && !mealList.get(position).getMealItems().get(l).getFatsInGms().equalsIgnoreCase("")){
                            totalFatsDouble = totalFatsDouble + Double.parseDouble(mealList.get(position).getMealItems().get(l).getFatsInGms());
                        }
                    }

                    // These texts are set whenever the meal has items; a nutrient that no item
                    // provides shows as "0 g".
                    viewHolder.proteinText.setText(decimalFormat.format(totalProtienDouble) + " g");
                    viewHolder.fiberText.setText(decimalFormat.format(totalFibersDouble) + " g");
                    viewHolder.carbsText.setText(decimalFormat.format(totalCarbsDouble) + " g");
                    viewHolder.fatsText.setText(decimalFormat.format(totalFatsDouble) + " g");

                    // The calorie total is added only when it is positive, giving for example
                    // "Breakfast  (200.5 KCal)".
                    if(totalCalsDouble > 0){
                        viewHolder.mealNameText.append("  (" + decimalFormat.format(totalCalsDouble) + " KCal)");
                    }

                }else {
                    CommonUtils.hideViews(viewHolder.nutritionLayout, viewHolder.nutritionDivider);
                }
            }else {
                CommonUtils.hideViews(viewHolder.nutritionLayout, viewHolder.nutritionDivider);
            }


            String mealTimeText = " " + mealList.get(position).getMealTime();
            SpannableString mealTimeSpannable = createStyledText(context, mealTimeText, 0, mealTimeText.length(), R.font.nunito_regular, 0);
            viewHolder.mealNameText.append("  " + mealTimeSpannable);

            /** Load meal items **/
            if(mealList.get(position).getMealItems().size() != 0){
                // A new item adapter is created on every bind, so the nested list always matches
                // this meal's items and its position in mealList.
                MealItemAdapter mealItemAdapter = new MealItemAdapter(context, mealList.get(position).getMealItems(), position, mealList.get(position).getMealId(), helper, screenType);
                viewHolder.itemsList.setLayoutManager(new LinearLayoutManager(context));
                viewHolder.itemsList.setHasFixedSize(true);
                viewHolder.itemsList.setAdapter(mealItemAdapter);
            }else {
                // Removing the adapter keeps a recycled row from showing the previous meal's
                // items.
                viewHolder.itemsList.setAdapter(null);
                CommonUtils.hideViews(viewHolder.addItemButton);
            }



            // Trainer notes and client notes are each shown only when the text is neither null nor
            // empty.
            if(mealList.get(position).getMealNotes() != null && !mealList.get(position).getMealNotes().equalsIgnoreCase("")){
                CommonUtils.showViews(viewHolder.mealNotesLayout);
                viewHolder.mealNotesText.setText(mealList.get(position).getMealNotes());
            }else {
                CommonUtils.hideViews(viewHolder.mealNotesLayout);
            }

            if(mealList.get(position).getClientMealNotes() != null && !mealList.get(position).getClientMealNotes().equalsIgnoreCase("")){
                CommonUtils.showViews(viewHolder.clientNotesLayout);
                viewHolder.clientNotesText.setText(mealList.get(position).getClientMealNotes());
            }else {
                CommonUtils.hideViews(viewHolder.clientNotesLayout);
            }


            if(mealList.get(position).getMealImage() != null && !mealList.get(position).getMealImage().equalsIgnoreCase("")){
                CommonUtils.showViews(viewHolder.mealImageLink);
                // The image listener is attached only when an image value is present, and it gets
                // the meal's position.
                viewHolder.mealImageLink.setOnClickListener(new ItemImageClickListener(this, position));
            }else {
                CommonUtils.hideViews(viewHolder.mealImageLink);
            }


            // The "not shown to customer" label appears only when showMealToCustomer equals "0";
            // null, empty or any other value hides it.
            if(mealList.get(position).getShowMealToCustomer() != null && !mealList.get(position).getShowMealToCustomer().equalsIgnoreCase("") && mealList.get(position).getShowMealToCustomer().equalsIgnoreCase("0")){
                CommonUtils.showViews(viewHolder.showToCustomerText);
            }else {
                CommonUtils.hideViews(viewHolder.showToCustomerText);
            }


            // This line runs on every bind, so the add-item button ends up hidden whatever the
            // earlier branches did.
            CommonUtils.hideViews(viewHolder.addItemButton);

            /** hide edit and delete icons on history screen **/
            if(screenType.equalsIgnoreCase("history")){
                // screenType is fixed for the whole adapter, so every row on a history screen
                // loses these controls in the same way.
                CommonUtils.hideViews(viewHolder.expandIcon, viewHolder.deleteIcon, viewHolder.editButton);
            }


            /** Handle click listener **/
            viewHolder.editButton.setOnClickListener(new FoodItemOpenClickListener(this, position));

            // This listener gets the holder as well as the position, so it can reach the row's
            // views.
            viewHolder.addItemButton.setOnClickListener(new MealItemDetailsClickListener(this, position, viewHolder));

            // MealEditClickListener is built without a position, so the row index is carried in
            // the expand icon's tag.
            viewHolder.expandIcon.setTag(position);
            viewHolder.expandIcon.setOnClickListener(new MealEditClickListener(this));

            viewHolder.deleteIcon.setOnClickListener(new DeleteScheduleClickListener(this, position));

        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }



    /**
     * Adapter for meal foods.
     */
    public class MealItemAdapter extends RecyclerView.Adapter{
        public Context context;
        public ArrayList<DietPlanMealListDO.DietPlanList.MealItem> items;
        /**
         * Index of the owning meal in the outer mealList. AddAlternateFoodClickListener uses it to
         * look up the meal id and to report which meal was tapped.
         */
        public int mealPosition;
        public String mealId;
        public ItemActionListener helper;
        public String screenType = "";

        /** Outer meals adapter, used by the item click listeners **/
        final DietMealsAdapter mealsAdapter = DietMealsAdapter.this;

        /**
         * Constructor
         */
        public MealItemAdapter(Context context, ArrayList<DietPlanMealListDO.DietPlanList.MealItem> items, int position, String mealId, ItemActionListener helper, String screenType) {
            // The context, helper and screenType are the values the outer adapter passes in when
            // it binds the meal row.
            this.context = context;
            this.items = items;
            this.mealPosition = position;
            this.mealId = mealId;
            this.helper = helper;
            this.screenType = screenType;
        }


        /**
         * ViewHolder for meal foods.
         */
        public class MealItemViewHolder extends RecyclerView.ViewHolder{
            public TextView itemNameText, alternateFoodsText, addedByBadge;
            public ImageView menuButton, recordIcon;
            public View divider;

            public MealItemViewHolder(View view) {
                super(view);
                itemNameText = view.findViewById(R.id.itemNameText);
                menuButton = view.findViewById(R.id.menuButton);
                recordIcon = view.findViewById(R.id.recordIcon);
                alternateFoodsText = view.findViewById(R.id.alternateFoodsText);
                addedByBadge = view.findViewById(R.id.addedByBadge);
                divider = view.findViewById(R.id.divider);

                CommonUtils.applyFontRegular(context, itemNameText);
            }
        }

        /**
         * Responsible to show items under meals
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates row_meal_item without attaching it; RecyclerView adds the row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.row_meal_item, parent, false);
            return new MealItemViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // The count follows the meal's item list, which the outer adapter only passes in when
            // it is non-empty.
            return items.size();
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MealItemViewHolder viewHolder = (MealItemViewHolder)holder;
            try{
                // Two lines of text, for example "Oats" then "Quantity: 2 cups", built from the
                // name, quantity and quantity units.
                viewHolder.itemNameText.setText(items.get(position).getItemName() + "\nQuantity: " + items.get(position).getQuantity() + " " + items.get(position).getQuantityUnits());

                // The record icon is tinted colorPrimary and shown only when recordId is
                // non-empty.
                if(items.get(position).getRecordId() != null && !items.get(position).getRecordId().equalsIgnoreCase("")){
                    viewHolder.recordIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
                    CommonUtils.showViews(viewHolder.recordIcon);
                }else {
                    CommonUtils.hideViews(viewHolder.recordIcon);
                }

                /** Show badge for items not added by trainer **/
                if(items.get(position).getIsAddedByTrainer() != null && items.get(position).getIsAddedByTrainer().equalsIgnoreCase("0")){
                    // The badge is shown when isAddedByTrainer equals "0".
                    CommonUtils.showViews(viewHolder.addedByBadge);
                }

                /** click listener **/
                viewHolder.menuButton.setTag(position);
                // The position is also stored in the tag, because FoodItemMenuClickListener reads
                // the tapped index from the view.
                viewHolder.menuButton.setOnClickListener(new FoodItemMenuClickListener(this, viewHolder, position));

                // AddAlternateFoodClickListener reads this tag as the tapped item's index.
                viewHolder.alternateFoodsText.setTag(position);

                if(items.get(position).getAlternateFoods() != null && items.get(position).getAlternateFoods().size()>0){
                    // The label text also records the state, because the history branch below
                    // compares against "View Alternate Food".
                    viewHolder.alternateFoodsText.setText("View Alternate Food");
                    viewHolder.alternateFoodsText.setTextColor(ContextCompat.getColor(context, R.color.primary_500));
                }else {
                    viewHolder.alternateFoodsText.setText("Add Alternate Food");
                    viewHolder.alternateFoodsText.setTextColor(ContextCompat.getColor(context, R.color.primary_500));
                }
                viewHolder.alternateFoodsText.setOnClickListener(new AddAlternateFoodClickListener(this, position));

                if(screenType.equalsIgnoreCase("history")){
                    // On history screens the menu is hidden and the alternate label stays visible
                    // only when alternates exist, so they can be viewed but not added.
                    CommonUtils.hideViews(viewHolder.menuButton);
                    if(viewHolder.alternateFoodsText.getText().toString().equalsIgnoreCase("View Alternate Food")){
                        CommonUtils.showViews(viewHolder.alternateFoodsText);
                    }else{
                        CommonUtils.hideViews(viewHolder.alternateFoodsText);
                    }
                }

            }catch (Exception e){
                // Bind failures are logged and the row is left as far as it got.
                AppLog.logError(e.getLocalizedMessage());
            }
        }
    }


    /**
     * helper mehtods
     */
    public static SpannableString createStyledText(Context context, String text, int start, int end, int fontId, float size) {
        // Applies to the range from start to end a relative size span and a StyleSpan taken from
        // the font resource's style flag. Size 1.3 draws text 30 percent larger; only the font's
        // style is applied, not its typeface.
        SpannableString spannableString = new SpannableString(text);
        Typeface typeface = ResourcesCompat.getFont(context, fontId);

        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(size);
        StyleSpan boldSpan = new StyleSpan(typeface.getStyle());

        spannableString.setSpan(relativeSizeSpan, start, end, 0);
        // SPAN_EXCLUSIVE_EXCLUSIVE means text later inserted at either edge of the range does not
        // take on this style.
        spannableString.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
