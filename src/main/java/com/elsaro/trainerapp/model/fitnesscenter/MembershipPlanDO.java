/*
 * Holds one plan record that Gson reads from JSON. Each field is bound to a capitalised key
 * through @SerializedName, so the Java field names can change freely but the annotation strings
 * must match the JSON keys exactly, case included. Every value is kept as a String, prices and
 * counts included, so any arithmetic or date handling happens in callers after parsing. The
 * getters and setters only read and write fields; nothing is validated or converted here.
 */
package com.elsaro.trainerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class MembershipPlanDO {

    @SerializedName("Category")
    private String category;
    /**
     * Gson builds instances through the implicit no-argument constructor, so these empty-string
     * defaults survive when a key is absent from the JSON; a key sent as explicit null still
     * overwrites them with null.
     */
    @SerializedName("CurrencyStd")
    private String currencyStd = "";
    @SerializedName("CurrencyUnicode")
    private String currencyUnicode = "";
    @SerializedName("DiscountPrice")
    private String discountPrice;
    @SerializedName("FixedExpiryDate")
    private String fixedExpiryDate;
    @SerializedName("GstText")
    private String gstText;
    @SerializedName("MembershipPlanId")
    private String membershipPlanId;
    @SerializedName("NoOfMemberships")
    private String noOfMemberships;
    /**
     * The JSON key is spelled with a capital P and L and the field name mirrors it. The accessor
     * pairs getPLanDescription/setPLanDescription and getpLanDescription/setpLanDescription both
     * reach this same field.
     */
    @SerializedName("PLanDescription")
    private String pLanDescription;
    @SerializedName("PGName")
    private String pgName = "";
    @SerializedName("PlanImage")
    private String planImage = "";
    @SerializedName("PlanName")
    private String planName;
    /**
     * Length and units are two separate strings, so a plan period only has meaning when both are
     * read together, and any computation from them is left to the caller.
     */
    @SerializedName("PlanPeriodLength")
    private String planPeriodLength;
    @SerializedName("PlanPeriodUnits")
    private String planPeriodUnits;
    /**
     * Prices are plain strings, so a value such as "1499.00" must be parsed before PlanPrice,
     * DiscountPrice, RenewalPrice or TotalPrice are compared; no relation between them is enforced
     * here.
     */
    @SerializedName("PlanPrice")
    private String planPrice;
    @SerializedName("PlanTermsConditions")
    private String planTermsConditions;
    /**
     * The start and end of the purchase period are unparsed strings in whatever format the JSON
     * carries, so comparing or ordering them requires parsing in the caller.
     */
    @SerializedName("PurchasePeriodEndDate")
    private String purchasePeriodEndDate;
    @SerializedName("PurchasePeriodStartDate")
    private String purchasePeriodStartDate;
    @SerializedName("RenewalPrice")
    private String renewalPrice;
    @SerializedName("TotalPrice")
    private String totalPrice;

    public String getCategory() {
        return category;
    }

    public String getCurrencyStd() {
        return currencyStd;
    }

    public String getCurrencyUnicode() {
        return currencyUnicode;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getFixedExpiryDate() {
        return fixedExpiryDate;
    }

    public String getGstText() {
        return gstText;
    }

    public String getMembershipPlanId() {
        return membershipPlanId;
    }

    public String getNoOfMemberships() {
        return noOfMemberships;
    }

    public String getPLanDescription() {
        return pLanDescription;
    }

    public String getPgName() {
        return pgName;
    }

    public String getPlanImage() {
        return planImage;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanPeriodLength() {
        return planPeriodLength;
    }

    public String getPlanPeriodUnits() {
        return planPeriodUnits;
    }

    public String getPlanPrice() {
        return planPrice;
    }

    public String getPlanTermsConditions() {
        return planTermsConditions;
    }

    public String getPurchasePeriodEndDate() {
        return purchasePeriodEndDate;
    }

    public String getPurchasePeriodStartDate() {
        return purchasePeriodStartDate;
    }

    public String getRenewalPrice() {
        return renewalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * A second accessor for pLanDescription, equivalent to getPLanDescription; both return the
     * same field value.
     */
    public String getpLanDescription() {
        return pLanDescription;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCurrencyStd(String currencyStd) {
        this.currencyStd = currencyStd;
    }

    public void setCurrencyUnicode(String currencyUnicode) {
        this.currencyUnicode = currencyUnicode;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setFixedExpiryDate(String fixedExpiryDate) {
        this.fixedExpiryDate = fixedExpiryDate;
    }

    public void setGstText(String gstText) {
        this.gstText = gstText;
    }

    public void setMembershipPlanId(String membershipPlanId) {
        this.membershipPlanId = membershipPlanId;
    }

    public void setNoOfMemberships(String noOfMemberships) {
        this.noOfMemberships = noOfMemberships;
    }

    public void setPLanDescription(String pLanDescription) {
        this.pLanDescription = pLanDescription;
    }

    public void setPgName(String pgName) {
        this.pgName = pgName;
    }

    public void setPlanImage(String planImage) {
        this.planImage = planImage;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanPeriodLength(String planPeriodLength) {
        this.planPeriodLength = planPeriodLength;
    }

    public void setPlanPeriodUnits(String planPeriodUnits) {
        this.planPeriodUnits = planPeriodUnits;
    }

    public void setPlanPrice(String planPrice) {
        this.planPrice = planPrice;
    }

    public void setPlanTermsConditions(String planTermsConditions) {
        this.planTermsConditions = planTermsConditions;
    }

    public void setPurchasePeriodEndDate(String purchasePeriodEndDate) {
        this.purchasePeriodEndDate = purchasePeriodEndDate;
    }

    public void setPurchasePeriodStartDate(String purchasePeriodStartDate) {
        this.purchasePeriodStartDate = purchasePeriodStartDate;
    }

    public void setRenewalPrice(String renewalPrice) {
        this.renewalPrice = renewalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Writes the same field as setPLanDescription, so a later call to either one overwrites the
     * other.
     */
    public void setpLanDescription(String pLanDescription) {
        this.pLanDescription = pLanDescription;
    }
}
