/*
 * Holds one alternate food for a meal item as plain strings: what the food is, its serving, its
 * macro values and the "equivalent" amounts shown for it. There are public fields and getters but
 * no setters, so values are filled by assigning the fields directly or by deserialising. Being
 * Serializable, an instance or a list of them can be put into an Intent or Bundle extra and read
 * back on another screen.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import java.io.Serializable;

/**
 * A food picked as an alternate for a meal item, with its category, serving and macro values and
 * the "equivalent" amounts shown for it. All values are strings as the server sends them.
 */
public class MealItemDO implements Serializable {

    /**
     * Every field stays null until it is assigned, and each getter returns exactly what is stored,
     * so callers must handle null and empty values.
     */
    public String categoryType;
    public String categoryName;
    public String category;
    public String foodType;
    public String servingSize;
    public String mealId;
    public String servingUnit;
    /**
     * Macro and calorie values are kept as text; they must be parsed before any arithmetic, and a
     * blank or non-numeric value will fail to parse.
     */
    public String carbsInGms;
    public String protiensInGms;
    public String fibersInGms;
    public String calories;
    public String mealItemNo;
    public String alternateText;
    /**
     * The equivalent values are the amounts shown for this food as an alternate; they are stored
     * alongside the food's own values and are not derived from them here.
     */
    public String equivalentRaw;
    public String equivalentProtien;
    public String equivalentCarbs;
    public String equivalentFat;
    public String equivalentCalories;
    public String quantity;
    public String equivalentUnits;

    public String getCategoryType() {
        return categoryType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategory() {
        return category;
    }

    public String getFoodType() {
        return foodType;
    }

    public String getServingSize() {
        return servingSize;
    }

    public String getMealId() {
        return mealId;
    }

    public String getServingUnit() {
        return servingUnit;
    }

    public String getCarbsInGms() {
        return carbsInGms;
    }

    public String getProtiensInGms() {
        return protiensInGms;
    }

    public String getFibersInGms() {
        return fibersInGms;
    }

    public String getCalories() {
        return calories;
    }

    public String getMealItemNo() {
        return mealItemNo;
    }

    public String getAlternateText() {
        return alternateText;
    }

    public String getEquivalentRaw() {
        return equivalentRaw;
    }

    public String getEquivalentProtien() {
        return equivalentProtien;
    }

    public String getEquivalentCarbs() {
        return equivalentCarbs;
    }

    public String getEquivalentFat() {
        return equivalentFat;
    }

    public String getEquivalentCalories() {
        return equivalentCalories;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getEquivalentUnits() {
        return equivalentUnits;
    }
}
