/*
 * Carries two strings that Gson maps to the JSON keys CustomerWorkoutId and setType. Gson matches
 * keys case-sensitively, so the lowercase s of setType must appear exactly like that in the
 * payload, and neither value is checked.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

public class AddExerciseInfoDO {
    @SerializedName("CustomerWorkoutId")
    private String customerWorkoutId;

    @SerializedName("setType")
    private String setType;

    public String getCustomerWorkoutId() {
        return customerWorkoutId;
    }

    public String getSetType() {
        return setType;
    }

    public void setCustomerWorkoutId(String customerWorkoutId) {
        this.customerWorkoutId = customerWorkoutId;
    }

    public void setSetType(String setType) {
        this.setType = setType;
    }
}
