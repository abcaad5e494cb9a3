/*
 * Holds the sessions listed in a PTSessions array, each read by Gson into a PTSession with
 * check-in id, no-show value, record time, session id and title, all as strings.
 */
package com.elsaro.trainerapp.model.clients.personalTraining;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PtSubscriptionSessionListDO {

    /**
     * Starts null, so a response without the PTSessions key leaves getPTSessions returning null
     * rather than an empty list.
     */
    @SerializedName("PTSessions")
    private List<PTSession> pTSessions = null;

    public List<PTSession> getPTSessions() {
        return pTSessions;
    }

    public void setPTSessions(List<PTSession> pTSessions) {
        this.pTSessions = pTSessions;
    }

    /**
     * PTSession is a non-static inner class, so Java code creating one needs an enclosing
     * PtSubscriptionSessionListDO instance, written as outer.new PTSession().
     */
    public class PTSession {
        @SerializedName("CheckInId")
        private String checkInId;
        /**
         * The no-show value is kept as the string received; nothing here turns it into a boolean
         * or checks its allowed values.
         */
        @SerializedName("IsNoShow")
        private String isNoShow;
        /**
         * The record time is stored as raw text in whatever format arrives, with no parsing or
         * time-zone handling.
         */
        @SerializedName("RecordTime")
        private String recordTime;
        @SerializedName("SessionId")
        private String sessionId;
        @SerializedName("Title")
        private String title;

        public String getCheckInId() {
            return checkInId;
        }

        public String getIsNoShow() {
            return isNoShow;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getTitle() {
            return title;
        }

        public void setCheckInId(String checkInId) {
            this.checkInId = checkInId;
        }

        public void setIsNoShow(String isNoShow) {
            this.isNoShow = isNoShow;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
