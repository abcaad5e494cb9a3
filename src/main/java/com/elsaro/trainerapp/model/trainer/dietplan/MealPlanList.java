/*
 * Summarises one meal of a diet plan: its id, name, time and item count, each read by Gson from
 * the matching key and kept as a String.
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level with an implicit constructor, so the "" defaults hold for keys missing from the
 * response.
 */
public class MealPlanList
{
    @SerializedName("MealId")
    private String mealId="";
    @SerializedName("MealName")
    private String mealName="";
    @SerializedName("MealTime")
    private String mealTime="";
    /**
     * The item count is text. Its "" default throws NumberFormatException under Integer.parseInt,
     * so a reader converting it must handle the empty case.
     */
    @SerializedName("TotalMealItem")
    private String totalMealItem="";

    public String getMealId() {
        return mealId;
    }

    public String getMealName() {
        return mealName;
    }

    public String getMealTime() {
        return mealTime;
    }

    public String getTotalMealItem() {
        return totalMealItem;
    }

    public void setMealId(String mealId) {
        this.mealId = mealId;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public void setMealTime(String mealTime) {
        this.mealTime = mealTime;
    }

    public void setTotalMealItem(String totalMealItem) {
        this.totalMealItem = totalMealItem;
    }


}
