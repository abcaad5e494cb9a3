/*
 * Maps a JSON payload into a top-level object with check-in fields, notes, three lists of unit and
 * round entries, and a list of per-exercise rows of the nested CustomerAssignWorkoutExerciseList
 * type. Every value, including counts, flags and times, stays a string; nothing here parses,
 * validates or derives one field from another. A field initializer such as "0" or "" survives only
 * when the JSON omits that key, because Gson builds the object with its no-arg constructor and
 * then overwrites each field whose key it finds, even with an explicit null. Every class here
 * implements Serializable, so the whole tree can also go through Java serialization.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AssignWorkoutDaysExerciseListDO implements Serializable {

    /**
     * Stays "0" when the JSON omits CanAutoPlay. Because it is a string, any test against it must
     * compare text with equals, not numbers.
     */
    @SerializedName("CanAutoPlay")
    private String canAutoPlay = "0";

    /**
     * This field and the two check-in fields below are public and also have accessors, so code can
     * reach them either way; making them private would break any code that uses them directly.
     */
    @SerializedName("CheckedInId")
    public String checkedInId;

    @SerializedName("CheckinTime")
    public String checkinTime;

    @SerializedName("CheckinTimeFormated")
    public String checkinTimeFormated;

    /**
     * Null rather than an empty list when the key is absent. The same is true of the other three
     * lists, so each must be checked for null before it is iterated.
     */
    @SerializedName("PoundageUnits")
    public ArrayList<PoundageUnits> poundageUnits = null;

    @SerializedName("TimeUnits")
    public ArrayList<TimeUnits> timeUnits = null;

    @SerializedName("DayNotes")
    private String notes = "";

    /**
     * Each entry holds only a RoundName string. Its type is a non-static inner class, so every
     * entry is tied to an instance of this class.
     */
    @SerializedName("RoundInfo")
    public ArrayList<RoundInfo> exerciseRoundInfoList = null;

    /**
     * The same JSON key, CustomerWorkoutExercise, also names a plain string field inside each row.
     * It therefore holds a list at this level and a single string one level down.
     */
    @SerializedName("CustomerWorkoutExercise")
    public ArrayList<CustomerAssignWorkoutExerciseList> customerWorkoutExercise = null;

    public String getCanAutoPlay() {
        return canAutoPlay;
    }

    public String getCheckedInId() {
        return checkedInId;
    }

    public String getCheckinTime() {
        return checkinTime;
    }

    public String getCheckinTimeFormated() {
        return checkinTimeFormated;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this object. The other list getters behave the same way.
     */
    public ArrayList<CustomerAssignWorkoutExerciseList> getCustomerWorkoutExercise() {
        return customerWorkoutExercise;
    }

    public ArrayList<RoundInfo> getExerciseRoundInfoList() {
        return exerciseRoundInfoList;
    }

    public String getNotes() {
        return notes;
    }

    public ArrayList<PoundageUnits> getPoundageUnits() {
        return poundageUnits;
    }

    public ArrayList<TimeUnits> getTimeUnits() {
        return timeUnits;
    }

    public void setCanAutoPlay(String canAutoPlay) {
        this.canAutoPlay = canAutoPlay;
    }

    public void setCheckedInId(String checkedInId) {
        this.checkedInId = checkedInId;
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public void setCheckinTimeFormated(String checkinTimeFormated) {
        this.checkinTimeFormated = checkinTimeFormated;
    }

    /**
     * Stores the given reference without copying it, so later changes to the caller's list show
     * through here. Null is accepted.
     */
    public void setCustomerWorkoutExercise(ArrayList<CustomerAssignWorkoutExerciseList> customerWorkoutExercise) {
        this.customerWorkoutExercise = customerWorkoutExercise;
    }

    public void setExerciseRoundInfoList(ArrayList<RoundInfo> exerciseRoundInfoList) {
        this.exerciseRoundInfoList = exerciseRoundInfoList;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPoundageUnits(ArrayList<PoundageUnits> poundageUnits) {
        this.poundageUnits = poundageUnits;
    }

    public void setTimeUnits(ArrayList<TimeUnits> timeUnits) {
        this.timeUnits = timeUnits;
    }

    /**
     * Static nested class, so instances keep no reference to an enclosing object. Gson builds it
     * through its no-arg constructor, so the field defaults below apply.
     */
    public static class CustomerAssignWorkoutExerciseList implements Serializable {

        /**
         * Each row carries its own copy of the workout id and day fields; no field links a row
         * back to the list that holds it.
         */
        @SerializedName("CustomerWorkoutId")
        public String customerWorkoutId;

        @SerializedName("CustomerWorkoutDay")
        public String customerWorkoutDay;

        @SerializedName("CustomerWorkoutDayCount")
        public String customerWorkoutDayCount;

        @SerializedName("CustomerWorkoutExercise")
        public String customerWorkoutExercise;

        @SerializedName("CustomerWorkoutExerciseId")
        public String customerWorkoutExerciseId;

        /**
         * Sets and reps arrive as strings. Using them in arithmetic needs Integer.parseInt or
         * similar, which throws on empty or non-numeric text.
         */
        @SerializedName("CustomerWorkoutExerciseSets")
        public String customerWorkoutExerciseSets;

        @SerializedName("CustomerWorkoutExerciseReps")
        public String customerWorkoutExerciseReps;

        @SerializedName("CustomerWorkoutExerciseType")
        public String customerWorkoutExerciseType;

        @SerializedName("CustomerWorkoutExerciseTime")
        public String customerWorkoutExerciseTime;

        /**
         * Sorting rows by this string compares text, so "10" comes before "9" unless the value is
         * parsed to a number first.
         */
        @SerializedName("CustomerWorkoutSequence")
        public String customerWorkoutSequence;

        @SerializedName("ExerciseGif")
        public String exerciseGif;

        /**
         * Unlike its neighbours, this JSON key starts with a lowercase letter. A payload that
         * sends LogOnlyTime would not match it and would leave the default "0".
         */
        @SerializedName("logOnlyTime")
        public String logOnlyTime = "0";

        /**
         * Defaults to "0" when the key is absent. The value is a string, not a boolean, so it must
         * be compared as text.
         */
        @SerializedName("IsSingleExercise")
        public String isSingleExercise = "0";

        @SerializedName("CustomerWorkoutExerciseBodyPart")
        public String customerWorkoutExerciseBodyPart;

        @SerializedName("CustomerWorkoutExerciseBodyPartId")
        public String customerWorkoutExerciseBodyPartId;

        /**
         * Empty string rather than null when the key is absent, as for the other link fields, set
         * type, notes and day value below. An explicit JSON null still replaces it with null.
         */
        @SerializedName("VideoURL")
        private String videoURL = "";

        @SerializedName("VideoThumbnail")
        private String videoThumbnail = "";

        @SerializedName("SetType")
        private String setType = "";

        /**
         * Minimum weight, maximum weight and unit are three independent strings. Nothing here
         * checks their order or requires a unit when a weight is present.
         */
        @SerializedName("CustomerMinWeight")
        private String customerMinWeight;

        @SerializedName("CustomerMaxWeight")
        private String customerMaxWeight;

        @SerializedName("CustomerWeightUnit")
        private String customerWeightUnit;

        @SerializedName("CustomerRoundUnit")
        private String customerRoundUnit;

        /**
         * Kept separately from CustomerWorkoutExerciseReps, with no link between the two. Both are
         * null when their keys are absent.
         */
        @SerializedName("CustomerWorkoutExerciseMaxReps")
        private String customerWorkoutExerciseMaxReps;

        @SerializedName("ThirdPartyVideoLink")
        private String thirdPartyVideoLink = "";

        @SerializedName("YoutubeVideoLink")
        private String youtubeVideoLink = "";

        /**
         * Filled from ExerciseNotes, not from the DayNotes key used by the outer notes field, so
         * the two notes values never fill each other.
         */
        @SerializedName("ExerciseNotes")
        private String notes = "";

        @SerializedName("CustomerWorkoutDayValue")
        private String customerWorkoutDayValue = "";

        public boolean isHeader = false;

        public String getCustomerMaxWeight() {
            return customerMaxWeight;
        }

        public String getCustomerMinWeight() {
            return customerMinWeight;
        }

        public String getCustomerRoundUnit() {
            return customerRoundUnit;
        }

        public String getCustomerWeightUnit() {
            return customerWeightUnit;
        }

        public String getCustomerWorkoutDay() {
            return customerWorkoutDay;
        }

        public String getCustomerWorkoutDayCount() {
            return customerWorkoutDayCount;
        }

        public String getCustomerWorkoutDayValue() {
            return customerWorkoutDayValue;
        }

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

        public String getCustomerWorkoutExerciseMaxReps() {
            return customerWorkoutExerciseMaxReps;
        }

        public String getCustomerWorkoutExerciseReps() {
            return customerWorkoutExerciseReps;
        }

        public String getCustomerWorkoutExerciseSets() {
            return customerWorkoutExerciseSets;
        }

        public String getCustomerWorkoutExerciseTime() {
            return customerWorkoutExerciseTime;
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

        public String getIsSingleExercise() {
            return isSingleExercise;
        }

        public String getLogOnlyTime() {
            return logOnlyTime;
        }

        public String getNotes() {
            return notes;
        }

        public String getSetType() {
            return setType;
        }

        public String getThirdPartyVideoLink() {
            return thirdPartyVideoLink;
        }

        public String getVideoThumbnail() {
            return videoThumbnail;
        }

        public String getVideoURL() {
            return videoURL;
        }

        public String getYoutubeVideoLink() {
            return youtubeVideoLink;
        }

        /**
         * Follows the JavaBeans boolean pattern, so bean-based tools see a property named header
         * paired with setHeader, not one named isHeader.
         */
        public boolean isHeader() {
            return isHeader;
        }

        public void setCustomerMaxWeight(String customerMaxWeight) {
            this.customerMaxWeight = customerMaxWeight;
        }

        public void setCustomerMinWeight(String customerMinWeight) {
            this.customerMinWeight = customerMinWeight;
        }

        public void setCustomerRoundUnit(String customerRoundUnit) {
            this.customerRoundUnit = customerRoundUnit;
        }

        public void setCustomerWeightUnit(String customerWeightUnit) {
            this.customerWeightUnit = customerWeightUnit;
        }

        public void setCustomerWorkoutDay(String customerWorkoutDay) {
            this.customerWorkoutDay = customerWorkoutDay;
        }

        public void setCustomerWorkoutDayCount(String customerWorkoutDayCount) {
            this.customerWorkoutDayCount = customerWorkoutDayCount;
        }

        public void setCustomerWorkoutDayValue(String customerWorkoutDayValue) {
            this.customerWorkoutDayValue = customerWorkoutDayValue;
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

        public void setCustomerWorkoutExerciseMaxReps(String customerWorkoutExerciseMaxReps) {
            this.customerWorkoutExerciseMaxReps = customerWorkoutExerciseMaxReps;
        }

        public void setCustomerWorkoutExerciseReps(String customerWorkoutExerciseReps) {
            this.customerWorkoutExerciseReps = customerWorkoutExerciseReps;
        }

        public void setCustomerWorkoutExerciseSets(String customerWorkoutExerciseSets) {
            this.customerWorkoutExerciseSets = customerWorkoutExerciseSets;
        }

        public void setCustomerWorkoutExerciseTime(String customerWorkoutExerciseTime) {
            this.customerWorkoutExerciseTime = customerWorkoutExerciseTime;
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

        public void setHeader(boolean header) {
            isHeader = header;
        }

        public void setIsSingleExercise(String isSingleExercise) {
            this.isSingleExercise = isSingleExercise;
        }

        public void setLogOnlyTime(String logOnlyTime) {
            this.logOnlyTime = logOnlyTime;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setSetType(String setType) {
            this.setType = setType;
        }

        public void setThirdPartyVideoLink(String thirdPartyVideoLink) {
            this.thirdPartyVideoLink = thirdPartyVideoLink;
        }

        public void setVideoThumbnail(String videoThumbnail) {
            this.videoThumbnail = videoThumbnail;
        }

        public void setVideoURL(String videoURL) {
            this.videoURL = videoURL;
        }

        public void setYoutubeVideoLink(String youtubeVideoLink) {
            this.youtubeVideoLink = youtubeVideoLink;
        }
    }

    /**
     * A non-static inner class, so each instance needs an enclosing
     * AssignWorkoutDaysExerciseListDO. Outside code must create one with outer.new
     * PoundageUnits(), and Java serialization of an instance also writes that enclosing object.
     */
    public class PoundageUnits implements Serializable {

        /**
         * TimeUnits uses the same UnitName and UnitValue keys, but the two are separate types and
         * cannot be used in place of each other.
         */
        @SerializedName("UnitName")
        public String unitName;

        @SerializedName("UnitValue")
        public String unitValue;

        public String getUnitName() {
            return unitName;
        }

        public String getUnitValue() {
            return unitValue;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUnitValue(String unitValue) {
            this.unitValue = unitValue;
        }
    }

    /**
     * Non-static like PoundageUnits, so the same construction and serialization rules apply. It
     * carries only a RoundName string.
     */
    public class RoundInfo implements Serializable {

        @SerializedName("RoundName")
        private String roundName;

        public String getRoundName() {
            return roundName;
        }

        public void setRoundName(String roundName) {
            this.roundName = roundName;
        }
    }

    /**
     * Has the same shape and keys as PoundageUnits but is a distinct type, so a list of one cannot
     * be assigned to the field holding the other.
     */
    public class TimeUnits implements Serializable {

        @SerializedName("UnitName")
        public String unitName;

        @SerializedName("UnitValue")
        public String unitValue;

        public String getUnitName() {
            return unitName;
        }

        public String getUnitValue() {
            return unitValue;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUnitValue(String unitValue) {
            this.unitValue = unitValue;
        }
    }
}
