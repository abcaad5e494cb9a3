/*
 * One diet type: a label with three whole-number macro percentages. All four values are set once
 * in the constructor.
 */
package com.elsaro.trainerapp.model.fitnesstools;

/**
 * One diet type of the macros calculator: its label and its carb, protein and fat percentages.
 */
public class DietTypeDO {

    public String dietType;
    public int carbs;
    public int protein;
    public int fat;

    /**
     * The ints are stored in the order carbs, protein, fat. A call such as new DietTypeDO(label,
     * 50, 30, 20) therefore means 50 percent carbs, 30 percent protein and 20 percent fat.
     */
    public DietTypeDO(String dietType, int carbs, int protein, int fat) {
        this.dietType = dietType;
        this.carbs = carbs;
        this.protein = protein;
        this.fat = fat;
    }

    public String getDietType() {
        return dietType;
    }

    public int getCarbs() {
        return carbs;
    }

    public int getProtein() {
        return protein;
    }

    public int getFat() {
        return fat;
    }
}
