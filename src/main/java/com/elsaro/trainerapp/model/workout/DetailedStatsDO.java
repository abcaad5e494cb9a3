package com.elsaro.trainerapp.model.workout;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The type Detailed stats do.
 */
public class DetailedStatsDO {

    /**
     * Dates stay raw strings; no parsing or range check happens in this class.
     */
    @SerializedName("FromDate")
    private String fromDate;
    @SerializedName("ToDate")
    private String toDate;
    /**
     * Null when the key is absent, so check before iterating.
     */
    @SerializedName("BodyPartSessionsLog")
    private List<DetailedStatsDO.BodyPartSessionsLog> bodyPartSessionsLog = null;

    /**
     * Gets body part sessions log.
     *
     * @return the body part sessions log
     */
    public List<BodyPartSessionsLog> getBodyPartSessionsLog() {
        return bodyPartSessionsLog;
    }

    /**
     * Gets from date.
     *
     * @return the from date
     */
    public String getFromDate() {
        return fromDate;
    }

    /**
     * Gets to date.
     *
     * @return the to date
     */
    public String getToDate() {
        return toDate;
    }

    /**
     * Sets body part sessions log.
     *
     * @param bodyPartSessionsLog the body part sessions log
     */
    public void setBodyPartSessionsLog(List<BodyPartSessionsLog> bodyPartSessionsLog) {
        this.bodyPartSessionsLog = bodyPartSessionsLog;
    }

    /**
     * Sets from date.
     *
     * @param fromDate the from date
     */
    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    /**
     * Sets to date.
     *
     * @param toDate the to date
     */
    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    /**
     * The type Body part sessions log.
     */
    public class BodyPartSessionsLog {

        /**
         * Defaults to "", but see the class note on inner-class construction.
         */
        @SerializedName("CategoryId")
        private String catId = "";
        @SerializedName("BodyPartId")
        private String bodyPartId = "";
        @SerializedName("CheckedInId")
        private String checkedInId = "";
        /**
         * No default; null when absent.
         */
        @SerializedName("LogDate")
        private String logDate;
        /**
         * No default; null when absent.
         */
        @SerializedName("BodyPartName")
        private String bodyPartName;
        @SerializedName("Type")
        private String type = "";
        @SerializedName("Title")
        private String title = "";
        @SerializedName("Image")
        private String image = "";
        @SerializedName("Description")
        private String description = "";

        /**
         * Gets body part id.
         *
         * @return the body part id
         */
        public String getBodyPartId() {
            return bodyPartId;
        }

        /**
         * Gets body part name.
         *
         * @return the body part name
         */
        public String getBodyPartName() {
            return bodyPartName;
        }

        /**
         * Gets cat id.
         *
         * @return the cat id
         */
        public String getCatId() {
            return catId;
        }

        /**
         * Gets checked in id.
         *
         * @return the checked in id
         */
        public String getCheckedInId() {
            return checkedInId;
        }

        /**
         * Gets description.
         *
         * @return the description
         */
        public String getDescription() {
            return description;
        }

        /**
         * Gets image.
         *
         * @return the image
         */
        public String getImage() {
            return image;
        }

        /**
         * Gets log date.
         *
         * @return the log date
         */
        public String getLogDate() {
            return logDate;
        }

        /**
         * Gets title.
         *
         * @return the title
         */
        public String getTitle() {
            return title;
        }

        /**
         * Gets type.
         *
         * @return the type
         */
        public String getType() {
            return type;
        }

        /**
         * Sets body part id.
         *
         * @param bodyPartId the body part id
         */
        public void setBodyPartId(String bodyPartId) {
            this.bodyPartId = bodyPartId;
        }

        /**
         * Sets body part name.
         *
         * @param bodyPartName the body part name
         */
        public void setBodyPartName(String bodyPartName) {
            this.bodyPartName = bodyPartName;
        }

        /**
         * Sets cat id.
         *
         * @param catId the cat id
         */
        public void setCatId(String catId) {
            this.catId = catId;
        }

        /**
         * Sets checked in id.
         *
         * @param checkedInId the checked in id
         */
        public void setCheckedInId(String checkedInId) {
            this.checkedInId = checkedInId;
        }

        /**
         * Sets description.
         *
         * @param description the description
         */
        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Sets image.
         *
         * @param image the image
         */
        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Sets log date.
         *
         * @param logDate the log date
         */
        public void setLogDate(String logDate) {
            this.logDate = logDate;
        }

        /**
         * Sets title.
         *
         * @param title the title
         */
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Sets type.
         *
         * @param type the type
         */
        public void setType(String type) {
            this.type = type;
        }

    }
}
