package com.elsaro.trainerapp.model.workout;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The type Customer workout do.
 */
public class CustomerWorkoutDO {

    /**
     * The day arrives as a raw string and is not checked against any day names.
     */
    @SerializedName("DayOfWeek")
    private String workoutDay;
    /**
     * Null when the key is absent.
     */
    @SerializedName("WorkoutData")
    private List<WorkoutDO> workouts = null;

    /**
     * Gets workout day.
     *
     * @return the workout day
     */
    public String getWorkoutDay() {
        return workoutDay;
    }

    /**
     * Gets workouts.
     *
     * @return the workouts
     */
    public List<WorkoutDO> getWorkouts() {
        return workouts;
    }

    /**
     * Sets workout day.
     *
     * @param workoutDay the workout day
     */
    public void setWorkoutDay(String workoutDay) {
        this.workoutDay = workoutDay;
    }

    /**
     * Sets workouts.
     *
     * @param workouts the workouts
     */
    public void setWorkouts(List<WorkoutDO> workouts) {
        this.workouts = workouts;
    }

}
