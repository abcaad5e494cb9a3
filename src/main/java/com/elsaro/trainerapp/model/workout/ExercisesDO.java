package com.elsaro.trainerapp.model.workout;

import com.google.gson.annotations.SerializedName;
import com.elsaro.trainerapp.model.fitnesscenter.PromotionalDO;

import java.util.List;

/**
 * The type Exercises do.
 */
public class ExercisesDO {

    /**
     * Uses the same four-key alias set as BodyPartWiseWorkoutsDO, so one payload parses into
     * either class.
     */
    @SerializedName(value = "Workouts", alternate = {"Exercise List", "CustomerWorkoutData", "CustomerWorkoutExercise"})
    private List<WorkoutDO> workouts = null;
    @SerializedName("Promotions")
    private List<PromotionalDO> promotions;
    /**
     * This key is "CheckInId", unlike "CheckedInId" in the other classes; the two are not
     * interchangeable.
     */
    @SerializedName("CheckInId")
    private String checkInId;
    /**
     * No default, so null when absent.
     */
    @SerializedName("CheckinTime")
    private String checkInTime;
    /**
     * Filters arrive as single strings, not lists, and default to "".
     */
    @SerializedName("AppliedFilters")
    private String appliedFilters = "";
    @SerializedName("Filters")
    private String filters = "";
    /**
     * Defaults to "1" when the key is absent, as a string flag.
     */
    @SerializedName("CanViewExerciseDetails")
    private String canViewExerciseDetails = "1";
    /**
     * Defaults to "HORIZONTAL" when the key is absent; a comparison against that literal must
     * match its case.
     */
    @SerializedName("ExerciseViewType")
    private String exerciseViewType = "HORIZONTAL";
    @SerializedName("AppliedBodyPartFilters")
    private String appliedBodyPartFilters = "";
    /**
     * Reuses BodyPartDO, so its check-in counts default to "0" here as well.
     */
    @SerializedName("BodyPartFilters")
    private List<BodyPartDO> bodyPartFilters = null;

    /**
     * Gets applied body part filters.
     *
     * @return the applied body part filters
     */
    public String getAppliedBodyPartFilters() {
        return appliedBodyPartFilters;
    }

    /**
     * Gets applied filters.
     *
     * @return the applied filters
     */
    public String getAppliedFilters() {
        return appliedFilters;
    }

    /**
     * Gets body part filters.
     *
     * @return the body part filters
     */
    public List<BodyPartDO> getBodyPartFilters() {
        return bodyPartFilters;
    }

    /**
     * Gets can view exercise details.
     *
     * @return the can view exercise details
     */
    public String getCanViewExerciseDetails() {
        return canViewExerciseDetails;
    }

    /**
     * Gets check in id.
     *
     * @return the check in id
     */
    public String getCheckInId() {
        return checkInId;
    }

    /**
     * Gets check in time.
     *
     * @return the check in time
     */
    public String getCheckInTime() {
        return checkInTime;
    }

    /**
     * Gets exercise view type.
     *
     * @return the exercise view type
     */
    public String getExerciseViewType() {
        return exerciseViewType;
    }

    /**
     * Gets filters.
     *
     * @return the filters
     */
    public String getFilters() {
        return filters;
    }

    /**
     * Gets promotions.
     *
     * @return the promotions
     */
    public List<PromotionalDO> getPromotions() {
        return promotions;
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
     * Sets applied body part filters.
     *
     * @param appliedBodyPartFilters the applied body part filters
     */
    public void setAppliedBodyPartFilters(String appliedBodyPartFilters) {
        this.appliedBodyPartFilters = appliedBodyPartFilters;
    }

    /**
     * Sets applied filters.
     *
     * @param appliedFilters the applied filters
     */
    public void setAppliedFilters(String appliedFilters) {
        this.appliedFilters = appliedFilters;
    }

    /**
     * Sets body part filters.
     *
     * @param bodyPartFilters the body part filters
     */
    public void setBodyPartFilters(List<BodyPartDO> bodyPartFilters) {
        this.bodyPartFilters = bodyPartFilters;
    }

    /**
     * Sets can view exercise details.
     *
     * @param canViewExerciseDetails the can view exercise details
     */
    public void setCanViewExerciseDetails(String canViewExerciseDetails) {
        this.canViewExerciseDetails = canViewExerciseDetails;
    }

    /**
     * Sets check in id.
     *
     * @param checkInId the check in id
     */
    public void setCheckInId(String checkInId) {
        this.checkInId = checkInId;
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
     * Sets exercise view type.
     *
     * @param exerciseViewType the exercise view type
     */
    public void setExerciseViewType(String exerciseViewType) {
        this.exerciseViewType = exerciseViewType;
    }

    /**
     * Sets filters.
     *
     * @param filters the filters
     */
    public void setFilters(String filters) {
        this.filters = filters;
    }

    /**
     * Sets promotions.
     *
     * @param promotions the promotions
     */
    public void setPromotions(List<PromotionalDO> promotions) {
        this.promotions = promotions;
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
