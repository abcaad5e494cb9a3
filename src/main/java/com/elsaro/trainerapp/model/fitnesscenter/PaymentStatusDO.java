/*
 * Holds the seven string values Gson binds from a JSON object by their @SerializedName keys, among
 * them a payment status, a membership status and a transaction number. No field has a default, so
 * any key missing from the JSON leaves its field null, and callers must check for null before use.
 */
package com.elsaro.trainerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class PaymentStatusDO {

    /**
     * The key is FormURL in capitals. The Java field can be renamed safely, but the annotation
     * string must stay exactly as the JSON spells it.
     */
    @SerializedName("FormURL")
    private String formURL;
    @SerializedName("MembershipPlanId")
    private String membershipPlanId;
    @SerializedName("MembershipStatus")
    private String membershipStatus;
    @SerializedName("PaymentStatus")
    private String paymentStatus;
    @SerializedName("SubscriptionId")
    private String subscriptionId;
    @SerializedName("TrainerId")
    private String trainerId;
    @SerializedName("TransactionNo")
    private String transactionNo;

    public String getFormURL() {
        return formURL;
    }

    public String getMembershipPlanId() {
        return membershipPlanId;
    }

    public String getMembershipStatus() {
        return membershipStatus;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setFormURL(String formURL) {
        this.formURL = formURL;
    }

    public void setMembershipPlanId(String membershipPlanId) {
        this.membershipPlanId = membershipPlanId;
    }

    public void setMembershipStatus(String membershipStatus) {
        this.membershipStatus = membershipStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }
}
