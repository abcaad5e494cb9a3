/*
 * Gson-mapped model of an exercise log response, where each field takes the JSON key named in its
 * @SerializedName, so renaming a Java field keeps the mapping but changing an annotation string
 * breaks it. The top-level object carries two lists of SetLogDO rows (previous and current
 * records), unit choice lists built from the nested unit classes, the exercise's descriptive data
 * in ExerciseDetails, and check-in and total values. Every scalar is held as a String, so numbers
 * such as the totals arrive as text and must be parsed before any arithmetic. Nothing here
 * validates or computes, and getters return the stored references, so a caller that edits a
 * returned list edits this object's list.
 */
package com.elsaro.trainerapp.model.workout.logs;

import com.google.gson.annotations.SerializedName;
import com.elsaro.trainerapp.model.generic.BlogsDO;

import java.util.ArrayList;
import java.util.List;

public class ExercisesLogDO {
    /**
     * Rows of earlier sets for this exercise; explicitly null, so it stays null when the key is
     * absent and callers must check before iterating, unlike distanceUnits and caloriesUnits
     * further down.
     */
    @SerializedName("PreviousRecordLogs")
    private List<SetLogDO> previousRecordLogs = null;
    /**
     * Has no initializer, so it is null until set or supplied under SponsoredFeed; entries are
     * BlogsDO objects from the generic model package.
     */
    @SerializedName("SponsoredFeed")
    private List<BlogsDO> sponsoredFeed;
    /**
     * Choices for the time unit, each a TimeUnit name/value pair; null when the response has no
     * TimeUnits key.
     */
    @SerializedName("TimeUnits")
    private List<TimeUnit> timeUnits = null;

    /**
     * Weight unit choices, shaped like the time units and also null by default.
     */
    @SerializedName("PoundageUnits")
    private List<PoundageUnit> poundageUnits = null;

    /**
     * Rows of the current record, using the same SetLogDO type as previousRecordLogs; null by
     * default.
     */
    @SerializedName("CurrentRecordLogs")
    private List<SetLogDO> currentRecordLogs = null;

    /**
     * The JSON key LastCheckInDate feeds lastDate, so the Java name drops the check-in part;
     * search by the key when tracing it in a payload.
     */
    @SerializedName("LastCheckInDate")
    private String lastDate;

    @SerializedName("LogOnlyTime")
    private String logOnlyTime;

    public String getRecordedDate() {
        return recordedDate;
    }

    public void setRecordedDate(String recordedDate) {
        this.recordedDate = recordedDate;
    }

    /**
     * Declared below its accessors; field order has no effect on Gson's key mapping.
     */
    @SerializedName("RecordedDate")
    private String recordedDate;

    /**
     * This key starts lowercase, unlike the other keys, and the value is a String rather than a
     * boolean; it starts empty, so a response without the key reads as an empty string, not null.
     */
    @SerializedName("isCheckedIn")
    private String isCheckedIn="";

    /**
     * Also defaults to an empty string, so a missing CheckinTime reads as empty rather than null.
     */
    @SerializedName("CheckinTime")
    private String checkInTime = "";

    @SerializedName("CheckedInId")
    private String checkedInId = "";

    /**
     * The totals have no default, so they are null when absent and must be parsed from text before
     * use in arithmetic.
     */
    @SerializedName("TotalWeight")
    private String totalWeight;

    @SerializedName("TotalRM")
    private String totalRM;

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getTotalRM() {
        return totalRM;
    }

    public void setTotalRM(String totalRM) {
        this.totalRM = totalRM;
    }

    public List<SetLogDO> getPreviousRecordLogs() {
        return previousRecordLogs;
    }

    public void setPreviousRecordLogs(List<SetLogDO> previousRecordLogs) {
        this.previousRecordLogs = previousRecordLogs;
    }

    public List<TimeUnit> getTimeUnits() {
        return timeUnits;
    }

