/*
 * Describes one workout plan as Gson decodes it from JSON: its id, name, image, total days, days
 * per week, goal and level. Each field is bound to its JSON key by SerializedName and reached
 * through a getter and setter pair. Every value, the day counts included, is a String, so callers
 * that need numbers must parse them. No field has a default, so each key absent from the JSON
 * leaves its field null.
 */
package com.elsaro.trainerapp.model.workout;

import com.google.gson.annotations.SerializedName;

public class WOPlansDO {

    @SerializedName("WorkoutPlanId")
    private String workoutPlanId;

    @SerializedName("WorkoutPlanName")
    private String workoutPlanName;

    /**
     * The Java name woPlanImage differs from the key WorkoutPlanImage. Parsing follows the
     * annotation, while the accessors follow the field name.
     */
    @SerializedName("WorkoutPlanImage")
    private String woPlanImage;

    /**
     * Holds the count as text such as "30", not as an int. The same is true of the days-in-a-week
     * value below.
     */
    @SerializedName("WorkoutPlanTotalDays")
    private String workoutPlanTotalDays;

    @SerializedName("WorkoutPlanDaysInAWeek")
    private String workoutPlanDaysInAWeek;

    @SerializedName("WorkoutPlanGoal")
    private String workoutPlanGoal;

    @SerializedName("WorkoutPlanLevel")
    private String workoutPlanLevel;

    public String getWoPlanImage() {
        return woPlanImage;
    }

    public String getWorkoutPlanDaysInAWeek() {
        return workoutPlanDaysInAWeek;
    }

    public String getWorkoutPlanGoal() {
        return workoutPlanGoal;
    }

    public String getWorkoutPlanId() {
        return workoutPlanId;
    }

    public String getWorkoutPlanLevel() {
        return workoutPlanLevel;
    }

    public String getWorkoutPlanName() {
        return workoutPlanName;
    }

    public String getWorkoutPlanTotalDays() {
        return workoutPlanTotalDays;
    }

    public void setWoPlanImage(String woPlanImage) {
        this.woPlanImage = woPlanImage;
    }

    public void setWorkoutPlanDaysInAWeek(String workoutPlanDaysInAWeek) {
        this.workoutPlanDaysInAWeek = workoutPlanDaysInAWeek;
    }

    public void setWorkoutPlanGoal(String workoutPlanGoal) {
        this.workoutPlanGoal = workoutPlanGoal;
    }

    public void setWorkoutPlanId(String workoutPlanId) {
        this.workoutPlanId = workoutPlanId;
    }

    public void setWorkoutPlanLevel(String workoutPlanLevel) {
        this.workoutPlanLevel = workoutPlanLevel;
    }

    public void setWorkoutPlanName(String workoutPlanName) {
        this.workoutPlanName = workoutPlanName;
    }

    public void setWorkoutPlanTotalDays(String workoutPlanTotalDays) {
        this.workoutPlanTotalDays = workoutPlanTotalDays;
    }
}
