/*
 * Maps a JSON plan record into string fields and a list of per-day entries of the nested
 * AssignCustomerWorkoutDaysDO type. Several fields start as "", so an omitted key gives an empty
 * string, while the check-in fields, assigned date and plan name start as null; an explicit JSON
 * null overwrites either default. Unlike the other workout models shown, neither class here
 * implements Serializable.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AssignWorkoutDaysPlanListDO {

    @SerializedName("CheckinTime")
    public String checkinTime;

    @SerializedName("CheckinTimeFormated")
    public String checkinTimeFormated;

    @SerializedName("PdfLink")
    public String pdfLink = "";

    @SerializedName("Notes")
    public String notes = "";

    /**
     * Stays "" when absent, which is different from an explicit "0". Code that tests this flag
     * must decide how to treat both values.
     */
    @SerializedName("AutoGeneratePdf")
    public String autoGeneratePdf = "";

    @SerializedName("CreatedBy")
    public String createdBy = "";

    @SerializedName("WorkoutPlanId")
    public String workoutPlanId = "";

    /**
     * A raw string with no parsing or format check. Comparing two such dates as text gives the
     * right order only if the format is fixed-width with the most significant part first.
     */
    @SerializedName("AssignedDate")
    public String assignedDate;

    /**
     * On read, Gson fills this field from either PlanName or WorkoutPlanName; if both appear, the
     * one processed last wins. On write, the value always goes out under PlanName.
     */
    @SerializedName(value = "PlanName", alternate = "WorkoutPlanName")
    public String planName;

    /**
     * Null when the key is absent, so check for null before iterating. The getter returns this
     * same list, so edits to it change this object.
     */
    @SerializedName("CustomerWorkoutData")
    public ArrayList<AssignCustomerWorkoutDaysDO> customerWorkoutData = null;

    public String getAssignedDate() {
        return assignedDate;
    }

    public String getAutoGeneratePdf() {
        return autoGeneratePdf;
    }

    public String getCheckinTime() {
        return checkinTime;
    }

    public String getCheckinTimeFormated() {
        return checkinTimeFormated;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public ArrayList<AssignCustomerWorkoutDaysDO> getCustomerWorkoutData() {
        return customerWorkoutData;
    }

    public String getNotes() {
        return notes;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getPlanName() {
        return planName;
    }

    public String getWorkoutPlanId() {
        return workoutPlanId;
    }

    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
    }

    public void setAutoGeneratePdf(String autoGeneratePdf) {
        this.autoGeneratePdf = autoGeneratePdf;
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public void setCheckinTimeFormated(String checkinTimeFormated) {
        this.checkinTimeFormated = checkinTimeFormated;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCustomerWorkoutData(ArrayList<AssignCustomerWorkoutDaysDO> customerWorkoutData) {
        this.customerWorkoutData = customerWorkoutData;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setWorkoutPlanId(String workoutPlanId) {
        this.workoutPlanId = workoutPlanId;
    }

    /**
     * Static nested class, one entry per day. DayOfWeek and DayOfWeekValue are both strings,
     * with no format enforced here.
     */
    public static class AssignCustomerWorkoutDaysDO {

        @SerializedName("DayOfWeek")
        public String dayOfWeek;

        @SerializedName("DayOfWeekValue")
        public String dayOfWeekValue;

        @SerializedName("CustomerWorkoutNames")
        public String customerWorkoutNames;

        /**
         * Filled from DayNotes, so each day entry has its own notes, separate from the plan-level
         * Notes field above. Defaults to "" when the key is absent.
         */
        @SerializedName("DayNotes")
        public String notes = "";

        public String getCustomerWorkoutNames() {
            return customerWorkoutNames;
        }

        public String getDayOfWeek() {
            return dayOfWeek;
        }

        public String getDayOfWeekValue() {
            return dayOfWeekValue;
        }

        public String getNotes() {
            return notes;
        }

        public void setCustomerWorkoutNames(String customerWorkoutNames) {
            this.customerWorkoutNames = customerWorkoutNames;
        }

        public void setDayOfWeek(String dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }

        public void setDayOfWeekValue(String dayOfWeekValue) {
            this.dayOfWeekValue = dayOfWeekValue;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }
    }
}
