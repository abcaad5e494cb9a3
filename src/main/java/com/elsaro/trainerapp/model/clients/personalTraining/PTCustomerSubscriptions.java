/*
 * Describes one customer subscription as Gson reads it from JSON: plan id and name, plan period,
 * session counts, payment amounts and dates, raw and display status text, and the assigned
 * trainer. Every field is a String with a non-null default, so a key the JSON leaves out keeps
 * that default instead of becoming null. The class implements Serializable, and since all its
 * fields are Strings, a whole instance can go through Java serialization.
 */
package com.elsaro.trainerapp.model.clients.personalTraining;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PTCustomerSubscriptions implements Serializable {

    /**
     * backLogSupport is the only field here whose default is "0" rather than "", so code reading
     * it gets "0" when the BackLogSupport key is missing.
     */
    @SerializedName("BackLogSupport")
    private String backLogSupport ="0";

    /**
     * These accessors sit beside their field, apart from the rest, but behave like every other
     * getter and setter below.
     */
    public String getBackLogSupport() { return backLogSupport; }

    public void setBackLogSupport(String backLogSupport) { this.backLogSupport = backLogSupport; }

    /**
     * Every remaining field starts as "", so a missing key gives "". Gson stores an explicit JSON
     * null as null for object fields, however, so readers may see either "" or null.
     */
    @SerializedName("BalanceDueDate")
    private String balanceDueDate = "";
    /**
     * Show and no-show values are held as text; any count must be parsed by the caller, and
     * nothing here checks that they are numeric.
     */
    @SerializedName("ClientNoShow")
    private String clientNoShow = "";
    @SerializedName("ClientShow")
    private String clientShow = "";
    /**
     * The currency pair uses the same keys as OverAllStat and PaymentHistory, so one server naming
     * fills all three classes.
     */
    @SerializedName("CurrencyStd")
    private String currencyStd = "";
    @SerializedName("CurrencyUnicode")
    private String currencyUnicode = "";
    /**
     * DisplayStatus and DisplayPaymentStatus come straight from their own keys. The class never
     * derives them from Status or PaymentStatus, so they agree only as far as the JSON does.
     */
    @SerializedName("DisplayPaymentStatus")
    private String displayPaymentStatus = "";
    @SerializedName("DisplayStatus")
    private String displayStatus = "";
    /**
     * Dates such as StartDate, EndDate, BalanceDueDate, LastPaidDate and PtRenewalDate are stored
     * as raw strings in whatever format arrives; nothing here parses, orders or compares them.
     */
    @SerializedName("EndDate")
    private String endDate = "";
    @SerializedName("LastPaidAmount")
    private String lastPaidAmount = "";
    @SerializedName("LastPaidDate")
    private String lastPaidDate = "";
    @SerializedName("MembershipPlanId")
    private String membershipPlanId = "";
    @SerializedName("MembershipPlanName")
    private String membershipPlanName = "";
    @SerializedName("PGName")
    private String pgName = "";
    @SerializedName("PaymentStatus")
    private String paymentStatus = "";
    /**
     * PendingDays, PendingSessions and TotalPTSessions are independent strings. No code here
     * computes pending sessions from the total, so a change to one does not update the others.
     */
    @SerializedName("PendingDays")
    private String pendingDays = "";
    @SerializedName("PendingSessions")
    private String pendingSessions = "";
    /**
     * Plan length and its units are separate strings; combining them into a duration is left to
     * callers.
     */
    @SerializedName("PlanPeriodLength")
    private String planPeriodLength = "";
    @SerializedName("PlanPeriodUnits")
    private String planPeriodUnits = "";
    /**
     * PtAmount, TotalAmount, TotalPendingAmount, TotalPrice and LastPaidAmount are unrelated
     * fields here; no sum or consistency check links them.
     */
    @SerializedName("PtAmount")
    private String ptAmount = "";
    @SerializedName("PtRenewalDate")
    private String ptRenewalDate = "";
    @SerializedName("StartDate")
    private String startDate = "";
    @SerializedName("Status")
    private String status = "";
    @SerializedName("SubscriptionId")
    private String subscriptionId = "";
    @SerializedName("TotalAmount")
    private String totalAmount = "";
    @SerializedName("TotalPTSessions")
    private String totalPTSessions = "";
    @SerializedName("TotalPendingAmount")
    private String totalPendingAmount = "";
    @SerializedName("TotalPrice")
    private String totalPrice = "";
    /**
     * The trainer fields reuse the keys that LiveTrainerDO maps, so the same JSON names fill both
     * classes.
     */
    @SerializedName("TrainerId")
    private String trainerId = "";
    @SerializedName("TrainerName")
    private String trainerName = "";
    @SerializedName("TrainerPhoneNo")
    private String trainerPhoneNo = "";
    @SerializedName("TrainerProfilePic")
    private String trainerProfilePic = "";

    /**
     * Getters return the stored value unchanged, with no trimming, formatting or fallback.
     */
    public String getBalanceDueDate() {
        return balanceDueDate;
    }

    public String getClientNoShow() {
        return clientNoShow;
    }

    public String getClientShow() {
        return clientShow;
    }

    public String getCurrencyStd() {
        return currencyStd;
    }

    public String getCurrencyUnicode() {
        return currencyUnicode;
    }

    public String getDisplayPaymentStatus() {
        return displayPaymentStatus;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getLastPaidAmount() {
        return lastPaidAmount;
    }

    public String getLastPaidDate() {
        return lastPaidDate;
    }

    public String getMembershipPlanId() {
        return membershipPlanId;
    }

    public String getMembershipPlanName() {
        return membershipPlanName;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPendingDays() {
        return pendingDays;
    }

    public String getPendingSessions() {
        return pendingSessions;
    }

    public String getPgName() {
        return pgName;
    }

    public String getPlanPeriodLength() {
        return planPeriodLength;
    }

    public String getPlanPeriodUnits() {
        return planPeriodUnits;
    }

    public String getPtAmount() {
        return ptAmount;
    }

    public String getPtRenewalDate() {
        return ptRenewalDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalPTSessions() {
        return totalPTSessions;
    }

    public String getTotalPendingAmount() {
        return totalPendingAmount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerPhoneNo() {
        return trainerPhoneNo;
    }

    public String getTrainerProfilePic() {
        return trainerProfilePic;
    }

    /**
     * Setters accept any value, including null, and overwrite the default, so after
     * setBalanceDueDate(null) the getter returns null rather than "".
     */
    public void setBalanceDueDate(String balanceDueDate) {
        this.balanceDueDate = balanceDueDate;
    }

    public void setClientNoShow(String clientNoShow) {
        this.clientNoShow = clientNoShow;
    }

    public void setClientShow(String clientShow) {
        this.clientShow = clientShow;
    }

    public void setCurrencyStd(String currencyStd) {
        this.currencyStd = currencyStd;
    }

    public void setCurrencyUnicode(String currencyUnicode) {
        this.currencyUnicode = currencyUnicode;
    }

    public void setDisplayPaymentStatus(String displayPaymentStatus) {
        this.displayPaymentStatus = displayPaymentStatus;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLastPaidAmount(String lastPaidAmount) {
        this.lastPaidAmount = lastPaidAmount;
    }

    public void setLastPaidDate(String lastPaidDate) {
        this.lastPaidDate = lastPaidDate;
    }

    public void setMembershipPlanId(String membershipPlanId) {
        this.membershipPlanId = membershipPlanId;
    }

    public void setMembershipPlanName(String membershipPlanName) {
        this.membershipPlanName = membershipPlanName;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPendingDays(String pendingDays) {
        this.pendingDays = pendingDays;
    }

    public void setPendingSessions(String pendingSessions) {
        this.pendingSessions = pendingSessions;
    }

    public void setPgName(String pgName) {
        this.pgName = pgName;
    }

    public void setPlanPeriodLength(String planPeriodLength) {
        this.planPeriodLength = planPeriodLength;
    }

    public void setPlanPeriodUnits(String planPeriodUnits) {
        this.planPeriodUnits = planPeriodUnits;
    }

    public void setPtAmount(String ptAmount) {
        this.ptAmount = ptAmount;
    }

    public void setPtRenewalDate(String ptRenewalDate) {
        this.ptRenewalDate = ptRenewalDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalPTSessions(String totalPTSessions) {
        this.totalPTSessions = totalPTSessions;
    }

    public void setTotalPendingAmount(String totalPendingAmount) {
        this.totalPendingAmount = totalPendingAmount;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerPhoneNo(String trainerPhoneNo) {
        this.trainerPhoneNo = trainerPhoneNo;
    }

    public void setTrainerProfilePic(String trainerProfilePic) {
        this.trainerProfilePic = trainerProfilePic;
    }
}
