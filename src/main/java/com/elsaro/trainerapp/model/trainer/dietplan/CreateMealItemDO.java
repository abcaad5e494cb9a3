/*
 * Holds one string read from the JSON key "MealItemId". It stays null when the JSON lacks that
 * key.
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

import com.google.gson.annotations.SerializedName;

public class CreateMealItemDO {
    @SerializedName("MealItemId")
    public String mealItemId;


    public String getMealItemId() {
        return mealItemId;
    }

    public void setMealItemId(String mealItemId) {
        this.mealItemId = mealItemId;
    }
}
