/*
 * Holds a dated log of body-part sessions as Gson reads it from JSON. fromDate and toDate bound
 * the period as raw strings, and bodyPartSessionsLog lists one BodyPartSessionsLog per logged
 * item. The outer class stores and returns the list reference without copying. The list starts
 * null, so it stays null when the payload lacks BodyPartSessionsLog.
 */
package com.elsaro.trainerapp.model.clients.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailedStatsDO {

    @SerializedName("BodyPartSessionsLog")
    private List<BodyPartSessionsLog> bodyPartSessionsLog = null;
    @SerializedName("FromDate")
    private String fromDate;
    @SerializedName("ToDate")
    private String toDate;

    /**
     * This is an inner (non-static) class, so creating one outside needs an outer instance,
     * written outer.new BodyPartSessionsLog(). Most of its String fields start as empty strings,
     * but bodyPartName and logDate start null. Those starting values come from the field
     * initializers, which run when the object is built through its constructor.
     */
    public class BodyPartSessionsLog {

        @SerializedName("BodyPartId")
        private String bodyPartId = "";
        @SerializedName("BodyPartName")
        private String bodyPartName;
        /**
         * The field name differs from its key: the payload's CategoryId lands in catId, so a
         * rename must keep the annotation.
         */
        @SerializedName("CategoryId")
        private String catId = "";
        /**
         * The id of the check-in this entry belongs to is kept as text.
         */
        @SerializedName("CheckedInId")
        private String checkedInId = "";
        @SerializedName("Description")
        private String description = "";
        @SerializedName("Image")
        private String image = "";
        /**
         * The log date is raw text with no parsing, and it is not checked to fall between fromDate
         * and toDate.
         */
        @SerializedName("LogDate")
        private String logDate;
        @SerializedName("Title")
        private String title = "";
        @SerializedName("Type")
        private String type = "";

        public String getBodyPartId() {
            return bodyPartId;
        }

        public String getBodyPartName() {
            return bodyPartName;
        }

        public String getCatId() {
            return catId;
        }

        public String getCheckedInId() {
            return checkedInId;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getLogDate() {
            return logDate;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setBodyPartId(String bodyPartId) {
            this.bodyPartId = bodyPartId;
        }

        public void setBodyPartName(String bodyPartName) {
            this.bodyPartName = bodyPartName;
        }

        public void setCatId(String catId) {
            this.catId = catId;
        }

        public void setCheckedInId(String checkedInId) {
            this.checkedInId = checkedInId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLogDate(String logDate) {
            this.logDate = logDate;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * This may be null when the key was absent; callers must check before iterating.
     */
    public List<BodyPartSessionsLog> getBodyPartSessionsLog() {
        return bodyPartSessionsLog;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setBodyPartSessionsLog(List<BodyPartSessionsLog> bodyPartSessionsLog) {
        this.bodyPartSessionsLog = bodyPartSessionsLog;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
