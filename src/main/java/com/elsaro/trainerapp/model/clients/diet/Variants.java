/*
 * Holds one variant entry of a food item: its calories, macronutrient grams, quantity in three
 * forms and a MasterItemId, all as Strings mapped by Gson. It is the element type of the variants
 * lists in DietList and MealItem, and it implements Serializable so those lists can be written
 * along with their owners.
 */
package com.elsaro.trainerapp.model.clients.diet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Variants implements Serializable
{

    /**
     * No field has a default, so values absent from the JSON or never set read as null rather than
     * "", unlike the matching fields in DietList.
     */
    @SerializedName("Calories")
    private String calories;

    @SerializedName("CarbsInGms")
    private String carbsInGms;

    @SerializedName("FatsInGms")
    private String fatsInGms;

    @SerializedName("FibersInGms")
    private String fibersInGms;

    /**
     * Kept under its own key name here, while DietList stores the same key in a field called
     * itemId.
     */
    @SerializedName("MasterItemId")
    private String masterItemId;

    @SerializedName("ProtiensInGms")
    private String protiensInGms;

    @SerializedName("Quantity")
    private String quantity;

    @SerializedName("QuantityInGms")
    private String quantityInGms;

    @SerializedName("QuantityInMl")
    private String quantityInMl;

    @SerializedName("QuantityUnits")
    private String quantityUnits;

    public String getCalories() {
        return calories;
    }

    public String getCarbsInGms() {
        return carbsInGms;
    }

    public String getFatsInGms() {
        return fatsInGms;
    }

    public String getFibersInGms() {
        return fibersInGms;
    }

    public String getMasterItemId() {
        return masterItemId;
    }

    public String getProtiensInGms() {
        return protiensInGms;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getQuantityInGms() {
        return quantityInGms;
    }

    public String getQuantityInMl() {
        return quantityInMl;
    }

    public String getQuantityUnits() {
        return quantityUnits;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public void setCarbsInGms(String carbsInGms) {
        this.carbsInGms = carbsInGms;
    }

    public void setFatsInGms(String fatsInGms) {
        this.fatsInGms = fatsInGms;
    }

    public void setFibersInGms(String fibersInGms) {
        this.fibersInGms = fibersInGms;
    }

    public void setMasterItemId(String masterItemId) {
        this.masterItemId = masterItemId;
    }

    public void setProtiensInGms(String protiensInGms) {
        this.protiensInGms = protiensInGms;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setQuantityInGms(String quantityInGms) {
        this.quantityInGms = quantityInGms;
    }

    public void setQuantityInMl(String quantityInMl) {
        this.quantityInMl = quantityInMl;
    }

    /**
     * Like the other setters it accepts any text, null included, with no parsing or validation.
     */
    public void setQuantityUnits(String quantityUnits) {
        this.quantityUnits = quantityUnits;
    }
}
