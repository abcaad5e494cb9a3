/*
 * Holds a diet-plan listing as Gson parses it: a total count plus a list of plan summaries, and
 * each summary carries its own meal and day sub-lists. Gson fills a field from the key named in
 * its @SerializedName annotation, not from the Java field name, so each annotation string must
 * match the response key character for character. Every value is kept as a String, including
 * counts, flags and dates, so parsing is left to whoever reads it. Getters and setters hand over
 * list references rather than copies, so a caller that edits a returned list also edits this
 * object.
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Top-level class with an implicit no-argument constructor, so Gson runs the field initializers
 * before it reads the response. A key missing from the response keeps its default, but an explicit
 * JSON null still overwrites the field with null.
 */
public class DietPlanListDO
{
    /**
     * The count arrives as text. With the "0" default, a response without TotalCount still gives a
     * string that parses to zero.
     */
    @SerializedName("TotalCount")
    public String totalCount="0";
    /**
     * Starts as null rather than as an empty list, so a response without DietPlanList leaves
     * nothing to iterate. Check for null before looping.
     */
    @SerializedName("DietPlanList")
    public ArrayList<DietPlanList> dietPlanList=null;

    /**
     * Returns the same list object this instance holds, so adding or removing entries changes this
     * object too.
     */
    public ArrayList<DietPlanList> getDietPlanList() {
        return dietPlanList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setDietPlanList(ArrayList<DietPlanList> dietPlanList) {
        this.dietPlanList = dietPlanList;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Non-static inner class, so each instance holds a hidden reference to an enclosing
     * DietPlanListDO. Code that builds one directly needs an outer instance, as in outer.new
     * DietPlanList().
     */
    public class DietPlanList
    {

        /**
         * The "0" default only applies where the field initializer runs, as in an instance created
         * with new. Any value from the response replaces it.
         */
        @SerializedName("AssignClientCount")
        private String assignClientCount="0";
        @SerializedName("AssignedDate")
        private String assignedDate="";
        @SerializedName("CreatedDate")
        public String createdDate;
        @SerializedName("DietPlanDaysInAWeek")
        private String dietPlanDaysInAWeek="";
        @SerializedName("DietPlanGoal")
        public String dietPlanGoal;
        @SerializedName("DietPlanGoalId")
        private String dietPlanGoalId="";
        @SerializedName("DietPlanId")
        public String dietPlanId;
        @SerializedName("DietPlanLevel")
        public String dietPlanLevel;
        @SerializedName("DietPlanLevelId")
        private String dietPlanLevelId="";
        @SerializedName("DietPlanName")
        public String dietPlanName;
        @SerializedName("DietPlanTotalDays")
        public String dietPlanTotalDays;
        @SerializedName("DietPlanType")
        private String dietPlanType="";
        /**
         * Like publicText, requestedPublic and isPublic, this field has no initializer, so it
         * starts as null. Comparing it as text needs a null check first.
         */
        @SerializedName("IsAssigned")
        private String isAssigned;
        @SerializedName("IsDeleteAfterTotalDays")
        private String isDeleteAfterTotalDays="";
        @SerializedName("Notes")
        private String notes="";
        @SerializedName("IsPublic")
        private String isPublic;
        /**
         * The Java name and the key differ: getPdfUrl and setPdfUrl read and write the value sent
         * under PDFLink.
         */
        @SerializedName("PDFLink")
        private String pdfUrl="";
        @SerializedName("PublicText")
        private String publicText;
        @SerializedName("RequestedPublic")
        private String requestedPublic;
        @SerializedName("ScheduleId")
        public String scheduleId;
        /**
         * Gson matches this key exactly as spelled here, so renaming the Java field is harmless,
         * but editing the annotation string stops the value from being read.
         */
        @SerializedName("DiteHistoryID")
        public String dietHistoryId="";
        @SerializedName("TotalCalories")
        public String totalCalories;
        /**
         * Both sub-lists start as empty lists in an instance created with new, so code that builds
         * a summary can add meals or days without a null check.
         */
        @SerializedName("MealPlanList")
        public ArrayList<MealPlanList> mealPlanList=new ArrayList<>();
        @SerializedName("DayPlanList")
        public ArrayList<DaysPlanList> daysPlanList=new ArrayList<>();

        public String getAssignClientCount() {
            return assignClientCount;
        }

        public String getAssignedDate() {
            return assignedDate;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public ArrayList<DaysPlanList> getDaysPlanList() {
            return daysPlanList;
        }

        public String getDietHistoryId() {
            return dietHistoryId;
        }

        public String getDietPlanDaysInAWeek() {
            return dietPlanDaysInAWeek;
        }

        public String getDietPlanGoal() {
            return dietPlanGoal;
        }

        public String getDietPlanGoalId() {
            return dietPlanGoalId;
        }

        public String getDietPlanId() {
            return dietPlanId;
        }

        public String getDietPlanLevel() {
            return dietPlanLevel;
        }

        public String getDietPlanLevelId() {
            return dietPlanLevelId;
        }

        public String getDietPlanName() {
            return dietPlanName;
        }

        public String getDietPlanTotalDays() {
            return dietPlanTotalDays;
        }

        public String getDietPlanType() {
            return dietPlanType;
        }

        public String getIsAssigned() {
            return isAssigned;
        }

        public String getIsDeleteAfterTotalDays() {
            return isDeleteAfterTotalDays;
        }

        public String getIsPublic() {
            return isPublic;
        }

        public ArrayList<MealPlanList> getMealPlanList() {
            return mealPlanList;
        }

        public String getNotes() {
            return notes;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }

        public String getPublicText() {
            return publicText;
        }

        public String getRequestedPublic() {
            return requestedPublic;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getTotalCalories() {
            return totalCalories;
        }

        public void setAssignClientCount(String assignClientCount) {
            this.assignClientCount = assignClientCount;
        }

        public void setAssignedDate(String assignedDate) {
            this.assignedDate = assignedDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        /**
         * Replaces the list reference. Passing null drops the empty-list default, and later
         * readers of getDaysPlanList then get null.
         */
        public void setDaysPlanList(ArrayList<DaysPlanList> daysPlanList) {
            this.daysPlanList = daysPlanList;
        }

        public void setDietHistoryId(String dietHistoryId) {
            this.dietHistoryId = dietHistoryId;
        }

        public void setDietPlanDaysInAWeek(String dietPlanDaysInAWeek) {
            this.dietPlanDaysInAWeek = dietPlanDaysInAWeek;
        }

        public void setDietPlanGoal(String dietPlanGoal) {
            this.dietPlanGoal = dietPlanGoal;
        }

        public void setDietPlanGoalId(String dietPlanGoalId) {
            this.dietPlanGoalId = dietPlanGoalId;
        }

        public void setDietPlanId(String dietPlanId) {
            this.dietPlanId = dietPlanId;
        }

        public void setDietPlanLevel(String dietPlanLevel) {
            this.dietPlanLevel = dietPlanLevel;
        }

        public void setDietPlanLevelId(String dietPlanLevelId) {
            this.dietPlanLevelId = dietPlanLevelId;
        }

        public void setDietPlanName(String dietPlanName) {
            this.dietPlanName = dietPlanName;
        }

        public void setDietPlanTotalDays(String dietPlanTotalDays) {
            this.dietPlanTotalDays = dietPlanTotalDays;
        }

        public void setDietPlanType(String dietPlanType) {
            this.dietPlanType = dietPlanType;
        }

        public void setIsAssigned(String isAssigned) {
            this.isAssigned = isAssigned;
        }

        public void setIsDeleteAfterTotalDays(String isDeleteAfterTotalDays) {
            this.isDeleteAfterTotalDays = isDeleteAfterTotalDays;
        }

        public void setIsPublic(String isPublic) {
            this.isPublic = isPublic;
        }

        /**
         * Replaces the meal list reference without copying it, so the caller's list and this
         * object share entries from here on.
         */
        public void setMealPlanList(ArrayList<MealPlanList> mealPlanList) {
            this.mealPlanList = mealPlanList;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setPdfUrl(String pdfUrl) {
            this.pdfUrl = pdfUrl;
        }

        public void setPublicText(String publicText) {
            this.publicText = publicText;
        }

        public void setRequestedPublic(String requestedPublic) {
            this.requestedPublic = requestedPublic;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public void setTotalCalories(String totalCalories) {
            this.totalCalories = totalCalories;
        }
    }
}
