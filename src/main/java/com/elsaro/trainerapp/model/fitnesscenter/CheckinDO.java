/*
 * Holds one check-in record as Gson fills it from JSON, with every value, including the yes/no
 * style flags, kept as a String. Each @SerializedName key is matched case-sensitively. A key
 * missing from the JSON leaves its field null, because none of the fields has an initializer. The
 * getters and setters only read and write the fields; Gson sets the fields directly by reflection,
 * so the setters are not on the parsing path.
 */
package com.elsaro.trainerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class CheckinDO {
    @SerializedName("BlogId")
    private String blogId;
    @SerializedName("BlogWebURL")
    private String blogWebURL;
    @SerializedName("CheckedInId")
    private String checkedInId;
    /**
     * The raw and formatted check-in times arrive as separate strings, and neither is derived from
     * the other here.
     */
    @SerializedName("CheckinTime")
    private String checkinTime;
    @SerializedName("CheckinTimeFormated")
    private String checkinTimeFormated;
    /**
     * Kept as a String rather than a boolean, so callers compare its text themselves; null here
     * means the key was absent.
     */
    @SerializedName("IsCheckedIn")
    private String isCheckedIn;
    /**
     * This key starts with a lower-case letter, unlike the others, so the JSON must send exactly
     * isPersonlized for this field to be filled.
     */
    @SerializedName("isPersonlized")
    private String isPersonlized;
    @SerializedName("IsRestDay")
    private String isRestDay;
    @SerializedName("QRCodeType")
    private String qRCodeType;
    @SerializedName("RedirectLink")
    private String redirectLink;
    @SerializedName("ScanBodyPartId")
    private String scanBodyPartId;
    @SerializedName("TodaysBodyPartWorkout")
    private String todaysBodyPartWorkout;
    @SerializedName("TodaysBodyPartWorkoutId")
    private String todaysBodyPartWorkoutId;

    public String getBlogId() {
        return blogId;
    }

    public String getBlogWebURL() {
        return blogWebURL;
    }

    public String getCheckedInId() {
        return checkedInId;
    }

    public String getCheckinTime() {
        return checkinTime;
    }

    public String getCheckinTimeFormated() {
        return checkinTimeFormated;
    }

    public String getIsCheckedIn() {
        return isCheckedIn;
    }

    public String getIsPersonlized() {
        return isPersonlized;
    }

    public String getIsRestDay() {
        return isRestDay;
    }

    /**
     * getQRCodeType and getqRCodeType both return the same qRCodeType field, so either name reads
     * the same value.
     */
    public String getQRCodeType() {
        return qRCodeType;
    }

    public String getRedirectLink() {
        return redirectLink;
    }

    public String getScanBodyPartId() {
        return scanBodyPartId;
    }

    public String getTodaysBodyPartWorkout() {
        return todaysBodyPartWorkout;
    }

    public String getTodaysBodyPartWorkoutId() {
        return todaysBodyPartWorkoutId;
    }

    public String getqRCodeType() {
        return qRCodeType;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public void setBlogWebURL(String blogWebURL) {
        this.blogWebURL = blogWebURL;
    }

    public void setCheckedInId(String checkedInId) {
        this.checkedInId = checkedInId;
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public void setCheckinTimeFormated(String checkinTimeFormated) {
        this.checkinTimeFormated = checkinTimeFormated;
    }

    public void setIsCheckedIn(String isCheckedIn) {
        this.isCheckedIn = isCheckedIn;
    }

    public void setIsPersonlized(String isPersonlized) {
        this.isPersonlized = isPersonlized;
    }

    public void setIsRestDay(String isRestDay) {
        this.isRestDay = isRestDay;
    }

    public void setQRCodeType(String qRCodeType) {
        this.qRCodeType = qRCodeType;
    }

    public void setRedirectLink(String redirectLink) {
        this.redirectLink = redirectLink;
    }

    public void setScanBodyPartId(String scanBodyPartId) {
        this.scanBodyPartId = scanBodyPartId;
    }

    public void setTodaysBodyPartWorkout(String todaysBodyPartWorkout) {
        this.todaysBodyPartWorkout = todaysBodyPartWorkout;
    }

    public void setTodaysBodyPartWorkoutId(String todaysBodyPartWorkoutId) {
        this.todaysBodyPartWorkoutId = todaysBodyPartWorkoutId;
    }

    /**
     * Writes the same field as setQRCodeType, so a later call to either one replaces the value set
     * by the other.
     */
    public void setqRCodeType(String qRCodeType) {
        this.qRCodeType = qRCodeType;
    }
}
