/*
 * Holds one diet plan's meal breakdown: plan details at the top, then a list of meals, and in each
 * meal the food items with their nutrient values. Each item may list alternate foods of the same
 * type. Gson fills the annotated fields from the response. Every class declared here implements
 * Serializable. DietPlanList and MealItem are non-static inner classes, so each item keeps a
 * hidden link to its meal and each meal to the plan. Java serialization of an item or a meal
 * therefore also writes out the objects that enclose it. Nutrient amounts, quantities and flags
 * are all kept as Strings.
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

import com.google.gson.annotations.SerializedName;
import com.elsaro.trainerapp.model.clients.diet.Variants;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Top-level with an implicit no-argument constructor, so the initializers below run before Gson
 * fills the fields. Keys missing from the response keep these defaults.
 */
public class DietPlanMealListDO implements Serializable
{
    /**
     * The Java name planId reads the key DietPlanId, and the "" default stands when that key is
     * absent.
     */
    @SerializedName("DietPlanId")
    public String planId="";
    @SerializedName("CreatedBy")
    public String createdBy="";
    /**
     * No initializer here, so a response without AssignedDate leaves this null, unlike the string
     * fields around it.
     */
    @SerializedName("AssignedDate")
    public String assignedDate;
    /**
     * Either PlanName or DietPlanName fills this field. If both appear, the one read last wins.
     * When writing JSON, Gson uses only PlanName.
     */
    @SerializedName(value = "PlanName", alternate = "DietPlanName")
    public String planName;
    @SerializedName("IsAssignedByTrainer")
    public String isAssignedByTrainer="";
    /**
     * Client total kept as text. The "0" default stays parseable when TotalClients is missing.
     */
    @SerializedName("TotalClients")
    public String totalClient="0";
    /**
     * Stays null when the response has no DietPlanList, so a caller must test for null before
     * iterating over the meals.
     */
    @SerializedName("DietPlanList")
    public ArrayList<DietPlanList> dietPlanList=null;

