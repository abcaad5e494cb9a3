/*
 * Represents one entry of a payment history as Gson reads it: the subscription and plan it belongs
 * to, the plan period, what was paid and when, what was expected, the next installment, and a
 * transaction id. Several fields use shorter Java names than their JSON keys, so the annotations,
 * not the names, decide which key fills which field. Instances are collected in the list held by
 * PaymentHistoryDO.
 */
package com.elsaro.trainerapp.model.clients.personalTraining;

import com.google.gson.annotations.SerializedName;

public class PaymentHistory {

    /**
     * Only pgName and the two currency fields start as ""; every other field has no default and is
     * null whenever its key is absent.
     */
    @SerializedName("EndDate")
    private String endDate;
    /**
     * Filled from ExpectedPaymentAmount, but the accessors keep the short name expaymentAmount, so
     * searching the code for the JSON key will not find getExpaymentAmount.
     */
    @SerializedName("ExpectedPaymentAmount")
    private String expaymentAmount;
    /**
     * Filled from ExpectedPaymentDate in the same way, through the short accessor names
     * getExpaymentDate and setExpaymentDate.
     */
    @SerializedName("ExpectedPaymentDate")
    private String expaymentDate;
    @SerializedName("PGName")
    private String pgName="";
    /**
     * The JSON key includes a trailing period, and Gson matches keys exactly, so a response
     * sending InstallmentNo without the period would leave installmentNo null.
     */
    @SerializedName("InstallmentNo.")
    private String installmentNo;
    @SerializedName("MembershipPlanId")
    private String membershipPlanId;
    @SerializedName("MembershipPlanName")
    private String membershipPlanName;
    /**
     * nextDueDate is filled from NextInstallmentDate, and nxtBalanceAmt below from
     * NextInstallmentAmount. Renaming these Java fields keeps the mapping, but editing the
     * annotation strings changes which key each one reads.
     */
    @SerializedName("NextInstallmentDate")
    private String nextDueDate;
    @SerializedName("NextInstallmentAmount")
    private String nxtBalanceAmt;
    /**
     * PaymentAmount, ExpectedPaymentAmount, NextInstallmentAmount and Price are separate strings;
     * nothing here derives one from another or parses them.
     */
    @SerializedName("PaymentAmount")
    private String paymentAmount;
    @SerializedName("PaymentDate")
    private String paymentDate;
    @SerializedName("PaymentScheduleDate")
    private String paymentScheduleDate;
    @SerializedName("PaymentStatus")
    private String paymentStatus;
    @SerializedName("PlanPeriodLength")
    private String planPeriodLength;
    @SerializedName("PlanPeriodUnits")
    private String planPeriodUnits;
    @SerializedName("Price")
    private String price;
    @SerializedName("StartDate")
    private String startDate;
    @SerializedName("SubscriptionId")
    private String subscriptionId;
    @SerializedName("TransactionId")
    private String transactionId;
    /**
     * These currency keys match those in OverAllStat and PTCustomerSubscriptions, so one server
     * naming fills each class.
     */
    @SerializedName("CurrencyStd")
    private String currencyStd="";
    @SerializedName("CurrencyUnicode")
    private String currencyUnicode="";

    /**
     * Accessors pass values straight through. A setter given null stores null, even for fields
     * whose default is "".
     */
    public String getCurrencyStd() {
        return currencyStd;
    }

    public String getCurrencyUnicode() {
        return currencyUnicode;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExpaymentAmount() {
        return expaymentAmount;
    }

    public String getExpaymentDate() {
        return expaymentDate;
    }

    public String getInstallmentNo() {
        return installmentNo;
    }

    public String getMembershipPlanId() {
        return membershipPlanId;
    }

    public String getMembershipPlanName() {
        return membershipPlanName;
    }

    public String getNextDueDate() {
        return nextDueDate;
    }

    public String getNxtBalanceAmt() {
        return nxtBalanceAmt;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentScheduleDate() {
        return paymentScheduleDate;
    }

    public String getPaymentStatus() {
        return paymentStatus;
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

    public String getPrice() {
        return price;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setCurrencyStd(String currencyStd) {
        this.currencyStd = currencyStd;
    }

    public void setCurrencyUnicode(String currencyUnicode) {
        this.currencyUnicode = currencyUnicode;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExpaymentAmount(String expaymentAmount) {
        this.expaymentAmount = expaymentAmount;
    }

    public void setExpaymentDate(String expaymentDate) {
        this.expaymentDate = expaymentDate;
    }

    public void setInstallmentNo(String installmentNo) {
        this.installmentNo = installmentNo;
    }

    public void setMembershipPlanId(String membershipPlanId) {
        this.membershipPlanId = membershipPlanId;
    }

    public void setMembershipPlanName(String membershipPlanName) {
        this.membershipPlanName = membershipPlanName;
    }

    public void setNextDueDate(String nextDueDate) {
        this.nextDueDate = nextDueDate;
    }

    public void setNxtBalanceAmt(String nxtBalanceAmt) {
        this.nxtBalanceAmt = nxtBalanceAmt;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentScheduleDate(String paymentScheduleDate) {
        this.paymentScheduleDate = paymentScheduleDate;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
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

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
