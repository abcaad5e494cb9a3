/*
 * Represents one exercise row in a customer's workout as Gson decodes it from JSON. A row records
 * the workout and day it belongs to, its sequence position, the exercise id, name, type and body
 * part, the sets, reps and time, and media references. It implements Serializable so instances can
 * go where Java serialization is used, and every field is a String. equals and hashCode read the
 * same ten fields in the same order, which keeps them consistent for hash-based collections. Both
 * leave out the GIF, image, thumbnail and video fields, and changing either method without the
 * other would break that agreement.
 */
package com.elsaro.trainerapp.model.workout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorkoutDO implements Serializable {

    /**
     * Five fields start as empty strings: day, reps, sets, time and sequence. The other five
     * fields used by equals and hashCode start as null, so JSON or the setters must fill them
     * before either method runs on this instance.
     */
    @SerializedName("CustomerWorkoutDay")
    private String customerWorkoutDay = "";

    @SerializedName("CustomerWorkoutExercise")
    private String customerWorkoutExercise;

    @SerializedName("CustomerWorkoutExerciseBodyPart")
    private String customerWorkoutExerciseBodyPart;

    @SerializedName("CustomerWorkoutExerciseId")
    private String customerWorkoutExerciseId;

    @SerializedName("CustomerWorkoutExerciseReps")
    private String customerWorkoutExerciseReps = "";

    @SerializedName("CustomerWorkoutExerciseSets")
    private String customerWorkoutExerciseSets = "";

    @SerializedName("CustomerWorkoutExerciseTime")
    private String customerWorkoutExerciseTime = "";

    @SerializedName("CustomerWorkoutExerciseType")
    private String customerWorkoutExerciseType;

    @SerializedName("CustomerWorkoutId")
    private String customerWorkoutId;

    @SerializedName("CustomerWorkoutSequence")
    private String customerWorkoutSequence = "";

    /**
     * From here down, none of the media fields take part in equals or hashCode. Two rows that
     * differ only in their image or video links therefore compare equal.
     */
    @SerializedName("ExerciseGif")
    private String exerciseGif;

    @SerializedName("ExerciseImage")
    private String exerciseImage;

    /**
     * Only this link field defaults to an empty string here. The third-party and YouTube links
     * start as null, whereas in WODetailsDO all three links start as "".
     */
    @SerializedName("VideoURL")
    private String inAppVideoUrl = "";

    @SerializedName("ThirdPartyVideoLink")
    private String thirdPartyVideoLink;

    @SerializedName("VideoThumbnail")
    private String videoThumbnail;

    @SerializedName("YoutubeVideoLink")
    private String youtubeVideoLink;

    /**
     * Checks identity first, then exact class, then ten string fields one at a time, and returns
     * false at the first mismatch. Each comparison calls equals on this instance's value, so those
     * ten values must be non-null here. A null on the other object simply gives false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WorkoutDO workoutDO = (WorkoutDO) obj;
        if (!this.customerWorkoutExerciseType.equals(workoutDO.customerWorkoutExerciseType)) {
            return false;
        }
        if (!this.customerWorkoutExercise.equals(workoutDO.customerWorkoutExercise)) {
            return false;
        }
        if (!this.customerWorkoutSequence.equals(workoutDO.customerWorkoutSequence)) {
            return false;
        }
        if (!this.customerWorkoutExerciseSets.equals(workoutDO.customerWorkoutExerciseSets)) {
            return false;
        }
        if (!this.customerWorkoutExerciseTime.equals(workoutDO.customerWorkoutExerciseTime)) {
            return false;
        }
        if (!this.customerWorkoutExerciseId.equals(workoutDO.customerWorkoutExerciseId)) {
            return false;
        }
        if (!this.customerWorkoutExerciseBodyPart.equals(workoutDO.customerWorkoutExerciseBodyPart)) {
            return false;
        }
        if (!this.customerWorkoutId.equals(workoutDO.customerWorkoutId)) {
            return false;
        }
        if (!this.customerWorkoutDay.equals(workoutDO.customerWorkoutDay)) {
            return false;
        }
        // Reps is the last field checked, so reaching this line means the other nine already
        // matched.
        return this.customerWorkoutExerciseReps.equals(workoutDO.customerWorkoutExerciseReps);
    }

    public String getCustomerWorkoutDay() {
        return this.customerWorkoutDay;
    }

    public String getCustomerWorkoutExercise() {
        return this.customerWorkoutExercise;
    }

    public String getCustomerWorkoutExerciseBodyPart() {
        return this.customerWorkoutExerciseBodyPart;
    }

    public String getCustomerWorkoutExerciseId() {
        return this.customerWorkoutExerciseId;
    }

    public String getCustomerWorkoutExerciseReps() {
        return this.customerWorkoutExerciseReps;
    }

    public String getCustomerWorkoutExerciseSets() {
        return this.customerWorkoutExerciseSets;
    }

    public String getCustomerWorkoutExerciseTime() {
        return this.customerWorkoutExerciseTime;
    }

    public String getCustomerWorkoutExerciseType() {
        return this.customerWorkoutExerciseType;
    }

    public String getCustomerWorkoutId() {
        return this.customerWorkoutId;
    }

    public String getCustomerWorkoutSequence() {
        return this.customerWorkoutSequence;
    }

    public String getExerciseGif() {
        return this.exerciseGif;
    }

    public String getExerciseImage() {
        return this.exerciseImage;
    }

    public String getInAppVideoUrl() {
        return this.inAppVideoUrl;
    }

    public String getThirdPartyVideoLink() {
        return this.thirdPartyVideoLink;
    }

    public String getVideoThumbnail() {
        return this.videoThumbnail;
    }

    public String getYoutubeVideoLink() {
        return this.youtubeVideoLink;
    }

    /**
     * Folds the same ten fields as equals, in the same order, with the multiply-by-31 pattern,
     * starting from the type's hash. For example, hashes of 5 for type and 7 for exercise give 5 *
     * 31 + 7 = 162 before the sequence is folded in. Int overflow just wraps. As in equals, every
     * one of the ten fields must be non-null, including the ones that default to "" if a setter
     * later stored null.
     */
    public int hashCode() {
        return (((((((((((((((((this.customerWorkoutExerciseType.hashCode() * 31) + this.customerWorkoutExercise.hashCode()) * 31) + this.customerWorkoutSequence.hashCode()) * 31) + this.customerWorkoutExerciseSets.hashCode()) * 31) + this.customerWorkoutExerciseTime.hashCode()) * 31) + this.customerWorkoutExerciseId.hashCode()) * 31) + this.customerWorkoutExerciseBodyPart.hashCode()) * 31) + this.customerWorkoutId.hashCode()) * 31) + this.customerWorkoutDay.hashCode()) * 31) + this.customerWorkoutExerciseReps.hashCode();
    }

    public void setCustomerWorkoutDay(String customerWorkoutDay) {
        this.customerWorkoutDay = customerWorkoutDay;
    }

    public void setCustomerWorkoutExercise(String customerWorkoutExercise) {
        this.customerWorkoutExercise = customerWorkoutExercise;
    }

    public void setCustomerWorkoutExerciseBodyPart(String customerWorkoutExerciseBodyPart) {
        this.customerWorkoutExerciseBodyPart = customerWorkoutExerciseBodyPart;
    }

    public void setCustomerWorkoutExerciseId(String customerWorkoutExerciseId) {
        this.customerWorkoutExerciseId = customerWorkoutExerciseId;
    }

    /**
     * Reps, sets, time, day and sequence start as "", but these setters accept null. A null stored
     * here must be replaced before the object is compared or hashed.
     */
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

    public void setExerciseImage(String exerciseImage) {
        this.exerciseImage = exerciseImage;
    }

    public void setInAppVideoUrl(String inAppVideoUrl) {
        this.inAppVideoUrl = inAppVideoUrl;
    }

    public void setThirdPartyVideoLink(String thirdPartyVideoLink) {
        this.thirdPartyVideoLink = thirdPartyVideoLink;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    public void setYoutubeVideoLink(String youtubeVideoLink) {
        this.youtubeVideoLink = youtubeVideoLink;
    }
}
