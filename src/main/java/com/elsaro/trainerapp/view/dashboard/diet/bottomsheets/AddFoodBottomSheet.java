/*
 * Shows a full-screen bottom sheet for adding one food to a diet day and meal. It fills the name,
 * veg icon, category, subtype, unit spinner and calorie and macro texts from either a diet-plan
 * meal item or a food-list item, chosen by the static sourceType ("dietPlan" or "food"). The
 * spinner and the quantity field both feed updateNutrition, which scales the selected unit's base
 * values by the typed quantity and rewrites the five display texts. The add button reads those
 * texts back, converts the quantity to grams or millilitres where a variant allows it, passes
 * everything to the FoodAddListener found in onAttach, and then dismisses. All inputs arrive
 * through static fields, so the caller must set them before showing the sheet, and each new sheet
 * overwrites what the previous one saw.
 */
package com.elsaro.trainerapp.view.dashboard.diet.bottomsheets;

import com.android.tools.r8.StringOps;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.diet.DietList;
import com.elsaro.trainerapp.model.clients.diet.Variants;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.diet.RecipeDetailsActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Lifecycle order matters here: onAttach finds the listener, onCreateView binds the views into the
 * public fields, and onViewCreated fills them and attaches the listeners that later read those
 * same fields.
 */
public class AddFoodBottomSheet extends BottomSheetDialogFragment {

    /**
     * Shared by every instance. sessionId is passed unchanged as the first saveFoodEntry argument.
     * sourceType selects which item the sheet reads, and a null value makes onCreateView dismiss
     * at once.
     */
    public static String sessionId, sourceType;
    /**
     * Day and meal slots forwarded unchanged to saveFoodEntry. They start at 0 and keep whatever
     * the most recent newInstance call stored.
     */
    public static int dayNumber = 0, mealNumber = 0;
    public EditText quantityInput;
    public ImageButton closeButton;
    public Button addButton;
    /**
     * Assigned in onAttach and cleared in onDetach; only the add button calls it.
     */
    public FoodAddListener listener;
    public Spinner unitSpinner;
    public ImageView veggieIcon;
    public TextView itemNameText, categoryText, subtypeText, caloriesText, servingText, proteinText, proteinLabel, carbsText, carbsLabel, fatText, fatLabel, fiberText, fiberLabel, unitLabel, recipeLink;
    /**
     * Item read whenever sourceType is "dietPlan"; newInstance assigns it.
     */
    public static DietPlanMealListDO.DietPlanList.MealItem mealItem;
    /**
     * Item read whenever sourceType is "food". newInstance does not set it, so it must be assigned
     * directly before such a sheet is shown.
     */
    public static DietList dietItem;
    /**
     * Raw adapter built over unitOptions in onViewCreated, one per source branch.
     */
    public ArrayAdapter unitAdapter;

    /**
     * Spinner entries. In both source branches index 0 is the "Select Food Unit" placeholder,
     * followed by the unit names built in onViewCreated.
     */
    public ArrayList<String> unitOptions = new ArrayList<>();
    public ArrayList<String> tempUnits = new ArrayList<>();

    /**
     * Nutrient amounts for one unit of the chosen base quantity, overwritten on each
     * updateNutrition call; the displayed totals are these values times the typed quantity.
     */
    public double
            caloriesPerUnit = 0.0,
            proteinPerUnit = 0.0,
            carbsPerUnit = 0.0,
            fiberPerUnit = 0.0,
            fatPerUnit = 0.0;
    public DecimalFormat decimalFormat = new DecimalFormat("#.##"); // Set the decimal format

    /**
     * Suffix for the initial macro texts. It becomes "grams" or "ml" when the item carries that
     * quantity, and the item's own unit in the no-variant case. It stays "" when variants exist
     * but neither quantity is set.
     */
    public String selectedUnit = "";

    // Factory method for diet plan
    public static AddFoodBottomSheet newInstance(
            DietPlanMealListDO.DietPlanList.MealItem item,
            String sid,
            int dayNum,
            int mealNum,
            String source,
            MealItemUnitsDO units) {

        // The arguments are stored in the static fields instead of a Bundle. A sheet recreated
        // after process death therefore finds them unset and closes itself. The units argument is
        // not used.
        mealItem = item;
        sessionId = sid;
        dayNumber = dayNum;
        mealNumber = mealNum;
        sourceType = source;

        return new AddFoodBottomSheet();
    }

    // Listener interface for callbacks
    public interface FoodAddListener {
        /**
         * All values travel as strings. cal, prot, carb, fat and fiber are the leading numbers of
         * the displayed texts, qty and unit are the raw input and spinner text, and at most one of
         * qtyInMl and qtyInGms is non-empty in any call made by the add button.
         */
        void saveFoodEntry(
                String sessionId, String itemId, String cal, String qty, String unit,
                String prot, String carb, String fat, String fiber,
                String mealItemId, String masterItemId, int day, int meal,
                String source, String isVeg, String qtyInMl, String qtyInGms,
                String itemName, String categoryId, String subType
        );
    }

