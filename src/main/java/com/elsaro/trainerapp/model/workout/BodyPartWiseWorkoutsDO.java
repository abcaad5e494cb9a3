package com.elsaro.trainerapp.model.workout;

import com.google.gson.annotations.SerializedName;
import com.elsaro.trainerapp.model.fitnesscenter.PromotionalDO;

import java.util.List;

/**
 * The type Body part wise workouts do.
 */
public class BodyPartWiseWorkoutsDO {

    /**
     * Gson reads either "UpgradePlan" or "Promo"; if both appear, the later one in the JSON wins.
     */
    @SerializedName(value = "UpgradePlan", alternate = "Promo")
    private PromotionalDO upgradePlan;

    /**
     * Accepts four keys, including "Exercise List" with a space, so several endpoints can share
     * this class; when more than one is present, the last one read wins.
     */
    @SerializedName(value = "Workouts", alternate = {"Exercise List", "CustomerWorkoutData", "CustomerWorkoutExercise"})
    private List<WorkoutDO> workouts = null;


    /**
     * Gets upgrade plan.
     *
     * @return the upgrade plan
     */
    public PromotionalDO getUpgradePlan() {
        return upgradePlan;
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
     * Sets upgrade plan.
     *
     * @param upgradePlan the upgrade plan
     */
    public void setUpgradePlan(PromotionalDO upgradePlan) {
        this.upgradePlan = upgradePlan;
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
