/*
 * Collects a food item or a recipe in a bottom sheet and hands the entered values to a
 * FoodSaveListener, which onAttach looks up on the parent fragment first and then on the host
 * context. newInstance sets the state before the sheet is shown: the unit, source and category
 * option lists, and the item to edit, which becomes an empty DietList when null. onCreateView
 * fills the three spinners from those lists and shows the recipe-only fields for the recipe form.
 * When the item has an id, it also pre-fills the fields and selects the matching spinner entries
 * by value. save checks the required fields, maps spinner positions back to option values, calls
 * saveRecipe or saveFood and then dismisses.
 */
package com.elsaro.trainerapp.view.dashboard.diet.bottomsheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.diet.DietList;
import com.elsaro.trainerapp.model.trainer.dietplan.DietCategory;
import com.elsaro.trainerapp.model.trainer.dietplan.DietCategoryDO;
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * Form sheet for a master food item (formType "foodList") or a recipe (formType "showRecipe").
 * With an item that has an id it opens filled in and saves as an update; otherwise it adds a new
 * entry. Saving hands the values to the host through FoodSaveListener, in the field order of
 * add-master-meal-items/.
 */
public class FoodEntrySheet extends BottomSheetDialogFragment {

    /**
     * Spinner positions map one-to-one onto these lists because the spinners are built from them
     * in order; save reads the value at the selected position back from here.
     */
    public ArrayList<MealItemUnitsDO.MealUnit> mealUnits = new ArrayList<>();
    public ArrayList<MealItemUnitsDO.PrimarySource> primarySources = new ArrayList<>();
    public String action = "";
    /**
     * isRecipe compares this with "showRecipe" ignoring case; any other value, including empty,
     * gives the food-item form.
     */
    public String formType = "";
    public DietCategoryDO dietCategory;
    /**
     * Never null after newInstance. Its item id decides add or edit, and save passes its sub-type
     * and gram and millilitre quantities through unchanged, since the form has no fields for them.
     */
    public DietList dietItem;
    /**
     * Set in onAttach and cleared in onDetach; while it is null, save stops with a toast.
     */
    public FoodSaveListener listener;

    public ImageButton closeButton;
    public TextView titleView, saveButton;
    public EditText itemNameField, quantityField, caloriesField, proteinField, fatsField, carbsField, fibersField;
    public EditText prepTimeField, notesField, videoLinkField, pdfLinkField;
    public Spinner unitsSpinner, sourceSpinner, categorySpinner;
    public CheckBox vegCheckBox;
    public LinearLayout recipeLayout;

    public static FoodEntrySheet newInstance(ArrayList<MealItemUnitsDO.MealUnit> mealUnits,
                                             ArrayList<MealItemUnitsDO.PrimarySource> primarySources,
                                             String action, String formType,
                                             DietCategoryDO dietCategory, DietList dietItem) {
        FoodEntrySheet sheet = new FoodEntrySheet();
        // A null option list keeps the empty default, so the spinner loops in onCreateView and the
        // index checks in save need no null check.
        if (mealUnits != null) sheet.mealUnits = mealUnits;
        if (primarySources != null) sheet.primarySources = primarySources;
        sheet.action = action;
        sheet.formType = formType;
        sheet.dietCategory = dietCategory;
        // Swapping in an empty DietList lets onCreateView and save read the item without a null
        // check.
        sheet.dietItem = dietItem == null ? new DietList() : dietItem;
        return sheet;
    }

    /**
     * saveFood sends a food item and saveRecipe a recipe. An empty itemId means a new entry.
     */
    public interface FoodSaveListener {
        /**
         * Arguments arrive trimmed from the text fields, and unit, source and category are option
         * values. foodType is "1" when the veg box is ticked and "0" otherwise.
         */
        void saveFood(String itemId, String itemName, String foodType, String foodSubType, String quantity,
                      String quantityUnits, String calories, String protein, String fats, String carbs,
                      String fibers, String primarySource, String quantityInGms, String quantityInMl,
                      String categoryId);