    /**
     * Scales nutrients from a base quantity to the typed one: each value is divided by baseQty,
     * then multiplied by quantity. Example: baseQty "100", cal "250" and quantity "150" give 2.5
     * per unit and "375 Kcal"; protein "8" gives 0.08 and "12 g". Every parse runs before any text
     * is set, so a parse failure (an empty quantity, a null value) is logged and all five texts
     * keep their previous values.
     */
    public void updateNutrition(String quantity, String baseQty, String cal, String prot, String carb, String fiber, String fat, String unit) {

        try {

            Double inputQuantity = Double.parseDouble(quantity);

            // A base of exactly 1 skips the division. The result is the same either way: base "1"
            // and cal "90" give 90 per unit.
            if (Double.parseDouble(baseQty) == 1) {

                caloriesPerUnit = Double.parseDouble(cal);
                proteinPerUnit = Double.parseDouble(prot);
                carbsPerUnit = Double.parseDouble(carb);
                fiberPerUnit = Double.parseDouble(fiber);
                fatPerUnit = Double.parseDouble(fat);
            } else {

                caloriesPerUnit = Double.parseDouble(cal) / Double.parseDouble(baseQty);
                proteinPerUnit = Double.parseDouble(prot) / Double.parseDouble(baseQty);
                carbsPerUnit = Double.parseDouble(carb) / Double.parseDouble(baseQty);
                fiberPerUnit = Double.parseDouble(fiber) / Double.parseDouble(baseQty);
                fatPerUnit = Double.parseDouble(fat) / Double.parseDouble(baseQty);
            }

            // "#.##" keeps at most two decimals and drops trailing zeros, so 375.0 shows as "375"
            // and 33.333 as "33.33". The " Kcal" and " g" suffixes are what the add button strips
            // off by splitting on the space.
            caloriesText.setText(decimalFormat.format(inputQuantity * caloriesPerUnit) + " Kcal");
            proteinText.setText(decimalFormat.format(inputQuantity * proteinPerUnit) + " g");
            carbsText.setText(decimalFormat.format(inputQuantity * carbsPerUnit) + " g");
            fatText.setText(decimalFormat.format(inputQuantity * fatPerUnit) + " g");
            fiberText.setText(decimalFormat.format(inputQuantity * fiberPerUnit) + " g");
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }

    }

    /**
     * Flags the item the spinner currently shows by requesting focus and putting an error icon and
     * red text on its TextView. Nothing happens if the selected view is null or not a TextView.
     * The red text stays on that view until the spinner rebinds it.
     */
    public final void markSpinnerError(Spinner spinner) {
        View selectedView = spinner.getSelectedView();
        if (selectedView != null && selectedView instanceof TextView) {
            spinner.requestFocus();
            TextView selectedTextView = (TextView) selectedView;
            selectedTextView.setError("error");
            selectedTextView.setTextColor(Color.RED);
        }
    }

