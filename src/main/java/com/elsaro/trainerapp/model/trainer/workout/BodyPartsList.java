/*
 * Describes one body part read from JSON: its id, name, exercise count and two flags. Every value
 * is kept as a string exactly as Gson reads it.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

public class BodyPartsList {
    @SerializedName("BodyPartId")
    public String bodyPartId;

    public String getAssignCount() {
        return assignCount;
    }

    public void setAssignCount(String assignCount) {
        this.assignCount = assignCount;
    }

    public String getBodyPartId() {
        return bodyPartId;
    }

    public void setBodyPartId(String bodyPartId) {
        this.bodyPartId = bodyPartId;
    }

    public String getBodyPartName() {
        return bodyPartName;
    }

    public void setBodyPartName(String bodyPartName) {
        this.bodyPartName = bodyPartName;
    }

    public String getExerciseCount() {
        return exerciseCount;
    }

    public void setExerciseCount(String exerciseCount) {
        this.exerciseCount = exerciseCount;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    @SerializedName("BodyPartName")
    public String bodyPartName;
    /**
     * This field is filled from the "ExercisesAvailable" key, even though the field and its
     * accessors are named exerciseCount.
     */
    @SerializedName("ExercisesAvailable")
    public String exerciseCount;

    /**
     * Starts as "0" and keeps that value when the JSON has no "IsSelf" key, because Gson only
     * overwrites keys it finds.
     */
    @SerializedName("IsSelf")
    public String isSelf = "0";

    /**
     * Defaults to an empty string, not "0" as the matching field in CategoryList does, so a check
     * for an unset value differs between the two classes.
     */
    @SerializedName("AssignCount")
    public String assignCount = "";
}
