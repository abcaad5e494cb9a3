/*
 * Holds one page of a gym's client list as parsed by Gson: the GymClient key fills a list of
 * per-customer entries, alongside the page number, the total count, a count under
 * AssignMemberPlanCount and a sort list whose element type is ClientsListDO.SortList. Every count
 * and number is kept as a String, so paging arithmetic needs parsing first. GymClient entries
 * carry the same customer fields as the entries of AssignPlanClientListDO plus a mobile number;
 * the getters and setters only read and replace fields.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClientGymListDO   {

    /**
     * Null until set or parsed, so a page without the GymClient key leaves getGymClient returning
     * null; the getter hands back the stored list itself.
     */
    @SerializedName("GymClient")
    public ArrayList<GymClient> gymClient = null;

    @SerializedName("AssignMemberPlanCount")
    public String assignMemberPlanCount;

    /**
     * PageNo and TotalCount are Strings with no default, so working out whether more pages remain
     * means parsing both, and a missing key leaves them null, which Integer.parseInt rejects with
     * NumberFormatException.
     */
    @SerializedName("PageNo")
    public String pageNo;


    /**
     * Reuses the SortList type nested in ClientsListDO instead of declaring its own, so a change
     * to that type changes what this key parses into. Unlike the other outer fields it is private,
     * so it is reached only through getSortList and setSortList.
     */
    @SerializedName("SortList")
    private List<ClientsListDO.SortList> sortList = null;


    @SerializedName("TotalCount")
    public String totalCount;

    public String getAssignMemberPlanCount() {
        return assignMemberPlanCount;
    }

    public ArrayList<GymClient> getGymClient() {
        return gymClient;
    }

    public String getPageNo() {
        return pageNo;
    }

    public List<ClientsListDO.SortList> getSortList() {
        return sortList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setAssignMemberPlanCount(String assignMemberPlanCount) {
        this.assignMemberPlanCount = assignMemberPlanCount;
    }

    public void setGymClient(ArrayList<GymClient> gymClient) {
        this.gymClient = gymClient;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setSortList(List<ClientsListDO.SortList> sortList) {
        this.sortList = sortList;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Non-static inner class, so building one outside Gson needs an enclosing ClientGymListDO
     * instance. Most of its fields are public and can be written directly, while IsCheckedIn,
     * CustomerMembershipStatus and PTSubscriptionCount are private and reachable only through
     * their accessors.
     */
    public class GymClient  {

        @SerializedName("CustomerFirstName")
        public String customerFirstName;

        @SerializedName("CustomerGoal")
        public String customerGoal;

        @SerializedName("CustomerId")
        public String customerId;

        @SerializedName("CustomerLastName")
        public String customerLastName;

        @SerializedName("CustomerLevel")
        public String customerLevel;

        @SerializedName("CustomerMobile")
        public String customerMobile;

        @SerializedName("CustomerProfilePic")
        public String customerProfilePic;

        @SerializedName("CustomerUserId")
        public String customerUserId;

        @SerializedName("IsActive")
        public String isActive;

        @SerializedName("IsCheckedIn")
        private String isCheckedIn;

        @SerializedName("CustomerMembershipStatus")
        private String customerMembershipStatus;

        /**
         * The only entry field with a default; every other entry field is null until set or
         * parsed.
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

        public String getCustomerMobile() {
            return customerMobile;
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

        public void setCustomerMobile(String customerMobile) {
            this.customerMobile = customerMobile;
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
