package com.elsaro.trainerapp.model.workout;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The type Checkout do.
 */
public class CheckoutDO {

    /**
     * Defaults to "" so a missing key gives an empty string rather than null.
     */
    @SerializedName("CheckedInId")
    private String checkInId = "";
    @SerializedName("SessionRecorded")
    private String sessionRecorded = "";
    /**
     * Rules and tips stay null when absent, unlike the string fields, so callers must null-check
     * both.
     */
    @SerializedName("Rules")
    private List<String> rules = null;
    @SerializedName("Tips")
    private List<String> tips = null;

    /**
     * Gets check in id.
     *
     * @return the check in id
     */
    public String getCheckInId() {
        return checkInId;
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
     * Sets check in id.
     *
     * @param checkInId the check in id
     */
    public void setCheckInId(String checkInId) {
        this.checkInId = checkInId;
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

}