        /**
         * Takes the food values plus the four recipe text fields; save always passes "" for image
         * and extension, since the sheet picks no file.
         */
        void saveRecipe(String itemId, String itemName, String foodType, String foodSubType, String quantity,
                        String quantityUnits, String calories, String protein, String fats, String carbs,
                        String fibers, String primarySource, String quantityInGms, String quantityInMl,
                        String categoryId, String prepTime, String notes, String videoLink, String pdfLink,
                        String image, String extension);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The parent fragment is checked first, so a sheet shown from a child fragment manager
        // reports to that fragment even when the activity also implements the listener.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof FoodSaveListener) {
            listener = (FoodSaveListener) parentFragment;
        } else if (context instanceof FoodSaveListener) {
            listener = (FoodSaveListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Dropped so the sheet keeps no reference to its host after it detaches.
        listener = null;
        super.onDetach();
    }

    /**
     * Returns trimmed text, so a field holding only spaces counts as empty in save's required
     * checks.
     */
    public static String text(EditText field) {
        return field.getText().toString().trim();
    }

    /**
     * Turns null model values into "" so they can be shown in fields, compared and passed to the
     * listener.
     */
    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public boolean isRecipe() {
        return "showRecipe".equalsIgnoreCase(formType);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All setup sits in one try block: a failure partway is only logged, and the sheet shows
        // with whatever was set up before it.
        View root = inflater.inflate(R.layout.sheet_food_entry, container, false);
        try {
            closeButton = root.findViewById(R.id.navbtn_left);
            titleView = root.findViewById(R.id.tv_activity_title);
            itemNameField = root.findViewById(R.id.et_item_name);
            quantityField = root.findViewById(R.id.et_quantity);
            unitsSpinner = root.findViewById(R.id.sp_units);
            sourceSpinner = root.findViewById(R.id.sp_source);
            categorySpinner = root.findViewById(R.id.sp_category);
            vegCheckBox = root.findViewById(R.id.checkbox);
            caloriesField = root.findViewById(R.id.et_calories);
            proteinField = root.findViewById(R.id.et_protein);
            fatsField = root.findViewById(R.id.et_fats);
            carbsField = root.findViewById(R.id.et_carbs);
            fibersField = root.findViewById(R.id.et_fibers);
            recipeLayout = root.findViewById(R.id.recipe_layout);
            prepTimeField = root.findViewById(R.id.et_prep_time);
            notesField = root.findViewById(R.id.et_note);
            videoLinkField = root.findViewById(R.id.et_video_link);
            pdfLinkField = root.findViewById(R.id.et_pdf_link);
            saveButton = root.findViewById(R.id.tv_save);

            // Edit mode turns on only for a non-empty item id. For example, id "42" on the recipe
            // form gives the title "Edit Recipe", while no id on the food form gives "Add Food
            // Item".
            boolean editing = !orEmpty(dietItem.getItemId()).equals("");
            titleView.setText((editing ? "Edit " : "Add ") + (isRecipe() ? "Recipe" : "Food Item"));
            if (isRecipe()) {
                CommonUtils.showViews(recipeLayout);
            } else {
                CommonUtils.hideViews(recipeLayout);
            }

            ArrayList<String> unitNames = new ArrayList<>();
            // Spinners show display names, while matching and saving use each option's value; both
            // come from the same list, so their positions line up.
            for (MealItemUnitsDO.MealUnit unit : mealUnits) unitNames.add(unit.getDisplayName());
            unitsSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, unitNames));
            ArrayList<String> sourceNames = new ArrayList<>();
            for (MealItemUnitsDO.PrimarySource source : primarySources) sourceNames.add(source.getDisplayName());
            sourceSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, sourceNames));
            ArrayList<String> categoryNames = new ArrayList<>();
            // When there is no category list, the category spinner stays empty and save sends an
            // empty category id.
            if (dietCategory != null && dietCategory.getDietCategory() != null) {
                for (DietCategory category : dietCategory.getDietCategory()) categoryNames.add(category.getDietCategoryName());
            }
            categorySpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, categoryNames));

            if (editing) {
                itemNameField.setText(orEmpty(dietItem.getItemName()));
                quantityField.setText(orEmpty(dietItem.getQuantity()));
                caloriesField.setText(orEmpty(dietItem.getCalories()));
                proteinField.setText(orEmpty(dietItem.getProtiensInGms()));
                fatsField.setText(orEmpty(dietItem.getFatsInGms()));
                carbsField.setText(orEmpty(dietItem.getCarbsInGms()));
                fibersField.setText(orEmpty(dietItem.getFibersInGms()));
                prepTimeField.setText(orEmpty(dietItem.getPrepTime()));
                notesField.setText(orEmpty(dietItem.getNotes()));
                videoLinkField.setText(orEmpty(dietItem.getVideoLink()));
                pdfLinkField.setText(orEmpty(dietItem.getPdfLink()));
                // The veg flag counts as set only for "1"; any other value, including null, leaves
                // the box unticked.
                vegCheckBox.setChecked("1".equals(dietItem.getIsVeg()));
                // Units are matched by value, ignoring case. With no match the spinner stays on
                // its first entry, and when several match, the last one wins.
                for (int i = 0; i < mealUnits.size(); i++) {
                    if (mealUnits.get(i).getValue().equalsIgnoreCase(orEmpty(dietItem.getQuantityUnits()))) unitsSpinner.setSelection(i);
                }
                for (int i = 0; i < primarySources.size(); i++) {
                    if (primarySources.get(i).getValue().equalsIgnoreCase(orEmpty(dietItem.getPrimarySource()))) sourceSpinner.setSelection(i);
                }
                // Loops over categoryNames because it was built from dietCategory's list in order,
                // so index i names the same category in both; categoryNames is non-empty only when
                // that list exists.
                for (int i = 0; i < categoryNames.size(); i++) {
                    if (dietCategory.getDietCategory().get(i).getDietCategoryId().equalsIgnoreCase(orEmpty(dietItem.getCatergoryId()))) categorySpinner.setSelection(i);
                }
            }

            closeButton.setOnClickListener(v -> dismiss());
            // save runs on the click and reads the fields as they are at that moment.
            saveButton.setOnClickListener(v -> save());
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
        return root;
    }

    /**
     * Name, quantity and calories are required; the other values may be empty.
     */
    public void save() {
        // Checks stop at the first empty required field, in the order name, quantity, calories, so
        // only one error shows at a time.
        if (text(itemNameField).equals("")) {
            itemNameField.setError("Enter name");
            return;
        }
        if (text(quantityField).equals("")) {
            quantityField.setError("Enter quantity");
            return;
        }
        if (text(caloriesField).equals("")) {
            caloriesField.setError("Enter calories");
            return;
        }
        // Checked after validation so field errors show first; when there is no listener, the
        // sheet stays open.
        if (listener == null) {
            Toast.makeText(getContext(), "Unable to save", Toast.LENGTH_SHORT).show();
            return;
        }
        // getSelectedItemPosition returns -1 for an empty spinner, and the range checks below turn
        // that into "".
        int unitIndex = unitsSpinner.getSelectedItemPosition();
        int sourceIndex = sourceSpinner.getSelectedItemPosition();
        int categoryIndex = categorySpinner.getSelectedItemPosition();
        String unit = unitIndex >= 0 && unitIndex < mealUnits.size() ? mealUnits.get(unitIndex).getValue() : "";
        String source = sourceIndex >= 0 && sourceIndex < primarySources.size() ? primarySources.get(sourceIndex).getValue() : "";
        // With category position 2 of three categories, this sends the third category's id; with
        // no category list or no selection, it sends "".
        String categoryId = (dietCategory != null && dietCategory.getDietCategory() != null && categoryIndex >= 0
                && categoryIndex < dietCategory.getDietCategory().size())
                ? dietCategory.getDietCategory().get(categoryIndex).getDietCategoryId() : "";
        String foodType = vegCheckBox.isChecked() ? "1" : "0";
        // An empty id tells the listener to add a new entry, and a present one tells it which
        // entry to update.
        String itemId = orEmpty(dietItem.getItemId());
        if (isRecipe()) {
            listener.saveRecipe(itemId, text(itemNameField), foodType, orEmpty(dietItem.getFoodSubType()), text(quantityField),
                    unit, text(caloriesField), text(proteinField), text(fatsField), text(carbsField), text(fibersField),
                    source, orEmpty(dietItem.getQuantityInGms()), orEmpty(dietItem.getQuantityInMl()), categoryId,
                    text(prepTimeField), text(notesField), text(videoLinkField), text(pdfLinkField), "", "");
        } else {
            listener.saveFood(itemId, text(itemNameField), foodType, orEmpty(dietItem.getFoodSubType()), text(quantityField),
                    unit, text(caloriesField), text(proteinField), text(fatsField), text(carbsField), text(fibersField),
                    source, orEmpty(dietItem.getQuantityInGms()), orEmpty(dietItem.getQuantityInMl()), categoryId);
        }
        // Reached only after the listener call, so an early return above keeps the sheet open.
        dismiss();
    }
}