    public void setTimeUnits(List<TimeUnit> timeUnits) {
        this.timeUnits = timeUnits;
    }

    public List<PoundageUnit> getPoundageUnits() {
        return poundageUnits;
    }

    public void setPoundageUnits(List<PoundageUnit> poundageUnits) {
        this.poundageUnits = poundageUnits;
    }

    public List<SetLogDO> getCurrentRecordLogs() {
        return currentRecordLogs;
    }

    public void setCurrentRecordLogs(List<SetLogDO> currentRecordLogs) {
        this.currentRecordLogs = currentRecordLogs;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public List<BlogsDO> getSponsoredFeed() {
        return sponsoredFeed;
    }

    public void setSponsoredFeed(List<BlogsDO> sponsoredFeed) {
        this.sponsoredFeed = sponsoredFeed;
    }

    public String getIsCheckedIn() {
        return isCheckedIn;
    }

    public void setIsCheckedIn(String isCheckedIn) {
        this.isCheckedIn = isCheckedIn;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getCheckedInId() {
        return checkedInId;
    }

    public void setCheckedInId(String checkedInId) {
        this.checkedInId = checkedInId;
    }

    public String getLogOnlyTime() {
        return logOnlyTime;
    }

    public void setLogOnlyTime(String logOnlyTime) {
        this.logOnlyTime = logOnlyTime;
    }

    /**
     * Nested descriptive block for the exercise; null unless the response includes
     * ExerciseDetails.
     */
    @SerializedName("ExerciseDetails")
    private ExerciseDetails exerciseDetails;

    public List<DistanceUnit> getDistanceUnits() {
        return distanceUnits;
    }

    public void setDistanceUnits(List<DistanceUnit> distanceUnits) {
        this.distanceUnits = distanceUnits;
    }

    public List<CaloriesUnit> getCaloriesUnits() {
        return caloriesUnits;
    }

    public void setCaloriesUnits(List<CaloriesUnit> caloriesUnits) {
        this.caloriesUnits = caloriesUnits;
    }

    /**
     * Unlike the other unit lists these start as empty ArrayLists, so loops over them need no null
     * check when the key is missing from the JSON.
     */
    @SerializedName("DistanceUnits")
    private List<DistanceUnit> distanceUnits = new ArrayList<>();

    @SerializedName("CaloriesUnits")
    private List<CaloriesUnit> caloriesUnits = new ArrayList<>();

    public ExerciseDetails getExerciseDetails() {
        return exerciseDetails;
    }

    public void setExerciseDetails(ExerciseDetails exerciseDetails) {
        this.exerciseDetails = exerciseDetails;
    }

    /**
     * Inner (non-static) class, so code outside ExercisesLogDO must create one through an
     * instance, as in log.new ExerciseDetails(); it holds the CustomerWorkout identifiers and
     * labels and the ExerciseGif value, all as strings.
     */
    public class ExerciseDetails{
        public String getCustomerWorkoutExercise() {
            return customerWorkoutExercise;
        }

        public void setCustomerWorkoutExercise(String customerWorkoutExercise) {
            this.customerWorkoutExercise = customerWorkoutExercise;
        }

        public String getCustomerWorkoutExerciseBodyPart() {
            return customerWorkoutExerciseBodyPart;
        }

        public void setCustomerWorkoutExerciseBodyPart(String customerWorkoutExerciseBodyPart) {
            this.customerWorkoutExerciseBodyPart = customerWorkoutExerciseBodyPart;
        }

        public String getCustomerWorkoutExerciseBodyPartId() {
            return customerWorkoutExerciseBodyPartId;
        }

        public void setCustomerWorkoutExerciseBodyPartId(String customerWorkoutExerciseBodyPartId) {
            this.customerWorkoutExerciseBodyPartId = customerWorkoutExerciseBodyPartId;
        }

        public String getCustomerWorkoutExerciseId() {
            return customerWorkoutExerciseId;
        }

        public void setCustomerWorkoutExerciseId(String customerWorkoutExerciseId) {
            this.customerWorkoutExerciseId = customerWorkoutExerciseId;
        }

        public String getCustomerWorkoutExerciseType() {
            return customerWorkoutExerciseType;
        }

        public void setCustomerWorkoutExerciseType(String customerWorkoutExerciseType) {
            this.customerWorkoutExerciseType = customerWorkoutExerciseType;
        }

        public String getCustomerWorkoutId() {
            return customerWorkoutId;
        }

        public void setCustomerWorkoutId(String customerWorkoutId) {
            this.customerWorkoutId = customerWorkoutId;
        }

        public String getCustomerWorkoutSequence() {
            return customerWorkoutSequence;
        }

        public void setCustomerWorkoutSequence(String customerWorkoutSequence) {
            this.customerWorkoutSequence = customerWorkoutSequence;
        }

        public String getExerciseGif() {
            return exerciseGif;
        }

        public void setExerciseGif(String exerciseGif) {
            this.exerciseGif = exerciseGif;
        }

        /**
         * Fields sit below their accessors; each maps to the JSON key spelled like the field with
         * a capital first letter.
         */
        @SerializedName("CustomerWorkoutExercise")
        private String customerWorkoutExercise;
        @SerializedName("CustomerWorkoutExerciseBodyPart")
        private String customerWorkoutExerciseBodyPart;
        @SerializedName("CustomerWorkoutExerciseBodyPartId")
        private String customerWorkoutExerciseBodyPartId;
        @SerializedName("CustomerWorkoutExerciseId")
        private String customerWorkoutExerciseId;
        @SerializedName("CustomerWorkoutExerciseType")
        private String customerWorkoutExerciseType;
        @SerializedName("CustomerWorkoutId")
        private String customerWorkoutId;
        /**
         * Sequence is a String, so ordering exercises by it compares text, where "10" sorts before
         * "9", unless it is parsed to a number first.
         */
        @SerializedName("CustomerWorkoutSequence")
        private String customerWorkoutSequence;
        @SerializedName("ExerciseGif")
        private String exerciseGif;

    }


    /**
     * Name/value pair for one time unit choice; this is the inner class, not
     * java.util.concurrent.TimeUnit, which the file does not import. TimeUnit, CaloriesUnit,
     * DistanceUnit and PoundageUnit share the keys UnitValue and UnitName but are distinct types,
     * so a list of one cannot be assigned to a list of another without copying.
     */
    public class TimeUnit {
        @SerializedName("UnitValue")
        private String unitValue;
        @SerializedName("UnitName")
        private String unitName;

        public String getUnitValue() {
            return unitValue;
        }

        public void setUnitValue(String unitValue) {
            this.unitValue = unitValue;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

    }
    /**
     * Same shape as TimeUnit; the caloriesUnits list that holds these starts empty rather than
     * null.
     */
    public class CaloriesUnit{

        @SerializedName("UnitValue")
        private String unitValue;
        @SerializedName("UnitName")
        private String unitName;

        public String getUnitValue() {
            return unitValue;
        }
        public void setUnitValue(String unitValue) {
            this.unitValue = unitValue;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
    }

    /**
     * Same shape as TimeUnit; its list, distanceUnits, also starts empty.
     */
    public class DistanceUnit {

        @SerializedName("UnitValue")
        private String unitValue;
        @SerializedName("UnitName")
        private String unitName;

        public String getUnitValue() {
            return unitValue;
        }

        public void setUnitValue(String unitValue) {
            this.unitValue = unitValue;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
    }

    /**
     * Weight unit pair; its list, poundageUnits, defaults to null, unlike the calorie and distance
     * lists.
     */
    public class PoundageUnit {



        @SerializedName("UnitValue")
        private String unitValue;

        @SerializedName("UnitName")
        private String unitName;

        public String getUnitValue() {
            return unitValue;
        }

        public void setUnitValue(String unitValue) {
            this.unitValue = unitValue;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }


    }
}
