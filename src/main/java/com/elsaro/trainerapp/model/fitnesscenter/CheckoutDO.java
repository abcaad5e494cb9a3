/*
 * Carries the result of a checkout as parsed by Gson: two lists of strings and two string values.
 */
package com.elsaro.trainerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckoutDO {
    @SerializedName("Rules")
    private List<String> rules = null;
    /**
     * The Java name differs from the JSON key CheckedInId. The empty-string default survives only
     * when that key is absent, while the two lists stay null in that case.
     */
    @SerializedName("CheckedInId")
    private String checkInId = "";
    @SerializedName("SessionRecorded")
    private String sessionRecorded = "";
    @SerializedName("Tips")
    private List<String> tips = null;

    public String getCheckInId() {
        return checkInId;
    }

    public List<String> getRules() {
        return rules;
    }

    public String getSessionRecorded() {
        return sessionRecorded;
    }

    public List<String> getTips() {
        return tips;
    }

    public void setCheckInId(String checkInId) {
        this.checkInId = checkInId;
    }

    public void setRules(List<String> rules) {
        this.rules = rules;
    }

    public void setSessionRecorded(String sessionRecorded) {
        this.sessionRecorded = sessionRecorded;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }
}
