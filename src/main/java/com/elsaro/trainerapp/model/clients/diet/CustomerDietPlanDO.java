/*
 * Models a diet plan assigned to a customer: plan metadata at the top, a list of meals, and inside
 * each meal a list of food items with nutrition values and optional variants. The meal and item
 * levels are nested instance classes, so creating one in Java code needs an enclosing object, for
 * example plan.new DietPlanDO(). All three types are Serializable, and items hold Variants, which
 * is Serializable too, so a whole plan graph can be written with Java serialization. None of them
 * declares a serialVersionUID, so the JVM derives one from each class's shape, and adding,
 * removing or retyping a field makes plans serialized earlier unreadable.
 */
package com.elsaro.trainerapp.model.clients.diet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomerDietPlanDO implements Serializable
{
    /**
     * Public and defaulting to "", so code may set it directly without setDietPlanId; a plan built
     * with new reports "" rather than null until a value arrives.
     */
    @SerializedName("DietPlanId")
    public String dietPlanId="";

    @SerializedName("PlanName")
    private String planName;

    @SerializedName("TrainerId")
    private String trainerId;

    /**
     * The "DisplayPicture" key lands in the short field dp, exposed through getDp and setDp;
     * renaming the field keeps the wire name, but changing the annotation string does not.
     */
    @SerializedName("DisplayPicture")
    private String dp;

    @SerializedName("TrainerName")
    private String trainerName;

    @SerializedName("AssignedDate")
    private String assignedDate;

    /**
     * Kept as text exactly as sent, so checks on it compare strings rather than a boolean.
     */
    @SerializedName("IsCreatedByGym")
    private String isCreatedByGym;

    /**
     * Calorie target as text; like dietPlanId it defaults to "", so an unset target reads as
     * empty, and numeric use must handle that before parsing.
     */
    @SerializedName("TargetCalories")
    public String targetCalories="";

    /**
     * Null until set or read from JSON, so code iterating the meals must check it first.
     */
    @SerializedName("DietPlanList")
    public ArrayList<DietPlanDO> dietPlanList = null;

    public String getAssignedDate() {
        return assignedDate;
    }

    public String getDietPlanId() {
        return dietPlanId;
    }

    /**
     * Hands back the stored list itself, not a copy, so changes through it alter this plan.
     */
    public ArrayList<DietPlanDO> getDietPlanList() {
        return dietPlanList;
    }

    public String getDp() {
        return dp;
    }

    public String getIsCreatedByGym() {
        return isCreatedByGym;
    }

    public String getPlanName() {
        return planName;
    }

    public String getTargetCalories() {
        return targetCalories;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
    }

    public void setDietPlanId(String dietPlanId) {
        this.dietPlanId = dietPlanId;
    }

    /**
     * Keeps the caller's list by reference, without copying.
     */
    public void setDietPlanList(ArrayList<DietPlanDO> dietPlanList) {
        this.dietPlanList = dietPlanList;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public void setIsCreatedByGym(String isCreatedByGym) {
        this.isCreatedByGym = isCreatedByGym;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setTargetCalories(String targetCalories) {
        this.targetCalories = targetCalories;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    /**
     * DietPlanDO is a non-static inner class that implements Serializable. Each instance
     * holds a hidden reference to its enclosing CustomerDietPlanDO, which is serialized with it.
     * Gson itself cannot build
     * non-static inner classes without an enclosing instance, so it leaves inner-class fields
     * unset on deserialization.
     */
    public class DietPlanDO implements Serializable
    {
        /**
         * Meal identifier and display fields, all public and without defaults, so a meal built
         * with new has null here until they are assigned.
         */
        @SerializedName("MealId")
        public String mealId;

        @SerializedName("MealName")
        public String mealName;

        @SerializedName("MealTime")
        public String mealTime;

        /**
         * Starts null, so readers must handle both null and an empty list.
         */
        @SerializedName("MealItems")
        public ArrayList<MealItem> mealItems = null;

        public String getMealId() {
            return mealId;
        }

        /**
         * Returns the live list, so edits through it change this meal.
         */
        public ArrayList<MealItem> getMealItems() {
            return mealItems;
        }

        public String getMealName() {
            return mealName;
        }

        public String getMealTime() {
            return mealTime;
        }

        public void setMealId(String mealId) {
            this.mealId = mealId;
        }

        public void setMealItems(ArrayList<MealItem> mealItems) {
            this.mealItems = mealItems;
        }

        public void setMealName(String mealName) {
            this.mealName = mealName;
        }

        public void setMealTime(String mealTime) {
            this.mealTime = mealTime;
        }

        /**
         * MealItem is nested one level deeper and is also non-static, so it carries references to
         * both enclosing objects, which must both be serializable as well.
         */
        public class MealItem implements Serializable
        {
            /**
             * recordId, recordDate, primarySource, masterItemId and logType start as "", so an
             * item built with new reports empty strings for them, whereas itemId, itemName and the
             * nutrition fields start null.
             */
            @SerializedName("RecordId")
            public String recordId = "";


            @SerializedName("RecordDate")
            public String recordDate = "";

            @SerializedName("PrimarySource")
            public String primarySource = "";

            @SerializedName("MasterItemId")
            public String masterItemId = "";


            @SerializedName("LogType")
            public String logType = "";

            @SerializedName("ItemId")
            public String itemId;

            /**
             * Private with a "" default, unlike most neighbouring fields, which are public; reach
             * it through getIsRecipe and setIsRecipe.
             */
            @SerializedName("IsRecipe")
            private String isRecipe = "";

            @SerializedName("ItemName")
            public String itemName;

            /**
             * Calories and the macronutrient grams are held as text, so any total across items
             * needs each value parsed and a decision on what to do with null or empty ones.
             */
            @SerializedName("Calories")
            public String calories;

            /**
             * Gson matches key strings exactly, case and spelling included, so this field fills
             * only from a ProtiensInGms key.
             */
            @SerializedName("ProtiensInGms")
            public String protiensInGms;

            @SerializedName("CarbsInGms")
            public String carbsInGms;

            @SerializedName("FatsInGms")
            public String fatsInGms;

            @SerializedName("FibersInGms")
            public String fibersInGms;

            /**
             * quantity and quantityUnits have no default and start null, while quantityInGms and
             * quantityInMl below start as "" and are private.
             */
            @SerializedName("Quantity")
            public String quantity;

            @SerializedName("QuantityUnits")
            public String quantityUnits;

            @SerializedName("QuantityInGms")
            private String quantityInGms = "";

            @SerializedName("QuantityInMl")
            private String quantityInMl = "";

            /**
             * Variants are kept as a list of the shared Variants type and are null until set; each
             * entry carries its own calorie and quantity values.
             */
            @SerializedName("Variants")
            public ArrayList<Variants> variants = null;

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

            public String getIsRecipe() {
                return isRecipe;
            }

            public String getItemId() {
                return itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public String getLogType() {
                return logType;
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

            public String getRecordDate() {
                return recordDate;
            }

            public String getRecordId() {
                return recordId;
            }

            /**
             * Returns the stored list itself, which may be null.
             */
            public ArrayList<Variants> getVariants() {
                return variants;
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

            public void setIsRecipe(String isRecipe) {
                this.isRecipe = isRecipe;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setLogType(String logType) {
                this.logType = logType;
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

            public void setRecordDate(String recordDate) {
                this.recordDate = recordDate;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            /**
             * Stores the caller's list by reference, null included.
             */
            public void setVariants(ArrayList<Variants> variants) {
                this.variants = variants;
            }
        }
    }
}
