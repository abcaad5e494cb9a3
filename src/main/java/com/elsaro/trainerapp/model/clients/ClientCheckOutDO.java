/*
 * Holds the reply to a check-out as parsed by Gson: the check-in identifier and state, whether a
 * session was recorded, and two lists of text lines read from the Rules and Tips keys.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClientCheckOutDO {

    @SerializedName("CheckedInId")
    public String checkedInId;

    @SerializedName("IsCheckedIn")
    public String isCheckedIn;

    /**
     * Both lists start as null, and getRules and getTips return the stored ArrayList itself, so
     * callers must null-check, and any edit they make changes this object.
     */
    @SerializedName("Rules")
    public ArrayList<String> rules = null;

    @SerializedName("Tips")
    public ArrayList<String> tips = null;

    @SerializedName("SessionRecorded")
    public String sessionRecorded;

    public String getCheckedInId() {
        return checkedInId;
    }

    public String getIsCheckedIn() {
        return isCheckedIn;
    }

    public ArrayList<String> getRules() {
        return rules;
    }

    public String getSessionRecorded() {
        return sessionRecorded;
    }

    public ArrayList<String> getTips() {
        return tips;
    }

    public void setCheckedInId(String checkedInId) {
        this.checkedInId = checkedInId;
    }

    public void setIsCheckedIn(String isCheckedIn) {
        this.isCheckedIn = isCheckedIn;
    }

    public void setRules(ArrayList<String> rules) {
        this.rules = rules;
    }

    public void setSessionRecorded(String sessionRecorded) {
        this.sessionRecorded = sessionRecorded;
    }

    public void setTips(ArrayList<String> tips) {
        this.tips = tips;
    }
}
