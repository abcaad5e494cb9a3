/*
 * Describes one food item with nutrition values, quantities in several forms, category, media
 * links and a set of flags, all as Strings that Gson maps through SerializedName keys. Every
 * String field starts as "", so an object made with new, or read from JSON that omits a key,
 * returns empty text rather than null; only variants starts null. It implements Serializable and
 * holds only Strings and an ArrayList of Serializable Variants, so Java serialization can write a
 * whole entry.
 */
package com.elsaro.trainerapp.model.clients.diet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DietList implements Serializable
{
    /**
     * IsVeg, IsVerified, IsSelfAdded, IsLogged and IsRecipe are flags kept as the text the JSON
     * sent, so code testing them compares strings, and "" covers both an absent key and an empty
     * value.
     */
    @SerializedName("IsVeg")
    private String isVeg = "";
    @SerializedName("FoodSubType")
    private String foodSubType = "";
    /**
     * The JSON key MasterItemId fills the field itemId, read through getItemId and setItemId;
     * Variants keeps the same key under the name masterItemId, so the two types use different
     * accessor names for one wire value.
     */
    @SerializedName("MasterItemId")
    private String itemId = "";
    /**
     * Calories and the gram values are text; parsing them must cope with the "" default.
     */
    @SerializedName("Calories")
    private String calories = "";
    @SerializedName("ItemName")
    private String itemName = "";
    @SerializedName("QuantityUnits")
    private String quantityUnits = "";
    @SerializedName("Quantity")
    private String quantity = "";
    @SerializedName("FatsInGms")
    private String fatsInGms = "";
    @SerializedName("CarbsInGms")
    private String carbsInGms = "";
    @SerializedName("FibersInGms")
    private String fibersInGms = "";
    @SerializedName("PrimarySource")
    private String primarySource = "";
    @SerializedName("IsVerified")
    private String isVerified = "";
    @SerializedName("IsSelfAdded")
    private String isSelfAdded = "";
    @SerializedName("IsLogged")
    private String isLogged = "";
    @SerializedName("ProtiensInGms")
    private String protiensInGms = "";
    /**
     * The key QuantityInGmOrMlUnit maps to quantityIngmOrMlUnit, and the accessors are spelled the
     * same way, so a search by the JSON key's spelling misses the Java names.
     */
    @SerializedName("QuantityInGms")
    private String quantityInGms = "";
    @SerializedName("QuantityInMl")
    private String quantityInMl = "";
    @SerializedName("QuantityInGmOrMlUnit")
    private String quantityIngmOrMlUnit = "";
    /**
     * Public, and the only field without a "" default: it stays null until JSON supplies a list or
     * setVariants runs, so readers must null-check it.
     */
    @SerializedName("Variants")
    public ArrayList<Variants> variants = null;
    /**
     * The category key strings CatergoryId and CatergoryName must stay exactly as written for Gson
     * to match the JSON; the Java names follow the same spelling.
     */
    @SerializedName("CatergoryId")
    private String catergoryId = "";

    @SerializedName("CatergoryName")
    private String catergoryName = "";

    @SerializedName("VideoLink")
    private String videoLink = "";

    @SerializedName("Image")
    private String image = "";


    @SerializedName("PrepTime")
    private String prepTime = "";

    @SerializedName("PDFLink")
    private String pdfLink = "";

    @SerializedName("Notes")
    private String notes = "";
    @SerializedName("IsRecipe")
    private String isRecipe = "";

    public String getCalories() {
        return calories;
    }

    public String getCarbsInGms() {
        return carbsInGms;
    }

    public String getCatergoryId() {
        return catergoryId;
    }

    public String getCatergoryName() {
        return catergoryName;
    }

    public String getFatsInGms() {
        return fatsInGms;
    }

    public String getFibersInGms() {
        return fibersInGms;
    }

    public String getFoodSubType() {
        return foodSubType;
    }

    public String getImage() {
        return image;
    }

    public String getIsLogged() {
        return isLogged;
    }

    public String getIsRecipe() {
        return isRecipe;
    }

    public String getIsSelfAdded() {
        return isSelfAdded;
    }

    public String getIsVeg() {
        return isVeg;
    }

    public String getIsVerified() {
        return isVerified;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getNotes() {
        return notes;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getPrepTime() {
        return prepTime;
    }

    public String getPrimarySource() {
        return primarySource;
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

    public String getQuantityIngmOrMlUnit() {
        return quantityIngmOrMlUnit;
    }

    public String getQuantityUnits() {
        return quantityUnits;
    }

    /**
     * Returns the stored list itself, or null.
     */
    public ArrayList<Variants> getVariants() {
        return variants;
    }

    public String getVideoLink() {
        return videoLink;
    }

    /**
     * Like every setter here, it stores the argument as given, so null replaces the "" default and
     * later getters return null.
     */
    public void setCalories(String calories) {
        this.calories = calories;
    }

    public void setCarbsInGms(String carbsInGms) {
        this.carbsInGms = carbsInGms;
    }

    public void setCatergoryId(String catergoryId) {
        this.catergoryId = catergoryId;
    }

    public void setCatergoryName(String catergoryName) {
        this.catergoryName = catergoryName;
    }

    public void setFatsInGms(String fatsInGms) {
        this.fatsInGms = fatsInGms;
    }

    public void setFibersInGms(String fibersInGms) {
        this.fibersInGms = fibersInGms;
    }

    public void setFoodSubType(String foodSubType) {
        this.foodSubType = foodSubType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsLogged(String isLogged) {
        this.isLogged = isLogged;
    }

    public void setIsRecipe(String isRecipe) {
        this.isRecipe = isRecipe;
    }

    public void setIsSelfAdded(String isSelfAdded) {
        this.isSelfAdded = isSelfAdded;
    }

    public void setIsVeg(String isVeg) {
        this.isVeg = isVeg;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }

    public void setPrepTime(String prepTime) {
        this.prepTime = prepTime;
    }

    public void setPrimarySource(String primarySource) {
        this.primarySource = primarySource;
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

    public void setQuantityIngmOrMlUnit(String quantityIngmOrMlUnit) {
        this.quantityIngmOrMlUnit = quantityIngmOrMlUnit;
    }

    public void setQuantityUnits(String quantityUnits) {
        this.quantityUnits = quantityUnits;
    }

    /**
     * Keeps the caller's list by reference without copying; passing null puts the field back to
     * its initial state.
     */
    public void setVariants(ArrayList<Variants> variants) {
        this.variants = variants;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }
}
