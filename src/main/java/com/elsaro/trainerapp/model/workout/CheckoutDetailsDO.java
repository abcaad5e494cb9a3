package com.elsaro.trainerapp.model.workout;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Checkout details do.
 */
public class CheckoutDetailsDO {

    /**
     * Shares its first four keys with CheckoutDO and adds totals and exercise lists.
     */
    @SerializedName("CheckedInId")
    private String checkInId = "";
    @SerializedName("SessionRecorded")
    private String sessionRecorded = "";
    @SerializedName("Rules")
    private List<String> rules = null;
    @SerializedName("Tips")
    private List<String> tips = null;
    /**
     * Totals arrive as strings and default to ""; parsing one as a number needs an emptiness check
     * first.
     */
    @SerializedName("TotalTime")
    private String totalTime = "";
    @SerializedName("TotalKg")
    private String totalKg = "";
    @SerializedName("TotalPR")
    private String totalPR = "";

    /**
     * Starts as an empty list so an absent key gives an empty list rather than null; a JSON null
     * would still replace it with null.
     */
    @SerializedName("Exercise")
    private List<CheckoutExerciseDO> checkoutExerciseDOS = new ArrayList<>();

    /**
     * Same empty-list default as the current exercises above.
     */
    @SerializedName("LastExercise")
    private List<CheckoutExerciseDO> lastCheckoutExerciseDOS = new ArrayList<>();

    /**
     * Gets check in id.
     *
     * @return the check in id
     */
    public String getCheckInId() {
        return checkInId;
    }

    /**
     * Gets checkout exercise do s.
     *
     * @return the checkout exercise do s
     */
    public List<CheckoutExerciseDO> getCheckoutExerciseDOS() {
        return checkoutExerciseDOS;
    }

    /**
     * Gets last checkout exercise do s.
     *
     * @return the last checkout exercise do s
     */
    public List<CheckoutExerciseDO> getLastCheckoutExerciseDOS() {
        return lastCheckoutExerciseDOS;
    }

    /**
     * Gets rules.
     *
     * @return the rules
     */
    public List<String> getRules() {
        return rules;
    }

    /**
     * Gets session recorded.
     *
     * @return the session recorded
     */
    public String getSessionRecorded() {
        return sessionRecorded;
    }

    /**
     * Gets tips.
     *
     * @return the tips
     */
    public List<String> getTips() {
        return tips;
    }

    /**
     * Gets total kg.
     *
     * @return the total kg
     */
    public String getTotalKg() {
        return totalKg;
    }

    /**
     * Gets total pr.
     *
     * @return the total pr
     */
    public String getTotalPR() {
        return totalPR;
    }

    /**
     * Gets total time.
     *
     * @return the total time
     */
    public String getTotalTime() {
        return totalTime;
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
     * Sets checkout exercise do s.
     *
     * @param checkoutExerciseDOS the checkout exercise do s
     */
    public void setCheckoutExerciseDOS(List<CheckoutExerciseDO> checkoutExerciseDOS) {
        this.checkoutExerciseDOS = checkoutExerciseDOS;
    }

    /**
     * Sets last checkout exercise do s.
     *
     * @param lastCheckoutExerciseDOS the last checkout exercise do s
     */
    public void setLastCheckoutExerciseDOS(List<CheckoutExerciseDO> lastCheckoutExerciseDOS) {
        this.lastCheckoutExerciseDOS = lastCheckoutExerciseDOS;
    }

    /**
     * Sets rules.
     *
     * @param rules the rules
     */
    public void setRules(List<String> rules) {
        this.rules = rules;
    }

    /**
     * Sets session recorded.
     *
     * @param sessionRecorded the session recorded
     */
    public void setSessionRecorded(String sessionRecorded) {
        this.sessionRecorded = sessionRecorded;
    }

    /**
     * Sets tips.
     *
     * @param tips the tips
     */
    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    /**
     * Sets total kg.
     *
     * @param totalKg the total kg
     */
    public void setTotalKg(String totalKg) {
        this.totalKg = totalKg;
    }

    /**
     * Sets total pr.
     *
     * @param totalPR the total pr
     */
    public void setTotalPR(String totalPR) {
        this.totalPR = totalPR;
    }

    /**
     * Sets total time.
     *
     * @param totalTime the total time
     */
    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

}
