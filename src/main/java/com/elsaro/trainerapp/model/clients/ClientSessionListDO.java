/*
 * Holds a client's session history as parsed by Gson. It has a list of CustomerSessionLogList
 * entries, each describing one logged session with its category, customer identifiers, feedback,
 * centre and time. It also has a list of SessionLogID entries and remaining and total session
 * counts held as Strings. The outer class and both nested classes implement Serializable, so the
 * whole structure can go through Java serialization together. Getters return the stored lists
 * themselves, and setters replace fields without checks.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ClientSessionListDO  implements Serializable {

    /**
     * Both lists start as null, so a response missing either key makes that list's getter return
     * null.
     */
    @SerializedName("CustomerSessionLogList")
    public ArrayList<CustomerSessionLogList> customerSessionLogList = null;

    /**
     * The remaining and total counts are Strings, so deriving sessions used means parsing both
     * first: total "10" minus remaining "3" gives 7. A null value makes Integer.parseInt throw.
     */
    @SerializedName("RemainingSessionCount")
    public String remainingSessionCount;

    @SerializedName("SessionLogID")
    public ArrayList<SessionLogID> sessionLogID = null;

    @SerializedName("TotalSessionCount")
    public String totalSessionCount;

    public ArrayList<CustomerSessionLogList> getCustomerSessionLogList() {
        return customerSessionLogList;
    }

    public String getRemainingSessionCount() {
        return remainingSessionCount;
    }

    public ArrayList<SessionLogID> getSessionLogID() {
        return sessionLogID;
    }

    public String getTotalSessionCount() {
        return totalSessionCount;
    }

    public void setCustomerSessionLogList(ArrayList<CustomerSessionLogList> customerSessionLogList) {
        this.customerSessionLogList = customerSessionLogList;
    }

    public void setRemainingSessionCount(String remainingSessionCount) {
        this.remainingSessionCount = remainingSessionCount;
    }

    public void setSessionLogID(ArrayList<SessionLogID> sessionLogID) {
        this.sessionLogID = sessionLogID;
    }

    public void setTotalSessionCount(String totalSessionCount) {
        this.totalSessionCount = totalSessionCount;
    }

    /**
     * Non-static inner class: each instance holds a hidden reference to its enclosing
     * ClientSessionListDO, so serializing a SessionLogID also writes that enclosing object, which
     * is why the outer class must be Serializable too.
     */
    public class SessionLogID  implements Serializable {
        @SerializedName("SessionId")
        public String sessionId;
        @SerializedName("SessionTime")
        public String sessionTime;
        /**
         * Parsed from a TotalSessionCount key inside each SessionLogID object, separate from the
         * outer field with the same key name; the two are filled independently, and nothing here
         * keeps them equal.
         */
        @SerializedName("TotalSessionCount")
        public String totalSessionCount;

        public String getSessionId() {
            return sessionId;
        }

        public String getSessionTime() {
            return sessionTime;
        }

        public String getTotalSessionCount() {
            return totalSessionCount;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setSessionTime(String sessionTime) {
            this.sessionTime = sessionTime;
        }

        public void setTotalSessionCount(String totalSessionCount) {
            this.totalSessionCount = totalSessionCount;
        }
    }

    /**
     * Same inner-class rule as SessionLogID: creating one needs an enclosing instance, and
     * serializing one pulls that instance along.
     */
    public class CustomerSessionLogList  implements Serializable {

        @SerializedName("CategoryId")
        public String categoryId;

        @SerializedName("CategoryName")
        public String categoryName;

        @SerializedName("CustomerProfileId")
        public String customerProfileId;

        @SerializedName("CustomerUserId")
        public String customerUserId;

        @SerializedName("Feedback")
        public String feedback;

        @SerializedName("FitnessCenterId")
        public String fitnessCenterId;

        /**
         * A single String per entry, distinct from the outer sessionLogID list despite the similar
         * name.
         */
        @SerializedName("SessionLogId")
        public String sessionLogId;

        @SerializedName("SessionTime")
        public String sessionTime;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCustomerProfileId() {
            return customerProfileId;
        }

        public String getCustomerUserId() {
            return customerUserId;
        }

        public String getFeedback() {
            return feedback;
        }

        public String getFitnessCenterId() {
            return fitnessCenterId;
        }

        public String getSessionLogId() {
            return sessionLogId;
        }

        public String getSessionTime() {
            return sessionTime;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCustomerProfileId(String customerProfileId) {
            this.customerProfileId = customerProfileId;
        }

        public void setCustomerUserId(String customerUserId) {
            this.customerUserId = customerUserId;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }

        public void setFitnessCenterId(String fitnessCenterId) {
            this.fitnessCenterId = fitnessCenterId;
        }

        public void setSessionLogId(String sessionLogId) {
            this.sessionLogId = sessionLogId;
        }

        public void setSessionTime(String sessionTime) {
            this.sessionTime = sessionTime;
        }
    }
}
