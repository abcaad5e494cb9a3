package com.elsaro.trainerapp.model.workout.logs;

import com.google.gson.annotations.b;
import com.elsaro.trainerapp.model.generic.BlogsDO;

import java.util.ArrayList;
import java.util.List;

/**
 * Response model for one exercise's log screen. Every nested class here is an inner (non-static)
 * class, so code outside this class can only create one through an existing ExercisesLogDO
 * instance, as outer.new TimeUnit().
 */
public class ExercisesLogDO {
    @b("PreviousRecordLogs")
    private List<SetLogDO> previousRecordLogs = null;
    @b("SponsoredFeed")
    private List<BlogsDO> sponsoredFeed;
    /**
     * The time, poundage, distance and calories unit lists share the same shape (value and name
     * strings), but each has its own type, so they cannot be passed to one another.
     */
    @b("TimeUnits")
    private List<TimeUnit> timeUnits = null;

    @b("PoundageUnits")
    private List<PoundageUnit> poundageUnits = null;

    @b("CurrentRecordLogs")
    private List<SetLogDO> currentRecordLogs = null;

    @b("LastCheckInDate")
    private String lastDate;

    @b("LogOnlyTime")
    private String logOnlyTime;

    public String getRecordedDate() {
        return recordedDate;
    }

    public void setRecordedDate(String recordedDate) {
        this.recordedDate = recordedDate;
    }

    @b("RecordedDate")
    private String recordedDate;

    @b("isCheckedIn")
    private String isCheckedIn="";

    /**
     * Defaults to an empty string rather than null, as does checkedInId below.
     */
    @b("CheckinTime")
    private String checkInTime = "";

    @b("CheckedInId")
    private String checkedInId = "";

    /**
     * Kept as a String with no default, so it may be null. Callers must parse it before doing
     * arithmetic.
     */
    @b("TotalWeight")
    private String totalWeight;

    /**
     * A String with no default; the same null and parsing rules as totalWeight apply.
     */
    @b("TotalRM")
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
     * No default; getExerciseDetails() returns null until it is set.
     */
    @b("ExerciseDetails")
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
     * Starts as an empty list, so callers can iterate without a null check, unlike the lists
     * declared near the top.
     */
    @b("DistanceUnits")
    private List<DistanceUnit> distanceUnits = new ArrayList<>();

    @b("CaloriesUnits")
    private List<CaloriesUnit> caloriesUnits = new ArrayList<>();

    public ExerciseDetails getExerciseDetails() {
        return exerciseDetails;
    }

    public void setExerciseDetails(ExerciseDetails exerciseDetails) {
        this.exerciseDetails = exerciseDetails;
    }

    /**
     * Every id, type and sequence value is held as a String. Ordering by customerWorkoutSequence
     * as text puts "10" before "9", so parse it first if numeric order matters.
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

        @b("CustomerWorkoutExercise")
        private String customerWorkoutExercise;
        @b("CustomerWorkoutExerciseBodyPart")
        private String customerWorkoutExerciseBodyPart;
        @b("CustomerWorkoutExerciseBodyPartId")
        private String customerWorkoutExerciseBodyPartId;
        @b("CustomerWorkoutExerciseId")
        private String customerWorkoutExerciseId;
        @b("CustomerWorkoutExerciseType")
        private String customerWorkoutExerciseType;
        @b("CustomerWorkoutId")
        private String customerWorkoutId;
        @b("CustomerWorkoutSequence")
        private String customerWorkoutSequence;
        @b("ExerciseGif")
        private String exerciseGif;

    }


    public class TimeUnit {
        @b("UnitValue")
        private String unitValue;
        @b("UnitName")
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
    public class CaloriesUnit{

        @b("UnitValue")
        private String unitValue;
        @b("UnitName")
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

    public class DistanceUnit {

        @b("UnitValue")
        private String unitValue;
        @b("UnitName")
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
     * The blank lines aside, this has the same shape as TimeUnit, CaloriesUnit and DistanceUnit.
     */
    public class PoundageUnit {



        @b("UnitValue")
        private String unitValue;

        @b("UnitName")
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
