/*
 * Wraps the FormHistory list, where each entry gives a timestamp, a record date and a formatted
 * record date, all kept as strings exactly as they appear in the JSON.
 */
package com.elsaro.trainerapp.model.ydlforms;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClientCustomFormHistory {

    /**
     * Null until set or read from the FormHistory key, so callers must check before iterating.
     */
    @SerializedName("FormHistory")
    private List<FormHistory> formHistory = null;

    public List<FormHistory> getFormHistory() {
        return formHistory;
    }

    public void setFormHistory(List<FormHistory> formHistory) {
        this.formHistory = formHistory;
    }


    /**
     * Inner class, so outside code needs an enclosing ClientCustomFormHistory to construct one; no
     * dates are parsed here, so recordDate and formattedRecordDate stay as received.
     */
    public class FormHistory {

        @SerializedName("TimeStamp")
        private String timeStamp;
        @SerializedName("RecordDate")
        private String recordDate;
        @SerializedName("FormattedRecordDate")
        private String formattedRecordDate;

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public String getFormattedRecordDate() {
            return formattedRecordDate;
        }

        public void setFormattedRecordDate(String formattedRecordDate) {
            this.formattedRecordDate = formattedRecordDate;
        }

    }
}
