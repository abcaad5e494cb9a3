/*
 * Wraps a payment history response: Gson fills a list of PaymentHistory entries, a list of
 * OverAllStat totals and a TotalCount string from the matching keys.
 */
package com.elsaro.trainerapp.model.clients.personalTraining;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentHistoryDO {

    /**
     * Both lists start null, so a response missing either key leaves its getter returning null,
     * not an empty list.
     */
    @SerializedName("PaymentHistory")
    private List<PaymentHistory> paymentHistory = null;

    @SerializedName("OverAllStats")
    private List<OverAllStat> overAllStats = null;

    /**
     * TotalCount is a string and no code here ties it to the size of either list.
     */
    @SerializedName("TotalCount")
    private String totalCount;

    public List<OverAllStat> getOverAllStats() {
        return overAllStats;
    }

    public List<PaymentHistory> getPaymentHistory() {
        return paymentHistory;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setOverAllStats(List<OverAllStat> overAllStats) {
        this.overAllStats = overAllStats;
    }

    public void setPaymentHistory(List<PaymentHistory> paymentHistory) {
        this.paymentHistory = paymentHistory;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
