/*
 * Maps a JSON exercise listing into two filter strings, a total count and a list of nested
 * ExerciseList rows. The count arrives as a string that defaults to "0" and is never compared with
 * the list, so the two can disagree. The list stays null when its key is absent. Every class here
 * implements Serializable, and no method does more than get or set one field.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BodyPartCategoryExerciseListDO implements Serializable {

    /**
     * Both filter values are opaque strings that default to "" and are never parsed here; their
     * format comes entirely from the JSON that fills them.
     */
    @SerializedName("AppliedFilters")
    private String appliedFilters = "";

    @SerializedName("Filters")
    private String filters = "";

    /**
     * Text, not a number. Arithmetic needs it parsed, which throws on non-numeric input, and
     * nothing sets it from the size of exerciseList.
     */
    @SerializedName("TotalCount")
    private String totalCount = "0";

    /**
     * This JSON key contains a space, and Gson matches it character for character. A payload that
     * sends ExerciseList or Exercise_List would leave this field null.
     */
    @SerializedName("Exercise List")
    public ArrayList<ExerciseList> exerciseList = null;

    public String getAppliedFilters() {
        return appliedFilters;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null if the JSON had no matching
     * key.
     */
    public ArrayList<ExerciseList> getExerciseList() {
        return exerciseList;
    }

    public String getFilters() {
        return filters;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setAppliedFilters(String appliedFilters) {
        this.appliedFilters = appliedFilters;
    }

    public void setExerciseList(ArrayList<ExerciseList> exerciseList) {
        this.exerciseList = exerciseList;
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Static nested class with the same keys as CustomerAssignWorkoutExerciseList minus the
     * set, weight, notes and day-value fields. The two are distinct types and are not
     * interchangeable.
     */
    public static class ExerciseList implements Serializable {

        /**
         * Fields with no initializer, like this one, stay null when their key is missing, unlike
         * the defaulted fields further down.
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

        @SerializedName("CustomerWorkoutExerciseSets")
        public String customerWorkoutExerciseSets;

        @SerializedName("CustomerWorkoutExerciseReps")
        public String customerWorkoutExerciseReps;

        @SerializedName("CustomerWorkoutExerciseType")
        public String customerWorkoutExerciseType;

        @SerializedName("CustomerWorkoutExerciseTime")
        public String customerWorkoutExerciseTime;

        @SerializedName("CustomerWorkoutSequence")
        public String customerWorkoutSequence;

        @SerializedName("ExerciseGif")
        public String exerciseGif;

        /**
         * The lowercase first letter of this key differs from the others. Gson matches case
         * exactly, so a payload sending LogOnlyTime keeps the default "0".
         */
        @SerializedName("logOnlyTime")
        public String logOnlyTime = "0";

        /**
         * A string flag that defaults to "0". Test it with string equality, not as a boolean.
         */
        @SerializedName("IsSingleExercise")
        public String isSingleExercise = "0";

        /**
         * The body part and its id are two independent strings; nothing checks that they refer to
         * the same thing.
         */
        @SerializedName("CustomerWorkoutExerciseBodyPart")
        public String customerWorkoutExerciseBodyPart;

        @SerializedName("CustomerWorkoutExerciseBodyPartId")
        public String customerWorkoutExerciseBodyPartId;

        /**
         * The four media link fields default to "", so an absent key gives an empty string. An
         * explicit JSON null still overrides that default, so code looking for a link must test
         * for both empty and null.
         */
        @SerializedName("VideoURL")
        private String videoURL = "";

        @SerializedName("VideoThumbnail")
        private String videoThumbnail = "";

        @SerializedName("ThirdPartyVideoLink")
        private String thirdPartyVideoLink = "";

        @SerializedName("YoutubeVideoLink")
        private String youtubeVideoLink = "";

        public String getCustomerWorkoutDay() {
            return customerWorkoutDay;
        }

        public String getCustomerWorkoutDayCount() {
            return customerWorkoutDayCount;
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

        /**
         * Returns "0" unless the JSON or setLogOnlyTime supplied a different value.
         */
        public String getLogOnlyTime() {
            return logOnlyTime;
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

        public void setCustomerWorkoutDay(String customerWorkoutDay) {
            this.customerWorkoutDay = customerWorkoutDay;
        }

        public void setCustomerWorkoutDayCount(String customerWorkoutDayCount) {
            this.customerWorkoutDayCount = customerWorkoutDayCount;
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

        public void setIsSingleExercise(String isSingleExercise) {
            this.isSingleExercise = isSingleExercise;
        }

        /**
         * Stores any string as given, including null; nothing limits the values it accepts.
         */
        public void setLogOnlyTime(String logOnlyTime) {
            this.logOnlyTime = logOnlyTime;
        }

        public void setThirdPartyVideoLink(String thirdPartyVideoLink) {
            this.thirdPartyVideoLink = thirdPartyVideoLink;
        }

        public void setVideoThumbnail(String videoThumbnail) {
            this.videoThumbnail = videoThumbnail;
        }

        /**
         * Stores the URL without checking its form, and accepts both an empty string and null.
         */
        public void setVideoURL(String videoURL) {
            this.videoURL = videoURL;
        }

        /**
         * Like the other setters, this one replaces the field outright; the object has no other
         * state that must be updated along with it.
         */
        public void setYoutubeVideoLink(String youtubeVideoLink) {
            this.youtubeVideoLink = youtubeVideoLink;
        }
    }
}
