/*
 * Holds session requests read by Gson from a PTRequests array. Each PTRequest keeps a title,
 * description, request time, status, session id and a NoShowButton value, all as strings exactly
 * as received.
 */
package com.elsaro.trainerapp.model.clients.personalTraining;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestSessionListDO {

    /**
     * Starts null, so a response lacking PTRequests leaves getPTRequests returning null rather
     * than an empty list.
     */
    @SerializedName("PTRequests")
    private List<PTRequest> pTRequests = null;

    public List<PTRequest> getPTRequests() {
        return pTRequests;
    }

    public void setPTRequests(List<PTRequest> pTRequests) {
        this.pTRequests = pTRequests;
    }

    /**
     * PTRequest is a non-static inner class, so Java code needs an enclosing RequestSessionListDO,
     * as in outer.new PTRequest(), to construct one.
     */
    public class PTRequest {
        @SerializedName("Description")
        private String description;
        /**
         * The field is spelled noshowButton with a lower-case s, while its key is NoShowButton.
         * Gson matches the annotation, so the accessor names follow the field spelling, not the
         * key.
         */
        @SerializedName("NoShowButton")
        private String noshowButton;
        /**
         * Status and request time are stored as received; nothing here parses the time or limits
         * the status to particular values.
         */
        @SerializedName("RequestStatus")
        private String requestStatus;
        @SerializedName("RequestTime")
        private String requestTime;
        @SerializedName("SessionId")
        private String sessionId;
        @SerializedName("Title")
        private String title;

        public String getDescription() {
            return description;
        }

        public String getNoshowButton() {
            return noshowButton;
        }

        public String getRequestStatus() {
            return requestStatus;
        }

        public String getRequestTime() {
            return requestTime;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setNoshowButton(String noshowButton) {
            this.noshowButton = noshowButton;
        }

        public void setRequestStatus(String requestStatus) {
            this.requestStatus = requestStatus;
        }

        public void setRequestTime(String requestTime) {
            this.requestTime = requestTime;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
