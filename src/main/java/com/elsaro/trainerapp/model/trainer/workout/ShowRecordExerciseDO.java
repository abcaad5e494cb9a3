/*
 * Holds the parsed form of a JSON payload for one exercise: its details, a list of record logs,
 * and two lists of unit choices, one for poundage and one for time. Gson's @SerializedName binds
 * each field to its JSON key. Every value is a String, so numbers, flags and dates come unparsed
 * and callers convert them. The four nested types are non-static inner classes, so each has an
 * implicit field that refers to an enclosing ShowRecordExerciseDO. Java serialization of such an
 * instance also writes that enclosing object, which is why every type here implements
 * Serializable.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The lists and details are public fields, so callers can read or replace them directly as well as
 * through the accessors below. The accessors add no checks and make no copies.
 */
public class ShowRecordExerciseDO implements Serializable {

    /**
     * Bound to the JSON key ExerciseDetails. It has no initializer, so getExerciseDetails returns
     * null until a value is assigned.
     */
    @SerializedName("ExerciseDetails")
    public ExerciseDetails exerciseDetails;

    /**
     * Starts null rather than empty. When nothing is assigned, getRecordLogs returns null, not an
     * empty list, so check it before iterating. Declared as ArrayList, which is Serializable, so
     * the list can take part in Java serialization with its owner.
     */
    @SerializedName("RecordLogs")
    public ArrayList<RecordLog> recordLogs = null;

    /**
     * Poundage unit choices, each a name and value pair of type PoundageUnit. Like recordLogs, it
     * is null until set.
     */
    @SerializedName("PoundageUnits")
    public ArrayList<PoundageUnit> poundageUnits = null;

    /**
     * Holds ShowRecordExerciseDO.TimeUnit objects, not the like-named class in
     * WeightTimeRoundListDO. The two types cannot be swapped. Null until set.
     */
    @SerializedName("TimeUnits")
    public ArrayList<TimeUnit> timeUnits = null;


    public ExerciseDetails getExerciseDetails() {
        return exerciseDetails;
    }

    public ArrayList<PoundageUnit> getPoundageUnits() {
        return poundageUnits;
    }

    public ArrayList<RecordLog> getRecordLogs() {
        return recordLogs;
    }

    public ArrayList<TimeUnit> getTimeUnits() {
        return timeUnits;
    }

