/*
 * Holds one workout level decoded from JSON by Gson: an id, a name, an assignment count and a self
 * flag, all strings, with plain getters and setters.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

public class WorkoutLevel {

    @SerializedName("AssignCount")
    public String assignCount = "";

    /**
     * Starts as "0" and assignCount as empty, so a level lacking these keys returns non-null
     * strings; id and name stay null.
     */
    @SerializedName("IsSelf")
    public String isSelf = "0";

    @SerializedName("WorkoutLevelId")
    public String workoutLevelId;

    @SerializedName("WorkoutLevelName")
    public String workoutLevelName;

    public String getAssignCount() {
        return assignCount;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public String getWorkoutLevelId() {
        return workoutLevelId;
    }

    public String getWorkoutLevelName() {
        return workoutLevelName;
    }

    public void setAssignCount(String assignCount) {
        this.assignCount = assignCount;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    public void setWorkoutLevelId(String workoutLevelId) {
        this.workoutLevelId = workoutLevelId;
    }

    public void setWorkoutLevelName(String workoutLevelName) {
        this.workoutLevelName = workoutLevelName;
    }
}
