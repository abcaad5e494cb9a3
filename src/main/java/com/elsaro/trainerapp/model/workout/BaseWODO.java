package com.elsaro.trainerapp.model.workout;

import com.google.gson.annotations.SerializedName;
import com.elsaro.trainerapp.model.fitnesscenter.PromotionalDO;

import java.util.List;

/**
 * The type Base wo do.
 */
public class BaseWODO {

    /**
     * Gson fills fields by reflection, so this key must match the server payload exactly; renaming
     * the field is free, changing the key is not.
     */
    @SerializedName("CustomerWorkoutDays")
    private List<String> workoutDays = null;
    @SerializedName("CustomerWorkoutNames")
    private List<String> workoutNames = null;
    @SerializedName("CheckinTime")
    private String checkInTime;
    /**
     * Stays null when the key is absent, so callers must null-check before iterating.
     */
    @SerializedName("CustomerWorkoutData")
    private List<CustomerWorkoutDO> workouts = null;

    /**
     * Left null when the response carries no promo object.
     */
    @SerializedName("Promo")
    private PromotionalDO upgradePlan;

    /**
     * Gets check in time.
     *
     * @return the check in time
     */
    public String getCheckInTime() {
        return checkInTime;
    }

    /**
     * Gets upgrade plan.
     *
     * @return the upgrade plan
     */
    public PromotionalDO getUpgradePlan() {
        return upgradePlan;
    }

    /**
     * Gets workout days.
     *
     * @return the workout days
     */
    public List<String> getWorkoutDays() {
        return workoutDays;
    }

    /**
     * Gets workout names.
     *
     * @return the workout names
     */
    public List<String> getWorkoutNames() {
        return workoutNames;
    }

    /**
     * Gets workouts.
     *
     * @return the workouts
     */
    public List<CustomerWorkoutDO> getWorkouts() {
        return workouts;
    }

    /**
     * Sets check in time.
     *
     * @param checkInTime the check in time
     */
    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    /**
     * Sets upgrade plan.
     *
     * @param upgradePlan the upgrade plan
     */
    public void setUpgradePlan(PromotionalDO upgradePlan) {
        this.upgradePlan = upgradePlan;
    }

    /**
     * Sets workout days.
     *
     * @param workoutDays the workout days
     */
    public void setWorkoutDays(List<String> workoutDays) {
        this.workoutDays = workoutDays;
    }

    /**
     * Sets workout names.
     *
     * @param workoutNames the workout names
     */
    public void setWorkoutNames(List<String> workoutNames) {
        this.workoutNames = workoutNames;
    }

    /**
     * Sets workouts.
     *
     * @param workouts the workouts
     */
    public void setWorkouts(List<CustomerWorkoutDO> workouts) {
        this.workouts = workouts;
    }

}