    /**
     * Chooses the callback target: the parent fragment when the sheet is nested in one, otherwise
     * the hosting Context. Whichever is chosen must implement FoodAddListener, or the cast throws
     * ClassCastException during attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            listener = (FoodAddListener) parentFragment;
        } else {
            listener = (FoodAddListener) context;
        }
    }


    /**
     * Style 0 is DialogFragment.STYLE_NORMAL, paired with the app's full-screen dialog theme so
     * the sheet covers the screen.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.AppTheme_FullScreenDialogStyle);
    }

    /**
     * Returns null right after dismiss when sourceType is unset. A fragment with no view never
     * gets onViewCreated, so none of the listeners are attached in that case.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (sourceType == null) {
            dismiss();
            return null;
        }
        View root = inflater.inflate(R.layout.fragment_add_food_to_diet, container, false);

        // A lookup or font failure is logged and the inflated root is still returned, so the sheet
        // appears even if some fields stayed unbound.
        try {

            RelativeLayout detailsArea = root.findViewById(R.id.detailsContainer);
            closeButton = root.findViewById(R.id.closeButton);
            veggieIcon = root.findViewById(R.id.veggieIcon);
            itemNameText = root.findViewById(R.id.itemNameText);
            caloriesText = root.findViewById(R.id.caloriesText);
            categoryText = root.findViewById(R.id.categoryText);
            servingText = root.findViewById(R.id.servingText);
            quantityInput = root.findViewById(R.id.quantityInput);
            unitSpinner = root.findViewById(R.id.unitSpinner);
            proteinLabel = root.findViewById(R.id.proteinLabel);
            carbsLabel = root.findViewById(R.id.carbsLabel);
            proteinText = root.findViewById(R.id.proteinText);
            fatLabel = root.findViewById(R.id.fatLabel);
            carbsText = root.findViewById(R.id.carbsText);
            fiberLabel = root.findViewById(R.id.fiberLabel);
            fatText = root.findViewById(R.id.fatText);
            unitLabel = root.findViewById(R.id.unitLabel);
            fiberText = root.findViewById(R.id.fiberText);
            addButton = root.findViewById(R.id.addFoodButton);
            subtypeText = root.findViewById(R.id.subTypeText);
            recipeLink = root.findViewById(R.id.viewRecipeLink);

            CommonUtils.applyFontLight(getContext(), itemNameText, addButton);
            CommonUtils.applyFontBold(getContext(), servingText, proteinLabel, proteinText, carbsText, fatText, fiberText, caloriesText, categoryText, subtypeText, recipeLink);
            CommonUtils.applyFontRegular(getContext(), carbsLabel, fatLabel, fiberLabel, unitLabel);

        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
        return root;
    }

    /**
     * Drops the host reference so the detached sheet no longer points at its parent fragment or
     * activity.
     */
    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    /**
     * Fills the views from the item that matches sourceType, then attaches the spinner listener,
     * the quantity watcher and the three click handlers. The whole body sits in one try, so an
     * exception at any step is logged and every later step is skipped.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {

            // Clearing first stops the lists from gaining a second copy of the entries when the
            // view is recreated on the same instance.
            unitOptions.clear();
            tempUnits.clear();

            // Both branches below do the same work against the two item types. A sourceType other
            // than these two fills nothing, but the listeners further down are still attached.
            if (sourceType.equalsIgnoreCase("dietPlan")) {
                itemNameText.setText(mealItem.getItemName());
                // isVeg "1" shows the veg icon, "0" shows the non-veg icon, and anything else,
                // null included, hides it. The value is trimmed first, so " 1" counts as veg.
                if (mealItem.getIsVeg() != null && mealItem.getIsVeg().trim().equalsIgnoreCase("1"))
                    veggieIcon.setImageResource(R.drawable.ic_icon_veg_color);
                else if (mealItem.getIsVeg() != null && mealItem.getIsVeg().trim().equalsIgnoreCase("0"))
                    veggieIcon.setImageResource(R.drawable.ic_nonveg);
                else CommonUtils.hideViews(veggieIcon);

                if (mealItem.getDietCategoryName() != null && !mealItem.getDietCategoryName().trim().equalsIgnoreCase(""))
                    categoryText.setText(mealItem.getDietCategoryName());
                else CommonUtils.hideViews(categoryText);

                // Only the exact, case-sensitive "COOKED" shows "cooked"; any other non-blank
                // value, such as lowercase "cooked", shows "raw".
                if (mealItem.getFoodSubType() != null && !mealItem.getFoodSubType().trim().equalsIgnoreCase("")) {
                    subtypeText.setText(mealItem.getFoodSubType().equals("COOKED") ? "cooked" : "raw");
                } else {
                    CommonUtils.hideViews(subtypeText);
                }

                // Placeholder at index 0. The spinner listener and the add button both compare the
                // selection against this exact text.
                unitOptions.add("Select Food Unit");

                // Unit list rules. With a gram quantity present (not "", "0" or "none"), each
                // variant unit except gram spellings is listed, then one "grams" entry last; the
                // ml branch does the same for ml. Otherwise all variant units are listed, or only
                // the item's own unit when there is no variant list. Example: variants cup, Gms,
                // bowl and quantityInGms "100" give [Select Food Unit, cup, bowl, grams]. The
                // first two branches also need a non-null variant list.
                if (mealItem.getVariants() != null && !mealItem.getQuantityInGms().equalsIgnoreCase("") && !mealItem.getQuantityInGms().equalsIgnoreCase("0") && !mealItem.getQuantityInGms().equalsIgnoreCase("none")) {
                    for (int i = 0; i < mealItem.getVariants().size(); i++) {
                        // Gram spellings are dropped case-insensitively, so the "grams" entry
                        // appended after the loop is the only gram option.
                        if (!mealItem.getVariants().get(i).getQuantityUnits().toLowerCase().equals("gm") && !mealItem.getVariants().get(i).getQuantityUnits().toLowerCase().equals("gms") && !mealItem.getVariants().get(i).getQuantityUnits().toLowerCase().equals("gram") && !mealItem.getVariants().get(i).getQuantityUnits().toLowerCase().equals("grams")) {
                            unitOptions.add(mealItem.getVariants().get(i).getQuantityUnits());
                        }
                    }
                    unitOptions.add("grams");
                    selectedUnit = "grams";
                } else if (mealItem.getVariants() != null && !mealItem.getQuantityInMl().equalsIgnoreCase("") && !mealItem.getQuantityInMl().equalsIgnoreCase("0") && !mealItem.getQuantityInMl().equalsIgnoreCase("none")) {
                    for (int i = 0; i < mealItem.getVariants().size(); i++) {
                        // Same filtering for millilitre spellings, leaving the appended "ml" as
                        // the only ml option.
                        if (!mealItem.getVariants().get(i).getQuantityUnits().toLowerCase().equals("ml") && !mealItem.getVariants().get(i).getQuantityUnits().toLowerCase().equals("millilitre") && !mealItem.getVariants().get(i).getQuantityUnits().toLowerCase().equals("millilitres")) {
                            unitOptions.add(mealItem.getVariants().get(i).getQuantityUnits());
                        }
                    }
                    unitOptions.add("ml");
                    selectedUnit = "ml";
                } else if (mealItem.getVariants() != null && mealItem.getVariants().size() > 0) {
                    for (int i = 0; i < mealItem.getVariants().size(); i++) {
                        unitOptions.add(mealItem.getVariants().get(i).getQuantityUnits());
                    }
                } else {
                    // Without variants the list holds the placeholder plus the item's own unit, or
                    // only the placeholder if that unit is empty.
                    if (mealItem.getQuantityUnits() != null && !mealItem.getQuantityUnits().equalsIgnoreCase("")) {
                        unitOptions.add(mealItem.getQuantityUnits());
                        selectedUnit = mealItem.getQuantityUnits();
                    }
                }

                // The dropdown item layout is used for both the closed spinner and its open list.
                unitAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, unitOptions);
                unitSpinner.setAdapter(unitAdapter);

                // The initial calories text is the item's stored value, not scaled by the
                // prefilled quantity; a missing value shows "0 Kcal".
                if (mealItem.getCalories() != null && !mealItem.getCalories().equalsIgnoreCase(""))
                    caloriesText.setText(mealItem.getCalories() + " Kcal");
                else caloriesText.setText("0 Kcal");

                // Set before the TextWatcher is attached further down, so this prefill does not
                // trigger a recomputation.
                if (mealItem.getQuantity() != null && !mealItem.getQuantity().equalsIgnoreCase(""))
                    quantityInput.setText(mealItem.getQuantity());

                // Each non-matching entry sets position 1, and the loop stops on the first
                // case-insensitive match. The result is the matching index or, when nothing
                // matches, 1 (the first entry after the placeholder). Example: with [Select Food
                // Unit, cup, bowl, grams], unit "Bowl" picks 2 and "plate" picks 1. "gms" also
                // picks 1, because gram spellings were folded into "grams".
                if (mealItem.getQuantityUnits() != null && !mealItem.getQuantityUnits().equalsIgnoreCase("") && unitOptions.size() > 0) {
                    for (int i = 0; i < unitOptions.size(); i++) {
                        if (mealItem.getQuantityUnits().equalsIgnoreCase(unitOptions.get(i))) {
                            unitSpinner.setSelection(i);
                            break;
                        } else {
                            unitSpinner.setSelection(1);
                        }
                    }
                }

                // The initial macro texts pair the stored gram values with selectedUnit, for
                // example "12 grams", "12 ml", or "12 " when selectedUnit is empty. After
                // updateNutrition runs they use " g". Only the number before the first space is
                // ever saved.
                if (mealItem.getProtiensInGms() != null && !mealItem.getProtiensInGms().equalsIgnoreCase(""))
                    proteinText.setText(mealItem.getProtiensInGms() + " " + selectedUnit);
                else proteinText.setText("0 " + selectedUnit);

                if (mealItem.getCarbsInGms() != null && !mealItem.getCarbsInGms().equalsIgnoreCase(""))
                    carbsText.setText(mealItem.getCarbsInGms() + " " + selectedUnit);
                else carbsText.setText("0 " + selectedUnit);

                if (mealItem.getFatsInGms() != null && !mealItem.getFatsInGms().equalsIgnoreCase(""))
                    fatText.setText(mealItem.getFatsInGms() + " " + selectedUnit);
                else fatText.setText("0 " + selectedUnit);

                if (mealItem.getFibersInGms() != null && !mealItem.getFibersInGms().equalsIgnoreCase(""))
                    fiberText.setText(mealItem.getFibersInGms() + " " + selectedUnit);
                else fiberText.setText("0 " + selectedUnit);

                // A null isRecipe leaves the link at its layout visibility; "1" shows it and any
                // other value hides it.
                if (mealItem.getIsRecipe() != null) {
                    if (mealItem.getIsRecipe().equalsIgnoreCase("1")) {
                        CommonUtils.showViews(recipeLink);
                    } else {
                        CommonUtils.hideViews(recipeLink);
                    }
                }

            } else if (sourceType.equalsIgnoreCase("food")) {
                // Mirrors the diet-plan branch step for step, reading the DietList getters
                // instead, including getCatergoryName for the category.
                itemNameText.setText(dietItem.getItemName());
                if (dietItem.getIsVeg() != null && dietItem.getIsVeg().trim().equalsIgnoreCase("1"))
                    veggieIcon.setImageResource(R.drawable.ic_icon_veg_color);
                else if (dietItem.getIsVeg() != null && dietItem.getIsVeg().trim().equalsIgnoreCase("0"))
                    veggieIcon.setImageResource(R.drawable.ic_nonveg);
                else CommonUtils.hideViews(veggieIcon);

                if (dietItem.getCatergoryName() != null && !dietItem.getCatergoryName().trim().equalsIgnoreCase(""))
                    categoryText.setText(dietItem.getCatergoryName());
                else CommonUtils.hideViews(categoryText);

                if (dietItem.getFoodSubType() != null && !dietItem.getFoodSubType().trim().equalsIgnoreCase("")) {
                    subtypeText.setText(dietItem.getFoodSubType().equals("COOKED") ? "cooked" : "raw");
                } else {
                    CommonUtils.hideViews(subtypeText);
                }

                unitOptions.add("Select Food Unit");
                if (dietItem.getVariants() != null && !dietItem.getQuantityInGms().equalsIgnoreCase("") && !dietItem.getQuantityInGms().equalsIgnoreCase("0") && !dietItem.getQuantityInGms().equalsIgnoreCase("none")) {
                    for (int i = 0; i < dietItem.getVariants().size(); i++) {
                        if (!dietItem.getVariants().get(i).getQuantityUnits().toLowerCase().equals("gm") && !dietItem.getVariants().get(i).getQuantityUnits().toLowerCase().equals("gms") && !dietItem.getVariants().get(i).getQuantityUnits().toLowerCase().equals("gram") && !dietItem.getVariants().get(i).getQuantityUnits().toLowerCase().equals("grams"))
                            unitOptions.add(dietItem.getVariants().get(i).getQuantityUnits());
                    }
                    unitOptions.add("grams");
                    selectedUnit = "grams";
                } else if (dietItem.getVariants() != null && !dietItem.getQuantityInMl().equalsIgnoreCase("") && !dietItem.getQuantityInMl().equalsIgnoreCase("0") && !dietItem.getQuantityInMl().equalsIgnoreCase("none")) {
                    for (int i = 0; i < dietItem.getVariants().size(); i++) {
                        if (!dietItem.getVariants().get(i).getQuantityUnits().toLowerCase().equals("ml") && !dietItem.getVariants().get(i).getQuantityUnits().toLowerCase().equals("millilitre") && !dietItem.getVariants().get(i).getQuantityUnits().toLowerCase().equals("millilitres"))
                            unitOptions.add(dietItem.getVariants().get(i).getQuantityUnits());
                    }
                    unitOptions.add("ml");
                    selectedUnit = "ml";
                } else if (dietItem.getVariants() != null && dietItem.getVariants().size() > 0) {
                    for (int i = 0; i < dietItem.getVariants().size(); i++) {
                        unitOptions.add(dietItem.getVariants().get(i).getQuantityUnits());
                    }
                } else {
                    if (dietItem.getQuantityUnits() != null && !dietItem.getQuantityUnits().equalsIgnoreCase("")) {
                        unitOptions.add(dietItem.getQuantityUnits());
                        selectedUnit = dietItem.getQuantityUnits();
                    }
                }

                unitAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, unitOptions);
                unitSpinner.setAdapter(unitAdapter);

                if (dietItem.getCalories() != null && !dietItem.getCalories().equalsIgnoreCase(""))
                    caloriesText.setText(dietItem.getCalories() + " Kcal");
                else caloriesText.setText("0 Kcal");

                // Like the diet-plan prefill, this runs before the watcher exists and does not
                // recompute.
                if (dietItem.getQuantity() != null && !dietItem.getQuantity().equalsIgnoreCase(""))
                    quantityInput.setText(dietItem.getQuantity());

                if (dietItem.getQuantityUnits() != null && !dietItem.getQuantityUnits().equalsIgnoreCase("") && unitOptions.size() > 0) {
                    for (int i = 0; i < unitOptions.size(); i++) {
                        if (dietItem.getQuantityUnits().equalsIgnoreCase(unitOptions.get(i))) {
                            unitSpinner.setSelection(i);
                            break;
                        } else {
                            unitSpinner.setSelection(1);
                        }
                    }
                }

                if (dietItem.getProtiensInGms() != null && !dietItem.getProtiensInGms().equalsIgnoreCase(""))
                    proteinText.setText(dietItem.getProtiensInGms() + " " + selectedUnit);
                else proteinText.setText("0 " + selectedUnit);

                if (dietItem.getCarbsInGms() != null && !dietItem.getCarbsInGms().equalsIgnoreCase(""))
                    carbsText.setText(dietItem.getCarbsInGms() + " " + selectedUnit);
                else carbsText.setText("0 " + selectedUnit);

                if (dietItem.getFatsInGms() != null && !dietItem.getFatsInGms().equalsIgnoreCase(""))
                    fatText.setText(dietItem.getFatsInGms() + " " + selectedUnit);
                else fatText.setText("0 " + selectedUnit);

                if (dietItem.getFibersInGms() != null && !dietItem.getFibersInGms().equalsIgnoreCase(""))
                    fiberText.setText(dietItem.getFibersInGms() + " " + selectedUnit);
                else fiberText.setText("0 " + selectedUnit);

                if (dietItem.getIsRecipe() != null) {
                    if (dietItem.getIsRecipe().equalsIgnoreCase("1")) {
                        CommonUtils.showViews(recipeLink);
                    } else {
                        CommonUtils.hideViews(recipeLink);
                    }
                }
            }

            // Recomputes the totals when a unit is chosen. "grams" and "ml" use the item's own
            // base: quantityInGms, or quantityInMl when the gram field is exactly "". Any other
            // unit uses each variant with that name; if several variants match, the last one's
            // values stay on screen.
            unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // When StringOps.spinnerSelectionEquals matches the placeholder text, the
                    // totals are left as they are.
                    if (!StringOps.spinnerSelectionEquals(unitSpinner, "Select Food Unit")) {

                        // This branch does not check the quantity first. An empty field makes
                        // updateNutrition's parse fail, which is logged, so the texts stay
                        // unchanged.
                        if (sourceType.equalsIgnoreCase("dietPlan")) {

                            if (StringOps.spinnerSelectionEquals(unitSpinner, "grams") || StringOps.spinnerSelectionEquals(unitSpinner, "ml")) {

                                updateNutrition(
                                        quantityInput.getText().toString(),
                                        mealItem.getQuantityInGms().equals("") ? mealItem.getQuantityInMl() : mealItem.getQuantityInGms(),
                                        mealItem.getCalories(),
                                        mealItem.getProtiensInGms(),
                                        mealItem.getCarbsInGms(),
                                        mealItem.getFibersInGms(),
                                        mealItem.getFatsInGms(), selectedUnit);
                            } else {

                                // When no variant has the chosen unit name, nothing is recomputed.
                                // This is the case for a diet-plan item whose list came from its
                                // own unit with no variants.
                                if (mealItem.getVariants() != null && mealItem.getVariants().size() > 0) {
                                    for (int i = 0; i < mealItem.getVariants().size(); i++) {
                                        if (mealItem.getVariants().get(i).getQuantityUnits().equalsIgnoreCase(unitSpinner.getSelectedItem().toString())) {
                                            updateNutrition(
                                                    quantityInput.getText().toString(),
                                                    mealItem.getVariants().get(i).getQuantity(),
                                                    mealItem.getVariants().get(i).getCalories(),
                                                    mealItem.getVariants().get(i).getProtiensInGms(),
                                                    mealItem.getVariants().get(i).getCarbsInGms(),
                                                    mealItem.getVariants().get(i).getFibersInGms(),
                                                    mealItem.getVariants().get(i).getFatsInGms(), selectedUnit);
                                        }
                                    }
                                }
                            }


                        } else if (sourceType.equalsIgnoreCase("food")) {

                            // The food path recomputes only when the quantity field, checked by
                            // StringOps.trimmedTextEqualsIgnoreCase, is not blank.
                            if (!StringOps.trimmedTextEqualsIgnoreCase(quantityInput, "")) {

                                if (StringOps.spinnerSelectionEquals(unitSpinner, "grams") || StringOps.spinnerSelectionEquals(unitSpinner, "ml")) {

                                    updateNutrition(
                                            quantityInput.getText().toString(),
                                            dietItem.getQuantityInGms().equals("") ? dietItem.getQuantityInMl() : dietItem.getQuantityInGms(),
                                            dietItem.getCalories(),
                                            dietItem.getProtiensInGms(),
                                            dietItem.getCarbsInGms(),
                                            dietItem.getFibersInGms(),
                                            dietItem.getFatsInGms(), selectedUnit);
                                } else {

                                    if (dietItem.getVariants() != null && dietItem.getVariants().size() > 0) {
                                        for (int i = 0; i < dietItem.getVariants().size(); i++) {
                                            if (dietItem.getVariants().get(i).getQuantityUnits().equalsIgnoreCase(unitSpinner.getSelectedItem().toString())) {
                                                updateNutrition(quantityInput.getText().toString(),
                                                        dietItem.getVariants().get(i).getQuantity(),
                                                        dietItem.getVariants().get(i).getCalories(),
                                                        dietItem.getVariants().get(i).getProtiensInGms(),
                                                        dietItem.getVariants().get(i).getCarbsInGms(),
                                                        dietItem.getVariants().get(i).getFibersInGms(),
                                                        dietItem.getVariants().get(i).getFatsInGms(), selectedUnit);
                                            }
                                        }
                                    } else {
                                        // Without variants, the food item's own quantity is the
                                        // base. Example: quantity "2", calories "300" and input
                                        // "3" show 450 Kcal.
                                        updateNutrition(quantityInput.getText().toString(),
                                                dietItem.getQuantity(),
                                                dietItem.getCalories(),
                                                dietItem.getProtiensInGms(),
                                                dietItem.getCarbsInGms(),
                                                dietItem.getFibersInGms(),
                                                dietItem.getFatsInGms(), selectedUnit);
                                    }
                                }
                            }
                        }

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Recomputes on every edit using the spinner's current unit. It mirrors the spinner
            // logic with two differences: a blank field resets all texts to zero, and a diet-plan
            // item without variants falls back to its own gram or ml base.
            quantityInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (!StringOps.trimmedTextEqualsIgnoreCase(quantityInput, "")) {

                        // With the placeholder still selected, the grams/ml test below fails and
                        // the variant search finds no unit by that name. Only the no-variant
                        // fallbacks then recompute.
                        if (sourceType.equalsIgnoreCase("dietPlan")) {

                            if (StringOps.spinnerSelectionEquals(unitSpinner, "grams") || StringOps.spinnerSelectionEquals(unitSpinner, "ml")) {

                                updateNutrition(
                                        quantityInput.getText().toString(),
                                        mealItem.getQuantityInGms().equals("") ? mealItem.getQuantityInMl() : mealItem.getQuantityInGms(),
                                        mealItem.getCalories(),
                                        mealItem.getProtiensInGms(),
                                        mealItem.getCarbsInGms(),
                                        mealItem.getFibersInGms(),
                                        mealItem.getFatsInGms(), selectedUnit);
                            } else {

                                if (mealItem.getVariants() != null && mealItem.getVariants().size() > 0) {
                                    for (int i = 0; i < mealItem.getVariants().size(); i++) {
                                        if (mealItem.getVariants().get(i).getQuantityUnits().equalsIgnoreCase(unitSpinner.getSelectedItem().toString())) {
                                            updateNutrition(
                                                    quantityInput.getText().toString(),
                                                    mealItem.getVariants().get(i).getQuantity(),
                                                    mealItem.getVariants().get(i).getCalories(),
                                                    mealItem.getVariants().get(i).getProtiensInGms(),
                                                    mealItem.getVariants().get(i).getCarbsInGms(),
                                                    mealItem.getVariants().get(i).getFibersInGms(),
                                                    mealItem.getVariants().get(i).getFatsInGms(), selectedUnit);
                                        }
                                    }
                                } else {
                                    // Fallback for diet-plan items without variants. The item's
                                    // gram quantity, or its ml quantity when the gram field is "",
                                    // is the base whatever unit is selected.
                                    updateNutrition(
                                            quantityInput.getText().toString(),
                                            mealItem.getQuantityInGms().equals("") ? mealItem.getQuantityInMl() : mealItem.getQuantityInGms(),
                                            mealItem.getCalories(),
                                            mealItem.getProtiensInGms(),
                                            mealItem.getCarbsInGms(),
                                            mealItem.getFibersInGms(),
                                            mealItem.getFatsInGms(), selectedUnit);
                                }
                            }


                        } else if (sourceType.equalsIgnoreCase("food")) {

                            if (!StringOps.trimmedTextEqualsIgnoreCase(quantityInput, "")) {

                                if (StringOps.spinnerSelectionEquals(unitSpinner, "grams") || StringOps.spinnerSelectionEquals(unitSpinner, "ml")) {

                                    updateNutrition(
                                            quantityInput.getText().toString(),
                                            dietItem.getQuantityInGms().equals("") ? dietItem.getQuantityInMl() : dietItem.getQuantityInGms(),
                                            dietItem.getCalories(),
                                            dietItem.getProtiensInGms(),
                                            dietItem.getCarbsInGms(),
                                            dietItem.getFibersInGms(),
                                            dietItem.getFatsInGms(), selectedUnit);
                                } else {
                                    if (dietItem.getVariants() != null && dietItem.getVariants().size() > 0) {
                                        for (int i = 0; i < dietItem.getVariants().size(); i++) {
                                            if (dietItem.getVariants().get(i).getQuantityUnits().equalsIgnoreCase(unitSpinner.getSelectedItem().toString())) {
                                                updateNutrition(
                                                        quantityInput.getText().toString(),
                                                        dietItem.getVariants().get(i).getQuantity(),
                                                        dietItem.getVariants().get(i).getCalories(),
                                                        dietItem.getVariants().get(i).getProtiensInGms(),
                                                        dietItem.getVariants().get(i).getCarbsInGms(),
                                                        dietItem.getVariants().get(i).getFibersInGms(),
                                                        dietItem.getVariants().get(i).getFatsInGms(), selectedUnit);
                                            }
                                        }
                                    } else {
                                        // Food items without variants again use
                                        // dietItem.getQuantity() as the base, matching the spinner
                                        // path.
                                        updateNutrition(
                                                quantityInput.getText().toString(),
                                                dietItem.getQuantity(),
                                                dietItem.getCalories(),
                                                dietItem.getProtiensInGms(),
                                                dietItem.getCarbsInGms(),
                                                dietItem.getFibersInGms(),
                                                dietItem.getFatsInGms(), selectedUnit);
                                    }
                                }
                            }
                        }

                    } else {
                        // A blank field shows zeros with the " g" suffix for every unit. The add
                        // button refuses a blank quantity on its own check.
                        caloriesText.setText("0 Kcal");
                        proteinText.setText("0 g");
                        carbsText.setText("0 g");
                        fatText.setText("0 g");
                        fiberText.setText("0 g");
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Opens the recipe screen with the extra "recipeId": the master item id for diet-plan
            // items, or the item id for food items. With any other sourceType the intent carries
            // no id.
            recipeLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), RecipeDetailsActivity.class);
                    if (sourceType.equalsIgnoreCase("dietPlan"))
                        intent.putExtra("recipeId", mealItem.getMasterItemId());
                    else if (sourceType.equalsIgnoreCase("food"))
                        intent.putExtra("recipeId", dietItem.getItemId());
                    startActivity(intent);
                }
            });

            // Closes without calling the listener, so nothing is saved.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Validates the input, reads the computed texts, converts the quantity, and reports
            // the entry. Any exception is caught and logged, and the sheet stays open.
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // Only a blank field or exactly "0" is rejected here, and the field then
                        // shows an error.
                        if (!quantityInput.getText().toString().trim().equalsIgnoreCase("") && !quantityInput.getText().toString().trim().equalsIgnoreCase("0")) {

                            // The placeholder still selected marks the spinner instead of saving.
                            if (!unitSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Food Unit")) {

                                // Each nutrient is the text before the first space of its
                                // displayed value: "375 Kcal" gives "375" and "12 grams" gives
                                // "12". A text with no space is taken whole.
                                String[] calories = new String[1];

                                if (caloriesText.getText().toString().trim().contains(" "))
                                    calories = caloriesText.getText().toString().split(" ");
                                else calories[0] = caloriesText.getText().toString();

                                String[] protein = new String[1];

                                if (proteinText.getText().toString().trim().contains(" "))
                                    protein = proteinText.getText().toString().split(" ");
                                else protein[0] = proteinText.getText().toString();

                                String[] carbs = new String[1];

                                if (carbsText.getText().toString().trim().contains(" "))
                                    carbs = carbsText.getText().toString().split(" ");
                                else carbs[0] = carbsText.getText().toString();

                                String[] fat = new String[1];

                                if (fatText.getText().toString().trim().contains(" "))
                                    fat = fatText.getText().toString().split(" ");
                                else fat[0] = fatText.getText().toString();

                                String[] fiber = new String[1];

                                if (fiberText.getText().toString().trim().contains(" "))
                                    fiber = fiberText.getText().toString().split(" ");
                                else fiber[0] = fiberText.getText().toString();

                                // The variant list is taken from the item for the current source;
                                // a null list becomes empty so the conversion loop simply does not
                                // run.
                                ArrayList<Variants> variants;

                                if (sourceType.equalsIgnoreCase("food")) {
                                    variants = dietItem.getVariants();
                                } else {
                                    variants = mealItem.getVariants();
                                }

                                if (variants == null) {
                                    variants = new ArrayList<>();
                                }

                                // At most one of these gets a value. Both stay "" when no variant
                                // matches, or when the matching variant has neither a gram nor an
                                // ml amount.
                                String quantityInMl = "", quantityInGms = "";

                                // Several gram spellings are accepted, not just "grams", because
                                // the no-variant list can hold the item's own unit such as "gm".
                                // In that case the typed quantity is sent as is.
                                if (unitSpinner.getSelectedItem().toString().equalsIgnoreCase("grams") || unitSpinner.getSelectedItem().toString().equalsIgnoreCase("gram") || unitSpinner.getSelectedItem().toString().equalsIgnoreCase("gm") || unitSpinner.getSelectedItem().toString().equalsIgnoreCase("gms"))
                                    quantityInGms = quantityInput.getText().toString();
                                else if (unitSpinner.getSelectedItem().toString().equalsIgnoreCase("ml"))
                                    quantityInMl = quantityInput.getText().toString();
                                else {
                                    // Converts a variant unit to grams or ml as the variant's
                                    // amount divided by its own quantity, times the typed number.
                                    // Example: cup with quantity "1" and quantityInGms "240" and
                                    // input "2" gives 480.0, stored by Double.toString as "480.0".
                                    // Grams are used when a variant has both amounts.
                                    for (int i = 0; i < variants.size(); i++) {
                                        if (variants.get(i).getQuantityUnits().equalsIgnoreCase(unitSpinner.getSelectedItem().toString())) {

                                            Double baseQuantity = Double.parseDouble(variants.get(i).getQuantity());

                                            if (variants.get(i).getQuantityInGms() != null && !variants.get(i).getQuantityInGms().equalsIgnoreCase("")) {

                                                Double quantityINGms = Double.parseDouble(variants.get(i).getQuantityInGms().trim());

                                                Double required = (quantityINGms / baseQuantity) * Double.parseDouble(quantityInput.getText().toString().trim());

                                                quantityInGms = required.toString();
                                                break;
                                            } else if (variants.get(i).getQuantityInMl() != null && !variants.get(i).getQuantityInMl().equalsIgnoreCase("")) {

                                                Double quantityINMl = Double.parseDouble(variants.get(i).getQuantityInMl().trim());

                                                Double required = (quantityINMl / baseQuantity) * Double.parseDouble(quantityInput.getText().toString().trim());

                                                quantityInMl = required.toString();
                                                break;
                                            }

                                            // only the first variant with the selected unit is used
                                            break;
                                        }
                                    }
                                }

                                // Diet-plan entries send the item's own id as itemId plus its
                                // master id. mealItemId is sent empty in both branches.
                                if (sourceType.equalsIgnoreCase("dietPlan")) {
                                    listener.saveFoodEntry(
                                            sessionId,
                                            mealItem.getItemId(),
                                            calories[0],
                                            quantityInput.getText().toString(),
                                            unitSpinner.getSelectedItem().toString(),
                                            protein[0],
                                            carbs[0],
                                            fat[0],
                                            fiber[0],
                                            "",
                                            mealItem.getMasterItemId(),
                                            dayNumber,
                                            mealNumber,
                                            mealItem.getPrimarySource(),
                                            mealItem.getIsVeg(),
                                            quantityInMl,
                                            quantityInGms,
                                            mealItem.getItemName(),
                                            mealItem.getDietCategoryId(),
                                            mealItem.getFoodSubType()
                                    );
                                } else if (sourceType.equalsIgnoreCase("food")) {
                                    // Food entries send an empty itemId and pass the food's id in
                                    // the masterItemId slot.
                                    listener.saveFoodEntry(
                                            sessionId,
                                            "",
                                            calories[0],
                                            quantityInput.getText().toString(),
                                            unitSpinner.getSelectedItem().toString(),
                                            protein[0],
                                            carbs[0],
                                            fat[0],
                                            fiber[0],
                                            "",
                                            dietItem.getItemId(),
                                            dayNumber,
                                            mealNumber,
                                            dietItem.getPrimarySource(),
                                            dietItem.getIsVeg(),
                                            quantityInMl,
                                            quantityInGms,
                                            dietItem.getItemName(),
                                            dietItem.getCatergoryId(),
                                            dietItem.getFoodSubType()
                                    );
                                }

                                // Reached only after the listener returns. An exception anywhere
                                // above skips the dismiss and leaves the sheet open with the input
                                // intact.
                                dismiss();

                            } else {
                                markSpinnerError(unitSpinner);
                            }


                        } else {
                            // Shown for a blank quantity or exactly "0"; nothing is saved.
                            quantityInput.setError("Enter valid quantity");
                        }
                    } catch (Exception ex) {
                        AppLog.logError(ex.getLocalizedMessage());
                    }

                }
            });

        } catch (Exception ex) {
            // Any failure while filling views or attaching listeners ends here, leaving the
            // remaining steps undone.
            AppLog.logError(ex.getLocalizedMessage());
        }

    }
}
