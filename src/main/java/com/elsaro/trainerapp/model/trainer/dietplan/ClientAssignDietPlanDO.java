/*
 * Describes a diet plan assigned to a client in three nested levels: the plan, its meals and each
 * meal's food items. An item can also list alternate items of its own type. Gson fills all levels
 * from the JSON keys named in the annotations, and every level implements Serializable. Some
 * string getters return "" in place of null while others return the raw field, so callers need
 * null checks only for the latter. Fields are public as well as having accessors, so writes can
 * bypass the setters.
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

import com.google.gson.annotations.SerializedName;
import com.elsaro.trainerapp.model.clients.diet.Variants;

import java.io.Serializable;
import java.util.ArrayList;

public class ClientAssignDietPlanDO implements Serializable {
    /**
     * When reading, Gson accepts either "PlanName" or "DietPlanName" for this field. When writing,
     * it uses "PlanName".
     */
    @SerializedName(value = "PlanName", alternate = "DietPlanName")
    public String planName;
    @SerializedName("AssignedDate")
    public String assignedDate;
    /**
     * Null when the key is absent. An empty array gives an empty list.
     */
    @SerializedName("DietPlanList")
    public ArrayList<AssignDietPlanListDO> dietPlanList = null;
    /**
     * Starts as "" on construction. A JSON null or setCreatedBy(null) stores null, and
     * getCreatedBy returns that null unchanged.
     */
    @SerializedName("CreatedBy")
    public String createdBy = "";

    public String getAssignedDate() {
        return assignedDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public ArrayList<AssignDietPlanListDO> getDietPlanList() {
        return dietPlanList;
    }

    public String getPlanName() {
        return planName;
    }

    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDietPlanList(ArrayList<AssignDietPlanListDO> dietPlanList) {
        this.dietPlanList = dietPlanList;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    /**
     * This is an inner class, not a static one, so each meal holds a hidden reference to its plan.
     * Java-serializing a meal therefore writes the enclosing plan too, and creating one by hand
     * needs plan.new AssignDietPlanListDO().
     */
    public class AssignDietPlanListDO implements Serializable {

        @SerializedName("MealId")
        public String mealId;
        @SerializedName("MealName")
        public String mealName;
        @SerializedName("MealTime")
        public String mealTime;
        @SerializedName("MealItems")
        public ArrayList<AssignMealItemDO> mealItems = null;
        /**
         * The image and both notes start as "". Their getters also turn a stored null into "", so
         * a JSON null never reaches callers through them.
         */
        @SerializedName("MealImage")
        public String mealImage = "";
        @SerializedName("MealNotes")
        public String mealNotes = "";
        @SerializedName("ClientMealNotes")
        public String clientMealNotes = "";

        /**
         * Returns "" for null. For example, a meal read from {"ClientMealNotes": null} holds null
         * in the field but gives "" here.
         */
        public String getClientMealNotes() {
            return clientMealNotes == null ? "" : clientMealNotes;
        }

        public String getMealId() {
            return mealId;
        }

        public String getMealImage() {
            return mealImage == null ? "" : mealImage;
        }

        public ArrayList<AssignMealItemDO> getMealItems() {
            return mealItems;
        }

        public String getMealName() {
            return mealName;
        }

        public String getMealNotes() {
            return mealNotes == null ? "" : mealNotes;
        }

        public String getMealTime() {
            return mealTime;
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

        public void setMealItems(ArrayList<AssignMealItemDO> mealItems) {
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

        /**
         * This is the third level. Its implicit references reach both the meal and the plan, so
         * serializing an item carries both enclosing objects with it.
         */
        public class AssignMealItemDO implements Serializable {

            @SerializedName("ItemId")
            public String itemId;
            @SerializedName("ItemName")
            public String itemName;
            @SerializedName("IsVeg")
            public String isVeg;
            @SerializedName("Calories")
            public String calories;
            /**
             * Calories, nutrient amounts and quantities are all strings, and no getter converts
             * them. Arithmetic needs parsing first, and a missing key gives null.
             */
            @SerializedName("ProtiensInGms")
            public String protiensInGms;
            @SerializedName("FatsInGms")
            public String fatsInGms;
            @SerializedName("CarbsInGms")
            public String carbsInGms;
            @SerializedName("FibersInGms")
            public String fibersInGms;
            @SerializedName("Quantity")
            public String quantity;
            @SerializedName("DietCategoryId")
            public String dietCategoryId;
            @SerializedName("DietCategoryName")
            public String dietCategoryName;
            @SerializedName("PrimarySource")
            public String primarySource;
            @SerializedName("QuantityUnits")
            public String quantityUnits;
            /**
             * Record getters return "", not null, when the keys are missing from the JSON.
             */
            @SerializedName("RecordId")
            public String recordId = "";
            @SerializedName("RecordDate")
            public String recordDate = "";
            @SerializedName("MasterItemId")
            public String masterItemId = "";
            @SerializedName("LogType")
            public String logType = "";
            /**
             * Null when the key is absent. Each element is a Variants object.
             */
            @SerializedName("Variants")
            public ArrayList<Variants> variants = null;

            /**
             * Returns the list itself, which may be null. The field it reads is declared just
             * below.
             */
            public ArrayList<AssignMealItemDO> getAlternateFoods() {
                return alternateFoods;
            }

            /**
             * This field is private, unlike its neighbours, so only the accessors reach it. Its
             * getter returns "" for null.
             */
            @SerializedName("QuantityInGms")
            private String quantityInGms = "";
            /**
             * Alternate foods are items of this same type, so the structure nests as deep as the
             * JSON goes, and each alternate can hold its own alternates.
             */
            @SerializedName("AlternateFoods")
            public ArrayList<AssignMealItemDO> alternateFoods = null;

            @SerializedName("QuantityInMl")
            private String quantityInMl = "";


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

            public String getIsVeg() {
                return isVeg;
            }

            public String getItemId() {
                return itemId;
            }

            public String getItemName() {
                return itemName;
            }

            /**
             * Six getters check for null and return "" instead: logType, masterItemId,
             * quantityInGms, quantityInMl, recordDate and recordId. The other getters return the
             * raw field and may give null.
             */
            public String getLogType() {
                return logType == null ? "" : logType;
            }

            public String getMasterItemId() {
                return masterItemId == null ? "" : masterItemId;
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
                return quantityInGms == null ? "" : quantityInGms;
            }

            public String getQuantityInMl() {
                return quantityInMl == null ? "" : quantityInMl;
            }

            public String getQuantityUnits() {
                return quantityUnits;
            }

            public String getRecordDate() {
                return recordDate == null ? "" : recordDate;
            }


            public String getRecordId() {
                return recordId == null ? "" : recordId;
            }

            public ArrayList<Variants> getVariants() {
                return variants;
            }


            /**
             * Setters store the value they are given, null included. The null-checking getters
             * hide a stored null from readers; the others pass it through.
             */
            public void setAlternateFoods(ArrayList<AssignMealItemDO> alternateFoods) {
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

            public void setIsVeg(String isVeg) {
                this.isVeg = isVeg;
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

            public void setVariants(ArrayList<Variants> variants) {
                this.variants = variants;
            }


        }

    }
}
