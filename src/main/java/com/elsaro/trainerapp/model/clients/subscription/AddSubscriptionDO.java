/*
 * Carries one subscription payment record between Gson and the app. It holds the subscription and
 * installment identifiers, start and end dates, price, transaction number, gateway, currency and
 * receipt details. Every field is a String, and the getters and setters only read and write
 * fields. The currency, gateway and receipt fields stay "" rather than null when their keys are
 * absent, while the identifiers, dates and price stay null. When Gson serializes this class, the
 * annotation names become the keys, and Gson's default settings skip null fields but write the ""
 * defaults.
 */
package com.elsaro.trainerapp.model.clients.subscription;

import com.google.gson.annotations.SerializedName;

public class AddSubscriptionDO {

    /**
     * The field name and the key differ: Java calls it transactionId while the JSON key is
     * "InstallmentTranxId". Only the annotation controls the name on the wire, so renaming the
     * field does not change the JSON.
     */
    @SerializedName("InstallmentTranxId")
    private String transactionId;
    @SerializedName("SubscriptionId")
    private String subscriptionId;
    @SerializedName("StartDate")
    private String startDate;
    @SerializedName("EndDate")
    private String endDate;
    @SerializedName("Price")
    private String price;
    @SerializedName("TransactionNo")
    private String transactionNo;
    /**
     * Capitalised like a type name; setGatewayKey still reaches it because its parameter name
     * differs in case.
     */
    @SerializedName("GatewayKey")
    private String GatewayKey = "";
    @SerializedName("CurrencyName")
    private String currencyName = "";
    @SerializedName("CurrencyStd")
    private String currencyStd = "";
    @SerializedName("CurrencyUnicode")
    private String currencyUnicode = "";
    @SerializedName("GatewayName")
    private String gatewayName = "";
    @SerializedName("ReceiptLink")
    private String receiptLink = "";

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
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


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getGatewayKey() {
        return GatewayKey;
    }

    public void setGatewayKey(String gatewayKey) {
        // No this. prefix is needed here, because the parameter gatewayKey and the field
        // GatewayKey are different identifiers.
        GatewayKey = gatewayKey;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public String getReceiptLink() {
        return receiptLink;
    }

    public void setReceiptLink(String receiptLink) {
        this.receiptLink = receiptLink;
    }
}
