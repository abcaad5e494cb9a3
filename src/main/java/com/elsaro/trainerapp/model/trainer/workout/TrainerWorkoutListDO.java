/*
 * Holds the parsed form of a list of workout plans: a total count and a list of plans, each plan
 * with its own list of per-day entries. Gson's @SerializedName binds each field to a JSON key, and
 * every value, counts and flags included, is kept as a String. WorkoutPlanList is an inner class
 * of TrainerWorkoutListDO, and DailyTrack is an inner class of WorkoutPlanList. A DailyTrack
 * therefore has an implicit field referring to its plan, which in turn refers to the list object.
 * None of these types implements Serializable.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TrainerWorkoutListDO {

    /**
     * Starts as the text "0" and is read from the TotalCount key. Nothing here derives it from
     * workoutPlans or keeps it equal to workoutPlans.size().
     */
    @SerializedName("TotalCount")
    public String totalCount = "0";

    /**
     * Null, not empty, until assigned, so check getWorkoutPlans before iterating.
     */
    @SerializedName("WorkoutPlans")
    public ArrayList<WorkoutPlanList> workoutPlans = null;


    public String getTotalCount() {
        return totalCount;
    }

    public ArrayList<WorkoutPlanList> getWorkoutPlans() {
        return workoutPlans;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setWorkoutPlans(ArrayList<WorkoutPlanList> workoutPlans) {
        this.workoutPlans = workoutPlans;
    }

    /**
     * One plan entry. Initial values differ by field: assignClientCount starts at "0", several
     * text fields start empty, and the rest start null. An unset field may therefore read as
     * either empty or null depending on which field it is.
     */
    public class WorkoutPlanList {

        /**
         * The count is stored as text and starts at "0"; convert it before using it as a number.
         */
        @SerializedName("AssignClientCount")
        private String assignClientCount = "0";

        @SerializedName("AssignedDate")
        private String assignedDate = "";

        /**
         * Public with no initializer, so null until set. The same holds for every other public
         * field in this class: scheduleId, workoutPlanDaysInAWeek, workoutPlanGoal, workoutPlanId,
         * workoutPlanLevel, workoutPlanName and workoutPlanTotalDays.
         */
        @SerializedName("CreatedDate")
        public String createdDate;

        /**
         * Returns the stored list itself, or null when none was assigned.
         */
        public List<DailyTrack> getDailyTrack() {
            return dailyTrack;
        }

        public String getAssignClientCount() {
            return assignClientCount;
        }

        public String getAssignedDate() {
            return assignedDate;
        }

        public String getCreatedDate() {
            return createdDate;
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

        public String getNotes() {
            return notes;
        }

        public String getPdfLink() {
            return pdfLink;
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

        public String getWorkoutPlanDaysInAWeek() {
            return workoutPlanDaysInAWeek;
        }

        public String getWorkoutPlanGoal() {
            return workoutPlanGoal;
        }

        public String getWorkoutPlanGoalId() {
            return workoutPlanGoalId;
        }

        public String getWorkoutPlanId() {
            return workoutPlanId;
        }

        public String getWorkoutPlanLevel() {
            return workoutPlanLevel;
        }

        public String getWorkoutPlanLevelId() {
            return workoutPlanLevelId;
        }

        public String getWorkoutPlanName() {
            return workoutPlanName;
        }

        public String getWorkoutPlanTotalDays() {
            return workoutPlanTotalDays;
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
         * Stores the passed list reference without copying it, so later edits to that list show
         * through getDailyTrack.
         */
        public void setDailyTrack(List<DailyTrack> dailyTrack) {
            this.dailyTrack = dailyTrack;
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

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setPdfLink(String pdfLink) {
            this.pdfLink = pdfLink;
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

        public void setWorkoutPlanDaysInAWeek(String workoutPlanDaysInAWeek) {
            this.workoutPlanDaysInAWeek = workoutPlanDaysInAWeek;
        }

        public void setWorkoutPlanGoal(String workoutPlanGoal) {
            this.workoutPlanGoal = workoutPlanGoal;
        }

        public void setWorkoutPlanGoalId(String workoutPlanGoalId) {
            this.workoutPlanGoalId = workoutPlanGoalId;
        }

        public void setWorkoutPlanId(String workoutPlanId) {
            this.workoutPlanId = workoutPlanId;
        }

        public void setWorkoutPlanLevel(String workoutPlanLevel) {
            this.workoutPlanLevel = workoutPlanLevel;
        }

        public void setWorkoutPlanLevelId(String workoutPlanLevelId) {
            this.workoutPlanLevelId = workoutPlanLevelId;
        }

        public void setWorkoutPlanName(String workoutPlanName) {
            this.workoutPlanName = workoutPlanName;
        }

        public void setWorkoutPlanTotalDays(String workoutPlanTotalDays) {
            this.workoutPlanTotalDays = workoutPlanTotalDays;
        }

        /**
         * A per-day entry of a plan. All of its fields are private and null until set. Being an
         * inner class, it can only be created with an enclosing WorkoutPlanList instance.
         */
        public class DailyTrack {

            @SerializedName("CustomerWorkoutDay")
            private String customerWorkoutDay;

            @SerializedName("TotalBodyPart")
            private String totalBodyPart;

            /**
             * The field name differs from its JSON key: RoundUnits maps here as a list of plain
             * strings. It is not a list of the RoundUnit type in WeightTimeRoundListDO.
             */
            @SerializedName("RoundUnits")
            private List<String> dayRoundInfo = null;

            public String getCustomerWorkoutDay() {
                return customerWorkoutDay;
            }

            public List<String> getDayRoundInfo() {
                return dayRoundInfo;
            }

            public String getTotalBodyPart() {
                return totalBodyPart;
            }

            public void setCustomerWorkoutDay(String customerWorkoutDay) {
                this.customerWorkoutDay = customerWorkoutDay;
            }

            public void setDayRoundInfo(List<String> dayRoundInfo) {
                this.dayRoundInfo = dayRoundInfo;
            }

            public void setTotalBodyPart(String totalBodyPart) {
                this.totalBodyPart = totalBodyPart;
            }
        }


        /**
         * Declared after the nested class and the accessors, which Java allows. It is bound to the
         * DailyTrack key and stays null until set.
         */
        @SerializedName("DailyTrack")
        private List<DailyTrack> dailyTrack = null;

        /**
         * isAssigned and isPublic start null, while isDeleteAfterTotalDays below starts empty. Any
         * check on these flags compares strings and must allow for both kinds of unset value.
         */
        @SerializedName("IsAssigned")
        private String isAssigned;

        @SerializedName("IsDeleteAfterTotalDays")
        private String isDeleteAfterTotalDays = "";

        @SerializedName("IsPublic")
        private String isPublic;

        @SerializedName("Notes")
        private String notes = "";

        /**
         * The field pdfLink maps to the key PDFLink.
         */
        @SerializedName("PDFLink")
        private String pdfLink = "";

        @SerializedName("PublicText")
        private String publicText;

        @SerializedName("RequestedPublic")
        private String requestedPublic;

        @SerializedName("ScheduleId")
        public String scheduleId;

        @SerializedName("WorkoutPlanDaysInAWeek")
        public String workoutPlanDaysInAWeek;

        @SerializedName("WorkoutPlanGoal")
        public String workoutPlanGoal;

        /**
         * The goal and level ids start as the empty string, while the goal and level names stay
         * null until set.
         */
        @SerializedName("WorkoutPlanGoalId")
        private String workoutPlanGoalId = "";

        @SerializedName("WorkoutPlanId")
        public String workoutPlanId;

        @SerializedName("WorkoutPlanLevel")
        public String workoutPlanLevel;

        @SerializedName("WorkoutPlanLevelId")
        private String workoutPlanLevelId = "";

        @SerializedName("WorkoutPlanName")
        public String workoutPlanName;

        @SerializedName("WorkoutPlanTotalDays")
        public String workoutPlanTotalDays;
    }
}
