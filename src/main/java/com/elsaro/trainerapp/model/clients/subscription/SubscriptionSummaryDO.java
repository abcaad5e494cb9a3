/*
 * Summarises one subscription plan as Gson reads it: plan and trainer details, period and dates,
 * payment and display status, several price fields, coupon results, payment gateway and currency,
 * a payment-enabled flag, and the installment list. Every scalar field is a String and the class
 * computes nothing. Each price arrives under its own key and is returned exactly as received. Only
 * isPaymentEnabled, pgName and the currency fields have initialisers, so any other missing key
 * leaves null.
 */
package com.elsaro.trainerapp.model.clients.subscription;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionSummaryDO {

    @SerializedName("MembershipPlanId")
    private String membershipPlanId;
    @SerializedName("TrainerName")
    private String trainerName;
    @SerializedName("TrainerId")
    private String trainerId;
    @SerializedName("TrainerProfilePic")
    private String trainerProfilePic;
    @SerializedName("PlanName")
    private String planName;
    @SerializedName("PlanPrice")
    private String planPrice;
    /**
     * NoOfSession has no default here, unlike FCCustomerSubscriptionDO, which starts it as "". An
     * absent key therefore gives null in this class.
     */
    @SerializedName("NoOfSession")
    private String noOfSession;
    @SerializedName("Category")
    private String category;
    @SerializedName("PlanPeriodLength")
    private String planPeriodLength;
    @SerializedName("PlanPeriodUnits")
    private String planPeriodUnits;
    /**
     * StartDate and EndDate are raw strings with no format imposed here, so parsing and comparing
     * them is up to callers.
     */
    @SerializedName("StartDate")
    private String startDate;
    @SerializedName("EndDate")
    private String endDate;
    @SerializedName("PaymentStatus")
    private String paymentStatus;
    @SerializedName("DisplayPaymentStatus")
    private String displayPaymentStatus;
    @SerializedName("DisplayStatus")
    private String displayStatus;
    /**
     * The four price strings starting here, together with CouponDiscountPrice, are independent. No
     * setter updates one when another changes, so after setBillPrice the payable price still holds
     * its earlier value.
     */
    @SerializedName("BillPrice")
    private String billPrice;
    @SerializedName("DiscountedPrice")
    private String discountedPrice;
    @SerializedName("NewBillPrice")
    private String newBillPrice;
    @SerializedName("PayablePrice")
    private String payablePrice;
    /**
     * Held as text rather than a boolean, and null when absent. Put the literal first, as in
     * "1".equals(getCouponIsValid()), which returns false for null; getCouponIsValid().equals("1")
     * would throw a NullPointerException instead.
     */
    @SerializedName("CouponIsValid")
    private String couponIsValid;
    @SerializedName("CouponText")
    private String couponText;
    @SerializedName("CouponCodeApplied")
    private String couponCodeApplied;
    @SerializedName("CouponDiscountPrice")
    private String couponDiscountPrice;
    /**
     * The field is capitalised, matching AddSubscriptionDO; setGatewayKey assigns it without this.
     * because the parameter name differs in case.
     */
    @SerializedName("GatewayKey")
    private String GatewayKey;
    /**
     * Defaults to "1" rather than null, so a response without "IsPaymentEnabled" leaves "1". A
     * JSON value or setIsPaymentEnabled replaces it.
     */
    @SerializedName("IsPaymentEnabled")
    private String isPaymentEnabled = "1";
    /**
     * Null, not an empty list, when "Installments" is absent. Gson uses the List's generic type,
     * so each element becomes a SubscriptionInstallmentDO with its own "" gateway and currency
     * defaults.
     */
    @SerializedName("Installments")
    private List<SubscriptionInstallmentDO> installments = null;
    @SerializedName("PGName")
    private String pgName = "";
    @SerializedName("CurrencyStd")
    private String currencyStd = "";
    @SerializedName("CurrencyUnicode")
    private String currencyUnicode = "";

    public String getTrainerProfilePic() {
        return trainerProfilePic;
    }

    public void setTrainerProfilePic(String trainerProfilePic) {
        this.trainerProfilePic = trainerProfilePic;
    }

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

    public String getMembershipPlanId() {
        return membershipPlanId;
    }

    public void setMembershipPlanId(String membershipPlanId) {
        this.membershipPlanId = membershipPlanId;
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

    public String getNoOfSession() {
        return noOfSession;
    }

    public void setNoOfSession(String noOfSession) {
        this.noOfSession = noOfSession;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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

    public String getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    public String getBillPrice() {
        return billPrice;
    }

    public void setBillPrice(String billPrice) {
        this.billPrice = billPrice;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public String getNewBillPrice() {
        return newBillPrice;
    }

    public void setNewBillPrice(String newBillPrice) {
        this.newBillPrice = newBillPrice;
    }

    public String getPayablePrice() {
        return payablePrice;
    }

    public void setPayablePrice(String payablePrice) {
        this.payablePrice = payablePrice;
    }

    public String getCouponIsValid() {
        return couponIsValid;
    }

    public void setCouponIsValid(String couponIsValid) {
        this.couponIsValid = couponIsValid;
    }

    public String getCouponText() {
        return couponText;
    }

    public void setCouponText(String couponText) {
        this.couponText = couponText;
    }

    public String getCouponCodeApplied() {
        return couponCodeApplied;
    }

    public void setCouponCodeApplied(String couponCodeApplied) {
        this.couponCodeApplied = couponCodeApplied;
    }

    public String getCouponDiscountPrice() {
        return couponDiscountPrice;
    }

    public void setCouponDiscountPrice(String couponDiscountPrice) {
        this.couponDiscountPrice = couponDiscountPrice;
    }

    public String getGatewayKey() {
        return GatewayKey;
    }

    public void setGatewayKey(String gatewayKey) {
        GatewayKey = gatewayKey;
    }

    public String getIsPaymentEnabled() {
        return isPaymentEnabled;
    }

    public void setIsPaymentEnabled(String isPaymentEnabled) {
        this.isPaymentEnabled = isPaymentEnabled;
    }

    public List<SubscriptionInstallmentDO> getInstallments() {
        return installments;
    }

    public void setInstallments(List<SubscriptionInstallmentDO> installments) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show through
        // getInstallments.
        this.installments = installments;
    }

}
