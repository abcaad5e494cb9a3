/*
 * Holds one installment of a subscription's payment: its transaction identifiers, price, payment
 * date and status, schedule text, gateway name and currency. SubscriptionSummaryDO declares its
 * "Installments" array as a list of this type, so Gson creates one instance per array element.
 * Every field is a String. The gateway and currency fields default to "" and the rest to null when
 * their keys are absent.
 */
package com.elsaro.trainerapp.model.clients.subscription;

import com.google.gson.annotations.SerializedName;

public class SubscriptionInstallmentDO {

    /**
     * The JSON key "InstallmentTranxId" is read into transactionId, the same mapping
     * AddSubscriptionDO uses for this key.
     */
    @SerializedName("InstallmentTranxId")
    private String transactionId;
    @SerializedName("SubscriptionId")
    private String subscriptionId;
    @SerializedName("InstallmentPrice")
    private String installmentPrice;
    @SerializedName("PaymentDate")
    private String paymentDate;
    @SerializedName("PaymentStatus")
    private String paymentStatus;
    @SerializedName("TransactionNo")
    private String transactionNo;
    /**
     * Read as a single String, so the JSON must send a string, number or boolean here. An array or
     * object makes Gson throw a JsonSyntaxException.
     */
    @SerializedName("SchedulePayments")
    private String schedulePayments;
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


    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getInstallmentPrice() {
        return installmentPrice;
    }

    public void setInstallmentPrice(String installmentPrice) {
        this.installmentPrice = installmentPrice;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getSchedulePayments() {
        return schedulePayments;
    }

    public void setSchedulePayments(String schedulePayments) {
        this.schedulePayments = schedulePayments;
    }

}
