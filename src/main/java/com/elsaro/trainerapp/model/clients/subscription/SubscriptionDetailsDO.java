/*
 * Describes a membership plan as Gson reads it. It covers the name, price and renewal price,
 * number of memberships, category, purchase period start and end dates, plan period length and
 * units, a fixed expiry date, and descriptive and terms text. No field has an initialiser, so each
 * key missing from the JSON leaves its field null. Every value is a String, and the class only
 * stores and returns them, leaving date and price parsing to callers.
 */
package com.elsaro.trainerapp.model.clients.subscription;

import com.google.gson.annotations.SerializedName;

public class SubscriptionDetailsDO {

    @SerializedName("MembershipPlanId")
    private String membershipPlanId;
    @SerializedName("PlanName")
    private String planName;
    /**
     * PlanPrice and RenewalPrice are separate strings with no arithmetic linking them here. An
     * absent key leaves null, which number parsing would reject.
     */
    @SerializedName("PlanPrice")
    private String planPrice;
    @SerializedName("NoOfMemberships")
    private String noOfMemberships;
    @SerializedName("Category")
    private String category;
    @SerializedName("RenewalPrice")
    private String renewalPrice;
    @SerializedName("PurchasePeriodStartDate")
    private String purchasePeriodStartDate;
    @SerializedName("PurchasePeriodEndDate")
    private String purchasePeriodEndDate;
    @SerializedName("PlanPeriodLength")
    private String planPeriodLength;
    @SerializedName("PlanPeriodUnits")
    private String planPeriodUnits;
    @SerializedName("FixedExpiryDate")
    private String fixedExpiryDate;
    /**
     * Both "Description" and "PLanDescription" are read, each into its own field. Nothing here
     * merges them or prefers one, so a caller showing plan text must choose between them when both
     * are set.
     */
    @SerializedName("Description")
    private String description;
    /**
     * The key's capital L must stay as written, because Gson matches names case-sensitively; a
     * "PlanDescription" key would be skipped and this field left null. The accessors keep the same
     * spelling: getPLanDescription and setPLanDescription.
     */
    @SerializedName("PLanDescription")
    private String pLanDescription;
    /**
     * Follows the same pattern as the descriptions: "TermsAndCondition" and "PlanTermsConditions"
     * fill two independent fields.
     */
    @SerializedName("TermsAndCondition")
    private String termsAndCondition;
    @SerializedName("PlanTermsConditions")
    private String planTermsConditions;

    public String getMembershipPlanId() {
        return membershipPlanId;
    }

    public void setMembershipPlanId(String membershipPlanId) {
        this.membershipPlanId = membershipPlanId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanPrice() {
        return planPrice;
    }

    public void setPlanPrice(String planPrice) {
        this.planPrice = planPrice;
    }

    public String getNoOfMemberships() {
        return noOfMemberships;
    }

    public void setNoOfMemberships(String noOfMemberships) {
        this.noOfMemberships = noOfMemberships;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getRenewalPrice() {
        return renewalPrice;
    }

    public void setRenewalPrice(String renewalPrice) {
        this.renewalPrice = renewalPrice;
    }

    public String getPurchasePeriodStartDate() {
        return purchasePeriodStartDate;
    }

    public void setPurchasePeriodStartDate(String purchasePeriodStartDate) {
        this.purchasePeriodStartDate = purchasePeriodStartDate;
    }

    public String getPurchasePeriodEndDate() {
        return purchasePeriodEndDate;
    }

    public void setPurchasePeriodEndDate(String purchasePeriodEndDate) {
        this.purchasePeriodEndDate = purchasePeriodEndDate;
    }

    public String getPlanPeriodLength() {
        return planPeriodLength;
    }

    public void setPlanPeriodLength(String planPeriodLength) {
        this.planPeriodLength = planPeriodLength;
    }

    public String getPlanPeriodUnits() {
        return planPeriodUnits;
    }

    public void setPlanPeriodUnits(String planPeriodUnits) {
        this.planPeriodUnits = planPeriodUnits;
    }

    public String getFixedExpiryDate() {
        return fixedExpiryDate;
    }

    public void setFixedExpiryDate(String fixedExpiryDate) {
        this.fixedExpiryDate = fixedExpiryDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPLanDescription() {
        return pLanDescription;
    }

    public void setPLanDescription(String pLanDescription) {
        this.pLanDescription = pLanDescription;
    }

    public String getTermsAndCondition() {
        return termsAndCondition;
    }

    public void setTermsAndCondition(String termsAndCondition) {
        this.termsAndCondition = termsAndCondition;
    }

    public String getPlanTermsConditions() {
        return planTermsConditions;
    }

    public void setPlanTermsConditions(String planTermsConditions) {
        this.planTermsConditions = planTermsConditions;
    }

}
