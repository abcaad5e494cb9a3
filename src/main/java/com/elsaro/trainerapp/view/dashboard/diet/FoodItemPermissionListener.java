/*
 * Reacts to the result of a runtime permission request made for a food-item list screen. A denial
 * shows a short toast. A grant marks the screen as showing a recipe and opens a non-cancelable
 * entry sheet in edit mode, built from the screen's meal units, primary source, category and
 * selected item.
 */
package com.elsaro.trainerapp.view.dashboard.diet;

import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.gun0912.tedpermission.PermissionListener;
import com.elsaro.trainerapp.view.dashboard.diet.bottomsheets.FoodEntrySheet;

import java.util.ArrayList;

public class FoodItemPermissionListener implements PermissionListener {
    public final FoodItemListActivity activity;

    public FoodItemPermissionListener(FoodItemListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        Toast.makeText(activity, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionGranted() {
        activity.isShowRecipe = true;
        // Reads the activity's fields directly, so mealItemUnits must be loaded before a grant
        // arrives or getMealUnits throws.
        BottomSheetDialogFragment filterSheet = FoodEntrySheet.newInstance(
                activity.mealItemUnits.getMealUnits(),
                activity.mealItemUnits.getPrimarySource(),
                "edit",
                "showRecipe",
                activity.dietCategory,
                activity.selectedDietObj
        );
        filterSheet.setCancelable(false);
        filterSheet.show(activity.getSupportFragmentManager(), "FILTER_SHEET");
    }
}
