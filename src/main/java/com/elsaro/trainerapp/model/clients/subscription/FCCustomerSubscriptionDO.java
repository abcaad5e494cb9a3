/*
 * Describes one subscription held by a customer, as Gson reads it. It covers the plan and
 * category, trainer, session count, plan period, payment and overall status, total price, payment
 * gateway name and currency. Every field is a String, so numbers and dates arrive unparsed, and
 * the class does no conversion or checking. Fields initialised to "" keep that value when their
 * key is absent; every other field is left null, so the dates, plan, category, status and price
 * fields need null checks.
 */
package com.elsaro.trainerapp.model.clients.subscription;

import com.google.gson.annotations.SerializedName;

public class FCCustomerSubscriptionDO {

    /**
     * Starts as "", so a record without a "SubscriptionId" key yields an empty id rather than
     * null. Callers testing for a missing id need an isEmpty check, not just a null check.
     */
    @SerializedName("SubscriptionId")
    private String subscriptionId = "";
    @SerializedName("StartDate")
    private String startDate;
    @SerializedName("EndDate")
    private String endDate;
    @SerializedName("MembershipPlanId")
    private String membershipPlanId;
    @SerializedName("MembershipPlanName")
    private String membershipPlanName;
    @SerializedName("Category")
    private String category;
    @SerializedName("CategoryId")
    private String categoryId;
    @SerializedName("TrainerName")
    private String trainerName = "";
    @SerializedName("TrainerId")
    private String trainerId = "";
    @SerializedName("TrainerProfilePic")
    private String trainerProfilePic = "";
    /**
     * The session count is a String that defaults to "", so Integer.parseInt fails on it with a
     * NumberFormatException when the key is missing.
     */
    @SerializedName("NoOfSession")
    private String noOfSession = "";
    /**
     * The field and its accessors drop "Length" from the key: getPlanPeriod returns the value of
     * "PlanPeriodLength". In the same way, getPlanPeriodUnit returns "PlanPeriodUnits".
     */
    @SerializedName("PlanPeriodLength")
    private String planPeriod;
    @SerializedName("PlanPeriodUnits")
    private String planPeriodUnit;
    /**
     * PaymentStatus and DisplayPaymentStatus are separate keys, as are Status and DisplayStatus
     * below. This class never derives one from the other, so each holds exactly what the JSON
     * sent.
     */
    @SerializedName("PaymentStatus")
    private String paymentStatus;
    @SerializedName("DisplayPaymentStatus")
    private String displayPaymentStatus;
    @SerializedName("Status")
    private String status;
    @SerializedName("DisplayStatus")
    private String displayStatus;
    /**
     * A String, so any arithmetic needs parsing first. A missing key leaves it null, and
     * Double.parseDouble would throw on null.
     */
    @SerializedName("TotalPrice")
    private String totalPrice;
    @SerializedName("PGName")
    private String pgName = "";
    @SerializedName("CurrencyStd")
    private String currencyStd = "";
    @SerializedName("CurrencyUnicode")
    private String currencyUnicode = "";


    public String getCurrencyStd() {
        return currencyStd;
    }

    public void setCurrencyStd(String currencyStd) {
        this.currencyStd = currencyStd;
    }

    public String getCurrencyUnicode() {
        return currencyUnicode;
    }

    public void setCurrencyUnicode(String currencyUnicode) {
        this.currencyUnicode = currencyUnicode;
    }


    public String getPgName() {
        return pgName;
    }

    public void setPgName(String pgName) {
        this.pgName = pgName;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getMembershipPlanId() {
        return membershipPlanId;
    }

    public void setMembershipPlanId(String membershipPlanId) {
        this.membershipPlanId = membershipPlanId;
    }

    public String getMembershipPlanName() {
        return membershipPlanName;
    }

    public void setMembershipPlanName(String membershipPlanName) {
        this.membershipPlanName = membershipPlanName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public String getNoOfSession() {
        return noOfSession;
    }

    public void setNoOfSession(String noOfSession) {
        this.noOfSession = noOfSession;
    }

    public String getPlanPeriod() {
        return planPeriod;
    }

    public void setPlanPeriod(String planPeriod) {
        this.planPeriod = planPeriod;
    }

    public String getPlanPeriodUnit() {
        return planPeriodUnit;
    }

    public void setPlanPeriodUnit(String planPeriodUnit) {
        this.planPeriodUnit = planPeriodUnit;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getDisplayPaymentStatus() {
        return displayPaymentStatus;
    }

    public void setDisplayPaymentStatus(String displayPaymentStatus) {
        this.displayPaymentStatus = displayPaymentStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTrainerProfilePic() {
        return trainerProfilePic;
    }

    public void setTrainerProfilePic(String trainerProfilePic) {
        this.trainerProfilePic = trainerProfilePic;
    }
}
