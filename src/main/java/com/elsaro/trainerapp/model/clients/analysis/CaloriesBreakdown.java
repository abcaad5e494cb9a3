/*
 * Gson fills one name and value pair from the "Name" and "Value" keys, and the getters hand back
 * the stored strings unchanged.
 */
package com.elsaro.trainerapp.model.clients.analysis;

import com.google.gson.annotations.SerializedName;

/**
 * One slice of the calorie breakdown in DietPlanAnalysisDO: a nutrient name and its grams, both kept
 * as the strings the JSON carries.
 */
public class CaloriesBreakdown {

    @SerializedName("Name")
    private String name;
    @SerializedName("Value")
    private String value;

    public String getName() {
        return name;
    }

    /**
     * A caller that needs a number must parse this String itself and deal with a null or
     * non-numeric value.
     */
    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
