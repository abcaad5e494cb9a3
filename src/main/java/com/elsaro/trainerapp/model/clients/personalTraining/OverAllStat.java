/*
 * Carries one set of summary figures read by Gson from JSON: a total, a paid and a pending amount,
 * plus a PGName value and two currency fields. Lists of it are held by both PaymentHistoryDO and
 * PersonalTrainingDO, under the same OverAllStats key.
 */
package com.elsaro.trainerapp.model.clients.personalTraining;

import com.google.gson.annotations.SerializedName;

public class OverAllStat {
    /**
     * PGName and both currency fields start as empty strings, so a key absent from the JSON yields
     * "" for them, while the three amounts have no default and stay null.
     */
    @SerializedName("PGName")
    private String pgName="";
    @SerializedName("TotalAmount")
    private String totalAmount;
    @SerializedName("TotalPaidAmount")
    private String totalPaidAmount;
    @SerializedName("TotalPendingAmount")
    private String totalPendingAmount;
    @SerializedName("CurrencyStd")
    private String currencyStd="";
    @SerializedName("CurrencyUnicode")
    private String currencyUnicode="";

    public String getCurrencyStd() {
        return currencyStd;
    }

    public String getCurrencyUnicode() {
        return currencyUnicode;
    }

    public String getPgName() {
        return pgName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public String getTotalPendingAmount() {
        return totalPendingAmount;
    }

    public void setCurrencyStd(String currencyStd) {
        this.currencyStd = currencyStd;
    }

    public void setCurrencyUnicode(String currencyUnicode) {
        this.currencyUnicode = currencyUnicode;
    }

    public void setPgName(String pgName) {
        this.pgName = pgName;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalPaidAmount(String totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    public void setTotalPendingAmount(String totalPendingAmount) {
        this.totalPendingAmount = totalPendingAmount;
    }
}