    public String getAssignedDate() {
        return assignedDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public ArrayList<DietPlanList> getDietPlanList() {
        return dietPlanList;
    }

    public String getIsAssignedByTrainer() {
        return isAssignedByTrainer;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getTotalClient() {
        return totalClient;
    }

    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDietPlanList(ArrayList<DietPlanList> dietPlanList) {
        this.dietPlanList = dietPlanList;
    }

    public void setIsAssignedByTrainer(String isAssignedByTrainer) {
        this.isAssignedByTrainer = isAssignedByTrainer;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setTotalClient(String totalClient) {
        this.totalClient = totalClient;
    }

    /**
     * One meal of the plan. Java serialization of it needs its enclosing DietPlanMealListDO to be
     * Serializable as well, which it is.
     */
    public class DietPlanList implements Serializable
    {
        @SerializedName("MealId")
        public String mealId;
        @SerializedName("MealName")
        public String mealName;
        /**
         * mealNotes, showMealToCustomer, clientMealNotes and mealImage start as "" in code-created
         * instances, while mealId, mealName and mealTime start as null.
         */
        @SerializedName("MealNotes")
        public String mealNotes="";
        @SerializedName("MealTime")
        public String mealTime;
        /**
         * Starts null rather than empty, so code adding an item to a meal built in code must
         * create the list first.
         */
        @SerializedName("MealItems")
        public ArrayList<MealItem> mealItems=null;
        @SerializedName("ShowMealToCustomer")
        public String showMealToCustomer="";
        @SerializedName("ClientMealNotes")
        public String clientMealNotes="";
        @SerializedName("MealImage")
        public String mealImage="";

        public String getClientMealNotes() {
            return clientMealNotes;
        }

        public String getMealId() {
            return mealId;
        }

        public String getMealImage() {
            return mealImage;
        }

        /**
         * Returns the held list itself, so sorting or editing it in place changes this meal's
         * items.
         */
        public ArrayList<MealItem> getMealItems() {
            return mealItems;
        }

        public String getMealName() {
            return mealName;
        }

        public String getMealNotes() {
            return mealNotes;
        }

        public String getMealTime() {
            return mealTime;
        }

        public String getShowMealToCustomer() {
            return showMealToCustomer;
        }

        public void setClientMealNotes(String clientMealNotes) {
            this.clientMealNotes = clientMealNotes;
        }

        public void setMealId(String mealId) {
            this.mealId = mealId;
        }

        public void setMealImage(String mealImage) {
            this.mealImage = mealImage;
        }

        public void setMealItems(ArrayList<MealItem> mealItems) {
            this.mealItems = mealItems;
        }

        public void setMealName(String mealName) {
            this.mealName = mealName;
        }

        public void setMealNotes(String mealNotes) {
            this.mealNotes = mealNotes;
        }

        public void setMealTime(String mealTime) {
            this.mealTime = mealTime;
        }

        public void setShowMealToCustomer(String showMealToCustomer) {
            this.showMealToCustomer = showMealToCustomer;
        }

        /**
         * Nested two levels deep, so code must build one through an existing meal, as in meal.new
         * MealItem(). Serializing it carries the meal and the plan along with it.
         */
        public class MealItem implements  Serializable
        {
            /**
             * Calories and the gram figures below are separate strings as sent. Nothing in this
             * class totals or checks them against each other.
             */
            @SerializedName("Calories")
            public String calories;
            @SerializedName("CarbsInGms")
            public String carbsInGms;
            @SerializedName("DietCategoryId")
            public String dietCategoryId;
            @SerializedName("DietCategoryName")
            public String dietCategoryName;
            @SerializedName("FatsInGms")
            public String fatsInGms;
            @SerializedName("FibersInGms")
            public String fibersInGms;
            @SerializedName("FoodSubType")
            public String foodSubType;
            @SerializedName("IsVeg")
            public String isVeg;
            @SerializedName("ItemId")
            public String itemId;
            @SerializedName("ItemName")
            public String itemName;
            @SerializedName("MasterItemId")
            public String masterItemId;
            @SerializedName("PrimarySource")
            public String primarySource;
            /**
             * Read from the key exactly as spelled. The getter and setter use the same spelling,
             * so callers must use it too.
             */
            @SerializedName("ProtiensInGms")
            public String protiensInGms;
            /**
             * Quantity, QuantityInGms, QuantityInMl and QuantityUnits are stored independently,
             * and nothing here converts between them or keeps them in agreement.
             */
            @SerializedName("Quantity")
            public String quantity;
            @SerializedName("QuantityInGms")
            public String quantityInGms;
            @SerializedName("QuantityInMl")
            public String quantityInMl;
            @SerializedName("QuantityUnits")
            public String quantityUnits;
            /**
             * isRecipe, recordId and isAddedByTrainer are private with "" defaults, unlike the
             * public fields around them, so outside code reaches them only through their getters
             * and setters.
             */
            @SerializedName("IsRecipe")
            private String isRecipe="";
            @SerializedName("RecordId")
            private String recordId="";
            @SerializedName("IsAddedByTrainer")
            private String isAddedByTrainer="";
            /**
             * Variants comes from the clients' diet model package. The list stays null when the
             * response sends no Variants.
             */
            @SerializedName("Variants")
            public ArrayList<Variants> variants=null;
            /**
             * Recursive: each alternate is itself a MealItem with its own alternateFoods. Code
             * walking this list must therefore allow for nesting, and for null at any level.
             */
            @SerializedName("AlternateFoods")
            public ArrayList<MealItem> alternateFoods=null;

            /**
             * Set only on the device, from an alternate food picked in the alternate-food sheet;
             * the server sends none of these.
             */
            public String foodItemType;
            public String servingSize;
            public String category;
            public String mealId;
            public String servingUnit;
            public String mealItemNo;
            public String alternateText;
            /**
             * The equivalent values form a set of raw, protein, carb, fat and calorie figures plus
             * one unit, all as text, with no calculation here linking them.
             */
            public String equivalentRaw;
            public String equivalentProtien;
            public String equivalentCarbs;
            public String equivalentFat;
            public String equivalentCalories;
            public String equivalentUnit;

            /**
             * Setters for the device-side fields only assign. They do no parsing or checks.
             */
            public void setFoodItemType(String foodItemType) {
                this.foodItemType = foodItemType;
            }

            public void setServingSize(String servingSize) {
                this.servingSize = servingSize;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setMealId(String mealId) {
                this.mealId = mealId;
            }

            public void setServingUnit(String servingUnit) {
                this.servingUnit = servingUnit;
            }

            public void setMealItemNo(String mealItemNo) {
                this.mealItemNo = mealItemNo;
            }

            public void setAlternateText(String alternateText) {
                this.alternateText = alternateText;
            }

            public void setEquivalentRaw(String equivalentRaw) {
                this.equivalentRaw = equivalentRaw;
            }

            public void setEquivalentProtien(String equivalentProtien) {
                this.equivalentProtien = equivalentProtien;
            }

            public void setEquivalentCarbs(String equivalentCarbs) {
                this.equivalentCarbs = equivalentCarbs;
            }

            public void setEquivalentFat(String equivalentFat) {
                this.equivalentFat = equivalentFat;
            }

            public void setEquivalentCalories(String equivalentCalories) {
                this.equivalentCalories = equivalentCalories;
            }

            public void setEquivalentUnit(String equivalentUnit) {
                this.equivalentUnit = equivalentUnit;
            }
            /**
             * Returns the alternates list itself, which may be null, so callers must check it
             * before looping.
             */
            public ArrayList<MealItem> getAlternateFoods() {
                return alternateFoods;
            }

            public String getCalories() {
                return calories;
            }

            public String getCarbsInGms() {
                return carbsInGms;
            }

            public String getDietCategoryId() {
                return dietCategoryId;
            }

            public String getDietCategoryName() {
                return dietCategoryName;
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

            public String getIsAddedByTrainer() {
                return isAddedByTrainer;
            }

            public String getIsRecipe() {
                return isRecipe;
            }

            public String getIsVeg() {
                return isVeg;
            }

            public String getItemId() {
                return itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public String getMasterItemId() {
                return masterItemId;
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

            public String getQuantityUnits() {
                return quantityUnits;
            }

            public String getRecordId() {
                return recordId;
            }

            public ArrayList<Variants> getVariants() {
                return variants;
            }

            /**
             * Replaces the alternates reference. Alternates added through a list from
             * getAlternateFoods are lost if this is later called with a different list.
             */
            public void setAlternateFoods(ArrayList<MealItem> alternateFoods) {
                this.alternateFoods = alternateFoods;
            }

            public void setCalories(String calories) {
                this.calories = calories;
            }

            public void setCarbsInGms(String carbsInGms) {
                this.carbsInGms = carbsInGms;
            }

            public void setDietCategoryId(String dietCategoryId) {
                this.dietCategoryId = dietCategoryId;
            }

            public void setDietCategoryName(String dietCategoryName) {
                this.dietCategoryName = dietCategoryName;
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

            public void setIsAddedByTrainer(String isAddedByTrainer) {
                this.isAddedByTrainer = isAddedByTrainer;
            }

            public void setIsRecipe(String isRecipe) {
                this.isRecipe = isRecipe;
            }

            public void setIsVeg(String isVeg) {
                this.isVeg = isVeg;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setMasterItemId(String masterItemId) {
                this.masterItemId = masterItemId;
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

            public void setQuantityUnits(String quantityUnits) {
                this.quantityUnits = quantityUnits;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            /**
             * Stores the caller's list as is, so later edits to that list show through
             * getVariants.
             */
            public void setVariants(ArrayList<Variants> variants) {
                this.variants = variants;
            }
        }
    }
}