    public void setExerciseDetails(ExerciseDetails exerciseDetails) {
        this.exerciseDetails = exerciseDetails;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to that list show
     * through getPoundageUnits. The other list setters work the same way.
     */
    public void setPoundageUnits(ArrayList<PoundageUnit> poundageUnits) {
        this.poundageUnits = poundageUnits;
    }

    public void setRecordLogs(ArrayList<RecordLog> recordLogs) {
        this.recordLogs = recordLogs;
    }

    public void setTimeUnits(ArrayList<TimeUnit> timeUnits) {
        this.timeUnits = timeUnits;
    }

    /**
     * One recorded entry. Every field is a String, including reps, sets, weight, time, date and
     * the IsPR value, so any numeric or true/false use needs parsing by the caller. Unlike
     * ExerciseDetails, each field here has the empty string as its initial value.
     */
    public class RecordLog implements Serializable {

        @SerializedName("PoundageUnit")
        public String poundageUnit = "";

        /**
         * Reps and sets are stored as text, not ints. Parse them before doing any arithmetic, and
         * expect the empty string when nothing was assigned.
         */
        @SerializedName("Reps")
        public String reps = "";

        @SerializedName("RecordId")
        public String recordId = "";

        @SerializedName("Time")
        public String time = "";

        @SerializedName("Poundage")
        public String poundage = "";

        @SerializedName("TimeUnit")
        public String timeUnit = "";

        @SerializedName("Sets")
        public String sets = "";

        /**
         * The date is kept as the raw text of the RecordDate key. This class enforces no format.
         */
        @SerializedName("RecordDate")
        public String recordDate = "";

        /**
         * These accessors cover both the public fields above and the private fields declared at
         * the end of the class. Each getter returns its field as is, and each setter stores the
         * given value without checks.
         */
        public String getCalories() {
            return calories;
        }

        public String getCaloriesUnit() {
            return caloriesUnit;
        }

        public String getDistance() {
            return distance;
        }

        public String getDistanceUnit() {
            return distanceUnit;
        }

        public String getExerciseName() {
            return exerciseName;
        }

        /**
         * Returns the raw text of the IsPR key, not a boolean. Any meaning of its values is
         * decided by the caller.
         */
        public String getIsPr() {
            return isPr;
        }

        public String getPace() {
            return pace;
        }

        public String getPoundage() {
            return poundage;
        }

        public String getPoundageUnit() {
            return poundageUnit;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getReps() {
            return reps;
        }

        public String getSecondaryDistance() {
            return secondaryDistance;
        }

        public String getSecondaryDistanceUnits() {
            return secondaryDistanceUnits;
        }

        /**
         * getSecondayTime and getSecondayTimeUnits match their fields and JSON keys letter for
         * letter. Renaming one therefore means updating its callers as well.
         */
        public String getSecondayTime() {
            return secondayTime;
        }

        public String getSecondayTimeUnits() {
            return secondayTimeUnits;
        }

        /**
         * Returns the setId field, which is bound to the JSON key CustomerWorkoutSetId, so the
         * getter name and the key differ.
         */
        public String getSetId() {
            return setId;
        }

        public String getSetType() {
            return setType;
        }

        public String getSets() {
            return sets;
        }

        public String getSpeedValue() {
            return speedValue;
        }

        public String getTime() {
            return time;
        }

        public String getTimeUnit() {
            return timeUnit;
        }

        public void setCalories(String calories) {
            this.calories = calories;
        }

        public void setCaloriesUnit(String caloriesUnit) {
            this.caloriesUnit = caloriesUnit;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setDistanceUnit(String distanceUnit) {
            this.distanceUnit = distanceUnit;
        }

        public void setExerciseName(String exerciseName) {
            this.exerciseName = exerciseName;
        }

        public void setIsPr(String isPr) {
            this.isPr = isPr;
        }

        public void setPace(String pace) {
            this.pace = pace;
        }

        public void setPoundage(String poundage) {
            this.poundage = poundage;
        }

        public void setPoundageUnit(String poundageUnit) {
            this.poundageUnit = poundageUnit;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setReps(String reps) {
            this.reps = reps;
        }

        public void setSecondaryDistance(String secondaryDistance) {
            this.secondaryDistance = secondaryDistance;
        }

        public void setSecondaryDistanceUnits(String secondaryDistanceUnits) {
            this.secondaryDistanceUnits = secondaryDistanceUnits;
        }

        public void setSecondayTime(String secondayTime) {
            this.secondayTime = secondayTime;
        }

        public void setSecondayTimeUnits(String secondayTimeUnits) {
            this.secondayTimeUnits = secondayTimeUnits;
        }

        public void setSetId(String setId) {
            this.setId = setId;
        }

        public void setSetType(String setType) {
            this.setType = setType;
        }

        public void setSets(String sets) {
            this.sets = sets;
        }

        public void setSpeedValue(String speedValue) {
            this.speedValue = speedValue;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTimeUnit(String timeUnit) {
            this.timeUnit = timeUnit;
        }

        @SerializedName("Distance")
        private String distance = "";

        /**
         * The field name is singular but its JSON key is DistanceUnits. The same split holds for
         * caloriesUnit and CaloriesUnits below.
         */
        @SerializedName("DistanceUnits")
        private String distanceUnit = "";


        @SerializedName("Calories")
        private String calories = "";

        @SerializedName("CaloriesUnits")
        private String caloriesUnit = "";

        /**
         * Holds the IsPR value as text starting empty. It is read through getIsPr and written
         * through setIsPr.
         */
        @SerializedName("IsPR")
        private String isPr = "";

        /**
         * Bound to CustomerWorkoutSetId and exposed as getSetId and setSetId.
         */
        @SerializedName("CustomerWorkoutSetId")
        private String setId = "";

        @SerializedName("ExerciseName")
        private String exerciseName = "";

        @SerializedName("SecondayTime")
        private String secondayTime = "";

        @SerializedName("SecondayTimeUnits")
        private String secondayTimeUnits = "";

        @SerializedName("Pace")
        private String pace = "";

        /**
         * Speed and pace are plain strings. Nothing here derives one from distance or time.
         */
        @SerializedName("SpeedValue")
        private String speedValue = "";

        @SerializedName("SecondaryDistance")
        private String secondaryDistance = "";

        @SerializedName("SecondaryDistanceUnits")
        private String secondaryDistanceUnits = "";

        @SerializedName("SetType")
        private String setType = "";
    }

    /**
     * Metadata for the exercise itself. Its fields have no initializer, so each stays null until
     * assigned. Ids and the sequence are strings, and code that sorts by CustomerWorkoutSequence
     * would compare text unless it parses first.
     */
    public class ExerciseDetails implements Serializable {

        @SerializedName("CustomerWorkoutExercise")
        public String customerWorkoutExercise;

        @SerializedName("CustomerWorkoutExerciseBodyPart")
        public String customerWorkoutExerciseBodyPart;

        @SerializedName("CustomerWorkoutExerciseBodyPartId")
        public String customerWorkoutExerciseBodyPartId;

        @SerializedName("CustomerWorkoutExerciseId")
        public String customerWorkoutExerciseId;

        @SerializedName("CustomerWorkoutExerciseType")
        public String customerWorkoutExerciseType;

        @SerializedName("CustomerWorkoutId")
        public String customerWorkoutId;

        @SerializedName("CustomerWorkoutSequence")
        public String customerWorkoutSequence;

        /**
         * Holds the raw string of the ExerciseGif key. Nothing here checks its form.
         */
        @SerializedName("ExerciseGif")
        public String exerciseGif;

        public String getCustomerWorkoutExercise() {
            return customerWorkoutExercise;
        }

        public String getCustomerWorkoutExerciseBodyPart() {
            return customerWorkoutExerciseBodyPart;
        }

        public String getCustomerWorkoutExerciseBodyPartId() {
            return customerWorkoutExerciseBodyPartId;
        }

        public String getCustomerWorkoutExerciseId() {
            return customerWorkoutExerciseId;
        }

        public String getCustomerWorkoutExerciseType() {
            return customerWorkoutExerciseType;
        }

        public String getCustomerWorkoutId() {
            return customerWorkoutId;
        }

        public String getCustomerWorkoutSequence() {
            return customerWorkoutSequence;
        }

        public String getExerciseGif() {
            return exerciseGif;
        }

        public void setCustomerWorkoutExercise(String customerWorkoutExercise) {
            this.customerWorkoutExercise = customerWorkoutExercise;
        }

        public void setCustomerWorkoutExerciseBodyPart(String customerWorkoutExerciseBodyPart) {
            this.customerWorkoutExerciseBodyPart = customerWorkoutExerciseBodyPart;
        }

        public void setCustomerWorkoutExerciseBodyPartId(String customerWorkoutExerciseBodyPartId) {
            this.customerWorkoutExerciseBodyPartId = customerWorkoutExerciseBodyPartId;
        }

        public void setCustomerWorkoutExerciseId(String customerWorkoutExerciseId) {
            this.customerWorkoutExerciseId = customerWorkoutExerciseId;
        }

        public void setCustomerWorkoutExerciseType(String customerWorkoutExerciseType) {
            this.customerWorkoutExerciseType = customerWorkoutExerciseType;
        }

        public void setCustomerWorkoutId(String customerWorkoutId) {
            this.customerWorkoutId = customerWorkoutId;
        }

        public void setCustomerWorkoutSequence(String customerWorkoutSequence) {
            this.customerWorkoutSequence = customerWorkoutSequence;
        }

        public void setExerciseGif(String exerciseGif) {
            this.exerciseGif = exerciseGif;
        }
    }


    /**
     * A unit choice with a name and a value, both strings and null until set. TimeUnit below has
     * the same keys but is a separate type, so a list of one cannot be assigned where the other is
     * expected.
     */
    public class PoundageUnit implements Serializable {

        @SerializedName("UnitName")
        public String unitName;

        @SerializedName("UnitValue")
        public String unitValue;


        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getUnitValue() {
            return unitValue;
        }

        public void setUnitValue(String unitValue) {
            this.unitValue = unitValue;
        }

    }

    /**
     * Uses the same two keys as PoundageUnit with the fields declared in the opposite order.
     * Declaration order has no effect on which key maps to which field.
     */
    public class TimeUnit implements Serializable {

        @SerializedName("UnitValue")
        public String unitValue;

        @SerializedName("UnitName")
        public String unitName;

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getUnitValue() {
            return unitValue;
        }

        public void setUnitValue(String unitValue) {
            this.unitValue = unitValue;
        }
    }

}
