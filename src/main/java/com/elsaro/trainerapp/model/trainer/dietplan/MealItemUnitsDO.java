/*
 * Holds two lookup lists from one response, meal units and primary sources, where each entry pairs
 * a display name with a value. Gson fills them from the MealUnits and PrimarySource keys. Each
 * list stays null if its key is missing, so callers check before use.
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MealItemUnitsDO
{
    @SerializedName("MealUnits")
    public ArrayList<MealUnit> mealUnits=null;
    @SerializedName("PrimarySource")
    private ArrayList<PrimarySource> primarySource=null;

    public ArrayList<MealUnit> getMealUnits() {
        return mealUnits;
    }

    public ArrayList<PrimarySource> getPrimarySource() {
        return primarySource;
    }

    public void setMealUnits(ArrayList<MealUnit> mealUnits) {
        this.mealUnits = mealUnits;
    }

    public void setPrimarySource(ArrayList<PrimarySource> primarySource) {
        this.primarySource = primarySource;
    }

    /**
     * MealUnit and PrimarySource have the same two fields but are separate types, so an entry of
     * one cannot be put in the other's list. This one exposes its fields publicly.
     */
    public class MealUnit
    {
        @SerializedName("DisplayName")
        public String displayName;
        @SerializedName("Value")
        public String value;

        public String getDisplayName() {
            return displayName;
        }

        public String getValue() {
            return value;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Same shape as MealUnit, but the fields are private here, so outside code must use
     * getDisplayName and getValue.
     */
    public class PrimarySource
    {
        @SerializedName("DisplayName")
        private String displayName;
        @SerializedName("Value")
        private String value;

        public String getDisplayName() {
            return displayName;
        }

        public String getValue() {
            return value;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
