package com.elsaro.trainerapp.model.workout;

import com.google.gson.annotations.SerializedName;

/**
 * The type Checkout exercise do.
 */
public class CheckoutExerciseDO {

    /**
     * Every field defaults to "", so a missing key never yields null; an explicit JSON null still
     * does.
     */
    @SerializedName("CheckedInId")
    private String checkInId = "";
    @SerializedName("CategoryType")
    private String categoryType = "";
    @SerializedName("BodyPartId")
    private String bodyPartId = "";
    @SerializedName("ExerciseId")
    private String exerciseId = "";
    @SerializedName("ExerciseName")
    private String exerciseName = "";
    /**
     * Kept as the raw server string; no format is enforced here.
     */
    @SerializedName("BestSet")
    private String bestSet = "";

    /**
     * Gets best set.
     *
     * @return the best set
     */
    public String getBestSet() {
        return bestSet;
    }

    /**
     * Gets body part id.
     *
     * @return the body part id
     */
    public String getBodyPartId() {
        return bodyPartId;
    }

    /**
     * Gets category type.
     *
     * @return the category type
     */
    public String getCategoryType() {
        return categoryType;
    }

    /**
     * Gets check in id.
     *
     * @return the check in id
     */
    public String getCheckInId() {
        return checkInId;
    }

    /**
     * Gets exercise id.
     *
     * @return the exercise id
     */
    public String getExerciseId() {
        return exerciseId;
    }

    /**
     * Gets exercise name.
     *
     * @return the exercise name
     */
    public String getExerciseName() {
        return exerciseName;
    }

    /**
     * Sets best set.
     *
     * @param bestSet the best set
     */
    public void setBestSet(String bestSet) {
        this.bestSet = bestSet;
    }

    /**
     * Sets body part id.
     *
     * @param bodyPartId the body part id
     */
    public void setBodyPartId(String bodyPartId) {
        this.bodyPartId = bodyPartId;
    }

    /**
     * Sets category type.
     *
     * @param categoryType the category type
     */
    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    /**
     * Sets check in id.
     *
     * @param checkInId the check in id
     */
    public void setCheckInId(String checkInId) {
        this.checkInId = checkInId;
    }

    /**
     * Sets exercise id.
     *
     * @param exerciseId the exercise id
     */
    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    /**
     * Sets exercise name.
     *
     * @param exerciseName the exercise name
     */
    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

}
