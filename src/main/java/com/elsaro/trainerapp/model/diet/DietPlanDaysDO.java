/*
 * Describes one diet plan as Gson reads it: plan details, nutrient totals, assignment data and the
 * list of days in the plan. Text fields such as the name, notes, dates and PDF settings default to
 * "". The counts, the completion flag and the nutrient totals have no initializer and stay null
 * when their keys are absent, so the two groups need different empty checks. Every value is a
 * String, including the numeric ones, so any arithmetic on totals or calories must parse them
 * first.
 */
package com.elsaro.trainerapp.model.diet;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DietPlanDaysDO {

    /**
     * Kept as raw text; callers decide which values turn the PDF option on.
     */
    @SerializedName("AllowPDFOption")
    private String allowPdfOption = "";
    @SerializedName("AssignClientCount")
    private String assignClientCount;
    @SerializedName("AssignedDate")
    private String assignedDate = "";
    @SerializedName("CreatedBy")
    private String createdBy = "";
    /**
     * A String, not a boolean, with no default; null means the key was missing.
     */
    @SerializedName("IsPlanComplete")
    private String isPlanComplete;
    @SerializedName("Notes")
    private String notes = "";
    @SerializedName("PDFUrl")
    private String pdfUrl = "";
    @SerializedName("PlanName")
    private String planName = "";
    /**
     * The five totals are stored exactly as received and are never summed from the per-day
     * calories in dietPlanDays, so they can disagree with the days if either side is set alone.
     */
    @SerializedName("TotalCalories")
    private String totalCalories;
    @SerializedName("TotalCarbs")
    private String totalCarbs;
    @SerializedName("TotalFats")
    private String totalFats;
    @SerializedName("TotalFibers")
    private String totalFibers;
    @SerializedName("TotalProteins")
    private String totalProteins;
    /**
     * No initializer, so this list is null, not empty, when the response omits DietPlanDays.
     */
    @SerializedName("DietPlanDays")
    private List<DietPlanDays> dietPlanDays;

    public String getAllowPdfOption() {
        return allowPdfOption;
    }

    public void setAllowPdfOption(String allowPdfOption) {
        this.allowPdfOption = allowPdfOption;
    }

    public String getAssignClientCount() {
        return assignClientCount;
    }

    public void setAssignClientCount(String assignClientCount) {
        this.assignClientCount = assignClientCount;
    }

    public String getAssignedDate() {
        return assignedDate;
    }

    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getIsPlanComplete() {
        return isPlanComplete;
    }

    public void setIsPlanComplete(String isPlanComplete) {
        this.isPlanComplete = isPlanComplete;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(String totalCalories) {
        this.totalCalories = totalCalories;
    }

    public String getTotalCarbs() {
        return totalCarbs;
    }

    public void setTotalCarbs(String totalCarbs) {
        this.totalCarbs = totalCarbs;
    }

    public String getTotalFats() {
        return totalFats;
    }

    public void setTotalFats(String totalFats) {
        this.totalFats = totalFats;
    }

    public String getTotalFibers() {
        return totalFibers;
    }

    public void setTotalFibers(String totalFibers) {
        this.totalFibers = totalFibers;
    }

    public String getTotalProteins() {
        return totalProteins;
    }

    public void setTotalProteins(String totalProteins) {
        this.totalProteins = totalProteins;
    }

    public List<DietPlanDays> getDietPlanDays() {
        return dietPlanDays;
    }

    /**
     * Stores the caller's list reference directly, without copying it.
     */
    public void setDietPlanDays(List<DietPlanDays> dietPlanDays) {
        this.dietPlanDays = dietPlanDays;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing DietPlanDaysDO, and code
     * outside it needs an outer instance to create one with new. Every field defaults to "",
     * including the day count and calories, which are numbers carried as text.
     */
    public class DietPlanDays {

        @SerializedName("Calories")
        private String calories = "";
        @SerializedName("DayCount")
        private String dayCount = "";
        @SerializedName("DayId")
        private String dayId = "";
        @SerializedName("DayName")
        private String dayName = "";
        @SerializedName("DayNotes")
        private String dayNotes = "";

        public String getCalories() {
            return calories;
        }

        public void setCalories(String calories) {
            this.calories = calories;
        }

        public String getDayCount() {
            return dayCount;
        }

        public void setDayCount(String dayCount) {
            this.dayCount = dayCount;
        }

        public String getDayId() {
            return dayId;
        }

        public void setDayId(String dayId) {
            this.dayId = dayId;
        }

        public String getDayName() {
            return dayName;
        }

        public void setDayName(String dayName) {
            this.dayName = dayName;
        }

        public String getDayNotes() {
            return dayNotes;
        }

        public void setDayNotes(String dayNotes) {
            this.dayNotes = dayNotes;
        }

    }
}
