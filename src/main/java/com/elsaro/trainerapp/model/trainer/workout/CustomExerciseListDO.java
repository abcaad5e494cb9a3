/*
 * Wraps a page of custom exercises as Gson reads it: a total count plus a list of inner exercise
 * records. Each record holds text, media links and flags, all as strings. Both the wrapper and the
 * record class implement Serializable, so the whole object can go through Java serialization.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so the wrapper and its list can be serialized together. The list must
 * then hold a serializable List at run time; Gson fills a List field with an ArrayList, which
 * meets that requirement.
 */
public class CustomExerciseListDO implements Serializable {

    /**
     * Read as its own value from "TotalCount" and not derived from the size of the list below. It
     * is null when the key is absent.
     */
    @SerializedName("TotalCount")
    private Integer totalCount;
    /**
     * Gson fills this from "CustomExerciseList". It stays null when the key is missing, so check
     * it before iterating.
     */
    @SerializedName("CustomExerciseList")
    private List<CustomExerciseList> customExerciseList = null;

    public List<CustomExerciseList> getCustomExerciseList() {
        return customExerciseList;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setCustomExerciseList(List<CustomExerciseList> customExerciseList) {
        this.customExerciseList = customExerciseList;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * One exercise record. Because it is an inner class and not a static one, its serialized form
     * includes its hidden link to the enclosing object, and the outer class being Serializable
     * keeps that link from breaking serialization.
     */
    public class CustomExerciseList implements Serializable{
        @SerializedName("CreatedDate")
        private String createdDate;
        @SerializedName("ExerciseBodyPart")
        private String exerciseBodyPart;
        @SerializedName("ExerciseCategory")
        private String exerciseCategory;
        @SerializedName("ExerciseDescription")
        private String exerciseDescription;
        @SerializedName("ExerciseFilter")
        private String exerciseFilter;
        /**
         * The id is a string like every other field here, so compare ids with equals() and not as
         * numbers.
         */
        @SerializedName("ExerciseId")
        private String exerciseId;
        @SerializedName("ExerciseImage")
        private String exerciseImage;
        @SerializedName("ExerciseInstructions")
        private String exerciseInstructions;
        @SerializedName("ExerciseName")
        private String exerciseName;
        @SerializedName("ExerciseTips")
        private String exerciseTips;
        /**
         * Several video fields sit side by side: "ExerciseVideo", "ExerciseVideoURL", "VideoURL",
         * "ThirdPartyVideoLink" and "YoutubeVideoLink". Each is mapped on its own, and nothing in
         * this class picks one over another.
         */
        @SerializedName("ExerciseVideo")
        private String exerciseVideo;

        @SerializedName("ExerciseVideoURL")
        private String exerciseVideoURL;

        /**
         * These accessors appear before the fields they use. Declaration order has no effect on
         * how Gson matches JSON keys to fields.
         */
        public String getThirdPartyVideoLink() {
            return thirdPartyVideoLink;
        }

        public void setThirdPartyVideoLink(String thirdPartyVideoLink) {
            this.thirdPartyVideoLink = thirdPartyVideoLink;
        }

        public String getYoutubeVideoLink() {
            return youtubeVideoLink;
        }

        public void setYoutubeVideoLink(String youtubeVideoLink) {
            this.youtubeVideoLink = youtubeVideoLink;
        }

        /**
         * The JSON key is "VideoURL", while the field and its accessors use the inAppVideoURL
         * name. Search by the key when tracing a response.
         */
        @SerializedName("VideoURL")
        private String inAppVideoURL;
        /**
         * The field initializer sets "0", and Gson replaces it only when "IsSingleExercise" is
         * present in the JSON.
         */
        @SerializedName("IsSingleExercise")
        private String isSingleExercise = "0";

        /**
         * Both link fields are initialized to empty strings, unlike the other video fields above,
         * which have no initializer.
         */
        @SerializedName("ThirdPartyVideoLink")
        private String thirdPartyVideoLink = "";

        @SerializedName("YoutubeVideoLink")
        private String youtubeVideoLink = "";

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getExerciseBodyPart() {
            return exerciseBodyPart;
        }

        public void setExerciseBodyPart(String exerciseBodyPart) {
            this.exerciseBodyPart = exerciseBodyPart;
        }

        public String getExerciseCategory() {
            return exerciseCategory;
        }

        public void setExerciseCategory(String exerciseCategory) {
            this.exerciseCategory = exerciseCategory;
        }

        public String getExerciseDescription() {
            return exerciseDescription;
        }

        public void setExerciseDescription(String exerciseDescription) {
            this.exerciseDescription = exerciseDescription;
        }

        public String getExerciseFilter() {
            return exerciseFilter;
        }

        public void setExerciseFilter(String exerciseFilter) {
            this.exerciseFilter = exerciseFilter;
        }

        public String getExerciseId() {
            return exerciseId;
        }

        public void setExerciseId(String exerciseId) {
            this.exerciseId = exerciseId;
        }

        public String getExerciseImage() {
            return exerciseImage;
        }

        public void setExerciseImage(String exerciseImage) {
            this.exerciseImage = exerciseImage;
        }

        public String getExerciseInstructions() {
            return exerciseInstructions;
        }

        public void setExerciseInstructions(String exerciseInstructions) {
            this.exerciseInstructions = exerciseInstructions;
        }

        public String getExerciseName() {
            return exerciseName;
        }

        public void setExerciseName(String exerciseName) {
            this.exerciseName = exerciseName;
        }

        public String getExerciseTips() {
            return exerciseTips;
        }

        public void setExerciseTips(String exerciseTips) {
            this.exerciseTips = exerciseTips;
        }

        public String getExerciseVideo() {
            return exerciseVideo;
        }

        public void setExerciseVideo(String exerciseVideo) {
            this.exerciseVideo = exerciseVideo;
        }

        public String getExerciseVideoURL() {
            return exerciseVideoURL;
        }

        public void setExerciseVideoURL(String exerciseVideoURL) {
            this.exerciseVideoURL = exerciseVideoURL;
        }

        public String getInAppVideoURL() {
            return inAppVideoURL;
        }

        public void setInAppVideoURL(String inAppVideoURL) {
            this.inAppVideoURL = inAppVideoURL;
        }

        public String getIsSingleExercise() {
            return isSingleExercise;
        }

        public void setIsSingleExercise(String isSingleExercise) {
            this.isSingleExercise = isSingleExercise;
        }

    }
}
