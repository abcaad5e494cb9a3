/*
 * Carries a meal id and a show-to-customer flag, both strings read from JSON. The flag starts as
 * "" on construction, while the id stays null when its key is missing.
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

import com.google.gson.annotations.SerializedName;

public class CreateMealPlanDO {
    @SerializedName("MealId")
    public String mealId;
    @SerializedName("ShowMealToCustomer")
    public String showMealToCustomer = "";

    public String getMealId() {
        return mealId;
    }

    public String getShowMealToCustomer() {
        return showMealToCustomer;
    }

    public void setMealId(String mealId) {
        this.mealId = mealId;
    }

    public void setShowMealToCustomer(String showMealToCustomer) {
        this.showMealToCustomer = showMealToCustomer;
    }
}
