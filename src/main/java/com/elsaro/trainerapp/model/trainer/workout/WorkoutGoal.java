/*
 * Holds one workout goal decoded from JSON by Gson: an id, a name, an assignment count and a self
 * flag, all strings, with plain getters and setters.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

public class WorkoutGoal {

    @SerializedName("AssignCount")
    public String assignCount = "";

    /**
     * Starts as "0" and assignCount as empty, so a goal lacking these keys returns non-null
     * strings; id and name stay null.
     */
    @SerializedName("IsSelf")
    public String isSelf = "0";

    @SerializedName("WorkoutGoalId")
    public String workoutGoalId;

    @SerializedName("WorkoutGoalName")
    public String workoutGoalName;

    public String getAssignCount() {
        return assignCount;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public String getWorkoutGoalId() {
        return workoutGoalId;
    }

    public String getWorkoutGoalName() {
        return workoutGoalName;
    }

    public void setAssignCount(String assignCount) {
        this.assignCount = assignCount;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    public void setWorkoutGoalId(String workoutGoalId) {
        this.workoutGoalId = workoutGoalId;
    }

    public void setWorkoutGoalName(String workoutGoalName) {
        this.workoutGoalName = workoutGoalName;
    }
}
