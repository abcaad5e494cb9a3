/*
 * Holds one body part's session counts as Gson reads them from JSON, with each field bound to the
 * key named in its @SerializedName. There is a name and id, an overall count, and counts for the
 * current and last week and month. Getters and setters only read or replace a field, with no
 * checks and no derived values, so the object shares no state and needs no call order.
 */
package com.elsaro.trainerapp.model.clients.profile;

import com.google.gson.annotations.SerializedName;

public class BodyPartStatsDO {

    @SerializedName("BodyPartId")
    private String bodyPartId;
    @SerializedName("BodyPartName")
    private String bodyPartName;
    /**
     * The counts are boxed Integers rather than ints, so a payload without one of these keys
     * leaves it null instead of 0. For example, a body part with no LastWeekCustomerSessions key
     * gives null here.
     */
    @SerializedName("CurrentMonthCustomerSessions")
    private Integer currentMonthCustomerSessions;
    @SerializedName("CurrentWeekCustomerSessions")
    private Integer currentWeekCustomerSessions;
    /**
     * This count is stored as sent and is not computed from the weekly or monthly fields, so it
     * need not equal their sum.
     */
    @SerializedName("CustomerSessions")
    private Integer customerSessions;
    @SerializedName("LastWeekCustomerSessions")
    private Integer lastWeekCustomerSessions;
    @SerializedName("LasttMonthCustomerSessions")
    private Integer lasttMonthCustomerSessions;

    public String getBodyPartId() {
        return bodyPartId;
    }

    public String getBodyPartName() {
        return bodyPartName;
    }

    /**
     * Each Integer getter returns the stored value, possibly null, so assigning the result to an
     * int throws NullPointerException when the key was missing; check for null or use a default
     * before unboxing.
     */
    public Integer getCurrentMonthCustomerSessions() {
        return currentMonthCustomerSessions;
    }

    public Integer getCurrentWeekCustomerSessions() {
        return currentWeekCustomerSessions;
    }

    public Integer getCustomerSessions() {
        return customerSessions;
    }

    public Integer getLastWeekCustomerSessions() {
        return lastWeekCustomerSessions;
    }

    public Integer getLasttMonthCustomerSessions() {
        return lasttMonthCustomerSessions;
    }

    /**
     * Setters accept null and store it unchanged.
     */
    public void setBodyPartId(String bodyPartId) {
        this.bodyPartId = bodyPartId;
    }

    public void setBodyPartName(String bodyPartName) {
        this.bodyPartName = bodyPartName;
    }

    public void setCurrentMonthCustomerSessions(Integer currentMonthCustomerSessions) {
        this.currentMonthCustomerSessions = currentMonthCustomerSessions;
    }

    public void setCurrentWeekCustomerSessions(Integer currentWeekCustomerSessions) {
        this.currentWeekCustomerSessions = currentWeekCustomerSessions;
    }

    public void setCustomerSessions(Integer customerSessions) {
        this.customerSessions = customerSessions;
    }

    public void setLastWeekCustomerSessions(Integer lastWeekCustomerSessions) {
        this.lastWeekCustomerSessions = lastWeekCustomerSessions;
    }

    public void setLasttMonthCustomerSessions(Integer lasttMonthCustomerSessions) {
        this.lasttMonthCustomerSessions = lasttMonthCustomerSessions;
    }
}
