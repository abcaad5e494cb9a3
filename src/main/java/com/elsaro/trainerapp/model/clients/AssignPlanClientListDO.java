/*
 * Carries the result of a client listing parsed by Gson: the ClientList key fills a list of
 * ClientList entries, and TotalClient fills a count held as a String. Each entry keeps one
 * customer's names, identifiers, goal, level, membership and check-in status, active flag, picture
 * and personal-training subscription count, all as Strings. Getters and setters only read and
 * replace fields, so any conversion or validation is left to the caller.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssignPlanClientListDO {

    /**
     * Null until set or parsed, so a response without ClientList makes getClientList return null.
     */
    @SerializedName("ClientList")
    private List<ClientList> clientList = null;


    /**
     * Has no initializer, so it reads null when the TotalClient key is absent, and it must be
     * parsed before use as a number.
     */
    @SerializedName("TotalClient")
    private String totalClient;


    public List<ClientList> getClientList() {
        return clientList;
    }

    public String getTotalClient() {
        return totalClient;
    }
    public void setClientList(List<ClientList> clientList) {
        this.clientList = clientList;
    }

    public void setTotalClient(String totalClient) {
        this.totalClient = totalClient;
    }

    /**
     * Non-static inner class: constructing one directly needs an enclosing AssignPlanClientListDO,
     * written as outer.new ClientList().
     */
    public class ClientList {

        @SerializedName("CustomerFirstName")
        private  String customerFirstName;

        @SerializedName("CustomerGoal")
        private  String customerGoal;

        @SerializedName("CustomerId")
        private  String customerId;

        @SerializedName("CustomerLastName")
        private  String customerLastName;

        @SerializedName("CustomerLevel")
        private  String customerLevel;

        @SerializedName("CustomerMembershipStatus")
        private  String customerMembershipStatus;

        @SerializedName("CustomerProfilePic")
        private  String customerProfilePic;

        @SerializedName("CustomerUserId")
        private  String customerUserId;

        /**
         * IsActive and IsCheckedIn arrive as Strings rather than booleans, so a caller comparing
         * them must match the exact text in the response; nothing here converts them.
         */
        @SerializedName("IsActive")
        private  String isActive;

        @SerializedName("IsCheckedIn")
        private  String isCheckedIn;

        /**
         * The only entry field with a default: an instance built with its constructor returns ""
         * here, while every other entry field returns null until set.
         */
        @SerializedName("PTSubscriptionCount")
        private String pTSubscriptionCount = "";

        public String getCustomerFirstName() {
            return customerFirstName;
        }

        public String getCustomerGoal() {
            return customerGoal;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerLastName() {
            return customerLastName;
        }

        public String getCustomerLevel() {
            return customerLevel;
        }

        public String getCustomerMembershipStatus() {
            return customerMembershipStatus;
        }

        public String getCustomerProfilePic() {
            return customerProfilePic;
        }

        public String getCustomerUserId() {
            return customerUserId;
        }

        public String getIsActive() {
            return isActive;
        }

        public String getIsCheckedIn() {
            return isCheckedIn;
        }

        /**
         * Accessor names follow the field spelling pTSubscriptionCount, giving
         * getpTSubscriptionCount and setpTSubscriptionCount rather than the usual capitalised
         * form.
         */
        public String getpTSubscriptionCount() {
            return pTSubscriptionCount;
        }

        public void setCustomerFirstName(String customerFirstName) {
            this.customerFirstName = customerFirstName;
        }

        public void setCustomerGoal(String customerGoal) {
            this.customerGoal = customerGoal;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setCustomerLastName(String customerLastName) {
            this.customerLastName = customerLastName;
        }

        public void setCustomerLevel(String customerLevel) {
            this.customerLevel = customerLevel;
        }

        public void setCustomerMembershipStatus(String customerMembershipStatus) {
            this.customerMembershipStatus = customerMembershipStatus;
        }

        public void setCustomerProfilePic(String customerProfilePic) {
            this.customerProfilePic = customerProfilePic;
        }

        public void setCustomerUserId(String customerUserId) {
            this.customerUserId = customerUserId;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public void setIsCheckedIn(String isCheckedIn) {
            this.isCheckedIn = isCheckedIn;
        }

        public void setpTSubscriptionCount(String pTSubscriptionCount) {
            this.pTSubscriptionCount = pTSubscriptionCount;
        }

    }
}
