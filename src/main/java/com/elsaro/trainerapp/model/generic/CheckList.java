/*
 * Carries a set of account and subscription status flags read from JSON through Gson, each private
 * field bound to the key in its SerializedName annotation. Every flag is a String with no default.
 * A key missing from the JSON therefore leaves its field null, and the matching getter returns
 * null.
 */
package com.elsaro.trainerapp.model.generic;

import com.google.gson.annotations.SerializedName;

public class CheckList {

    /**
     * The JSON keys mix leading lower and upper case, and Gson matches them exactly, so each
     * annotation must keep the key's spelling as it appears in the JSON.
     */
    @SerializedName("isYDmembership")
    private String isYDmembership;
    @SerializedName("isCustomerBlocked")
    private String isCustomerBlocked;
    @SerializedName("IsPersonalized")
    private String isPersonalized;
    /**
     * Unlike the other fields, this field's name starts with a capital letter. Because the
     * setter's parameter differs from it only in case, the setter can assign it without "this.".
     */
    @SerializedName("IsNewCustomer")
    private String IsNewCustomer;
    @SerializedName("willSubscriptionExpire")
    private String willSubscriptionExpire;
    @SerializedName("isCenterActive")
    private String isCenterActive;
    @SerializedName("IsSubscribed")
    private String isSubscribed;



    public String getIsCenterActive() {
        return isCenterActive;
    }

    public String getIsCustomerBlocked() {
        return isCustomerBlocked;
    }

    public String getIsNewCustomer() {
        return IsNewCustomer;
    }

    public String getIsPersonalized() {
        return isPersonalized;
    }

    public String getIsSubscribed() {
        return isSubscribed;
    }

    public String getIsYDmembership() {
        return isYDmembership;
    }

    public String getWillSubscriptionExpire() {
        return willSubscriptionExpire;
    }

    public void setIsCenterActive(String isCenterActive) {
        this.isCenterActive = isCenterActive;
    }

    public void setIsCustomerBlocked(String isCustomerBlocked) {
        this.isCustomerBlocked = isCustomerBlocked;
    }

    public void setIsNewCustomer(String isNewCustomer) {
        IsNewCustomer = isNewCustomer;
    }

    public void setIsPersonalized(String isPersonalized) {
        this.isPersonalized = isPersonalized;
    }

    public void setIsSubscribed(String isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public void setIsYDmembership(String isYDmembership) {
        this.isYDmembership = isYDmembership;
    }

    public void setWillSubscriptionExpire(String willSubscriptionExpire) {
        this.willSubscriptionExpire = willSubscriptionExpire;
    }
}
