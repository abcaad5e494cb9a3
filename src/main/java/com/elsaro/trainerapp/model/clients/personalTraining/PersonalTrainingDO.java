/*
 * Gathers personal-training data from one JSON response: an IsPTActive value, an IsRequestedButton
 * value, a total amount earned, and lists of trainers, promotions, customer subscriptions and
 * overall totals, each element typed by its own model class. Gson fills every field through its
 * annotated key.
 */
package com.elsaro.trainerapp.model.clients.personalTraining;

import com.google.gson.annotations.SerializedName;
import com.elsaro.trainerapp.model.fitnesscenter.PromotionalDO;

import java.io.Serializable;
import java.util.List;

public class PersonalTrainingDO implements Serializable {

    /**
     * isPTActive has no default and is null when absent, while isRequestedButton and
     * totalAmtEarned start as "" and so stay "" when their keys are missing.
     */
    @SerializedName("IsPTActive")
    private String isPTActive;
    /**
     * All four lists start null; an absent key leaves null rather than an empty list, so callers
     * iterating them need a null check.
     */
    @SerializedName("TrainersList")
    private List<LiveTrainerDO> trainersList = null;
    @SerializedName("Promotions")
    private List<PromotionalDO> promotions = null;
    @SerializedName("IsRequestedButton")
    private String isRequestedButton="";
    @SerializedName("TotalAmountEarned")
    private String totalAmtEarned="";
    /**
     * The Java name pTCustomerSubscriptionDOS differs from the key PTCustomerSubscriptions; Gson
     * reads the annotation, so the field name can change without affecting parsing.
     */
    @SerializedName("PTCustomerSubscriptions")
    private List<PTCustomerSubscriptions> pTCustomerSubscriptionDOS = null;
    @SerializedName("OverAllStats")
    private List<OverAllStat> overAllStats = null;

    public String getIsPTActive() {
        return isPTActive;
    }

    public String getIsRequestedButton() {
        return isRequestedButton;
    }

    public List<OverAllStat> getOverAllStats() {
        return overAllStats;
    }

    /**
     * Two getter names and two setter names reach this same field. Gson works on fields directly,
     * so neither pair affects JSON mapping, and a list set through one pair is seen through the
     * other.
     */
    public List<PTCustomerSubscriptions> getPTCustomerSubscriptions() {
        return pTCustomerSubscriptionDOS;
    }

    public List<PromotionalDO> getPromotions() {
        return promotions;
    }

    public String getTotalAmtEarned() {
        return totalAmtEarned;
    }

    public List<LiveTrainerDO> getTrainersList() {
        return trainersList;
    }

    public List<PTCustomerSubscriptions> getpTCustomerSubscriptionDOS() {
        return pTCustomerSubscriptionDOS;
    }

    public void setIsPTActive(String isPTActive) {
        this.isPTActive = isPTActive;
    }

    public void setIsRequestedButton(String isRequestedButton) {
        this.isRequestedButton = isRequestedButton;
    }

    public void setOverAllStats(List<OverAllStat> overAllStats) {
        this.overAllStats = overAllStats;
    }

    public void setPTCustomerSubscriptions(List<PTCustomerSubscriptions> pTCustomerSubscriptionDOS) {
        this.pTCustomerSubscriptionDOS = pTCustomerSubscriptionDOS;
    }

    public void setPromotions(List<PromotionalDO> promotions) {
        this.promotions = promotions;
    }

    public void setTotalAmtEarned(String totalAmtEarned) {
        this.totalAmtEarned = totalAmtEarned;
    }

    public void setTrainersList(List<LiveTrainerDO> trainersList) {
        this.trainersList = trainersList;
    }

    public void setpTCustomerSubscriptionDOS(List<PTCustomerSubscriptions> pTCustomerSubscriptionDOS) {
        this.pTCustomerSubscriptionDOS = pTCustomerSubscriptionDOS;
    }
}
