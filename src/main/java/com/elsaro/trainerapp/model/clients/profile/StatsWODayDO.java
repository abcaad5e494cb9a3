/*
 * Holds one day and whether a workout was done on it, as Gson reads it. The primitive boolean
 * stays false when the isWorkoutDone key is absent.
 */
package com.elsaro.trainerapp.model.clients.profile;

import com.google.gson.annotations.SerializedName;

public class StatsWODayDO {

    @SerializedName("day")
    private String day;
    @SerializedName("isWorkoutDone")
    private boolean isWorkoutDone;

    public String getDay() {
        return day;
    }

    public boolean isWorkoutDone() {
        return isWorkoutDone;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setWorkoutDone(boolean workoutDone) {
        isWorkoutDone = workoutDone;
    }

}
