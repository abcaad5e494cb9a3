package com.elsaro.trainerapp.model.workout;

import com.google.gson.annotations.SerializedName;

/**
 * The type Body part do.
 */
public class BodyPartDO {

    /**
     * Id and name have no defaults and are null when the key is missing.
     */
    @SerializedName("BodyPartId")
    private String bodyPartId;
    @SerializedName("BodyPartName")
    private String bodyPartName;
    /**
     * Check-in counts arrive as strings and default to "0", so parsing them as integers needs no
     * null check, but a non-numeric value would still throw.
     */
    @SerializedName("MaleBodyPartCheckIns")
    private String maleCheckins = "0";
    @SerializedName("FemaleBodyPartCheckIns")
    private String femaleCheckins = "0";
    @SerializedName("OtherBodyPartCheckIns")
    private String otherCheckins = "0";
    /**
     * No default; null when absent, so parse with a null check, unlike the check-in counts.
     */
    @SerializedName("ExercisesAvailable")
    private String exercisesCount;


    /**
     * Gets body part id.
     *
     * @return the body part id
     */
    public String getBodyPartId() {
        return bodyPartId;
    }

    /**
     * Gets body part name.
     *
     * @return the body part name
     */
    public String getBodyPartName() {
        return bodyPartName;
    }

    /**
     * Gets exercises count.
     *
     * @return the exercises count
     */
    public String getExercisesCount() {
        return exercisesCount;
    }

    /**
     * Gets female checkins.
     *
     * @return the female checkins
     */
    public String getFemaleCheckins() {
        return femaleCheckins;
    }

    /**
     * Gets male checkins.
     *
     * @return the male checkins
     */
    public String getMaleCheckins() {
        return maleCheckins;
    }

    /**
     * Gets other checkins.
     *
     * @return the other checkins
     */
    public String getOtherCheckins() {
        return otherCheckins;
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
     * Sets body part name.
     *
     * @param bodyPartName the body part name
     */
    public void setBodyPartName(String bodyPartName) {
        this.bodyPartName = bodyPartName;
    }

    /**
     * Sets exercises count.
     *
     * @param exercisesCount the exercises count
     */
    public void setExercisesCount(String exercisesCount) {
        this.exercisesCount = exercisesCount;
    }

    /**
     * Sets female checkins.
     *
     * @param femaleCheckins the female checkins
     */
    public void setFemaleCheckins(String femaleCheckins) {
        this.femaleCheckins = femaleCheckins;
    }

    /**
     * Sets male checkins.
     *
     * @param maleCheckins the male checkins
     */
    public void setMaleCheckins(String maleCheckins) {
        this.maleCheckins = maleCheckins;
    }

    /**
     * Sets other checkins.
     *
     * @param otherCheckins the other checkins
     */
    public void setOtherCheckins(String otherCheckins) {
        this.otherCheckins = otherCheckins;
    }

}
