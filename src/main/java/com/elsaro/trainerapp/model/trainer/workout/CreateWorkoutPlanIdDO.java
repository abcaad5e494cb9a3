/*
 * Carries the single "WorkoutPlanId" value from a response, read as a string and left null if the
 * key is missing.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

public class CreateWorkoutPlanIdDO {

    @SerializedName("WorkoutPlanId")
    public String workOutPlanId;

    public String getWorkOutPlanId() {
        return workOutPlanId;
    }

    public void setWorkOutPlanId(String workOutPlanId) {
        this.workOutPlanId = workOutPlanId;
    }

}
